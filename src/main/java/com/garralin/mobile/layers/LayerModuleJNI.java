/*
 * Declares the native calls used by Layer and by a LayerVector container. They cover vector
 * creation, size, element access, modification and deletion, and the shared per-layer settings
 * such as priorities, visibility, zoom range, opacity and image adjustments. They also supply the
 * integer values of the screen clip directions. Layer forwards each of its methods here with its
 * swigCPtr and itself, and Gw3DtilesLayer reaches these calls through the upcast pointer stored in
 * Layer.
 */
package com.garralin.mobile.layers;

import com.garralin.mobile.core.MapRange;
import com.garralin.mobile.renderers.components.CullState;

public class LayerModuleJNI {
  public final static native long new_LayerVector__SWIG_0();
  public final static native long new_LayerVector__SWIG_1(long jarg1);
  public final static native long LayerVector_size(long jarg1, LayerVector jarg1_);
  public final static native boolean LayerVector_isEmpty(long jarg1, LayerVector jarg1_);
  public final static native void LayerVector_clear(long jarg1, LayerVector jarg1_);
  public final static native void LayerVector_add(long jarg1, LayerVector jarg1_, long jarg2, Layer jarg2_);
  /**
   * Takes an int index and returns the element as a native pointer, with no range check on this
   * side.
   */
  public final static native long LayerVector_get(long jarg1, LayerVector jarg1_, int jarg2);
  public final static native void LayerVector_set(long jarg1, LayerVector jarg1_, int jarg2, long jarg3, Layer jarg3_);
  public final static native long LayerVector_capacity(long jarg1, LayerVector jarg1_);
  public final static native void LayerVector_reserve(long jarg1, LayerVector jarg1_, long jarg2);
  public final static native void delete_LayerVector(long jarg1);
  public final static native int Layer_getUpdatePriority(long jarg1, Layer jarg1_);
  public final static native void Layer_setUpdatePriority(long jarg1, Layer jarg1_, int jarg2);
  public final static native int Layer_getPriority(long jarg1, Layer jarg1_);
  public final static native void Layer_setPriority(long jarg1, Layer jarg1_, int jarg2);
  public final static native void Layer_setCullDelay(long jarg1, Layer jarg1_, int jarg2);
  public final static native boolean Layer_isVisible(long jarg1, Layer jarg1_);
  public final static native void Layer_setVisible(long jarg1, Layer jarg1_, boolean jarg2);
  /**
   * Layer.getVisibleZoomRange wraps the returned pointer in a new MapRange with ownership true, so
   * each call yields a separate Java object.
   */
  public final static native long Layer_getVisibleZoomRange(long jarg1, Layer jarg1_);
  public final static native void Layer_setVisibleZoomRange(long jarg1, Layer jarg1_, long jarg2, MapRange jarg2_);
  public final static native boolean Layer_inVisibleZoomRange(long jarg1, Layer jarg1_, float jarg2);
  public final static native boolean Layer_isUpdateInProgress(long jarg1, Layer jarg1_);
  public final static native void Layer_update(long jarg1, Layer jarg1_, long jarg2, CullState jarg2_);
  public final static native void Layer_refresh(long jarg1, Layer jarg1_);
  public final static native void Layer_deleteInGLThread(long jarg1, Layer jarg1_);
  /**
   * The direction arrives as the int from ScreenClipDirection.swigValue(), which Layer.screenClip
   * passes along with the clip coordinate.
   */
  public final static native void Layer_screenClip(long jarg1, Layer jarg1_, int jarg2, float jarg3);
  public final static native int Layer_getUUID(long jarg1, Layer jarg1_);
  public final static native void Layer_setLayerOpacity(long jarg1, Layer jarg1_, float jarg2);
  public final static native float Layer_getLayerOpacity(long jarg1, Layer jarg1_);
  public final static native void Layer_setLayerBrightness(long jarg1, Layer jarg1_, float jarg2);
  public final static native float Layer_getLayerBrightness(long jarg1, Layer jarg1_);
  public final static native void Layer_setLayerContrast(long jarg1, Layer jarg1_, float jarg2);
  public final static native float Layer_getLayerContrast(long jarg1, Layer jarg1_);
  public final static native void Layer_setLayerSaturation(long jarg1, Layer jarg1_, float jarg2);
  public final static native float Layer_getLayerSaturation(long jarg1, Layer jarg1_);
  /**
   * Called from Layer.delete() only while swigCMemOwn is true. The flag is cleared first and the
   * pointer zeroed after, so finalize() calling delete() again does not free twice.
   */
  public final static native void delete_Layer(long jarg1);

  public final static native String Layer_swigGetClassName(long jarg1, Layer jarg1_);
  public final static native Object Layer_swigGetDirectorObject(long jarg1, Layer jarg1_);

  /**
   * These getters return the native integer constants for the clip directions, the same kind of
   * int that Layer_screenClip receives.
   */
  public final static native int SCREEN_CLIP_NONE_get();
  public final static native int SCREEN_CLIP_LEFT_TO_RIGHT_get();
  public final static native int SCREEN_CLIP_RIGHT_TO_LEFT_get();
  public final static native int SCREEN_CLIP_BOTTOM_TO_TOP_get();
  public final static native int SCREEN_CLIP_TOP_TO_BOTTOM_get();
}
