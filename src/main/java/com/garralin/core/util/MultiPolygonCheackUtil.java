/*
 * Geometry checks for polygons given as point lists: a point-in-polygon test by counting ray
 * crossings, and two edge-crossing checks. checkPolygonLegal tests the newest edge against earlier
 * ones, and checkCompletePolygonLegal tests the closing edge against inner ones. Both divide
 * MapPos coordinates by one million, wrap them in P points and leave the crossing test to
 * Segments_Intersect.
 */
package com.garralin.core.util;

import com.garralin.core.bean.P;
import com.garralin.core.bean.Segments_Intersect;
import com.garralin.mobile.core.MapPos;

import java.util.List;

public class MultiPolygonCheackUtil {
    /**
     * 判断点是否属于多边形内部
     */
    public static boolean PositionPnpoly(int npol, List<Double> xp, List<Double> yp, double x, double y)
    {
        // Edge (j, i) has j trailing i and starts at the last vertex, so the closing edge is
        // included. An edge flips c when it straddles the horizontal line through y and its
        // crossing lies right of x. Example: for the unit square (0,0),(1,0),(1,1),(0,1) and point
        // (0.5, 0.5), only the right edge crosses right of x, so c ends true. The straddle test
        // rules out horizontal edges, so the division never has a zero denominator.
        int i, j;
        boolean c = false;
        for (i = 0, j = npol - 1; i < npol; j = i++)
        {
            if ((((yp.get(i)>y) != (yp.get(j)>y)) &&
                    (x < (xp.get(j) - xp.get(i)) * (y - yp.get(i)) / (yp.get(j) - yp.get(i)) + xp.get(i))))
                    c = !c;
        }
        return c;
    }



    //检测多地形边框是否合法
    public static boolean checkPolygonLegal(List<MapPos> list){
        double startLat,startLng,endLat,endLng,startLat1,startLng1,endLat1,endLng1;
        // With two or fewer points there is no pair of edges to compare, so the outline is
        // accepted.
        if(list == null || list.size() <= 2){
            return true;
        }
        int i = 0;
        // Compares the last edge (points n-2 to n-1) with each earlier edge i to i+1, for i from 0
        // up to n-4. It stops before the edge that shares point n-2. Example: with 5 points, edges
        // 0-1 and 1-2 are tested against 3-4, and 2-3 is skipped because it touches 3-4.
        while(i < list.size()){
            if(i == list.size() - 3){
                break;
            }
            startLng = list.get(i).getX() / 1000000d;
            startLat = list.get(i).getY() / 1000000d;
            endLng = list.get(++i).getX() / 1000000d;
            endLat = list.get(i).getY() / 1000000d;
            startLng1 = list.get(list.size() - 2).getX() / 1000000d;
            startLat1 = list.get(list.size() - 2).getY() / 1000000d;;
            endLng1 = list.get(list.size() - 1).getX() / 1000000d;
            endLat1 = list.get(list.size() - 1).getY() / 1000000d;
            Segments_Intersect si = new Segments_Intersect(new P(startLng, startLat), new P(endLng, endLat),
                    new P(startLng1, startLat1), new P(endLng1, endLat1));
            if(si.Segment_Intersect()){
                return false;
            }
        }
        return true;
    }

    //检测最后一个框和剩余连点是否合法
    public static boolean checkCompletePolygonLegal(List<MapPos> list){
        double startLat,startLng,endLat,endLng,startLat1,startLng1,endLat1,endLng1;
        // Fewer than three points cannot close a shape, so the result here is false, unlike
        // checkPolygonLegal.
        if(list == null || list.size() <= 2){
            return false;
        }
        int i = 1;
        // Compares the closing edge (last point back to point 0) with inner edges i to i+1, for i
        // from 1 up to n-3. This leaves out the edges that touch point 0 or the last point.
        // Example: with 5 points, edges 1-2 and 2-3 are tested.
        while(i < list.size()){
            if(i == list.size() - 2){
                break;
            }
            startLng = list.get(0).getX() / 1000000d;
            startLat = list.get(0).getY() / 1000000d;
            endLng = list.get(list.size() - 1).getX() / 1000000d;
            endLat = list.get(list.size() - 1).getY() / 1000000d;
            startLng1 = list.get(i).getX() / 1000000d;
            startLat1 = list.get(i).getY() / 1000000d;;
            endLng1 = list.get(++i).getX() / 1000000d;
            endLat1= list.get(i).getY() / 1000000d;
            Segments_Intersect si = new Segments_Intersect(new P(startLng, startLat), new P(endLng, endLat),
                    new P(startLng1, startLat1), new P(endLng1, endLat1));
            if(si.Segment_Intersect()){
                return false;
            }
        }
        return true;
    }

}
