/*
 * Describes a latitude/longitude rectangle as a center GeoPoint plus longitude and latitude spans,
 * all in degrees times one million and stored as ints. Constructors build it either from a center
 * and spans or from the extremes of a point list. union grows it to cover another bound or a
 * point. The four edge getters rebuild edges from the center and spans, and union and intersects
 * compare those edges. A null center marks the bound as empty: isValid reports it, every edge
 * getter then returns 0, and union adopts the other operand outright.
 */
package com.garralin.core.bean;

import com.garralin.mobile.core.MapPos;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 范围对象
 *
 */
public class GeoBound
{
    /**
     * A null center is the empty state checked by isValid; the spans mean nothing while it is
     * null.
     */
    public GeoPoint mGeoCenter;//范围中心点
    /**
     * Full width in longitude E6 units, split evenly around the center; getLeft and getRight halve
     * it with integer division, so an odd width of 5 yields edges only 4 apart.
     */
    public int mLongSpanE6;//经度方向范围
    /**
     * Full height in latitude E6 units; the list constructors and both unions store it as bottom
     * minus top, which is zero or negative, so that getTop yields the larger latitude and
     * getBottom the smaller.
     */
    public int mLatSpanE6;//纬度方向范围

    /**
     * 功能: 构造函数
     */
    public GeoBound()
    {
        mGeoCenter = null;
        mLongSpanE6 = 0;
        mLatSpanE6 = 0;
    }

    /**
     * 功能: 构造函数
     *
     * @param dX 中心点的经度坐标
     * @param dY 中心点的纬度坐标
     * @param Width 范围经度方向的跨度
     * @param Heigth 范围纬度方向的跨度
     */
    public GeoBound(double dX,double dY,double Width,double Heigth)
    {
        mGeoCenter=GeoPointEx.Double2GeoPoint(dX,dY);//中心点
        // The cast truncates toward zero, so a width of 0.0000019 degrees becomes 1.
        mLongSpanE6 =(int)(Width*1E6);//跨度转换为E6整型
        // Forced to zero or negative whatever the sign of the argument, matching the
        // bottom-minus-top convention that getTop and getBottom rely on.
        mLatSpanE6 =-Math.abs((int)(Heigth*1E6));
    }

    /**
     *功能：GeoBound构造函数
     * @param center 中心点
     * @param heightE6 纬度跨度(维度单位偏移量)
     * @param widthE6 经度跨度(经度单位偏移量)
     *
     */
    public GeoBound(GeoPoint center, int heightE6, int widthE6)
    {
        // Copies the center, so later changes to the caller's point do not move this bound;
        // heightE6 is stored with whatever sign it is given.
        mGeoCenter = new GeoPoint(center.getLatitudeE6(), center.getLongitudeE6());
        mLongSpanE6 = widthE6;
        mLatSpanE6 = heightE6;
    }

    /**
     * 功能 构造函数
     *
     * @param latlngs 点集合
     */
    public GeoBound(List<MapPos> latlngs)
    {
        // A null or empty list leaves the center null, so the result is an empty bound.
        if (latlngs != null && latlngs.size() != 0)
        {
            double left = latlngs.get(0).getX();
            double right = left;
            double top = latlngs.get(0).getY();
            double bottom = top;
            MapPos pt;
            for (Iterator<MapPos> it = latlngs.iterator(); it.hasNext(); )
            {
                pt = it.next();
                double dX = pt.getX();
                double dY = pt.getY();
                // The else-if is enough because left and right both start at the first X, and one
                // value cannot be both below left and above right.
                if (left > dX)
                    left = dX;
                else if (right < dX)
                    right = dX;

                // top tracks the largest Y and bottom the smallest. For points (1, 2) and (3, 5)
                // this gives left 1, right 3, top 5, bottom 2, center (2, 3.5), longitude span
                // 2000000 and latitude span -3000000.
                if (top < dY)
                    top = dY;
                else if (bottom > dY)
                    bottom = dY;
            }
            mGeoCenter = GeoPointEx.Double2GeoPoint((left + right) / 2, (top + bottom) / 2);
            mLongSpanE6 = (int) ((right - left) * 1e6);
            mLatSpanE6 = (int) ((bottom - top) * 1e6);
        }
    }

    /**
     * 功能 构造函数
     *
     * @param latlngs 点集合
     */
    public GeoBound(ArrayList<GeoPoint> latlngs)
    {
        // Same extent scan as the MapPos constructor, reading degrees back out of each point's E6
        // values.
        if (latlngs != null && latlngs.size() != 0)
        {
            double left = GeoPointEx.getdX(latlngs.get(0));
            double right = left;
            double top = GeoPointEx.getdY(latlngs.get(0));
            double bottom = top;
            for (Iterator<GeoPoint> it = latlngs.iterator(); it.hasNext(); )
            {
                GeoPoint pt = it.next();
                double dX = GeoPointEx.getdX(pt);
                double dY = GeoPointEx.getdY(pt);
                if (left > dX)
                    left = dX;
                else if (right < dX)
                    right = dX;

                if (top < dY)
                    top = dY;
                else if (bottom > dY)
                    bottom = dY;
            }
            //构造
            mGeoCenter = GeoPointEx.Double2GeoPoint((left + right) / 2, (top + bottom) / 2);
            mLongSpanE6 = (int) ((right - left) * 1e6);
            mLatSpanE6 = (int) ((bottom - top) * 1e6);
        }
    }


