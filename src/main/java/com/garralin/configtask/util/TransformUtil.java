/*
 * Converts latitude/longitude among WGS-84, GCJ-02 and BD-09 using the well-known offset formulas,
 * returning arrays of latitude then longitude. WGS-84 to GCJ-02 adds offsets from transformLat and
 * transformLon, turned into degrees by local radii of curvature. GCJ-02 and BD-09 differ by a
 * small polar perturbation plus a fixed shift. Only delta, and so gps84ToGcj02 and gcj02ToGps84,
 * apply the outOfChina check.
 */
package com.garralin.configtask.util;

import static java.lang.Math.abs;
import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

public class TransformUtil {
    /**
     * a and ee serve as the ellipsoid semi-major axis and squared eccentricity in the radius
     * formulas below.
     */
    private static double a = 6378245.0;
    private static double ee = 0.00669342162296594323;
    private static double pi = 3.1415926535897932384626;
    public static double XPi = 3.14159265358979324 * 3000.0 / 180.0;

    /**
     * Applies the offset everywhere, with no outOfChina check, unlike gps84ToGcj02; wgs2Bd
     * inherits this.
     */
    public static double[] Wgs2Gcj(double wgLat, double wgLon) {
        double dLat = transformLat(wgLon - 105.0, wgLat - 35.0);
        double dLon = transformLon(wgLon - 105.0, wgLat - 35.0);
        double radLat = wgLat / 180.0 * pi;
        double magic = Math.sin(radLat);
        magic = 1 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Divides by the meridian radius a(1-ee)/(1-ee sin^2 lat)^1.5 and by the parallel radius a
        // cos(lat)/sqrt(1-ee sin^2 lat), turning metre offsets into degrees.
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * pi);
        dLon = (dLon * 180.0) / (a / sqrtMagic * cos(radLat) * pi);
        double[] gps = new double[2];
        gps[0] = wgLat + dLat;
        gps[1] = wgLon + dLon;
        return gps;
    }

    public static double[] gps84ToGcj02(double lat, double lon) {
        double[] gps = delta(lat, lon);
        gps[0] = lat + gps[0];
        gps[1] = lon + gps[1];
        return gps;
    }

    /**
     * A one-step inverse: the delta is evaluated at the GCJ-02 input, not the unknown WGS-84
     * point, so a forward-and-back round trip returns close to the start but not exactly to it.
     */
    public static double[] gcj02ToGps84(double lat, double lon) {
        double[] gps = delta(lat, lon);
        gps[0] = lat - gps[0];
        gps[1] = lon - gps[1];
        return gps;
    }

    public static double[] delta(double lat, double lon) {
        // Points outside the box get a zero delta, so both conversions return them unchanged.
        if (!outOfChina(lat, lon)) {
            double dLat = transformLat(lon - 105.0, lat - 35.0);
            double dLon = transformLon(lon - 105.0, lat - 35.0);
            double radLat = lat / 180.0 * pi;
            double magic = sin(radLat);
            magic = 1 - ee * magic * magic;
            double sqrtMagic = sqrt(magic);
            dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * pi);
            dLon = (dLon * 180.0) / (a / sqrtMagic * cos(radLat) * pi);
            return new double[]{dLat, dLon};
        } else {
            return new double[]{0, 0};
        }
    }

    public static double[] wgs2Bd(double wgLat, double wgLon) {
        double[] gg = Wgs2Gcj(wgLat, wgLon);
        return Gcj2Bd(gg[0], gg[1]);
    }

    public static double[] Gcj2Bd(double ggLat, double ggLon) {
        // Treats longitude and latitude as plane x and y, perturbs the radius and angle, then adds
        // fixed offsets. bd2Gcj undoes these steps in reverse order.
        double z = Math.sqrt(ggLon * ggLon + ggLat * ggLat) + 0.00002 * Math.sin(ggLat * XPi);
        double theta = Math.atan2(ggLat, ggLon) + 0.000003 * Math.cos(ggLon * XPi);
        double gg_lng = z * Math.cos(theta) + 0.0065;
        double gg_lat = z * Math.sin(theta) + 0.006;
        return new double[]{gg_lat, gg_lng};
    }

    public static double[] bd2Gcj(double bdLat, double bdLon) {
        double x = bdLon - 0.0065;
        double y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * XPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * XPi);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new double[]{gg_lat, gg_lng};
    }

    private static double transformLat(double x, double y) {
        // Callers pass offsets from 105 degrees east and 35 degrees north; the result is a
        // polynomial plus sine terms.
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x));
        ret += (20.0 * sin(6.0 * x * pi) + 20.0 * sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * sin(y * pi) + 40.0 * sin(y / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * sin(y / 12.0 * pi) + 320 * sin(y * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x));
        ret += (20.0 * sin(6.0 * x * pi) + 20.0 * sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * sin(x * pi) + 40.0 * sin(x / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * sin(x / 12.0 * pi) + 300.0 * sin(x / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * 判断是否在国内，不在国内则不做偏移
     */
    public static boolean outOfChina(double lat, double lon) {
        // A plain rectangle in degrees; values exactly on an edge count as inside.
        return (lon < 72.004 || lon > 137.8347) || ((lat < 0.8293 || lat > 55.8271));
    }
}
