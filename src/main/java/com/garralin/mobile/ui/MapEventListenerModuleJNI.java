/*
 * Declares the native entry points used by MapEventListener and the static upcall methods that
 * native code calls to deliver events to a connected Java listener. Each event has two native
 * entry points, and the listener picks between them by its runtime class. The static initializer
 * runs the native module setup when this class loads, before any of its other native methods run.
 */
package com.garralin.mobile.ui;

public class MapEventListenerModuleJNI {
  /**
   * Returns a fresh native handle; MapEventListener's constructor records it as owned.
   */
  public final static native long new_MapEventListener();
  public final static native void delete_MapEventListener(long jarg1);
  public final static native void MapEventListener_director_connect(MapEventListener obj, long cptr, boolean mems, boolean up);
  /**
   * The boolean selects the direction: true when Java takes ownership, false when it releases it.
   */
  public final static native void MapEventListener_change_ownership(MapEventListener obj, long cptr, boolean take_or_release);
  /**
   * Each event comes as a pair: the plain entry for exact base-class instances and the
   * SwigExplicit entry for subclass instances.
   */
  public final static native void MapEventListener_onMapIdle(long jarg1, MapEventListener jarg1_);
  public final static native void MapEventListener_onMapIdleSwigExplicitMapEventListener(long jarg1, MapEventListener jarg1_);
  public final static native void MapEventListener_onMapMoved(long jarg1, MapEventListener jarg1_);
  public final static native void MapEventListener_onMapMovedSwigExplicitMapEventListener(long jarg1, MapEventListener jarg1_);
  public final static native void MapEventListener_onMapStable(long jarg1, MapEventListener jarg1_);
  public final static native void MapEventListener_onMapStableSwigExplicitMapEventListener(long jarg1, MapEventListener jarg1_);
  public final static native void MapEventListener_onMapClicked(long jarg1, MapEventListener jarg1_, long jarg2, MapClickInfo jarg2_);
  public final static native void MapEventListener_onMapClickedSwigExplicitMapEventListener(long jarg1, MapEventListener jarg1_, long jarg2, MapClickInfo jarg2_);
  public final static native void MapEventListener_onMapZoomChange(long jarg1, MapEventListener jarg1_, float jarg2, float jarg3);
  public final static native void MapEventListener_onMapZoomChangeSwigExplicitMapEventListener(long jarg1, MapEventListener jarg1_, float jarg2, float jarg3);
  public final static native void MapEventListener_onMapAngleChange(long jarg1, MapEventListener jarg1_, float jarg2, float jarg3);
  public final static native void MapEventListener_onMapAngleChangeSwigExplicitMapEventListener(long jarg1, MapEventListener jarg1_, float jarg2, float jarg3);
  /**
   * MapEventListener's static factory calls these with a null listener because no Java object
   * exists yet.
   */
  public final static native String MapEventListener_swigGetClassName(long jarg1, MapEventListener jarg1_);
  public final static native Object MapEventListener_swigGetDirectorObject(long jarg1, MapEventListener jarg1_);

  /**
   * A virtual call, so an override in a subclass runs rather than the base method.
   */
  public static void SwigDirector_MapEventListener_onMapIdle(MapEventListener self) {
    self.onMapIdle();
  }

  public static void SwigDirector_MapEventListener_onMapMoved(MapEventListener self) {
    self.onMapMoved();
  }

  public static void SwigDirector_MapEventListener_onMapStable(MapEventListener self) {
    self.onMapStable();
  }

  public static void SwigDirector_MapEventListener_onMapClicked(MapEventListener self, long clickInfo) {
    // Each click wraps the native handle in a new MapClickInfo with true as its second argument,
    // which in this package's listener wrappers marks the Java object as owner.
    self.onMapClicked(new MapClickInfo(clickInfo, true));
  }

  public static void SwigDirector_MapEventListener_onMapZoomChange(MapEventListener self, float oldZoom, float newZoom) {
    self.onMapZoomChange(oldZoom, newZoom);
  }

  public static void SwigDirector_MapEventListener_onMapAngleChange(MapEventListener self, float oldAngle, float newAngle) {
    self.onMapAngleChange(oldAngle, newAngle);
  }

  private final static native void swig_module_init();
  static {
    // Runs once per class load, before any upcall or native call through this class.
    swig_module_init();
  }
}
