/*
 * Wraps a native custom-symbol record that holds a type, nested position arrays, label text and
 * colour, an icon, an id and a visibility flag. Each field is read and written through static
 * calls in CustomSymbolModuleJNI that take the native pointer. The field-based constructor creates
 * the native record and owns it, while the (pointer, owner) constructor adopts an existing
 * pointer. delete(), called directly or from finalize, frees the native record only if this
 * wrapper owns it, then zeroes the pointer.
 */
package com.garralin.mobile.components;

import com.garralin.mobile.core.MapPosVectorVector;

public class CustomSymbol {
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  public CustomSymbol(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(CustomSymbol obj)
  {
    // A null wrapper maps to pointer 0, so callers can pass null straight to native calls.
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
        // Ownership is cleared before the native free, so a repeated delete cannot free the same
        // record twice; synchronized stops two deletes from running at once.
        swigCMemOwn = false;
        CustomSymbolModuleJNI.delete_CustomSymbol(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public CustomSymbol(CustomSymbolType type, MapPosVectorVector posArray, String text, long textColor, String icon, int id, boolean _visible)
  {
    // type must be non-null because swigValue() is called on it, while a null posArray is passed
    // as pointer 0.
    this(CustomSymbolModuleJNI.new_CustomSymbol(type.swigValue(), MapPosVectorVector.getCPtr(posArray), posArray, text, textColor, icon, id, _visible), true);
  }
  
  public void setType(CustomSymbolType value) { CustomSymbolModuleJNI.CustomSymbol_type_set(swigCPtr, this, value.swigValue()); }
  
  public CustomSymbolType getType()
  {
    return CustomSymbolType.swigToEnum(CustomSymbolModuleJNI.CustomSymbol_type_get(swigCPtr, this));
  }
  
  public void setPosArray(MapPosVectorVector value)
  {
    CustomSymbolModuleJNI.CustomSymbol_posArray_set(swigCPtr, this, MapPosVectorVector.getCPtr(value), value);
  }
  
  public MapPosVectorVector getPosArray()
  {
    long cPtr = CustomSymbolModuleJNI.CustomSymbol_posArray_get(swigCPtr, this);
    // The returned vector does not own its native memory, so deleting or collecting it never frees
    // anything.
    return cPtr == 0 ? null : new MapPosVectorVector(cPtr, false);
  }
  
  public void setText(String value) { CustomSymbolModuleJNI.CustomSymbol_text_set(swigCPtr, this, value); }
  
  public String getText()
  {
    return CustomSymbolModuleJNI.CustomSymbol_text_get(swigCPtr, this);
  }
  


  public void setTextColor(long value) { CustomSymbolModuleJNI.CustomSymbol_textColor_set(swigCPtr, this, value); }
  
  public long getTextColor()
  {
    return CustomSymbolModuleJNI.CustomSymbol_textColor_get(swigCPtr, this);
  }
  


  public void setIcon(String value) { CustomSymbolModuleJNI.CustomSymbol_icon_set(swigCPtr, this, value); }
  
  public String getIcon()
  {
    return CustomSymbolModuleJNI.CustomSymbol_icon_get(swigCPtr, this);
  }
  


  public void setId(int value) { CustomSymbolModuleJNI.CustomSymbol_id_set(swigCPtr, this, value); }
  
  public int getId()
  {
    return CustomSymbolModuleJNI.CustomSymbol_id_get(swigCPtr, this);
  }
  



  public void set_visible(boolean value) { CustomSymbolModuleJNI.CustomSymbol__visible_set(swigCPtr, this, value); }
  
  public boolean get_visible()
  {
    return CustomSymbolModuleJNI.CustomSymbol__visible_get(swigCPtr, this);
  }
}
