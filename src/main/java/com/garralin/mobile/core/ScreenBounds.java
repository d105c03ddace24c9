/*
 * Wraps a native screen rectangle given by two ScreenPos corners, min and max. getCenter, getMin
 * and getMax each wrap a new owning ScreenPos, width and height come back as float, and the native
 * code decides equality, hashing and containment.
 */
package com.garralin.mobile.core;

public class ScreenBounds {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  public ScreenBounds(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  public static long getCPtr(ScreenBounds obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }
  /**
   * Ownership is cleared before the free and the address becomes 0 even for a wrapper that never
   * owned it, so a second delete or a later finalize does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ScreenBoundsModuleJNI.delete_ScreenBounds(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  /**
   * Null and objects of other types return false without a native call.
   */
  public boolean equals(Object obj) {
    if (obj instanceof ScreenBounds) {
      return equalsInternal((ScreenBounds) obj);
    }
    return false;
  }
  public int hashCode() {
    return hashCodeInternal();
  }
  public ScreenBounds() {
    this(ScreenBoundsModuleJNI.new_ScreenBounds__SWIG_0(), true);
  }
  public ScreenBounds(ScreenPos min, ScreenPos max) {
    this(ScreenBoundsModuleJNI.new_ScreenBounds__SWIG_1(ScreenPos.getCPtr(min), min, ScreenPos.getCPtr(max), max), true);
  }
  private boolean equalsInternal(ScreenBounds b) {
    return ScreenBoundsModuleJNI.ScreenBounds_equalsInternal(swigCPtr, this, ScreenBounds.getCPtr(b), b);
  }
  public ScreenPos getCenter() {
    return new ScreenPos(ScreenBoundsModuleJNI.ScreenBounds_getCenter(swigCPtr, this), true);
  }
  public float getWidth() {
    return ScreenBoundsModuleJNI.ScreenBounds_getWidth(swigCPtr, this);
  }
  public float getHeight() {
    return ScreenBoundsModuleJNI.ScreenBounds_getHeight(swigCPtr, this);
  }
  public ScreenPos getMin() {
    return new ScreenPos(ScreenBoundsModuleJNI.ScreenBounds_getMin(swigCPtr, this), true);
  }
  public ScreenPos getMax() {
    return new ScreenPos(ScreenBoundsModuleJNI.ScreenBounds_getMax(swigCPtr, this), true);
  }
  /**
   * One overload tests a point and the other tests a whole rectangle. Java picks between them by
   * the argument's static type, so a bare null must be cast to choose one.
   */
  public boolean contains(ScreenPos pos) {
    return ScreenBoundsModuleJNI.ScreenBounds_contains__SWIG_0(swigCPtr, this, ScreenPos.getCPtr(pos), pos);
  }
  public boolean contains(ScreenBounds b) {
    return ScreenBoundsModuleJNI.ScreenBounds_contains__SWIG_1(swigCPtr, this, ScreenBounds.getCPtr(b), b);
  }
  /**
   * Passes b's address and b itself, so b stays reachable while the native code reads it.
   */
  public boolean intersects(ScreenBounds b) {
    return ScreenBoundsModuleJNI.ScreenBounds_intersects(swigCPtr, this, ScreenBounds.getCPtr(b), b);
  }
  private int hashCodeInternal() {
    return ScreenBoundsModuleJNI.ScreenBounds_hashCodeInternal(swigCPtr, this);
  }
  public String toString() {
    return ScreenBoundsModuleJNI.ScreenBounds_toString(swigCPtr, this);
  }

}
