/*
 * Turns a WKT string into the four corners of a bounding rectangle, ordered left-top, right-top,
 * right-bottom, left-bottom. A string starting with "POLYGON" is parsed as WKT and its bounds
 * used. Any other text is decrypted with the id through AESECB and read as a JSON array of [x, y]
 * pairs, whose first two valid pairs are taken as the lower-left and upper-right corners.
 */
package com.garralin.cloudquery2.util;

import android.text.TextUtils;
import android.util.Log;

import com.garralin.core.util.CollectionUtil;
import com.garralin.mobile.core.MapBounds;
import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.geometry.Geometry;
import com.garralin.mobile.geometry.WKTGeometryReader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class WktEncryptUtil {
    public static List<MapPos> getWktPoses(String id,String wkt){
        // Both strings are required, even though a plain POLYGON string never uses the id.
        if(TextUtils.isEmpty(wkt) || TextUtils.isEmpty(id)){
            return null;
        }
        String wktNew = getDescryptWkt(id,wkt);
        if(TextUtils.isEmpty(wktNew)){
            return null;
        }
        List<MapPos> poses = new ArrayList<>();
        // The test runs on the original string, so decrypted text is parsed as JSON rather than
        // WKT.
        if(isWktEncrypt(wkt)){
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(wktNew);
                if(jsonArray.length() > 0){
                    List<MapPos> posList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONArray poseArray = jsonArray.getJSONArray(i);
                        // Inner arrays with fewer than two numbers are skipped.
                        if(poseArray.length() > 1){
                            MapPos mapPos = new MapPos(poseArray.getDouble(0), poseArray.getDouble(1));
                            posList.add(mapPos);
                        }
                    }
                    // Only the first two valid pairs count; with fewer, or when any entry throws
                    // below, the method returns an empty list rather than null.
                    if(CollectionUtil.isNotEmpty(posList) && posList.size() >= 2){
                        MapPos leftButtomPos = posList.get(0);
                        MapPos rightTopPos = posList.get(1);
                        MapPos leftTopPos = new MapPos(leftButtomPos.getX(), rightTopPos.getY());
                        MapPos rightButtomPos = new MapPos(rightTopPos.getX(), leftButtomPos.getY());

                        poses.add(leftTopPos);
                        poses.add(rightTopPos);
                        poses.add(rightButtomPos);
                        poses.add(leftButtomPos);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            Geometry geometry = getGwGeoFromWkt(wktNew);
            if(geometry == null){
                return null;
            }
            // Any polygon shape is reduced to its envelope here.
            MapBounds mapBounds = geometry.getBounds();
            MapPos min = mapBounds.getMin();
            MapPos max = mapBounds.getMax();
            Log.i("haha", "getWktPoses1: " + min);
            Log.i("haha", "getWktPoses2: " + max);
            MapPos leftTopPos = new MapPos(min.getX(), max.getY());
            // The max and min objects from the bounds go into the list themselves.
            MapPos rightTopPos = max;
            MapPos rightButtomPos = new MapPos(max.getX(), min.getY());
            MapPos leftButtomPos = min;

            poses.add(leftTopPos);
            poses.add(rightTopPos);
            poses.add(rightButtomPos);
            poses.add(leftButtomPos);
        }
        return poses;
    }
    private static boolean isWktEncrypt(String wkt) {
        // Every other non-empty prefix counts as encrypted; for example text starting with
        // "MULTIPOLYGON" or "POINT" is sent to decryption.
        return !TextUtils.isEmpty(wkt) && !wkt.startsWith("POLYGON");
    }

    public static String getDescryptWkt(String id,String wkt){
        if(!isWktEncrypt(wkt)){
            return wkt;
        }
        return AESECB.descryptImgWkt(id, wkt);
    }

    /**
     * Returns null for empty input and for any parse exception, which is printed and not rethrown.
     */
    public static Geometry getGwGeoFromWkt(String wkt) {
        if(TextUtils.isEmpty(wkt)){
            return null;
        }
        WKTGeometryReader reader = new WKTGeometryReader();
        Geometry geoWkt = null;
        try {
            geoWkt = reader.readGeometry(wkt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return geoWkt;
    }
}
