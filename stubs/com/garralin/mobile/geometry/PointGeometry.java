// Stand-in for the native map engine's PointGeometry, plain Java.
package com.garralin.mobile.geometry;

import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.core.MapPosVector;

public class PointGeometry extends Geometry {
  private final MapPos pos;

  public PointGeometry(MapPos pos) {
    this.pos = pos;
  }

  public MapPos getPos() {
    return pos;
  }

  MapPosVector allPoses() {
    MapPosVector v = new MapPosVector();
    v.add(pos);
    return v;
  }
}
