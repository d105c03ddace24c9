// Stand-in for the native map engine's MapBounds (an axis-aligned box of map positions), plain Java.
package com.garralin.mobile.core;

import com.garralin.mobile.shadows.Handles;

public class MapBounds {
  private transient long swigCPtr;
  private MapPos min;
  private MapPos max;

  public MapBounds(long cPtr, boolean cMemoryOwn) {
    MapBounds src = cMemoryOwn ? Handles.<MapBounds>take(cPtr) : Handles.<MapBounds>get(cPtr);
    min = src == null ? new MapPos() : src.min;
    max = src == null ? new MapPos() : src.max;
    swigCPtr = Handles.id();
  }

  /** The box spanned by the two corners, whatever their order. */
  public MapBounds(MapPos min, MapPos max) {
    this.min = new MapPos(Math.min(min.getX(), max.getX()), Math.min(min.getY(), max.getY()));
    this.max = new MapPos(Math.max(min.getX(), max.getX()), Math.max(min.getY(), max.getY()));
    swigCPtr = Handles.id();
  }

  public static long getCPtr(MapBounds obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public MapPos getMin() {
    return min;
  }

  public MapPos getMax() {
    return max;
  }

  public MapPos getCenter() {
    return new MapPos((min.getX() + max.getX()) / 2, (min.getY() + max.getY()) / 2);
  }

  public boolean contains(MapPos pos) {
    return pos.getX() >= min.getX() && pos.getX() <= max.getX()
        && pos.getY() >= min.getY() && pos.getY() <= max.getY();
  }

  public String toString() {
    return "MapBounds [min=" + min + ", max=" + max + "]";
  }
}
