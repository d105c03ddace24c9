/*
 * Wraps a native terrain tile layer built from a vector tile source and a raster tile source,
 * adding elevation queries and display settings to TileLayer. Construction runs through three
 * levels: this class keeps its own pointer, TileLayer keeps the upcast one, and Layer keeps a
 * further upcast. All calls forward the pointer and this wrapper to TerrainTileLayerModuleJNI.
 * delete frees the native object once, before the base classes clear their own pointers.
 */
package com.garralin.mobile.layers;

import com.garralin.mobile.core.MapTile;
import com.garralin.mobile.datasources.TileDataSource;
import com.garralin.mobile.datasources.TileDataSourceVector;
import com.garralin.mobile.utils.Log;

public class TerrainTileLayer extends TileLayer {
  private long swigCPtr;
  
  public TerrainTileLayer(long cPtr, boolean cMemoryOwn) {
    // TileLayer's constructor upcasts this already converted pointer once more for Layer.
    super(TerrainTileLayerModuleJNI.TerrainTileLayer_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(TerrainTileLayer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() { 
    delete();
  }
  
  /**
   * Worked order on an owning wrapper: this call frees the object through delete_TerrainTileLayer
   * and clears the shared ownership flag. TileLayer.delete then finds the flag false, skips
   * delete_TileLayer and only zeroes its own pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        TerrainTileLayerModuleJNI.delete_TerrainTileLayer(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  /**
   * A pointer of 0 gives null, and an existing tied Java object is returned unchanged. Otherwise
   * the class named by the native side is built by reflection. Any failure, including a class that
   * is not a TerrainTileLayer, is logged and yields null.
   */
  public static TerrainTileLayer swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0) {
      return null;
    }
    else {
      Object director = TerrainTileLayerModuleJNI.TerrainTileLayer_swigGetDirectorObject(cPtr, null);
      if (director != null) {
        return (TerrainTileLayer)director;
      }
    }
    String sClassName = TerrainTileLayerModuleJNI.TerrainTileLayer_swigGetClassName(cPtr, null);
    TerrainTileLayer instance = null;
    try {
      Class<?> instanceClass = Class.forName("com.garralin.mobile.layers." + sClassName);
      Class[] swigtypes = new Class[2];
      swigtypes[0] = Long.TYPE;
      swigtypes[1] = Boolean.TYPE;
      java.lang.reflect.Constructor<?> ctor = instanceClass.getDeclaredConstructor(swigtypes);
      
      Object[] args = new Object[2];
      args[0] = new Long(cPtr);
      args[1] = new Boolean(cMemoryOwn);
      Object instObj = ctor.newInstance(args);
      instance = (TerrainTileLayer)instObj;
    }
    catch (Exception e) {
      Log.error("garralin Mobile SDK: Could not instantiate class: " + sClassName +  " error: " + e.getMessage());
    }
    return instance;
  }
  
  
  public TerrainTileLayer(TileDataSourceVector tileDataSourceVector, TileDataSource tileDataSourceRaster) {
    // Either source may be null, in which case it reaches native code as pointer 0. The new
    // wrapper owns the native layer.
    this(TerrainTileLayerModuleJNI.new_TerrainTileLayer(TileDataSourceVector.getCPtr(tileDataSourceVector), tileDataSourceVector, TileDataSource.getCPtr(tileDataSourceRaster), tileDataSourceRaster), true);
  }
  
  public boolean haveElevationInTile(MapTile tile, boolean checkExactZoom) {
    // Maps to the native overload that takes checkExactZoom. The one-argument form below calls a
    // separate native function, so its behaviour is decided there.
    return TerrainTileLayerModuleJNI.TerrainTileLayer_haveElevationInTile__SWIG_0(swigCPtr, this, MapTile.getCPtr(tile), tile, checkExactZoom);
  }
  
  public boolean haveElevationInTile(MapTile tile) {
    return TerrainTileLayerModuleJNI.TerrainTileLayer_haveElevationInTile__SWIG_1(swigCPtr, this, MapTile.getCPtr(tile), tile);
  }
  
  public VectorElementEventListener getVectorElementEventListener() {
    long cPtr = TerrainTileLayerModuleJNI.TerrainTileLayer_getVectorElementEventListener(swigCPtr, this);
    // A pointer of 0 gives null. Otherwise a new owning listener wrapper is made, unless a Java
    // listener is already tied to the native object.
    return (cPtr == 0) ? null : VectorElementEventListener.swigCreatePolymorphicInstance(cPtr, true);
  }
  
  public void setVectorElementEventListener(VectorElementEventListener eventListener) {
    TerrainTileLayerModuleJNI.TerrainTileLayer_setVectorElementEventListener(swigCPtr, this, VectorElementEventListener.getCPtr(eventListener), eventListener);
  }
  
  public void setLayerOpacity(float opacity) {
    TerrainTileLayerModuleJNI.TerrainTileLayer_setLayerOpacity(swigCPtr, this, opacity);
  }
  
  public boolean isParallelMove() {
    return TerrainTileLayerModuleJNI.TerrainTileLayer_isParallelMove(swigCPtr, this);
  }
  
  public void setParallelMove(boolean isParallel) {
    TerrainTileLayerModuleJNI.TerrainTileLayer_setParallelMove(swigCPtr, this, isParallel);
  }
  
  public void setOverstateScale(double overstateScale) {
    TerrainTileLayerModuleJNI.TerrainTileLayer_setOverstateScale(swigCPtr, this, overstateScale);
  }

  public String swigGetClassName() {
    return TerrainTileLayerModuleJNI.TerrainTileLayer_swigGetClassName(swigCPtr, this);
  }
  
  public Object swigGetDirectorObject() {
    return TerrainTileLayerModuleJNI.TerrainTileLayer_swigGetDirectorObject(swigCPtr, this);
  }
  
}
