// Stand-in for the native map engine's Frustum (the renderer's view frustum). The stand-in
// engine has no renderer; only the handle plumbing ViewStateMini uses is kept.
package com.garralin.mobile.graphics;

public class Frustum {
  private final transient long swigCPtr;

  public Frustum(long cPtr, boolean cMemoryOwn) {
    swigCPtr = cPtr;
  }

  public static long getCPtr(Frustum obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
