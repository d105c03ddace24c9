/*
 * Holds one record of twelve values as a mutable bean: ten strings and two ints, each in a private
 * field read and replaced through a matching getter and setter. No method validates, converts or
 * copies, so a setter stores exactly what it gets, including null, and the getter returns it
 * unchanged. Accessor names capitalise the f prefix, so fCreatetime is reached through
 * getFCreatetime and setFCreatetime.
 */
package com.garralin.cloudlib.bean.jsonbean;

public class AppServiceBean {

    /**
     * Stored as a String, so no date parsing or format check happens here.
     */
    private String fCreatetime;
    /**
     * Primitive int, so an unset value reads back as 0, which callers cannot tell apart from a
     * real 0.
     */
    private int fEnv;
    private int fId;
    private String fManager;
    private String fManagertel;
    private String fProductid;
    private String fProductname;
    private String fRegioncode;
    private String fRegionname;
    private String fServerurl;
    /**
     * Kept as free text, not an int like fEnv, so any string is accepted.
     */
    private String fState;
    private String fTesturl;

    public String getFCreatetime() {
        return fCreatetime;
    }

    public void setFCreatetime(String fCreatetime) {
        this.fCreatetime = fCreatetime;
    }

    public int getFEnv() {
        return fEnv;
    }

    public void setFEnv(int fEnv) {
        this.fEnv = fEnv;
    }

    public int getFId() {
        return fId;
    }

    public void setFId(int fId) {
        this.fId = fId;
    }

    public String getFManager() {
        return fManager;
    }

    public void setFManager(String fManager) {
        this.fManager = fManager;
    }

    public String getFManagertel() {
        return fManagertel;
    }

    public void setFManagertel(String fManagertel) {
        this.fManagertel = fManagertel;
    }

    public String getFProductid() {
        return fProductid;
    }

    public void setFProductid(String fProductid) {
        this.fProductid = fProductid;
    }

    public String getFProductname() {
        return fProductname;
    }

    public void setFProductname(String fProductname) {
        this.fProductname = fProductname;
    }

    public String getFRegioncode() {
        return fRegioncode;
    }

    public void setFRegioncode(String fRegioncode) {
        this.fRegioncode = fRegioncode;
    }

    public String getFRegionname() {
        return fRegionname;
    }

    public void setFRegionname(String fRegionname) {
        this.fRegionname = fRegionname;
    }

    public String getFServerurl() {
        return fServerurl;
    }

    public void setFServerurl(String fServerurl) {
        this.fServerurl = fServerurl;
    }

    public String getFState() {
        return fState;
    }

    public void setFState(String fState) {
        this.fState = fState;
    }

    public String getFTesturl() {
        return fTesturl;
    }

    public void setFTesturl(String fTesturl) {
        this.fTesturl = fTesturl;
    }

}
