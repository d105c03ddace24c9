// Stand-in for the native map engine's MapClickInfo entry points, plain Java: a click is
// {Integer clickType, MapPos pos} in the engine table.
package com.garralin.mobile.ui;

import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.shadows.Handles;

public class MapClickInfoModuleJNI {
  public static long new_MapClickInfo(int clickType, long p, MapPos pos) {
    return Handles.put(new Object[] {clickType, pos});
  }

  public static void delete_MapClickInfo(long ptr) {
    Handles.free(ptr);
  }

  public static int MapClickInfo_getClickType(long ptr, MapClickInfo self) {
    Object[] c = Handles.get(ptr);
    return (Integer) c[0];
  }

  public static long MapClickInfo_getClickPos(long ptr, MapClickInfo self) {
    Object[] c = Handles.get(ptr);
    MapPos p = (MapPos) c[1];
    return MapPos.toHandle(p.getX(), p.getY(), p.getZ());
  }
}
