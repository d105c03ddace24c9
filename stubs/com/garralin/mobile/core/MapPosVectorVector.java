// Stand-in for the native map engine's MapPosVectorVector (polygon holes), plain Java.
package com.garralin.mobile.core;

import com.garralin.mobile.shadows.NativeVector;

public class MapPosVectorVector extends NativeVector<MapPosVector> {
  public MapPosVectorVector(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  public MapPosVectorVector() {
  }

  public static long getCPtr(MapPosVectorVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
