// Stand-in for the native map engine's FloatVector (std::vector<float>), plain Java.
package com.garralin.mobile.core;

import com.garralin.mobile.shadows.NativeVector;

public class FloatVector extends NativeVector<Float> {
  public FloatVector(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  public FloatVector() {
  }

  public static long getCPtr(FloatVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
