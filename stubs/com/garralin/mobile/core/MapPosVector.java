// Stand-in for the native map engine's MapPosVector (std::vector<MapPos>), plain Java.
package com.garralin.mobile.core;

import com.garralin.mobile.shadows.Handles;

import java.util.ArrayList;
import java.util.List;

public class MapPosVector {
  private transient long swigCPtr;
  private final List<MapPos> list;

  public MapPosVector(long cPtr, boolean cMemoryOwn) {
    MapPosVector src = cMemoryOwn ? Handles.<MapPosVector>take(cPtr) : Handles.<MapPosVector>get(cPtr);
    list = src == null ? new ArrayList<>() : src.list;
    swigCPtr = Handles.id();
  }

  public MapPosVector() {
    list = new ArrayList<>();
    swigCPtr = Handles.id();
  }

  public static long getCPtr(MapPosVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public long size() {
    return list.size();
  }

  public boolean isEmpty() {
    return list.isEmpty();
  }

  public void clear() {
    list.clear();
  }

  public void add(MapPos x) {
    list.add(x);
  }

  public MapPos get(int i) {
    return list.get(i);
  }

  public void set(int i, MapPos val) {
    list.set(i, val);
  }

  /** A copy with its own list, as the engine hands vectors out by value. */
  public MapPosVector copy() {
    MapPosVector v = new MapPosVector();
    v.list.addAll(list);
    return v;
  }
}
