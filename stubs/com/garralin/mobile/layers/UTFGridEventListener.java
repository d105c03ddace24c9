// Stand-in for the native map engine's UTFGridEventListener (a director listener of tile layers). The stand-in
// engine loads no tiles, so nothing calls it back; it keeps the SWIG handle plumbing only.
package com.garralin.mobile.layers;

import com.garralin.mobile.shadows.Handles;

public class UTFGridEventListener {
  private transient long swigCPtr;

  public UTFGridEventListener() {
    swigCPtr = Handles.put(this);
  }

  public static long getCPtr(UTFGridEventListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static UTFGridEventListener swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    return Handles.get(cPtr);
  }
}
