// Stand-in for the native map engine's RasterTileLayer: a tile layer over a raster tile source.
// The stand-in engine keeps the layer and its options; it fetches and draws no tiles.
package com.garralin.mobile.layers;

import com.garralin.mobile.datasources.TileDataSource;
import com.garralin.mobile.shadows.LayerState;

public class RasterTileLayer extends TileLayer {
  public RasterTileLayer(TileDataSource dataSource) {
    super(LayerState.create(dataSource), true);
    LayerState.attach(this);
  }
}
