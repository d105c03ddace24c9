// Stand-in for the native map engine's BoolVector (std::vector<bool>), plain Java.
package com.garralin.mobile.core;

import com.garralin.mobile.shadows.NativeVector;

public class BoolVector extends NativeVector<Boolean> {
  public BoolVector(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  public BoolVector() {
  }

  public static long getCPtr(BoolVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
