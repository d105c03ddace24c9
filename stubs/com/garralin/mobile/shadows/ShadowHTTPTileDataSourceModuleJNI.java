// Stand-in for the native map engine's HTTPTileDataSource natives (Robolectric shadow): URL
// template, headers, cache settings and zoom offset kept in the TileSourceState; tile URLs are
// built from the template. No tile is fetched.
package com.garralin.mobile.shadows;

import com.garralin.mobile.core.MapTile;
import com.garralin.mobile.core.StringMap;
import com.garralin.mobile.core.StringMapModuleJNI;
import com.garralin.mobile.datasources.HTTPTileDataSource;
import com.garralin.mobile.datasources.HTTPTileDataSourceModuleJNI;
import com.garralin.mobile.projections.EPSG3857;
import com.garralin.mobile.projections.Projection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.TreeMap;

/**
 * Keeps each source's settings in the TileSourceState that its pointer names.
 */
@Implements(value = HTTPTileDataSourceModuleJNI.class, isInAndroidSdk = false)
public class ShadowHTTPTileDataSourceModuleJNI {
  @Implementation
  public static long new_HTTPTileDataSource__SWIG_0(int minZoom, int maxZoom, String baseURL) {
    // This overload passes a new EPSG3857 with pointer 0 to the projection overload.
    return new_HTTPTileDataSource__SWIG_1(minZoom, maxZoom, baseURL, 0, new EPSG3857());
  }

  @Implementation
  public static long new_HTTPTileDataSource__SWIG_1(int minZoom, int maxZoom, String baseURL, long p, Projection projection) {
    long ptr = TileSourceState.create(minZoom, maxZoom, projection);
    TileSourceState.of(ptr).baseURL = baseURL;
    return ptr;
  }

  @Implementation
  public static void HTTPTileDataSource_director_connect(HTTPTileDataSource obj, long ptr, boolean own, boolean weak) {
    TileSourceState.of(ptr).owner = obj;
  }

  @Implementation
  public static void HTTPTileDataSource_setBaseURL(long ptr, HTTPTileDataSource self, String url) {
    TileSourceState.of(ptr).baseURL = url;
  }

  @Implementation
  public static String HTTPTileDataSource_getBaseURL(long ptr, HTTPTileDataSource self) {
    return TileSourceState.of(ptr).baseURL;
  }

  @Implementation
  public static void HTTPTileDataSource_setHTTPHeaders(long ptr, HTTPTileDataSource self, long p, StringMap headers) {
    // Copied into a TreeMap, so later reads list the headers sorted by key.
    TileSourceState.of(ptr).headers = new TreeMap<>(StringMapModuleJNI.map(StringMap.getCPtr(headers)));
  }

  @Implementation
  public static long HTTPTileDataSource_getHTTPHeaders(long ptr, HTTPTileDataSource self) {
    // Each call stores a new copy under a new pointer.
    return Handles.put(new TreeMap<>(TileSourceState.of(ptr).headers));
  }

  @Implementation
  public static void HTTPTileDataSource_setCachePath(long ptr, HTTPTileDataSource self, boolean persistent, String path) {
    TileSourceState.of(ptr).persistentCache = persistent;
    TileSourceState.of(ptr).cachePath = path;
  }

  @Implementation
  public static void HTTPTileDataSource_setZoomOffset(long ptr, HTTPTileDataSource self, int offset) {
    TileSourceState.of(ptr).zoomOffset = offset;
  }

  /** The template with {x}, {y} and {z} (zoom plus the zoom offset) filled in. */
  @Implementation
  public static String HTTPTileDataSource_buildTileURL(long ptr, HTTPTileDataSource self, String template, long p,
      MapTile tile) {
    // With zoom 5 and offset 1, {z} becomes 6; other placeholders stay as written.
    return template.replace("{x}", String.valueOf(tile.getX())).replace("{y}", String.valueOf(tile.getY()))
        .replace("{z}", String.valueOf(tile.getZoom() + TileSourceState.of(ptr).zoomOffset));
  }

  @Implementation
  public static String HTTPTileDataSource_buildTileURLSwigExplicitHTTPTileDataSource(long ptr, HTTPTileDataSource self,
      String template, long p, MapTile tile) {
    return HTTPTileDataSource_buildTileURL(ptr, self, template, p, tile);
  }

  @Implementation
  public static Object HTTPTileDataSource_swigGetDirectorObject(long ptr, HTTPTileDataSource self) {
    return TileSourceState.of(ptr).owner;
  }

  @Implementation
  public static String HTTPTileDataSource_swigGetClassName(long ptr, HTTPTileDataSource self) {
    return "HTTPTileDataSource";
  }

  /** One state stands for the object and its base here, so the base's pointer is the same. */
  @Implementation
  public static long HTTPTileDataSource_SWIGSmartPtrUpcast(long ptr) {
    return ptr;
  }
}
