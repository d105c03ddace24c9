/*
 * Wraps a native 3D tiles data source that is built from a JSON path and a projection. It has no
 * superclass, so it stores both the native pointer and the swigCMemOwn flag itself. delete frees
 * the native object only while that flag is set. The getters and setters forward to native
 * entries, passing the pointer and this wrapper.
 */
package com.garralin.mobile.datasources;

import com.garralin.mobile.projections.Projection;
import com.garralin.mobile.utils.Log;

public class Gw3DtilesDataSource {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public Gw3DtilesDataSource(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Gw3DtilesDataSource obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clears ownership first, so delete only drops the pointer and leaves the native object alive.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    Gw3DtilesDataSourceModuleJNI.Gw3DtilesDataSource_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    Gw3DtilesDataSourceModuleJNI.Gw3DtilesDataSource_change_ownership(this, swigCPtr, true);
  }

  /**
   * Repeat calls are harmless: zeroing swigCPtr makes any later call, such as the one from
   * finalize, a no-op.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        Gw3DtilesDataSourceModuleJNI.delete_Gw3DtilesDataSource(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Same lookup as the other wrappers: 0 gives null and an attached Java object is reused.
   * Otherwise the native class name is resolved in this package and constructed through (long,
   * boolean). Failures are logged and return null.
   */
  public static Gw3DtilesDataSource swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0)
      return null;
    {
      Gw3DtilesDataSource ret = (Gw3DtilesDataSource)Gw3DtilesDataSourceModuleJNI.Gw3DtilesDataSource_swigGetDirectorObject(cPtr, null);
      if (ret != null) {
        return ret;
      }
    }
    String sName = Gw3DtilesDataSourceModuleJNI.Gw3DtilesDataSource_swigGetClassName(cPtr, null);
    try {
      Class<?> klass = Class.forName("com.garralin.mobile.datasources." + sName);
      @SuppressWarnings("unchecked")
      java.lang.reflect.Constructor<Gw3DtilesDataSource> constructor = (java.lang.reflect.Constructor<Gw3DtilesDataSource>) klass.getDeclaredConstructor(new Class<?>[] { long.class, boolean.class });
      return constructor.newInstance(new Object[] { cPtr, cMemoryOwn });
    } catch (Exception e) {
      Log.error("garralin Mobile SDK: Could not instantiate class: " + sName + " error: " + e.getMessage());
      return null;
    }
  }

  public Gw3DtilesDataSource(String jsonPath, Projection projOnWhole) {
    this(Gw3DtilesDataSourceModuleJNI.new_Gw3DtilesDataSource(jsonPath, Projection.getCPtr(projOnWhole), projOnWhole), true);
    // Must come after this(...), which sets swigCPtr and swigCMemOwn to the values passed here.
    Gw3DtilesDataSourceModuleJNI.Gw3DtilesDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public Projection getProjection() {
    long cPtr = Gw3DtilesDataSourceModuleJNI.Gw3DtilesDataSource_getProjection(swigCPtr, this);
    // A pointer of 0 yields null. Otherwise the most specific Projection wrapper is built, with
    // ownership set to true.
    return (cPtr == 0) ? null : Projection.swigCreatePolymorphicInstance(cPtr, true);
  }

  public void setCachePath(String path) {
    Gw3DtilesDataSourceModuleJNI.Gw3DtilesDataSource_setCachePath(swigCPtr, this, path);
  }

  public boolean isDbSource() {
    return Gw3DtilesDataSourceModuleJNI.Gw3DtilesDataSource_isDbSource(swigCPtr, this);
  }

  public String swigGetClassName() {
    return Gw3DtilesDataSourceModuleJNI.Gw3DtilesDataSource_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return Gw3DtilesDataSourceModuleJNI.Gw3DtilesDataSource_swigGetDirectorObject(swigCPtr, this);
  }

}
