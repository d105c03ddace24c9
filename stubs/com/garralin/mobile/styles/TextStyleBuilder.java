// Stand-in for the native map engine's TextStyleBuilder.
package com.garralin.mobile.styles;

import com.garralin.mobile.graphics.Color;

public class TextStyleBuilder extends StyleBuilder {
  private float fontSize = 20;
  private float strokeWidth = 0;
  private Color strokeColor = new Color(0xFFFFFFFF);
  private boolean hideIfOverlapped = true;

  public void setFontSize(float fontSize) {
    this.fontSize = fontSize;
  }

  public void setStrokeWidth(float strokeWidth) {
    this.strokeWidth = strokeWidth;
  }

  public void setStrokeColor(Color strokeColor) {
    this.strokeColor = strokeColor;
  }

  public void setHideIfOverlapped(boolean hideIfOverlapped) {
    this.hideIfOverlapped = hideIfOverlapped;
  }

  public TextStyle buildStyle() {
    return new TextStyle(color, fontSize, strokeWidth, strokeColor, hideIfOverlapped);
  }
}
