// Stand-in for the native map engine's CustomOfflineTdtTileLayer: a tile layer over an offline
// Tianditu tile package source. The stand-in engine keeps it; it draws no tiles.
package com.garralin.mobile.layers;

import com.garralin.mobile.datasources.CustomOfflineTdtTileDataSource;
import com.garralin.mobile.shadows.LayerState;

public class CustomOfflineTdtTileLayer extends TileLayer {
  public CustomOfflineTdtTileLayer(CustomOfflineTdtTileDataSource dataSource) {
    super(LayerState.create(dataSource), true);
    LayerState.attach(this);
  }
}
