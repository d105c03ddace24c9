// Stand-in for the native map engine's LineGeometry, plain Java.
package com.garralin.mobile.geometry;

import com.garralin.mobile.core.MapPosVector;

public class LineGeometry extends Geometry {
  private final MapPosVector poses;

  public LineGeometry(MapPosVector poses) {
    this.poses = poses.copy();
  }

  public MapPosVector getPoses() {
    return poses.copy();
  }

  MapPosVector allPoses() {
    return poses;
  }
}
