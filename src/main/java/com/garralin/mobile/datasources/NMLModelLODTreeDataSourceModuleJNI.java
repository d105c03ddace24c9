/*
 * Declares the native entry points used by NMLModelLODTreeDataSource; each takes the raw handle,
 * and all but the delete call also take the Java wrapper.
 */
package com.garralin.mobile.datasources;

public class NMLModelLODTreeDataSourceModuleJNI {
  public final static native void delete_NMLModelLODTreeDataSource(long jarg1);
  public final static native long NMLModelLODTreeDataSource_getProjection(long jarg1, NMLModelLODTreeDataSource jarg1_);
  public final static native String NMLModelLODTreeDataSource_swigGetClassName(long jarg1, NMLModelLODTreeDataSource jarg1_);
  public final static native Object NMLModelLODTreeDataSource_swigGetDirectorObject(long jarg1, NMLModelLODTreeDataSource jarg1_);
}
