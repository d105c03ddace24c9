/*
 * Declares the native entry points behind TileDataSource and holds the Java callbacks that native
 * code uses to reach a Java subclass. Each instance method takes the raw native pointer followed
 * by its Java wrapper, and pointer arguments likewise travel as a long plus a wrapper. The
 * SwigDirector_ methods go the other way: they receive a Java object from native code, call its
 * overridable method, and turn any returned wrapper back into a raw pointer. The static
 * initializer runs swig_module_init when the class loads, so it runs before any entry point here
 * can be called.
 */
package com.garralin.mobile.datasources;

import com.garralin.mobile.core.MapBounds;
import com.garralin.mobile.core.MapTile;
import com.garralin.mobile.datasources.components.TileData;
import com.garralin.mobile.projections.Projection;

public class TileDataSourceModuleJNI {
  /**
   * Links a Java object to its native counterpart so that native virtual calls are routed to the
   * SwigDirector_ callbacks below; VectorDataSource passes its own swigCMemOwn flag and true for
   * the last argument in its matching call.
   */
  public final static native void TileDataSource_director_connect(TileDataSource obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * take_or_release is true when Java takes ownership and false when it gives it up, matching
   * swigTakeOwnership and swigReleaseOwnership in VectorDataSource.
   */
  public final static native void TileDataSource_change_ownership(TileDataSource obj, long cptr, boolean take_or_release);
  public final static native long new_TileDataSource__SWIG_0();
  public final static native long new_TileDataSource__SWIG_1(int jarg1, int jarg2);
  public final static native long new_TileDataSource__SWIG_2(int jarg1, int jarg2, long jarg3, Projection jarg3_);
  public final static native int TileDataSource_getMinZoom(long jarg1, TileDataSource jarg1_);
  /**
   * The SwigExplicitTileDataSource variants are separate entries for getMinZoom, getMaxZoom and
   * notifyTilesChanged, the three methods that also have director callbacks here.
   */
  public final static native int TileDataSource_getMinZoomSwigExplicitTileDataSource(long jarg1, TileDataSource jarg1_);
  public final static native int TileDataSource_getMaxZoom(long jarg1, TileDataSource jarg1_);
  public final static native int TileDataSource_getMaxZoomSwigExplicitTileDataSource(long jarg1, TileDataSource jarg1_);
  public final static native void TileDataSource_setTileSize(long jarg1, TileDataSource jarg1_, int jarg2);
  public final static native int TileDataSource_getTileSize(long jarg1, TileDataSource jarg1_);
  public final static native void TileDataSource_setIntervalLevel(long jarg1, TileDataSource jarg1_, boolean jarg2);
  public final static native boolean TileDataSource_isIntervalLevel(long jarg1, TileDataSource jarg1_);
  public final static native void TileDataSource_setDataBounds(long jarg1, TileDataSource jarg1_, long jarg2, MapBounds jarg2_);
  /**
   * Returns a raw MapBounds pointer that the caller must wrap.
   */
  public final static native long TileDataSource_getDataBounds(long jarg1, TileDataSource jarg1_);
  /**
   * Returns a raw TileData pointer, with 0 standing for no tile.
   */
  public final static native long TileDataSource_loadTile(long jarg1, TileDataSource jarg1_, long jarg2, MapTile jarg2_);
  public final static native void TileDataSource_notifyTilesChanged(long jarg1, TileDataSource jarg1_, boolean jarg2);
  public final static native void TileDataSource_notifyTilesChangedSwigExplicitTileDataSource(long jarg1, TileDataSource jarg1_, boolean jarg2);
  public final static native long TileDataSource_getProjection(long jarg1, TileDataSource jarg1_);
  /**
   * Takes only the pointer, because it is called after the Java side has decided it owns the
   * native object.
   */
  public final static native void delete_TileDataSource(long jarg1);
  public final static native String TileDataSource_swigGetClassName(long jarg1, TileDataSource jarg1_);
  public final static native Object TileDataSource_swigGetDirectorObject(long jarg1, TileDataSource jarg1_);

  // Callbacks invoked from native code on Java-side director implementations
  public static int SwigDirector_TileDataSource_getMinZoom(TileDataSource jself) {
    return jself.getMinZoom();
  }
  public static int SwigDirector_TileDataSource_getMaxZoom(TileDataSource jself) {
    return jself.getMaxZoom();
  }
  /**
   * The MapTile pointer from native code is wrapped with the ownership flag set. The Java result
   * is reduced to a pointer with TileData.getCPtr, so a null tile reaches native code as 0.
   */
  public static long SwigDirector_TileDataSource_loadTile(TileDataSource jself, long mapTile) {
    return TileData.getCPtr(jself.loadTile(new MapTile(mapTile, true)));
  }
  /**
   * Forwards removeTiles unchanged, so a Java override sees the same flag that native code passed.
   */
  public static void SwigDirector_TileDataSource_notifyTilesChanged(TileDataSource jself, boolean removeTiles) {
    jself.notifyTilesChanged(removeTiles);
  }

  /**
   * Sets up the native side of this module; the static block below calls it once per class load.
   */
  static private native void swig_module_init();
  static {
    swig_module_init();
  }
}
