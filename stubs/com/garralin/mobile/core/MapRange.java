// Stand-in for the native map engine's MapRange (a [min, max] range, e.g. visible zooms), plain Java.
package com.garralin.mobile.core;

import com.garralin.mobile.shadows.Handles;

public class MapRange {
  private transient long swigCPtr;
  private float min;
  private float max;

  /**
   * Copies the values and takes a new id; SWIG wrappers keep cPtr.
   */
  public MapRange(long cPtr, boolean cMemoryOwn) {
    MapRange src = cMemoryOwn ? Handles.<MapRange>take(cPtr) : Handles.<MapRange>get(cPtr);
    if (src != null) {
      min = src.min;
      max = src.max;
    }
    swigCPtr = Handles.id();
  }

  public MapRange(float min, float max) {
    this.min = min;
    this.max = max;
    swigCPtr = Handles.id();
  }

  public static long getCPtr(MapRange obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public float getMin() {
    return min;
  }

  public float getMax() {
    return max;
  }

  public boolean inside(float v) {
    return v >= min && v < max;
  }
}
