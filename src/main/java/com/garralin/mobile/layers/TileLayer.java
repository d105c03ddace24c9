/*
 * Wraps a native tile layer, giving Java access to its data sources, caching and preloading
 * switches, zoom limits, tile substitution and event listeners. The wrapper keeps its own pointer
 * while Layer keeps an upcast one, and every accessor forwards that pointer plus this object to
 * TileLayerModuleJNI. Native objects handed back, such as data sources, listeners and bounds, are
 * wrapped as owning Java objects. Listeners and data sources go through their polymorphic
 * factories, so a tied Java object is reused. Subclasses such as TerrainTileLayer pass an already
 * converted pointer up through this constructor.
 */
package com.garralin.mobile.layers;

import com.garralin.mobile.core.MapBounds;
import com.garralin.mobile.core.MapTile;
import com.garralin.mobile.datasources.TileDataSource;
import com.garralin.mobile.utils.Log;

public class TileLayer extends Layer {
  /**
   * Native pointer as a TileLayer. delete sets it to zero, and any call made after that passes 0.
   */
  private long swigCPtr;
  
  public TileLayer(long cPtr, boolean cMemoryOwn) {
    super(TileLayerModuleJNI.TileLayer_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(TileLayer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() { 
    delete();
  }
  
  /**
   * If a subclass delete ran first, it has already cleared the inherited flag, so this call only
   * zeroes swigCPtr before Layer.delete runs.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        TileLayerModuleJNI.delete_TileLayer(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  /**
   * Resolves a native pointer to the most specific wrapper. A pointer of 0 gives null, and an
   * existing tied Java object is reused. Otherwise a class in this package with the native class
   * name and a (long, boolean) constructor is created. If that fails, the error is logged and null
   * is returned.
   */
  public static TileLayer swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0) {
      return null;
    }
    else {
      Object director = TileLayerModuleJNI.TileLayer_swigGetDirectorObject(cPtr, null);
      if (director != null) {
        return (TileLayer)director;
      }
    }
    String sClassName = TileLayerModuleJNI.TileLayer_swigGetClassName(cPtr, null);
    TileLayer instance = null;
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
      instance = (TileLayer)instObj;
    }
    catch (Exception e) {
      Log.error("garralin Mobile SDK: Could not instantiate class: " + sClassName +  " error: " + e.getMessage());
    }
    return instance;
  }
  
  public TileDataSource getDataSource() {
    long cPtr = TileLayerModuleJNI.TileLayer_getDataSource(swigCPtr, this);
    // A pointer of 0 means there is no data source and gives null.
    return (cPtr == 0) ? null : TileDataSource.swigCreatePolymorphicInstance(cPtr, true);
  }
  
  public TileDataSource getUTFGridDataSource() {
    long cPtr = TileLayerModuleJNI.TileLayer_getUTFGridDataSource(swigCPtr, this);
    return (cPtr == 0) ? null : TileDataSource.swigCreatePolymorphicInstance(cPtr, true);
  }
  
  public void setUTFGridDataSource(TileDataSource dataSource) {
    // Passing null sends pointer 0 to native code.
    TileLayerModuleJNI.TileLayer_setUTFGridDataSource(swigCPtr, this, TileDataSource.getCPtr(dataSource), dataSource);
  }
  
  public int getFrameNr() {
    return TileLayerModuleJNI.TileLayer_getFrameNr(swigCPtr, this);
  }
  
  public void setFrameNr(int frameNr) {
    TileLayerModuleJNI.TileLayer_setFrameNr(swigCPtr, this, frameNr);
  }
  
  public boolean isPreloading() {
    return TileLayerModuleJNI.TileLayer_isPreloading(swigCPtr, this);
  }
  
  public void setPreloading(boolean value) {
    TileLayerModuleJNI.TileLayer_setPreloading(swigCPtr, this, value);
  }
  
  public boolean isSynchronizedRefresh() {
    return TileLayerModuleJNI.TileLayer_isSynchronizedRefresh(swigCPtr, this);
  }
  
  public void setSynchronizedRefresh(boolean value) {
    TileLayerModuleJNI.TileLayer_setSynchronizedRefresh(swigCPtr, this, value);
  }
  
