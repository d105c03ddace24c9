package com.garralin.core.mapload.config;

import java.io.Serializable;

/**
 * A thematic tile layer offered in the layer popup: url holds one or more tile URLs joined by
 * '$'; status 3 means the service may be opened; lon/lat/zmin say where to look when it opens.
 */
public class ConfigLayer implements Serializable {
    private String id;
    private String name;
    private int status;
    private boolean open;
    private String url;
    private double lon;
    private double lat;
    private float zmin;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public double getLon() {
        return lon;
    }

    public double getLat() {
        return lat;
    }

    public float getZmin() {
        return zmin;
    }
}
