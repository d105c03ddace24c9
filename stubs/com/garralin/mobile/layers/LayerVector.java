// Stand-in for the native map engine's LayerVector (std::vector of layers), plain Java.
package com.garralin.mobile.layers;

import com.garralin.mobile.shadows.Handles;
import com.garralin.mobile.shadows.NativeVector;

import java.util.List;

public class LayerVector extends NativeVector<Layer> {
  public LayerVector(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  public LayerVector() {
  }

  /** Puts a vector of these layers in the engine table, for a native result. */
  public static long toHandle(List<Layer> layers) {
    LayerVector v = new LayerVector();
    v.list.addAll(layers);
    return Handles.put(v);
  }

  public static long getCPtr(LayerVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