  public TileSubstitutionPolicy getTileSubstitutionPolicy() {
    // The native int is mapped back to the enum by swigToEnum.
    return TileSubstitutionPolicy.swigToEnum(TileLayerModuleJNI.TileLayer_getTileSubstitutionPolicy(swigCPtr, this));
  }
  
  public void setTileSubstitutionPolicy(TileSubstitutionPolicy subsPolicy) {
    // subsPolicy must not be null, because swigValue is called on it before the native call.
    TileLayerModuleJNI.TileLayer_setTileSubstitutionPolicy(swigCPtr, this, subsPolicy.swigValue());
  }
  
  public float getZoomLevelBias() {
    return TileLayerModuleJNI.TileLayer_getZoomLevelBias(swigCPtr, this);
  }
  
  public void setZoomLevelBias(float zoomLevelBias) {
    TileLayerModuleJNI.TileLayer_setZoomLevelBias(swigCPtr, this, zoomLevelBias);
  }
  
  public int getMaxOverzoomLevel() {
    return TileLayerModuleJNI.TileLayer_getMaxOverzoomLevel(swigCPtr, this);
  }
  
  public void setMaxOverzoomLevel(int maxOverzoomLevel) {
    TileLayerModuleJNI.TileLayer_setMaxOverzoomLevel(swigCPtr, this, maxOverzoomLevel);
  }
  
  public int getMaxUnderzoomLevel() {
    return TileLayerModuleJNI.TileLayer_getMaxUnderzoomLevel(swigCPtr, this);
  }
  
  public void setMaxUnderzoomLevel(int maxUnderzoomLevel) {
    TileLayerModuleJNI.TileLayer_setMaxUnderzoomLevel(swigCPtr, this, maxUnderzoomLevel);
  }
  
  public MapBounds calculateMapTileBounds(MapTile tile) {
    // The returned MapBounds wrapper owns the native result. A null tile reaches native code as
    // pointer 0.
    return new MapBounds(TileLayerModuleJNI.TileLayer_calculateMapTileBounds(swigCPtr, this, MapTile.getCPtr(tile), tile), true);
  }
  
  public void clearTileCaches(boolean preloadCache) {
    TileLayerModuleJNI.TileLayer_clearTileCaches(swigCPtr, this, preloadCache);
  }
  
  public TileLoadListener getTileLoadListener() {
    long cPtr = TileLayerModuleJNI.TileLayer_getTileLoadListener(swigCPtr, this);
    // Each call yields a new owning wrapper, unless a Java listener is already tied to the native
    // one.
    return (cPtr == 0) ? null : TileLoadListener.swigCreatePolymorphicInstance(cPtr, true);
  }
  
  public void setTileLoadListener(TileLoadListener tileLoadListener) {
    TileLayerModuleJNI.TileLayer_setTileLoadListener(swigCPtr, this, TileLoadListener.getCPtr(tileLoadListener), tileLoadListener);
  }
  
  public UTFGridEventListener getUTFGridEventListener() {
    long cPtr = TileLayerModuleJNI.TileLayer_getUTFGridEventListener(swigCPtr, this);
    return (cPtr == 0) ? null : UTFGridEventListener.swigCreatePolymorphicInstance(cPtr, true);
  }
  
  public void setUTFGridEventListener(UTFGridEventListener utfGridEventListener) {
    TileLayerModuleJNI.TileLayer_setUTFGridEventListener(swigCPtr, this, UTFGridEventListener.getCPtr(utfGridEventListener), utfGridEventListener);
  }
  
  public boolean isUpdateInProgress() {
    return TileLayerModuleJNI.TileLayer_isUpdateInProgress(swigCPtr, this);
  }
  
  public String getName() {
    return TileLayerModuleJNI.TileLayer_getName(swigCPtr, this);
  }
  
  public void deleteInGLThread() {
    TileLayerModuleJNI.TileLayer_deleteInGLThread(swigCPtr, this);
  }
  
  public String swigGetClassName() {
    return TileLayerModuleJNI.TileLayer_swigGetClassName(swigCPtr, this);
  }
  
  public Object swigGetDirectorObject() {
    return TileLayerModuleJNI.TileLayer_swigGetDirectorObject(swigCPtr, this);
  }
  
}
