/*
 * Wraps a native tile layer, held as the raw address in swigCPtr, in a Java class that extends
 * TileLayer. Each public method forwards to a static native method in
 * CustomVectorMarkerTileLayerEncryptModuleJNI, passing that address together with this object so
 * the wrapper stays reachable for the whole native call. Results come back as raw addresses, ints
 * or booleans and are turned here into Java wrappers, enum values or null. Custom symbols are
 * added through addCustomSymbol, which returns an int id; later calls use that id to delete, show
 * or hide the symbol. The address is set once in the (long, boolean) constructor and zeroed by
 * delete.
 */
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

public class CustomVectorMarkerTileLayerEncrypt  extends com.garralin.mobile.layers.TileLayer {
  /**
   * Address of the native object as this class sees it; 0 means there is none or it was already
   * released. The base class is handed its own, upcast address.
   */
  private long swigCPtr;

  /**
   * TileLayer gets the address returned by the upcast call, because the base view of the native
   * object may differ from cPtr, while this class keeps cPtr unchanged for its own native calls.
   * cMemoryOwn decides whether delete frees the native object.
   */
  public CustomVectorMarkerTileLayerEncrypt(long cPtr, boolean cMemoryOwn) {
    super(CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * Lets other wrappers pass this layer to native code; a null layer maps to 0, so native code
   * receives a null address instead of Java throwing here.
   */
  public static long getCPtr(CustomVectorMarkerTileLayerEncrypt obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs delete when the wrapper is garbage collected, so an owned native object is freed even if
   * delete was never called; a second call finds swigCPtr already 0 and skips the native delete.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so the finalizer thread and an application thread cannot both free the object.
   * The inherited ownership flag is cleared before the native delete, and the address is zeroed
   * even when the wrapper never owned it. The base class's delete then runs in every case,
   * including when swigCPtr was already 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CustomVectorMarkerTileLayerEncryptModuleJNI.delete_CustomVectorMarkerTileLayerEncrypt(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Builds the most specific Java wrapper for a native address, or returns null for 0. An existing
   * director object bound to the address is returned as is, which keeps a Java subclass instance's
   * identity. Otherwise the native class name picks a class by reflection; for example, the name
   * "CustomVectorMarkerTileLayerEncrypt" resolves to this class and its (long, boolean)
   * constructor.
   */
  public static CustomVectorMarkerTileLayerEncrypt swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0) {
      return null;
    }
    java.lang.Object obj=CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_swigGetDirectorObject(cPtr, null);
    if (obj != null) {
      return (CustomVectorMarkerTileLayerEncrypt)obj;
    }
    java.lang.String swigClassName = CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_swigGetClassName(cPtr, null);
    try {
      // The class must be in com.garralin.mobile.layers and declare a (long, boolean) constructor.
      // Any failure here, including a class that is not a subtype of this one, is caught below.
      java.lang.Class<?> swigClass = java.lang.Class.forName("com.garralin.mobile.layers." + swigClassName);
      java.lang.Class[] swigTypes = { long.class, boolean.class  };
      // cPtr is autoboxed to Long; reflection unboxes it to match the long.class parameter.
      java.lang.Object[] swigValues = { cPtr, Boolean.valueOf(cMemoryOwn) };
      java.lang.reflect.Constructor<?> ctor = swigClass.getDeclaredConstructor(swigTypes);
      return (CustomVectorMarkerTileLayerEncrypt)ctor.newInstance(swigValues);
    } catch (Exception e) {
      Log.error("garralin Mobile SDK: Could not instantiate class: " + swigClassName + " error: " + e.getMessage());
    }
    // Reached only after the failure above has been logged.
    return null;
  }

  /**
   * Creates an owned native layer from a data source and a decoder. Each Java object is passed
   * along with its address so it stays alive during the call, and a null argument becomes address
   * 0 through getCPtr.
   */
  public CustomVectorMarkerTileLayerEncrypt(TileDataSource dataSource, VectorTileDecoder tileDecoder) {
    this(CustomVectorMarkerTileLayerEncryptModuleJNI.new_CustomVectorMarkerTileLayerEncrypt(TileDataSource.getCPtr(dataSource), dataSource, VectorTileDecoder.getCPtr(tileDecoder), tileDecoder), true);
  }

  /**
   * The flag lives on the native side and this wrapper keeps no copy, so getBkVisibile reads back
   * whatever the native layer holds.
   */
  public void setBkVisibile(boolean flag)
  {
  	CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_setBkVisibile(this.swigCPtr, this, flag);
  }

  public boolean getBkVisibile() {
    return CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_getBkVisibile(this.swigCPtr, this);
  }

  public void setLabelVisibile(boolean flag)
  {
  	CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_setLabelVisibile(this.swigCPtr, this, flag);
  }

  public boolean getLabelVisibile() {
    return CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_getLabelVisibile(this.swigCPtr, this);
  }

  public void setOnlyLabelInTile(boolean flag)
  {
  	CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_setOnlyLabelInTile(this.swigCPtr, this, flag);
  }

  public boolean isOnlyLabelInTile() {
    return CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_isOnlyLabelInTile(this.swigCPtr, this);
  }

  /**
   * Unlike the flags above, this one has no getter in this class.
   */
  public void setIsRelativeCoord(boolean flag)
  { 
  	CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_setIsRelativeCoord(this.swigCPtr, this, flag);
  } 

  /**
   * Returns null when the native side reports no decoder. Otherwise it returns a polymorphic
   * wrapper created with the ownership flag set, which may be a subclass or a director object.
   */
  public VectorTileDecoder getTileDecoder() {
    long cPtr = CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_getTileDecoder(swigCPtr, this);
    return (cPtr == 0) ? null : VectorTileDecoder.swigCreatePolymorphicInstance(cPtr, true);
  }

  public long getTileCacheCapacity() {
    return CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_getTileCacheCapacity(swigCPtr, this);
  }

  public void setTileCacheCapacity(long tilesToCache) {
    CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_setTileCacheCapacity(swigCPtr, this, tilesToCache);
  }

  /**
   * Enum values cross the boundary as ints: swigToEnum converts on the way in, and swigValue
   * converts on the way out.
   */
  public VectorTileRenderOrder getLabelRenderOrder() {
    return VectorTileRenderOrder.swigToEnum(CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_getLabelRenderOrder(swigCPtr, this));
  }

  public void setLabelRenderOrder(VectorTileRenderOrder labelRenderOrder) {
    // A null order throws NullPointerException here, before any native call.
    CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_setLabelRenderOrder(swigCPtr, this, labelRenderOrder.swigValue());
  }

  public VectorTileRenderOrder getBuildingRenderOrder() {
    return VectorTileRenderOrder.swigToEnum(CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_getBuildingRenderOrder(swigCPtr, this));
  }

  public void setBuildingRenderOrder(VectorTileRenderOrder order) {
    CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_setBuildingRenderOrder(swigCPtr, this, order.swigValue());
  }

  /**
   * Maps a native address of 0 to null; any other address goes through the listener's polymorphic
   * factory.
   */
  public VectorTileEventListener getVectorTileEventListener() {
    long cPtr = CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_getVectorTileEventListener(swigCPtr, this);
    return (cPtr == 0) ? null : VectorTileEventListener.swigCreatePolymorphicInstance(cPtr, true);
  }

  public void setVectorTileEventListener(VectorTileEventListener listener) {
    // Passing a null listener sends address 0, because getCPtr maps null to 0.
    CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_setVectorTileEventListener(swigCPtr, this, VectorTileEventListener.getCPtr(listener), listener);
  }

  public StringVector getDataSourceLayersName() {
    // The returned vector is wrapped with the ownership flag set, so each call gives the caller
    // its own wrapper.
    return new StringVector(CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_getDataSourceLayersName(swigCPtr, this), true);
  }

  public StringVector getDataSourceSubLayersName(String layerName) {
    return new StringVector(CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_getDataSourceSubLayersName(swigCPtr, this, layerName), true);
  }

  public StringVector getDataSourceLayerPropertyNames(String layerName) {
    return new StringVector(CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_getDataSourceLayerPropertyNames(swigCPtr, this, layerName), true);
  }

  public void setTileLayerVectorOpacity(float opacity) {
    CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_setTileLayerVectorOpacity(swigCPtr, this, opacity);
  }

  /**
   * The three components go to native code exactly as given; this method does not check their
   * range.
   */
  public void setSelectedFillColor(float r, float g, float b) {
    CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_setSelectedFillColor(swigCPtr, this, r, g, b);
  }

  public void setSelectedFillOpacity(float opacity) {
    CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_setSelectedFillOpacity(swigCPtr, this, opacity);
  }

  public void setSelectedStrokeColor(float r, float g, float b) {
    CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_setSelectedStrokeColor(swigCPtr, this, r, g, b);
  }

  public void setSelectedStrokeOpacity(float opacity) {
    CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_setSelectedStrokeOpacity(swigCPtr, this, opacity);
  }

  public void setSelectedStrokeWidth(float width) {
    CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_setSelectedStrokeWidth(swigCPtr, this, width);
  }

  public void setSelectVectorAvailable(boolean flag) {
    CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_setSelectVectorAvailable(swigCPtr, this, flag);
  }

  public void setSelectSymbolAvailable(boolean flag) {
    CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_setSelectSymbolAvailable(swigCPtr, this, flag);
  }

  public void setOmittedSubLayersForSelect(StringVector names) {
    CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_setOmittedSubLayersForSelect(swigCPtr, this, StringVector.getCPtr(names), names);
  }

  /**
   * Both vectors are passed as address plus Java object, which keeps them reachable until the
   * native call returns.
   */
  public void showSubLayers(StringVector names, BoolVector flags) {
    CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_showSubLayers(swigCPtr, this, StringVector.getCPtr(names), names, BoolVector.getCPtr(flags), flags);
  }

  public void setSubLayers3DStyle(StringVector names, BoolVector flags) {
    CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_setSubLayers3DStyle(swigCPtr, this, StringVector.getCPtr(names), names, BoolVector.getCPtr(flags), flags);
  }

  /**
   * The feature is identified by an int id and a layer name; clearHighLight is the matching reset.
   */
  public void highLightFeature(int gmlID, String layerName) {
    CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_highLightFeature(swigCPtr, this, gmlID, layerName);
  }

  public void clearHighLight() {
    CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_clearHighLight(swigCPtr, this);
  }

  /**
   * Returns the int id that deleteCustomSymbol, showCustomSymbols and notToShowCustomSymbols
   * accept. A null type throws NullPointerException through swigValue. selicon is passed through
   * unchanged as a long.
   */
  public int addCustomSymbol(CustomSymbolType type, MapPosVectorVector positions, String color, long selicon, String tooltip) {
    return CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_addCustomSymbol(swigCPtr, this, type.swigValue(), MapPosVectorVector.getCPtr(positions), positions, color, selicon, tooltip);
  }

  public void deleteCustomSymbol(int id) {
    CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_deleteCustomSymbol(swigCPtr, this, id);
  }

  /**
   * Returns null when the native call yields address 0; otherwise returns a new CustomSymbol
   * marked as owned by the wrapper.
   */
  public CustomSymbol selectCustomSymbol(ScreenPos screenPos) {
    long cPtr = CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_selectCustomSymbol(swigCPtr, this, ScreenPos.getCPtr(screenPos), screenPos);
    return (cPtr == 0) ? null : new CustomSymbol(cPtr, true);
  }

  /**
   * Ids are the values returned by addCustomSymbol, passed as an IntVector.
   */
  public void showCustomSymbols(IntVector ids) {
    CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_showCustomSymbols(swigCPtr, this, IntVector.getCPtr(ids), ids);
  }

  public void notToShowCustomSymbols(IntVector ids) {
    CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_notToShowCustomSymbols(swigCPtr, this, IntVector.getCPtr(ids), ids);
  }

  public void onlyShowCustomSymbol(boolean flag) {
    CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_onlyShowCustomSymbol(swigCPtr, this, flag);
  }

  public void clear() {
    CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_clear(swigCPtr, this);
  }

  public void setAllClickCallBack(boolean enable) 
  {
  	CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_setAllClickCallBack(swigCPtr, this, enable);
  }

  /**
   * Supplies the native class name that swigCreatePolymorphicInstance uses for its reflective
   * lookup.
   */
  public String swigGetClassName() {
    return CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_swigGetClassName(swigCPtr, this);
  }

  /**
   * Returns the Java object bound to the native object, or whatever the native side reports when
   * none is bound.
   */
  public Object swigGetDirectorObject() {
    return CustomVectorMarkerTileLayerEncryptModuleJNI.CustomVectorMarkerTileLayerEncrypt_swigGetDirectorObject(swigCPtr, this);
  }

}
