// Stand-in for the native map engine's TileLayer natives (Robolectric shadow): tile options and the
// data source of a tile layer, kept in its LayerState.
package com.garralin.mobile.shadows;

import com.garralin.mobile.datasources.TileDataSource;
import com.garralin.mobile.layers.TileLayer;
import com.garralin.mobile.layers.TileLayerModuleJNI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = TileLayerModuleJNI.class, isInAndroidSdk = false)
public class ShadowTileLayerModuleJNI {
  @Implementation
  public static long TileLayer_getDataSource(long ptr, TileLayer self) {
    Object ds = LayerState.of(ptr).dataSource;
    return ds instanceof TileDataSource ? TileDataSource.getCPtr((TileDataSource) ds) : 0;
  }

  @Implementation
  public static boolean TileLayer_isPreloading(long ptr, TileLayer self) {
    return LayerState.of(ptr).preloading;
  }

  @Implementation
  public static void TileLayer_setPreloading(long ptr, TileLayer self, boolean v) {
    LayerState.of(ptr).preloading = v;
  }

  @Implementation
  public static int TileLayer_getTileSubstitutionPolicy(long ptr, TileLayer self) {
    return LayerState.of(ptr).tileSubstitutionPolicy;
  }

  @Implementation
  public static void TileLayer_setTileSubstitutionPolicy(long ptr, TileLayer self, int v) {
    LayerState.of(ptr).tileSubstitutionPolicy = v;
  }

  @Implementation
  public static Object TileLayer_swigGetDirectorObject(long ptr, TileLayer self) {
    return LayerState.of(ptr).owner;
  }

  @Implementation
  public static String TileLayer_swigGetClassName(long ptr, TileLayer self) {
    Object owner = LayerState.of(ptr).owner;
    return owner == null ? "TileLayer" : owner.getClass().getSimpleName();
  }

  /** One state stands for the object and its base here, so the base's pointer is the same. */
  @Implementation
  public static long TileLayer_SWIGSmartPtrUpcast(long ptr) {
    return ptr;
  }
}
