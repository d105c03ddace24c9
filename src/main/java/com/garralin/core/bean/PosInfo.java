/*
 * Holds a position as longitude and latitude in plain degrees, converting to and from E6 GeoPoints
 * and parsing lon,lat text.
 */
package com.garralin.core.bean;

/**
 * 位置信息类
 *
 */
public class PosInfo
{
    public double mLon;
    public double mLat;

    public PosInfo() {
    }

    public PosInfo(GeoPoint mapPos) {
        mLon = GeoPointEx.getdX(mapPos);
        mLat = GeoPointEx.getdY(mapPos);
    }

    public PosInfo(double lon, double lat) {
        mLon = lon;
        mLat = lat;
    }

    public GeoPoint getPoint() {
        return GeoPointEx.Double2GeoPoint(mLon, mLat);
    }

    public boolean equals(PosInfo pt) {
        return mLat == pt.mLat && mLon == pt.mLon;
    }

    /**
     * Splits at the first comma with longitude first, so 1.5,2.5 sets lon 1.5 and lat 2.5. Text
     * without a comma zeroes both fields and returns false. A number that does not parse throws
     * NumberFormatException, and mLon may already have changed by then.
     */
    public boolean parse(String strPos) {
        int index = strPos.indexOf(",");//以逗号分隔经纬度
        if (index != -1) {
            String strlon = strPos.substring(0, index);
            String strlat = strPos.substring(index + 1);
            mLon = Double.parseDouble(strlon);
            mLat = Double.parseDouble(strlat);
            return true;
        }
        mLon = 0;
        mLat = 0;
        return false;
    }

    /**
     * (0, 0) counts as invalid, the same zeros that parse leaves behind on failure.
     */
    public boolean isValid() {
        return mLon != 0 || mLat != 0;
    }
}
