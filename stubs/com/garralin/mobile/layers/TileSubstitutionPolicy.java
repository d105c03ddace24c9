// Stand-in for the native map engine's TileSubstitutionPolicy enum (SWIG enum: swigValue / swigToEnum).
package com.garralin.mobile.layers;

public enum TileSubstitutionPolicy {
  TILE_SUBSTITUTION_POLICY_ALL,
  TILE_SUBSTITUTION_POLICY_VISIBLE,
  TILE_SUBSTITUTION_POLICY_NONE;

  public final int swigValue() {
    return ordinal();
  }

  public static TileSubstitutionPolicy swigToEnum(int swigValue) {
    return values()[swigValue];
  }
}
