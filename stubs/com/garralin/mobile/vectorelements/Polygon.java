// Stand-in for the native map engine's Polygon (outer ring plus holes), plain Java. Positions go in and out by value.
package com.garralin.mobile.vectorelements;

import com.garralin.mobile.core.MapPosVector;
import com.garralin.mobile.core.MapPosVectorVector;
import com.garralin.mobile.geometry.PolygonGeometry;
import com.garralin.mobile.styles.PolygonStyle;

public class Polygon extends VectorElement {
  private MapPosVector poses;
  private MapPosVectorVector holes;
  private PolygonStyle style;

  public Polygon(MapPosVector poses, PolygonStyle style) {
    this(poses, new MapPosVectorVector(), style);
  }

  public Polygon(MapPosVector poses, MapPosVectorVector holes, PolygonStyle style) {
    this.poses = poses.copy();
    // Unlike poses, holes are kept and returned by getHoles without a copy, whereas the native
    // engine takes them by value.
    this.holes = holes;
    this.style = style;
  }

  public PolygonGeometry getGeometry() {
    return new PolygonGeometry(poses, holes);
  }

  public MapPosVector getPoses() {
    return poses.copy();
  }

  public void setPoses(MapPosVector poses) {
    this.poses = poses.copy();
  }

  public MapPosVectorVector getHoles() {
    return holes;
  }

  public PolygonStyle getStyle() {
    return style;
  }

  public void setStyle(PolygonStyle style) {
    this.style = style;
  }
}
