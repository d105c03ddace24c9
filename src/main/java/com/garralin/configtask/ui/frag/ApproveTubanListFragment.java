/*
 * Provides the approval panel on top of the library's tuban list fragment, and registers with
 * RxBus in initView and unregisters in onDestroy. requestArea checks connectivity and online
 * login, then opens the region picker for a result. onActivityResult joins the picked region codes
 * and calls registZyq, which posts a work-area registration over Retrofit behind a progress
 * dialog. Sharing takes two steps: shareTb remembers the tuban and opens the contacts picker, and
 * the picker's answer arrives through the bus as shareTaskTuban, which asks the presenter to
 * share. sendShareTuban sends one bus message for each recipient.
 */
package com.garralin.configtask.ui.frag;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.garralin.base.CommonArgs;
import com.garralin.configtask.ui.RegionMultiSelectActivity;
import com.garralin.configtask.util.TaskUAVutil;
import com.garralin.configtasklib.config.api.ConfigApi;
import com.garralin.configtasklib.config.bean.RegionEntity;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.fixtable.TbTaskGroup;
import com.garralin.configtasklib.contract.TaskTubanListContract;
import com.garralin.configtasklib.ui.TaskApproveTubanListFragment;
import com.garralin.configtasklib.util.NetworkUtils;
import com.garralin.core.databus.RegisterRxBus;
import com.garralin.core.databus.RxBus;
import com.garralin.core.navigation.ARouterManager;
import com.garralin.core.net.NetManager;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.ConnectUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.core.util.UAVutil;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 图斑审批面版
 */
public class ApproveTubanListFragment extends TaskApproveTubanListFragment {
    /**
     * This request code matches the region picker's result in onActivityResult.
     */
    public static final int REQUEST_MULTI_APPLY = 12121;

    /**
     * Holds the tuban from shareTb until shareTaskTuban arrives on the bus. It stays set
     * afterwards.
     */
    private TaskTuban shareTuban;
    private ProgressDialog mProgress;
    private CompositeDisposable mCompositeDisposable;

    public ApproveTubanListFragment(String bizId) {
        super(bizId);
    }

    public ApproveTubanListFragment() {
    }

    @Override
    protected void initView() {
        super.initView();

        // Registration lets the @RegisterRxBus methods, such as shareTaskTuban, receive bus
        // events. It is paired with unRegister in onDestroy.
        RxBus.getInstance().register(this);

        initApproveView();
    }

    private void initApproveView() {
        bottomLayout.setVisibility(View.VISIBLE);
        viewWorkArea.setVisibility(View.VISIBLE);
        viewTopTab.setVisibility(View.VISIBLE);
        rightView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        getFilters(bizId);
        getAllTubans(bizId);

        //画网加载
        mPresenter.getOnlineWorkArea(bizId);

        refreshNum("");
    }

    @Override
    protected void requestArea() {
        //判断网络 是否可用 并 提示
        if (!NetworkUtils.isConnectInternet(getContext())) {
            ToastUtil.showMsgInCenterLong(getContext(), "当前网络连接不可用，请打开网络后再重试！");
            return;
        }
        //如果是离线登陆，则不允许注册任务区
        if (!CommonArgs.IS_ONLINE_LOGIN) {
            ToastUtil.showMsgInCenterLong(getContext(), "离线登录状态，不支持使用该功能!");
            return;
        }

        Intent intent = new Intent(getContext(), RegionMultiSelectActivity.class);
        // The picker is limited to the presenter's granularity for this task.
        intent.putExtra("maxLevel", mPresenter.getTaskGranularity(bizId));
        intent.putExtra("bizId", bizId);
        startActivityForResult(intent, ApproveTubanListFragment.REQUEST_MULTI_APPLY);
    }


    @Override
    protected void callUav(List<TaskTuban> tubanList) {
        try{
            List<TbTaskGroup> listTbGroups =mPresenter.getListTbGroups(bizId);
            // Only the first group's field name is used, and it is null when there are no groups.
            String groupName = CollectionUtil.isEmpty(listTbGroups)?null:listTbGroups.get(0).f_fieldname;
            TaskUAVutil.callUAV(getContext(), tubanList, groupName, "", new UAVutil.AfterGotoApp() {
                @Override
                public void afterGotoApp() {
                    afterCallUav();
                }
            });
        }catch (Exception ee){
            // Any failure from the presenter or the UAV call ends as a toast carrying the
            // exception message.
            ee.printStackTrace();
            ToastUtil.showMsg(getContext(),"获取数据失败："+ee.getMessage());
        }

    }

