/*
 * A Serializable region record with getters and setters. Gson name annotations let the centre and
 * permission fields be read under two key spellings. Each region holds a list of child regions of
 * the same type, forming a tree. The bounds, centre and permission are primitives that stay 0 when
 * absent.
 */
package com.garralin.configtasklib.config.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An administrative region (Region.db row or work area from the server). The server's work-area
 * list names the centre x/y and the flag hasPermission; both spellings are read.
 */
public class RegionEntity implements Serializable {

    /**
     * code and pcode are opaque strings; no relation between them is checked here.
     */
    private String code;
    private String name;
    private String pcode;
    /**
     * level is a plain int whose values this class does not check.
     */
    private int level;
    /**
     * Gson reads this field from either "lon" or "x", but always writes it as "lon"; lat follows
     * the same rule with "y".
     */
    @SerializedName(value = "lon", alternate = {"x"})
    private double lon;
    @SerializedName(value = "lat", alternate = {"y"})
    private double lat;
    /**
     * The four bounds are not checked against each other; a region without them has every bound at
     * 0.
     */
    private double xmin;
    private double xmax;
    private double ymin;
    private double ymax;
    /**
     * Gson fills this from either "permission" or "hasPermission", and it is written back as
     * "permission".
     */
    @SerializedName(value = "permission", alternate = {"hasPermission"})
    private int permission;
    /**
     * chosen has no alternate name and has no effect on the other fields.
     */
    private boolean chosen;
    /**
     * The list starts empty so that children can be added without a null check, but
     * setRegionEntityList(null) still leaves it null.
     */
    private List<RegionEntity> regionEntityList = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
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

    public double getXmin() {
        return xmin;
    }

    public void setXmin(double xmin) {
        this.xmin = xmin;
    }

    public double getXmax() {
        return xmax;
    }

    public void setXmax(double xmax) {
        this.xmax = xmax;
    }

    public double getYmin() {
        return ymin;
    }

    public void setYmin(double ymin) {
        this.ymin = ymin;
    }

    public double getYmax() {
        return ymax;
    }

    public void setYmax(double ymax) {
        this.ymax = ymax;
    }

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public boolean isChosen() {
        return chosen;
    }

    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }

    public List<RegionEntity> getRegionEntityList() {
        return regionEntityList;
    }

    public void setRegionEntityList(List<RegionEntity> regionEntityList) {
        this.regionEntityList = regionEntityList;
    }
}
