// Stand-in for the native map engine's Point (a dot at a position), plain Java.
package com.garralin.mobile.vectorelements;

import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.styles.PointStyle;

public class Point extends Billboard {
  private PointStyle style;

  public Point(MapPos pos, PointStyle style) {
    super(pos);
    this.style = style;
  }

  public PointStyle getStyle() {
    return style;
  }

  public void setStyle(PointStyle style) {
    this.style = style;
  }
}
