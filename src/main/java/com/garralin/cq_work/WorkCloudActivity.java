/*
 * Shows one of two panels, chosen by an intent extra. The work panel has a pending-submit count
 * badge and land-use application entries; the cloud panel links to cloud screens through the
 * router. An application entry records a work type and opens the map. The drawn shape comes back
 * as a WKT string through the RxBus event onDrawFinish, which sends it with the recorded type to
 * the presenter. The presenter reports counts through afterRefreshNum, and the finishApply and
 * finishRevoke bus events show a toast and fetch the count again.
 */
package com.garralin.cq_work;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garralin.core.base.BaseImmersiveActivity;
import com.garralin.core.databus.RegisterRxBus;
import com.garralin.core.databus.RxBus;
import com.garralin.core.navigation.ARouterManager;
import com.garralin.core.ui.MapActivity;
import com.garralin.core.util.ToastUtil;
import com.garralin.cq_work.bean.WorkStatus;
import com.garralin.cq_work.contract.WorkFragContract;
import com.garralin.cq_work.presenter.WorkFragPresenter;
import com.garralin.cq_work.ui.WorkListActivity;

public class WorkCloudActivity extends BaseImmersiveActivity<WorkFragContract.WorkPresenterContract, WorkFragContract.WorkViewContract> implements WorkFragContract.WorkViewContract {
    /**
     * Intent extra key that carries WORK or CLOUD from start to initView.
     */
    private static String CHOICE = "choice";

    public static int WORK = 1;
    public static int CLOUD = 2;
    @BindView(R2.id.title_back)
    View viewBack;
    @BindView(R2.id.view_work_top)
    View viewWorkTop;
    @BindView(R2.id.view_work)
    View viewWork;
    @BindView(R2.id.view_cloud)
    View viewCloud;
    @BindView(R2.id.tv_dtj_num)
    TextView tvDtjNum;

    private int mChoice;


    Unbinder bind;


    public static void start(Context ctx, int choice) {
        Intent intent = new Intent(ctx, WorkCloudActivity.class);
        intent.putExtra(CHOICE, choice);
        ctx.startActivity(intent);
    }

    @Override
    protected void initView() {
        bind = ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the RxBus methods below only receive
        // events while the activity is alive.
        RxBus.getInstance().register(this);
        // A missing extra reads as 0, which is not WORK and therefore shows the cloud panel.
        mChoice = getIntent().getIntExtra(CHOICE, 0);

        // All three panels are hidden first, so exactly one layout set ends up visible whichever
        // branch runs.
        viewWorkTop.setVisibility(View.GONE);
        viewWork.setVisibility(View.GONE);
        viewCloud.setVisibility(View.GONE);
        if (mChoice == WORK) {
            viewWorkTop.setVisibility(View.VISIBLE);
            viewWork.setVisibility(View.VISIBLE);
            // The pending count is fetched only for the work panel; its result arrives in
            // afterRefreshNum.
            mPresenter.getSum();
        } else {
            viewCloud.setVisibility(View.VISIBLE);

        }


    }

