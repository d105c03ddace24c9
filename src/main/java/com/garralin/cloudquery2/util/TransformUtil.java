/*
 * Converts latitude/longitude pairs between the WGS-84, GCJ-02 and BD-09 datums named in the
 * comments. WGS-84 to GCJ-02 adds an offset built by transformLat and transformLon around 35°N
 * 105°E, then scaled from metres to degrees with the ellipsoid radii. delta computes that offset
 * and returns zero outside the outOfChina box. The BD-09 conversions work in polar form on the
 * degree values and never use the offset polynomials. Every method takes latitude first and
 * returns {lat, lon}.
 */
package com.garralin.cloudquery2.util;

public class TransformUtil {
    private static double semiMajorAxis = 6378245.0;//长半轴
    private static double eccentricitySquared = 0.00669342162296594323;//偏心率平方
    private static double Pi = 3.14159265358979324;//圆周率
    /**
     * Angular scale for the small sine and cosine perturbations in Gcj2Bd and bd2Gcj.
     */
    public static double XPi = 3.14159265358979324 * 3000.0 / 180.0;

    //84国标 译为 gcj-02(火星坐标)
    public static double[] Wgs2Gcj(double lat, double lon) {
        // Unlike gps84ToGcj02 there is no outOfChina check here, so points anywhere get the
        // offset.
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Pi;
        double magic = Math.sin(radLat);
        // magic becomes 1 - e²·sin²(lat), the factor shared by both ellipsoid radii below.
        magic = 1 - eccentricitySquared * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // The divisor is π/180 times the meridian radius of curvature a(1-e²)/magic^1.5, turning
        // the latitude offset into degrees.
        dLat = (dLat * 180.0) / ((semiMajorAxis * (1 - eccentricitySquared)) / (magic * sqrtMagic) * Pi);
        // Longitude uses the radius of the parallel, a/sqrt(magic)·cos(lat), in the same way.
        dLon = (dLon * 180.0) / (semiMajorAxis / sqrtMagic * Math.cos(radLat) * Pi);
        return new double[]{lat + dLat, lon + dLon};
    }
    //地球坐标系转换成火星坐标系 (GPS84 转 GCJ-02)
    public static double[] gps84ToGcj02(double lat, double lon){
        // Outside the box delta is {0, 0}, so the input comes back unchanged.
        double[] delta = delta(lat, lon);
        return new double[]{lat+delta[0], lon+delta[1]};
    }

    /**
     * 火星坐标系转成地球坐标系 (GCJ-02 转 GPS84)
     */
    public static double[] gcj02ToGps84(double lat, double lon){
        // delta is evaluated at the GCJ-02 input rather than at the unknown WGS-84 point, so this
        // is a one-step approximate inverse of gps84ToGcj02.
        double[] delta = delta(lat, lon);
        double[] gps = new double[2];
        gps[0] = lat - delta[0];
        gps[1] = lon - delta[1];
        return  gps;
    }
    public static double[] delta(double lat, double lon) {
        double[] latlng = new double[2];
        // Example: (51.5, -0.1) has longitude below 72.004 and gets {0, 0}; (39.9, 116.4) goes on
        // to the full computation.
        if (outOfChina(lat, lon)) {
            latlng[0] = 0;
            latlng[1] = 0;
            return latlng;
        }
        // Same offset arithmetic as Wgs2Gcj, returned as the difference instead of being added to
        // the input.
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Pi;
        double magic = Math.sin(radLat);
        magic = 1 - eccentricitySquared * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((semiMajorAxis * (1 - eccentricitySquared)) / (magic * sqrtMagic) * Pi);
        dLon = (dLon * 180.0) / (semiMajorAxis / sqrtMagic * Math.cos(radLat) * Pi);
        latlng[0] = dLat;
        latlng[1] = dLon;
        return latlng;
    }
    //地球坐标系 (WGS84) 转百度坐标系 (BD-09)，经由火星坐标系 (GCJ-02)
    public static double [] wgs2Bd(double lat, double lon){
        // Goes through Wgs2Gcj, so no outOfChina check is applied on the way to BD-09.
        double[] gcj = Wgs2Gcj(lat, lon);
        return  Gcj2Bd(gcj[0], gcj[1]);
    }

    //火星坐标系 (GCJ-02) 与百度坐标系 (BD-09) 的转换算法 将 GCJ-02 坐标转换成 BD-09 坐标
    public static double[] Gcj2Bd(double lat, double lng) {
        double x = lng, y = lat;
        // Treats (lng, lat) as a plane point in polar form; the radius gets a nudge of at most
        // 0.00002 and the angle one of at most 0.000003 radians.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * XPi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * XPi);
        // After rotating back, a fixed shift of 0.0065 in longitude and 0.006 in latitude is
        // added.
        double gg_lng = z * Math.cos(theta) + 0.0065;
        double gg_lat = z * Math.sin(theta) + 0.006;
        return new double[]{gg_lat, gg_lng};
    }

    /**
     * 百度坐标系转换成火星坐标系 (BD-09 转 GCJ-02)
     */
    public static double[] bd2Gcj(double bd_lat, double bd_lon) {
        // Removes the fixed shift first, then subtracts perturbations evaluated at the shifted
        // point, undoing Gcj2Bd in reverse order.
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * XPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * XPi);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new double[]{gg_lat, gg_lng};
    }

    //火星坐标系 (GCJ-02) 与地球坐标系 (GPS84) 的转换算法
    private static double transformLat(double x, double y) {
        // x is longitude minus 105 and y latitude minus 35; abs keeps the square root defined for
        // points west of 105°E.
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Pi) + 20.0 * Math.sin(2.0 * x * Pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Pi) + 40.0 * Math.sin(y / 3.0 * Pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Pi) + 320 * Math.sin(y * Pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        // Same shape as transformLat, but every periodic term here depends on x alone.
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Pi) + 20.0 * Math.sin(2.0 * x * Pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Pi) + 40.0 * Math.sin(x / 3.0 * Pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Pi) + 300.0 * Math.sin(x / 30.0 * Pi)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * 判断坐标是否在中国经纬度范围之外
     * 纬度 0.8293 ~ 55.8271
     * 经度 72.004 ~ 137.8347
     */
    public static boolean outOfChina(double lat, double lng) {
        // A plain rectangle test; the comparisons are strict, so values exactly on a limit count
        // as inside.
        return (lng < 72.004 || lng > 137.8347) || ((lat < 0.8293) || (lat > 55.8271));
    }
}
