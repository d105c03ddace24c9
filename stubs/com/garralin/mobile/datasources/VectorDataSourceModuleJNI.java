// Stand-in for the native map engine's VectorDataSource entry points, plain Java over the engine
// table (see shadows/VectorSourceState).
package com.garralin.mobile.datasources;

import com.garralin.mobile.projections.Projection;
import com.garralin.mobile.renderers.components.CullState;
import com.garralin.mobile.shadows.Handles;
import com.garralin.mobile.shadows.VectorSourceState;
import com.garralin.mobile.vectorelements.VectorElement;
import com.garralin.mobile.vectorelements.VectorElementVector;

public class VectorDataSourceModuleJNI {
  private static VectorSourceState state(long ptr) {
    Object o = Handles.get(ptr);
    return o instanceof VectorSourceState ? (VectorSourceState) o : null;
  }

  public static long new_VectorDataSource(long p, Projection projection) {
    VectorSourceState s = new VectorSourceState();
    s.projection = projection;
    return Handles.put(s);
  }

  public static void VectorDataSource_director_connect(VectorDataSource obj, long ptr, boolean own, boolean weak) {
    VectorSourceState s = state(ptr);
    if (s != null) {
      s.owner = obj;
    }
  }

  public static void VectorDataSource_change_ownership(VectorDataSource obj, long ptr, boolean take) {
  }

  public static void delete_VectorDataSource(long ptr) {
  }

  public static Object VectorDataSource_swigGetDirectorObject(long ptr, VectorDataSource self) {
    VectorSourceState s = state(ptr);
    return s == null ? null : s.owner;
  }

  public static String VectorDataSource_swigGetClassName(long ptr, VectorDataSource self) {
    VectorSourceState s = state(ptr);
    return s == null || s.owner == null ? "LocalVectorDataSource" : s.owner.getClass().getSimpleName();
  }

  /** The projection given to the source, handed back as the same Java object. */
  public static long VectorDataSource_getProjection(long ptr, VectorDataSource self) {
    VectorSourceState s = state(ptr);
    return s == null || s.projection == null ? 0 : Handles.put(s.projection);
  }

  public static long VectorDataSource_loadElements(long ptr, VectorDataSource self, long c, CullState cullState) {
    VectorSourceState s = state(ptr);
    return s == null ? 0 : VectorElementVector.toHandle(s.elements);
  }

  public static void VectorDataSource_notifyElementsChanged__SWIG_0(long ptr, VectorDataSource self) {
  }

  public static void VectorDataSource_notifyElementChanged(long ptr, VectorDataSource self, long e, VectorElement element) {
  }

  public static void VectorDataSource_notifyElementsChanged__SWIG_1(long ptr, VectorDataSource self, long e,
      VectorElementVector elements) {
  }
}
