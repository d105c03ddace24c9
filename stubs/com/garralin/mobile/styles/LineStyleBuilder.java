// Stand-in for the native map engine's LineStyleBuilder.
package com.garralin.mobile.styles;

public class LineStyleBuilder extends StyleBuilder {
  private float width = 12;

  public float getWidth() {
    return width;
  }

  public void setWidth(float width) {
    this.width = width;
  }

  public LineStyle buildStyle() {
    return new LineStyle(color, width);
  }
}
