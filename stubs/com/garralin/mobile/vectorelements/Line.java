// Stand-in for the native map engine's Line (a polyline), plain Java. Positions go in and out by value.
package com.garralin.mobile.vectorelements;

import com.garralin.mobile.core.MapPosVector;
import com.garralin.mobile.geometry.Geometry;
import com.garralin.mobile.geometry.LineGeometry;
import com.garralin.mobile.styles.LineStyle;

public class Line extends VectorElement {
  private MapPosVector poses;
  private LineStyle style;

  public Line(MapPosVector poses, LineStyle style) {
    this.poses = poses.copy();
    this.style = style;
  }

  public Geometry getGeometry() {
    return new LineGeometry(poses);
  }

  public MapPosVector getPoses() {
    return poses.copy();
  }

  public void setPoses(MapPosVector poses) {
    this.poses = poses.copy();
  }

  public LineStyle getStyle() {
    return style;
  }

  public void setStyle(LineStyle style) {
    this.style = style;
  }
}
