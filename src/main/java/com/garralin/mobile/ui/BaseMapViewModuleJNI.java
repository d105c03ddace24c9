/*
 * Declares the static native entry points that BaseMapView calls, one per wrapper operation plus
 * construction and deletion. Each instance method takes the view's handle as jarg1 and the
 * BaseMapView itself as jarg1_. Every object argument likewise appears twice, as a long handle
 * followed by the Java reference, while primitives and Strings pass directly. Functions declared
 * to return long give back a handle that the caller wraps. The class loads no library itself;
 * calling any of these before a library providing its symbol is loaded throws
 * UnsatisfiedLinkError.
 */
package com.garralin.mobile.ui;

import com.garralin.mobile.components.LicenseManagerListener;
import com.garralin.mobile.components.Options;
import com.garralin.mobile.core.MapBounds;
import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.core.MapVec;
import com.garralin.mobile.core.ScreenBounds;
import com.garralin.mobile.core.ScreenPos;
import com.garralin.mobile.renderers.RedrawRequestListener;
import com.garralin.mobile.utils.MapPickListener;

public class BaseMapViewModuleJNI {
  /**
   * Returns the handle of a newly created native view; BaseMapView's no-argument constructor takes
   * ownership of it.
   */
  public final static native long new_BaseMapView();
  /**
   * Called from BaseMapView.delete, and there only while that wrapper owns the handle and it is
   * non-zero.
   */
  public final static native void delete_BaseMapView(long jarg1);
  /**
   * The listener arrives as jarg2 and jarg2_; registerLicense returns the boolean result
   * unchanged.
   */
  public final static native boolean BaseMapView_registerLicense(String jarg1, long jarg2, LicenseManagerListener jarg2_);
  public final static native String BaseMapView_getSDKVersion();
  /**
   * In each instance method, jarg1_ receives the same BaseMapView whose handle is jarg1.
   */
  public final static native void BaseMapView_onSurfaceCreated(long jarg1, BaseMapView jarg1_);
  public final static native void BaseMapView_onSurfaceChanged(long jarg1, BaseMapView jarg1_, int jarg2, int jarg3);
  public final static native void BaseMapView_onDrawFrame(long jarg1, BaseMapView jarg1_);
  public final static native void BaseMapView_onSurfaceDestroyed(long jarg1, BaseMapView jarg1_);
  public final static native void BaseMapView_onInputEvent(long jarg1, BaseMapView jarg1_, int jarg2, float jarg3, float jarg4, float jarg5, float jarg6);
  /**
   * These four getters return handles that BaseMapView turns into null when 0.
   */
  public final static native long BaseMapView_getLayers(long jarg1, BaseMapView jarg1_);
  public final static native long BaseMapView_getOptions(long jarg1, BaseMapView jarg1_);
  public final static native long BaseMapView_getOptionsMini(long jarg1, BaseMapView jarg1_);
  public final static native long BaseMapView_getMapRenderer(long jarg1, BaseMapView jarg1_);
  /**
   * BaseMapView wraps these four position handles without a zero check.
   */
  public final static native long BaseMapView_getFocusPos(long jarg1, BaseMapView jarg1_);
  public final static native long BaseMapView_getFocusPosMini(long jarg1, BaseMapView jarg1_);
  public final static native long BaseMapView_getCameraPos(long jarg1, BaseMapView jarg1_);
  public final static native long BaseMapView_getCameraPosMini(long jarg1, BaseMapView jarg1_);
  public final static native float BaseMapView_getRotation(long jarg1, BaseMapView jarg1_);
  public final static native float BaseMapView_getTilt(long jarg1, BaseMapView jarg1_);
  public final static native float BaseMapView_getZoom(long jarg1, BaseMapView jarg1_);
  public final static native void BaseMapView_pan(long jarg1, BaseMapView jarg1_, long jarg2, MapVec jarg2_, float jarg3);
  public final static native void BaseMapView_setFocusPos(long jarg1, BaseMapView jarg1_, long jarg2, MapPos jarg2_, float jarg3);
  public final static native void BaseMapView_setCameraPos(long jarg1, BaseMapView jarg1_, long jarg2, MapPos jarg2_, float jarg3, float jarg4, float jarg5, float jarg6);
  public final static native void BaseMapView_setCameraPosMini(long jarg1, BaseMapView jarg1_, long jarg2, MapPos jarg2_, float jarg3, float jarg4, float jarg5);
  /**
   * The _1 variant of each suffixed pair adds the target position as jarg3 and jarg3_, shifting
   * durationSeconds to jarg4.
   */
  public final static native void BaseMapView_rotate__SWIG_0(long jarg1, BaseMapView jarg1_, float jarg2, float jarg3);
  public final static native void BaseMapView_rotate__SWIG_1(long jarg1, BaseMapView jarg1_, float jarg2, long jarg3, MapPos jarg3_, float jarg4);
  public final static native void BaseMapView_setRotation__SWIG_0(long jarg1, BaseMapView jarg1_, float jarg2, float jarg3);
  public final static native void BaseMapView_setRotation__SWIG_1(long jarg1, BaseMapView jarg1_, float jarg2, long jarg3, MapPos jarg3_, float jarg4);
  public final static native void BaseMapView_tilt(long jarg1, BaseMapView jarg1_, float jarg2, float jarg3);
  public final static native void BaseMapView_setTilt(long jarg1, BaseMapView jarg1_, float jarg2, float jarg3);
  public final static native void BaseMapView_zoom__SWIG_0(long jarg1, BaseMapView jarg1_, float jarg2, float jarg3);
  public final static native void BaseMapView_zoom__SWIG_1(long jarg1, BaseMapView jarg1_, float jarg2, long jarg3, MapPos jarg3_, float jarg4);
  public final static native void BaseMapView_setZoom__SWIG_0(long jarg1, BaseMapView jarg1_, float jarg2, float jarg3);
  public final static native void BaseMapView_setZoom__SWIG_1(long jarg1, BaseMapView jarg1_, float jarg2, long jarg3, MapPos jarg3_, float jarg4);
  /**
   * The _1 variant adds jarg5 and jarg6 for resetRotation and resetTilt, moving durationSeconds to
   * jarg7.
   */
  public final static native void BaseMapView_moveToFitBounds__SWIG_0(long jarg1, BaseMapView jarg1_, long jarg2, MapBounds jarg2_, long jarg3, ScreenBounds jarg3_, boolean jarg4, float jarg5);
  public final static native void BaseMapView_moveToFitBounds__SWIG_1(long jarg1, BaseMapView jarg1_, long jarg2, MapBounds jarg2_, long jarg3, ScreenBounds jarg3_, boolean jarg4, boolean jarg5, boolean jarg6, float jarg7);
  /**
   * BaseMapView wraps a non-zero result with MapEventListener.swigCreatePolymorphicInstance.
   */
  public final static native long BaseMapView_getMapEventListener(long jarg1, BaseMapView jarg1_);
  public final static native void BaseMapView_setMapEventListener(long jarg1, BaseMapView jarg1_, long jarg2, MapEventListener jarg2_);
  public final static native void BaseMapView_setMapZoomEventListener(long jarg1, BaseMapView jarg1_, long jarg2, MapZoomEventListener jarg2_);
  public final static native void BaseMapView_setMapMoveListener(long jarg1, BaseMapView jarg1_, long jarg2, MapMoveListener jarg2_);
  public final static native long BaseMapView_getRedrawRequestListener(long jarg1, BaseMapView jarg1_);
  public final static native void BaseMapView_setRedrawRequestListener(long jarg1, BaseMapView jarg1_, long jarg2, RedrawRequestListener jarg2_);
  public final static native long BaseMapView_screenToMap(long jarg1, BaseMapView jarg1_, long jarg2, ScreenPos jarg2_);
  public final static native long BaseMapView_screenToMapMini(long jarg1, BaseMapView jarg1_, long jarg2, ScreenPos jarg2_, long jarg3, Options jarg3_);
  public final static native long BaseMapView_mapToScreen(long jarg1, BaseMapView jarg1_, long jarg2, MapPos jarg2_);
  /**
   * jarg3 and jarg4 carry the width and height; jarg5 and jarg5_ carry the Options.
   */
  public final static native long BaseMapView_mapToScreenMini(long jarg1, BaseMapView jarg1_, long jarg2, MapPos jarg2_, int jarg3, int jarg4, long jarg5, Options jarg5_);
  public final static native void BaseMapView_cancelAllTasks(long jarg1, BaseMapView jarg1_);
  public final static native void BaseMapView_clearPreloadingCaches(long jarg1, BaseMapView jarg1_);
  public final static native void BaseMapView_clearAllCaches(long jarg1, BaseMapView jarg1_);
  public final static native void BaseMapView_requestComponentsDraw(long jarg1, BaseMapView jarg1_);
  public final static native void BaseMapView_enableDoubleClick(long jarg1, BaseMapView jarg1_, boolean jarg2);
  /**
   * jarg4 is the uiThread flag from pickMapPos.
   */
  public final static native void BaseMapView_pickMapPos(long jarg1, BaseMapView jarg1_, long jarg2, ScreenPos jarg2_, long jarg3, MapPickListener jarg3_, boolean jarg4);
  /**
   * The only entry point here that takes a double.
   */
  public final static native void BaseMapView_setKineticRatio(long jarg1, BaseMapView jarg1_, double jarg2);
}
