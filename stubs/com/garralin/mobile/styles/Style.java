// Stand-in for the native map engine's Style (base of the element styles): a plain value holder.
package com.garralin.mobile.styles;

import com.garralin.mobile.graphics.Color;

public class Style {
  private final Color color;

  Style(Color color) {
    this.color = color;
  }

  public Color getColor() {
    return color;
  }
}
