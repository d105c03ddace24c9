// Stand-in for the native map engine's BaseMapView natives (Robolectric shadow): each BaseMapView
// is a MapEngine in the engine table. The licence check refuses every key.
package com.garralin.mobile.shadows;

import com.garralin.mobile.components.LicenseManagerListener;
import com.garralin.mobile.core.MapBounds;
import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.core.ScreenBounds;
import com.garralin.mobile.core.ScreenPos;
import com.garralin.mobile.core.ScreenPosModuleJNI;
import com.garralin.mobile.ui.BaseMapView;
import com.garralin.mobile.ui.BaseMapViewModuleJNI;
import com.garralin.mobile.ui.MapEventListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Routes each BaseMapView native to the MapEngine that its pointer names; every duration argument
 * is ignored, so camera changes apply at once.
 */
@Implements(value = BaseMapViewModuleJNI.class, isInAndroidSdk = false)
public class ShadowBaseMapViewModuleJNI {
  private static MapEngine e(long ptr) {
    return Handles.get(ptr);
  }

  private static long pos(MapPos p) {
    return MapPos.toHandle(p.getX(), p.getY(), p.getZ());
  }

  @Implementation
  public static long new_BaseMapView() {
    return Handles.put(new MapEngine());
  }

  @Implementation
  public static void delete_BaseMapView(long ptr) {
    Handles.free(ptr);
  }

  /** No licence can be validated without the vendor's engine: every key is refused. */
  @Implementation
  public static boolean BaseMapView_registerLicense(String key, long p, LicenseManagerListener listener) {
    return false;
  }

  @Implementation
  public static String BaseMapView_getSDKVersion() {
    // A fixed string is returned here rather than an engine version.
    return "stand-in";
  }

  @Implementation
  public static void BaseMapView_onSurfaceChanged(long ptr, BaseMapView self, int width, int height) {
    e(ptr).setSize(width, height);
  }

  @Implementation
  public static void BaseMapView_onInputEvent(long ptr, BaseMapView self, int action, float x, float y, float x2, float y2) {
    // x2 and y2 are dropped: only the first pointer counts.
    e(ptr).onInputEvent(action, x, y);
  }

  @Implementation
  public static long BaseMapView_getLayers(long ptr, BaseMapView self) {
    return e(ptr).layersPtr;
  }

  @Implementation
  public static long BaseMapView_getOptions(long ptr, BaseMapView self) {
    return e(ptr).optionsPtr;
  }

  @Implementation
  public static long BaseMapView_getFocusPos(long ptr, BaseMapView self) {
    return pos(e(ptr).getFocusPos());
  }

  @Implementation
  public static float BaseMapView_getRotation(long ptr, BaseMapView self) {
    return e(ptr).getRotation();
  }

  @Implementation
  public static float BaseMapView_getTilt(long ptr, BaseMapView self) {
    return e(ptr).getTilt();
  }

  @Implementation
  public static float BaseMapView_getZoom(long ptr, BaseMapView self) {
    return e(ptr).getZoom();
  }

  @Implementation
  public static void BaseMapView_setFocusPos(long ptr, BaseMapView self, long p, MapPos pos, float duration) {
    e(ptr).setFocusPos(pos);
  }

  @Implementation
  public static void BaseMapView_setCameraPos(long ptr, BaseMapView self, long p, MapPos pos, float rotation,
      float tilt, float zoom, float duration) {
    // Zoom is applied last; the tilt and zoom setters clamp their values, and all four changes are
    // reported in one queued camera event.
    e(ptr).setFocusPos(pos);
    e(ptr).setRotation(rotation);
    e(ptr).setTilt(tilt);
    e(ptr).setZoom(zoom);
  }

  @Implementation
  public static void BaseMapView_setRotation__SWIG_0(long ptr, BaseMapView self, float rotation, float duration) {
    e(ptr).setRotation(rotation);
  }

  @Implementation
  public static void BaseMapView_setTilt(long ptr, BaseMapView self, float tilt, float duration) {
    e(ptr).setTilt(tilt);
  }

  @Implementation
  public static void BaseMapView_setZoom__SWIG_0(long ptr, BaseMapView self, float zoom, float duration) {
    e(ptr).setZoom(zoom);
  }

  @Implementation
  public static void BaseMapView_setZoom__SWIG_1(long ptr, BaseMapView self, float zoom, long p, MapPos target,
      float duration) {
    e(ptr).setZoom(zoom, target);
  }

  @Implementation
  public static void BaseMapView_moveToFitBounds__SWIG_0(long ptr, BaseMapView self, long b, MapBounds bounds,
      long r, ScreenBounds rect, boolean integerZoom, float duration) {
    // Rotation and tilt are never reset by this overload.
    e(ptr).moveToFitBounds(bounds, rect(rect), integerZoom, false, false);
  }

  @Implementation
  public static void BaseMapView_moveToFitBounds__SWIG_1(long ptr, BaseMapView self, long b, MapBounds bounds,
      long r, ScreenBounds rect, boolean integerZoom, boolean resetRotation, boolean resetTilt, float duration) {
    e(ptr).moveToFitBounds(bounds, rect(rect), integerZoom, resetRotation, resetTilt);
  }

  private static float[] rect(ScreenBounds b) {
    ScreenPos min = b.getMin();
    ScreenPos max = b.getMax();
    return new float[] {min.getX(), min.getY(), max.getX(), max.getY()};
  }

  @Implementation
  public static void BaseMapView_setMapEventListener(long ptr, BaseMapView self, long p, MapEventListener listener) {
    e(ptr).listener = listener;
  }

  @Implementation
  public static long BaseMapView_screenToMap(long ptr, BaseMapView self, long p, ScreenPos screenPos) {
    return pos(e(ptr).screenToMap(screenPos.getX(), screenPos.getY()));
  }

  @Implementation
  public static long BaseMapView_mapToScreen(long ptr, BaseMapView self, long p, MapPos mapPos) {
    MapPos s = e(ptr).mapToScreen(mapPos);
    return ScreenPosModuleJNI.make((float) s.getX(), (float) s.getY());
  }
}
