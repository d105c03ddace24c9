/*
 * Opens a vector data store at a path through native OGR drivers and exposes its layers: count,
 * names, creation, deletion and capability tests. The wrapper holds a native handle and an
 * ownership flag. The path constructor always owns what it opens, and delete() frees it at most
 * once. OGRVectorDataSource can be built from an instance of this class plus an index. The config
 * option methods are static and need no open store.
 */
package com.garralin.mobile.datasources;

import com.garralin.mobile.core.StringVector;
import com.garralin.mobile.utils.Log;

import java.io.IOException;

/**
 * Helper class for opening datasources with OGR drivers.
 */
public class OGRVectorDataBase {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public OGRVectorDataBase(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(OGRVectorDataBase obj)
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
        // Clearing ownership first stops a repeated delete, such as finalize after an explicit
        // call, from freeing twice.
        swigCMemOwn = false;
        OGRVectorDataBaseModuleJNI.delete_OGRVectorDataBase(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public static OGRVectorDataBase swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn)
  {
    if (cPtr == 0) {
      return null;
    } else {
      // A Java object already bound to this native object is returned as is, so no second wrapper
      // is created.
      Object target = OGRVectorDataBaseModuleJNI.OGRVectorDataBase_swigGetDirectorObject(cPtr, null);
      if (target != null) {
        return (OGRVectorDataBase)target;
      }
      String name = OGRVectorDataBaseModuleJNI.OGRVectorDataBase_swigGetClassName(cPtr, null);
      try {
        Class<?> clazz = Class.forName("com.garralin.mobile.datasources." + name);
        java.lang.reflect.Constructor<?> constructor = clazz.getDeclaredConstructor(
          new Class<?>[] {Long.TYPE, Boolean.TYPE}
        );  
        Object[] args = new Object[] {cPtr, cMemoryOwn};
        return (OGRVectorDataBase)constructor.newInstance(args);
      } catch (Exception ex) {
        Log.error("garralin Mobile SDK: Could not instantiate class: " + name + " error: " + ex.getMessage());
      }
      return null;
    }
  }
  
  public OGRVectorDataBase(String path, boolean readOnly) throws IOException {
    // A failed open comes back as IOException from the native constructor, so no wrapper is built.
    this(OGRVectorDataBaseModuleJNI.new_OGRVectorDataBase(path, readOnly), true);
  }

  public int getLayerCount() {
    return OGRVectorDataBaseModuleJNI.OGRVectorDataBase_getLayerCount(swigCPtr, this);
  }

  public StringVector getLayerNames() {
    // The names come back in a new native StringVector that the returned wrapper owns.
    return new StringVector(OGRVectorDataBaseModuleJNI.OGRVectorDataBase_getLayerNames(swigCPtr, this), true);
  }

  public boolean createLayer(String name, int srid, OGRGeometryType type) {
    // A null type throws NullPointerException at type.swigValue() before any native call is made.
    return OGRVectorDataBaseModuleJNI.OGRVectorDataBase_createLayer(swigCPtr, this, name, srid, type.swigValue());
  }

  public boolean deleteLayer(int index) {
    return OGRVectorDataBaseModuleJNI.OGRVectorDataBase_deleteLayer(swigCPtr, this, index);
  }

  public boolean testCapability(String capability) {
    return OGRVectorDataBaseModuleJNI.OGRVectorDataBase_testCapability(swigCPtr, this, capability);
  }

  public static void setConfigOption(String key, String value) {
    OGRVectorDataBaseModuleJNI.OGRVectorDataBase_setConfigOption(key, value);
  }

  public static String getConfigOption(String key) {
    return OGRVectorDataBaseModuleJNI.OGRVectorDataBase_getConfigOption(key);
  }

  public String swigGetClassName() {
    return OGRVectorDataBaseModuleJNI.OGRVectorDataBase_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return OGRVectorDataBaseModuleJNI.OGRVectorDataBase_swigGetDirectorObject(swigCPtr, this);
  }

}
