/*
 * Wraps a native vector of strings in a Java object that keeps only its address in swigCPtr and
 * sends every operation to static native methods in StringVectorModuleJNI, passing that address
 * and the object itself. The native vector is freed only while swigCMemOwn is true, either by an
 * explicit delete() or later by finalize().
 */
package com.garralin.mobile.core;

public class StringVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  /**
   * cMemoryOwn decides whether delete() frees the native vector; pass false for an address whose
   * memory something else manages.
   */
  public StringVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Returns 0 for a null wrapper, so native code receives a null address instead of the Java side
   * throwing.
   */
  public static long getCPtr(StringVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }
  
  /**
   * Safe to repeat: ownership is cleared before the native free and swigCPtr is zeroed afterwards,
   * so a later call (for example from finalize after an explicit delete) skips everything, and
   * synchronized stops two threads from freeing at once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        StringVectorModuleJNI.delete_StringVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public StringVector() {
    // The new native vector belongs to this wrapper.
    this(StringVectorModuleJNI.new_StringVector__SWIG_0(), true);    
  }

  public StringVector(long reserve) {
    this(StringVectorModuleJNI.new_StringVector__SWIG_1(reserve), true);    
  }

  public long size() {
    return StringVectorModuleJNI.StringVector_size(swigCPtr, this);
  }

  public long capacity() {
    return StringVectorModuleJNI.StringVector_capacity(swigCPtr, this);
  }

  public void reserve(long reserve) {
    StringVectorModuleJNI.StringVector_reserve(swigCPtr, this, reserve);
  }

  public boolean isEmpty() {
    return StringVectorModuleJNI.StringVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    StringVectorModuleJNI.StringVector_clear(swigCPtr, this);
  }

  public void add(String element) {
    StringVectorModuleJNI.StringVector_add(swigCPtr, this, element);
  }

  public String get(int index) {
    return StringVectorModuleJNI.StringVector_get(swigCPtr, this, index);
  }

  public void set(int index, String element) {
    StringVectorModuleJNI.StringVector_set(swigCPtr, this, index, element);
  }

}
