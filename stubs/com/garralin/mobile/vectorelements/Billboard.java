// Stand-in for the native map engine's Billboard: an element drawn at one map position (base of
// markers, points and texts), plain Java.
package com.garralin.mobile.vectorelements;

import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.geometry.Geometry;
import com.garralin.mobile.geometry.PointGeometry;

public abstract class Billboard extends VectorElement {
  private MapPos pos;

  protected Billboard(MapPos pos) {
    this.pos = pos;
  }

  public Geometry getGeometry() {
    return new PointGeometry(pos);
  }

  public MapPos getPos() {
    return pos;
  }

  public void setPos(MapPos pos) {
    this.pos = pos;
  }
}
