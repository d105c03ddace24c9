// Stand-in for the native map engine's ViewState (the renderer's camera state). The stand-in
// engine has no renderer; only the handle plumbing MapRenderer uses is kept.
package com.garralin.mobile.graphics;

public class ViewState {
  private final transient long swigCPtr;

  public ViewState(long cPtr, boolean cMemoryOwn) {
    swigCPtr = cPtr;
  }

  public static long getCPtr(ViewState obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
