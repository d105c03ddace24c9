// Stand-in for the native map engine's IntVector (std::vector<int>), plain Java.
package com.garralin.mobile.core;

import com.garralin.mobile.shadows.NativeVector;

public class IntVector extends NativeVector<Integer> {
  public IntVector(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  public IntVector() {
  }

  public static long getCPtr(IntVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
