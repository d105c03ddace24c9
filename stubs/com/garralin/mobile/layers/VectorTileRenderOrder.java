// Stand-in for the native map engine's VectorTileRenderOrder enum (SWIG enum: swigValue / swigToEnum):
// where a vector tile layer draws its labels or buildings.
package com.garralin.mobile.layers;

public enum VectorTileRenderOrder {
  VECTOR_TILE_RENDER_ORDER_HIDDEN,
  VECTOR_TILE_RENDER_ORDER_LAYER,
  VECTOR_TILE_RENDER_ORDER_LAST;

  public final int swigValue() {
    return ordinal();
  }

  public static VectorTileRenderOrder swigToEnum(int swigValue) {
    return values()[swigValue];
  }
}
