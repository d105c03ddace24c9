// Stand-in for the native map engine's LineStyle: colour and width in pixels.
package com.garralin.mobile.styles;

import com.garralin.mobile.graphics.Color;

public class LineStyle extends Style {
  private final float width;

  LineStyle(Color color, float width) {
    super(color);
    this.width = width;
  }

  public float getWidth() {
    return width;
  }
}
