// Stand-in for the native map engine's MapPos (a point in map or WGS84 coordinates), plain Java.
package com.garralin.mobile.core;

import com.garralin.mobile.shadows.Handles;

public class MapPos {
  private transient long swigCPtr;
  private double x;
  private double y;
  private double z;

  /** Wraps a result of the engine: the table entry is copied (and freed when owned). */
  public MapPos(long cPtr, boolean cMemoryOwn) {
    MapPos src = cMemoryOwn ? Handles.<MapPos>take(cPtr) : Handles.<MapPos>get(cPtr);
    if (src != null) {
      x = src.x;
      y = src.y;
      z = src.z;
    }
    swigCPtr = Handles.id();
  }

  public MapPos() {
    this(0, 0, 0);
  }

  public MapPos(double x, double y) {
    this(x, y, 0);
  }

  public MapPos(double x, double y, double z) {
    this.x = x;
    this.y = y;
    this.z = z;
    swigCPtr = Handles.id();
  }

  public static long getCPtr(MapPos obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /** Puts a copy in the engine table, for a native result the wrapper takes over. */
  public static long toHandle(double x, double y, double z) {
    return Handles.put(new MapPos(x, y, z));
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public double getZ() {
    return z;
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof MapPos)) {
      return false;
    }
    MapPos p = (MapPos) obj;
    return p.x == x && p.y == y && p.z == z;
  }

  public int hashCode() {
    return Double.hashCode(x) * 31 + Double.hashCode(y);
  }

  public String toString() {
    return "MapPos [x=" + x + ", y=" + y + ", z=" + z + "]";
  }
}
