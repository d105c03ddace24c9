package com.garralin.landprotect_cq.ui.frag;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garralin.core.base.SimpleFragment;
import com.garralin.landprotect_cq.R;

/**
 * 信息站
 */
public class InformationStationFragment extends SimpleFragment {
    @Override
    protected int getLayout() {
        return R.layout.fragment_simple_page;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.fragment_simple_page_title)).setText("信息站");
    }
}
