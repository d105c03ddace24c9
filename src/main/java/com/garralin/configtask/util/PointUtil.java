/*
 * Finds the center of a point list by averaging coordinates, returning null for a null or empty
 * list.
 */
package com.garralin.configtask.util;

import com.garralin.core.bean.GeoPoint;
import com.garralin.core.util.MapUtil;
import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.projections.Projection;

import java.util.List;

public class PointUtil {
    public static MapPos getCenterPosWgs84(Projection proj, List<MapPos> pList) {
        if (pList == null || pList.size() == 0)
            return null;

        double centerX = 0;
        double centerY = 0;
        // Each WGS84 point is projected to map coordinates and averaged there, then the mean is
        // converted back to WGS84. The center is therefore the average in the projection's plane,
        // not in degrees.
        for (MapPos pos : pList) {
            MapPos pos1 = MapUtil.getPosOnMapFrom84(proj, pos);
            centerX += pos1.getX();
            centerY += pos1.getY();
        }
        return MapUtil.getPos84FromPosOnMap(proj, new MapPos(centerX / pList.size(), centerY / pList.size()));
    }

    public static GeoPoint getCenterGeoPos(List<GeoPoint> pList) {
        if (pList == null || pList.size() == 0)
            return null;
        double centerX = 0;
        double centerY = 0;
        for (GeoPoint pos : pList) {
            centerX += pos.getLongitudeE6();
            centerY += pos.getLatitudeE6();
        }
        centerX = centerX / pList.size();
        centerY = centerY / pList.size();
        // The cast truncates toward zero, so a mean of 1.5 millionths of a degree becomes 1.
        return new GeoPoint((int) centerY, (int) centerX);
    }
}
