// Stand-in for the native map engine's TileDataSource natives (Robolectric shadow): zoom range,
// tile size and projection in the source's TileSourceState. No tile is loaded.
package com.garralin.mobile.shadows;

import com.garralin.mobile.datasources.TileDataSource;
import com.garralin.mobile.datasources.TileDataSourceModuleJNI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = TileDataSourceModuleJNI.class, isInAndroidSdk = false)
public class ShadowTileDataSourceModuleJNI {
  @Implementation
  public static int TileDataSource_getMinZoom(long ptr, TileDataSource self) {
    return TileSourceState.of(ptr).minZoom;
  }

  @Implementation
  public static int TileDataSource_getMinZoomSwigExplicitTileDataSource(long ptr, TileDataSource self) {
    return TileSourceState.of(ptr).minZoom;
  }

  @Implementation
  public static int TileDataSource_getMaxZoom(long ptr, TileDataSource self) {
    return TileSourceState.of(ptr).maxZoom;
  }

  @Implementation
  public static int TileDataSource_getMaxZoomSwigExplicitTileDataSource(long ptr, TileDataSource self) {
    return TileSourceState.of(ptr).maxZoom;
  }

  @Implementation
  public static void TileDataSource_setTileSize(long ptr, TileDataSource self, int size) {
    TileSourceState.of(ptr).tileSize = size;
  }

  @Implementation
  public static int TileDataSource_getTileSize(long ptr, TileDataSource self) {
    return TileSourceState.of(ptr).tileSize;
  }

  @Implementation
  public static long TileDataSource_getProjection(long ptr, TileDataSource self) {
    TileSourceState s = TileSourceState.of(ptr);
    return s.projection == null ? 0 : Handles.put(s.projection);
  }

  @Implementation
  public static Object TileDataSource_swigGetDirectorObject(long ptr, TileDataSource self) {
    return TileSourceState.of(ptr).owner;
  }

  @Implementation
  public static String TileDataSource_swigGetClassName(long ptr, TileDataSource self) {
    TileDataSource owner = TileSourceState.of(ptr).owner;
    return owner == null ? "TileDataSource" : owner.getClass().getSimpleName();
  }
}
