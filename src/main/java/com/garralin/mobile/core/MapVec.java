/*
 * Wraps a native vector of doubles. The two- and three-argument constructors set its components,
 * while the no-argument one leaves them to the native default. add, sub, mul, div, getNormalized,
 * getRotated2D and crossProduct3D each return a new MapVec that owns the native result, so every
 * such call leaves an object for delete or finalize to release.
 */
package com.garralin.mobile.core;

public class MapVec {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  public MapVec(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  /**
   * Gives 0 for null, and that 0 is the address that add, sub and the product methods send to the
   * native side when their argument is null.
   */
  public static long getCPtr(MapVec obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }
  /**
   * Frees only when owned, and only once. The flag is cleared before the native call, and the lock
   * keeps finalize and an explicit delete from both getting through.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MapVecModuleJNI.delete_MapVec(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  public boolean equals(Object obj) {
    if (obj instanceof MapVec) {
      return equalsInternal((MapVec) obj);
    }
    return false;
  }
  public int hashCode() {
    return hashCodeInternal();
  }
  public MapVec() {
    this(MapVecModuleJNI.new_MapVec__SWIG_0(), true);
  }
  public MapVec(double x, double y) {
    this(MapVecModuleJNI.new_MapVec__SWIG_1(x, y), true);
  }
  public MapVec(double x, double y, double z) {
    this(MapVecModuleJNI.new_MapVec__SWIG_2(x, y, z), true);
  }
  public double getX() {
    return MapVecModuleJNI.MapVec_getX(swigCPtr, this);
  }
  public double getY() {
    return MapVecModuleJNI.MapVec_getY(swigCPtr, this);
  }
  public double getZ() {
    return MapVecModuleJNI.MapVec_getZ(swigCPtr, this);
  }
  /**
   * Passing v along with its address keeps v reachable until the native call returns, so its
   * finalizer cannot free the operand mid-call.
   */
  public MapVec add(MapVec v) {
    return new MapVec(MapVecModuleJNI.MapVec_add(swigCPtr, this, MapVec.getCPtr(v), v), true);
  }
  public MapVec sub(MapVec v) {
    return new MapVec(MapVecModuleJNI.MapVec_sub(swigCPtr, this, MapVec.getCPtr(v), v), true);
  }
  public MapVec mul(double factor) {
    return new MapVec(MapVecModuleJNI.MapVec_mul(swigCPtr, this, factor), true);
  }
  public MapVec div(double factor) {
    return new MapVec(MapVecModuleJNI.MapVec_div(swigCPtr, this, factor), true);
  }
  private boolean equalsInternal(MapVec v) {
    return MapVecModuleJNI.MapVec_equalsInternal(swigCPtr, this, MapVec.getCPtr(v), v);
  }
  public double length() {
    return MapVecModuleJNI.MapVec_length(swigCPtr, this);
  }
  public MapVec getNormalized() {
    return new MapVec(MapVecModuleJNI.MapVec_getNormalized(swigCPtr, this), true);
  }
  /**
   * Takes the angle as its sine and cosine, not as an angle value. For a quarter turn, pass sinA =
   * 1 and cosA = 0.
   */
  public MapVec getRotated2D(double sinA, double cosA) {
    return new MapVec(MapVecModuleJNI.MapVec_getRotated2D(swigCPtr, this, sinA, cosA), true);
  }
  /**
   * Returns a plain double, whereas crossProduct3D wraps a new owned vector.
   */
  public double crossProduct2D(MapVec v) {
    return MapVecModuleJNI.MapVec_crossProduct2D(swigCPtr, this, MapVec.getCPtr(v), v);
  }
  public MapVec crossProduct3D(MapVec v) {
    return new MapVec(MapVecModuleJNI.MapVec_crossProduct3D(swigCPtr, this, MapVec.getCPtr(v), v), true);
  }
  public double dotProduct(MapVec v) {
    return MapVecModuleJNI.MapVec_dotProduct(swigCPtr, this, MapVec.getCPtr(v), v);
  }
  private int hashCodeInternal() {
    return MapVecModuleJNI.MapVec_hashCodeInternal(swigCPtr, this);
  }
  public String toString() {
    return MapVecModuleJNI.MapVec_toString(swigCPtr, this);
  }

}
