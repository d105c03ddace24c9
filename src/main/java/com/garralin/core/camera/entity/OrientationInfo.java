package com.garralin.core.camera.entity;

/**
 * The device heading in whole degrees, as read from the orientation sensor.
 */
public class OrientationInfo {
    private long x;

    public long getX() {
        return x;
    }

    public void setX(long x) {
        this.x = x;
    }
}
