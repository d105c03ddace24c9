// Stand-in for the native map engine's LineStyleBuilder.
package com.garralin.mobile.styles;

public class LineStyleBuilder extends StyleBuilder {
  private float width = 12;
  private LineEndType lineEndType = LineEndType.LINE_END_TYPE_ROUND;

  public float getWidth() {
    return width;
  }

  public void setWidth(float width) {
    this.width = width;
  }

  public LineEndType getLineEndType() {
    return lineEndType;
  }

  public void setLineEndType(LineEndType lineEndType) {
    this.lineEndType = lineEndType;
  }

  public LineStyle buildStyle() {
    return new LineStyle(color, width);
  }
}
