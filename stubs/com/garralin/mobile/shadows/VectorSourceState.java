// Stand-in for the native map engine's local vector data source object: its projection and the
// elements added to it, in order, in the engine table.
package com.garralin.mobile.shadows;

import com.garralin.mobile.datasources.VectorDataSource;
import com.garralin.mobile.projections.Projection;
import com.garralin.mobile.vectorelements.VectorElement;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

public class VectorSourceState {
  public VectorDataSource owner;
  public Projection projection;
  public final List<VectorElement> elements = new CopyOnWriteArrayList<>();

  public static VectorSourceState of(long ptr) {
    return Handles.get(ptr);
  }
}
