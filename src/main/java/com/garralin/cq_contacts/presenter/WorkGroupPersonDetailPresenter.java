/*
 * Acts on one member's entry within a work group: it sends a friend request, removes the member
 * from the group, and grants or revokes admin rights. Each method makes one Retrofit call against
 * CommonArgs.BASEURL, delivers the result on the Android main thread and registers the
 * subscription with addSubscribe. Its success consumer throws on any status other than "OK", so
 * failures reach the paired error consumer, which clears the loading state and shows a prefixed
 * message. Responses are read in three ways: from the Gson tree directly, through an org.json
 * copy, or from a typed HttpBaseResponse.
 */
package com.garralin.cq_contacts.presenter;

import com.garralin.base.CommonArgs;
import com.garralin.core.base.RxPresenter;
import com.garralin.core.net.NetManager;
import com.garralin.core.util.RxUtil;
import com.garralin.cq_contacts.Comparator.WorkGroupPersonDetailContract;
import com.garralin.cq_contacts.api.CreateWorkGroupApi;
import com.garralin.cq_contacts.api.PersonalDetailApi;
import com.garralin.cq_contacts.api.WorkGroupApi;
import com.garralin.cq_contacts.bean.HttpBaseResponse;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class WorkGroupPersonDetailPresenter extends RxPresenter<WorkGroupPersonDetailContract.WorkGroupPersonDetailViewContract,
        WorkGroupPersonDetailContract.WorkGroupPersonDetailModelContract,
        WorkGroupPersonDetailContract.WorkGroupPersonDetailPresenterContract> implements
        WorkGroupPersonDetailContract.WorkGroupPersonDetailPresenterContract {
    @Override
    protected WorkGroupPersonDetailContract.WorkGroupPersonDetailModelContract getModel() {
        return null;
    }

    @Override
    public WorkGroupPersonDetailContract.WorkGroupPersonDetailPresenterContract getAction() {
        return this;
    }

    @Override
    public void addFriendToServer(String accId, String desc) {
        // Unlike the other calls here, this request carries no access token, only the target accId
        // and the request text desc.
        addSubscribe(NetManager.getInstance()
                .getRetrofit(CommonArgs.BASEURL).create(PersonalDetailApi.class)
                .addFriendToServer(accId, desc)
                .compose(RxUtil.<JsonObject>transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        getView().stateMain();
                        // The Gson tree is read directly, and get returns null for an absent key.
                        // An absent status or message therefore reaches the error consumer as an
                        // exception, not as the server text.
                        if (!"OK".equals(jsonObject.get("status").getAsString())) {
                            throw new Exception(jsonObject.get("message").getAsString());
                        }
                        // Success is reported with a fixed message rather than the server's text.
                        getView().showSuccessMsg("添加成功");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg("添加失败：" + throwable.getMessage());
                    }
                }));
    }

    @Override
    public void removePersonFromWorkGroup(String userId, String groupId) {
        // Threading is set inline rather than through RxUtil: the request is subscribed on the io
        // scheduler, and both consumers run on the Android main thread.
        addSubscribe(NetManager.getInstance()
                .getRetrofit(CommonArgs.BASEURL).create(CreateWorkGroupApi.class)
                .removePersonFromWorkGroup(CommonArgs.ACCESSTOKEN, userId, groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        JSONObject jo = new JSONObject(jsonObject.toString());
                        if (!"OK".equals(jo.optString("status"))) {
                            throw new Exception(jo.optString("message"));
                        }
                        // stateMain runs only after the status check passes. On a non-OK status,
                        // the error consumer clears the loading state instead.
                        getView().stateMain();
                        getView().removePersonSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg("移除失败：" + throwable.getMessage());
                    }
                }));
    }

    @Override
    public void addAdminToWorkGroup(String groupId, String userId) {
        // Here the API yields a typed HttpBaseResponse, so status and message come from its
        // getters instead of from parsing JSON.
        addSubscribe(NetManager.getInstance().getRetrofit(
                CommonArgs.BASEURL).create(WorkGroupApi.class)
                .addAdminToWorkGroup(CommonArgs.ACCESSTOKEN, groupId, userId)
                .compose(RxUtil.<HttpBaseResponse>transToMain())
                .subscribe(new Consumer<HttpBaseResponse>() {
                    @Override
                    public void accept(HttpBaseResponse httpBaseResponse) throws Exception {
                        getView().stateMain();
                        if (!"OK".equals(httpBaseResponse.getStatus())) {
                            throw new Exception(httpBaseResponse.getMessage());
                        }
                        getView().addAdminSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg("设置管理员失败：" + throwable.getMessage());
                    }
                }));
    }

    @Override
    public void removeAdminToWorkGroup(String groupId, String userId) {
        // Revokes admin rights for userId in groupId. The group id comes first, as in
        // addAdminToWorkGroup, whereas removePersonFromWorkGroup takes the user id first.
        addSubscribe(NetManager.getInstance()
                .getRetrofit(CommonArgs.BASEURL).create(WorkGroupApi.class)
                .removeAdminToWorkGroup(CommonArgs.ACCESSTOKEN, groupId, userId)
                .compose(RxUtil.<JsonObject>transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        getView().stateMain();
                        JSONObject jb = new JSONObject(jsonObject.toString());
                        if (!"OK".equals(jb.optString("status"))) {
                            throw new Exception(jb.optString("message"));
                        }
                        getView().removeAdminSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg("移除管理员失败：" + throwable.getMessage());
                    }
                }));
    }
}
