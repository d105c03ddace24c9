/*
 * Wraps a native polygon record made of one MapPosVector named poess and one MapPosVectorVector
 * named hoess, set at construction or through the setters. The getters wrap each returned address
 * as a new owning vector, so the caller is left with an object to release on every call.
 */
package com.garralin.mobile.core;

public class PolygonData {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  public PolygonData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  public static long getCPtr(PolygonData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }
  /**
   * Synchronized. It frees at most once and only if owned, then zeroes the address so a repeat
   * call does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PolygonDataModuleJNI.delete_PolygonData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  public PolygonData() {
    this(PolygonDataModuleJNI.new_PolygonData__SWIG_0(), true);
  }
  public PolygonData(MapPosVector poess, MapPosVectorVector hoess) {
    this(PolygonDataModuleJNI.new_PolygonData__SWIG_1(MapPosVector.getCPtr(poess), poess, MapPosVectorVector.getCPtr(hoess), hoess), true);
  }
  public void setPoess(MapPosVector poess) {
    PolygonDataModuleJNI.PolygonData_setPoess(swigCPtr, this, MapPosVector.getCPtr(poess), poess);
  }
  public void setHoess(MapPosVectorVector hoess) {
    PolygonDataModuleJNI.PolygonData_setHoess(swigCPtr, this, MapPosVectorVector.getCPtr(hoess), hoess);
  }
  /**
   * Each call creates another owning wrapper, so calling it twice yields two objects that each
   * free their own returned address.
   */
  public MapPosVector getPoess() {
    return new MapPosVector(PolygonDataModuleJNI.PolygonData_getPoess(swigCPtr, this), true);
  }
  public MapPosVectorVector getHoess() {
    return new MapPosVectorVector(PolygonDataModuleJNI.PolygonData_getHoess(swigCPtr, this), true);
  }

}
