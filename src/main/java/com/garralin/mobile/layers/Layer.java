package com.garralin.mobile.layers;

import java.lang.reflect.Constructor;

import com.garralin.mobile.core.MapRange;
import com.garralin.mobile.renderers.components.CullState;
import com.garralin.mobile.utils.Log;

/**
 * Base class for all layers.
 */
public class Layer {
  /**
   * Protected so subclasses share one ownership flag and the native object is freed only once
   * across the class chain.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public Layer(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Layer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, and ownership is cleared before the native delete, so an explicit call racing
   * with finalize() frees at most once. The pointer is zeroed afterwards, so later calls pass 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        LayerModuleJNI.delete_Layer(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static Layer swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0) {
      return null;
    }

    Layer ret = null;
    // If the native layer is backed by a Java object, that same instance is returned instead of a
    // new wrapper.
    Object obj = LayerModuleJNI.Layer_swigGetDirectorObject(cPtr, null);
    if (obj != null) {
      return (Layer) obj;
    }
    String className = LayerModuleJNI.Layer_swigGetClassName(cPtr, null);
    try {
      // The native class name must match a class in this package with a (long, boolean)
      // constructor.
      Class<?> jclass = Class.forName("com.garralin.mobile.layers." + className);
      @SuppressWarnings({ "unchecked", "rawtypes" })
      Constructor<?> ctor = jclass.getDeclaredConstructor(new Class[] { long.class, boolean.class });
      ret = (Layer) ctor.newInstance(new Object[] { cPtr, cMemoryOwn });
    } catch (Exception e) {
      Log.error("garralin Mobile SDK: Could not instantiate class: " + className + " error: " + e.getMessage());
    }
    return ret;
  }

  @Override
  public boolean equals(Object other) {
    // Two wrappers around the same native object are equal; after delete() every layer holds 0, so
    // deleted layers equal one another.
    return (other instanceof Layer) && ((Layer)other).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode() {
    // Uses the low 32 bits of the pointer, e.g. 0x100000010 gives 16.
    return (int)swigCPtr;
  }

  /**
   * Returns the layer update priority.
   * @return The layer update priority.
   */
  public int getUpdatePriority() {
    return LayerModuleJNI.Layer_getUpdatePriority(swigCPtr, this);
  }

  /**
   * Sets the layer update priority.
   * @param priority The new layer update priority.
   */
  public void setUpdatePriority(int priority) {
    LayerModuleJNI.Layer_setUpdatePriority(swigCPtr, this, priority);
  }

  /**
   * Returns the layer display order priority.
   * @return The layer display order priority.
   */
  public int getPriority() {
    return LayerModuleJNI.Layer_getPriority(swigCPtr, this);
  }

  /**
   * Sets the layer display order priority.
   * @param priority The new layer display order priority.
   */
  public void setPriority(int priority) {
    LayerModuleJNI.Layer_setPriority(swigCPtr, this, priority);
  }

  /**
   * Sets the layer cull delay.
   * @param delay Layer cull delay in frames or zero to disable it.
   */
  public void setCullDelay(int delay) {
        LayerModuleJNI.Layer_setCullDelay(swigCPtr, this, delay);
    }

  /**
   * Returns the layer visibility.
   * @return True if layer is visible, false otherwise.
   */
  public boolean isVisible() {
    return LayerModuleJNI.Layer_isVisible(swigCPtr, this);
  }

  /**
   * Sets the layer visibility.
   * @param visible If false, sets layer to be invisible.
   */
  public void setVisible(boolean visible) {
    LayerModuleJNI.Layer_setVisible(swigCPtr, this, visible);
  }

    /**
     * Returns the layer Zoom range.
     * 
     * @return The layer range.
     */
    public MapRange getVisibleZoomRange() {
        // The MapRange wrapper owns the returned native range.
        return new MapRange(LayerModuleJNI.Layer_getVisibleZoomRange(swigCPtr, this), true);
    }

