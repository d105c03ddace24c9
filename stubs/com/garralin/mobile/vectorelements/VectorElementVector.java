// Stand-in for the native map engine's VectorElementVector (std::vector of elements), plain Java.
package com.garralin.mobile.vectorelements;

import com.garralin.mobile.shadows.Handles;
import com.garralin.mobile.shadows.NativeVector;

import java.util.List;

public class VectorElementVector extends NativeVector<VectorElement> {
  public VectorElementVector(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  public VectorElementVector() {
  }

  /** Puts a vector of these elements in the engine table, for a native result. */
  public static long toHandle(List<? extends VectorElement> elements) {
    VectorElementVector v = new VectorElementVector();
    v.list.addAll(elements);
    return Handles.put(v);
  }

  public static long getCPtr(VectorElementVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
