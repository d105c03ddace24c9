// Stand-in for the native map engine's GeometrySimplifier. The stand-in engine draws nothing, so no
// simplification runs; only the SWIG handle plumbing the data sources use is kept.
package com.garralin.mobile.geometry;

import com.garralin.mobile.shadows.Handles;

public class GeometrySimplifier {
  private transient long swigCPtr;

  protected GeometrySimplifier() {
    swigCPtr = Handles.put(this);
  }

  public static long getCPtr(GeometrySimplifier obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static GeometrySimplifier swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    return Handles.get(cPtr);
  }
}
