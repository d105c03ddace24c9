/*
 * Wraps a native map view handle, a long held in swigCPtr, and most public methods forward to a
 * static native method in BaseMapViewModuleJNI, passing that handle together with this object. The
 * swigCMemOwn flag records whether delete must release the native object, and delete zeroes the
 * handle, so any later call passes 0. Getters returning objects wrap the returned handle in a new
 * Java wrapper marked as owning it. Setters and actions pass each object argument twice, as its
 * handle from getCPtr and as the Java reference.
 */
package com.garralin.mobile.ui;

import com.garralin.mobile.components.Layers;
import com.garralin.mobile.components.LicenseManagerListener;
import com.garralin.mobile.components.Options;
import com.garralin.mobile.core.MapBounds;
import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.core.MapVec;
import com.garralin.mobile.core.ScreenBounds;
import com.garralin.mobile.core.ScreenPos;
import com.garralin.mobile.renderers.MapRenderer;
import com.garralin.mobile.renderers.RedrawRequestListener;
import com.garralin.mobile.utils.MapPickListener;

public class BaseMapView {
  /**
   * Native handle of the view; 0 means none or already released.
   */
  private long swigCPtr;
  /**
   * When true, delete calls delete_BaseMapView on the handle; a wrapper built with false only
   * drops its handle.
   */
  protected boolean swigCMemOwn;

