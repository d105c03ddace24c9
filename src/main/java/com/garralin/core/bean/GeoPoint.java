/*
 * Holds one coordinate as latitude and longitude in degrees times one million, with equality and
 * hashing based on those two ints.
 */
package com.garralin.core.bean;

/**
 * 经纬度点对象(E6整型)
 *
 */
public class GeoPoint
{
    public int mLat;//纬度E6
    public int mLon;//经度E6
    /**
     * 功能 构造函数
     *
     * @param latitudeE6 纬度E6
     * @param longitudeE6 经度E6
     */
    public GeoPoint(int latitudeE6, int longitudeE6)
    {
        mLat = latitudeE6;
        mLon = longitudeE6;
    }

    public int getLatitudeE6(){return mLat;}
    public int getLongitudeE6(){return mLon;}


    @Override
    public boolean equals(Object o)
    {
        if (o == null)
            return false;
        // A subclass instance never equals a GeoPoint, because the runtime classes must match
        // exactly.
        if (o.getClass() != getClass())
            return false;
        GeoPoint geo = (GeoPoint) o;
        return (geo.mLat == mLat && geo.mLon == mLon);
    }


    @Override
    public int hashCode() {
        // Hashes the lon,lat text, which depends only on the two ints that equals compares, so
        // equal points share a hash.
        return  toString().hashCode() ;
    }

    @Override
    public String toString() {
        return mLon + "," + mLat;
    }

    public String toDoubleString()
    {
        double dX = (double)mLon / 1E6;
        double dY = (double)mLat / 1E6;
        return Double.toString(dX)+ "," + Double.toString(dY);
    }

    /**
     * Converts back to degrees; 116400000 gives 116.4.
     */
    public double getLon(){return (double)mLon/1E6;}
    public double getLat(){return (double)mLat/1E6;}


}
