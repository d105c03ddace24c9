/*
 * Static conversions between GeoPoint's microdegree ints and float, double, PointF and
 * degree-minute-second text. Throughout, x is longitude and y is latitude.
 */
package com.garralin.configtasklib.config.bean;

import android.graphics.PointF;

import java.math.BigDecimal;
import java.util.Locale;

public class GeoPointEx {

    public static GeoPoint PointF2GeoPoint(PointF pt) {
        // GeoPoint takes latitude first, so y is passed before x. The int cast truncates toward
        // zero.
        return new GeoPoint((int) (pt.y * 1E6), (int) (pt.x * 1E6));
    }

    public static GeoPoint Float2GeoPoint(float x, float y) {
        return new GeoPoint((int) (y * 1E6), (int) (x * 1E6));
    }

    /**
     * The double form keeps the most precision. x 116.4000007 becomes 116400000, dropping the
     * sub-microdegree part.
     */
    public static GeoPoint Double2GeoPoint(double x, double y) {
        return new GeoPoint((int) (y * 1E6), (int) (x * 1E6));
    }

    public static PointF GeoPoint2PoinF(GeoPoint pt) {
        float x = getfX(pt);
        float y = getfY(pt);
        return new PointF(x, y);
    }

    public static float getfX(GeoPoint pt) {
        // Float division keeps about seven significant digits, so microdegree detail can be lost
        // for larger values. The getd variants divide as double.
        return pt.getLongitudeE6() / 1E6f;
    }

    public static double getdX(GeoPoint pt) {
        return pt.getLongitudeE6() / 1E6;
    }

    public static float getfY(GeoPoint pt) {
        return pt.getLatitudeE6() / 1E6f;
    }

    public static double getdY(GeoPoint pt) {
        return pt.getLatitudeE6() / 1E6;
    }

    public static String toDoubleString(GeoPoint pt) {
        double tx = getdX(pt);
        double ty = getdY(pt);
        return new StringBuilder()
                .append(Double.toString(tx))
                .append(",")
                .append(Double.toString(ty)).toString();
    }

    /**
     * Uses the absolute value and puts the sign back as one leading minus. 116.4 gives 116°24′0.0″
     * and -1.5 gives -1°30′0.0″.
     */
    public static String toSexagesimalString(double degree) {// 角度转化为度分秒格式
        int ix = (int) Math.floor(Math.abs(degree));
        //分
        double mi = getDecimalPoint(Math.abs(degree)) * 60;
        // Whole minutes come from the fraction times 60, e.g. 0.5 gives 30. The fraction of that
        // product, times 60, becomes the seconds.
        int iy = (int) Math.floor(mi);
        //秒
        double se = getDecimalPoint(mi) * 60;
        // Uses the default locale, so in some locales the seconds print with a comma as the
        // decimal separator.
        if (degree < 0)
            return String.format(Locale.getDefault(),"-%d°%d′%.1f″", ix, iy, se);
        return String.format(Locale.getDefault(),"%d°%d′%.1f″", ix, iy, se);
    }

    /**
     * 用BigDecimal截取小数部分
     */
    private static double getDecimalPoint(double point) {
        // 构造BigDecimal，也可以用BigDecimal.valueOf()
        BigDecimal bigDecimal = new BigDecimal(Double.toString(point));
        // 去掉整数部分，保留小数部分
        BigDecimal decimalBigDecimal = bigDecimal.subtract(new BigDecimal(Integer.toString((int) point)));
        // Double.toString avoids the full binary expansion of the double. (int) truncates toward
        // zero, which matches here because callers pass non-negative values. The float narrowing
        // keeps only about seven significant digits of the fraction.
        return decimalBigDecimal.floatValue();
    }
}
