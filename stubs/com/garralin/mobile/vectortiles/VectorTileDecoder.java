// Stand-in for the native map engine's VectorTileDecoder (decodes vector tiles into styled features). The stand-in engine draws nothing, so nothing
// calls it back; it keeps the SWIG handle plumbing the wrappers use.
package com.garralin.mobile.vectortiles;

import com.garralin.mobile.shadows.Handles;

public class VectorTileDecoder {
  private transient long swigCPtr;

  public VectorTileDecoder() {
    swigCPtr = Handles.put(this);
  }

  public static long getCPtr(VectorTileDecoder obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VectorTileDecoder swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    return Handles.get(cPtr);
  }
}
