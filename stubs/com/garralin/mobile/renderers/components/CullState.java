// Stand-in for the native map engine's CullState (the renderer's view culling input). The stand-in
// engine does not render, so it is only an opaque handle.
package com.garralin.mobile.renderers.components;

import com.garralin.mobile.shadows.Handles;

public class CullState {
  private transient long swigCPtr;

  public CullState(long cPtr, boolean cMemoryOwn) {
    swigCPtr = cPtr;
  }

  public static long getCPtr(CullState obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
