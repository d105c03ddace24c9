/*
 * Measures distances and polygon areas on a spherical Earth and converts between ground metres,
 * degrees and map units. Polygons arrive as MapPos lists or a PolygonGeometry and are turned into
 * GeoPoint lists through MapUtil. They end in toArea(List), which lays the vertices on a local
 * flat grid around the first vertex. Distances between GeoPoints use the haversine formula on
 * micro-degree integers. getDistInDegree and getDistOnMap find an eastward offset by repeated
 * guessing, rescaling each guess by target metres over measured metres.
 */
package com.garralin.core.util;

import android.location.Location;

import com.garralin.core.bean.GeoPoint;
import com.garralin.core.bean.GeoPointEx;
import com.garralin.core.bean.PosInfo;
import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.core.MapPosVector;
import com.garralin.mobile.geometry.PolygonGeometry;
import com.garralin.mobile.projections.Projection;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取空间计算方法
 */
public class Spatialcalculate {

    /** 地球半径(米) */
    private static double MAPPROJECT_EARTH_RADIUS = 6378137.0;// 地球半径(米)
    /**
     * Same value as Math.PI at double precision; MAPPROJECT_RAD uses it to turn degrees into
     * radians.
     */
    private static double MAPPROJECT_PI = 3.14159265358979323846;

    /*******************************
     * 功能：求算多边形的面积(米米)
     *********************************************************/
    public static double toAreaMapPos(List<MapPos> pList)
    {
        // Each vertex goes through MapUtil.MapPos84ToGeoPoint in list order, and toArea reads that
        // order as the ring order.
        List<GeoPoint> pointList=new ArrayList<GeoPoint>();
        for(int i=0;i<pList.size();i++){
            GeoPoint geo=MapUtil.MapPos84ToGeoPoint(pList.get(i));
            pointList.add(geo);
        }
        return toArea(pointList);
    }

    public static double toArea(PolygonGeometry geometry)
    {
        MapPosVector poses = geometry.getPoses();
        // A null or empty vertex vector gives 0.0; fewer than three vertices also ends at 0 in
        // toArea(List).
        if(poses!=null&&poses.size()!=0) {
            List<MapPos> pList=new ArrayList<>();
            for (int i = 0; i < poses.size(); i++) {
                pList.add(poses.get(i));
            }
            return toAreaMapPos(pList);
        }else{
            return 0.0;
        }

    }

    public static float toMeters(Location p1, Location p2)
    {
        // Degrees are scaled to micro-degrees and cast to int, which truncates toward zero, so
        // each point can move by up to one micro-degree (about 0.11 m of latitude) before the
        // distance is measured.
        GeoPoint gp1 = new GeoPoint((int)(p1.getLatitude()*1E6), (int)(p1.getLongitude()*1E6));
        GeoPoint gp2 = new GeoPoint((int)(p2.getLatitude()*1E6), (int)(p2.getLongitude()*1E6));
        return toMeters(gp1,gp2);
    }
    /**
     * 求算多边形的面积
     *
     * @param pList  多边形的点集
     * @return 求算多边形面积,单位：平方米
     */
    public static double toArea(List<GeoPoint> pList)
    {
        //unit: metres
        if (pList==null)
            return 0.0;
        int nPntCnt = pList.size();
        if(nPntCnt<3)
            return 0;

        // The first vertex is the origin of a local flat frame; every other vertex gets east and
        // north offsets in metres from it.
        Location ctrPos = new Location("gps");
        ctrPos.setLongitude(GeoPointEx.getdX(pList.get(0)));
        ctrPos.setLatitude(GeoPointEx.getdY(pList.get(0)));
        Location tmpPos = new Location("gps");

        PosInfo[] posInfos = new PosInfo[nPntCnt];
        posInfos[0] = new PosInfo();
        for (int i = 1; i < nPntCnt; i++)
        {
            // Vertex i's longitude is paired with the origin's latitude, so distanceTo gives only
            // the east-west gap along the origin's parallel.
            tmpPos.setLongitude(GeoPointEx.getdX(pList.get(i)));
            tmpPos.setLatitude(GeoPointEx.getdY(pList.get(0)));
            posInfos[i] = new PosInfo();
            posInfos[i].mLon = tmpPos.distanceTo(ctrPos);
            // distanceTo is never negative, so the sign comes from comparing longitudes: a vertex
            // west of the origin gets a negative east offset.
            if (tmpPos.getLongitude() < ctrPos.getLongitude())
                posInfos[i].mLon *= -1;

            // The origin's longitude is paired with vertex i's latitude to isolate the north-south
            // gap; a vertex south of the origin gets a negative value.
            tmpPos.setLongitude(GeoPointEx.getdX(pList.get(0)));
            tmpPos.setLatitude(GeoPointEx.getdY(pList.get(i)));
            posInfos[i].mLat = tmpPos.distanceTo(ctrPos);
            if (tmpPos.getLatitude() < ctrPos.getLatitude())
                posInfos[i].mLat *= -1;
        }

        // Shoelace sum over consecutive vertex pairs, with j wrapping to 0 to close the ring.
        // Example: a 100 m square (0,0),(100,0),(100,100),(0,100) adds 0+10000+10000+0 = 20000,
        // which is halved to 10000 square metres.
        double pdArea = 0.0;
        for (int i=0; i<nPntCnt; i++)
        {
            int j = i + 1;
            if (j == nPntCnt)
                j = 0;

            pdArea += posInfos[i].mLon * posInfos[j].mLat - posInfos[i].mLat * posInfos[j].mLon;
        }
        pdArea /= 2;

        // Clockwise and counter-clockwise vertex orders give opposite signs, so the absolute value
        // makes the area independent of winding.
        if(pdArea<0)
            pdArea *= -1;
        return pdArea;
    }

