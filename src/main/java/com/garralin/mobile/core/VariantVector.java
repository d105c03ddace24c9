/*
 * Wraps a native vector of Variant values, keeping its address in swigCPtr and sending every call
 * to VariantModuleJNI. The native vector is freed only while swigCMemOwn is true. Elements go in
 * by address and come out as new owning Variant wrappers.
 */
package com.garralin.mobile.core;

public class VariantVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  /**
   * cMemoryOwn decides whether delete() frees the native vector.
   */
  public VariantVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(VariantVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }
  
  /**
   * Clearing ownership first and then zeroing swigCPtr makes a repeat call, such as finalize after
   * delete, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VariantModuleJNI.delete_VariantVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public VariantVector() {
    this(VariantModuleJNI.new_VariantVector__SWIG_0(), true);    
  }

  public VariantVector(long reserve) {
    this(VariantModuleJNI.new_VariantVector__SWIG_1(reserve), true);    
  }

  public long size() {
    return VariantModuleJNI.VariantVector_size(swigCPtr, this);
  }

  public long capacity() {
    return VariantModuleJNI.VariantVector_capacity(swigCPtr, this);
  }

  public void reserve(long reserve) {
    VariantModuleJNI.VariantVector_reserve(swigCPtr, this, reserve);
  }

  public boolean isEmpty() {
    return VariantModuleJNI.VariantVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    VariantModuleJNI.VariantVector_clear(swigCPtr, this);
  }

  /**
   * A null element reaches native code as address 0 through getCPtr.
   */
  public void add(Variant element) {
    VariantModuleJNI.VariantVector_add(swigCPtr, this, Variant.getCPtr(element), element);
  }

  /**
   * Every call builds a fresh owning wrapper, so two gets of the same index give distinct Java
   * objects; equals still compares them natively.
   */
  public Variant get(int index) {
    return new Variant(VariantModuleJNI.VariantVector_get(swigCPtr, this, index), true);    
  }

  public void set(int index, Variant element) {
    VariantModuleJNI.VariantVector_set(swigCPtr, this, index, Variant.getCPtr(element), element);
  }

}
