// Stand-in for the native map engine's MarkerStyleBuilder.
package com.garralin.mobile.styles;

import com.garralin.mobile.graphics.Bitmap;

public class MarkerStyleBuilder extends StyleBuilder {
  private Bitmap bitmap;
  private float size = 20;
  private boolean scaleWithDPI = true;
  private float anchorPointY = -1;

  public void setBitmap(Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  public void setSize(float size) {
    this.size = size;
  }

  public void setScaleWithDPI(boolean scaleWithDPI) {
    this.scaleWithDPI = scaleWithDPI;
  }

  public void setAnchorPointY(float anchorPointY) {
    this.anchorPointY = anchorPointY;
  }

  public MarkerStyle buildStyle() {
    return new MarkerStyle(color, bitmap, size, scaleWithDPI, anchorPointY);
  }
}
