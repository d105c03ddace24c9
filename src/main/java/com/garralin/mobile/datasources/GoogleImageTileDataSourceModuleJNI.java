/*
 * Declares the native entry points for GoogleImageTileDataSource and the static callbacks native
 * code uses to run its Java methods, which is how a Java subclass's overrides take effect. Each
 * callback receives the Java wrapper plus raw pointers, wraps any pointer argument before the call
 * and hands raw pointers back. The static initializer calls swig_module_init when the class is
 * first initialized, ahead of any static method.
 */
package com.garralin.mobile.datasources;

import com.garralin.mobile.core.MapTile;
import com.garralin.mobile.datasources.components.TileData;
import com.garralin.mobile.projections.Projection;

public class GoogleImageTileDataSourceModuleJNI {
  public final static native void GoogleImageTileDataSource_change_ownership(GoogleImageTileDataSource obj, long cptr, boolean take_or_release);
  public final static native void GoogleImageTileDataSource_director_connect(GoogleImageTileDataSource obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native long new_GoogleImageTileDataSource__SWIG_0(int jarg1, int jarg2);
  public final static native long new_GoogleImageTileDataSource__SWIG_1(int jarg1, int jarg2, long jarg3, Projection jarg3_);
  public final static native long GoogleImageTileDataSource_loadTile(long jarg1, GoogleImageTileDataSource jarg1_, long jarg2, MapTile jarg2_);
  public final static native void delete_GoogleImageTileDataSource(long jarg1);
  public final static native long GoogleImageTileDataSource_SWIGSmartPtrUpcast(long jarg1);
  public final static native String GoogleImageTileDataSource_swigGetClassName(long jarg1, GoogleImageTileDataSource jarg1_);
  public final static native Object GoogleImageTileDataSource_swigGetDirectorObject(long jarg1, GoogleImageTileDataSource jarg1_);
  /**
   * Non-virtual counterpart of loadTile, used for subclasses so the call does not re-enter their
   * own override.
   */
  public final static native long GoogleImageTileDataSource_loadTileSwigExplicitGoogleImageTileDataSource(long jarg1, GoogleImageTileDataSource jarg1_, long jarg2, MapTile jarg2_);

  public static int SwigDirector_GoogleImageTileDataSource_getMinZoom(GoogleImageTileDataSource self) {
    return self.getMinZoom();
  }
  public static int SwigDirector_GoogleImageTileDataSource_getMaxZoom(GoogleImageTileDataSource self) {
    return self.getMaxZoom();
  }
  public static long SwigDirector_GoogleImageTileDataSource_loadTile(GoogleImageTileDataSource self, long tile) {
    // The MapTile wrapper is created with ownership set to true, and the TileData result is passed
    // back as its raw pointer.
    return TileData.getCPtr(self.loadTile(new MapTile(tile, true)));
  }
  public static void SwigDirector_GoogleImageTileDataSource_notifyTilesChanged(GoogleImageTileDataSource self, boolean removeTiles) {
    self.notifyTilesChanged(removeTiles);
  }
  private final static native void swig_module_init();
  static {
    swig_module_init();
  }
}
