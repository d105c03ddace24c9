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
 * Tile layer for vector tiles with feature selection, highlighting and custom symbols.
 */
public class CustomVectorMarkerTileLayer extends TileLayer {
  /**
   * Native handle as seen by this class. It is held apart from the base class copy and set to 0 by
   * delete. After that, every call here passes 0 to native code.
   */
  private long swigCPtr;

  /**
   * Wraps an existing native handle. When cMemoryOwn is true, this wrapper frees the native object
   * on delete or finalization. Pass false when another owner keeps it.
   */
  public CustomVectorMarkerTileLayer(long cPtr, boolean cMemoryOwn) {
    super(CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null, so an absent layer reaches native code as a null handle.
   */
  public static long getCPtr(CustomVectorMarkerTileLayer obj) {
    return obj == null ? 0 : obj.swigCPtr;
  }

  /**
   * Falls back to delete when the wrapper is collected without an explicit call. Because delete
   * can run twice, the second run does nothing for this class.
   */
  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Clearing the ownership flag before the native delete and zeroing the handle afterwards means
   * an explicit delete followed by the finalizer never frees twice. super.delete runs every time,
   * so the base class also drops its handle.
   */
  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CustomVectorMarkerTileLayerModuleJNI.delete_CustomVectorMarkerTileLayer(swigCPtr);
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
  public static CustomVectorMarkerTileLayer swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn)
  {
    // A zero handle gives null, never a wrapper around nothing.
    if (cPtr == 0) {
      return null;
    }

    // A native object that already has a Java peer returns that peer. This keeps one Java object
    // per native object and keeps its overridden methods.
    Object director = CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_swigGetDirectorObject(cPtr, null);
    if (director != null) {
      return (CustomVectorMarkerTileLayer)director;
    }

    // Builds the wrapper for the most derived native type, e.g. name "X" gives
    // com.garralin.mobile.layers.X. That class must exist in this package, extend this one and
    // declare a (long, boolean) constructor.
    String desiredClassName = CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_swigGetClassName(cPtr, null);
    try {
      Class<?> swigClass = Class.forName("com.garralin.mobile.layers." + desiredClassName);
      Class[] swigC = {Long.TYPE, Boolean.TYPE};
      java.lang.reflect.Constructor ctor = swigClass.getDeclaredConstructor(swigC);
      Object[] construct_params = {cPtr, cMemoryOwn};
      return (CustomVectorMarkerTileLayer) ctor.newInstance(construct_params);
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
  public CustomVectorMarkerTileLayer(TileDataSource dataSource, VectorTileDecoder decoder) {
    // The new native object is owned by this wrapper. The data source and decoder are passed with
    // their handles so they stay reachable during the call.
    this(CustomVectorMarkerTileLayerModuleJNI.new_CustomVectorMarkerTileLayer(TileDataSource.getCPtr(dataSource), dataSource, VectorTileDecoder.getCPtr(decoder), decoder), true);
  }

  public void setBkVisibile(boolean visible) {
    CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_setBkVisibile(swigCPtr, this, visible);
  }

  public boolean getBkVisibile() {
    return CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_getBkVisibile(swigCPtr, this);
  }

  public void setLabelVisibile(boolean visible) {
    CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_setLabelVisibile(swigCPtr, this, visible);
  }

  public boolean getLabelVisibile() {
    return CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_getLabelVisibile(swigCPtr, this);
  }

  public void setOnlyLabelInTile(boolean flag) {
    CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_setOnlyLabelInTile(swigCPtr, this, flag);
  }

  public boolean isOnlyLabelInTile() {
    return CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_isOnlyLabelInTile(swigCPtr, this);
  }

  public void setIsRelativeCoord(boolean flag) {
    CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_setIsRelativeCoord(swigCPtr, this, flag);
  }

  /**
   * Returns the vector tile decoder used for decoding tiles.
   * @return The vector tile decoder used for decoding tiles.
   */
  public VectorTileDecoder getTileDecoder() {
    long cPtr = CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_getTileDecoder(swigCPtr, this);
    // Zero means no decoder. The result may be a different Java object from the decoder given to
    // the constructor.
    return (cPtr == 0) ? null : VectorTileDecoder.swigCreatePolymorphicInstance(cPtr, true);
  }

  /**
   * Gets the capacity of the vector tile cache.
   * @return The capacity.
   */
  public long getTileCacheCapacity() {
    return CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_getTileCacheCapacity(swigCPtr, this);
  }

  /**
   * Sets the capacity of the vector tile cache.
   * @param capacity The new capacity.
   */
  public void setTileCacheCapacity(long capacity) {
    CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_setTileCacheCapacity(swigCPtr, this, capacity);
  }

  /**
   * Returns the order for rendering label features.
   * @return The order for rendering label features.
   */
  public VectorTileRenderOrder getLabelRenderOrder() {
    // The native int is mapped back through swigToEnum, so both sides must share the enum
    // numbering.
    return VectorTileRenderOrder.swigToEnum(CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_getLabelRenderOrder(swigCPtr, this));
  }

  /**
   * Sets the order for rendering label features.
   * @param labelOrder The order for rendering label features.
   */
  public void setLabelRenderOrder(VectorTileRenderOrder labelOrder) {
    // A null order throws NullPointerException before any native call.
    CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_setLabelRenderOrder(swigCPtr, this, labelOrder.swigValue());
  }

  /**
   * Returns the order for rendering building features.
   * @return The order for rendering building features.
   */
  public VectorTileRenderOrder getBuildingRenderOrder() {
    return VectorTileRenderOrder.swigToEnum(CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_getBuildingRenderOrder(swigCPtr, this));
  }

  /**
   * Sets the order for rendering building features.
   * @param buildingOrder The order for rendering building features.
   */
  public void setBuildingRenderOrder(VectorTileRenderOrder buildingOrder) {
    // A null order throws NullPointerException before any native call.
    CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_setBuildingRenderOrder(swigCPtr, this, buildingOrder.swigValue());
  }

  /**
   * Returns the vector tile event listener.
   * @return The vector tile event listener.
   */
  public VectorTileEventListener getVectorTileEventListener() {
    long cPtr = CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_getVectorTileEventListener(swigCPtr, this);
    // Zero means no listener is set. The wrapper returned can differ from the one passed to the
    // setter.
    return (cPtr == 0) ? null : VectorTileEventListener.swigCreatePolymorphicInstance(cPtr, true);
  }

  /**
   * Sets the vector tile event listener.
   * @param listener The vector tile event listener.
   */
  public void setVectorTileEventListener(VectorTileEventListener listener) {
    // A null listener reaches native code as handle 0.
    CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_setVectorTileEventListener(swigCPtr, this, VectorTileEventListener.getCPtr(listener), listener);
  }

  public StringVector getDataSourceLayersName() {
    // The returned vector wrapper owns its native data and frees it on delete.
    return new StringVector(CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_getDataSourceLayersName(swigCPtr, this), true);
  }

  public StringVector getDataSourceSubLayersName(String layerName) {
    // The returned vector wrapper owns its native data and frees it on delete.
    return new StringVector(CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_getDataSourceSubLayersName(swigCPtr, this, layerName), true);
  }

  /**
   * Returns the property names of a data source layer.
   * @param layerName The data source layer.
   */
  public StringVector getDataSourceLayerPropertyNames(String layerName) {
    return new StringVector(CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_getDataSourceLayerPropertyNames(swigCPtr, this, layerName), true);
  }

  public void setTileLayerVectorOpacity(float opacity) {
    CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_setTileLayerVectorOpacity(swigCPtr, this, opacity);
  }

  public void setSelectedFillColor(float r, float g, float b) {
    CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_setSelectedFillColor(swigCPtr, this, r, g, b);
  }

  public void setSelectedFillOpacity(float opacity) {
    CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_setSelectedFillOpacity(swigCPtr, this, opacity);
  }

  public void setSelectedStrokeColor(float r, float g, float b) {
    CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_setSelectedStrokeColor(swigCPtr, this, r, g, b);
  }

  public void setSelectedStrokeOpacity(float opacity) {
    CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_setSelectedStrokeOpacity(swigCPtr, this, opacity);
  }

  public void setSelectedStrokeWidth(float width) {
    CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_setSelectedStrokeWidth(swigCPtr, this, width);
  }

  public void setSelectVectorAvailable(boolean available) {
    CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_setSelectVectorAvailable(swigCPtr, this, available);
  }

  public void setSelectSymbolAvailable(boolean available) {
    CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_setSelectSymbolAvailable(swigCPtr, this, available);
  }

  public void setOmittedSubLayersForSelect(StringVector names) {
    CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_setOmittedSubLayersForSelect(swigCPtr, this, StringVector.getCPtr(names), names);
  }

  /**
   * Show the sublayers corresponding to the name.
   * @param name Set of sub layer names.
   * @param vecBln Vector of Bools(Whether the layer is displayed or not)
   */
  public void showSubLayers(StringVector name, BoolVector vecBln) {
    CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_showSubLayers(swigCPtr, this, StringVector.getCPtr(name), name, BoolVector.getCPtr(vecBln), vecBln);
  }

  public void setSubLayers3DStyle(StringVector name, BoolVector vecBln) {
    CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_setSubLayers3DStyle(swigCPtr, this, StringVector.getCPtr(name), name, BoolVector.getCPtr(vecBln), vecBln);
  }

  public void highLightFeature(int id, String layerName) {
    CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_highLightFeature(swigCPtr, this, id, layerName);
  }

  public void clearHighLight() {
    CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_clearHighLight(swigCPtr, this);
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
    return CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_addCustomSymbol(swigCPtr, this, sIsType.swigValue(), MapPosVectorVector.getCPtr(sData), sData, sName, sId, sJson);
  }

  /**
   * Delete the custom symbol corresponding to the id.
   * @param id The custom symbol id.
   */
  public void deleteCustomSymbol(int id) {
    CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_deleteCustomSymbol(swigCPtr, this, id);
  }

  /**
   * Select the custom symbol corresponding to the position.
   * @param pos The position.
   * @return The custom symbol at the position, or null if there is none.
   */
  public CustomSymbol selectCustomSymbol(ScreenPos pos) {
    long cPtr = CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_selectCustomSymbol(swigCPtr, this, ScreenPos.getCPtr(pos), pos);
    // Zero means no symbol at that position. The returned wrapper owns its native reference and
    // frees it on delete.
    return (cPtr == 0) ? null : new CustomSymbol(cPtr, true);
  }

  /**
   * Show the custom symbols corresponding to the ids.
   * @param id The custom symbol ids.
   */
  public void showCustomSymbols(IntVector id) {
    // The vector is passed by handle together with its wrapper, so it stays reachable for the
    // call.
    CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_showCustomSymbols(swigCPtr, this, IntVector.getCPtr(id), id);
  }

  /**
   * Hiding custom symbols corresponding to the id.
   * @param id The custom symbol id's.
   */
  public void notToShowCustomSymbols(IntVector id) {
    CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_notToShowCustomSymbols(swigCPtr, this, IntVector.getCPtr(id), id);
  }

  /**
   * If true, Show only custom symbols.
   * @param flag The flag to enable or disable .
   */
  public void onlyShowCustomSymbol(boolean flag) {
    CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_onlyShowCustomSymbol(swigCPtr, this, flag);
  }

  public void clear() {
    CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_clear(swigCPtr, this);
  }

  public void setAllClickCallBack(boolean flag) {
    CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_setAllClickCallBack(swigCPtr, this, flag);
  }

  @Override
  public String swigGetClassName() {
    // Reports the native dynamic type name that swigCreatePolymorphicInstance turns into a Java
    // class.
    return CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_swigGetClassName(swigCPtr, this);
  }

  @Override
  public Object swigGetDirectorObject() {
    // Non-null only when the native object already has a Java peer. The factory returns that peer
    // instead of a new wrapper.
    return CustomVectorMarkerTileLayerModuleJNI.CustomVectorMarkerTileLayer_swigGetDirectorObject(swigCPtr, this);
  }

}