    /**
     * Haversine great-circle distance: s is the central angle in radians, and multiplying it by
     * the earth radius gives metres.
     */
    public static float toMeters(GeoPoint a, GeoPoint b)
    {
        double doubleLong1=a.getLongitudeE6()*1.0/1E6;
        double doubleLong2=b.getLongitudeE6()*1.0/1E6;
        double doubleLat1=a.getLatitudeE6()*1.0/1E6;
        double doubleLat2=b.getLatitudeE6()*1.0/1E6;
        double radLat1 = MAPPROJECT_RAD(doubleLat1);
        double radLat2 = MAPPROJECT_RAD(doubleLat2);
        double radLatDiff = radLat1 - radLat2;
        double radLonDiff = MAPPROJECT_RAD(doubleLong1)- MAPPROJECT_RAD(doubleLong2);
        double s = 2* Math.asin(Math.sqrt(Math.pow(Math.sin(radLatDiff / 2), 2)+ Math.cos(radLat1) * Math.cos(radLat2)* Math.pow(Math.sin(radLonDiff / 2), 2)));
        s = s* MAPPROJECT_EARTH_RADIUS;
        // Rounds to four decimals (0.1 mm) before narrowing to float.
        s = Math.round(s*10000)/10000.0;
        return (float) s;
    }

    /**
     * 度->弧度
     *
     * @param d
     *            度
     * @return 弧度
     */
    private static double MAPPROJECT_RAD(double d)
    {
        return d * MAPPROJECT_PI / 180.0;
    }


    /**
     * Arc length divided by the sphere radius gives the central angle in radians.
     */
    public static double meterToRad(double mi)
    {
        return mi / MAPPROJECT_EARTH_RADIUS;
    }

    /**
     * Same haversine distance as toMeters(GeoPoint, GeoPoint), but without the four-decimal
     * rounding.
     */
    public static float toMetersComplete(GeoPoint a, GeoPoint b)
    {
        double doubleLong1=a.getLongitudeE6()*1.0/1E6;
        double doubleLong2=b.getLongitudeE6()*1.0/1E6;
        double doubleLat1=a.getLatitudeE6()*1.0/1E6;
        double doubleLat2=b.getLatitudeE6()*1.0/1E6;
        double radLat1 = MAPPROJECT_RAD(doubleLat1);
        double radLat2 = MAPPROJECT_RAD(doubleLat2);
        double radLatDiff = radLat1 - radLat2;
        double radLonDiff = MAPPROJECT_RAD(doubleLong1)- MAPPROJECT_RAD(doubleLong2);
        double s = 2* Math.asin(Math.sqrt(Math.pow(Math.sin(radLatDiff / 2), 2)+ Math.cos(radLat1) * Math.cos(radLat2)* Math.pow(Math.sin(radLonDiff / 2), 2)));
        s = s* MAPPROJECT_EARTH_RADIUS;
        return (float) s;
    }

