/*
 * A fragment that only forwards its constructors and onCreate to TaskUploadFragment, adding no
 * behaviour of its own.
 */
package com.garralin.configtask.ui.frag;

import android.os.Bundle;

import com.garralin.configtasklib.ui.TaskUploadFragment;

public class TestUploadFragment extends TaskUploadFragment {

    public TestUploadFragment(String bizId) {
        super(bizId);
    }

    public TestUploadFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
