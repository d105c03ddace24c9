/*
 * Carries out approval actions by calling PatrolApi through a Retrofit client for
 * CommonArgs.BASEURL, then reports back to the view. Each request puts the view into loading and
 * is registered through addSubscribe. On any reply the view first goes back to its main state; a
 * status of "ok", in any case, counts as success, and otherwise the server's message is shown. A
 * failed request shows the throwable's message. checkAuditUser adds offline and network guards and
 * builds a confirmation text, submitApproveRecord posts a JSON body, and the reject and push calls
 * pass plain arguments.
 */
package com.garralin.configtask.patrol.presenter;

import android.text.TextUtils;

import com.garralin.base.CommonArgs;
import com.garralin.configtask.patrol.api.PatrolApi;
import com.garralin.configtask.patrol.bean.ApproveRecordBean;
import com.garralin.configtask.patrol.contract.ApproveHandleContract;
import com.garralin.core.base.RxPresenter;
import com.garralin.core.net.NetManager;
import com.garralin.core.util.NetworkUtils;
import com.garralin.core.util.RxUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ApproveHandlePresenter extends RxPresenter<ApproveHandleContract.ApproveHandleViewContract,
        ApproveHandleContract.ApproveHandleModelContract,
        ApproveHandleContract.ApproveHandlePresenterContract> implements ApproveHandleContract.ApproveHandlePresenterContract {

    /**
     * No model is supplied; requests go straight to PatrolApi.
     */
    @Override
    protected ApproveHandleContract.ApproveHandleModelContract getModel() {
        return null;
    }

    @Override
    public ApproveHandleContract.ApproveHandlePresenterContract getAction() {
        return null;
    }

    /**
     * Checks with the server before tbId is passed on or rejected and, on success, gives type and
     * a confirmation text to submitApprove; nothing is submitted here.
     */
    @Override
    public void checkAuditUser(final String tbId, int type) {
        // Both guards put the view in its main state and return before stateLoading, so no request
        // is made.
        if (!CommonArgs.IS_ONLINE_LOGIN) {
            getView().stateMain();
            getView().showErrorMsg("离线登录状态，不支持使用该功能!");
            return;
        }
        if (!NetworkUtils.isConnectInternet(getView().getContxt())) {
            getView().stateMain();
            getView().showErrorMsg("当前网络连接不可用，请打开网络后再重试！");
            return;
        }

        getView().stateLoading();
        // The server gets the type lowered by one: type 2 is sent as 1, type 3 as 2.
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(PatrolApi.class).checkAuditUser(tbId, type - 1)
                .compose(RxUtil.<JsonObject>transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // stateMain runs before the status check so loading ends on both the ok
                        // and the error branch.
                        getView().stateMain();
                        if ("ok".equalsIgnoreCase(jsonObject.get("status").getAsString())) {
                            // Default text: type 2 gets the pass-on prompt, every other type gets
                            // the reject prompt.
                            String text = type == 2 ? "确认流转吗" : "确认驳回吗";

                            // A JSON-null data keeps the default text. Otherwise, when the first
                            // element's rolename is non-empty, it is added to the prompt; for
                            // example, type 3 with rolename R gives the reject-to-R prompt. Types
                            // other than 2 and 3 keep the default even when a name is found.
                            if (!jsonObject.get("data").isJsonNull()) {
                                JsonArray dataArray = jsonObject.get("data").getAsJsonArray();
                                if (dataArray.size() > 0) {
                                    String name = dataArray.get(0).getAsJsonObject().get("rolename").getAsString();
                                    if (!TextUtils.isEmpty(name)) {
                                        if (type == 2) {
                                            text = "确认流转至" + name;
                                        } else if (type == 3) {
                                            text = "确认驳回至" + name;
                                        }
                                    }
                                }
                            }
                            getView().submitApprove(type, text);
                        } else {
                            String message = jsonObject.get("message").getAsString();
                            getView().showErrorMsg(message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request ends here; stateMain clears loading before the message
                        // is shown.
                        getView().stateMain();
                        getView().showErrorMsg(throwable.getMessage());
                    }
                }));
    }

    /**
     * Posts one approval record as a JSON body. When the server answers ok, recordBean and
     * handleType go back to the view as given, so it can tell which record and action finished.
     */
    @Override
    public void submitApproveRecord(String taskid, String tbid, String approveUser, String description, int nextstep, int option, String remark, int sjlx, int stepindex, String stepname, int userRole, ApproveRecordBean recordBean, int handleType) {
        // Eleven fields go into the body under fixed keys; recordBean and handleType are not sent.
        JSONObject object = new JSONObject();
        try {
            object.put("taskid", taskid);
            object.put("tbid", tbid);
            object.put("approveUser", approveUser);
            object.put("description", description);
            object.put("nextstep", nextstep);
            object.put("option", option);
            object.put("remark", remark);
            object.put("sjlx", sjlx);
            object.put("stepindex", stepindex);
            object.put("stepname", stepname);
            object.put("userRole", userRole);
        } catch (JSONException e) {
            e.printStackTrace();
            getView().showErrorMsg("参数组织失败:" + e.getMessage());
            return;
        }

        getView().stateLoading();
        String jsonParam = object.toString();
        // The body is sent as UTF-8 JSON, and this media type becomes the request's Content-Type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(PatrolApi.class).submitApproveRecord(body)
                .compose(RxUtil.<JsonObject>transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        getView().stateMain();
                        if ("ok".equalsIgnoreCase(jsonObject.get("status").getAsString())) {
                            getView().submitSuccess(recordBean, handleType);
                        } else {
                            String message = jsonObject.get("message").getAsString();
                            getView().showErrorMsg(message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void rejectTask(String taskId, String tbId, String remark, String userName, String stepName, ApproveRecordBean recordBean, int handleType) {
        // No offline or network check runs first; loading is set at once.
        getView().stateLoading();
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(PatrolApi.class).rejectTask(taskId, tbId, remark, userName, stepName)
                .compose(RxUtil.<JsonObject>transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        getView().stateMain();
                        if ("ok".equalsIgnoreCase(jsonObject.get("status").getAsString())) {
                            getView().submitSuccess(recordBean, handleType);
                        } else {
                            String message = jsonObject.get("message").getAsString();
                            getView().showErrorMsg(message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void pushApprove(String taskId, String tbId) {
        getView().stateLoading();
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(PatrolApi.class).pushApprove(taskId, tbId)
                .compose(RxUtil.<JsonObject>transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        getView().stateMain();
                        if ("ok".equalsIgnoreCase(jsonObject.get("status").getAsString())) {
                            getView().showSuccessMsg("推送执法系统成功");
                        } else {
                            String message = jsonObject.get("message").getAsString();
                            getView().showErrorMsg(message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg(throwable.getMessage());
                    }
                }));
    }
}
