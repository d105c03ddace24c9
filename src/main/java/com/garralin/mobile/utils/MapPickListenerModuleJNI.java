/*
 * Declares the native functions behind MapPickListener and holds the static callback that native
 * code invokes for a pick. The static initializer runs swig_module_init when the class is
 * initialized, which the JVM does before any static method here is first called.
 */
package com.garralin.mobile.utils;

import com.garralin.mobile.core.MapPos;

public class MapPickListenerModuleJNI {
  public final static native void delete_MapPickListener(long jarg1);
  public final static native void MapPickListener_onMapPicked(long jarg1, MapPickListener jarg1_, long jarg2, MapPos jarg2_);
  public final static native void MapPickListener_onMapPickedSwigExplicitMapPickListener(long jarg1, MapPickListener jarg1_, long jarg2, MapPos jarg2_);
  public final static native String MapPickListener_swigGetClassName(long jarg1, MapPickListener jarg1_);
  public final static native Object MapPickListener_swigGetDirectorObject(long jarg1, MapPickListener jarg1_);
  public final static native long new_MapPickListener();
  public final static native void MapPickListener_director_connect(MapPickListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void MapPickListener_change_ownership(MapPickListener obj, long cptr, boolean take_or_release);

  // Called from native code to forward a pick event to the Java listener
  public static void SwigDirector_MapPickListener_onMapPicked(MapPickListener jself, long pos) {
    // Wraps the raw position pointer as a MapPos that owns it, then dispatches virtually, so a
    // subclass override of onMapPicked receives the call.
    jself.onMapPicked(new MapPos(pos, true));
  }

  static {
    swig_module_init();
  }
  private final static native void swig_module_init();
}
