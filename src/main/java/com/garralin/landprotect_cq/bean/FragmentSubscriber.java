/*
 * Logs the resume and destroy events of fragments under the tag FragmentSubscriber, naming each
 * fragment by its simple class name. It acts only once registered with a FragmentManager.
 */
package com.garralin.landprotect_cq.bean;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment生命周期监听，记录页面的显示与销毁
 */
public class FragmentSubscriber extends FragmentManager.FragmentLifecycleCallbacks {
    @Override
    public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        Log.i("FragmentSubscriber", "resumed: " + f.getClass().getSimpleName());
    }

    @Override
    public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        Log.i("FragmentSubscriber", "destroyed: " + f.getClass().getSimpleName());
    }
}
