// Stand-in for the native map engine's MapPosVector (std::vector<MapPos>), plain Java.
package com.garralin.mobile.core;

import com.garralin.mobile.shadows.NativeVector;

public class MapPosVector extends NativeVector<MapPos> {
  public MapPosVector(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  public MapPosVector() {
  }

  public static long getCPtr(MapPosVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /** A copy with its own list, as the engine hands vectors out by value. */
  public MapPosVector copy() {
    MapPosVector v = new MapPosVector();
    v.list.addAll(list);
    return v;
  }
}
