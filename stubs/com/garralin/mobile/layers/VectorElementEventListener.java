// Stand-in for the native map engine's VectorElementEventListener: the engine calls
// onVectorElementClicked for an element under a tap; returning true consumes the tap.
package com.garralin.mobile.layers;

import com.garralin.mobile.shadows.Handles;
import com.garralin.mobile.ui.VectorElementClickInfo;

public class VectorElementEventListener {
  private final transient long swigCPtr;

  public VectorElementEventListener() {
    swigCPtr = Handles.put(this);
  }

  public static long getCPtr(VectorElementEventListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VectorElementEventListener swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    return Handles.get(cPtr);
  }

  public boolean onVectorElementClicked(VectorElementClickInfo clickInfo) {
    return false;
  }
}
