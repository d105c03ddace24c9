package com.garralin.landprotect_cq.ui.frag;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garralin.core.base.SimpleFragment;
import com.garralin.landprotect_cq.R;

/**
 * 地图管理（主界面默认页）
 */
public class MapMgrFragment extends SimpleFragment {
    @Override
    protected int getLayout() {
        return R.layout.fragment_simple_page;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.fragment_simple_page_title)).setText("地图管理");
    }
}
