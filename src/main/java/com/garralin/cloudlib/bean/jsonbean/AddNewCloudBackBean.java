package com.garralin.cloudlib.bean.jsonbean;

import java.io.Serializable;

/**
 * The record the server made for one new cloud query (addOne / v3/add): its id and name.
 */
public class AddNewCloudBackBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
