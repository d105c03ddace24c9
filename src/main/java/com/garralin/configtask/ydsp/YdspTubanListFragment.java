/*
 * An empty Fragment subclass that adds nothing to the androidx Fragment it extends.
 */
package com.garralin.configtask.ydsp;

import androidx.fragment.app.Fragment;

public class YdspTubanListFragment extends Fragment {
}
