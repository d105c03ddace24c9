/*
 * Plain holder whose int fraction, description and time fields are each exposed through a getter
 * and a setter with no checks. time is a String, so its format is whatever the caller stores.
 */
package com.garralin.landprotect_cq.bean;

/**
 * 积分明细
 */
public class JfInfo {
    private int fraction;
    private String description;
    private String time;

    public int getFraction() {
        return fraction;
    }

    public void setFraction(int fraction) {
        this.fraction = fraction;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
