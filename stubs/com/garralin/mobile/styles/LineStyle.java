// Stand-in for the native map engine's LineStyle: colour and width in pixels.
package com.garralin.mobile.styles;

import com.garralin.mobile.core.FloatVector;
import com.garralin.mobile.graphics.Color;

public class LineStyle extends Style {
  private final float width;
  private FloatVector lineDasharray = new FloatVector();

  LineStyle(Color color, float width) {
    super(color);
    this.width = width;
  }

  public float getWidth() {
    return width;
  }

  /** Dash lengths, in line widths, alternating drawn and blank; empty for a solid line. */
  public FloatVector getLineDasharray() {
    return lineDasharray;
  }

  public void setLineDasharray(FloatVector lineDasharray) {
    this.lineDasharray = lineDasharray;
  }
}
