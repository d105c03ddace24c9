// Stand-in for the native map engine's WKTGeometryReader: parses WKT with JTS into engine geometries.
package com.garralin.mobile.geometry;

import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.core.MapPosVector;
import com.garralin.mobile.core.MapPosVectorVector;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.geom.Polygon;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKTReader;

import java.util.ArrayList;
import java.util.List;

public class WKTGeometryReader {
  public Geometry readGeometry(String wkt) {
    try {
      return convert(new WKTReader().read(wkt));
    } catch (ParseException e) {
      throw new IllegalArgumentException("Bad WKT: " + e.getMessage(), e);
    }
  }

  private static Geometry convert(com.vividsolutions.jts.geom.Geometry g) {
    if (g instanceof Point) {
      return new PointGeometry(new MapPos(((Point) g).getX(), ((Point) g).getY()));
    }
    if (g instanceof LineString) {
      return new LineGeometry(poses(g.getCoordinates()));
    }
    if (g instanceof Polygon) {
      Polygon p = (Polygon) g;
      MapPosVectorVector holes = new MapPosVectorVector();
      for (int i = 0; i < p.getNumInteriorRing(); i++) {
        holes.add(poses(p.getInteriorRingN(i).getCoordinates()));
      }
      return new PolygonGeometry(poses(p.getExteriorRing().getCoordinates()), holes);
    }
    List<Geometry> parts = new ArrayList<>();
    for (int i = 0; i < g.getNumGeometries(); i++) {
      parts.add(convert(g.getGeometryN(i)));
    }
    return new MultiGeometry(parts);
  }

  private static MapPosVector poses(Coordinate[] coords) {
    MapPosVector v = new MapPosVector();
    for (Coordinate c : coords) {
      v.add(new MapPos(c.x, c.y));
    }
    return v;
  }
}
