// Stand-in for the native map engine's MapTile entry points, plain Java:
// a tile is an int[] {x, y, zoom, frameNr, ratio} in the engine table.
package com.garralin.mobile.core;

import com.garralin.mobile.shadows.Handles;

public class MapTileModuleJNI {
  static int[] t(long ptr) {
    int[] v = Handles.get(ptr);
    return v == null ? new int[5] : v;
  }

  public static long new_MapTile__SWIG_0(int x, int y, int zoom, int frameNr) {
    return new_MapTile__SWIG_1(x, y, zoom, frameNr, 1);
  }

  public static long new_MapTile__SWIG_1(int x, int y, int zoom, int frameNr, int ratio) {
    return Handles.put(new int[] {x, y, zoom, frameNr, ratio});
  }

  public static void delete_MapTile(long ptr) {
    Handles.free(ptr);
  }

  public static boolean MapTile_equalsInternal(long ptr, MapTile self, long o, MapTile other) {
    return java.util.Arrays.equals(t(ptr), t(o));
  }

  public static int MapTile_getX(long ptr, MapTile self) {
    return t(ptr)[0];
  }

  public static int MapTile_getY(long ptr, MapTile self) {
    return t(ptr)[1];
  }

  public static int MapTile_getZoom(long ptr, MapTile self) {
    return t(ptr)[2];
  }

  public static int MapTile_getFrameNr(long ptr, MapTile self) {
    return t(ptr)[3];
  }

  public static int MapTile_getRatio(long ptr, MapTile self) {
    return t(ptr)[4];
  }

  /** Tile edge in pixels: 256 per ratio step. */
  public static int MapTile_getSize(long ptr, MapTile self) {
    return 256 * Math.max(1, t(ptr)[4]);
  }

  /** Quadtree id: tiles of all lower zooms come first, then row-major within the zoom. */
  public static long MapTile_getTileId(long ptr, MapTile self) {
    int[] v = t(ptr);
    long base = ((1L << (2 * v[2])) - 1) / 3;
    return base + ((long) v[1] << v[2]) + v[0];
  }

  public static int MapTile_hashCodeInternal(long ptr, MapTile self) {
    return java.util.Arrays.hashCode(t(ptr));
  }

  public static String MapTile_toString(long ptr, MapTile self) {
    int[] v = t(ptr);
    return "MapTile [x=" + v[0] + ", y=" + v[1] + ", zoom=" + v[2] + ", frameNr=" + v[3] + "]";
  }
}