    /**
     * Sets the layer visibility zoom levels.
     * @param range Zoom range in which layer is visible.
     */
    public void setVisibleZoomRange(MapRange range) {
        LayerModuleJNI.Layer_setVisibleZoomRange(swigCPtr, this, MapRange.getCPtr(range), range);
    }

    /**
     * Checks if given zoom value is in visible range of layer.
     */
    public boolean inVisibleZoomRange(float zoom) {
        return LayerModuleJNI.Layer_inVisibleZoomRange(swigCPtr, this, zoom);
    }

  /**
   * Check whether any layer update is in progress
   * @return True if update is in progress
   */
  public boolean isUpdateInProgress() {
    return LayerModuleJNI.Layer_isUpdateInProgress(swigCPtr, this);
  }

  /**
   * Notifies the layer of a camera position change, giving it a chance to update state.
   * @param state Defines the camera state that is needed for the update.
   */
  public void update(CullState state) {
    LayerModuleJNI.Layer_update(swigCPtr, this, CullState.getCPtr(state), state);
  }

  /**
   * Causes the layer to refresh, if possible.
   */
  public void refresh() {
    LayerModuleJNI.Layer_refresh(swigCPtr, this);
  }

  /**
   * Causes the layer to be deleted on the thread that has the GL context being used for layer rendering.
   */
  public void deleteInGLThread() {
    LayerModuleJNI.Layer_deleteInGLThread(swigCPtr, this);
  }

  /**
   * Sets the layer clipping position on screen.
   * @param direction Direction of clipping
   * @param clipPos Coordinate to end the clipping at.
   */
  public void screenClip(ScreenClipDirection direction, float clipPos) {
    // A null direction throws NullPointerException here, before any native call.
    LayerModuleJNI.Layer_screenClip(swigCPtr, this, direction.swigValue(), clipPos);
  }

  /**
   * Get layer internal id for management
   * @return internal id for layer
   */
  public int getUUID() {
    return LayerModuleJNI.Layer_getUUID(swigCPtr, this);
  }

  /**
   * set layer opacity
   * @param opacity layer opacity
   */
  public void setLayerOpacity(float opacity){
    LayerModuleJNI.Layer_setLayerOpacity(swigCPtr, this, opacity);
  }

  /**
   * get layer opacity
   * @return layer opacity
   */
  public float getLayerOpacity(){
    return LayerModuleJNI.Layer_getLayerOpacity(swigCPtr, this);
  }

  /**
   * set layer brightness
   * @param brightness layer brightness
   */
  public void setLayerBrightness(float brightness){
    LayerModuleJNI.Layer_setLayerBrightness(swigCPtr, this, brightness);
  }

  /**
   * get layer brightness
   * @return layer brightness
   */
  public float getLayerBrightness(){
    return LayerModuleJNI.Layer_getLayerBrightness(swigCPtr, this);
  }

  /**
   * set layer contrast
   * @param contrast layer contrast
   */
  public void setLayerContrast(float contrast){
    LayerModuleJNI.Layer_setLayerContrast(swigCPtr, this, contrast);
  }

  /**
   * get layer contrast
   * @return layer contrast
   */
  public float getLayerContrast(){
    return LayerModuleJNI.Layer_getLayerContrast(swigCPtr, this);
  }

  /**
   * set layer saturation
   * @param saturation layer saturation
   */
  public void setLayerSaturation(float saturation){
    LayerModuleJNI.Layer_setLayerSaturation(swigCPtr, this, saturation);
  }

  /**
   * get layer saturation
   * @return layer saturation
   */
  public float getLayerSaturation(){
    return LayerModuleJNI.Layer_getLayerSaturation(swigCPtr, this);
  }

  public String swigGetClassName() {
    return LayerModuleJNI.Layer_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return LayerModuleJNI.Layer_swigGetDirectorObject(swigCPtr, this);
  }
}
