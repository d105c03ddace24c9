// Stand-in for the native map engine's VectorData entry points (a batch of loaded elements),
// plain Java: the engine table holds the element vector.
package com.garralin.mobile.datasources.components;

import com.garralin.mobile.shadows.Handles;
import com.garralin.mobile.vectorelements.VectorElementVector;

public class VectorDataModuleJNI {
  public static long new_VectorData(long p, VectorElementVector elements) {
    return Handles.put(elements);
  }

  public static void delete_VectorData(long ptr) {
    Handles.free(ptr);
  }

  public static long VectorData_getElements(long ptr, VectorData self) {
    VectorElementVector v = Handles.get(ptr);
    return Handles.put(v);
  }
}
