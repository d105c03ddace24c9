/*
 * Wraps a native vector tile layer, keeping its address and forwarding every call through
 * CustomVectorTileLayerModuleJNI with that address and the wrapper itself. When created as owner,
 * the wrapper frees the native object once in delete(), which finalize also reaches, and then
 * clears the base wrapper's state. swigCreatePolymorphicInstance turns a bare native address back
 * into a Java object: it prefers an attached Java object and otherwise builds the most specific
 * class by reflection. The underscore-prefixed get/set pairs read and write individual fields of
 * the native object directly, whereas the other methods call native behaviour.
 */
package com.garralin.mobile.layers;

import java.lang.reflect.Constructor;

import com.garralin.mobile.core.BoolVector;
import com.garralin.mobile.core.StringVector;
import com.garralin.mobile.datasources.TileDataSource;
import com.garralin.mobile.utils.Log;
import com.garralin.mobile.vectortiles.VectorTileDecoder;

/**
 * Inherits ownership state such as swigCMemOwn from TileLayer, so this class and its base together
 * decide whether the native object is freed.
 */
public class CustomVectorTileLayer extends TileLayer {
  /**
   * Native address of this exact type, as opposed to the upcast address passed to the base class;
   * it becomes 0 after delete(), and any later forwarded call then sends address 0.
   */
  private long swigCPtr;

