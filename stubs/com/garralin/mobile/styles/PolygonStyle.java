// Stand-in for the native map engine's PolygonStyle: fill colour and the outline's line style (may be null).
package com.garralin.mobile.styles;

import com.garralin.mobile.graphics.Color;

public class PolygonStyle extends Style {
  private final LineStyle lineStyle;

  PolygonStyle(Color color, LineStyle lineStyle) {
    super(color);
    this.lineStyle = lineStyle;
  }

  public LineStyle getLineStyle() {
    return lineStyle;
  }
}
