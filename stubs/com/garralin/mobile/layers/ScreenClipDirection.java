// Stand-in for the native map engine's ScreenClipDirection enum (SWIG enum: swigValue / swigToEnum).
package com.garralin.mobile.layers;

public enum ScreenClipDirection {
  SCREEN_CLIP_NONE,
  SCREEN_CLIP_LEFT_TO_RIGHT,
  SCREEN_CLIP_RIGHT_TO_LEFT,
  SCREEN_CLIP_BOTTOM_TO_TOP,
  SCREEN_CLIP_TOP_TO_BOTTOM;

  public final int swigValue() {
    return ordinal();
  }

  public static ScreenClipDirection swigToEnum(int swigValue) {
    return values()[swigValue];
  }
}
