// Stand-in for the native map engine's RedrawRequestListener entry points, plain Java: the listener is a slot
// in the engine table holding its Java director object; the base handlers do nothing.
package com.garralin.mobile.renderers;

import com.garralin.mobile.shadows.Handles;

public class RedrawRequestListenerModuleJNI {
  public static long new_RedrawRequestListener() {
    return Handles.put(new Object[1]);
  }

  public static void RedrawRequestListener_director_connect(RedrawRequestListener obj, long ptr, boolean own, boolean weak) {
    ((Object[]) Handles.get(ptr))[0] = obj;
  }

  public static void RedrawRequestListener_change_ownership(RedrawRequestListener obj, long ptr, boolean take) {
  }

  public static void delete_RedrawRequestListener(long ptr) {
    Handles.free(ptr);
  }

  public static Object RedrawRequestListener_swigGetDirectorObject(long ptr, RedrawRequestListener self) {
    Object[] slot = Handles.get(ptr);
    return slot == null ? null : slot[0];
  }

  public static String RedrawRequestListener_swigGetClassName(long ptr, RedrawRequestListener self) {
    Object o = RedrawRequestListener_swigGetDirectorObject(ptr, self);
    return o == null ? "RedrawRequestListener" : o.getClass().getSimpleName();
  }

  public static void RedrawRequestListener_onRedrawRequested(long ptr, RedrawRequestListener self) {
  }

  public static void RedrawRequestListener_onRedrawRequestedSwigExplicitRedrawRequestListener(long ptr, RedrawRequestListener self) {
  }
}
