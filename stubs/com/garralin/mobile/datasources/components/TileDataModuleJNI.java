// Stand-in for the native map engine's TileData entry points (one loaded tile), plain Java:
// the engine table holds {BinaryData data, Long maxAge, Boolean replaceWithParent}.
package com.garralin.mobile.datasources.components;

import com.garralin.mobile.core.BinaryData;
import com.garralin.mobile.shadows.Handles;

public class TileDataModuleJNI {
  private static Object[] t(long ptr) {
    return Handles.get(ptr);
  }

  public static long new_TileData(long p, BinaryData data) {
    return Handles.put(new Object[] {data, -1L, false});
  }

  public static void delete_TileData(long ptr) {
    Handles.free(ptr);
  }

  public static long TileData_getMaxAge(long ptr, TileData self) {
    return (Long) t(ptr)[1];
  }

  public static void TileData_setMaxAge(long ptr, TileData self, long maxAge) {
    t(ptr)[1] = maxAge;
  }

  public static boolean TileData_isReplaceWithParent(long ptr, TileData self) {
    return (Boolean) t(ptr)[2];
  }

  public static void TileData_setReplaceWithParent(long ptr, TileData self, boolean replace) {
    t(ptr)[2] = replace;
  }

  public static long TileData_getData(long ptr, TileData self) {
    BinaryData d = (BinaryData) t(ptr)[0];
    return d == null ? 0 : Handles.put(d);
  }
}
