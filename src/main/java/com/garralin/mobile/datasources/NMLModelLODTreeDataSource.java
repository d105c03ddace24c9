/*
 * Wraps a native NML LOD tree data source behind a long handle and a flag that says whether this
 * Java object must free it. Calls go through NMLModelLODTreeDataSourceModuleJNI with the handle
 * and the wrapper. delete() releases the native object at most once, and
 * swigCreatePolymorphicInstance turns a raw handle back into a Java wrapper of the right class.
 */
package com.garralin.mobile.datasources;

import com.garralin.mobile.projections.Projection;
import com.garralin.mobile.utils.Log;

/**
 * Data source for NML LOD tree data.
 */
public class NMLModelLODTreeDataSource {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public NMLModelLODTreeDataSource(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(NMLModelLODTreeDataSource obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete()
  {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native delete, so a second call, such as finalize after
        // an explicit delete, cannot free the same object twice.
        swigCMemOwn = false;
        NMLModelLODTreeDataSourceModuleJNI.delete_NMLModelLODTreeDataSource(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public static NMLModelLODTreeDataSource swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn)
  {
    if (cPtr == 0) {
      return null;
    } else {
      // A non-null director object means a Java object is already bound to this native object, so
      // it is returned instead of a new wrapper.
      Object target = NMLModelLODTreeDataSourceModuleJNI.NMLModelLODTreeDataSource_swigGetDirectorObject(cPtr, null);
      if (target != null) {
        return (NMLModelLODTreeDataSource)target;
      }
      String name = NMLModelLODTreeDataSourceModuleJNI.NMLModelLODTreeDataSource_swigGetClassName(cPtr, null);
      try {
        // The native class name is appended to this package, and that class's (long, boolean)
        // constructor builds the wrapper; any failure is logged and yields null.
        Class<?> clazz = Class.forName("com.garralin.mobile.datasources." + name);
        java.lang.reflect.Constructor<?> constructor = clazz.getDeclaredConstructor(
          new Class<?>[] {Long.TYPE, Boolean.TYPE}
        );  
        Object[] args = new Object[] {cPtr, cMemoryOwn};
        return (NMLModelLODTreeDataSource)constructor.newInstance(args);
      } catch (Exception ex) {
        Log.error("garralin Mobile SDK: Could not instantiate class: " + name + " error: " + ex.getMessage());
      }
      return null;
    }
  }
  
  public Projection getProjection() {
    long cPtr = NMLModelLODTreeDataSourceModuleJNI.NMLModelLODTreeDataSource_getProjection(swigCPtr, this);
    // Handle 0 gives null; otherwise the projection wrapper is created with ownership true, so its
    // own delete frees it.
    return (cPtr == 0) ? null : Projection.swigCreatePolymorphicInstance(cPtr, true);
  }

  public String swigGetClassName() {
    return NMLModelLODTreeDataSourceModuleJNI.NMLModelLODTreeDataSource_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return NMLModelLODTreeDataSourceModuleJNI.NMLModelLODTreeDataSource_swigGetDirectorObject(swigCPtr, this);
  }

}
