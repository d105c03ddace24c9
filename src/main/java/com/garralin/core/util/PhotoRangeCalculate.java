/*
 * Estimates the ground area covered by a photo from camera height, azimuth, tilt and field of
 * view. getPhotoRangePosList converts the camera position to projected map coordinates and moves
 * it along the azimuth to where the view line meets the ground. It then builds an axis-aligned
 * square around that point. getPhotoRangePoints turns the corners into GeoPoints, and
 * getPhotoRangePolygon maps them into a Polygon; both pass on the null from a non-negative
 * viewAngle.
 */
package com.garralin.core.util;

import android.content.Context;

import com.garralin.core.bean.GeoPoint;
import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.core.MapPosVector;
import com.garralin.mobile.projections.Projection;
import com.garralin.mobile.styles.PolygonStyle;
import com.garralin.mobile.vectorelements.Polygon;

import java.util.ArrayList;
import java.util.List;

public class PhotoRangeCalculate {
    public static final int VIEW_OF_ANGEL  = 77;

    /**
     * Returns null unless viewAngle is negative. The fieldOfView parameter is used, not the
     * class constant. lat and lng are truncated to whole millionths of a degree.
     */
    public static List<MapPos> getPhotoRangePosList(Projection projection, double height, double azimuth, double viewAngle, double fieldOfView,
                                             double lng, double lat, boolean isFollowOrientation){
        if(viewAngle >= 0){
            return null;
        }
        MapPos pos = MapUtil.GeoPointToMapPos84(new GeoPoint((int) (lat * 1E6), (int) (lng * 1E6)));
        pos = MapUtil.MapPos84ToPosMec(pos);
        double sl = 0;
        // A straight-down view (-90) keeps the centre under the camera. Otherwise the horizontal
        // distance is height divided by the tangent of the tilt. Example: height 100 and viewAngle
        // -45 give sl = 100.
        if(viewAngle != -90){
            sl = height / Math.tan(Math.abs(Math.toRadians(viewAngle)));
        }
        // Azimuth turns from the +y axis towards +x: sine scales the x shift and cosine the y
        // shift. Example: azimuth 90 with sl 100 moves the centre 100 units along x only.
        double x = pos.getX() + Math.sin(Math.toRadians(azimuth))  * sl;
        double y = pos.getY() + Math.cos(Math.toRadians(azimuth)) * sl;
        MapPos curPoint = new MapPos(x, y);
        MapUtil.MapPosMecToGeoPoint(curPoint);
        // Half the square's side is height times tan(fieldOfView/2). With height 100 and
        // fieldOfView 90 that is 100, giving a 200-unit square that does not rotate with azimuth.
        double xl = Math.tan(Math.toRadians(fieldOfView / 2)) * height;
        List<MapPos> list = new ArrayList<>();
        if(!isFollowOrientation){

            // Corners are added as (-,+), (+,+), (+,-), (-,-), so they run around the square in
            // order rather than crossing it.
            MapPos pt1 = new MapPos(curPoint.getX() + xl, curPoint.getY() + xl);
            MapPos  pt2 = new MapPos(curPoint.getX() + xl, curPoint.getY() - xl);
            MapPos pt3 = new MapPos(curPoint.getX() - xl, curPoint.getY() + xl);
            MapPos pt4 = new MapPos(curPoint.getX() - xl, curPoint.getY() - xl);
            list.add(pt3);
            list.add(pt1);
            list.add(pt2);
            list.add(pt4);
        }
        return list;
    }

    public static List<GeoPoint> getPhotoRangePoints(Projection projection, double height, double azimuth, double viewAngle, double fieldOfView,
                                                     double lng, double lat, boolean isFollowOrientation){
        List<MapPos> list = getPhotoRangePosList(projection, height, azimuth, viewAngle, fieldOfView, lng, lat, isFollowOrientation);
        // Null from the range calculation is passed through unchanged.
        if(list == null){
            return null;
        }
        List<GeoPoint> pointList = new ArrayList<>();
        for (MapPos pos : list){
            pointList.add(MapUtil.MapPosMecToGeoPoint(pos));
        }
        return pointList;
    }

    public static Polygon getPhotoRangePolygon(Context context, Projection projection, double height, double azimuth, double viewAngle, double fieldOfView, double lng, double lat, PolygonStyle style){
        // 根据拍摄条件算出左上，左下，右上，右下四个点
        List<MapPos> points = getPhotoRangePosList(projection, height, azimuth, viewAngle, fieldOfView, lng, lat, false);
        // Rejects the null result of a non-negative viewAngle; a polygon needs at least three
        // corners.
        if(points == null || points.size() < 3){
            return null;
        }
        MapPosVector pointVector = new MapPosVector();
        for (MapPos pos : points) {
            // Each corner goes through MapUtil.getPosOnMapFromMerc with the given projection
            // before it joins the vector.
            pos = MapUtil.getPosOnMapFromMerc(projection, pos);
            pointVector.add(pos);
        }
        return new Polygon(pointVector, style);
    }
}