  /**
   * The upcast is done before super() runs because the base wrapper must store the address as its
   * own type, which can differ from cPtr; this class then keeps cPtr for its own calls.
   */
  public CustomVectorTileLayer(long cPtr, boolean cMemoryOwn) {
    super(CustomVectorTileLayerModuleJNI.CustomVectorTileLayer_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * Returning 0 for a null wrapper lets callers pass an optional layer to native code as a null
   * address instead of hitting a NullPointerException.
   */
  public static long getCPtr(CustomVectorTileLayer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs only when the collector reclaims the wrapper; because delete() is guarded, an earlier
   * explicit delete() makes this call a harmless no-op.
   */
  protected void finalize() {
    delete();
  }

  /**
   * The method is synchronized so an explicit delete() and finalize cannot both free the object.
   * The ownership flag is cleared before the native free, so any second call skips it. The address
   * is zeroed whether or not this wrapper owned the object, so a non-owning wrapper simply forgets
   * the address. super.delete() runs every time so the base wrapper can drop its upcast address
   * too.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CustomVectorTileLayerModuleJNI.delete_CustomVectorTileLayer(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Returns null for address 0. Otherwise it first returns any Java object already attached to the
   * native one, then asks the native side for its class name and reflects on it. For example, the
   * name "CustomVectorTileLayer" resolves to com.garralin.mobile.layers.CustomVectorTileLayer,
   * built through its (long, boolean) constructor. Any failure is logged and yields null,
   * including an unknown name, a missing constructor, or a class that is not a
   * CustomVectorTileLayer, since the cast happens inside the try. Callers must therefore be ready
   * for null even when the address is nonzero.
   */
  public static CustomVectorTileLayer swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0) {
      return null;
    }
    // Passing null as the wrapper works here because no Java object exists yet for this address;
    // if one is attached, returning it keeps the same Java instance and any methods it overrides.
    Object director = CustomVectorTileLayerModuleJNI.CustomVectorTileLayer_swigGetDirectorObject(cPtr, null);
    if (director != null) {
      return (CustomVectorTileLayer)director;
    }
    String swigClassName = CustomVectorTileLayerModuleJNI.CustomVectorTileLayer_swigGetClassName(cPtr, null);
    Class swigTargetClass = null;
    Constructor swigTargetConstructor = null;
    Object[] swigConstructorArgs = null;
    CustomVectorTileLayer swigResult = null;
        
    try {
      // Only classes in this package can be found, because the name from native code is appended
      // to a fixed package prefix.
      swigTargetClass = Class.forName("com.garralin.mobile.layers." + swigClassName);
      swigTargetConstructor = swigTargetClass.getDeclaredConstructor(new Class[] {long.class, boolean.class});
      // cPtr and cMemoryOwn are boxed to Long and Boolean so reflection can pass them to the
      // primitive long and boolean parameters.
      swigConstructorArgs = new Object[] {cPtr, cMemoryOwn};
      swigResult = (CustomVectorTileLayer)swigTargetConstructor.newInstance(swigConstructorArgs);
    } catch (Exception ex) {
      Log.error("garralin Mobile SDK: Could not instantiate class: " + swigClassName + " error: " + ex.getMessage());
    }
    return swigResult;
  }
  /**
   * Creates a native layer and wraps it as owner, so this wrapper's delete() frees it; the data
   * source and decoder wrappers are passed alongside their addresses.
   */
  public CustomVectorTileLayer(TileDataSource dataSource, VectorTileDecoder decoder) {
    this(CustomVectorTileLayerModuleJNI.new_CustomVectorTileLayer(TileDataSource.getCPtr(dataSource), dataSource, VectorTileDecoder.getCPtr(decoder), decoder), true);
  }

  public VectorTileDecoder getTileDecoder() {
    // Each call builds a fresh wrapper that owns the returned handle, so two calls give two
    // distinct Java objects, and deleting one does not touch this layer's wrapper.
    long cPtr = CustomVectorTileLayerModuleJNI.CustomVectorTileLayer_getTileDecoder(swigCPtr, this);
    return (cPtr == 0) ? null : VectorTileDecoder.swigCreatePolymorphicInstance(cPtr, true);
  }

  public long getTileCacheCapacity() {
    return CustomVectorTileLayerModuleJNI.CustomVectorTileLayer_getTileCacheCapacity(swigCPtr, this);
  }

  public void setTileCacheCapacity(long capacity) {
    CustomVectorTileLayerModuleJNI.CustomVectorTileLayer_setTileCacheCapacity(swigCPtr, this, capacity);
  }

  /**
   * The native int is mapped back to the enum by swigToEnum.
   */
  public VectorTileRenderOrder getLabelRenderOrder() {
    return VectorTileRenderOrder.swigToEnum(CustomVectorTileLayerModuleJNI.CustomVectorTileLayer_getLabelRenderOrder(swigCPtr, this));
  }

  public void setLabelRenderOrder(VectorTileRenderOrder labelRenderOrder) {
    // A null labelRenderOrder throws a NullPointerException at swigValue() before the native call
    // is made; the same holds for setBuildingRenderOrder.
    CustomVectorTileLayerModuleJNI.CustomVectorTileLayer_setLabelRenderOrder(swigCPtr, this, labelRenderOrder.swigValue());
  }

  public VectorTileRenderOrder getBuildingRenderOrder() {
    return VectorTileRenderOrder.swigToEnum(CustomVectorTileLayerModuleJNI.CustomVectorTileLayer_getBuildingRenderOrder(swigCPtr, this));
  }

  public void setBuildingRenderOrder(VectorTileRenderOrder buildingRenderOrder) {
    CustomVectorTileLayerModuleJNI.CustomVectorTileLayer_setBuildingRenderOrder(swigCPtr, this, buildingRenderOrder.swigValue());
  }

  public VectorTileEventListener getVectorTileEventListener() {
    long cPtr = CustomVectorTileLayerModuleJNI.CustomVectorTileLayer_getVectorTileEventListener(swigCPtr, this);
    // Address 0 means no listener is set and maps to null; otherwise the polymorphic factory may
    // return the caller's own Java subclass instance.
    return (cPtr == 0) ? null : VectorTileEventListener.swigCreatePolymorphicInstance(cPtr, true);
  }

  public void setVectorTileEventListener(VectorTileEventListener listener) {
    CustomVectorTileLayerModuleJNI.CustomVectorTileLayer_setVectorTileEventListener(swigCPtr, this, VectorTileEventListener.getCPtr(listener), listener);
  }

  public StringVector getDataSourceLayersName() {
    // The StringVector is wrapped as owner, so each call produces an independent vector that the
    // caller is responsible for deleting or leaving to the collector; the two per-layer queries
    // below work the same way.
    return new StringVector(CustomVectorTileLayerModuleJNI.CustomVectorTileLayer_getDataSourceLayersName(swigCPtr, this), true);
  }

  public StringVector getDataSourceSubLayersName(String layerName) {
    return new StringVector(CustomVectorTileLayerModuleJNI.CustomVectorTileLayer_getDataSourceSubLayersName(swigCPtr, this, layerName), true);
  }

  public StringVector getDataSourceLayerPropertyNames(String layerName) {
    return new StringVector(CustomVectorTileLayerModuleJNI.CustomVectorTileLayer_getDataSourceLayerPropertyNames(swigCPtr, this, layerName), true);
  }

  public void setDataSourceLayerFillColor(String layerName, String feildName, float r, float g, float b, float a) {
    CustomVectorTileLayerModuleJNI.CustomVectorTileLayer_setDataSourceLayerFillColor(swigCPtr, this, layerName, feildName, r, g, b, a);
  }

  public void setDataSourceLayerStrokeColor(String layerName, float r, float g, float b) {
    CustomVectorTileLayerModuleJNI.CustomVectorTileLayer_setDataSourceLayerStrokeColor(swigCPtr, this, layerName, r, g, b);
  }

  public void setDataSourceLayerStrokeOpacity(String layerName, float opacity) {
    CustomVectorTileLayerModuleJNI.CustomVectorTileLayer_setDataSourceLayerStrokeOpacity(swigCPtr, this, layerName, opacity);
  }

  /**
   * The colour comes back as a single long, in whatever form the native call returns it.
   */
  public long getDataSourceLayerColor(String layerName, String featureKey) {
    return CustomVectorTileLayerModuleJNI.CustomVectorTileLayer_getDataSourceLayerColor(swigCPtr, this, layerName, featureKey);
  }

  /**
   * Sets red, green and blue only; the selected fill opacity is a separate call.
   */
  public void setSelectedFillColor(float r, float g, float b) {
    CustomVectorTileLayerModuleJNI.CustomVectorTileLayer_setSelectedFillColor(swigCPtr, this, r, g, b);
  }

  public void setSelectedFillOpacity(float opacity) {
    CustomVectorTileLayerModuleJNI.CustomVectorTileLayer_setSelectedFillOpacity(swigCPtr, this, opacity);
  }

  public void setSelectedStrokeColor(float r, float g, float b) {
    CustomVectorTileLayerModuleJNI.CustomVectorTileLayer_setSelectedStrokeColor(swigCPtr, this, r, g, b);
  }

  public void setSelectedStrokeOpacity(float opacity) {
    CustomVectorTileLayerModuleJNI.CustomVectorTileLayer_setSelectedStrokeOpacity(swigCPtr, this, opacity);
  }

  public void setSelectedStrokeWidth(float opacity) {
    CustomVectorTileLayerModuleJNI.CustomVectorTileLayer_setSelectedStrokeWidth(swigCPtr, this, opacity);
  }

  public void setSelectedAvailable(boolean available) {
    CustomVectorTileLayerModuleJNI.CustomVectorTileLayer_setSelectedAvailable(swigCPtr, this, available);
  }

  public void set_dataSourceLayersName(StringVector value) {
    // The vector is passed by address together with its wrapper, and the native field is assigned
    // through that address.
    CustomVectorTileLayerModuleJNI.CustomVectorTileLayer__dataSourceLayersName_set(swigCPtr, this, StringVector.getCPtr(value), value);
  }

  public StringVector get_dataSourceLayersName() {
    long cPtr = CustomVectorTileLayerModuleJNI.CustomVectorTileLayer__dataSourceLayersName_get(swigCPtr, this);
    // Unlike the owning query getDataSourceLayersName, this wraps the field in place without
    // ownership, so the vector belongs to this layer; it must not be used after this layer is
    // deleted, and deleting it does not free anything.
    return (cPtr == 0) ? null : new StringVector(cPtr, false);
  }

  /**
   * Each colour channel is its own native field, so setting R leaves G and B unchanged, and this
   * field and the matching b*Change flag below are written separately.
   */
  public void set_defaultFillColorR(float value) {
    CustomVectorTileLayerModuleJNI.CustomVectorTileLayer__defaultFillColorR_set(swigCPtr, this, value);
  }

  public float get_defaultFillColorR() {
    return CustomVectorTileLayerModuleJNI.CustomVectorTileLayer__defaultFillColorR_get(swigCPtr, this);
  }

  public void set_defaultFillColorG(float value) {
    CustomVectorTileLayerModuleJNI.CustomVectorTileLayer__defaultFillColorG_set(swigCPtr, this, value);
  }

  public float get_defaultFillColorG() {
    return CustomVectorTileLayerModuleJNI.CustomVectorTileLayer__defaultFillColorG_get(swigCPtr, this);
  }

  public void set_defaultFillColorB(float value) {
    CustomVectorTileLayerModuleJNI.CustomVectorTileLayer__defaultFillColorB_set(swigCPtr, this, value);
  }

  public float get_defaultFillColorB() {
    return CustomVectorTileLayerModuleJNI.CustomVectorTileLayer__defaultFillColorB_get(swigCPtr, this);
  }

  public void set_bFillColorChange(boolean value) {
    CustomVectorTileLayerModuleJNI.CustomVectorTileLayer__bFillColorChange_set(swigCPtr, this, value);
  }

  public boolean get_bFillColorChange() {
    return CustomVectorTileLayerModuleJNI.CustomVectorTileLayer__bFillColorChange_get(swigCPtr, this);
  }

  public void set_defaultFillOpacity(float value) {
    CustomVectorTileLayerModuleJNI.CustomVectorTileLayer__defaultFillOpacity_set(swigCPtr, this, value);
  }

  public float get_defaultFillOpacity() {
    return CustomVectorTileLayerModuleJNI.CustomVectorTileLayer__defaultFillOpacity_get(swigCPtr, this);
  }

  public void set_bFillOpacityChange(boolean value) {
    CustomVectorTileLayerModuleJNI.CustomVectorTileLayer__bFillOpacityChange_set(swigCPtr, this, value);
  }

  public boolean get_bFillOpacityChange() {
    return CustomVectorTileLayerModuleJNI.CustomVectorTileLayer__bFillOpacityChange_get(swigCPtr, this);
  }

  public void set_strokeColorR(float value) {
    CustomVectorTileLayerModuleJNI.CustomVectorTileLayer__strokeColorR_set(swigCPtr, this, value);
  }

  public float get_strokeColorR() {
    return CustomVectorTileLayerModuleJNI.CustomVectorTileLayer__strokeColorR_get(swigCPtr, this);
  }

  public void set_strokeColorG(float value) {
    CustomVectorTileLayerModuleJNI.CustomVectorTileLayer__strokeColorG_set(swigCPtr, this, value);
  }

  public float get_strokeColorG() {
    return CustomVectorTileLayerModuleJNI.CustomVectorTileLayer__strokeColorG_get(swigCPtr, this);
  }

  public void set_strokeColorB(float value) {
    CustomVectorTileLayerModuleJNI.CustomVectorTileLayer__strokeColorB_set(swigCPtr, this, value);
  }

  public float get_strokeColorB() {
    return CustomVectorTileLayerModuleJNI.CustomVectorTileLayer__strokeColorB_get(swigCPtr, this);
  }

  public void set_bStrokeColorChange(boolean value) {
    CustomVectorTileLayerModuleJNI.CustomVectorTileLayer__bStrokeColorChange_set(swigCPtr, this, value);
  }

  public boolean get_bStrokeColorChange() {
    return CustomVectorTileLayerModuleJNI.CustomVectorTileLayer__bStrokeColorChange_get(swigCPtr, this);
  }

  public void set_strokeOpacity(float value) {
    CustomVectorTileLayerModuleJNI.CustomVectorTileLayer__strokeOpacity_set(swigCPtr, this, value);
  }

  public float get_strokeOpacity() {
    return CustomVectorTileLayerModuleJNI.CustomVectorTileLayer__strokeOpacity_get(swigCPtr, this);
  }

  public void set_bStrokeOpacityChange(boolean value) {
    CustomVectorTileLayerModuleJNI.CustomVectorTileLayer__bStrokeOpacityChange_set(swigCPtr, this, value);
  }

  public boolean get_bStrokeOpacityChange() {
    return CustomVectorTileLayerModuleJNI.CustomVectorTileLayer__bStrokeOpacityChange_get(swigCPtr, this);
  }

  public void set_fromStyleJson(boolean value) {
    CustomVectorTileLayerModuleJNI.CustomVectorTileLayer__fromStyleJson_set(swigCPtr, this, value);
  }

  public boolean get_fromStyleJson() {
    return CustomVectorTileLayerModuleJNI.CustomVectorTileLayer__fromStyleJson_get(swigCPtr, this);
  }

  public void set_featurePropertyKeyIndex(int value) {
    CustomVectorTileLayerModuleJNI.CustomVectorTileLayer__featurePropertyKeyIndex_set(swigCPtr, this, value);
  }

  public int get_featurePropertyKeyIndex() {
    return CustomVectorTileLayerModuleJNI.CustomVectorTileLayer__featurePropertyKeyIndex_get(swigCPtr, this);
  }

  public void set_featurePropertyKey(String value) {
    // The Java String is handed to the native setter, which assigns the native field from it.
    CustomVectorTileLayerModuleJNI.CustomVectorTileLayer__featurePropertyKey_set(swigCPtr, this, value);
  }

  public String get_featurePropertyKey() {
    return CustomVectorTileLayerModuleJNI.CustomVectorTileLayer__featurePropertyKey_get(swigCPtr, this);
  }

  public void set_fZoom(float value) {
    CustomVectorTileLayerModuleJNI.CustomVectorTileLayer__fZoom_set(swigCPtr, this, value);
  }

  public float get_fZoom() {
    return CustomVectorTileLayerModuleJNI.CustomVectorTileLayer__fZoom_get(swigCPtr, this);
  }

  public void showSubLayers(StringVector subLayerNames, BoolVector visiables) {
    // Names and flags go across as two separate native vectors, each given by address alongside
    // its wrapper.
    CustomVectorTileLayerModuleJNI.CustomVectorTileLayer_showSubLayers(swigCPtr, this, StringVector.getCPtr(subLayerNames), subLayerNames, BoolVector.getCPtr(visiables), visiables);
  }

  public void highLightFeature(int id, String name) {
    // The feature is named by an int together with a String; clearHighLight takes no arguments.
    CustomVectorTileLayerModuleJNI.CustomVectorTileLayer_highLightFeature(swigCPtr, this, id, name);
  }

  public void clearHighLight() {
    CustomVectorTileLayerModuleJNI.CustomVectorTileLayer_clearHighLight(swigCPtr, this);
  }

  public String swigGetClassName() {
    // Unlike the static factory, which passes null, this call passes the live wrapper and reads
    // the class name of the object it wraps.
    return CustomVectorTileLayerModuleJNI.CustomVectorTileLayer_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    // Returns the Java object attached to this native layer, if any.
    return CustomVectorTileLayerModuleJNI.CustomVectorTileLayer_swigGetDirectorObject(swigCPtr, this);
  }

}
