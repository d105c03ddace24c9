/*
 * Declares the native entry points behind the TerrainTileDataSource wrapper and the static upcalls
 * that route calls on a native object to its Java instance. Most instance methods take the raw
 * native pointer together with the Java wrapper, which keeps the wrapper reachable for the length
 * of the call. The native library has to be loaded before this class initializes, since its static
 * block calls a native method straight away.
 */
package com.garralin.mobile.datasources;

import com.garralin.mobile.core.MapTile;
import com.garralin.mobile.core.StringMap;
import com.garralin.mobile.core.StringVector;
import com.garralin.mobile.datasources.components.TileData;
import com.garralin.mobile.projections.Projection;

public class TerrainTileDataSourceModuleJNI {
  public final static native int MIN_CACHE_SIZE_get();
  public final static native int MAX_CACHE_SIZE_get();
  public final static native int DEFAULT_CACHE_SIZE_get();
  /**
   * The wrapper's delete calls this only while it owns the native memory, and clears its ownership
   * flag first so a second delete cannot free the object twice.
   */
  public final static native void delete_TerrainTileDataSource(long jarg1);
  /**
   * Turns a derived pointer into the TileDataSource base pointer, which the wrapper passes up to
   * its base constructor so each level holds a pointer of its own type.
   */
  public final static native long TerrainTileDataSource_SWIGSmartPtrUpcast(long jarg1);
  /**
   * The four constructor overloads match the wrapper's constructors; the enum travels as its
   * swigValue and a Projection as both its pointer and its object.
   */
  public final static native long new_TerrainTileDataSource__SWIG_0(int jarg1, int jarg2, String jarg3, int jarg4);
  public final static native long new_TerrainTileDataSource__SWIG_1(int jarg1, int jarg2, String jarg3);
  public final static native long new_TerrainTileDataSource__SWIG_2(int jarg1, int jarg2, String jarg3, long jarg4, Projection jarg4_, int jarg5);
  public final static native long new_TerrainTileDataSource__SWIG_3(int jarg1, int jarg2, String jarg3, long jarg4, Projection jarg4_);
  public final static native String TerrainTileDataSource_getBaseURL(long jarg1, TerrainTileDataSource jarg1_);
  public final static native void TerrainTileDataSource_setBaseURL(long jarg1, TerrainTileDataSource jarg1_, String jarg2);
  public final static native long TerrainTileDataSource_getSubdomains(long jarg1, TerrainTileDataSource jarg1_);
  public final static native void TerrainTileDataSource_setSubdomains(long jarg1, TerrainTileDataSource jarg1_, long jarg2, StringVector jarg2_);
  public final static native boolean TerrainTileDataSource_isTMSScheme(long jarg1, TerrainTileDataSource jarg1_);
  public final static native void TerrainTileDataSource_setTMSScheme(long jarg1, TerrainTileDataSource jarg1_, boolean jarg2);
  public final static native boolean TerrainTileDataSource_isMaxAgeHeaderCheck(long jarg1, TerrainTileDataSource jarg1_);
  public final static native void TerrainTileDataSource_setMaxAgeHeaderCheck(long jarg1, TerrainTileDataSource jarg1_, boolean jarg2);
  public final static native long TerrainTileDataSource_getHTTPHeaders(long jarg1, TerrainTileDataSource jarg1_);
  public final static native void TerrainTileDataSource_setHTTPHeaders(long jarg1, TerrainTileDataSource jarg1_, long jarg2, StringMap jarg2_);
  /**
   * The wrapper uses the plain call only when its class is exactly TerrainTileDataSource; a
   * subclass uses the Explicit variant, so the base behaviour runs without dispatching back into a
   * Java override.
   */
  public final static native long TerrainTileDataSource_loadTile(long jarg1, TerrainTileDataSource jarg1_, long jarg2, MapTile jarg2_);
  public final static native long TerrainTileDataSource_loadTileSwigExplicitTerrainTileDataSource(long jarg1, TerrainTileDataSource jarg1_, long jarg2, MapTile jarg2_);
  public final static native int TerrainTileDataSource_getRequestCount(long jarg1, TerrainTileDataSource jarg1_);
  public final static native void TerrainTileDataSource_resetRequestCount(long jarg1, TerrainTileDataSource jarg1_);
  public final static native void TerrainTileDataSource_setCacheSize(long jarg1, TerrainTileDataSource jarg1_, int jarg2);
  public final static native void TerrainTileDataSource_setCachePath(long jarg1, TerrainTileDataSource jarg1_, boolean jarg2, String jarg3);
  public final static native int TerrainTileDataSource_getDataSourceType(long jarg1, TerrainTileDataSource jarg1_);
  public final static native int TerrainTileDataSource_terrainMaxZoom(long jarg1, TerrainTileDataSource jarg1_);
  public final static native String TerrainTileDataSource_getBounds(long jarg1, TerrainTileDataSource jarg1_);
  public final static native String TerrainTileDataSource_buildTileURL(long jarg1, TerrainTileDataSource jarg1_, String jarg2, long jarg3, MapTile jarg3_);
  public final static native String TerrainTileDataSource_buildTileURLSwigExplicitTerrainTileDataSource(long jarg1, TerrainTileDataSource jarg1_, String jarg2, long jarg3, MapTile jarg3_);
  /**
   * Passing true makes the wrapper the owner of the native object, and passing false releases it,
   * matching swigTakeOwnership and swigReleaseOwnership.
   */
  public final static native void TerrainTileDataSource_change_ownership(TerrainTileDataSource obj, long cptr, boolean take_or_release);
  /**
   * Binds the native object to this Java instance; every constructor shown passes true for
   * weak_global.
   */
  public final static native void TerrainTileDataSource_director_connect(TerrainTileDataSource obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * swigCreatePolymorphicInstance calls these two with a null wrapper because it holds only a raw
   * pointer at that point.
   */
  public final static native String TerrainTileDataSource_swigGetClassName(long jarg1, TerrainTileDataSource jarg1_);
  public final static native Object TerrainTileDataSource_swigGetDirectorObject(long jarg1, TerrainTileDataSource jarg1_);

  /**
   * Upcall targets: each forwards to the Java method on self, so an override in a subclass takes
   * effect.
   */
  public static int SwigDirector_TerrainTileDataSource_getMinZoom(TerrainTileDataSource self) {
    return self.getMinZoom();
  }

  public static int SwigDirector_TerrainTileDataSource_getMaxZoom(TerrainTileDataSource self) {
    return self.getMaxZoom();
  }

  /**
   * The incoming tile pointer is wrapped as an owning MapTile, and the loaded TileData is handed
   * back as a raw pointer.
   */
  public static long SwigDirector_TerrainTileDataSource_loadTile(TerrainTileDataSource self, long tile) {
    return TileData.getCPtr(self.loadTile(new MapTile(tile, true)));
  }

  public static void SwigDirector_TerrainTileDataSource_notifyTilesChanged(TerrainTileDataSource self, boolean removeTiles) {
    self.notifyTilesChanged(removeTiles);
  }

  /**
   * Reaches the protected buildTileURL because this class is in the same package.
   */
  public static String SwigDirector_TerrainTileDataSource_buildTileURL(TerrainTileDataSource self, String baseURL, long tile) {
    return self.buildTileURL(baseURL, new MapTile(tile, true));
  }

  /**
   * Runs once when the class loads, before any upcall can arrive.
   */
  private final static native void swig_module_init();
  static {
    swig_module_init();
  }
}
