/*
 * Shows a page whose title is set to a fixed string and whose back button calls the activity's
 * onBackPressed. Views are bound in onViewCreated, the title is set right after, and the bindings
 * are released in onDestroy.
 */
package com.garralin.cloudquery2.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garralin.cloudquery2.R;
import com.garralin.cloudquery2.R2;
import com.garralin.core.base.SimpleFragment;

/**
 * 信息站
 *
 */
public class CloudInformationStationFragment extends SimpleFragment {

    private Unbinder bind;

    @BindView(R2.id.my_task_title_tv)
    TextView titleTv;

    @Override
    protected int getLayout() {
        return R.layout.fragment_cloud_information_station;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // titleTv is filled only by this bind, so initView must come after it.
        bind = ButterKnife.bind(this, rootView);
        initView();
    }

    private void initView() {
        titleTv.setText("审批站");

    }

    @OnClick(R2.id.title_back)
    public void onClick(View v){
        int i = v.getId();
        if (i == R.id.title_back) {
            // requireActivity throws if the fragment is no longer attached.
            requireActivity().onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (bind != null) {
            bind.unbind();
        }
        super.onDestroy();
    }
}
