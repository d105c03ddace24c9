/*
 * Wraps a native ordered collection of map layers and forwards each operation, by index or by
 * Layer or LayerVector, to LayersModuleJNI with this wrapper's pointer. Single layers that come
 * back are rebuilt through Layer.swigCreatePolymorphicInstance, whole lists come back in an owning
 * LayerVector, and layers going in are passed as a pointer plus their wrapper. Identity is the
 * native pointer: equals and hashCode both use it, so two wrappers around one native collection
 * compare equal. Style, resource path and height settings are forwarded the same way.
 */
package com.garralin.mobile.components;

import com.garralin.mobile.layers.Layer;
import com.garralin.mobile.layers.LayerVector;

public class Layers {
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  public Layers(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(Layers obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize()
  {
    delete();
  }
  
  public synchronized void delete()
  {
    if (swigCPtr != 0)
    {
      if (swigCMemOwn)
      {
        // Ownership is cleared before the free, so a second delete only zeroes the pointer.
        swigCMemOwn = false;
        LayersModuleJNI.delete_Layers(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if ((obj instanceof Layers))
      equal = ((Layers)obj).swigCPtr == swigCPtr;
    return equal;
  }
  
  public int hashCode()
  {
    // The cast keeps the low 32 bits, so pointer 0x100000010 hashes to 16. Equal pointers always
    // give equal hashes, which keeps this consistent with equals.
    return (int)swigCPtr;
  }
  
  public int count() {
    return LayersModuleJNI.Layers_count(swigCPtr, this);
  }
  
  public void clear() {
    LayersModuleJNI.Layers_clear(swigCPtr, this);
  }
  
  public Layer get(int index) {
    long cPtr = LayersModuleJNI.Layers_get(swigCPtr, this, index);
    // A 0 pointer becomes null; any other pointer is wrapped with ownership set.
    return cPtr == 0 ? null : Layer.swigCreatePolymorphicInstance(cPtr, true);
  }
  
  public LayerVector getAll() {
    // A new owning LayerVector is built on each call, so every result frees its own native list.
    return new LayerVector(LayersModuleJNI.Layers_getAll(swigCPtr, this), true);
  }
  
  public void set(int index, Layer layer) {
    LayersModuleJNI.Layers_set(swigCPtr, this, index, Layer.getCPtr(layer), layer);
  }
  
  public void setAll(LayerVector layers) {
    LayersModuleJNI.Layers_setAll(swigCPtr, this, LayerVector.getCPtr(layers), layers);
  }
  
  public void insert(int index, Layer layer) {
    LayersModuleJNI.Layers_insert(swigCPtr, this, index, Layer.getCPtr(layer), layer);
  }
  
  public void add(Layer layer) {
    LayersModuleJNI.Layers_add(swigCPtr, this, Layer.getCPtr(layer), layer);
  }
  
  public void addAll(LayerVector layers) {
    LayersModuleJNI.Layers_addAll(swigCPtr, this, LayerVector.getCPtr(layers), layers);
  }
  
  public boolean remove(Layer layer) {
    return LayersModuleJNI.Layers_remove(swigCPtr, this, Layer.getCPtr(layer), layer);
  }
  
  public boolean removeAll(LayerVector layers) {
    return LayersModuleJNI.Layers_removeAll(swigCPtr, this, LayerVector.getCPtr(layers), layers);
  }
  
  public void swapLayerOrder(Layer layer1, Layer layer2) {
    LayersModuleJNI.Layers_swapLayerOrder(swigCPtr, this, Layer.getCPtr(layer1), layer1, Layer.getCPtr(layer2), layer2);
  }
  



  public void setLayersStyle(String dataSourceId, String layerName, String stylePath, boolean bIs3d)
  {
    LayersModuleJNI.Layers_setLayersStyle__SWIG_0(swigCPtr, this, dataSourceId, layerName, stylePath, bIs3d);
  }
  











  /**
   * Differs from the other overload by passing a list of LayerConfig records and an extra string
   * in place of a single style path.
   */
  public void setLayersStyle(String dataSourceId, String layerName, LayerConfigVector layerConfigs, String extraParam, boolean bIs3d)
  {
    LayersModuleJNI.Layers_setLayersStyle__SWIG_1(swigCPtr, this, dataSourceId, layerName, LayerConfigVector.getCPtr(layerConfigs), layerConfigs, extraParam, bIs3d);
  }
  



  public void setResourceRootPath(String dataSourceId, String path) { LayersModuleJNI.Layers_setResourceRootPath__SWIG_0(swigCPtr, this, dataSourceId, path); }
  
  public void setResourceRootPath(String path)
  {
    LayersModuleJNI.Layers_setResourceRootPath__SWIG_1(swigCPtr, this, path);
  }
  
  public void setHeight(float height) { LayersModuleJNI.Layers_setHeight(swigCPtr, this, height); }
  
  public float getHeight()
  {
    return LayersModuleJNI.Layers_getHeight(swigCPtr, this);
  }
}
