/*
 * Provides a home screen with four entry views. Each entry opens MainActivity with a different
 * show_view extra, which selects the screen to show. The fragment also listens on the
 * configtasklib RxBus for three events that show, update and close a blocking line-progress
 * dialog. It registers in initView and unregisters in onDestroy.
 */
package com.garralin.configtask.ui.frag;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.garralin.configtask.ConfigCommon;
import com.garralin.configtask.R;
import com.garralin.configtask.contract.ConfigTaskHomeContract;
import com.garralin.configtask.presenter.ConfigTaskHomePresenter;
import com.garralin.configtask.ui.MainActivity;
import com.garralin.configtasklib.config.bean.ProgressBean;
import com.garralin.configtasklib.databus.RegisterRxBus;
import com.garralin.configtasklib.databus.RxBus;
import com.garralin.configtasklib.widget.LineProgressDialog;
import com.garralin.core.base.BaseFragment;

public class ConfigTaskHomeFragment extends BaseFragment<ConfigTaskHomeContract.ConfigTaskHomePresenterContract, ConfigTaskHomeContract.ConfigTaskHomeViewContract> implements ConfigTaskHomeContract.ConfigTaskHomeViewContract {

    private View view_patrol;
    private View view_statistic;
    private View view_task;
    private View view_start_patrol;
    private LineProgressDialog initDialog;

    @Override
    protected ConfigTaskHomeContract.ConfigTaskHomePresenterContract getPresenter() {
        // A new presenter instance is returned on each call.
        return new ConfigTaskHomePresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_config_task_home;
    }

    @Override
    protected void initView() {
        // The RxBus used here is the configtasklib one, and registering it is what lets the three
        // @RegisterRxBus methods below receive events.
        RxBus.getInstance().register(this);

        view_patrol = rootView.findViewById(R.id.view_patrol);
        view_statistic = rootView.findViewById(R.id.view_statistic);
        view_task = rootView.findViewById(R.id.view_task);
        view_start_patrol = rootView.findViewById(R.id.view_start_patrol);
    }

    @Override
    protected void bindClick() {
        // The four listeners differ only in the ConfigCommon value placed in the show_view extra.
        view_patrol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), MainActivity.class);
                intent.putExtra("show_view", ConfigCommon.SHOW_PATROL);
                startActivity(intent);
            }
        });
        view_statistic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), MainActivity.class);
                intent.putExtra("show_view", ConfigCommon.SHOW_STATISTIC);
                startActivity(intent);
            }
        });
        view_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getContext(), MainActivity.class);
                intent.putExtra("show_view", ConfigCommon.SHOW_TASK);
                startActivity(intent);
            }
        });

        view_start_patrol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), MainActivity.class);
                intent.putExtra("show_view", ConfigCommon.SHOW_MAP);
                startActivity(intent);
            }
        });
        initData();
    }

    @RegisterRxBus(method = "showInitDialog")
    private void showInitDialog(String msg) {
        if(initDialog==null){
            initDialog = new LineProgressDialog(getActivity());
            initDialog.setCancelable(false);
            initDialog.setCanceledOnTouchOutside(false);
        }
        initDialog.show();
    }

    @RegisterRxBus(method = "dismissInitDialog")
    private void dismissInitDialog(String resp) {
        // A non-empty resp is treated as error text and shown before the dialog closes. A null or
        // empty resp just closes the dialog.
        if(!TextUtils.isEmpty(resp)){
            showErrorMsg(resp);
        }
        if(initDialog!=null&&initDialog.isShowing()) {
            initDialog.dismiss();
        }
    }

    @RegisterRxBus(method = "uploadInitDialog")
    private void uploadInitDialog(ProgressBean pBean) {
        // Progress events are dropped unless the dialog is showing, so updates that come before
        // show or after dismiss have no effect.
        if(initDialog!=null&&initDialog.isShowing()) {
            initDialog.uploadProgress(pBean.downSize, pBean.progress);
        }

    }

    @Override
    public void onDestroy() {
        // Unregistering happens before the base teardown, so no bus event reaches the fragment
        // while it is being destroyed.
        RxBus.getInstance().unRegister(this);
        super.onDestroy();
    }

    private void initData() {
    }

    @Override
    public ConfigTaskHomeContract.ConfigTaskHomeViewContract getAction() {
        // The fragment itself serves as the view contract handed to the presenter.
        return this;
    }
}
