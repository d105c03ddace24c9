/*
 * Holds one sign-in record, which SignInAdapter draws as a row from f_createtime and f_addr. The
 * latitude, longitude and region code are carried along without being shown.
 */
package com.garralin.configtask.patrol.bean;

import java.io.Serializable;

/**
 * 签到bean
 */
public class SignInBean implements Serializable {

    /**
     * SignInAdapter passes this long to TimeUtil.stampToDate, and an unset value stays 0.
     */
    private long f_createtime;  //签到时间
    /**
     * The fields are ordered lat, then lon, which is the reverse of the lon, lat parameter order
     * used in PatrolApi.
     */
    private double f_lat;          //纬度
    private double f_lon;      //经度
    private String f_addr;
    private String f_regioncode;

    public String getF_regioncode() {
        return f_regioncode;
    }

    public void setF_regioncode(String f_regioncode) {
        this.f_regioncode = f_regioncode;
    }

    public String getF_addr() {
        return f_addr;
    }

    public void setF_addr(String f_addr) {
        this.f_addr = f_addr;
    }

    public double getF_lat() {
        return f_lat;
    }

    public void setF_lat(double f_lat) {
        this.f_lat = f_lat;
    }

    public double getF_lon() {
        return f_lon;
    }

    public void setF_lon(double f_lon) {
        this.f_lon = f_lon;
    }

    public long getF_createtime() {
        return f_createtime;
    }

    public void setF_createtime(long f_createtime) {
        this.f_createtime = f_createtime;
    }
}
