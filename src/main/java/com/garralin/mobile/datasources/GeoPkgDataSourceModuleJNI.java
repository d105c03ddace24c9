/*
 * Declares the native entry points behind GeoPkgDataSource, plus one static callback that lets
 * native code reach a Java override. Instance entries take the raw native pointer together with
 * the Java wrapper. That keeps the wrapper reachable until the call returns. The config-option
 * pair is static and takes only strings. The static initializer calls swig_module_init once, when
 * the class is first initialized, so it always runs before any static method here.
 */
package com.garralin.mobile.datasources;

import com.garralin.mobile.datasources.components.VectorData;
import com.garralin.mobile.geometry.GeometrySimplifier;
import com.garralin.mobile.projections.Projection;
import com.garralin.mobile.renderers.components.CullState;
import com.garralin.mobile.styles.StyleSelector;
import com.garralin.mobile.vectorelements.VectorElement;
import com.garralin.mobile.vectorelements.VectorElementVector;

public class GeoPkgDataSourceModuleJNI {
  /**
   * Switches which side owns the native object for the given wrapper: true takes it for Java,
   * false releases it.
   */
  public final static native void GeoPkgDataSource_change_ownership(GeoPkgDataSource obj, long cptr, boolean take_or_release);
  /**
   * Links the native object to its Java wrapper so native calls to overridable methods can reach
   * Java code.
   */
  public final static native void GeoPkgDataSource_director_connect(GeoPkgDataSource obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native int GeoPkgDataSource_getGeometryType(long jarg1, GeoPkgDataSource jarg1_);
  public final static native String GeoPkgDataSource_getConfigOption(String jarg1);
  public final static native void GeoPkgDataSource_setConfigOption(String jarg1, String jarg2);
  public final static native long new_GeoPkgDataSource(long jarg1, Projection jarg1_, long jarg2, StyleSelector jarg2_, String jarg3);
  public final static native long GeoPkgDataSource_loadElements(long jarg1, GeoPkgDataSource jarg1_, long jarg2, CullState jarg2_);
  public final static native void GeoPkgDataSource_setGeometrySimplifier(long jarg1, GeoPkgDataSource jarg1_, long jarg2, GeometrySimplifier jarg2_);
  public final static native long GeoPkgDataSource_getGeometrySimplifier(long jarg1, GeoPkgDataSource jarg1_);
  public final static native int GeoPkgDataSource_getFeatureCount(long jarg1, GeoPkgDataSource jarg1_);
  public final static native long GeoPkgDataSource_getFieldNames(long jarg1, GeoPkgDataSource jarg1_);
  public final static native long GeoPkgDataSource_getDataExtent(long jarg1, GeoPkgDataSource jarg1_);
  /**
   * Takes a query string and an int, and returns a raw pointer that the caller must wrap.
   */
  public final static native long GeoPkgDataSource_query(long jarg1, GeoPkgDataSource jarg1_, String jarg2, int jarg3);
  public final static native boolean GeoPkgDataSource_testCapability(long jarg1, GeoPkgDataSource jarg1_, String jarg2);
  public final static native void GeoPkgDataSource_setCodePage(long jarg1, GeoPkgDataSource jarg1_, String jarg2);
  public final static native String GeoPkgDataSource_getCodePage(long jarg1, GeoPkgDataSource jarg1_);
  public final static native void GeoPkgDataSource_select(long jarg1, GeoPkgDataSource jarg1_, long jarg2, VectorElement jarg2_, long jarg3, VectorElementVector jarg3_);
  /**
   * The two intersection entries are overloads told apart by suffix. The second takes one more
   * VectorElementVector than the first.
   */
  public final static native void GeoPkgDataSource_intersection__SWIG_0(long jarg1, GeoPkgDataSource jarg1_, long jarg2, VectorElement jarg2_, long jarg3, VectorElementVector jarg3_);
  public final static native void GeoPkgDataSource_intersection__SWIG_1(long jarg1, GeoPkgDataSource jarg1_, long jarg2, VectorElement jarg2_, long jarg3, VectorElementVector jarg3_, long jarg4, VectorElementVector jarg4_);
  public final static native void delete_GeoPkgDataSource(long jarg1);
  public final static native long GeoPkgDataSource_SWIGSmartPtrUpcast(long jarg1);
  public final static native String GeoPkgDataSource_swigGetClassName(long jarg1, GeoPkgDataSource jarg1_);
  public final static native Object GeoPkgDataSource_swigGetDirectorObject(long jarg1, GeoPkgDataSource jarg1_);
  /**
   * Non-virtual counterpart of loadElements. A subclass that calls the base implementation uses it
   * so the call does not dispatch back into its own Java override and recurse.
   */
  public final static native long GeoPkgDataSource_loadElementsSwigExplicitGeoPkgDataSource(long jarg1, GeoPkgDataSource jarg1_, long jarg2, CullState jarg2_);

  /**
   * Called from native code with a raw CullState pointer. The pointer is wrapped with ownership
   * set to true and passed to the Java loadElements, which may be a subclass override. The raw
   * pointer of the returned VectorData goes back to the native caller.
   */
  public static long SwigDirector_GeoPkgDataSource_loadElements(GeoPkgDataSource self, long cullState) {
    return VectorData.getCPtr(self.loadElements(new CullState(cullState, true)));
  }
  private final static native void swig_module_init();
  static {
    swig_module_init();
  }
}
