// Stand-in for the native map engine's JNI entry table of AssetUtils. The engine's native library is
// not part of the project; the entry points stay declared as the wrapper calls them.
package com.garralin.mobile.utils;

import android.content.res.AssetManager;

public class AssetUtilsModuleJNI {
  public final static native void delete_AssetUtils(long jarg1);
  public final static native void AssetUtils_setAssetManagerPointer(AssetManager jarg1);
  public final static native long AssetUtils_loadAsset(String jarg1);
}
