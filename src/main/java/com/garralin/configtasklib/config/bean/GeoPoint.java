/*
 * Integer point that stores latitude and longitude in millionths of a degree. It provides value
 * equality, a raw lon,lat string form and a decimal-degree string form.
 */
package com.garralin.configtasklib.config.bean;

public class GeoPoint {
    public int mLat;
    public int mLon;

    public GeoPoint(int latitudeE6, int longitudeE6) {
        mLat = latitudeE6;
        mLon = longitudeE6;
    }

    public int getLatitudeE6() {
        return mLat;
    }

    public int getLongitudeE6() {
        return mLon;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Requires the exact class, so a subclass instance never equals a GeoPoint, even with the
        // same coordinates.
        if (obj.getClass() != getClass()) {
            return false;
        }
        GeoPoint g = (GeoPoint) obj;
        return g.mLat == this.mLat && g.mLon == this.mLon;
    }

    @Override
    public int hashCode() {
        // Hashes the lon,lat text, so points that are equal by coordinates share a hash,
        // consistent with equals.
        return this.toString().hashCode();
    }

    @Override
    public String toString() {
        // Longitude comes first. new GeoPoint(39900000, 116400000) prints 116400000,39900000.
        return "" + mLon + "," + mLat;
    }

    public String toDoubleString() {
        // Divides as double, so 116400000 becomes 116.4.
        double tx = mLon / 1E6;
        double ty = mLat / 1E6;
        return new StringBuilder()
                .append(Double.toString(tx))
                .append(",")
                .append(Double.toString(ty)).toString();
    }
}
