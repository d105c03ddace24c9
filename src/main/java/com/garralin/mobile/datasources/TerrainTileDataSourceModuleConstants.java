/*
 * Exposes the native cache size limits as interface constants, each read once through a native
 * getter when the interface is initialized.
 */
package com.garralin.mobile.datasources;

public interface TerrainTileDataSourceModuleConstants {
  public final static int DEFAULT_CACHE_SIZE = TerrainTileDataSourceModuleJNI.DEFAULT_CACHE_SIZE_get();
  public final static int MAX_CACHE_SIZE = TerrainTileDataSourceModuleJNI.MAX_CACHE_SIZE_get();
  public final static int MIN_CACHE_SIZE = TerrainTileDataSourceModuleJNI.MIN_CACHE_SIZE_get();
}
