/*
 * Shows the user's point total and a list of exchange offers, and keeps the shown total in step
 * through a broadcast. initView binds the views, builds the list, fills it with two fixed offers
 * and registers a receiver, and onDestroyView undoes the binding and the registration. The
 * presenter's getJf is called on resume and whenever the fragment is shown again. Its answer
 * arrives in showJf, which updates the text and broadcasts only when the value changed. The bound
 * buttons forward navigation to the host when it is a MainActivity.
 */
package com.garralin.landprotect_cq.ui.jf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garralin.core.base.BaseFragment;
import com.garralin.core.baseadapter.ItemDecorationPowerful;
import com.garralin.core.baseadapter.LoadMoreWrapper2;
import com.garralin.core.util.DensityUtil;
import com.garralin.core.util.StringUtil;
import com.garralin.landprotect_cq.R;
import com.garralin.landprotect_cq.adapter.JfDhAdapter;
import com.garralin.landprotect_cq.bean.JfDhInfo;
import com.garralin.landprotect_cq.contract.JfContract;
import com.garralin.landprotect_cq.presenter.JfPresenter;
import com.garralin.landprotect_cq.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

//积分
public class JfFragment extends BaseFragment<JfContract.JfPresenterContract, JfContract.JfViewContract> implements JfContract.JfViewContract {

    @BindView(R.id.activity_jf_tv)
    TextView tvJf;
    @BindView(R.id.activity_jf_recyclerview)
    RecyclerView recyclerView;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView, so the bound views are let go
     * together with the view hierarchy.
     */
    private Unbinder unbinder;
    /**
     * The adapter keeps this same list object, and initData edits it in place, so the field must
     * not be pointed at a new list once the adapter is built.
     */
    private List<JfDhInfo> jfDhInfoList;
    private JfDhAdapter jfDhAdapter;
    private LoadMoreWrapper2 loadMoreWrapper2;
    /**
     * Set when the receiver is registered and cleared when it is unregistered, so initBroadcast
     * and unregistBroadcast use it as the registration flag.
     */
    private JfChangeBroadcastReceiver jfChangeBroadcastReceiver;

