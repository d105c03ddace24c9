package com.garralin.core.bean;

/**
 * A plain 2D point (x = lon, y = lat) for the segment tests in MultiPolygonCheackUtil.
 */
public class P {
    public double x;
    public double y;

    public P(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
