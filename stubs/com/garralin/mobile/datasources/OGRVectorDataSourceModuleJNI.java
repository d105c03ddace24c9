// Stand-in for the native map engine's JNI entry table of OGRVectorDataSource (GDAL/OGR vector files).
// The engine's native library is not part of the project; the entry points stay declared as the
// wrapper calls them and are bound only where a native library (or a Robolectric shadow) serves them.
package com.garralin.mobile.datasources;

import com.garralin.mobile.geometry.GeometrySimplifier;
import com.garralin.mobile.projections.Projection;
import com.garralin.mobile.renderers.components.CullState;
import com.garralin.mobile.styles.StyleSelector;
import com.garralin.mobile.vectorelements.VectorElement;
import com.garralin.mobile.vectorelements.VectorElementVector;

public class OGRVectorDataSourceModuleJNI {
  public final static native void OGRVectorDataSource_change_ownership(OGRVectorDataSource obj, long cptr, boolean take_or_release);
  public final static native void OGRVectorDataSource_director_connect(OGRVectorDataSource obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native long new_OGRVectorDataSource__SWIG_0(long jarg1, Projection jarg1_, long jarg2, StyleSelector jarg2_, String jarg3);
  public final static native long new_OGRVectorDataSource__SWIG_1(long jarg1, Projection jarg1_, long jarg2, StyleSelector jarg2_, long jarg3, OGRVectorDataBase jarg3_, int jarg4);
  public final static native String OGRVectorDataSource_getCodePage(long jarg1, OGRVectorDataSource jarg1_);
  public final static native void OGRVectorDataSource_setCodePage(long jarg1, OGRVectorDataSource jarg1_, String jarg2);
  public final static native long OGRVectorDataSource_getGeometrySimplifier(long jarg1, OGRVectorDataSource jarg1_);
  public final static native void OGRVectorDataSource_setGeometrySimplifier(long jarg1, OGRVectorDataSource jarg1_, long jarg2, GeometrySimplifier jarg2_);
  public final static native long OGRVectorDataSource_getDataExtent(long jarg1, OGRVectorDataSource jarg1_);
  public final static native int OGRVectorDataSource_getFeatureCount(long jarg1, OGRVectorDataSource jarg1_);
  public final static native int OGRVectorDataSource_getGeometryType(long jarg1, OGRVectorDataSource jarg1_);
  public final static native void OGRVectorDataSource_add(long jarg1, OGRVectorDataSource jarg1_, long jarg2, VectorElement jarg2_);
  public final static native boolean OGRVectorDataSource_remove(long jarg1, OGRVectorDataSource jarg1_, long jarg2, VectorElement jarg2_);
  public final static native boolean OGRVectorDataSource_isCommitted(long jarg1, OGRVectorDataSource jarg1_);
  public final static native long OGRVectorDataSource_commit(long jarg1, OGRVectorDataSource jarg1_);
  public final static native long OGRVectorDataSource_rollback(long jarg1, OGRVectorDataSource jarg1_);
  public final static native long OGRVectorDataSource_getFieldNames(long jarg1, OGRVectorDataSource jarg1_);
  public final static native boolean OGRVectorDataSource_createField(long jarg1, OGRVectorDataSource jarg1_, String jarg2, int jarg3, int jarg4);
  public final static native boolean OGRVectorDataSource_deleteField(long jarg1, OGRVectorDataSource jarg1_, int jarg2);
  public final static native long OGRVectorDataSource_query(long jarg1, OGRVectorDataSource jarg1_, String jarg2, int jarg3);
  public final static native long OGRVectorDataSource_loadElements(long jarg1, OGRVectorDataSource jarg1_, long jarg2, CullState jarg2_);
  public final static native long OGRVectorDataSource_loadElementsSwigExplicitOGRVectorDataSource(long jarg1, OGRVectorDataSource jarg1_, long jarg2, CullState jarg2_);
  public final static native boolean OGRVectorDataSource_testCapability(long jarg1, OGRVectorDataSource jarg1_, String jarg2);
  public final static native void OGRVectorDataSource_setConfigOption(String jarg1, String jarg2);
  public final static native String OGRVectorDataSource_getConfigOption(String jarg1);
  public final static native void OGRVectorDataSource_intersection(long jarg1, OGRVectorDataSource jarg1_, long jarg2, VectorElement jarg2_, long jarg3, VectorElementVector jarg3_);
  public final static native String OGRVectorDataSource_swigGetClassName(long jarg1, OGRVectorDataSource jarg1_);
  public final static native Object OGRVectorDataSource_swigGetDirectorObject(long jarg1, OGRVectorDataSource jarg1_);
  public final static native void delete_OGRVectorDataSource(long jarg1);
}
