// Stand-in for the native map engine's JNI entry table of ClusterElementBuilder. The engine's native
// library is not part of the project; the entry points stay declared as the wrapper calls them.
package com.garralin.mobile.layers;

import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.vectorelements.VectorElementVector;

public class ClusterElementBuilderModuleJNI {
  public final static native long new_ClusterElementBuilder();
  public final static native void delete_ClusterElementBuilder(long jarg1);
  public final static native void ClusterElementBuilder_change_ownership(ClusterElementBuilder obj, long cptr, boolean take_or_release);
  public final static native void ClusterElementBuilder_director_connect(ClusterElementBuilder obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native long ClusterElementBuilder_buildClusterElement(long jarg1, ClusterElementBuilder jarg1_, long jarg2, MapPos jarg2_, long jarg3, VectorElementVector jarg3_);
  public final static native String ClusterElementBuilder_swigGetClassName(long jarg1, ClusterElementBuilder jarg1_);
  public final static native Object ClusterElementBuilder_swigGetDirectorObject(long jarg1, ClusterElementBuilder jarg1_);
}
