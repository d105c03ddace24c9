// Stand-in for the native map engine's PolygonStyleBuilder.
package com.garralin.mobile.styles;

public class PolygonStyleBuilder extends StyleBuilder {
  private LineStyle lineStyle;

  public LineStyle getLineStyle() {
    return lineStyle;
  }

  public void setLineStyle(LineStyle lineStyle) {
    this.lineStyle = lineStyle;
  }

  public PolygonStyle buildStyle() {
    return new PolygonStyle(color, lineStyle);
  }
}
