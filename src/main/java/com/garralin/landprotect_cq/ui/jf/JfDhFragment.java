/*
 * Points exchange page in the shared jf list layout. initView only sets the title and bindClick
 * only the back action, so no presenter request is made from this class.
 */
package com.garralin.landprotect_cq.ui.jf;

import android.widget.TextView;

import com.garralin.core.base.BaseFragment;
import com.garralin.landprotect_cq.R;
import com.garralin.landprotect_cq.contract.JfDhContract;
import com.garralin.landprotect_cq.presenter.JfDhPresenter;

/**
 * 积分兑换
 */
public class JfDhFragment extends BaseFragment<JfDhContract.JfDhPresenterContract, JfDhContract.JfDhViewContract> implements JfDhContract.JfDhViewContract {

    @Override
    protected int getLayout() {
        return R.layout.fragment_jf_list;
    }

    @Override
    protected void initView() {
        ((TextView) rootView.findViewById(R.id.fragment_jf_list_title)).setText("积分兑换");
    }

    @Override
    protected void bindClick() {
        // Back goes through the host activity's back handling, the same as on the other jf pages.
        rootView.findViewById(R.id.fragment_jf_list_back).setOnClickListener(v -> getActivity().onBackPressed());
    }

    @Override
    protected JfDhContract.JfDhPresenterContract getPresenter() {
        // A new presenter is built only while mPresenter is null; otherwise the existing one is
        // returned.
        return mPresenter == null ? new JfDhPresenter() : mPresenter;
    }

    @Override
    public JfDhContract.JfDhViewContract getAction() {
        return this;
    }
}
