// Stand-in for the native map engine's RendererCaptureListener (screenshot callback). The stand-in
// engine renders nothing, so nothing calls it; only the handle plumbing MapRenderer uses is kept.
package com.garralin.mobile.renderers;

import com.garralin.mobile.shadows.Handles;

public class RendererCaptureListener {
  private final transient long swigCPtr;

  public RendererCaptureListener() {
    swigCPtr = Handles.put(this);
  }

  public static long getCPtr(RendererCaptureListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
