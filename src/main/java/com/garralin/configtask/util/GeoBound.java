/*
 * Holds a rectangular longitude/latitude extent as a center point plus two spans in millionths of
 * a degree. It can be built from explicit values or from a point list, grown with union, and
 * tested for overlap. The edge getters derive all four sides from the center and half-spans, and
 * union and intersects work only through those getters. A null center marks an empty bound. The
 * default constructor and clear leave it that way, and so do the list constructors when given null
 * or empty input. The double, list and union paths keep the latitude span negative, so getTop
 * yields the larger latitude and getBottom the smaller.
 */
package com.garralin.configtask.util;

import com.garralin.configtasklib.config.bean.GeoPoint;
import com.garralin.configtasklib.config.bean.GeoPointEx;
import com.garralin.mobile.core.MapPos;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 经纬度边界
 */
public class GeoBound {
    public GeoPoint mGeoCenter = null; //地理坐标中心点
    public int mLongSpanE6 = 0;
    public int mLatSpanE6 = 0; //经纬度都以E6的形式存储

    public GeoBound() {
    }

    public GeoBound(double lonCenter,double latCenter,double longSpan,double latSpan)
    {
        mGeoCenter = GeoPointEx.Double2GeoPoint(lonCenter,latCenter);
        mLongSpanE6 = (int)(longSpan*1E6);
        // The sign of latSpan is dropped, so the stored span is always zero or negative; longSpan
        // keeps whatever sign it is given.
        mLatSpanE6 = -Math.abs((int)(latSpan*1E6));
    }

    /**
     * Takes the latitude span before the longitude span and stores both unchanged, so the caller
     * must already pass a negative latitude span for getTop and getBottom to come out the right
     * way round.
     */
    public GeoBound(GeoPoint centerPos, int latSpan, int longSpan) {
        mGeoCenter = new GeoPoint(centerPos.getLatitudeE6(), centerPos.getLongitudeE6());
        mLongSpanE6 = longSpan;
        mLatSpanE6 = latSpan;
    }

    public GeoBound(List<MapPos> latlons) {
        if (latlons != null && latlons.size() != 0) {
            double lonleft = 0;
            double lonright = 0;
            double lattop = 0;
            double latbottom = 0;
            lonleft = latlons.get(0).getX();
            lonright = latlons.get(0).getX();

            lattop = latlons.get(0).getY();
            latbottom = latlons.get(0).getY();

            // This is a min/max scan seeded with the first point. The else-if is enough because,
            // with both ends starting equal, a value can lower the left edge or raise the right
            // edge but never both. For example, X values 3, 1, 5 give left 1, right 5, center 3
            // and span 4000000.
            for (MapPos itr : latlons) {
                double lon = 0;
                double lat = 0;
                lon = itr.getX();
                lat = itr.getY();

                if (lonleft > lon) {
                    lonleft = lon;
                } else if (lonright < lon) {
                    lonright = lon;
                }

                if (lattop < lat) {
                    lattop = lat;
                } else if (latbottom > lat) {
                    latbottom = lat;
                }
            }

            mGeoCenter = GeoPointEx.Double2GeoPoint((lonleft + lonright) / 2, (lattop + latbottom) / 2);
            mLongSpanE6 = (int) ((lonright - lonleft) * 1e6);
            // Bottom is the smallest latitude and top the largest, so this span is zero or
            // negative.
            mLatSpanE6 = (int) ((latbottom - lattop) * 1e6);
        }
    }

    /**
     * Same scan as the MapPos constructor, reading each point through GeoPointEx.getdX and getdY.
     */
    public GeoBound(ArrayList<GeoPoint> latlons) {
        if (latlons != null && latlons.size() != 0) {
            double lonleft = 0;
            double lonright = 0;
            double lattop = 0;
            double latbottom = 0;
            lonleft = GeoPointEx.getdX(latlons.get(0));
            lonright = GeoPointEx.getdX(latlons.get(0));

            lattop = GeoPointEx.getdY(latlons.get(0));
            latbottom = GeoPointEx.getdY(latlons.get(0));

            for (GeoPoint itr : latlons) {
                double lon = 0;
                double lat = 0;
                lon = GeoPointEx.getdX(itr);
                lat = GeoPointEx.getdY(itr);

                if (lonleft > lon) {
                    lonleft = lon;
                } else if (lonright < lon) {
                    lonright = lon;
                }

                if (lattop < lat) {
                    lattop = lat;
                } else if (latbottom > lat) {
                    latbottom = lat;
                }
            }

            mGeoCenter = GeoPointEx.Double2GeoPoint((lonleft + lonright) / 2, (lattop + latbottom) / 2);
            mLongSpanE6 = (int) ((lonright - lonleft) * 1e6);
            mLatSpanE6 = (int) ((latbottom - lattop) * 1e6);
        }
    }

