/*
 * Declares the native entry points for OGRVectorDataBase. Instance calls take the raw handle and
 * the Java wrapper. The config option calls are static and take only strings. The constructor
 * entry returns the new handle or throws IOException. Enum arguments such as the geometry type
 * cross as plain ints from swigValue().
 */
package com.garralin.mobile.datasources;

import java.io.IOException;

public class OGRVectorDataBaseModuleJNI {
  public final static native long new_OGRVectorDataBase(String jarg1, boolean jarg2) throws IOException;
  public final static native void delete_OGRVectorDataBase(long jarg1);
  public final static native int OGRVectorDataBase_getLayerCount(long jarg1, OGRVectorDataBase jarg1_);
  public final static native long OGRVectorDataBase_getLayerNames(long jarg1, OGRVectorDataBase jarg1_);
  public final static native boolean OGRVectorDataBase_createLayer(long jarg1, OGRVectorDataBase jarg1_, String jarg2, int jarg3, int jarg4);
  public final static native boolean OGRVectorDataBase_deleteLayer(long jarg1, OGRVectorDataBase jarg1_, int jarg2);
  public final static native boolean OGRVectorDataBase_testCapability(long jarg1, OGRVectorDataBase jarg1_, String jarg2);
  public final static native void OGRVectorDataBase_setConfigOption(String jarg1, String jarg2);
  public final static native String OGRVectorDataBase_getConfigOption(String jarg1);
  public final static native String OGRVectorDataBase_swigGetClassName(long jarg1, OGRVectorDataBase jarg1_);
  public final static native Object OGRVectorDataBase_swigGetDirectorObject(long jarg1, OGRVectorDataBase jarg1_);
}
