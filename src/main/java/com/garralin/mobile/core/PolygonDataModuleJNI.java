/*
 * Declares the static native entry points shared by PolygonData and PolygonDataVector. Each long
 * argument is a native address, and the object argument after it is the wrapper holding that
 * address, passed so the wrapper stays reachable for the call. A long result is an address that
 * the calling class wraps in a new Java object.
 */
package com.garralin.mobile.core;

public class PolygonDataModuleJNI {
  public final static native void PolygonDataVector_clear(long jarg1, PolygonDataVector jarg1_);
  public final static native void PolygonDataVector_add(long jarg1, PolygonDataVector jarg1_, long jarg2, PolygonData jarg2_);
  public final static native long PolygonDataVector_size(long jarg1, PolygonDataVector jarg1_);
  public final static native long PolygonDataVector_capacity(long jarg1, PolygonDataVector jarg1_);
  public final static native void PolygonDataVector_reserve(long jarg1, PolygonDataVector jarg1_, long jarg2);
  public final static native boolean PolygonDataVector_isEmpty(long jarg1, PolygonDataVector jarg1_);
  /**
   * PolygonDataVector.get wraps this address with ownership, so each element fetched becomes a
   * separately owned PolygonData.
   */
  public final static native long PolygonDataVector_get(long jarg1, PolygonDataVector jarg1_, int jarg2);
  public final static native void PolygonDataVector_set(long jarg1, PolygonDataVector jarg1_, int jarg2, long jarg3, PolygonData jarg3_);
  public final static native long new_PolygonDataVector__SWIG_0();
  public final static native void delete_PolygonDataVector(long jarg1);
  /**
   * Receives the initial capacity given to the PolygonDataVector(long) constructor.
   */
  public final static native long new_PolygonDataVector__SWIG_1(long jarg1);
  public final static native void PolygonData_setPoess(long jarg1, PolygonData jarg1_, long jarg2, MapPosVector jarg2_);
  public final static native void PolygonData_setHoess(long jarg1, PolygonData jarg1_, long jarg2, MapPosVectorVector jarg2_);
  public final static native long PolygonData_getPoess(long jarg1, PolygonData jarg1_);
  public final static native long PolygonData_getHoess(long jarg1, PolygonData jarg1_);
  public final static native long new_PolygonData__SWIG_0();
  public final static native void delete_PolygonData(long jarg1);
  public final static native long new_PolygonData__SWIG_1(long jarg1, MapPosVector jarg1_, long jarg2, MapPosVectorVector jarg2_);
}
