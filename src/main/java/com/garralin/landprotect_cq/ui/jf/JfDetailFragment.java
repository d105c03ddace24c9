/*
 * Shows the points income list in the shared jf list layout. initView sets the title, attaches an
 * empty adapter and asks the presenter for the first page. The presenter answers through
 * showJfList, which passes the rows to the adapter.
 */
package com.garralin.landprotect_cq.ui.jf;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.core.base.BaseFragment;
import com.garralin.landprotect_cq.R;
import com.garralin.landprotect_cq.adapter.JfDetailAdapter;
import com.garralin.landprotect_cq.bean.JfInfo;
import com.garralin.landprotect_cq.contract.JfDetailContract;
import com.garralin.landprotect_cq.presenter.JfDetailPresenter;

import java.util.List;

/**
 * 积分明细（收入记录第一页）
 */
public class JfDetailFragment extends BaseFragment<JfDetailContract.JfDetailPresenterContract, JfDetailContract.JfDetailViewContract> implements JfDetailContract.JfDetailViewContract {
    private JfDetailAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_jf_list;
    }

    @Override
    protected void initView() {
        ((TextView) rootView.findViewById(R.id.fragment_jf_list_title)).setText("积分明细");
        RecyclerView recyclerView = rootView.findViewById(R.id.fragment_jf_list_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; rows appear only once showJfList hands a list to updateData.
        adapter = new JfDetailAdapter(null);
        recyclerView.setAdapter(adapter);
        // Asks for page 1 with 20 rows per page; the two flags are passed to the presenter as they
        // stand.
        mPresenter.getJfList(true, 1, 20, false);
    }

    @Override
    protected void bindClick() {
        // Back goes through the host activity's back handling, so this page is left the same way
        // as a system back press.
        rootView.findViewById(R.id.fragment_jf_list_back).setOnClickListener(v -> getActivity().onBackPressed());
    }

    @Override
    public void showJfList(List<JfInfo> jfList, boolean isAppend) {
        // Each result is handed whole to the adapter's updateData.
        adapter.updateData(jfList);
    }

    @Override
    protected JfDetailContract.JfDetailPresenterContract getPresenter() {
        return mPresenter == null ? new JfDetailPresenter() : mPresenter;
    }

    @Override
    public JfDetailContract.JfDetailViewContract getAction() {
        return this;
    }
}