    //注册作业区
    private void registZyq(String xmqdm) {
        if (!CommonArgs.IS_ONLINE_LOGIN) {
            ToastUtil.showMsg(getContext(), "离线登录状态，不支持使用该功能!");
            return;
        }

        if (!ConnectUtil.isNetworkConnected(getContext())) {
            ToastUtil.showMsg(getContext(), "当前网络连接不可用，请打开网络后再重试！");
            return;
        }
        if (bizId == null) {
            return;
        }
        //显示等待提示框
        if (mProgress == null) {
            mProgress = new ProgressDialog(getContext());
            mProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgress.setTitle("正在申请");
        mProgress.show();

        if (mCompositeDisposable == null) {
            // The container keeps the subscriptions so that onDestroy can dispose them all at
            // once.
            mCompositeDisposable = new CompositeDisposable();
        }


        mCompositeDisposable.add(
        NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(ConfigApi.class)
                .regTaskZyq(bizId, xmqdm)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {

                        JSONObject data = new JSONObject(jsonObject.toString());
                        // The status is compared ignoring case. Otherwise the server message is
                        // thrown, and RxJava routes that exception, like a JSON parse failure, to
                        // the error consumer below, which dismisses the progress dialog and shows
                        // the message.
                        if ("ok".equalsIgnoreCase(data.getString("status"))) {
                            if (mProgress != null) {
                                if (mProgress.isShowing()) {
                                    //dismiss()方法：隐藏对话框，若想再次显示该对话框，需要调用show()方法；
                                    mProgress.dismiss();
                                    mProgress = null;
                                }
                            }
                            ToastUtil.showMsgInCenterLong(getContext(), "申请作业区成功，请等待审核！");

                        } else {
                            throw new Exception(data.getString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mProgress != null) {
                            if (mProgress.isShowing()) {
                                mProgress.dismiss();
                                mProgress = null;
                            }
                        }
                        ToastUtil.showMsgInCenterLong(getContext(), "注册任务区失败：" + throwable.getMessage());
                    }
                }));
    }

    @Override
    protected void shareTb(TaskTuban tb) {
        // 分享 选择联系人 activit
        shareTuban = tb;
        startActivity(ARouterManager.getInstance().startContactsSelectPersonActivity());

    }

    @RegisterRxBus(method = "shareTaskTuban")
    public void shareTaskTuban(String targetUserIds, String type, String accId, String userId, String userName, String iconUrl) {//targetUserIds:选择的用户ids，type:群聊或单聊
        // Without a tuban remembered by shareTb there is nothing to share, so an error is shown.
        if (shareTuban == null) {
            showErrorMsg("分享的图斑为空");
            return;
        }
        // The presenter shares a list, so the single tuban is wrapped in one.
        List<TaskTuban> list = new ArrayList<>();
        list.add(shareTuban);
        mPresenter.shareTaskTbs(list, bizId, targetUserIds, type, accId, userId, userName, iconUrl);
    }

    @Override
    public void sendShareTuban(String shareId, String shareJson, String type, String accId, String userId, String userName, String iconUrl) {
        // Falls back to an empty title when the title view or its text is null.
        String titleName = title != null && title.getText() != null ? title.getText().toString() : "";
        // The multi-recipient path is taken only when all three of accId, userId and userName
        // contain a comma. For example, accId "a,b", userId "1,2", userName "x,y" and iconUrl "u"
        // send two messages. Both messages get an empty icon, because an iconUrl without a comma
        // leaves iconUrls null.
        if (accId.contains(",") && userId.contains(",") && userName.contains(",")) {
            String[] accIds = accId.split(",");
            String[] userIds = userId.split(",");
            String[] userNames = userName.split(",");
            String[] iconUrls = null;
            if(iconUrl.contains(",")){
                iconUrls = iconUrl.split(",");
            }

            // The loop is bounded by the length of accIds, and userIds and userNames are indexed
            // at the same i. So those two arrays need at least as many entries as accIds.
            for (int i = 0; i < accIds.length; i++) {
                String accCurrentId = accIds[i];
                String userCurrentId = userIds[i];
                String userCurrentName = userNames[i];
                String userCurrentIconUrl = iconUrls!=null && iconUrls.length>i ? iconUrls[i] : "";
                RxBus.getInstance().sendDataActoin("sendConfigTubanInContactsApp", shareId, shareJson, titleName, type, accCurrentId, userCurrentId, userCurrentName, userCurrentIconUrl);
            }
        } else {
            // A single recipient is forwarded unchanged.
            RxBus.getInstance().sendDataActoin("sendConfigTubanInContactsApp", shareId, shareJson, titleName, type, accId, userId, userName, iconUrl);

        }
    }


    /**
     * 选择区域的返回值
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_MULTI_APPLY) {
                // The picker returns its selection as a Serializable list under "regionList".
                List<RegionEntity> regionList = (List<RegionEntity>) data.getExtras().getSerializable("regionList");
                if (regionList != null && regionList.size() > 0) {
                    StringBuilder resuleRegionIds = new StringBuilder();
                    for (RegionEntity entity : regionList) {
                        resuleRegionIds.append(entity.getCode());
                        resuleRegionIds.append(",");
                    }
                    // Each code is followed by a comma, so the last character is always a trailing
                    // comma and is removed. For example, codes A and B become "A,B" rather than
                    // "A,B,".
                    resuleRegionIds.deleteCharAt(resuleRegionIds.length()-1);
                    registZyq(resuleRegionIds.toString());
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unRegister(this);
        // Disposing cancels a registration still in flight, so its callbacks do not reach a
        // destroyed fragment.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
        if (mProgress != null && mProgress.isShowing()) {
            mProgress.dismiss();
        }
        mProgress = null;

    }


}
