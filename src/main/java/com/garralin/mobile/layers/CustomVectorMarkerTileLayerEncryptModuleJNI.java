/*
 * Declares the static native entry points behind CustomVectorMarkerTileLayerEncrypt. A native
 * library defining them must be loaded before the first call, since this class loads none, or the
 * JVM throws UnsatisfiedLinkError. In each parameter pair, jargN is a raw native address and
 * jargN_ is the Java object it belongs to, passed so that object stays reachable during the call.
 * A long return is a native address that the wrapper turns into a Java object, or into null for 0.
 * An int return carries either an enum value or a symbol id.
 */
package com.garralin.mobile.layers;

import com.garralin.mobile.core.BoolVector;
import com.garralin.mobile.core.IntVector;
import com.garralin.mobile.core.MapPosVectorVector;
import com.garralin.mobile.core.ScreenPos;
import com.garralin.mobile.core.StringVector;
import com.garralin.mobile.datasources.TileDataSource;
import com.garralin.mobile.vectortiles.VectorTileDecoder;

public class CustomVectorMarkerTileLayerEncryptModuleJNI {
  /**
   * Returns the address of the new native layer; the wrapper constructor marks it as owned.
   */
  public final static native long new_CustomVectorMarkerTileLayerEncrypt(long jarg1, TileDataSource jarg1_, long jarg2, VectorTileDecoder jarg2_);
  /**
   * Every instance method starts with the layer's address and its wrapper, in that order.
   */
  public final static native void CustomVectorMarkerTileLayerEncrypt_setBkVisibile(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_, boolean jarg2);
  public final static native boolean CustomVectorMarkerTileLayerEncrypt_getBkVisibile(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_);
  public final static native void CustomVectorMarkerTileLayerEncrypt_setLabelVisibile(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_, boolean jarg2);
  public final static native boolean CustomVectorMarkerTileLayerEncrypt_getLabelVisibile(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_);
  public final static native void CustomVectorMarkerTileLayerEncrypt_setOnlyLabelInTile(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_, boolean jarg2);
  public final static native boolean CustomVectorMarkerTileLayerEncrypt_isOnlyLabelInTile(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_);
  public final static native void CustomVectorMarkerTileLayerEncrypt_setIsRelativeCoord(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_, boolean jarg2);  
  /**
   * Returns a decoder address or 0; the wrapper maps 0 to null.
   */
  public final static native long CustomVectorMarkerTileLayerEncrypt_getTileDecoder(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_);
  /**
   * The cache capacity crosses as a Java long in both directions.
   */
  public final static native long CustomVectorMarkerTileLayerEncrypt_getTileCacheCapacity(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_);
  public final static native void CustomVectorMarkerTileLayerEncrypt_setTileCacheCapacity(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_, long jarg2);
  /**
   * Render orders are exchanged as the int values of VectorTileRenderOrder.
   */
  public final static native int CustomVectorMarkerTileLayerEncrypt_getLabelRenderOrder(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_);
  public final static native void CustomVectorMarkerTileLayerEncrypt_setLabelRenderOrder(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_, int jarg2);
  public final static native int CustomVectorMarkerTileLayerEncrypt_getBuildingRenderOrder(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_);
  public final static native void CustomVectorMarkerTileLayerEncrypt_setBuildingRenderOrder(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_, int jarg2);
  public final static native long CustomVectorMarkerTileLayerEncrypt_getVectorTileEventListener(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_);
  public final static native void CustomVectorMarkerTileLayerEncrypt_setVectorTileEventListener(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_, long jarg2, VectorTileEventListener jarg2_);
  /**
   * These three return addresses of string vectors, which the wrapper wraps with the ownership
   * flag set.
   */
  public final static native long CustomVectorMarkerTileLayerEncrypt_getDataSourceLayersName(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_);
  public final static native long CustomVectorMarkerTileLayerEncrypt_getDataSourceSubLayersName(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_, String jarg2);
  public final static native long CustomVectorMarkerTileLayerEncrypt_getDataSourceLayerPropertyNames(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_, String jarg2);
  public final static native void CustomVectorMarkerTileLayerEncrypt_setTileLayerVectorOpacity(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_, float jarg2);
  /**
   * jarg2, jarg3 and jarg4 carry the r, g and b components in that order.
   */
  public final static native void CustomVectorMarkerTileLayerEncrypt_setSelectedFillColor(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_, float jarg2, float jarg3, float jarg4);
  public final static native void CustomVectorMarkerTileLayerEncrypt_setSelectedFillOpacity(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_, float jarg2);
  public final static native void CustomVectorMarkerTileLayerEncrypt_setSelectedStrokeColor(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_, float jarg2, float jarg3, float jarg4);
  public final static native void CustomVectorMarkerTileLayerEncrypt_setSelectedStrokeOpacity(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_, float jarg2);
  public final static native void CustomVectorMarkerTileLayerEncrypt_setSelectedStrokeWidth(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_, float jarg2);
  public final static native void CustomVectorMarkerTileLayerEncrypt_setSelectVectorAvailable(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_, boolean jarg2);
  public final static native void CustomVectorMarkerTileLayerEncrypt_setSelectSymbolAvailable(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_, boolean jarg2);  
  /**
   * Vector arguments come as address plus Java object, like the layer itself.
   */
  public final static native void CustomVectorMarkerTileLayerEncrypt_setOmittedSubLayersForSelect(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_, long jarg2, StringVector jarg2_);
  public final static native void CustomVectorMarkerTileLayerEncrypt_showSubLayers(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_, long jarg2, StringVector jarg2_, long jarg3, BoolVector jarg3_);
  public final static native void CustomVectorMarkerTileLayerEncrypt_setSubLayers3DStyle(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_, long jarg2, StringVector jarg2_, long jarg3, BoolVector jarg3_);
  /**
   * jarg2 is the feature's int id and jarg3 is the layer name.
   */
  public final static native void CustomVectorMarkerTileLayerEncrypt_highLightFeature(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_, int jarg2, String jarg3);
  public final static native void CustomVectorMarkerTileLayerEncrypt_clearHighLight(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_);
  /**
   * jarg2 is the symbol type's int value, jarg3 the positions, jarg4 the color, jarg5 selicon and
   * jarg6 the tooltip; the int result is the new symbol's id.
   */
  public final static native int CustomVectorMarkerTileLayerEncrypt_addCustomSymbol(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_, int jarg2, long jarg3, MapPosVectorVector jarg3_, String jarg4, long jarg5, String jarg6);
  public final static native void CustomVectorMarkerTileLayerEncrypt_deleteCustomSymbol(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_, int jarg2);
  /**
   * Returns a symbol address, or 0 when no symbol is returned; the wrapper turns 0 into null.
   */
  public final static native long CustomVectorMarkerTileLayerEncrypt_selectCustomSymbol(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_, long jarg2, ScreenPos jarg2_);
  public final static native void CustomVectorMarkerTileLayerEncrypt_showCustomSymbols(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_, long jarg2, IntVector jarg2_);
  public final static native void CustomVectorMarkerTileLayerEncrypt_notToShowCustomSymbols(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_, long jarg2, IntVector jarg2_);
  public final static native void CustomVectorMarkerTileLayerEncrypt_onlyShowCustomSymbol(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_, boolean jarg2);
  public final static native void CustomVectorMarkerTileLayerEncrypt_clear(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_);
  /**
   * The name is used to pick the Java class when a native address is wrapped.
   */
  public final static native String CustomVectorMarkerTileLayerEncrypt_swigGetClassName(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_);
  /**
   * Returns the bound Java object, or null when there is none, which makes the factory fall back
   * to reflection.
   */
  public final static native Object CustomVectorMarkerTileLayerEncrypt_swigGetDirectorObject(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_);
  /**
   * Takes only an address and returns the one handed to the TileLayer constructor.
   */
  public final static native long CustomVectorMarkerTileLayerEncrypt_SWIGSmartPtrUpcast(long jarg1);
  /**
   * Frees the native layer; the wrapper calls it only while it owns the object, and clears
   * ownership first.
   */
  public final static native void delete_CustomVectorMarkerTileLayerEncrypt(long jarg1);
  
  /**
   * Binding is by name and signature, so this entry's place after delete has no effect on linking.
   */
  public final static native void CustomVectorMarkerTileLayerEncrypt_setAllClickCallBack(long jarg1, CustomVectorMarkerTileLayerEncrypt jarg1_, boolean jarg2);
  
}
