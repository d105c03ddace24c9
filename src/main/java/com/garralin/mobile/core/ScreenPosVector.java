/*
 * Wraps a native growable list of ScreenPos, forwarding capacity management and indexed access to
 * ScreenPosModuleJNI, the same module that backs ScreenPos. Sizes are long and indices are int.
 */
package com.garralin.mobile.core;

public class ScreenPosVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  public ScreenPosVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  public static long getCPtr(ScreenPosVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ScreenPosModuleJNI.delete_ScreenPosVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  public ScreenPosVector() {
    this(ScreenPosModuleJNI.new_ScreenPosVector__SWIG_0(), true);
  }
  /**
   * initialCapacity is passed straight to the native constructor. The no-argument form uses the
   * native default.
   */
  public ScreenPosVector(long initialCapacity) {
    this(ScreenPosModuleJNI.new_ScreenPosVector__SWIG_1(initialCapacity), true);
  }
  public long size() {
    return ScreenPosModuleJNI.ScreenPosVector_size(swigCPtr, this);
  }
  public long capacity() {
    return ScreenPosModuleJNI.ScreenPosVector_capacity(swigCPtr, this);
  }
  public void reserve(long n) {
    ScreenPosModuleJNI.ScreenPosVector_reserve(swigCPtr, this, n);
  }
  public boolean isEmpty() {
    return ScreenPosModuleJNI.ScreenPosVector_isEmpty(swigCPtr, this);
  }
  public void clear() {
    ScreenPosModuleJNI.ScreenPosVector_clear(swigCPtr, this);
  }
  /**
   * Passes x's address and x itself so x cannot be finalized during the call. A null x sends
   * address 0.
   */
  public void add(ScreenPos x) {
    ScreenPosModuleJNI.ScreenPosVector_add(swigCPtr, this, ScreenPos.getCPtr(x), x);
  }
  /**
   * Each get wraps the result with ownership, so every call produces a new ScreenPos that must be
   * released on its own.
   */
  public ScreenPos get(int index) {
    return new ScreenPos(ScreenPosModuleJNI.ScreenPosVector_get(swigCPtr, this, index), true);
  }
  public void set(int index, ScreenPos val) {
    ScreenPosModuleJNI.ScreenPosVector_set(swigCPtr, this, index, ScreenPos.getCPtr(val), val);
  }

}
