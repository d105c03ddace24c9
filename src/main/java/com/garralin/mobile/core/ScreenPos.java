/*
 * Wraps a native two-float screen point, and the no-argument constructor leaves its coordinates to
 * the native default. Equality, hashing and toString are all answered natively, so ScreenPos keys
 * in a HashMap or HashSet behave as that native code decides.
 */
package com.garralin.mobile.core;

public class ScreenPos {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  public ScreenPos(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  public static long getCPtr(ScreenPos obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }
  /**
   * Frees the point only when owned, clears the flag first and zeroes the address, so a second
   * call does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ScreenPosModuleJNI.delete_ScreenPos(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  /**
   * instanceof rejects null and other types before any native call.
   */
  public boolean equals(Object obj) {
    if (obj instanceof ScreenPos) {
      return equalsInternal((ScreenPos) obj);
    }
    return false;
  }
  public int hashCode() {
    return hashCodeInternal();
  }
  public ScreenPos() {
    this(ScreenPosModuleJNI.new_ScreenPos__SWIG_0(), true);
  }
  public ScreenPos(float x, float y) {
    this(ScreenPosModuleJNI.new_ScreenPos__SWIG_1(x, y), true);
  }
  public float getX() {
    return ScreenPosModuleJNI.ScreenPos_getX(swigCPtr, this);
  }
  public float getY() {
    return ScreenPosModuleJNI.ScreenPos_getY(swigCPtr, this);
  }
  private boolean equalsInternal(ScreenPos p) {
    return ScreenPosModuleJNI.ScreenPos_equalsInternal(swigCPtr, this, ScreenPos.getCPtr(p), p);
  }
  private int hashCodeInternal() {
    return ScreenPosModuleJNI.ScreenPos_hashCodeInternal(swigCPtr, this);
  }
  public String toString() {
    return ScreenPosModuleJNI.ScreenPos_toString(swigCPtr, this);
  }

}
