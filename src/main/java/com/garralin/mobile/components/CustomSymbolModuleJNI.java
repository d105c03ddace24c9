/*
 * Declares the native entry points behind CustomSymbol and CustomSymbolType: one supplies the
 * first enum value, one builds a record and returns a raw pointer, one destroys it, and the rest
 * are a get/set pair per field. Each accessor takes the raw pointer first and the Java wrapper
 * second. Passing the wrapper keeps it reachable during the call, so its finalizer cannot free the
 * record while the call runs.
 */
package com.garralin.mobile.components;

import com.garralin.mobile.core.MapPosVectorVector;

public class CustomSymbolModuleJNI {
  public static final native int CS_Point_get();
  
  /**
   * Arguments follow the CustomSymbol constructor order. The type is already reduced to its
   * integer value, and the positions are passed both as a pointer and as a wrapper.
   */
  public static final native long new_CustomSymbol(int paramInt1, long paramLong1, MapPosVectorVector paramMapPosVectorVector, String paramString1, long paramLong2, String paramString2, int paramInt2, boolean paramBoolean);
  
  public static final native void delete_CustomSymbol(long paramLong);
  
  public static final native void CustomSymbol_type_set(long paramLong, CustomSymbol paramCustomSymbol, int paramInt);
  
  public static final native int CustomSymbol_type_get(long paramLong, CustomSymbol paramCustomSymbol);
  
  public static final native void CustomSymbol_posArray_set(long paramLong1, CustomSymbol paramCustomSymbol, long paramLong2, MapPosVectorVector paramMapPosVectorVector);
  
  /**
   * Returns a raw pointer, and getPosArray turns a 0 result into null.
   */
  public static final native long CustomSymbol_posArray_get(long paramLong, CustomSymbol paramCustomSymbol);
  
  public static final native void CustomSymbol_text_set(long paramLong, CustomSymbol paramCustomSymbol, String paramString);
  
  public static final native String CustomSymbol_text_get(long paramLong, CustomSymbol paramCustomSymbol);
  
  public static final native void CustomSymbol_textColor_set(long paramLong1, CustomSymbol paramCustomSymbol, long paramLong2);
  
  public static final native long CustomSymbol_textColor_get(long paramLong, CustomSymbol paramCustomSymbol);
  
  public static final native void CustomSymbol_icon_set(long paramLong, CustomSymbol paramCustomSymbol, String paramString);
  
  public static final native String CustomSymbol_icon_get(long paramLong, CustomSymbol paramCustomSymbol);
  
  public static final native void CustomSymbol_id_set(long paramLong, CustomSymbol paramCustomSymbol, int paramInt);
  
  public static final native int CustomSymbol_id_get(long paramLong, CustomSymbol paramCustomSymbol);
  
  public static final native void CustomSymbol__visible_set(long paramLong, CustomSymbol paramCustomSymbol, boolean paramBoolean);
  
  public static final native boolean CustomSymbol__visible_get(long paramLong, CustomSymbol paramCustomSymbol);
}
