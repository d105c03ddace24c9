// Stand-in for the native map engine's MapRendererListener entry points, plain Java: the listener is a slot
// in the engine table holding its Java director object; the base handlers do nothing.
package com.garralin.mobile.renderers;

import com.garralin.mobile.shadows.Handles;

public class MapRendererListenerModuleJNI {
  public static long new_MapRendererListener() {
    return Handles.put(new Object[1]);
  }

  public static void MapRendererListener_director_connect(MapRendererListener obj, long ptr, boolean own, boolean weak) {
    ((Object[]) Handles.get(ptr))[0] = obj;
  }

  public static void MapRendererListener_change_ownership(MapRendererListener obj, long ptr, boolean take) {
  }

  public static void delete_MapRendererListener(long ptr) {
    Handles.free(ptr);
  }

  public static Object MapRendererListener_swigGetDirectorObject(long ptr, MapRendererListener self) {
    Object[] slot = Handles.get(ptr);
    return slot == null ? null : slot[0];
  }

  public static String MapRendererListener_swigGetClassName(long ptr, MapRendererListener self) {
    Object o = MapRendererListener_swigGetDirectorObject(ptr, self);
    return o == null ? "MapRendererListener" : o.getClass().getSimpleName();
  }

  public static void MapRendererListener_onBeforeDrawFrame(long ptr, MapRendererListener self) {
  }

  public static void MapRendererListener_onBeforeDrawFrameSwigExplicitMapRendererListener(long ptr, MapRendererListener self) {
  }

  public static void MapRendererListener_onAfterDrawFrame(long ptr, MapRendererListener self) {
  }

  public static void MapRendererListener_onAfterDrawFrameSwigExplicitMapRendererListener(long ptr, MapRendererListener self) {
  }
}