  /**
   * Adopts an existing handle without checking it; pass cMemoryOwn true only if this wrapper is
   * the one that should release it.
   */
  public BaseMapView(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null wrapper, so a null argument reaches native code as a zero handle.
   */
  public static long getCPtr(BaseMapView obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs delete when the garbage collector finalizes the wrapper, so an owned native object is
   * released even if delete was never called.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and repeatable: the ownership flag is cleared before the native call and the
   * handle zeroed after, so a second call, from user code or finalize, finds swigCPtr 0 and does
   * nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        BaseMapViewModuleJNI.delete_BaseMapView(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Static, so it needs no view; a null listener is passed as handle 0 alongside the null
   * reference.
   */
  public static boolean registerLicense(String licenseFileName, LicenseManagerListener listener) {
    return BaseMapViewModuleJNI.BaseMapView_registerLicense(licenseFileName, LicenseManagerListener.getCPtr(listener), listener);
  }

  public static String getSDKVersion() {
    return BaseMapViewModuleJNI.BaseMapView_getSDKVersion();
  }

  /**
   * Creates a new native view and takes ownership of it, so delete or finalize will release it.
   */
  public BaseMapView() {
    this(BaseMapViewModuleJNI.new_BaseMapView(), true);
  }

  /**
   * The surface callbacks below only forward to native code with the current handle; this class
   * adds no checks on their order.
   */
  public void onSurfaceCreated() {
    BaseMapViewModuleJNI.BaseMapView_onSurfaceCreated(swigCPtr, this);
  }

  public void onSurfaceChanged(int width, int height) {
    BaseMapViewModuleJNI.BaseMapView_onSurfaceChanged(swigCPtr, this, width, height);
  }

  public void onDrawFrame() {
    BaseMapViewModuleJNI.BaseMapView_onDrawFrame(swigCPtr, this);
  }

  public void onSurfaceDestroyed() {
    BaseMapViewModuleJNI.BaseMapView_onSurfaceDestroyed(swigCPtr, this);
  }

  /**
   * action and both coordinate pairs are passed unchanged; this class gives action no meaning of
   * its own.
   */
  public void onInputEvent(int action, float x, float y, float x2, float y2) {
    BaseMapViewModuleJNI.BaseMapView_onInputEvent(swigCPtr, this, action, x, y, x2, y2);
  }

  /**
   * A zero handle becomes null; any other becomes a new owning Layers wrapper, so each call
   * returns a distinct Java object even for the same native one.
   */
  public Layers getLayers() {
    long cPtr = BaseMapViewModuleJNI.BaseMapView_getLayers(swigCPtr, this);
    return (cPtr == 0) ? null : new Layers(cPtr, true);
  }

  public Options getOptions() {
    long cPtr = BaseMapViewModuleJNI.BaseMapView_getOptions(swigCPtr, this);
    return (cPtr == 0) ? null : new Options(cPtr, true);
  }

  /**
   * Same null-on-zero rule as getOptions, through a separate native getter.
   */
  public Options getOptionsMini() {
    long cPtr = BaseMapViewModuleJNI.BaseMapView_getOptionsMini(swigCPtr, this);
    return (cPtr == 0) ? null : new Options(cPtr, true);
  }

  public MapRenderer getMapRenderer() {
    long cPtr = BaseMapViewModuleJNI.BaseMapView_getMapRenderer(swigCPtr, this);
    return (cPtr == 0) ? null : new MapRenderer(cPtr, true);
  }

  /**
   * Unlike the getters above there is no zero check: the returned handle is wrapped directly in an
   * owning MapPos.
   */
  public MapPos getFocusPos() {
    return new MapPos(BaseMapViewModuleJNI.BaseMapView_getFocusPos(swigCPtr, this), true);
  }

  public MapPos getFocusPosMini() {
    return new MapPos(BaseMapViewModuleJNI.BaseMapView_getFocusPosMini(swigCPtr, this), true);
  }

  public MapPos getCameraPos() {
    return new MapPos(BaseMapViewModuleJNI.BaseMapView_getCameraPos(swigCPtr, this), true);
  }

  public MapPos getCameraPosMini() {
    return new MapPos(BaseMapViewModuleJNI.BaseMapView_getCameraPosMini(swigCPtr, this), true);
  }

  /**
   * Plain floats come back by value, with no wrapper and no ownership to track.
   */
  public float getRotation() {
    return BaseMapViewModuleJNI.BaseMapView_getRotation(swigCPtr, this);
  }

  public float getTilt() {
    return BaseMapViewModuleJNI.BaseMapView_getTilt(swigCPtr, this);
  }

  public float getZoom() {
    return BaseMapViewModuleJNI.BaseMapView_getZoom(swigCPtr, this);
  }

  /**
   * The delta travels as its handle plus reference; durationSeconds is passed through unchanged.
   */
  public void pan(MapVec delta, float durationSeconds) {
    BaseMapViewModuleJNI.BaseMapView_pan(swigCPtr, this, MapVec.getCPtr(delta), delta, durationSeconds);
  }

  public void setFocusPos(MapPos pos, float durationSeconds) {
    BaseMapViewModuleJNI.BaseMapView_setFocusPos(swigCPtr, this, MapPos.getCPtr(pos), pos, durationSeconds);
  }

  public void setCameraPos(MapPos pos, float rotation, float tilt, float zoom, float durationSeconds) {
    BaseMapViewModuleJNI.BaseMapView_setCameraPos(swigCPtr, this, MapPos.getCPtr(pos), pos, rotation, tilt, zoom, durationSeconds);
  }

  public void setCameraPosMini(MapPos pos, float rotation, float tilt, float durationSeconds) {
    BaseMapViewModuleJNI.BaseMapView_setCameraPosMini(swigCPtr, this, MapPos.getCPtr(pos), pos, rotation, tilt, durationSeconds);
  }

  /**
   * Overloads reach separate native functions by suffix: __SWIG_0 takes no target position,
   * __SWIG_1 adds targetPos as handle and reference.
   */
  public void rotate(float rotation, float durationSeconds) {
    BaseMapViewModuleJNI.BaseMapView_rotate__SWIG_0(swigCPtr, this, rotation, durationSeconds);
  }

  public void rotate(float rotation, MapPos targetPos, float durationSeconds) {
    BaseMapViewModuleJNI.BaseMapView_rotate__SWIG_1(swigCPtr, this, rotation, MapPos.getCPtr(targetPos), targetPos, durationSeconds);
  }

  public void setRotation(float rotation, float durationSeconds) {
    BaseMapViewModuleJNI.BaseMapView_setRotation__SWIG_0(swigCPtr, this, rotation, durationSeconds);
  }

  public void setRotation(float rotation, MapPos targetPos, float durationSeconds) {
    BaseMapViewModuleJNI.BaseMapView_setRotation__SWIG_1(swigCPtr, this, rotation, MapPos.getCPtr(targetPos), targetPos, durationSeconds);
  }

  public void tilt(float deltaTilt, float durationSeconds) {
    BaseMapViewModuleJNI.BaseMapView_tilt(swigCPtr, this, deltaTilt, durationSeconds);
  }

  public void setTilt(float tilt, float durationSeconds) {
    BaseMapViewModuleJNI.BaseMapView_setTilt(swigCPtr, this, tilt, durationSeconds);
  }

  public void zoom(float deltaZoom, float durationSeconds) {
    BaseMapViewModuleJNI.BaseMapView_zoom__SWIG_0(swigCPtr, this, deltaZoom, durationSeconds);
  }

  public void zoom(float deltaZoom, MapPos targetPos, float durationSeconds) {
    BaseMapViewModuleJNI.BaseMapView_zoom__SWIG_1(swigCPtr, this, deltaZoom, MapPos.getCPtr(targetPos), targetPos, durationSeconds);
  }

  public void setZoom(float zoom, float durationSeconds) {
    BaseMapViewModuleJNI.BaseMapView_setZoom__SWIG_0(swigCPtr, this, zoom, durationSeconds);
  }

  public void setZoom(float zoom, MapPos targetPos, float durationSeconds) {
    BaseMapViewModuleJNI.BaseMapView_setZoom__SWIG_1(swigCPtr, this, zoom, MapPos.getCPtr(targetPos), targetPos, durationSeconds);
  }

  /**
   * The two overloads call separate native functions; this one omits resetRotation and resetTilt.
   */
  public void moveToFitBounds(MapBounds mapBounds, ScreenBounds screenRect, boolean integerZoom, float durationSeconds) {
    BaseMapViewModuleJNI.BaseMapView_moveToFitBounds__SWIG_0(swigCPtr, this, MapBounds.getCPtr(mapBounds), mapBounds, ScreenBounds.getCPtr(screenRect), screenRect, integerZoom, durationSeconds);
  }

  public void moveToFitBounds(MapBounds mapBounds, ScreenBounds screenRect, boolean integerZoom, boolean resetRotation, boolean resetTilt, float durationSeconds) {
    BaseMapViewModuleJNI.BaseMapView_moveToFitBounds__SWIG_1(swigCPtr, this, MapBounds.getCPtr(mapBounds), mapBounds, ScreenBounds.getCPtr(screenRect), screenRect, integerZoom, resetRotation, resetTilt, durationSeconds);
  }

  /**
   * A non-zero handle is wrapped through MapEventListener.swigCreatePolymorphicInstance rather
   * than a plain constructor, with ownership set to true.
   */
  public MapEventListener getMapEventListener() {
    long cPtr = BaseMapViewModuleJNI.BaseMapView_getMapEventListener(swigCPtr, this);
    return (cPtr == 0) ? null : MapEventListener.swigCreatePolymorphicInstance(cPtr, true);
  }

  /**
   * A null listener is passed as handle 0 alongside the null reference.
   */
  public void setMapEventListener(MapEventListener listener) {
    BaseMapViewModuleJNI.BaseMapView_setMapEventListener(swigCPtr, this, MapEventListener.getCPtr(listener), listener);
  }

  public void setMapZoomEventListener(MapZoomEventListener mapZoomEventListener) {
    BaseMapViewModuleJNI.BaseMapView_setMapZoomEventListener(swigCPtr, this, MapZoomEventListener.getCPtr(mapZoomEventListener), mapZoomEventListener);
  }

  public void setMapMoveListener(MapMoveListener mapMoveListener) {
    BaseMapViewModuleJNI.BaseMapView_setMapMoveListener(swigCPtr, this, MapMoveListener.getCPtr(mapMoveListener), mapMoveListener);
  }

  /**
   * Same null-on-zero and polymorphic wrapping as getMapEventListener.
   */
  public RedrawRequestListener getRedrawRequestListener() {
    long cPtr = BaseMapViewModuleJNI.BaseMapView_getRedrawRequestListener(swigCPtr, this);
    return (cPtr == 0) ? null : RedrawRequestListener.swigCreatePolymorphicInstance(cPtr, true);
  }

  public void setRedrawRequestListener(RedrawRequestListener listener) {
    BaseMapViewModuleJNI.BaseMapView_setRedrawRequestListener(swigCPtr, this, RedrawRequestListener.getCPtr(listener), listener);
  }

  /**
   * Wraps the returned handle in a new owning MapPos, with no zero check.
   */
  public MapPos screenToMap(ScreenPos screenPos) {
    return new MapPos(BaseMapViewModuleJNI.BaseMapView_screenToMap(swigCPtr, this, ScreenPos.getCPtr(screenPos), screenPos), true);
  }

  public MapPos screenToMapMini(ScreenPos screenPos, Options _options) {
    return new MapPos(BaseMapViewModuleJNI.BaseMapView_screenToMapMini(swigCPtr, this, ScreenPos.getCPtr(screenPos), screenPos, Options.getCPtr(_options), _options), true);
  }

  public ScreenPos mapToScreen(MapPos mapPos) {
    return new ScreenPos(BaseMapViewModuleJNI.BaseMapView_mapToScreen(swigCPtr, this, MapPos.getCPtr(mapPos), mapPos), true);
  }

  /**
   * _width and _height are forwarded together with the handle and reference of _options.
   */
  public ScreenPos mapToScreenMini(MapPos mapPos, int _width, int _height, Options _options) {
    return new ScreenPos(BaseMapViewModuleJNI.BaseMapView_mapToScreenMini(swigCPtr, this, MapPos.getCPtr(mapPos), mapPos, _width, _height, Options.getCPtr(_options), _options), true);
  }

  public void cancelAllTasks() {
    BaseMapViewModuleJNI.BaseMapView_cancelAllTasks(swigCPtr, this);
  }

  public void clearPreloadingCaches() {
    BaseMapViewModuleJNI.BaseMapView_clearPreloadingCaches(swigCPtr, this);
  }

  public void clearAllCaches() {
    BaseMapViewModuleJNI.BaseMapView_clearAllCaches(swigCPtr, this);
  }

  public void requestComponentsDraw() {
    BaseMapViewModuleJNI.BaseMapView_requestComponentsDraw(swigCPtr, this);
  }

  public void enableDoubleClick(boolean enabled) {
    BaseMapViewModuleJNI.BaseMapView_enableDoubleClick(swigCPtr, this, enabled);
  }

  /**
   * Returns nothing; mapPickListener and the uiThread flag are forwarded as given.
   */
  public void pickMapPos(ScreenPos screenPos, MapPickListener mapPickListener, boolean uiThread) {
    BaseMapViewModuleJNI.BaseMapView_pickMapPos(swigCPtr, this, ScreenPos.getCPtr(screenPos), screenPos, MapPickListener.getCPtr(mapPickListener), mapPickListener, uiThread);
  }

  /**
   * The one setting here taken as a double rather than a float.
   */
  public void setKineticRatio(double ratio) {
    BaseMapViewModuleJNI.BaseMapView_setKineticRatio(swigCPtr, this, ratio);
  }

}
