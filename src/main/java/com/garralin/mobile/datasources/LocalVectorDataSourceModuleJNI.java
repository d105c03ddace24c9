/*
 * Native bindings for LocalVectorDataSource: construction with or without an index type,
 * destruction, element storage and queries, simplifier access, the pointer upcast, and the
 * connection and ownership calls. Functions returning long hand back native addresses that the
 * proxy wraps. SwigDirector_LocalVectorDataSource_loadElements is the path native code takes into
 * a Java override, and swig_module_init runs at class load before any call.
 */
package com.garralin.mobile.datasources;

import com.garralin.mobile.core.MapBounds;
import com.garralin.mobile.datasources.components.VectorData;
import com.garralin.mobile.geometry.GeometrySimplifier;
import com.garralin.mobile.projections.Projection;
import com.garralin.mobile.renderers.components.CullState;
import com.garralin.mobile.vectorelements.VectorElement;
import com.garralin.mobile.vectorelements.VectorElementVector;

public class LocalVectorDataSourceModuleJNI {
  public final static native long new_LocalVectorDataSource__SWIG_0(long jarg1, Projection jarg1_);
  /**
   * jarg2 is the int value of a LocalSpatialIndexType.
   */
  public final static native long new_LocalVectorDataSource__SWIG_1(long jarg1, Projection jarg1_, int jarg2);
  public final static native void delete_LocalVectorDataSource(long jarg1);
  /**
   * Returns the address of a native result vector for the given bounds.
   */
  public final static native long LocalVectorDataSource_query(long jarg1, LocalVectorDataSource jarg1_, long jarg2, MapBounds jarg2_);
  public final static native long LocalVectorDataSource_loadElements(long jarg1, LocalVectorDataSource jarg1_, long jarg2, CullState jarg2_);
  public final static native void LocalVectorDataSource_clear(long jarg1, LocalVectorDataSource jarg1_);
  public final static native long LocalVectorDataSource_getAll(long jarg1, LocalVectorDataSource jarg1_);
  public final static native void LocalVectorDataSource_setAll(long jarg1, LocalVectorDataSource jarg1_, long jarg2, VectorElementVector jarg2_);
  public final static native void LocalVectorDataSource_add(long jarg1, LocalVectorDataSource jarg1_, long jarg2, VectorElement jarg2_);
  public final static native void LocalVectorDataSource_addAll(long jarg1, LocalVectorDataSource jarg1_, long jarg2, VectorElementVector jarg2_);
  /**
   * Both removal calls report their outcome as a boolean from the native side.
   */
  public final static native boolean LocalVectorDataSource_remove(long jarg1, LocalVectorDataSource jarg1_, long jarg2, VectorElement jarg2_);
  public final static native boolean LocalVectorDataSource_removeAll(long jarg1, LocalVectorDataSource jarg1_, long jarg2, VectorElementVector jarg2_);
  public final static native long LocalVectorDataSource_getGeometrySimplifier(long jarg1, LocalVectorDataSource jarg1_);
  public final static native void LocalVectorDataSource_setGeometrySimplifier(long jarg1, LocalVectorDataSource jarg1_, long jarg2, GeometrySimplifier jarg2_);
  /**
   * Returns the address of native bounds that the proxy wraps.
   */
  public final static native long LocalVectorDataSource_getDataExtent(long jarg1, LocalVectorDataSource jarg1_);
  /**
   * Gives the VectorDataSource base its pointer to the same object.
   */
  public final static native long LocalVectorDataSource_SWIGSmartPtrUpcast(long jarg1);

  public static long SwigDirector_LocalVectorDataSource_loadElements(LocalVectorDataSource jself, long jarg1) {
    // Wraps the native clipper address in an owning CullState, runs the Java loadElements, and
    // returns the address of the VectorData it produced to the native caller.
    return VectorData.getCPtr(jself.loadElements(new CullState(jarg1, true)));
  }
  public final static native void LocalVectorDataSource_director_connect(LocalVectorDataSource obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void LocalVectorDataSource_change_ownership(LocalVectorDataSource obj, long cptr, boolean take_or_release);
  /**
   * Runs the native implementation without Java dispatch, for subclasses calling the inherited
   * loadElements.
   */
  public final static native long LocalVectorDataSource_loadElementsSwigExplicitLocalVectorDataSource(long jarg1, LocalVectorDataSource jarg1_, long jarg2, CullState jarg2_);
  public final static native String LocalVectorDataSource_swigGetClassName(long jarg1, LocalVectorDataSource jarg1_);
  /**
   * Called with a null proxy from swigCreatePolymorphicInstance to find an already connected Java
   * object.
   */
  public final static native Object LocalVectorDataSource_swigGetDirectorObject(long jarg1, LocalVectorDataSource jarg1_);
  static {
    swig_module_init();
  }
  private final static native void swig_module_init();
}
