/*
 * Declares MapMoveListener's native entry points and the two static upcalls that native code uses
 * to deliver move events to a connected Java listener. The static initializer runs the native
 * module setup once, when the class loads.
 */
package com.garralin.mobile.ui;

public class MapMoveListenerModuleJNI {
  /**
   * MapMoveListener's constructor records this handle as owned.
   */
  public final static native long new_MapMoveListener();
  public final static native void delete_MapMoveListener(long jarg1);
  public final static native void MapMoveListener_director_connect(MapMoveListener obj, long cptr, boolean mems, boolean up);
  public final static native void MapMoveListener_change_ownership(MapMoveListener obj, long cptr, boolean take_or_release);
  /**
   * Plain entries serve exact base-class instances; SwigExplicit entries serve subclass instances.
   */
  public final static native void MapMoveListener_onMove(long jarg1, MapMoveListener jarg1_);
  public final static native void MapMoveListener_onMoveSwigExplicitMapMoveListener(long jarg1, MapMoveListener jarg1_);
  public final static native void MapMoveListener_onMoveFinished(long jarg1, MapMoveListener jarg1_, boolean jarg2);
  public final static native void MapMoveListener_onMoveFinishedSwigExplicitMapMoveListener(long jarg1, MapMoveListener jarg1_, boolean jarg2);
  public final static native String MapMoveListener_swigGetClassName(long jarg1, MapMoveListener jarg1_);
  public final static native Object MapMoveListener_swigGetDirectorObject(long jarg1, MapMoveListener jarg1_);

  public static void SwigDirector_MapMoveListener_onMove(MapMoveListener self) {
    self.onMove();
  }

  /**
   * A virtual call, so a subclass override of onMoveFinished receives the flag.
   */
  public static void SwigDirector_MapMoveListener_onMoveFinished(MapMoveListener self, boolean move) {
    self.onMoveFinished(move);
  }

  private final static native void swig_module_init();
  static {
    // Runs before any native call through this class.
    swig_module_init();
  }
}
