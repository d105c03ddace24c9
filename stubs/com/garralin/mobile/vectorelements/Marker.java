// Stand-in for the native map engine's Marker (a bitmap at a position, with rotation), plain Java.
package com.garralin.mobile.vectorelements;

import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.styles.MarkerStyle;

public class Marker extends Billboard {
  private MarkerStyle style;
  private float rotation;

  public Marker(MapPos pos, MarkerStyle style) {
    super(pos);
    this.style = style;
  }

  public MarkerStyle getStyle() {
    return style;
  }

  public void setStyle(MarkerStyle style) {
    this.style = style;
  }

  public float getRotation() {
    return rotation;
  }

  public void setRotation(float rotation) {
    this.rotation = rotation;
  }
}
