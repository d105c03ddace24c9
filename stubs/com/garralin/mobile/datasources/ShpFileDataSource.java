// Stand-in for the native map engine's ShpFileDataSource (a shapefile vector source). The stand-in engine draws nothing, so nothing
// calls it back; it keeps the SWIG handle plumbing the wrappers use.
package com.garralin.mobile.datasources;

import com.garralin.mobile.shadows.Handles;

public class ShpFileDataSource {
  private transient long swigCPtr;

  public ShpFileDataSource() {
    swigCPtr = Handles.put(this);
  }

  public static long getCPtr(ShpFileDataSource obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static ShpFileDataSource swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    return Handles.get(cPtr);
  }
}