    @Override
    protected void initView() {
        // Must come first, because tvJf and recyclerView stay null until binding fills them.
        unbinder = ButterKnife.bind(this, rootView);
        // Setting a listener makes the root clickable, so taps on empty areas are taken by this
        // view.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Starting at "0" means a first showJf(0) counts as no change and sends no broadcast.
        tvJf.setText("0");
        // initRecycler runs before initData so that loadMoreWrapper2 already exists and initData's
        // notify reaches the list.
        initRecycler();

        initData();
        initBroadcast();
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new ItemDecorationPowerful(RecyclerView.VERTICAL, 0, DensityUtil.dip2px(getContext(), 10)));
        if (jfDhInfoList == null) {
            jfDhInfoList=new ArrayList<>();
        }
        jfDhAdapter = new JfDhAdapter(jfDhInfoList);
        // The RecyclerView is given the wrapper, not jfDhAdapter, so change notifications must go
        // to the wrapper.
        loadMoreWrapper2 = new LoadMoreWrapper2(jfDhAdapter);
        loadMoreWrapper2.setLoadMore(false);
        recyclerView.setAdapter(loadMoreWrapper2);
    }

    private void initData() {
        if (jfDhInfoList == null) {
            jfDhInfoList=new ArrayList<>();
        }
        // Every call clears the list first, then appends both fixed entries.
        jfDhInfoList.clear();
        JfDhInfo jfDhInfo = new JfDhInfo();
        // A fresh random id is made on every call, so ids change each time the list is rebuilt.
        jfDhInfo.setId(UUID.randomUUID().toString());
        jfDhInfo.setJf(1000);
        jfDhInfo.setWxCash(10);
        jfDhInfo.setStartDhTime("2022-02-28");
        jfDhInfo.setEndDhTime("2022-12-25");
        jfDhInfoList.add(jfDhInfo);

        JfDhInfo jfDhInfo2 = new JfDhInfo();
        jfDhInfo2.setId(UUID.randomUUID().toString());
        jfDhInfo2.setJf(20000);
        jfDhInfo2.setWxCash(200);
        jfDhInfo2.setStartDhTime("2022-01-31");
        jfDhInfo2.setEndDhTime("2022-03-31");
        jfDhInfoList.add(jfDhInfo2);

        // This is null only if initData runs before initRecycler, and in that case the adapter
        // picks up the filled list when it is built.
        if (loadMoreWrapper2!=null){
            loadMoreWrapper2.notifyDataSetChanged();
        }
    }

    /**
     * One handler serves all four buttons. The three navigation cases do nothing when the host is
     * not a MainActivity.
     */
    @OnClick({R.id.activity_jf_back, R.id.activity_jf_dh, R.id.activity_jf_detail, R.id.activity_jf_earn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_jf_back:
                getActivity().onBackPressed();
                break;
            case R.id.activity_jf_dh:
                if (getActivity() != null && getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).showJfDh();
                }
                break;
            case R.id.activity_jf_detail:
                if (getActivity() != null && getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).showJfDetail();
                }
                break;
            case R.id.activity_jf_earn:
                if (getActivity() != null && getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).showJfEarn();
                }
                break;
        }
    }

    @Override
    protected void bindClick() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_jf;
    }

    @Override
    protected JfContract.JfPresenterContract getPresenter() {
        // Gives back the current presenter if there is one, and otherwise a new JfPresenter.
        return mPresenter == null ? new JfPresenter() : mPresenter;
    }

    @Override
    public void showJf(int jf) {
        // Example: the text shows "0" and showJf(1000) arrives, so the text becomes "1000" and one
        // broadcast goes out. A second showJf(1000) matches the text and does nothing.
        if (jf != StringUtil.getInt(tvJf.getText().toString(), 0)) {
            tvJf.setText(String.valueOf(jf));

            // This fragment's own receiver listens for this action. When it hears the broadcast,
            // tvJf already holds jf, so it does not call getJf again, and no loop starts.
            Intent intent = new Intent("com.garralin.landprotect_tongliao.jf.change");
            intent.putExtra("jf", jf);

            getContext().sendBroadcast(intent);
        }
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Pairs with initBroadcast in initView. The field is reset, so the next initView registers
        // the receiver again.
        unregistBroadcast();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the total on every resume.
        mPresenter.getJf();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.i("jf", "onHiddenChanged Jf: " + hidden + ", " + (rootView.getVisibility() == View.VISIBLE));
        // Only becoming visible triggers a refresh; hiding does not.
        if (!hidden) {
            mPresenter.getJf();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public JfContract.JfViewContract getAction() {
        return this;
    }

    private void initBroadcast() {
        if (jfChangeBroadcastReceiver == null) {
            jfChangeBroadcastReceiver = new JfChangeBroadcastReceiver();
            getContext().registerReceiver(jfChangeBroadcastReceiver, new IntentFilter("com.garralin.landprotect_tongliao.jf.change"));
        }
    }

    private void unregistBroadcast() {
        if (jfChangeBroadcastReceiver != null) {
            getContext().unregisterReceiver(jfChangeBroadcastReceiver);
            jfChangeBroadcastReceiver = null;
        }
    }

    class JfChangeBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // tvJf is null after unbind, so a broadcast that arrives late is ignored.
            if (mPresenter == null || tvJf == null) {
                return;
            }
            int jf = intent.getIntExtra("jf", 0);
            // Example: the text shows "1000" and a broadcast carries 1200, so getJf refreshes from
            // the presenter. A broadcast carrying 1000 is ignored.
            if (StringUtil.getInt(tvJf.getText().toString(), 0) != jf) {
                mPresenter.getJf();
            }
        }
    }
}
