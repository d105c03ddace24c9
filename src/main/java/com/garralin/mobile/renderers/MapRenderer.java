/*
 * Java side of the native map renderer. Every method forwards to MapRendererModuleJNI with this
 * wrapper's pointer, and object arguments are passed both as a pointer and as the object. Native
 * results come back as new MapPos, ScreenPos or ViewState wrappers created with the ownership flag
 * true, while ViewStateMini is created with it false. Camera control goes through setFocus,
 * setCameraPos, setTilt and setRotate. The listener is stored and fetched as a native
 * MapRendererListener pointer. delete frees native memory only while this wrapper owns it.
 */
package com.garralin.mobile.renderers;

import com.garralin.mobile.components.Options;
import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.core.ScreenPos;
import com.garralin.mobile.graphics.ViewState;
import com.garralin.mobile.graphics.ViewStateMini;

/**
 * The renderer interface for the MapView.
 */
public class MapRenderer {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public MapRenderer(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(MapRenderer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clearing the flag before the native delete, and zeroing the pointer afterwards, lets repeat
   * calls and finalize after an explicit delete do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MapRendererModuleJNI.delete_MapRenderer(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Wrappers are equal when they hold the same native pointer. hashCode truncates that pointer to
   * an int, so equal wrappers hash alike.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof MapRenderer)
      equal = ((MapRenderer)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public MapRendererListener getMapRendererListener() {
    long cPtr = MapRendererModuleJNI.MapRenderer_getMapRendererListener(swigCPtr, this);
    // A zero pointer means no listener is set. If the native listener is backed by a Java
    // subclass, the factory returns that existing Java object rather than a new wrapper.
    return (cPtr == 0) ? null : MapRendererListener.swigCreatePolymorphicInstance(cPtr, true);
  }

  public void setMapRendererListener(MapRendererListener value) {
    // Passing null sends pointer 0 to the native setter.
    MapRendererModuleJNI.MapRenderer_setMapRendererListener(swigCPtr, this, MapRendererListener.getCPtr(value), value);
  }

  public ViewState getViewState() {
    return new ViewState(MapRendererModuleJNI.MapRenderer_getViewState(swigCPtr, this), true);
  }

  public ViewStateMini getViewStateMini() {
    // Unlike getViewState, this wraps the result with the ownership flag false.
    return new ViewStateMini(MapRendererModuleJNI.MapRenderer_getViewStateMini(swigCPtr, this), false);
  }

  public void requestRedraw() {
    MapRendererModuleJNI.MapRenderer_requestRedraw(swigCPtr, this);
  }

  public void captureRendering(RendererCaptureListener listener, boolean waitsForSynchronization) {
    // The listener goes in both as a pointer and as an object, and waitsForSynchronization is
    // forwarded unchanged.
    MapRendererModuleJNI.MapRenderer_captureRendering(swigCPtr, this, RendererCaptureListener.getCPtr(listener), listener, waitsForSynchronization);
  }

  public MapPos screenToWorldMini(ScreenPos screenPos, Options opt) {
    // The position and Options are each passed as a pointer plus the object, and the resulting
    // native position is wrapped with ownership true.
    return new MapPos(MapRendererModuleJNI.MapRenderer_screenToWorldMini(swigCPtr, this, ScreenPos.getCPtr(screenPos), screenPos, Options.getCPtr(opt), opt), true);
  }

  public MapPos screenToWorld0(ScreenPos screenPos) {
    return new MapPos(MapRendererModuleJNI.MapRenderer_screenToWorld0(swigCPtr, this, ScreenPos.getCPtr(screenPos), screenPos), true);
  }

  public ScreenPos worldToScreenMini(MapPos worldPos, Options opt) {
    return new ScreenPos(MapRendererModuleJNI.MapRenderer_worldToScreenMini(swigCPtr, this, MapPos.getCPtr(worldPos), worldPos, Options.getCPtr(opt), opt), true);
  }

  public MapPos screenToMap(ScreenPos screenPos) {
    return new MapPos(MapRendererModuleJNI.MapRenderer_screenToMap(swigCPtr, this, ScreenPos.getCPtr(screenPos), screenPos), true);
  }

  public void beginUpdateLayerSymbolTiles() {
    MapRendererModuleJNI.MapRenderer_beginUpdateLayerSymbolTiles(swigCPtr, this);
  }

  public void deleteLayerSymbolTiles() {
    MapRendererModuleJNI.MapRenderer_deleteLayerSymbolTiles(swigCPtr, this);
  }

  public void updateTileLayerValidTiles() {
    MapRendererModuleJNI.MapRenderer_updateTileLayerValidTiles(swigCPtr, this);
  }

  public void setKineticRatio(double ratio) {
    MapRendererModuleJNI.MapRenderer_setKineticRatio(swigCPtr, this, ratio);
  }

  /*********************************
   *	setFocus ：设置视口焦点（地图绕其旋转的点）
   *	setCameraPos ：设置相机位置（相机拍摄的位置），配合setFocus使用
   *	setTilt ：设置相机姿态
   *	setRotate ：设置相机姿态
   *******************************/

  public void setFocus(MapPos pos) {
	    MapRendererModuleJNI.MapRenderer_setFocus(swigCPtr, this, MapPos.getCPtr(pos), pos);
  }

  public void setCameraPos(MapPos pos) {
    MapRendererModuleJNI.MapRenderer_setCameraPos(swigCPtr, this, MapPos.getCPtr(pos), pos);
  }

  public void setTilt(float tiltAngle) {
	  // The angle is forwarded as a float with no range or unit check on the Java side, as it is
	  // in setRotate.
	  MapRendererModuleJNI.MapRenderer_setTilt(swigCPtr, this, tiltAngle);
  }

  public void setRotate(float rotateAngle) {
	  MapRendererModuleJNI.MapRenderer_setRotate(swigCPtr, this, rotateAngle);
  }

}
