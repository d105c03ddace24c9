package com.garralin.configtasklib.patrol.bean;

import java.io.Serializable;

/**
 * One recorded patrol GPS point (a row of track.db): id, position, time, the patrol batch it
 * belongs to and whether it has been uploaded.
 */
public class TrackPointEntity implements Serializable {

    private String id;
    private double lon;
    private double lat;
    private long createtime;
    private long batch;
    private boolean isapply;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public long getBatch() {
        return batch;
    }

    public void setBatch(long batch) {
        this.batch = batch;
    }

    public boolean isIsapply() {
        return isapply;
    }

    public void setIsapply(boolean isapply) {
        this.isapply = isapply;
    }
}
