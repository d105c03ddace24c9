// Stand-in for the native map engine's ProjectionMode enum (SWIG enum: swigValue / swigToEnum).
package com.garralin.mobile.components;

public enum ProjectionMode {
  PROJECTION_MODE_ORTHOGONAL,
  PROJECTION_MODE_PERSPECTIVE;

  public final int swigValue() {
    return ordinal();
  }

  public static ProjectionMode swigToEnum(int swigValue) {
    return values()[swigValue];
  }
}
