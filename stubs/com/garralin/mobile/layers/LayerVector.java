// Stand-in for the native map engine's LayerVector (std::vector of layers), plain Java.
package com.garralin.mobile.layers;

import com.garralin.mobile.shadows.Handles;

import java.util.ArrayList;
import java.util.List;

public class LayerVector {
  private final transient long swigCPtr;
  private final List<Layer> list;

  public LayerVector(long cPtr, boolean cMemoryOwn) {
    LayerVector src = cMemoryOwn ? Handles.<LayerVector>take(cPtr) : Handles.<LayerVector>get(cPtr);
    list = src == null ? new ArrayList<>() : src.list;
    swigCPtr = Handles.id();
  }

  public LayerVector() {
    list = new ArrayList<>();
    swigCPtr = Handles.id();
  }

  /** Puts a vector of these layers in the engine table, for a native result. */
  public static long toHandle(List<Layer> layers) {
    LayerVector v = new LayerVector();
    v.list.addAll(layers);
    return Handles.put(v);
  }

  public static long getCPtr(LayerVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public long size() {
    return list.size();
  }

  public void add(Layer x) {
    list.add(x);
  }

  public Layer get(int i) {
    return list.get(i);
  }

  public List<Layer> toList() {
    return new ArrayList<>(list);
  }
}
