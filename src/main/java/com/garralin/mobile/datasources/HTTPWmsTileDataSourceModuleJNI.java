/*
 * Native bindings for the HTTPWmsTileDataSource proxy: constructors, destruction, URL building,
 * the pointer upcast, ownership and connection calls, plus the static callbacks native code uses
 * to reach Java overrides. Everything becomes usable once the static initializer has run
 * swig_module_init at class load.
 */
package com.garralin.mobile.datasources;

import com.garralin.mobile.core.MapTile;
import com.garralin.mobile.projections.Projection;

public class HTTPWmsTileDataSourceModuleJNI {
  public final static native long new_HTTPWmsTileDataSource__SWIG_0(int jarg1, int jarg2, String jarg3);
  /**
   * Returns the new native object's address; the projection is passed both as its pointer and as
   * the Java object.
   */
  public final static native long new_HTTPWmsTileDataSource__SWIG_1(int jarg1, int jarg2, String jarg3, long jarg4, Projection jarg4_);
  public final static native void delete_HTTPWmsTileDataSource(long jarg1);
  public final static native String HTTPWmsTileDataSource_buildTileURL(long jarg1, HTTPWmsTileDataSource jarg1_, String jarg2, long jarg3, MapTile jarg3_);
  /**
   * Used by the proxy constructor to give the HTTPTileDataSource base its view of the same object.
   */
  public final static native long HTTPWmsTileDataSource_SWIGSmartPtrUpcast(long jarg1);

  public static int SwigDirector_HTTPWmsTileDataSource_getMinZoom(HTTPWmsTileDataSource jself) {
    return jself.getMinZoom();
  }
  public static int SwigDirector_HTTPWmsTileDataSource_getMaxZoom(HTTPWmsTileDataSource jself) {
    return jself.getMaxZoom();
  }
  public static void SwigDirector_HTTPWmsTileDataSource_notifyTilesChanged(HTTPWmsTileDataSource jself, boolean jarg1) {
    jself.notifyTilesChanged(jarg1);
  }
  /**
   * Each callback forwards to the Java object; this one first wraps the tile address in a MapTile
   * created with ownership set.
   */
  public static String SwigDirector_HTTPWmsTileDataSource_buildTileURL(HTTPWmsTileDataSource jself, String jarg1, long jarg2) {
    return jself.buildTileURL(jarg1, new MapTile(jarg2, true));
  }
  public final static native void HTTPWmsTileDataSource_director_connect(HTTPWmsTileDataSource obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void HTTPWmsTileDataSource_change_ownership(HTTPWmsTileDataSource obj, long cptr, boolean take_or_release);
  /**
   * Bypasses Java dispatch, for subclasses calling the inherited URL builder.
   */
  public final static native String HTTPWmsTileDataSource_buildTileURLSwigExplicitHTTPWmsTileDataSource(long jarg1, HTTPWmsTileDataSource jarg1_, String jarg2, long jarg3, MapTile jarg3_);
  public final static native String HTTPWmsTileDataSource_swigGetClassName(long jarg1, HTTPWmsTileDataSource jarg1_);
  public final static native Object HTTPWmsTileDataSource_swigGetDirectorObject(long jarg1, HTTPWmsTileDataSource jarg1_);
  static {
    swig_module_init();
  }
  private final static native void swig_module_init();
}
