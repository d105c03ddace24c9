// Stand-in for the native map engine's Layers natives (Robolectric shadow): the map's ordered layer
// list (bottom first), layers compared by identity.
package com.garralin.mobile.shadows;

import com.garralin.mobile.components.Layers;
import com.garralin.mobile.components.LayersModuleJNI;
import com.garralin.mobile.layers.Layer;
import com.garralin.mobile.layers.LayerVector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;

@Implements(value = LayersModuleJNI.class, isInAndroidSdk = false)
public class ShadowLayersModuleJNI {
  private static List<Layer> l(long ptr) {
    return Handles.get(ptr);
  }

  @Implementation
  public static int Layers_count(long ptr, Layers self) {
    return l(ptr).size();
  }

  @Implementation
  public static void Layers_clear(long ptr, Layers self) {
    l(ptr).clear();
  }

  @Implementation
  public static long Layers_get(long ptr, Layers self, int index) {
    return Layer.getCPtr(l(ptr).get(index));
  }

  @Implementation
  public static long Layers_getAll(long ptr, Layers self) {
    return LayerVector.toHandle(l(ptr));
  }

  @Implementation
  public static void Layers_set(long ptr, Layers self, int index, long p, Layer layer) {
    l(ptr).set(index, layer);
  }

  @Implementation
  public static void Layers_insert(long ptr, Layers self, int index, long p, Layer layer) {
    l(ptr).add(index, layer);
  }

  @Implementation
  public static void Layers_add(long ptr, Layers self, long p, Layer layer) {
    l(ptr).add(layer);
  }

  @Implementation
  public static void Layers_addAll(long ptr, Layers self, long p, LayerVector layers) {
    l(ptr).addAll(layers.toList());
  }

  @Implementation
  public static boolean Layers_remove(long ptr, Layers self, long p, Layer layer) {
    return Handles.removeSame(l(ptr), layer);
  }

  @Implementation
  public static boolean Layers_removeAll(long ptr, Layers self, long p, LayerVector layers) {
    boolean all = true;
    for (Layer layer : layers.toList()) {
      all &= Layers_remove(ptr, self, p, layer);
    }
    return all;
  }
}
