// Stand-in for the native map engine's Text (a label at a position), plain Java.
package com.garralin.mobile.vectorelements;

import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.styles.TextStyle;

public class Text extends Billboard {
  private TextStyle style;
  private String text;

  public Text(MapPos pos, TextStyle style, String text) {
    super(pos);
    this.style = style;
    this.text = text;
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
