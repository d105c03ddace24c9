/*
 * Serializable summary of one cloud request, with its progress counts and favorite flag.
 */
package com.garralin.cloudlib.bean;

import java.io.Serializable;

public class ListCloudBean implements Serializable {
    public String wkt;
    public String bhOrName;
    public long createTime;
    public int totalNum, finishNum, failNum;
    public String address;
    public String requestId;
    public boolean isFavorite;
}
