package com.garralin.mobile.layers;

import com.garralin.mobile.components.CustomSymbol;
import com.garralin.mobile.components.CustomSymbolType;
import com.garralin.mobile.core.BoolVector;
import com.garralin.mobile.core.IntVector;
import com.garralin.mobile.core.MapPosVectorVector;
import com.garralin.mobile.core.ScreenPos;
import com.garralin.mobile.core.StringVector;
import com.garralin.mobile.datasources.TileDataSource;
import com.garralin.mobile.utils.Log;
import com.garralin.mobile.vectortiles.VectorTileDecoder;

/**
 * Tile layer for vector tiles that also supports custom symbols.
 */
public class CustomMarkerTileLayer extends TileLayer {
  /**
   * Native handle as seen by this class. It is held apart from the base class copy and set to 0 by
   * delete. After that, every call here passes 0 to native code.
   */
  private long swigCPtr;

  /**
   * Wraps an existing native handle. When cMemoryOwn is true, this wrapper frees the native object
   * on delete or finalization.
   */
  public CustomMarkerTileLayer(long cPtr, boolean cMemoryOwn) {
    super(CustomMarkerTileLayerModuleJNI.CustomMarkerTileLayer_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null, so an absent layer reaches native code as a null handle.
   */
  public static long getCPtr(CustomMarkerTileLayer obj) {
    return obj == null ? 0 : obj.swigCPtr;
  }

  /**
   * Falls back to delete when the wrapper is collected without an explicit call.
   */
  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Clearing the ownership flag before the native delete and zeroing the handle afterwards means a
   * second call never frees twice. super.delete runs every time, so the base class also drops its
   * handle.
   */
  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CustomMarkerTileLayerModuleJNI.delete_CustomMarkerTileLayer(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * The factory method for instantiating native Java object based on its native pointer and name
   * @param cPtr native pointer
   * @param cMemoryOwn flag indicating if Java object owns native data
   * @return The Java object
   */
  public static CustomMarkerTileLayer swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn)
  {
    if (cPtr == 0) {
      return null;
    }
    
    // A native object that already has a Java peer returns that peer. This keeps one Java object
    // per native object and keeps its overrides.
    Object director = CustomMarkerTileLayerModuleJNI.CustomMarkerTileLayer_swigGetDirectorObject(cPtr, null);
    if (director != null) {
      return (CustomMarkerTileLayer)director;
    }

    // Builds the wrapper for the most derived native type, e.g. name "X" gives
    // com.garralin.mobile.layers.X. That class must extend this one and declare a (long, boolean)
    // constructor.
    String desiredClassName = CustomMarkerTileLayerModuleJNI.CustomMarkerTileLayer_swigGetClassName(cPtr, null);
    try {
      Class<?> swigClass = Class.forName("com.garralin.mobile.layers." + desiredClassName);
      Class[] swigC = {Long.TYPE, Boolean.TYPE};
      java.lang.reflect.Constructor ctor = swigClass.getDeclaredConstructor(swigC);
      Object[] construct_params = {cPtr, cMemoryOwn};
      return (CustomMarkerTileLayer) ctor.newInstance(construct_params);
    }
    catch (Exception e) {
      Log.error("garralin Mobile SDK: Could not instantiate class: " + desiredClassName + " error: " + e.getMessage());
      return null;
    }
  }


  /**
   * Constructs the layer.
   * @param dataSource The data source object.
   * @param decoder The tile decoder used.
   */
  public CustomMarkerTileLayer(TileDataSource dataSource, VectorTileDecoder decoder) {
    // The new native object is owned by this wrapper. Each wrapper argument is passed with its
    // handle so it stays reachable during the call.
    this(CustomMarkerTileLayerModuleJNI.new_CustomMarkerTileLayer(TileDataSource.getCPtr(dataSource), dataSource, VectorTileDecoder.getCPtr(decoder), decoder), true);
  }

  /**
   * Returns the vector tile decoder used for decoding tiles.
   * @return The vector tile decoder used for decoding tiles.
   */
  public VectorTileDecoder getTileDecoder() {
    long cPtr = CustomMarkerTileLayerModuleJNI.CustomMarkerTileLayer_getTileDecoder(swigCPtr, this);
    // Zero means no decoder. The result may be a different Java object from the decoder given to
    // the constructor.
    return (cPtr == 0) ? null : VectorTileDecoder.swigCreatePolymorphicInstance(cPtr, true);
  }

  /**
   * Gets the capacity of the vector tile cache.
   * @return The capacity.
   */
  public long getTileCacheCapacity() {
    return CustomMarkerTileLayerModuleJNI.CustomMarkerTileLayer_getTileCacheCapacity(swigCPtr, this);
  }

  /**
   * Sets the capacity of the vector tile cache.
   * @param capacity The new capacity.
   */
  public void setTileCacheCapacity(long capacity) {
    CustomMarkerTileLayerModuleJNI.CustomMarkerTileLayer_setTileCacheCapacity(swigCPtr, this, capacity);
  }

  /**
   * Returns the order for rendering label features.
   * @return The order for rendering label features.
   */
  public VectorTileRenderOrder getLabelRenderOrder() {
    return VectorTileRenderOrder.swigToEnum(CustomMarkerTileLayerModuleJNI.CustomMarkerTileLayer_getLabelRenderOrder(swigCPtr, this));
  }

  /**
   * Sets the order for rendering label features.
   * @param labelOrder The order for rendering label features.
   */
  public void setLabelRenderOrder(VectorTileRenderOrder labelOrder) {
    // A null order throws NullPointerException before any native call.
    CustomMarkerTileLayerModuleJNI.CustomMarkerTileLayer_setLabelRenderOrder(swigCPtr, this, labelOrder.swigValue());
  }

  /**
   * Returns the order for rendering building features.
   * @return The order for rendering building features.
   */
  public VectorTileRenderOrder getBuildingRenderOrder() {
    return VectorTileRenderOrder.swigToEnum(CustomMarkerTileLayerModuleJNI.CustomMarkerTileLayer_getBuildingRenderOrder(swigCPtr, this));
  }

  /**
   * Sets the order for rendering building features.
   * @param buildingOrder The order for rendering building features.
   */
  public void setBuildingRenderOrder(VectorTileRenderOrder buildingOrder) {
    CustomMarkerTileLayerModuleJNI.CustomMarkerTileLayer_setBuildingRenderOrder(swigCPtr, this, buildingOrder.swigValue());
  }

  /**
   * Returns the vector tile event listener.
   * @return The vector tile event listener.
   */
  public VectorTileEventListener getVectorTileEventListener() {
    long cPtr = CustomMarkerTileLayerModuleJNI.CustomMarkerTileLayer_getVectorTileEventListener(swigCPtr, this);
    return (cPtr == 0) ? null : VectorTileEventListener.swigCreatePolymorphicInstance(cPtr, true);
  }

  /**
   * Sets the vector tile event listener.
   * @param listener The vector tile event listener.
   */
  public void setVectorTileEventListener(VectorTileEventListener listener) {
    CustomMarkerTileLayerModuleJNI.CustomMarkerTileLayer_setVectorTileEventListener(swigCPtr, this, VectorTileEventListener.getCPtr(listener), listener);
  }

  public void set_fZoom(float value) {
    CustomMarkerTileLayerModuleJNI.CustomMarkerTileLayer__fZoom_set(swigCPtr, this, value);
  }

  public float get_fZoom() {
    return CustomMarkerTileLayerModuleJNI.CustomMarkerTileLayer__fZoom_get(swigCPtr, this);
  }

  /**
   * Add custom symbol.
   * @param sIsType The custom symbol type.
   * @param sData  The custom symbol data.
   * @param sName The name of custom symbol that specified by user.
   * @param sId The ID of custom symbol that specified by user.
   * @param sJson The custom symbol description that specified by user in Json string format.
   * @return Id that identifies the custom symbol.
   */
  public int addCustomSymbol(CustomSymbolType sIsType, MapPosVectorVector sData, String sName, long sId, String sJson) {
    // A null sIsType throws NullPointerException. The returned id is the key taken by
    // deleteCustomSymbol, showCustomSymbols and notToShowCustomSymbols.
    return CustomMarkerTileLayerModuleJNI.CustomMarkerTileLayer_addCustomSymbol(swigCPtr, this, sIsType.swigValue(), MapPosVectorVector.getCPtr(sData), sData, sName, sId, sJson);
  }

  /**
   * Delete the custom symbol corresponding to the id.
   * @param id The custom symbol id.
   */
  public void deleteCustomSymbol(int id) {
    CustomMarkerTileLayerModuleJNI.CustomMarkerTileLayer_deleteCustomSymbol(swigCPtr, this, id);
  }

  /**
   * Select the custom symbol corresponding to the position.
   * @param pos The position.
   * @return The custom symbol at the position, or null if there is none.
   */
  public CustomSymbol selectCustomSymbol(ScreenPos pos) {
    long cPtr = CustomMarkerTileLayerModuleJNI.CustomMarkerTileLayer_selectCustomSymbol(swigCPtr, this, ScreenPos.getCPtr(pos), pos);
    // Zero means no symbol at that position. The returned wrapper owns its native reference and
    // frees it on delete.
    return (cPtr == 0) ? null : new CustomSymbol(cPtr, true);
  }

  /**
   * Show the custom symbols corresponding to the ids.
   * @param id The custom symbol ids.
   */
  public void showCustomSymbols(IntVector id) {
    CustomMarkerTileLayerModuleJNI.CustomMarkerTileLayer_showCustomSymbols(swigCPtr, this, IntVector.getCPtr(id), id);
  }

  /**
   * Hiding custom symbols corresponding to the id.
   * @param id The custom symbol id's.
   */
  public void notToShowCustomSymbols(IntVector id) {
    CustomMarkerTileLayerModuleJNI.CustomMarkerTileLayer_notToShowCustomSymbols(swigCPtr, this, IntVector.getCPtr(id), id);
  }

  /**
   * If true, Show only custom symbols.
   * @param flag The flag to enable or disable .
   */
  public void onlyShowCustomSymbol(boolean flag) {
    CustomMarkerTileLayerModuleJNI.CustomMarkerTileLayer_onlyShowCustomSymbol(swigCPtr, this, flag);
  }

  /**
   * Show the sublayers corresponding to the name.
   * @param name Set of sub layer names.
   * @param vecBln Vector of Bools(Whether the layer is displayed or not)
   */
  public void showSubLayers(StringVector name, BoolVector vecBln) {
    CustomMarkerTileLayerModuleJNI.CustomMarkerTileLayer_showSubLayers(swigCPtr, this, StringVector.getCPtr(name), name, BoolVector.getCPtr(vecBln), vecBln);
  }

  /**
   * Returns the property names of a data source layer.
   * @param type The data source layer.
   */
  public StringVector getDataSourceLayerPropertyNames(String type) {
    // The returned vector wrapper owns its native data.
    return new StringVector(CustomMarkerTileLayerModuleJNI.CustomMarkerTileLayer_getDataSourceLayerPropertyNames(swigCPtr, this, type), true);
  }

  @Override
  public String swigGetClassName() {
    // Reports the native dynamic type name that swigCreatePolymorphicInstance turns into a Java
    // class.
    return CustomMarkerTileLayerModuleJNI.CustomMarkerTileLayer_swigGetClassName(swigCPtr, this);
  }

  @Override
  public Object swigGetDirectorObject() {
    return CustomMarkerTileLayerModuleJNI.CustomMarkerTileLayer_swigGetDirectorObject(swigCPtr, this);
  }

}
