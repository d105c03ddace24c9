// Stand-in for the native map engine's MapView: an Android View (inflatable from layouts) over the
// engine's BaseMapView. It keeps options, layers, camera and listener in the engine, feeds it the
// view size and touches (a tap becomes onMapClicked / element clicks, a drag pans), and draws
// nothing. Durations are accepted but camera moves are immediate.
package com.garralin.mobile.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garralin.mobile.components.Layers;
import com.garralin.mobile.components.Options;
import com.garralin.mobile.core.MapBounds;
import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.core.ScreenBounds;
import com.garralin.mobile.core.ScreenPos;
import com.garralin.mobile.shadows.MapEngine;

public class MapView extends View {
  private final BaseMapView baseMapView = new BaseMapView();
  private MapEventListener mapEventListener;

  public MapView(Context context) {
    super(context);
  }

  public MapView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** The engine's licence check; the stand-in engine has no licence to grant and refuses. */
  public static boolean registerLicense(String licenseKey, Context context) {
    return BaseMapView.registerLicense(licenseKey, null);
  }

  public BaseMapView getBaseMapView() {
    return baseMapView;
  }

  public Options getOptions() {
    return baseMapView.getOptions();
  }

  public Layers getLayers() {
    return baseMapView.getLayers();
  }

  public MapPos getFocusPos() {
    return baseMapView.getFocusPos();
  }

  public void setFocusPos(MapPos pos, float durationSeconds) {
    baseMapView.setFocusPos(pos, durationSeconds);
  }

  public float getZoom() {
    return baseMapView.getZoom();
  }

  public void setZoom(float zoom, float durationSeconds) {
    baseMapView.setZoom(zoom, durationSeconds);
  }

  public float getMapRotation() {
    return baseMapView.getRotation();
  }

  public void setMapRotation(float rotation, float durationSeconds) {
    baseMapView.setRotation(rotation, durationSeconds);
  }

  public float getTilt() {
    return baseMapView.getTilt();
  }

  public void setTilt(float tilt, float durationSeconds) {
    baseMapView.setTilt(tilt, durationSeconds);
  }

  /** Moves the camera at once: focus, zoom, rotation and tilt, in the order the map screens pass them. */
  public void setCameraPos(MapPos pos, float zoom, float rotation, float tilt, float durationSeconds) {
    baseMapView.setCameraPos(pos, rotation, tilt, zoom, durationSeconds);
  }

  public void moveToFitBounds(MapBounds mapBounds, ScreenBounds screenRect, boolean integerZoom, float durationSeconds) {
    baseMapView.moveToFitBounds(mapBounds, screenRect, integerZoom, durationSeconds);
  }

  public MapPos screenToMap(ScreenPos screenPos) {
    return baseMapView.screenToMap(screenPos);
  }

  public ScreenPos mapToScreen(MapPos mapPos) {
    return baseMapView.mapToScreen(mapPos);
  }

  public MapEventListener getMapEventListener() {
    return mapEventListener;
  }

  public void setMapEventListener(MapEventListener listener) {
    mapEventListener = listener;
    baseMapView.setMapEventListener(listener);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    baseMapView.onSurfaceChanged(w, h);
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    int action;
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        action = MapEngine.ACTION_POINTER_1_DOWN;
        break;
      case MotionEvent.ACTION_MOVE:
        action = MapEngine.ACTION_MOVE;
        break;
      case MotionEvent.ACTION_UP:
        action = MapEngine.ACTION_POINTER_1_UP;
        break;
      case MotionEvent.ACTION_CANCEL:
        action = MapEngine.ACTION_CANCEL;
        break;
      default:
        return true;
    }
    baseMapView.onInputEvent(action, event.getX(), event.getY(), 0, 0);
    return true;
  }
}
