/*
 * Geometry checks for a polygon being drawn: a ray-casting point-in-polygon test over parallel
 * coordinate lists, plus two self-intersection checks on MapPos lists, one for the newest edge and
 * one for the closing edge, which divide coordinates by 1e6 before handing segment pairs to
 * Segments_Intersect.
 */
package com.garralin.cloudquery2.util;

import com.garralin.core.bean.P;
import com.garralin.core.bean.Segments_Intersect;
import com.garralin.mobile.core.MapPos;

import java.util.List;

public class MultiPolygonCheackUtil {
  public static boolean PositionPnpoly(int nvert, List<Double> vertx, List<Double> verty, double testx, double testy) {
    int i, j, c = 0;
    // Counts edges from vertex j to vertex i that straddle testy and cross to the right of testx;
    // an odd count means inside. For the unit square and (0.5, 0.5), only the edge at x = 1
    // counts, so the result is true. The straddle test means the y values differ, so the division
    // never divides by zero.
    for (i = 0, j = nvert - 1; i < nvert; j = i++) {
      if (((verty.get(i) > testy) != (verty.get(j) > testy)) && (testx < (vertx.get(j) - vertx.get(i))
                      * (testy - verty.get(i)) / (verty.get(j) - verty.get(i)) + vertx.get(i)))
        c++;
    }
    return c % 2 != 0;
  }

  public static boolean checkPolygonLegal(List<MapPos> mapPosList) {
    if (mapPosList == null || mapPosList.size() <= 2) {
      return true;
    }
    // Checks the newest edge, between the last two points, against edge index to index+1 for index
    // 0 to size-4, and skips the adjacent edge. With 5 points, edges 0-1 and 1-2 are checked
    // against 3-4; with 3 points the result is true.
    int index = 0;
    while (true) {
      if (index >= mapPosList.size()) {
        break;
      }
      if (index == mapPosList.size() - 3) {
        break;
      }
      // 转换为P对象
      P start0 = new P(mapPosList.get(index).getX() / 1e6, mapPosList.get(index).getY() / 1e6);
      P end0 = new P(mapPosList.get(index + 1).getX() / 1e6, mapPosList.get(index + 1).getY() / 1e6);
      P start1 = new P(mapPosList.get(mapPosList.size() - 2).getX() / 1e6, mapPosList.get(mapPosList.size() - 2).getY() / 1e6);
      P end1 = new P(mapPosList.get(mapPosList.size() - 1).getX() / 1e6, mapPosList.get(mapPosList.size() - 1).getY() / 1e6);

      // 如果边界有交点
      Segments_Intersect segments_intersect = new Segments_Intersect(start0, end0, start1, end1);
      if (segments_intersect.Segment_Intersect()) {
        return false;
      }
      index++;
    }
    return true;
  }

  public static boolean checkCompletePolygonLegal(List<MapPos> mapPosList) {
    if (mapPosList == null || mapPosList.size() <= 2) {
      return false;
    }
    // Checks the closing edge, from the first point to the last, against edges for index 1 to
    // size-3, and skips the two edges that touch its ends; fewer than three points return false.
    int index = 1;
    while (true) {
      if (index >= mapPosList.size()) {
        break;
      }
      if (index == mapPosList.size() - 2) {
        break;
      }
      // 转换为P对象
      P start0 = new P(mapPosList.get(0).getX() / 1e6,
              mapPosList.get(0).getY() / 1e6);
      P end0 = new P(mapPosList.get(mapPosList.size() - 1).getX() / 1e6,
              mapPosList.get(mapPosList.size() - 1).getY() / 1e6);
      P start1 = new P(mapPosList.get(index).getX() / 1e6, mapPosList.get(index).getY() / 1e6);
      P end1 = new P(mapPosList.get(index + 1).getX() / 1e6, mapPosList.get(index + 1).getY() / 1e6);

      // 如果边界有交点
      Segments_Intersect segments_intersect = new Segments_Intersect(start0, end0, start1, end1);
      if (segments_intersect.Segment_Intersect()) {
        return false;
      }
      index++;
    }
    return true;
  }
}
