// Stand-in for the native map engine's LocalVectorDataSource natives (Robolectric shadow): the
// source keeps the elements added to it (in order, by identity) in its VectorSourceState.
package com.garralin.mobile.shadows;

import com.garralin.mobile.core.MapBounds;
import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.datasources.LocalVectorDataSource;
import com.garralin.mobile.datasources.LocalVectorDataSourceModuleJNI;
import com.garralin.mobile.projections.Projection;
import com.garralin.mobile.vectorelements.VectorElement;
import com.garralin.mobile.vectorelements.VectorElementVector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(value = LocalVectorDataSourceModuleJNI.class, isInAndroidSdk = false)
public class ShadowLocalVectorDataSourceModuleJNI {
  private static List<VectorElement> l(long ptr) {
    return VectorSourceState.of(ptr).elements;
  }

  @Implementation
  public static long new_LocalVectorDataSource__SWIG_0(long p, Projection projection) {
    VectorSourceState s = new VectorSourceState();
    s.projection = projection;
    return Handles.put(s);
  }

  @Implementation
  public static long new_LocalVectorDataSource__SWIG_1(long p, Projection projection, int spatialIndexType) {
    return new_LocalVectorDataSource__SWIG_0(p, projection);
  }

  @Implementation
  public static void LocalVectorDataSource_director_connect(LocalVectorDataSource obj, long ptr, boolean own, boolean weak) {
    VectorSourceState.of(ptr).owner = obj;
  }

  @Implementation
  public static Object LocalVectorDataSource_swigGetDirectorObject(long ptr, LocalVectorDataSource self) {
    return VectorSourceState.of(ptr).owner;
  }

  @Implementation
  public static String LocalVectorDataSource_swigGetClassName(long ptr, LocalVectorDataSource self) {
    return "LocalVectorDataSource";
  }

  @Implementation
  public static void LocalVectorDataSource_clear(long ptr, LocalVectorDataSource self) {
    l(ptr).clear();
  }

  @Implementation
  public static long LocalVectorDataSource_getAll(long ptr, LocalVectorDataSource self) {
    return VectorElementVector.toHandle(l(ptr));
  }

  @Implementation
  public static void LocalVectorDataSource_setAll(long ptr, LocalVectorDataSource self, long p, VectorElementVector v) {
    l(ptr).clear();
    l(ptr).addAll(v.toList());
  }

  @Implementation
  public static void LocalVectorDataSource_add(long ptr, LocalVectorDataSource self, long p, VectorElement element) {
    l(ptr).add(element);
  }

  @Implementation
  public static void LocalVectorDataSource_addAll(long ptr, LocalVectorDataSource self, long p, VectorElementVector v) {
    l(ptr).addAll(v.toList());
  }

  @Implementation
  public static boolean LocalVectorDataSource_remove(long ptr, LocalVectorDataSource self, long p, VectorElement element) {
    return Handles.removeSame(l(ptr), element);
  }

  @Implementation
  public static boolean LocalVectorDataSource_removeAll(long ptr, LocalVectorDataSource self, long p, VectorElementVector v) {
    boolean all = true;
    for (VectorElement e : v.toList()) {
      all &= LocalVectorDataSource_remove(ptr, self, p, e);
    }
    return all;
  }

  /** The elements whose bounds meet the query bounds. */
  @Implementation
  public static long LocalVectorDataSource_query(long ptr, LocalVectorDataSource self, long p, MapBounds q) {
    List<VectorElement> hits = new ArrayList<>();
    for (VectorElement e : l(ptr)) {
      MapBounds b = e.getGeometry().getBounds();
      if (b.getMin().getX() <= q.getMax().getX() && b.getMax().getX() >= q.getMin().getX()
          && b.getMin().getY() <= q.getMax().getY() && b.getMax().getY() >= q.getMin().getY()) {
        hits.add(e);
      }
    }
    return VectorElementVector.toHandle(hits);
  }

  @Implementation
  public static long LocalVectorDataSource_getDataExtent(long ptr, LocalVectorDataSource self) {
    double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
    for (VectorElement e : l(ptr)) {
      MapBounds b = e.getGeometry().getBounds();
      minX = Math.min(minX, b.getMin().getX());
      minY = Math.min(minY, b.getMin().getY());
      maxX = Math.max(maxX, b.getMax().getX());
      maxY = Math.max(maxY, b.getMax().getY());
    }
    MapBounds extent = l(ptr).isEmpty() ? new MapBounds(new MapPos(), new MapPos())
        : new MapBounds(new MapPos(minX, minY), new MapPos(maxX, maxY));
    return Handles.put(extent);
  }

  /** One state stands for the object and its base here, so the base's pointer is the same. */
  @Implementation
  public static long LocalVectorDataSource_SWIGSmartPtrUpcast(long ptr) {
    return ptr;
  }
}
