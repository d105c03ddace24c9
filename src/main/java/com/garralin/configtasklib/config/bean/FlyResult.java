/*
 * Bean for one drone result, which MessageApi.getFlyResultsByTbId delivers inside a list response.
 * It has a getter and setter for each private field, and getMedia copies the record into a Media
 * for the rest of the library.
 */
package com.garralin.configtasklib.config.bean;

import com.garralin.configtasklib.config.fixtable.Media;

public class FlyResult {
    /**
     * Format names that a result's format string can be compared against.
     */
    public static final String FORMAT_MP4 = "mp4";
    public static final String FORMAT_OSGB = "osgb";
    public static final String FORMAT_JPG = "jpg";

    /**
     * Until set, the String fields are null, and latitude, longitude, psgd and psfyj are 0.0.
     */
    private String id;
    private String jctbid;
    private String viewurl;
    private String videorecord;
    private double latitude;
    private double longitude;
    private String format;
    private String downloadurl;
    private String appkey;
    private String createtime;
    private String tileurl;
    /**
     * Defaults to 0 when never set.
     */
    private int tilestate;
    /**
     * Kept apart from viewurl. getMedia copies only viewurl, not this signed value.
     */
    private String viewUrlSign;
    private String tag;
    private String pssj;
    private String psjd;
    private double psgd;
    private double psfyj;

    public String getPssj() {
        return pssj;
    }

    public void setPssj(String pssj) {
        this.pssj = pssj;
    }

    public double getPsgd() {
        return psgd;
    }

    public void setPsgd(double psgd) {
        this.psgd = psgd;
    }

    public double getPsfyj() {
        return psfyj;
    }

    public void setPsfyj(double psfyj) {
        this.psfyj = psfyj;
    }

    public String getVideorecord() {
        return videorecord;
    }

    public void setVideorecord(String videorecord) {
        this.videorecord = videorecord;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getPsjd() {
        return psjd;
    }

    public void setPsjd(String psjd) {
        this.psjd = psjd;
    }

    public String getViewUrlSign() {
        return viewUrlSign;
    }

    public void setViewUrlSign(String viewUrlSign) {
        this.viewUrlSign = viewUrlSign;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJctbid() {
        return jctbid;
    }

    public void setJctbid(String jctbid) {
        this.jctbid = jctbid;
    }

    public String getViewurl() {
        return viewurl;
    }

    public void setViewurl(String viewurl) {
        this.viewurl = viewurl;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public void setDownloadurl(String downloadurl) {
        this.downloadurl = downloadurl;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getTileurl() {
        return tileurl;
    }

    public void setTileurl(String tileurl) {
        this.tileurl = tileurl;
    }

    public int getTilestate() {
        return tilestate;
    }

    public void setTilestate(int tilestate) {
        this.tilestate = tilestate;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Builds a new Media on every call, so edits to the returned object do not flow back here.
     * Eleven fields are copied. downloadurl, appkey, createtime, tileurl, tilestate, viewUrlSign
     * and tag are not carried over.
     */
    public Media getMedia() {
        Media media = new Media();
        media.f_id = this.id;
        // jctbid, the same value the drone-result endpoints are queried with, becomes the gallery
        // id.
        media.f_galleryid = this.jctbid;
        media.f_time = this.pssj;
        // viewurl and format go into the 2D fly fields, not into general media fields.
        media._2dflyViewUrl = this.viewurl;
        media._2dflyFormat = this.format;
        media.f_lat = this.latitude;
        media.f_lon = this.longitude;
        // psjd is a String and is copied as-is into f_azimuth. Nothing is parsed here.
        media.f_azimuth = this.psjd;
        media.f_videorecord = this.videorecord;
        // psfyj feeds f_yuntai and psgd feeds f_altitude, both as doubles.
        media.f_yuntai = this.psfyj;
        media.f_altitude = this.psgd;
        return media;
    }
}