    /**
     * 获得以单位为米的二维球面上的距离
     *
     * @param gp
     *            经纬度
     * @param mi
     *            经度差（度）
     * @return 返回制定地点的在经度上的固定距离
     */
    public static float toMeters(GeoPoint gp, double mi)
    {
        double doubleLat1=gp.getLatitudeE6()*1.0/1E6;
        double radLat1 = MAPPROJECT_RAD(doubleLat1);
        // Length of mi degrees of longitude along the parallel through gp: the equator's
        // circumference scaled by cos(latitude). At latitude 0, mi = 1E-6 gives about 0.111 m.
        return (float) (2 * MAPPROJECT_PI
                * MAPPROJECT_EARTH_RADIUS * Math.cos(radLat1)
                * mi / 360);
    }

    /**
     * @param gp 中心点
     * @param distInMeter 距离中心点的半径
     * @return 移动后的点与中心点的经度差
     */
    public static float getDistInDegree(GeoPoint gp, float distInMeter)
    {
        // Starts from a guess of 1.0 degree whose measured length is set equal to the target, so
        // the first step measures one degree east of gp. Example: a 1000 m target at the equator
        // measures about 111319 m there, so the next guess is about 0.00898 degree.
        return getDistInDegree(gp, distInMeter, 1.0f, distInMeter);
    }
    public static float mToDegree(float distInMeter){
        // Degrees of arc along a great circle at this radius: 111319.49 m gives 1.0.
        return (float) (distInMeter*180/(MAPPROJECT_EARTH_RADIUS*Math.PI));
    }
    private static float getDistInDegree(GeoPoint gp, float distInMeter,
                                         float startDistInRad, float curDistInMeter)
    {
        // The previous guess is rescaled by target/measured and measured again east of gp. Each
        // retry recurses until the result is within 1% of the target (or within one micro-degree
        // step, for distances too short to reach 1%), or until a retry measures the same distance
        // as the previous one.
        if (distInMeter == 0)
            return 0;
        float retVal = startDistInRad * distInMeter/curDistInMeter;

        // The offset is added in whole micro-degrees, truncated by the int cast, so the search
        // moves in micro-degree steps.
        GeoPoint gp2 = new GeoPoint( gp.getLatitudeE6(),gp.getLongitudeE6()+(int)(retVal*1E6));
        float retDist = Spatialcalculate.toMeters(gp, gp2 );

        if (Math.abs(retDist -  distInMeter) >= Math.max(distInMeter/100, toMeters(gp, 1E-6)) && retDist != curDistInMeter)
            return getDistInDegree(gp, distInMeter, retVal, retDist);

        return retVal;
    }

    public static float getDistOnMap(Projection proj, GeoPoint gp, float fieldDist)
    {
        // The first guess is fieldDist map units, with its measured length set to fieldDist, so
        // the first call measures fieldDist map units unchanged.
        return getDistOnMap(proj, gp, fieldDist, fieldDist, fieldDist);
    }

    private static float getDistOnMap(Projection proj, GeoPoint gp, float fieldDist,
                                      float startDist, float curDist)
    {
        // Rescales the previous guess by target over measured ground metres; recursion stops once
        // the measured distance is within 10% of fieldDist.
        float retVal = startDist * fieldDist/curDist;

        float retDist = getDist(proj, gp, retVal);

        if (Math.abs(retDist -  fieldDist) >= (fieldDist/10))
            return getDistOnMap(proj, gp, fieldDist, retVal, retDist);

        return retVal;
    }

    private static float getDist(Projection proj, GeoPoint gp, float mapDist)
    {
        // gp is converted through MapUtil to the projected frame, shifted mapDist units along x,
        // converted back, and measured in metres with the haversine toMeters.
        MapPos mapPos = MapUtil.GeoPointToMapPos84(gp);
        mapPos = MapUtil.MapPos84ToPosMec(mapPos);

        mapPos = new MapPos(mapPos.getX()+mapDist, mapPos.getY());

        GeoPoint gp2 = MapUtil.MapPosMecToGeoPoint(mapPos);
        return Spatialcalculate.toMeters(gp, gp2);

    }

}
