package com.garralin.configtask.patrol.bean;

import java.io.Serializable;

/**
 * One name/value pair of a clue's base, property or tuban info block.
 */
public class ApproveBaseFieldBean implements Serializable {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
