// Stand-in for the native map engine's MultiGeometry (a collection of geometries), plain Java.
package com.garralin.mobile.geometry;

import com.garralin.mobile.core.MapPosVector;

import java.util.ArrayList;
import java.util.List;

public class MultiGeometry extends Geometry {
  private final List<Geometry> geometries;

  public MultiGeometry(List<Geometry> geometries) {
    this.geometries = new ArrayList<>(geometries);
  }

  public int getGeometryCount() {
    return geometries.size();
  }

  public Geometry getGeometry(int index) {
    return geometries.get(index);
  }

  MapPosVector allPoses() {
    MapPosVector all = new MapPosVector();
    for (Geometry g : geometries) {
      MapPosVector v = g.allPoses();
      for (int i = 0; i < v.size(); i++) {
        all.add(v.get(i));
      }
    }
    return all;
  }
}
