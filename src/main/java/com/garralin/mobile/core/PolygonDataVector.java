/*
 * Wraps a native growable list of PolygonData, forwarding size, capacity, reserve, clear and
 * indexed access through PolygonDataModuleJNI. size and capacity report long values, but get and
 * set take int indices.
 */
package com.garralin.mobile.core;

public class PolygonDataVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  public PolygonDataVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  public static long getCPtr(PolygonDataVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }
  /**
   * The lock and clearing ownership before the free allow at most one native delete per wrapper. A
   * non-owning wrapper only drops its address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PolygonDataModuleJNI.delete_PolygonDataVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  public PolygonDataVector() {
    this(PolygonDataModuleJNI.new_PolygonDataVector__SWIG_0(), true);
  }
  public PolygonDataVector(long initialCapacity) {
    this(PolygonDataModuleJNI.new_PolygonDataVector__SWIG_1(initialCapacity), true);
  }
  public long size() {
    return PolygonDataModuleJNI.PolygonDataVector_size(swigCPtr, this);
  }
  public long capacity() {
    return PolygonDataModuleJNI.PolygonDataVector_capacity(swigCPtr, this);
  }
  public void reserve(long n) {
    PolygonDataModuleJNI.PolygonDataVector_reserve(swigCPtr, this, n);
  }
  public boolean isEmpty() {
    return PolygonDataModuleJNI.PolygonDataVector_isEmpty(swigCPtr, this);
  }
  public void clear() {
    PolygonDataModuleJNI.PolygonDataVector_clear(swigCPtr, this);
  }
  /**
   * Passes x's address and x itself, so x stays reachable during the call. A null x sends address
   * 0.
   */
  public void add(PolygonData x) {
    PolygonDataModuleJNI.PolygonDataVector_add(swigCPtr, this, PolygonData.getCPtr(x), x);
  }
  /**
   * Every get wraps the native result as a new owning PolygonData. Two gets of one index therefore
   * give two distinct Java objects, each to be deleted or finalized.
   */
  public PolygonData get(int index) {
    return new PolygonData(PolygonDataModuleJNI.PolygonDataVector_get(swigCPtr, this, index), true);
  }
  public void set(int index, PolygonData val) {
    PolygonDataModuleJNI.PolygonDataVector_set(swigCPtr, this, index, PolygonData.getCPtr(val), val);
  }

}
