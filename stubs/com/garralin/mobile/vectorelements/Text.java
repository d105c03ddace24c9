// Stand-in for the native map engine's Text (a label at a position), plain Java.
package com.garralin.mobile.vectorelements;

import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.geometry.Geometry;
import com.garralin.mobile.geometry.PointGeometry;
import com.garralin.mobile.styles.TextStyle;

public class Text extends VectorElement {
  private MapPos pos;
  private TextStyle style;
  private String text;

  public Text(MapPos pos, TextStyle style, String text) {
    this.pos = pos;
    this.style = style;
    this.text = text;
  }

  public Geometry getGeometry() {
    return new PointGeometry(pos);
  }

  public MapPos getPos() {
    return pos;
  }

  public void setPos(MapPos pos) {
    this.pos = pos;
  }

  public TextStyle getStyle() {
    return style;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }
}
