/*
 * Plain data object for one node: its id, ip, name, region code and the CloudQueryItem list it
 * offers. Each field starts as null until its setter is called.
 */
package com.garralin.cloudlib.bean;

import java.util.List;

/**
 * A cloud query node with the query items it serves.
 */
public class CloudNode {
    private String id;
    private String ip;
    private String name;
    private String regioncode;
    /**
     * The getter and setter pass the same list reference, so changes made through getItems show in
     * the node.
     */
    private List<CloudQueryItem> items;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRegioncode() {
        return regioncode;
    }

    public void setRegioncode(String regioncode) {
        this.regioncode = regioncode;
    }

    public List<CloudQueryItem> getItems() {
        return items;
    }

    public void setItems(List<CloudQueryItem> items) {
        this.items = items;
    }
}
