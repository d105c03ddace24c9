// Stand-in for the native map engine's CustomOfflineTdtTileDataSource: Tianditu offline tile
// packages (files on storage), read as the image or the label set. The stand-in engine checks
// that the packages are there and keeps the choice; it decodes and draws no tiles.
package com.garralin.mobile.datasources;

import com.garralin.mobile.core.StringVector;
import com.garralin.mobile.projections.Projection;
import com.garralin.mobile.shadows.TileSourceState;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CustomOfflineTdtTileDataSource extends TileDataSource {
  private final List<String> packagePaths = new ArrayList<>();
  private boolean label;

  public CustomOfflineTdtTileDataSource(int minZoom, int maxZoom, StringVector packagePaths, Projection projection)
      throws IOException {
    super(TileSourceState.create(minZoom, maxZoom, projection), true);
    TileSourceState.of(getCPtr(this)).owner = this;
    for (int i = 0; i < packagePaths.size(); i++) {
      String path = packagePaths.get(i);
      if (!new File(path).isFile()) {
        throw new IOException("offline package not found: " + path);
      }
      this.packagePaths.add(path);
    }
  }

  /** Reads the image tiles of the packages. */
  public void dataForImage() {
    label = false;
  }

  /** Reads the label tiles of the packages. */
  public void dataForLabel() {
    label = true;
  }

  public boolean isLabel() {
    return label;
  }

  public List<String> getPackagePaths() {
    return new ArrayList<>(packagePaths);
  }
}
