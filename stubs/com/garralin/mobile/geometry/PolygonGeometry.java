// Stand-in for the native map engine's PolygonGeometry (outer ring plus holes), plain Java.
package com.garralin.mobile.geometry;

import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.core.MapPosVector;
import com.garralin.mobile.core.MapPosVectorVector;

public class PolygonGeometry extends Geometry {
  private final MapPosVector poses;
  private final MapPosVectorVector holes;

  public PolygonGeometry(MapPosVector poses, MapPosVectorVector holes) {
    this.poses = poses.copy();
    this.holes = holes == null ? new MapPosVectorVector() : holes;
  }

  public MapPosVector getPoses() {
    return poses.copy();
  }

  public MapPosVectorVector getHoles() {
    return holes;
  }

  MapPosVector allPoses() {
    return poses;
  }

  /** Even-odd rule over the outer ring and the holes. */
  public boolean contains(MapPos p) {
    boolean in = inRing(poses, p);
    for (int i = 0; i < holes.size(); i++) {
      in &= !inRing(holes.get(i), p);
    }
    return in;
  }

  private static boolean inRing(MapPosVector ring, MapPos p) {
    boolean in = false;
    int n = (int) ring.size();
    for (int i = 0, j = n - 1; i < n; j = i++) {
      MapPos a = ring.get(i), b = ring.get(j);
      if ((a.getY() > p.getY()) != (b.getY() > p.getY())
          && p.getX() < (b.getX() - a.getX()) * (p.getY() - a.getY()) / (b.getY() - a.getY()) + a.getX()) {
        in = !in;
      }
    }
    return in;
  }
}
