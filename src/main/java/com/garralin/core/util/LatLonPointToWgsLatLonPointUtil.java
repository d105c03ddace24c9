/*
 * Wraps the array from TransformUtil.gcj02ToGps84 in a LatLonPoint, taking index 0 as latitude and
 * index 1 as longitude.
 */
package com.garralin.core.util;

import com.amap.api.services.core.LatLonPoint;

/**
 * An AMap (GCJ-02) point as WGS84.
 */
public class LatLonPointToWgsLatLonPointUtil {

    public static LatLonPoint toGPSPoint(double lat, double lon) {
        double[] wgs = TransformUtil.gcj02ToGps84(lat, lon);
        return new LatLonPoint(wgs[0], wgs[1]);
    }
}
