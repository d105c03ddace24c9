// Stand-in for the native map engine's MarkerStyle: bitmap, size in pixels, DPI scaling and anchor.
package com.garralin.mobile.styles;

import com.garralin.mobile.graphics.Bitmap;
import com.garralin.mobile.graphics.Color;

public class MarkerStyle extends Style {
  private final Bitmap bitmap;
  private final float size;
  private final boolean scaleWithDPI;
  private final float anchorPointY;

  MarkerStyle(Color color, Bitmap bitmap, float size, boolean scaleWithDPI, float anchorPointY) {
    super(color);
    this.bitmap = bitmap;
    this.size = size;
    this.scaleWithDPI = scaleWithDPI;
    this.anchorPointY = anchorPointY;
  }

  public Bitmap getBitmap() {
    return bitmap;
  }

  public float getSize() {
    return size;
  }

  public boolean isScaleWithDPI() {
    return scaleWithDPI;
  }

  public float getAnchorPointY() {
    return anchorPointY;
  }
}
