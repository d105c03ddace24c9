/*
 * Extends the library task-list fragment with three flows: registering work areas, calling the UAV
 * app, and sharing a task tuban to contacts. requestArea opens RegionMultiSelectActivity, and
 * onActivityResult joins the selected region codes with commas and passes them to registZyq.
 * registZyq posts them through ConfigApi on an IO thread and reports the result on the main
 * thread. Sharing uses two steps: shareTb stores the tuban and opens the contact picker, then
 * RxBus calls shareTaskTuban, which needs the registration made in initView. sendShareTuban sends
 * the shared data on through RxBus. onDestroy unregisters, disposes pending requests and dismisses
 * the progress dialog.
 */
package com.garralin.configtask.ui.frag;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import com.garralin.base.CommonArgs;
import com.garralin.configtask.ui.RegionMultiSelectActivity;
import com.garralin.configtask.util.TaskUAVutil;
import com.garralin.configtasklib.config.api.ConfigApi;
import com.garralin.configtasklib.config.bean.RegionEntity;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.fixtable.TbTaskGroup;
import com.garralin.configtasklib.contract.TaskTubanListContract;
import com.garralin.configtasklib.ui.TaskTubanListFragment;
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
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TestTubanListFragment extends TaskTubanListFragment {
    /**
     * Request code that links startActivityForResult in requestArea to the matching branch in
     * onActivityResult.
     */
    public static final int REQUEST_MULTI_APPLY = 12121;
    /**
     * Created lazily by registZyq and set back to null after each dismiss, so the next request
     * builds a new dialog.
     */
    private ProgressDialog mProgress;
    /**
     * Holds registration subscriptions so onDestroy can cancel them; created lazily, and after
     * onDestroy it is null again.
     */
    private CompositeDisposable mCompositeDisposable;

    public TestTubanListFragment(String bizId) {
        super(bizId);
    }

    public TestTubanListFragment() {
    }

    //初始化布局
    @Override
    protected void initView() {
        super.initView();
        // Needed so RxBus can deliver the contact selection to shareTaskTuban; onDestroy removes
        // it with unRegister.
        RxBus.getInstance().register(this);
    }

    @Override
    protected void requestArea() {
        // Network is checked before login mode here, and registZyq checks them in the opposite
        // order; the first failing check shows a toast and the picker never opens.
        if (!NetworkUtils.isConnectInternet(getContext())) {
            ToastUtil.showMsgInCenterLong(getContext(), "当前网络连接不可用，请打开网络后再重试！");
            return;
        }
        if (!CommonArgs.IS_ONLINE_LOGIN) {
            ToastUtil.showMsgInCenterLong(getContext(), "离线登录状态，不支持使用该功能!");
            return;
        }
        //打开行政区划
        Intent intent = new Intent(getContext(), RegionMultiSelectActivity.class);
        // The presenter's task granularity for this bizId is passed as "maxLevel", together with
        // bizId.
        intent.putExtra("maxLevel", mPresenter.getTaskGranularity(bizId));
        intent.putExtra("bizId", bizId);
        startActivityForResult(intent, REQUEST_MULTI_APPLY);
    }

    @Override
    protected void callUav(List<TaskTuban> listTuban) {
        try {
            // Only the first configured group is used, and its f_fieldname becomes the UAV service
            // type, or null when there are no groups. Any exception from the lookup or the call is
            // caught below and shown as a toast.
            List<TbTaskGroup> listCfgBeans = mPresenter.getListTbGroups(bizId);
            TbTaskGroup cfgBean = CollectionUtil.isEmpty(listCfgBeans) ? null : listCfgBeans.get(0);
            String uavServicetype = cfgBean == null ? null : cfgBean.f_fieldname;
            TaskUAVutil.callUAV(getContext(), listTuban, uavServicetype, "", new UAVutil.AfterGotoApp() {
                @Override
                public void afterGotoApp() {
                    afterCallUav();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showMsg(getContext(), "获取数据失败：" + e.getMessage());
        }
    }

    /**
     * 申请注册作业区
     * @param xmqdm 行政区代码，多个以逗号分隔
     */
    private void registZyq(String xmqdm){

        // Offline login and no network each show a toast; a null bizId returns silently, with no
        // dialog and no request.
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


        // Reuses a dialog that is still held; the title is reset on every call because the dialog
        // may be new.
        if (mProgress == null) {
            mProgress = new ProgressDialog(getContext());
            mProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgress.setTitle("正在申请");
        mProgress.show();

        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // subscribeOn(io) keeps the request off the main thread; observeOn(mainThread) lets both
        // consumers touch the dialog and show toasts.
        Disposable subscribe = NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(ConfigApi.class)
                .regTaskZyq(bizId,xmqdm)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject responseBody) throws Exception {

                        //使用json解析
                        String json = responseBody.toString();
                        //org.json
                        JSONObject object = new JSONObject(json);
                        //判断接口请求结果
                        if(!"ok".equalsIgnoreCase(object.getString("status"))){
                            throw new Exception(object.getString("message"));
                        }
                        // Dismiss happens only after the status check passes; on failure the error
                        // consumer dismisses instead.
                        if (mProgress != null && mProgress.isShowing()) {
                            mProgress.dismiss();
                            mProgress = null;
                        }

                        ToastUtil.showMsgInCenterLong(getContext(), "申请作业区成功，请等待审核！");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // Same cleanup as the success path, so the dialog goes away however the
                        // request ends.
                        if (mProgress != null && mProgress.isShowing()) {
                            mProgress.dismiss();
                            mProgress = null;
                        }

                        ToastUtil.showMsgInCenterLong(getContext(), "注册任务区失败：" + throwable.getMessage());

                    }
                });
        // Kept so onDestroy can cancel a request that is still running.
        mCompositeDisposable.add(subscribe);
    }

    // 通讯录分享任务
    private TaskTuban shareTuban;

    @Override
    protected void shareTb(TaskTuban tb) {
        shareTuban = tb;
        // The picker answers through the RxBus method "shareTaskTuban", not through
        // onActivityResult.
        Intent intent = ARouterManager.getInstance().startContactsSelectPersonActivity();
        startActivity(intent);
    }

    // 选择联系人后分享图斑
    @RegisterRxBus(method = "shareTaskTuban")
    public void shareTaskTuban(String targetUserIds, String targetUserType, String targetAccIds, String targetUserIds2, String targetUserNames, String targetIconUrl) {
        // Null when contacts were chosen without an earlier shareTb.
        if (shareTuban == null) {
            showErrorMsg("分享的图斑为空");
            return;
        }
        // The presenter takes a list, so the single stored tuban is wrapped in a one-element list.
        List<TaskTuban> list = new ArrayList<>();
        list.add(shareTuban);
        mPresenter
                .shareTaskTbs(list, bizId, targetUserIds, targetUserType, targetAccIds, targetUserIds2, targetUserNames, targetIconUrl);
    }

    @Override
    public void sendShareTuban(String shareId, String shareJson, String targetUserType, String targetAccIds, String targetUserIds2, String targetUserNames, String targetIconUrl) {
        // Empty when the title view or its text is missing.
        String work_name = title != null && title.getText() != null ? title.getText().toString() : "";
        // 多个接收人时逐个发送
        if(targetAccIds.contains(",") && targetUserIds2.contains(",") && targetUserNames.contains(",")){
            String[] accIds = targetAccIds.split(",");
            String[] userIds = targetUserIds2.split(",");
            String[] userNames = targetUserNames.split(",");
            String[] urls = targetIconUrl.contains(",") ? targetIconUrl.split(",") : null;
            for (int i = 0; i < accIds.length; i++) {
                String url = urls != null && urls.length > i ? urls[i]:"";
                RxBus.getInstance().sendDataActoin("sendConfigTubanInContactsApp", shareId, shareJson, work_name, targetUserType, accIds[i], userIds[i], userNames[i],url);
            }
        }else{
            // One send with the raw strings, also when only some of the lists contain commas.
            RxBus.getInstance().sendDataActoin("sendConfigTubanInContactsApp", shareId, shareJson, work_name, targetUserType, targetAccIds, targetUserIds2, targetUserNames,targetIconUrl);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The data is read only when both the result and the request code match.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_MULTI_APPLY) {
            //获取行政区划数据
            Bundle bundle = data.getExtras();
            // Unchecked cast of the "regionList" serializable extra.
            List<RegionEntity> list = (List<RegionEntity>) bundle.getSerializable("regionList");

            //批量发起注册任务区任务
            if (list != null && list.size() > 0) {
                // Joins codes with commas, then drops the trailing one. For example, codes A and B
                // give "A,B". An empty list never gets here, so deleteCharAt always has a
                // character to remove.
                StringBuilder sb = new StringBuilder();
                for (RegionEntity regionEntity : list) {
                    sb.append(regionEntity.getCode());
                    sb.append(",");
                }
                sb.deleteCharAt(sb.length() - 1);
                registZyq(sb.toString());
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cleanup mirrors setup: unregister from RxBus, cancel pending registrations, close the
        // dialog.
        super.onDestroy();
        RxBus.getInstance().unRegister(this);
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
