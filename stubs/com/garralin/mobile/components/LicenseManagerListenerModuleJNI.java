// Stand-in for the native map engine's LicenseManagerListener entry points, plain Java: the listener is a slot
// in the engine table holding its Java director object; the base handlers do nothing.
package com.garralin.mobile.components;

import com.garralin.mobile.shadows.Handles;

public class LicenseManagerListenerModuleJNI {
  public static long new_LicenseManagerListener() {
    return Handles.put(new Object[1]);
  }

  public static void LicenseManagerListener_director_connect(LicenseManagerListener obj, long ptr, boolean own, boolean weak) {
    ((Object[]) Handles.get(ptr))[0] = obj;
  }

  public static void LicenseManagerListener_change_ownership(LicenseManagerListener obj, long ptr, boolean take) {
  }

  public static void delete_LicenseManagerListener(long ptr) {
    Handles.free(ptr);
  }

  public static Object LicenseManagerListener_swigGetDirectorObject(long ptr, LicenseManagerListener self) {
    Object[] slot = Handles.get(ptr);
    return slot == null ? null : slot[0];
  }

  public static String LicenseManagerListener_swigGetClassName(long ptr, LicenseManagerListener self) {
    Object o = LicenseManagerListener_swigGetDirectorObject(ptr, self);
    return o == null ? "LicenseManagerListener" : o.getClass().getSimpleName();
  }

  public static void LicenseManagerListener_onLicenseUpdated(long ptr, LicenseManagerListener self, String licenseData) {
  }
}
