/*
 * Computes polygon area in square meters on a local flat approximation, and haversine distance in
 * meters, for GeoPoints; the MapPos variants first truncate degrees to millionths. toArea turns
 * each vertex into east and north meter offsets from the first vertex using Location.distanceTo,
 * stores them in PosInfo, and applies the shoelace formula. Otherwise PosInfo carries a
 * longitude/latitude pair that can be parsed from text.
 */
package garralin.tdtlibrary.util;

import android.location.Location;

import com.garralin.mobile.core.MapPos;

import garralin.tdtlibrary.offline.GeoPointEx;

import java.util.ArrayList;
import java.util.List;

public class Spatialcalculate {
    private static double MAPPROJECT_PI = Math.PI;
    private static double MAPPROJECT_EARTH_RADIUS = 6378137.0;

    public static GeoPoint MapPosToGeoPoint(MapPos mapPos) {
        int iLatitudeE6 = (int) (mapPos.getY() * 1E6);
        int iLongitudeE6 = (int) (mapPos.getX() * 1E6);

        return new GeoPoint(iLatitudeE6, iLongitudeE6);
    }

    // 计算面积
    public static double toAreaMapPos(List<MapPos> data) {
        List<GeoPoint> listPoint = new ArrayList<GeoPoint>();
        for (int i = 0; i < data.size(); i++) {
            listPoint.add(MapPosToGeoPoint(data.get(i)));
        }
        return toArea(listPoint);
    }

    // 计算面积
    public static double toArea(List<GeoPoint> listPoint) {
        // Fewer than three points gives 0. The ring closes implicitly, so a final copy of the
        // first point adds only zero terms.
        if (listPoint == null)
            return 0;
        int pointNum = listPoint.size();
        if (pointNum < 3) {
            return 0;
        }

        Location ptFirst = new Location("gps");
        ptFirst.setLongitude(GeoPointEx.getdX(listPoint.get(0)));
        ptFirst.setLatitude(GeoPointEx.getdY(listPoint.get(0)));
        Location ptCur = new Location("gps");
        // 各点相对首点的平面坐标（米）
        PosInfo posInfos[] = new PosInfo[pointNum];
        posInfos[0] = new PosInfo();
        // The east offset is the distance to the first point from this longitude at the first
        // latitude, negated when west. The north offset uses the first longitude and is negated
        // when south. Point 0 stays at (0,0).
        for (int i = 1; i < pointNum; i++) {
            ptCur.setLongitude(GeoPointEx.getdX(listPoint.get(i)));
            ptCur.setLatitude(GeoPointEx.getdY(listPoint.get(0)));
            posInfos[i] = new PosInfo();
            posInfos[i].mLon = ptCur.distanceTo(ptFirst);
            if (ptCur.getLongitude() < ptFirst.getLongitude()) {
                posInfos[i].mLon *= -1;
            }

            ptCur.setLongitude(GeoPointEx.getdX(listPoint.get(0)));
            ptCur.setLatitude(GeoPointEx.getdY(listPoint.get(i)));
            posInfos[i].mLat = ptCur.distanceTo(ptFirst);
            if (ptCur.getLatitude() < ptFirst.getLatitude()) {
                posInfos[i].mLat *= -1;
            }
        }

        double area = 0;
        // Shoelace sum with wraparound, made positive so winding does not matter: offsets (0,0),
        // (100,0), (100,50) give 5000/2 = 2500 m².
        for (int i = 0; i < pointNum; i++) {
            int first = i;
            int second = i + 1;
            if (second == pointNum) {
                second = 0;
            }

            double f = posInfos[first].mLon * posInfos[second].mLat - posInfos[first].mLat
                    * posInfos[second].mLon;
            area += f;
        }
        area /= 2;
        if (area < 0) {
            area = -1 * area;
        }
        return area;
    }

    public static float toMetersMapPos(MapPos pos1, MapPos pos2) {
        return toMeters(MapPosToGeoPoint(pos1), MapPosToGeoPoint(pos2));
    }

    /**
     * Geopoint，获得distance
     *
     * @return 米
     */
    public static float toMeters(GeoPoint pos1, GeoPoint pos2) {
        double lng1 = 1.0 * pos1.getLongitudeE6() / 1E6;
        double lat1 = 1.0 * pos1.getLatitudeE6() / 1E6;
        double lng2 = 1.0 * pos2.getLongitudeE6() / 1E6;
        double lat2 = 1.0 * pos2.getLatitudeE6() / 1E6;

        double radLat1 = MAPPROJECT_RAD(lat1);
        double radLat2 = MAPPROJECT_RAD(lat2);
        double a = radLat1 - radLat2;
        double b = MAPPROJECT_RAD(lng1) - MAPPROJECT_RAD(lng2);

        // Haversine distance, rounded to four decimals of a meter; points one degree of latitude
        // apart give about 111319.49 m.
        double distance = Math.round(Math.asin(Math.sqrt(Math.pow(
                Math.sin(a / 2), 2)
                + Math.cos(radLat1)
                * Math.cos(radLat2)
                * Math.pow(Math.sin(b / 2), 2)))
                * 2
                * MAPPROJECT_EARTH_RADIUS * 10000) / 10000.0;

        return (float) distance;
    }

    private static double MAPPROJECT_RAD(double d) {
        return d * MAPPROJECT_PI / 180.0;
    }

    /**
     * toArea stores meter offsets in these fields rather than degrees.
     */
    public static class PosInfo {
        public PosInfo() {

        }

        public PosInfo(GeoPoint pt) {
            mLon = GeoPointEx.getdX(pt);
            mLat = GeoPointEx.getdY(pt);
        }

        public PosInfo(double lon, double lat) {
            mLon = lon;
            mLat = lat;
        }

        public GeoPoint getPoint() {
            return GeoPointEx.Double2GeoPoint(mLon, mLat);

        }

        /**
         * Overloads Object.equals rather than overriding it, so it runs only where the argument is
         * typed PosInfo. Both doubles are compared exactly.
         */
        public boolean equals(PosInfo pArg) {
            if ((mLat == pArg.mLat) && (mLon == pArg.mLon)) {
                return true;
            } else {
                return false;
            }
        }

        public double mLon;
        public double mLat;

        // 解析 "经度,纬度" 格式的文本
        public boolean parse(String txt) {
            // Splits at the first comma, so "116.4,39.9" gives 116.4 and 39.9, while a second
            // comma makes parseDouble throw NumberFormatException. With no comma, both fields
            // reset to 0.
            int index = txt.indexOf(",");
            if (index != -1) {
                mLon = Double.parseDouble(txt.substring(0, index));
                mLat = Double.parseDouble(txt.substring(index + 1));
                return true;
            }
            mLon = 0;
            mLat = 0;
            return false;
        }

        public boolean isValid() {
            // Only exactly (0,0), the value a failed parse leaves, counts as invalid.
            if (mLon != 0 || mLat != 0)
                return true;
            return false;
        }
    }
}
