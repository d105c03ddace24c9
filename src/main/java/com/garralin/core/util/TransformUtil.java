/*
 * Converts latitude/longitude pairs between WGS84, gcj02 and bd09 forms; every result is a
 * two-element array ordered latitude, longitude. The WGS84 and gcj02 conversions share one offset.
 * transformLat and transformLon evaluate a polynomial and sine series in the distance from
 * longitude 105 and latitude 35, and the ellipsoid radii at the point turn that into degrees. The
 * bd09 steps work in polar form on top of gcj02. outOfChina defines a bounding box outside which
 * gps84ToGcj02 and gcj02ToGps84 return points unchanged.
 */
package com.garralin.core.util;

public class TransformUtil {

    private static double EARTH_SEMI_MAJOR_AXIS = 6378245.0;
    private static double ECCENTRICITY_SQUARED = 0.00669342162296594323;
    private static double Pi = 3.141592653589793;
    public static double XPi = 52.35987755982988;


    /**
     * Computes the same offset as delta but applies it without the outOfChina check, so points
     * outside the box are shifted too.
     */
    public static double[] Wgs2Gcj(double focusLat, double focusLon) {
        double a = EARTH_SEMI_MAJOR_AXIS;
        double ee = ECCENTRICITY_SQUARED;
        double dLon = focusLon - 105.0;
        double dLat = focusLat - 35.0;
        double lat = transformLat(dLon, dLat);
        double lon = transformLon(dLon, dLat);
        double radLat = focusLat / 180.0 * Pi;
        double magic = Math.sin(radLat);
        magic = 1.0 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // magic * sqrtMagic is (1 - ee·sin²lat)^1.5, so a(1-ee) divided by it is the meridian
        // radius of curvature, and a/sqrtMagic·cos(lat) is the radius of the parallel. Multiplying
        // by π/180 gives metres per degree, which turns the series values into degree offsets.
        lat = lat * 180.0 / (a * (1 - ee) / (magic * sqrtMagic) * Pi);
        lon = lon * 180.0 / (a / sqrtMagic * Math.cos(radLat) * Pi);
        double gLat = focusLat + lat;
        double gLon = focusLon + lon;

        return new double[]{gLat, gLon};
    }

    public static double[] gps84ToGcj02(double lat,double lng) {
        // 国外坐标不做偏移
        if (outOfChina(lat, lng)) {
            return new double[] {lat, lng};
        }
        double[] d = delta(lat, lng);
        return new double[] {lat+ d[0], lng + d[1]};
    }


    public static double[] gcj02ToGps84(double lat,double lng) {
        // 国外坐标不做偏移
        if (outOfChina(lat, lng)) {
            return new double[] {lat, lng};
        }
        double[] d = delta(lat, lng);
        // Subtracts the offset evaluated at the gcj02 point itself, not at the unknown original,
        // so a round trip through gps84ToGcj02 comes back close to the start but in general not
        // exactly.
        return new double[] {lat - d[0], lng - d[1]};
    }


    public static double[] delta(double lat,double lng) {
        double a = EARTH_SEMI_MAJOR_AXIS; //  a: 椭球长半轴。
        double ee = ECCENTRICITY_SQUARED; //  ee: 椭球偏心率的平方。
        // Outside the box this returns the input point itself, not a zero offset; gps84ToGcj02 and
        // gcj02ToGps84 test the box first and never reach this branch.
        if (outOfChina(lat, lng)) {
            return new double[] {lat, lng};
        }
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLon(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Pi;
        double magic = Math.sin(radLat);
        magic = 1 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * Pi);
        dLng = (dLng * 180.0) / (a / sqrtMagic * Math.cos(radLat) * Pi);
        return new double[] {dLat, dLng};
    }


    /**
     * GPS84 convert bd09
     */
    public static double[] wgs2Bd(double wgs_lat, double wgs_lon) {
        // Goes through Wgs2Gcj, which has no bounding-box check, and then Gcj2Bd.
        double[] gcj = TransformUtil.Wgs2Gcj(wgs_lat, wgs_lon);
        return Gcj2Bd(gcj[0], gcj[1]);
    }

    /**
     * GCJ02 convert bd09
     */
    public static double[] Gcj2Bd(double gg_lat, double gg_lon) {
        double x = gg_lon, y = gg_lat;
        // Treats (lon, lat) as x, y, perturbs the radius and angle with small terms in XPi, then
        // adds a fixed offset to each coordinate.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * XPi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * XPi);
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new double[]{bd_lat, bd_lon};
    }


    public static double[] bd2Gcj(double bd_lat, double bd_lon) {
        // Reverses Gcj2Bd step by step: the fixed offsets are removed first, then the
        // perturbations are subtracted. Those perturbations are evaluated at the already-shifted
        // point, so the inverse is approximate.
        double x = bd_lon - 0.0065, y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * XPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * XPi);
        double gg_lon = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new double[]{gg_lat, gg_lon};
    }

    private static double transformLat(double x, double y) {
        // x is longitude minus 105 and y is latitude minus 35, as passed by delta and Wgs2Gcj. The
        // result is a length in the units of EARTH_SEMI_MAJOR_AXIS, which the callers convert to
        // degrees.
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1
                * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Pi) + 20.0 * Math.sin(2.0 * x * Pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Pi) + 40.0 * Math.sin(y / 3.0 * Pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Pi) + 320 * Math.sin(y * Pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1
                * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Pi) + 20.0 * Math.sin(2.0 * x * Pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Pi) + 40.0 * Math.sin(x / 3.0 * Pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Pi) + 300.0 * Math.sin(x / 30.0 * Pi)) * 2.0 / 3.0;
        return ret;
    }

    // 是否在中国，wgs84、gcj02坐标系都可以这么测
    public static boolean outOfChina(double lat, double lng) {
        // Points exactly on a bound count as inside; the test checks only these two ranges, not
        // any border shape.
        if (lng < 72.004 || lng > 137.8347)
            return true;
        if (lat < 0.8293 || lat > 55.8271)
            return true;
        return false;
    }
}
