// Stand-in for the native map engine's Layer natives (Robolectric shadow): a layer's state is a
// LayerState in the engine table; the engine hands back the Java layer that was given to it.
package com.garralin.mobile.shadows;

import com.garralin.mobile.layers.Layer;
import com.garralin.mobile.layers.LayerModuleJNI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Reads and writes LayerState fields for each Layer native; the class name reported is the bound
 * layer's Java simple name, or Layer before binding.
 */
@Implements(value = LayerModuleJNI.class, isInAndroidSdk = false)
public class ShadowLayerModuleJNI {
  private static LayerState s(long ptr) {
    return LayerState.of(ptr);
  }

  @Implementation
  public static int Layer_getUpdatePriority(long ptr, Layer self) {
    return s(ptr).updatePriority;
  }

  @Implementation
  public static void Layer_setUpdatePriority(long ptr, Layer self, int v) {
    s(ptr).updatePriority = v;
  }

  @Implementation
  public static int Layer_getPriority(long ptr, Layer self) {
    return s(ptr).priority;
  }

  @Implementation
  public static void Layer_setPriority(long ptr, Layer self, int v) {
    s(ptr).priority = v;
  }

  @Implementation
  public static boolean Layer_isVisible(long ptr, Layer self) {
    return s(ptr).visible;
  }

  @Implementation
  public static void Layer_setVisible(long ptr, Layer self, boolean v) {
    s(ptr).visible = v;
  }

  @Implementation
  public static void Layer_setLayerOpacity(long ptr, Layer self, float v) {
    s(ptr).opacity = v;
  }

  @Implementation
  public static float Layer_getLayerOpacity(long ptr, Layer self) {
    return s(ptr).opacity;
  }

  @Implementation
  public static Object Layer_swigGetDirectorObject(long ptr, Layer self) {
    return s(ptr) == null ? null : s(ptr).owner;
  }

  @Implementation
  public static String Layer_swigGetClassName(long ptr, Layer self) {
    return s(ptr) == null || s(ptr).owner == null ? "Layer" : s(ptr).owner.getClass().getSimpleName();
  }
}
