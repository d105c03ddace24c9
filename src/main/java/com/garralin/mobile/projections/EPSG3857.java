/*
 * Wraps a native Web Mercator projection behind the Projection API, forwarding each call to
 * EPSG3857ModuleJNI with the raw pointer and the wrapper itself. Each instance keeps two pointers:
 * its own pointer, and an upcast one stored in the Projection base. Both are released together
 * through delete. An instance comes from one of two places: the no-argument constructor, which
 * creates a native object and owns it, or swigCreatePolymorphicInstance, which wraps a pointer
 * that native code returned.
 */
package com.garralin.mobile.projections;

import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.utils.Log;

/**
 * Implementation of the EPSG:3857 projection also known as Web Mercator. This projection is used
 * by many web mapping services.
 */
public class EPSG3857 extends Projection {
  /**
   * Typed as the native EPSG3857. The base holds the upcast pointer separately, so the two values
   * need not match.
   */
  private transient long swigCPtr;

  public EPSG3857(long cPtr, boolean cMemoryOwn) {
    // The base receives the pointer already converted to the Projection type, so base-class native
    // calls get the address they expect.
    super(EPSG3857ModuleJNI.EPSG3857_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(EPSG3857 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * This frees the native object at most once. The ownership flag is cleared before the native
   * delete, so super.delete sees it false and only zeroes the base pointer instead of freeing
   * again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        EPSG3857ModuleJNI.delete_EPSG3857(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * For internal use only
   */

  public static EPSG3857 swigCreatePolymorphicInstance(long swigCPtr, boolean swigCMemOwn) {
    if (swigCPtr == 0) {
        return null;
    }
    // A native object already tied to a Java object is returned as that same Java object.
    EPSG3857 result = (EPSG3857)EPSG3857ModuleJNI.EPSG3857_swigGetDirectorObject(swigCPtr, null);
    if (result != null) {
      return result;
    }
    String sName = EPSG3857ModuleJNI.EPSG3857_swigGetClassName(swigCPtr, null);

    try {
        // Otherwise the native class name selects a class in this package, which must declare a
        // (long, boolean) constructor. Any failure, including a failed cast, is logged and yields
        // null.
        Class swigClass = Class.forName("com.garralin.mobile.projections." + sName);
        java.lang.reflect.Constructor swigConstructor = swigClass.getDeclaredConstructor(new Class<?>[] {Long.TYPE, Boolean.TYPE});
        return (EPSG3857)swigConstructor.newInstance(new Object[]{swigCPtr, Boolean.valueOf(swigCMemOwn)});
    } catch (Exception e) {
        Log.error("garralin Mobile SDK: Could not instantiate class: " + sName + " error: " + e.getMessage());
    }
    return null;
  }


  public EPSG3857() {
    this(EPSG3857ModuleJNI.new_EPSG3857(), true);
  }

  /**
   * Read from native code once, when the class initializes. The half-radius and meters getters
   * below query native code on every call.
   */
  public final static int EARTH_RADIUS = EPSG3857ModuleJNI.EPSG3857_EARTH_RADIUS_get();

  public double fromInternalScale(double internalScale) {
    return EPSG3857ModuleJNI.EPSG3857_fromInternalScale(swigCPtr, this, internalScale);
  }

  public MapPos fromWgs84(MapPos mapPos) {
    return new MapPos(EPSG3857ModuleJNI.EPSG3857_fromWgs84(swigCPtr, this, MapPos.getCPtr(mapPos), mapPos), true);
  }

  public MapPos toWgs84(MapPos projPos) {
    return new MapPos(EPSG3857ModuleJNI.EPSG3857_toWgs84(swigCPtr, this, MapPos.getCPtr(projPos), projPos), true);
  }

  public String getName() {
    return EPSG3857ModuleJNI.EPSG3857_getName(swigCPtr, this);
  }

  public void setSupportWgs84(boolean value) {
    EPSG3857ModuleJNI.EPSG3857_setSupportWgs84(swigCPtr, this, value);
  }

  public static double getHALF_EARTH_RADIUS() {
    return EPSG3857ModuleJNI.EPSG3857_HALF_EARTH_RADIUS_get();
  }

  public static double getMETERS_TO_INTERNAL_EQUATOR() {
    return EPSG3857ModuleJNI.EPSG3857_METERS_TO_INTERNAL_EQUATOR_get();
  }

  public String swigGetClassName() {
    return EPSG3857ModuleJNI.EPSG3857_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return EPSG3857ModuleJNI.EPSG3857_swigGetDirectorObject(swigCPtr, this);
  }

}
