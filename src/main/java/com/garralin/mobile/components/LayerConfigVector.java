/*
 * Wraps a native list of LayerConfig records and forwards each list operation, with this wrapper's
 * pointer, to LayerConfigModuleJNI. Both public constructors create a native list owned by this
 * wrapper, which delete() or finalize frees once.
 */
package com.garralin.mobile.components;

public class LayerConfigVector
{
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  public LayerConfigVector(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(LayerConfigVector obj)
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
        // Clearing ownership first means a repeated delete skips the native free and only zeroes
        // the pointer.
        swigCMemOwn = false;
        LayerConfigModuleJNI.delete_LayerConfigVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public LayerConfigVector() {
    this(LayerConfigModuleJNI.new_LayerConfigVector__SWIG_0(), true);
  }
  
  public LayerConfigVector(long capacity) { this(LayerConfigModuleJNI.new_LayerConfigVector__SWIG_1(capacity), true); }
  
  public long size()
  {
    return LayerConfigModuleJNI.LayerConfigVector_size(swigCPtr, this);
  }
  
  public long capacity()
  {
    return LayerConfigModuleJNI.LayerConfigVector_capacity(swigCPtr, this);
  }
  
  public void reserve(long n)
  {
    LayerConfigModuleJNI.LayerConfigVector_reserve(swigCPtr, this, n);
  }
  
  public boolean isEmpty()
  {
    return LayerConfigModuleJNI.LayerConfigVector_isEmpty(swigCPtr, this);
  }
  
  public void clear()
  {
    LayerConfigModuleJNI.LayerConfigVector_clear(swigCPtr, this);
  }
  
  public void add(LayerConfig x)
  {
    // A null element passes pointer 0 to the native add.
    LayerConfigModuleJNI.LayerConfigVector_add(swigCPtr, this, LayerConfig.getCPtr(x), x);
  }
  
  public LayerConfig get(int index)
  {
    // Each call wraps the returned pointer as an owning LayerConfig, so every result frees its own
    // native record when it is deleted or collected. Two calls with the same index give two
    // separate wrappers.
    return new LayerConfig(LayerConfigModuleJNI.LayerConfigVector_get(swigCPtr, this, index), true);
  }
  
  public void set(int index, LayerConfig val) {
    LayerConfigModuleJNI.LayerConfigVector_set(swigCPtr, this, index, LayerConfig.getCPtr(val), val);
  }
}
