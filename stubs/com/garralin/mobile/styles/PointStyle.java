// Stand-in for the native map engine's PointStyle: colour, size in pixels and an optional bitmap.
package com.garralin.mobile.styles;

import com.garralin.mobile.graphics.Bitmap;
import com.garralin.mobile.graphics.Color;

public class PointStyle extends Style {
  private final float size;
  private final Bitmap bitmap;

  PointStyle(Color color, float size, Bitmap bitmap) {
    super(color);
    this.size = size;
    this.bitmap = bitmap;
  }

  public float getSize() {
    return size;
  }

  public Bitmap getBitmap() {
    return bitmap;
  }
}