    public boolean isValid() {
        return mGeoCenter != null;
    }

    public void clear() {
        mGeoCenter = null;
        mLongSpanE6 = 0;
        mLatSpanE6 = 0;
    }

    public void union(GeoBound bound) {
        if (bound == null || !bound.isValid())
            return;

        // An empty bound takes a copy of the other bound's center and spans.
        if (!isValid()) {
            mGeoCenter = new GeoPoint(bound.mGeoCenter.getLatitudeE6(), bound.mGeoCenter.getLongitudeE6());
            mLongSpanE6 = bound.mLongSpanE6;
            mLatSpanE6 = bound.mLatSpanE6;
            return;
        }

        int llongleft = bound.getLeft();
        int llongright = bound.getRight();
        int llattop = bound.getTop();
        int llatbottom = bound.getBottom();

        int longleft = getLeft();
        int longright = getRight();
        int lattop = getTop();
        int latbottom= getBottom();

        // Takes the leftmost left, rightmost right, northernmost top and southernmost bottom. For
        // example, lefts 0 and 5 with rights 10 and 20 give left 0, right 20, center 10 and span
        // 20.
        int newll = (llongleft < longleft) ? llongleft : longleft;
        int newlr = (llongright > longright) ? llongright : longright;
        int newlt = (llattop > lattop) ? llattop : lattop;
        int newlb = (llatbottom < latbottom) ? llatbottom : latbottom;

        mGeoCenter = new GeoPoint((newlt+newlb)/2, (newll+newlr)/2);
        mLongSpanE6 = newlr - newll;
        mLatSpanE6 = newlb - newlt;
    }

    public void union(GeoPoint geoPoint) {
        if(geoPoint == null)
            return;

        // A point added to an empty bound makes a valid bound of zero size centred on that point.
        if (!isValid()) {
            mGeoCenter = new GeoPoint(geoPoint.getLatitudeE6(), geoPoint.getLongitudeE6());
            mLongSpanE6 = 0;
            mLatSpanE6 = 0;
            return;
        }

        int longleft = getLeft();
        int longright = getRight();
        int lattop = getTop();
        int latbottom= getBottom();

        int newll = (geoPoint.getLongitudeE6() < longleft) ? geoPoint.getLongitudeE6() : longleft;
        int newlr = (geoPoint.getLongitudeE6() > longright) ? geoPoint.getLongitudeE6() : longright;
        int newlt = (geoPoint.getLatitudeE6() > lattop) ? geoPoint.getLatitudeE6() : lattop;
        int newlb = (geoPoint.getLatitudeE6() < latbottom) ? geoPoint.getLatitudeE6() : latbottom;

        mGeoCenter = new GeoPoint((newlt+newlb)/2, (newll+newlr)/2);
        mLongSpanE6 = newlr - newll;
        mLatSpanE6 = newlb - newlt;
    }

    /**
     * Edges that only touch do not count as overlapping, because each test uses >= or <=.
     * otherBound must be non-null.
     */
    public boolean intersects(GeoBound otherBound) {
        boolean ret = true;
        if (getLeft() >= otherBound.getRight())
            ret = false;
        else if (otherBound.getLeft() >= getRight())
            ret = false;
        else if (getTop() <= otherBound.getBottom())
            ret = false;
        else if (otherBound.getTop() <= getBottom())
            ret = false;
        return ret;
    }

    public int getLeft() {
        if (!isValid())
            return 0;

        // The span is halved with integer division. With center 1000 and span 5, left is 998 and
        // right is 1002, a width of 4.
        return mGeoCenter.getLongitudeE6() - mLongSpanE6 / 2;
    }

    public int getRight() {
        if (!isValid())
            return 0;

        return mGeoCenter.getLongitudeE6() + mLongSpanE6 / 2;
    }

    public int getTop() {
        if (!isValid())
            return 0;

        // Subtracting a negative span puts top above the center, making it the larger latitude.
        return mGeoCenter.getLatitudeE6() - mLatSpanE6 / 2;
    }

    public int getBottom() {
        if (!isValid())
            return 0;

        return mGeoCenter.getLatitudeE6() + mLatSpanE6 / 2;
    }
}
