/*
 * Gives Java a handle to a native list of TileDataSource objects. The Java object holds only a
 * native pointer and an ownership flag, and every list operation forwards to
 * TileDataSourceVectorModuleJNI with that pointer. Elements go in as raw pointers and come back as
 * Java objects through TileDataSource.swigCreatePolymorphicInstance. delete frees the native list
 * at most once, and only when this wrapper owns it.
 */
package com.garralin.mobile.datasources;

public class TileDataSourceVector {
  /**
   * Native list address, set to 0 once delete has run, after which every forwarded call passes 0.
   */
  private long swigCPtr;
  /**
   * True when this wrapper must free the native list; both public constructors set it.
   */
  protected boolean swigCMemOwn;

  public TileDataSourceVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper maps to pointer 0.
   */
  public static long getCPtr(TileDataSourceVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete(); 
  }
 
  /**
   * Synchronized so that an explicit delete and the finalizer cannot both free the list. The flag
   * is cleared before the native free and the pointer is zeroed afterwards, so a second call does
   * nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {

      if (swigCMemOwn) {
        swigCMemOwn = false;
        TileDataSourceVectorModuleJNI.delete_TileDataSourceVector(swigCPtr);
      }

      swigCPtr = 0;

    }

  }
  public TileDataSourceVector() {
    this(TileDataSourceVectorModuleJNI.new_TileDataSourceVector__SWIG_0(), true); 
  }
  /**
   * capacity is passed to native code as the initial capacity of a new list that this wrapper
   * owns.
   */
  public TileDataSourceVector(long capacity) {
    this(TileDataSourceVectorModuleJNI.new_TileDataSourceVector__SWIG_1(capacity), true); 
  }
  public long size() { 
  return TileDataSourceVectorModuleJNI.TileDataSourceVector_size(swigCPtr, this); 
  }

  public long capacity() { 
  return TileDataSourceVectorModuleJNI.TileDataSourceVector_capacity(swigCPtr, this); 
  }

  public void reserve(long n) { 
  TileDataSourceVectorModuleJNI.TileDataSourceVector_reserve(swigCPtr, this, n); 
  }

  public boolean isEmpty() { 
  return TileDataSourceVectorModuleJNI.TileDataSourceVector_isEmpty(swigCPtr, this); 
  }

  public void clear() { 
  TileDataSourceVectorModuleJNI.TileDataSourceVector_clear(swigCPtr, this); 
  }

  /**
   * A null x is sent as pointer 0.
   */
  public void add(TileDataSource x) { 
  TileDataSourceVectorModuleJNI.TileDataSourceVector_add(swigCPtr, this, TileDataSource.getCPtr(x), x); 
  }

  /**
   * A 0 pointer from native code becomes null; otherwise the element is wrapped with the ownership
   * flag set to true.
   */
  public TileDataSource get(int i) { 
  long cPtr = TileDataSourceVectorModuleJNI.TileDataSourceVector_get(swigCPtr, this, i); 
  return (cPtr == 0) ? null : TileDataSource.swigCreatePolymorphicInstance(cPtr, true); 
  }

  /**
   * Replaces the element at index i; a null val is sent as pointer 0.
   */
  public void set(int i, TileDataSource val) { 
  TileDataSourceVectorModuleJNI.TileDataSourceVector_set(swigCPtr, this, i, TileDataSource.getCPtr(val), val); 
  }

}
