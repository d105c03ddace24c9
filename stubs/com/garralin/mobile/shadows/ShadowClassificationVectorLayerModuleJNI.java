// Stand-in for the native map engine's ClassificationVectorLayer natives (Robolectric shadow): the
// engine hands out a pointer of the classification layer's own type, and its upcast to the vector
// layer base is a different pointer, the layer's LayerState in the engine table.
package com.garralin.mobile.shadows;

import com.garralin.mobile.datasources.VectorDataSource;
import com.garralin.mobile.layers.ClassificationVectorLayerModuleJNI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = ClassificationVectorLayerModuleJNI.class, isInAndroidSdk = false)
public class ShadowClassificationVectorLayerModuleJNI {
  /** The engine's classification layer: its type and the pointer of its vector layer base. */
  public static class ClassificationLayerState {
    public long base;
    public int type;
  }

  private static ClassificationLayerState s(long ptr) {
    return Handles.get(ptr);
  }

  @Implementation
  public static int Classification_Terrain_get() {
    return 0;
  }

  @Implementation
  public static long new_ClassificationVectorLayer(long p, VectorDataSource dataSource, int type) {
    ClassificationLayerState s = new ClassificationLayerState();
    s.base = LayerState.create(dataSource);
    s.type = type;
    return Handles.put(s);
  }

  @Implementation
  public static long ClassificationVectorLayer_SWIGSmartPtrUpcast(long ptr) {
    return ptr == 0 ? 0 : s(ptr).base;
  }

  @Implementation
  public static void delete_ClassificationVectorLayer(long ptr) {
    ClassificationLayerState s = s(ptr);
    if (s != null) {
      Handles.free(s.base);
    }
    Handles.free(ptr);
  }
}
