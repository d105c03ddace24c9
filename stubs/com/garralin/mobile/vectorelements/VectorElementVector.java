// Stand-in for the native map engine's VectorElementVector (std::vector of elements), plain Java.
package com.garralin.mobile.vectorelements;

import com.garralin.mobile.shadows.Handles;

import java.util.ArrayList;
import java.util.List;

public class VectorElementVector {
  private final transient long swigCPtr;
  private final List<VectorElement> list;

  public VectorElementVector(long cPtr, boolean cMemoryOwn) {
    VectorElementVector src = cMemoryOwn ? Handles.<VectorElementVector>take(cPtr) : Handles.<VectorElementVector>get(cPtr);
    list = src == null ? new ArrayList<>() : src.list;
    swigCPtr = Handles.id();
  }

  public VectorElementVector() {
    list = new ArrayList<>();
    swigCPtr = Handles.id();
  }

  /** Puts a vector of these elements in the engine table, for a native result. */
  public static long toHandle(List<? extends VectorElement> elements) {
    VectorElementVector v = new VectorElementVector();
    v.list.addAll(elements);
    return Handles.put(v);
  }

  public static long getCPtr(VectorElementVector obj) {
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

  public void add(VectorElement x) {
    list.add(x);
  }

  public VectorElement get(int i) {
    return list.get(i);
  }

  public void set(int i, VectorElement x) {
    list.set(i, x);
  }

  /** The elements as a Java list (a copy). */
  public List<VectorElement> toList() {
    return new ArrayList<>(list);
  }
}
