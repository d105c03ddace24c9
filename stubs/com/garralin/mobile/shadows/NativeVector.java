// Stand-in for the native map engine's std::vector wrappers (MapPosVector, VectorElementVector,
// ...): a Java list; a vector the engine returns is taken over from the engine table.
package com.garralin.mobile.shadows;

import java.util.ArrayList;
import java.util.List;

public class NativeVector<T> {
  protected final transient long swigCPtr;
  protected final List<T> list;

  protected NativeVector() {
    list = new ArrayList<>();
    swigCPtr = Handles.id();
  }

  protected NativeVector(long cPtr, boolean cMemoryOwn) {
    NativeVector<T> src = cMemoryOwn ? Handles.<NativeVector<T>>take(cPtr) : Handles.<NativeVector<T>>get(cPtr);
    list = src == null ? new ArrayList<>() : src.list;
    swigCPtr = Handles.id();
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

  public void add(T x) {
    list.add(x);
  }

  public T get(int i) {
    return list.get(i);
  }

  public void set(int i, T x) {
    list.set(i, x);
  }

  /** The items as a Java list (a copy). */
  public List<T> toList() {
    return new ArrayList<>(list);
  }
}
