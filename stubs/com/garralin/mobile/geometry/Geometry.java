// Stand-in for the native map engine's Geometry (base of point/line/polygon geometries), plain Java.
package com.garralin.mobile.geometry;

import com.garralin.mobile.core.MapBounds;
import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.core.MapPosVector;

public abstract class Geometry {
  /** All positions of the geometry (outer ring for polygons). */
  abstract MapPosVector allPoses();

  public MapBounds getBounds() {
    MapPosVector poses = allPoses();
    double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
    for (int i = 0; i < poses.size(); i++) {
      MapPos p = poses.get(i);
      minX = Math.min(minX, p.getX());
      minY = Math.min(minY, p.getY());
      maxX = Math.max(maxX, p.getX());
      maxY = Math.max(maxY, p.getY());
    }
    return poses.isEmpty() ? new MapBounds(new MapPos(), new MapPos())
        : new MapBounds(new MapPos(minX, minY), new MapPos(maxX, maxY));
  }

  /** The centre of the bounding box, as the engine gives it. */
  public MapPos getCenterPos() {
    return getBounds().getCenter();
  }
}
