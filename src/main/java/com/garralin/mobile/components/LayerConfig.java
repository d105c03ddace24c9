/*
 * Wraps a native layer configuration that holds a data-source layer id, a float level named
 * change3dLevel and a height field name, each read and written through LayerConfigModuleJNI. Both
 * public constructors create a native record owned by this wrapper. delete() or finalize frees
 * that record once and zeroes the pointer.
 */
package com.garralin.mobile.components;

public class LayerConfig
{
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  /**
   * Adopts an existing pointer. Pass false when something else frees that native memory, or it
   * will be freed twice.
   */
  public LayerConfig(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(LayerConfig obj)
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
        // Ownership is dropped before the native free, so a second delete only clears the pointer.
        swigCMemOwn = false;
        LayerConfigModuleJNI.delete_LayerConfig(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public LayerConfig() {
    this(LayerConfigModuleJNI.new_LayerConfig__SWIG_0(), true);
  }
  
  public LayerConfig(String dataSourceLayerId, float change3dLevel, String heightFieldName) { this(LayerConfigModuleJNI.new_LayerConfig__SWIG_1(dataSourceLayerId, change3dLevel, heightFieldName), true); }

  public void set_dataSourceLayerId(String value) {
    LayerConfigModuleJNI.LayerConfig__dataSourceLayerId_set(swigCPtr, this, value);
  }
  
  public String get_dataSourceLayerId() {
    return LayerConfigModuleJNI.LayerConfig__dataSourceLayerId_get(swigCPtr, this);
  }
  


  public void set_change3dLevel(float value) { LayerConfigModuleJNI.LayerConfig__change3dLevel_set(swigCPtr, this, value); }
  
  public float get_change3dLevel()
  {
    return LayerConfigModuleJNI.LayerConfig__change3dLevel_get(swigCPtr, this);
  }
  


  public void set_heightFieldName(String value) { LayerConfigModuleJNI.LayerConfig__heightFieldName_set(swigCPtr, this, value); }
  
  public String get_heightFieldName()
  {
    return LayerConfigModuleJNI.LayerConfig__heightFieldName_get(swigCPtr, this);
  }
}
