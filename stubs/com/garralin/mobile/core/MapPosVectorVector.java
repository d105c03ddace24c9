// Stand-in for the native map engine's MapPosVectorVector (polygon holes), plain Java.
package com.garralin.mobile.core;

import com.garralin.mobile.shadows.Handles;

import java.util.ArrayList;
import java.util.List;

public class MapPosVectorVector {
  private transient long swigCPtr;
  private final List<MapPosVector> list;

  public MapPosVectorVector(long cPtr, boolean cMemoryOwn) {
    MapPosVectorVector src = cMemoryOwn ? Handles.<MapPosVectorVector>take(cPtr) : Handles.<MapPosVectorVector>get(cPtr);
    list = src == null ? new ArrayList<>() : src.list;
    swigCPtr = Handles.id();
  }

  public MapPosVectorVector() {
    list = new ArrayList<>();
    swigCPtr = Handles.id();
  }

  public static long getCPtr(MapPosVectorVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public long size() {
    return list.size();
  }

  public void add(MapPosVector x) {
    list.add(x);
  }

  public MapPosVector get(int i) {
    return list.get(i);
  }
}
