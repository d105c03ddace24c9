// Stand-in for the native map engine's Point (a dot at a position), plain Java.
package com.garralin.mobile.vectorelements;

import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.geometry.Geometry;
import com.garralin.mobile.geometry.PointGeometry;
import com.garralin.mobile.styles.PointStyle;

public class Point extends VectorElement {
  private MapPos pos;
  private PointStyle style;

  public Point(MapPos pos, PointStyle style) {
    this.pos = pos;
    this.style = style;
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

  public PointStyle getStyle() {
    return style;
  }

  public void setStyle(PointStyle style) {
    this.style = style;
  }
}
