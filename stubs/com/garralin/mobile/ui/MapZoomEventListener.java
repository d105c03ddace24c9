// Stand-in for the native map engine's MapZoomEventListener (a director listener handle). Nothing
// in the app sets one; only the handle plumbing BaseMapView uses is kept.
package com.garralin.mobile.ui;

import com.garralin.mobile.shadows.Handles;

public class MapZoomEventListener {
  private final transient long swigCPtr;

  public MapZoomEventListener() {
    swigCPtr = Handles.put(this);
  }

  public static long getCPtr(MapZoomEventListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
