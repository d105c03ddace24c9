// Stand-in for the native map engine's BitmapOverlayRasterTileDataSource: one bitmap placed on the
// map by control points (map positions paired with bitmap pixel positions). The stand-in engine
// keeps the bitmap and the pairs; it renders no tiles.
package com.garralin.mobile.datasources;

import com.garralin.mobile.core.MapPosVector;
import com.garralin.mobile.core.ScreenPosVector;
import com.garralin.mobile.graphics.Bitmap;
import com.garralin.mobile.projections.Projection;
import com.garralin.mobile.shadows.TileSourceState;

public class BitmapOverlayRasterTileDataSource extends TileDataSource {
  private final Bitmap bitmap;
  private final MapPosVector mapPoses;
  private final ScreenPosVector bitmapPoses;

  public BitmapOverlayRasterTileDataSource(int minZoom, int maxZoom, Bitmap bitmap, Projection projection,
      MapPosVector mapPoses, ScreenPosVector bitmapPoses) {
    super(TileSourceState.create(minZoom, maxZoom, projection), true);
    TileSourceState.of(getCPtr(this)).owner = this;
    if (mapPoses.size() != bitmapPoses.size() || mapPoses.size() < 2) {
      throw new IllegalArgumentException("map and bitmap control points must pair up (at least 2)");
    }
    this.bitmap = bitmap;
    this.mapPoses = mapPoses.copy();
    this.bitmapPoses = bitmapPoses;
  }

  public Bitmap getBitmap() {
    return bitmap;
  }

  public MapPosVector getMapPoses() {
    return mapPoses.copy();
  }
}
