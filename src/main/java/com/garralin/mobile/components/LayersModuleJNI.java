/*
 * Declares the native functions behind Layers, covering indexed and list-based edits, order
 * swapping, styling, resource paths, height and destruction. Each takes the collection's raw
 * pointer followed by its wrapper. Every Layer, LayerVector or LayerConfigVector argument is also
 * passed both as a pointer and as an object, which keeps both reachable for the whole call.
 */
package com.garralin.mobile.components;

import com.garralin.mobile.layers.Layer;
import com.garralin.mobile.layers.LayerVector;

public class LayersModuleJNI {
  public static final native int Layers_count(long paramLong, Layers paramLayers);
  
  public static final native void Layers_clear(long paramLong, Layers paramLayers);
  
  /**
   * Returns a raw layer pointer, and Layers.get maps a 0 result to null.
   */
  public static final native long Layers_get(long paramLong, Layers paramLayers, int paramInt);
  
  public static final native long Layers_getAll(long paramLong, Layers paramLayers);
  
  public static final native void Layers_set(long paramLong1, Layers paramLayers, int paramInt, long paramLong2, Layer paramLayer);
  
  public static final native void Layers_setAll(long paramLong1, Layers paramLayers, long paramLong2, LayerVector paramLayerVector);
  
  public static final native void Layers_insert(long paramLong1, Layers paramLayers, int paramInt, long paramLong2, Layer paramLayer);
  
  public static final native void Layers_add(long paramLong1, Layers paramLayers, long paramLong2, Layer paramLayer);
  
  public static final native void Layers_addAll(long paramLong1, Layers paramLayers, long paramLong2, LayerVector paramLayerVector);
  
  /**
   * Layers.remove returns this boolean unchanged, and removeAll does the same with a whole
   * LayerVector.
   */
  public static final native boolean Layers_remove(long paramLong1, Layers paramLayers, long paramLong2, Layer paramLayer);
  
  public static final native boolean Layers_removeAll(long paramLong1, Layers paramLayers, long paramLong2, LayerVector paramLayerVector);
  
  public static final native void Layers_swapLayerOrder(long paramLong1, Layers paramLayers, long paramLong2, Layer paramLayer1, long paramLong3, Layer paramLayer2);
  
  /**
   * __SWIG_0 and __SWIG_1 tell the two Java setLayersStyle overloads apart. The
   * setResourceRootPath pair uses the same scheme, with __SWIG_1 as the path-only form.
   */
  public static final native void Layers_setLayersStyle__SWIG_0(long paramLong, Layers paramLayers, String paramString1, String paramString2, String paramString3, boolean paramBoolean);
  
  public static final native void Layers_setLayersStyle__SWIG_1(long paramLong1, Layers paramLayers, String paramString1, String paramString2, long paramLong2, LayerConfigVector paramLayerConfigVector, String paramString3, boolean paramBoolean);
  
  public static final native void Layers_setResourceRootPath__SWIG_0(long paramLong, Layers paramLayers, String paramString1, String paramString2);
  
  public static final native void Layers_setResourceRootPath__SWIG_1(long paramLong, Layers paramLayers, String paramString);
  
  public static final native void Layers_setHeight(long paramLong, Layers paramLayers, float paramFloat);
  
  public static final native float Layers_getHeight(long paramLong, Layers paramLayers);
  
  public static final native void delete_Layers(long paramLong);
}
