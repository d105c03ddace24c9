// Stand-in for the native map engine's JNI entry table of AssetPackage. The engine's native library
// is not part of the project; the entry points stay declared as the wrapper calls them.
package com.garralin.mobile.utils;

public class AssetPackageModuleJNI {
  public final static native void delete_AssetPackage(long jarg1);
  public final static native long AssetPackage_getAssetNames(long jarg1, AssetPackage jarg1_);
  public final static native long AssetPackage_loadAsset(long jarg1, AssetPackage jarg1_, String jarg2);
  public final static native String AssetPackage_swigGetClassName(long jarg1, AssetPackage jarg1_);
  public final static native Object AssetPackage_swigGetDirectorObject(long jarg1, AssetPackage jarg1_);
}
