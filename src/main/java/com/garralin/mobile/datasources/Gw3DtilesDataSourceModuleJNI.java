/*
 * Declares the native entry points behind Gw3DtilesDataSource: construction, ownership changes,
 * director connection, projection and cache-path access, the database check, deletion and class
 * lookup, plus a static getter for an integer. Instance entries take the raw pointer together with
 * the Java wrapper, which keeps that wrapper reachable during the call.
 */
package com.garralin.mobile.datasources;

import com.garralin.mobile.projections.Projection;

public class Gw3DtilesDataSourceModuleJNI {
  public final static native int SRS_Earth_Fix_get();
  public final static native void Gw3DtilesDataSource_change_ownership(Gw3DtilesDataSource obj, long cptr, boolean take_or_release);
  public final static native void Gw3DtilesDataSource_director_connect(Gw3DtilesDataSource obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native long new_Gw3DtilesDataSource(String jarg1, long jarg2, Projection jarg2_);
  public final static native long Gw3DtilesDataSource_getProjection(long jarg1, Gw3DtilesDataSource jarg1_);
  public final static native void Gw3DtilesDataSource_setCachePath(long jarg1, Gw3DtilesDataSource jarg1_, String jarg2);
  public final static native boolean Gw3DtilesDataSource_isDbSource(long jarg1, Gw3DtilesDataSource jarg1_);
  public final static native void delete_Gw3DtilesDataSource(long jarg1);
  public final static native String Gw3DtilesDataSource_swigGetClassName(long jarg1, Gw3DtilesDataSource jarg1_);
  public final static native Object Gw3DtilesDataSource_swigGetDirectorObject(long jarg1, Gw3DtilesDataSource jarg1_);
}
