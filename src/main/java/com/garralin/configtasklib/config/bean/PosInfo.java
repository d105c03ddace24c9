/*
 * Double longitude and latitude pair that converts to and from GeoPoint, parses lon,lat text and
 * treats exactly 0,0 as unset.
 */
package com.garralin.configtasklib.config.bean;

public class PosInfo {

    public double mLon;
    public double mLat;

    public PosInfo() {
        mLon = 0;
        mLat = 0;
    }

    public PosInfo(double dx, double dy) {
        mLon = dx;
        mLat = dy;
    }

    public PosInfo(GeoPoint point) {
        mLon = GeoPointEx.getdX(point);
        mLat = GeoPointEx.getdY(point);
    }

    /**
     * The conversion passes through microdegree ints, so precision past six decimals is dropped:
     * 116.4000007 comes back as 116.4.
     */
    public GeoPoint getPoint() {
        return GeoPointEx.Double2GeoPoint(mLon, mLat);
    }

    /**
     * Compares both doubles exactly. A null pos throws NullPointerException.
     */
    public boolean equals(PosInfo pos) {
        if (mLat != pos.mLat || mLon != pos.mLon)
            return false;

        return true;
    }

    public boolean parse(String posString) {
        int index = posString.indexOf(",");
        if (index != -1) {
            mLon = Double.parseDouble(posString.substring(0, index));
            mLat = Double.parseDouble(posString.substring(index + 1));
            return true;
        }
        mLon = 0;
        mLat = 0;
        return false;
    }

    /**
     * Only exactly 0,0 is invalid, which is also what a failed parse and the no-argument
     * constructor leave.
     */
    public boolean isValid() {
        return !(mLon == 0 && mLat == 0);
    }
}