    /**
     *功能：是否是可用
     *@return true 可用；false 不可用
     */
    public boolean isValid()
    {
        return (mGeoCenter != null);
    }

    /**
     *功能：清空范围
     */
    public void clear()
    {
        mGeoCenter = null;
        mLongSpanE6 = 0;
        mLatSpanE6 = 0;
    }

    /**
     * 并矩形操作
     *
     * @param other 矩形
     */
    public void union(GeoBound other)
    {
        // A null or empty other leaves this bound unchanged.
        if (other == null || !other.isValid())
            return;
        if (!isValid())
        //当前值是无效的
        {
            // An empty receiver takes a copy of other's center and spans rather than sharing its
            // GeoPoint.
            mGeoCenter = new GeoPoint(other.mGeoCenter.getLatitudeE6(), other.mGeoCenter.getLongitudeE6());
            mLongSpanE6 = other.mLongSpanE6;
            mLatSpanE6 = other.mLatSpanE6;
            return;//直接返回
        }
        //当前值有效，先取值
        int left = other.getLeft();//左边界
        int right = other.getRight();//右
        int top = other.getTop();//上
        int bottom = other.getBottom();//下
        int mleft = getLeft();
        int mright = getRight();
        int mtop = getTop();
        int mbottom = getBottom();
        //并操作
        if (left > mleft)
            left = mleft;
        // Each edge keeps the outer of the two values; top takes the larger latitude and bottom
        // the smaller, because the latitude span is kept negative.
        if (right < mright)
            right = mright;
        if (top < mtop)
            top = mtop;
        if (bottom > mbottom)
            bottom = mbottom;
        //赋值
        mGeoCenter = new GeoPoint((top + bottom) / 2, (left + right) / 2);
        // The center above comes from edge midpoints by integer division, so it can sit one unit
        // off the exact middle.
        mLongSpanE6 = right - left;
        mLatSpanE6 = bottom - top;
        return;
    }

    /**
     * 把一个点union到矩形
     *
     * @param latlng 点
     */
    public void union(GeoPoint latlng)
    {
        if (latlng == null)
            return;
        if (!isValid())
        //当前值是无效的
        {
            // The first point makes a zero-size bound located exactly at that point.
            mGeoCenter = new GeoPoint(latlng.getLatitudeE6(), latlng.getLongitudeE6());
            mLongSpanE6 = 0;
            mLatSpanE6 = 0;
            return;//直接返回
        }
        //当前值有效，先取值
        int left = getLeft();
        int right = getRight();
        int top = getTop();
        int bottom = getBottom();
        //并操作
        if (left > latlng.getLongitudeE6())
            left = latlng.getLongitudeE6();
        // Edges move only when the point lies outside them; the center and spans are rebuilt in
        // any case.
        if (right < latlng.getLongitudeE6())
            right = latlng.getLongitudeE6();
        if (top < latlng.getLatitudeE6())
            top = latlng.getLatitudeE6();
        if (bottom > latlng.getLatitudeE6())
            bottom = latlng.getLatitudeE6();
        //赋值
        mGeoCenter = new GeoPoint((top + bottom) / 2, (left + right) / 2);
        mLongSpanE6 = right - left;
        mLatSpanE6 = bottom - top;
        return;
    }

    /**
     * 判断两个范围是否相交
     */
    public boolean intersects(GeoBound other)
    {
        // The strict comparisons mean bounds that only share an edge do not intersect, and top is
        // the larger latitude, hence the > tests. other must not be null, and an empty bound
        // reports every edge as 0.
        return getLeft() < other.getRight() && other.getLeft() < getRight() && getTop() > other.getBottom()
                && other.getTop() > getBottom();
    }

    /**
     * 以下函数取范围的边界,单位为经纬度 E6 整型值
     */
    public int getLeft()
    {
        if (!isValid())
            return 0;
        // The span is halved by integer division: center 100 with span 5 gives left 98 and right
        // 102.
        return mGeoCenter.getLongitudeE6() - mLongSpanE6/2;
    }

    public int getRight()
    {
        if (!isValid())
            return 0;
        return mGeoCenter.getLongitudeE6() + mLongSpanE6/2;
    }

    public int getTop()
    {
        if (!isValid())
            return 0;
        // Subtracting a negative half makes top the larger latitude: center 1000 with span -400
        // gives top 1200 and bottom 800.
        return mGeoCenter.getLatitudeE6() - mLatSpanE6/2;
    }

    public int getBottom()
    {
        if (!isValid())
            return 0;
        return mGeoCenter.getLatitudeE6() + mLatSpanE6/2;
    }
}
