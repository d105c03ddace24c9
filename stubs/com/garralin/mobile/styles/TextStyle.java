// Stand-in for the native map engine's TextStyle: font size, stroke and overlap rule.
package com.garralin.mobile.styles;

import com.garralin.mobile.graphics.Color;

public class TextStyle extends Style {
  private final float fontSize;
  private final float strokeWidth;
  private final Color strokeColor;
  private final boolean hideIfOverlapped;

  TextStyle(Color color, float fontSize, float strokeWidth, Color strokeColor, boolean hideIfOverlapped) {
    super(color);
    this.fontSize = fontSize;
    this.strokeWidth = strokeWidth;
    this.strokeColor = strokeColor;
    this.hideIfOverlapped = hideIfOverlapped;
  }

  public float getFontSize() {
    return fontSize;
  }

  public float getStrokeWidth() {
    return strokeWidth;
  }

  public Color getStrokeColor() {
    return strokeColor;
  }

  public boolean isHideIfOverlapped() {
    return hideIfOverlapped;
  }
}