    @Override
    protected void bindClick() {
        viewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                WorkCloudActivity.this.finish();
            }
        });
    }

    /**
     * Set when an application entry is tapped and read later in onDrawFinish; it stays 0 until an
     * entry sets it, and the not-yet-online entry leaves it unchanged.
     */
    private int m_type;

    @OnClick({R2.id.work_wyfkyy,
            R2.id.work_facility,
            R2.id.work_farm,
            R2.id.work_temporary,
            R2.id.work_zjdfk,
            R2.id.work_jcphqlxz})
    public void onApplyClicked(View view) {
        int id = view.getId();
        // Each entry stores its type before opening the map, so the type is in place when the
        // drawn shape comes back.
        if (id == R.id.work_facility) {
            m_type = WorkStatus.WorkType.SSNYDSQ;
            MapActivity.start(this, this.getClass(), false);
        } else if (id == R.id.work_temporary) {
            m_type = WorkStatus.WorkType.LSYDSQ;
            MapActivity.start(this, this.getClass(), false);
        } else if (id == R.id.work_farm) {
            m_type = WorkStatus.WorkType.NFSQ;
            MapActivity.start(this, this.getClass(), false);
        } else if (id == R.id.work_wyfkyy) {
            // Shows a "not yet available" toast only; no type is stored and no map opens.
            ToastUtil.showMsg(this, "该功能暂未上线，敬请期待!");
        } else if (id == R.id.work_zjdfk) {
            m_type = WorkStatus.WorkType.ZJDFK;
            MapActivity.start(this, this.getClass(), false);
        } else if (id == R.id.work_jcphqlxz) {
            m_type = WorkStatus.WorkType.JCPHJLXZ;
            MapActivity.start(this, this.getClass(), false);
        }
    }

    @OnClick({R2.id.view_cloud_declare, R2.id.view_cloud_list, R2.id.view_cloud_new})
    public void onClickClicked(View view) {
        int id = view.getId();
        if (id == R.id.view_cloud_new) {
            // The "type" extra tells the cloud main screen which view to open: 1 for the new view,
            // 2 for the list.
            startToCloudMain(1);
        } else if (id == R.id.view_cloud_list) {
            startToCloudMain(2);
        } else if (id == R.id.view_cloud_declare) {
            startActivity(ARouterManager.getInstance().startToCloudDeclare());
        }
    }

    private void startToCloudMain(int type) {
        Intent intent = ARouterManager.getInstance().startToCloudMain();
        intent.putExtra("type", type);
        startActivity(intent);
    }


    @RegisterRxBus(method = "onDrawFinish")
    public void onDrawFinish(String wkt) {
        // TextUtils.isEmpty treats null like "", so an empty or cancelled drawing sends nothing to
        // the presenter.
        if (!TextUtils.isEmpty(wkt)) {

            mPresenter.addLandUseApply(wkt, m_type);
        }

    }

    @Override
    protected WorkFragContract.WorkPresenterContract getPresenter() {
        // Creates a presenter only while mPresenter is still null; otherwise the existing one is
        // returned.
        return mPresenter == null ? new WorkFragPresenter() : mPresenter;
    }

    @Override
    protected int getLayout() {
        return R.layout.work_layout;
    }


    @OnClick({R2.id.work_dhf,
            R2.id.work_dtj,
            R2.id.work_feedback})
    public void onTopClicked(View view) {
        int id = view.getId();
        // Each top entry opens the work list with a time field name and the matching status.
        if (id == R.id.work_dtj) {
            //待提交
            WorkListActivity.start(this, "createTime", WorkStatus.DTJ);
        } else if (id == R.id.work_dhf) {
            //待回复
            WorkListActivity.start(this, "applyTime", WorkStatus.DHF);
        } else if (id == R.id.work_feedback) {
            //近期反馈
            WorkListActivity.start(this, "updatetime", WorkStatus.YFK);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        // Unbinding and unregistering here stops bus events and view references from reaching a
        // destroyed activity.
        RxBus.getInstance().unRegister(this);
    }

    @Override
    public void afterRefreshNum(int num, String strErr) {
        // -1 signals a failed fetch and shows strErr in a toast. 0 hides the badge, and any other
        // value shows it, so num 3 shows "3".
        if (num == -1) {
            ToastUtil.showMsg(this, "获取数量失败！" + strErr);
        } else {
            if (num == 0) {
                tvDtjNum.setVisibility(View.GONE);
            } else {
                tvDtjNum.setVisibility(View.VISIBLE);
                tvDtjNum.setText(String.valueOf(num));
            }
        }
    }

    @Override
    public WorkFragContract.WorkViewContract getAction() {
        return this;
    }

    @RegisterRxBus(method = "finishApply")
    public void finishApply(String mapName) {
        ToastUtil.showMsgLongTime(this, "申请成功!请在待回复界面进行查看!");
        // After a successful apply (and likewise after a revoke below), the badge count is fetched
        // again.
        mPresenter.getSum();
    }

    @RegisterRxBus(method = "finishRevoke")
    public void finishRevoke(String mapName) {
        ToastUtil.showMsgLongTime(this, "撤销成功!请在待提交界面进行查看!");
        mPresenter.getSum();
    }

}
