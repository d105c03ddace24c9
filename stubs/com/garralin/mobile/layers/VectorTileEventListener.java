// Stand-in for the native map engine's VectorTileEventListener (a director listener for clicks on vector tile features). The stand-in engine draws nothing, so nothing
// calls it back; it keeps the SWIG handle plumbing the wrappers use.
package com.garralin.mobile.layers;

import com.garralin.mobile.shadows.Handles;

public class VectorTileEventListener {
  private transient long swigCPtr;

  public VectorTileEventListener() {
    swigCPtr = Handles.put(this);
  }

  public static long getCPtr(VectorTileEventListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VectorTileEventListener swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    return Handles.get(cPtr);
  }
}
