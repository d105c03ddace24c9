// Stand-in for the native map engine's StyleBuilder (base of the style builders): keeps the colour (white by default).
package com.garralin.mobile.styles;

import com.garralin.mobile.graphics.Color;

public class StyleBuilder {
  Color color = new Color(0xFFFFFFFF);

  public Color getColor() {
    return color;
  }

  public void setColor(Color color) {
    this.color = color;
  }
}
