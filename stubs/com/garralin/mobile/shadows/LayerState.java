// Stand-in for the native map engine's layer object: what a layer keeps (its Java wrapper, data
// source, visibility, priority, opacity, tile options), in the engine table.
package com.garralin.mobile.shadows;

import com.garralin.mobile.layers.Layer;

public class LayerState {
  public Layer owner;
  public Object dataSource;
  public boolean visible = true;
  public int priority;
  public int updatePriority;
  public float opacity = 1;
  public boolean preloading;
  public int tileSubstitutionPolicy;

  public static long create(Object dataSource) {
    LayerState s = new LayerState();
    s.dataSource = dataSource;
    return Handles.put(s);
  }

  /** Binds the Java layer to its engine object, so the engine hands back the same wrapper. */
  public static void attach(Layer layer) {
    LayerState s = Handles.get(Layer.getCPtr(layer));
    s.owner = layer;
  }

  public static LayerState of(long ptr) {
    return Handles.get(ptr);
  }
}
