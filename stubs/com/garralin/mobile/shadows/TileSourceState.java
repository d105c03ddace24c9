// Stand-in for the native map engine's tile data source object: zoom range, projection, URL
// template, tile size, cache and headers, in the engine table. No tile is fetched or drawn.
package com.garralin.mobile.shadows;

import com.garralin.mobile.datasources.TileDataSource;
import com.garralin.mobile.projections.Projection;

import java.util.Map;
import java.util.TreeMap;

public class TileSourceState {
  public TileDataSource owner;
  public int minZoom;
  public int maxZoom;
  public Projection projection;
  public String baseURL;
  public int tileSize = 256;
  public int zoomOffset;
  public boolean persistentCache;
  public String cachePath;
  public Map<String, String> headers = new TreeMap<>();

  public static long create(int minZoom, int maxZoom, Projection projection) {
    TileSourceState s = new TileSourceState();
    s.minZoom = minZoom;
    s.maxZoom = maxZoom;
    s.projection = projection;
    return Handles.put(s);
  }

  public static TileSourceState of(long ptr) {
    return Handles.get(ptr);
  }
}
