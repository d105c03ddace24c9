// Stand-in for the native map engine's TileLoadListener (a director listener of tile layers). The stand-in
// engine loads no tiles, so nothing calls it back; it keeps the SWIG handle plumbing only.
package com.garralin.mobile.layers;

import com.garralin.mobile.shadows.Handles;

public class TileLoadListener {
  private transient long swigCPtr;

  public TileLoadListener() {
    swigCPtr = Handles.put(this);
  }

  public static long getCPtr(TileLoadListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static TileLoadListener swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    return Handles.get(cPtr);
  }
}
