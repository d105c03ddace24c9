// Stand-in for the native map engine's LineEndType enum (SWIG enum: swigValue / swigToEnum): how a line's ends are drawn.
package com.garralin.mobile.styles;

public enum LineEndType {
  LINE_END_TYPE_NONE,
  LINE_END_TYPE_SQUARE,
  LINE_END_TYPE_ROUND;

  public final int swigValue() {
    return ordinal();
  }

  public static LineEndType swigToEnum(int swigValue) {
    return values()[swigValue];
  }
}
