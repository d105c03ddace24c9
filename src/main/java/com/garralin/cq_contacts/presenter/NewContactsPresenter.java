/*
 * Presenter that answers incoming friend applications: it sends accept, refuse or ignore requests
 * with the shared access token, and on an OK reply it tells the view which list position to
 * update. Replies are read directly from the Gson tree, and a non-OK status is thrown so the error
 * consumer shows the server message after a fixed prefix.
 */
package com.garralin.cq_contacts.presenter;

import com.garralin.base.CommonArgs;
import com.garralin.core.base.RxPresenter;
import com.garralin.core.net.NetManager;
import com.garralin.cq_contacts.api.NewContactsApi;
import com.garralin.cq_contacts.contract.NewContactsContract;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class NewContactsPresenter
        extends RxPresenter<NewContactsContract.NewContactsViewContract, NewContactsContract.NewContactsModelContract, NewContactsContract.NewContactsPresenterContract>
        implements NewContactsContract.NewContactsPresenterContract {

    /**
     * The server gets isAgree as a number: 1 for true, 2 for false. refuseReason is forwarded as
     * given.
     */
    @Override
    public void isAgreeFriendApplyToServer(String id, String refuseReason,boolean isAgree, int position) {
        // position is not sent to the server. The consumer captures it and hands it back through
        // afterAgree, so the view can update that row.
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(NewContactsApi.class)
                .isAgreeFriendApplyToServer(CommonArgs.ACCESSTOKEN,id,isAgree?1:2,refuseReason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // get("status") returns null when the key is missing, and getAsString on
                        // it then throws a NullPointerException, which also ends in the error
                        // consumer. The same holds for a missing "message" on a non-OK reply.
                        String status = jsonObject.get("status").getAsString();
                        if (!"OK".equals(status))
                            throw new Exception(jsonObject.get("message").getAsString());
                        getView().stateMain();
                        getView().afterAgree(position);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg("添加失败：" + throwable.getMessage());
                    }
                }));
    }

    /**
     * Ignores an application by id. Apart from the endpoint and the afterIgnore callback, it
     * follows the same path as isAgreeFriendApplyToServer.
     */
    @Override
    public void ignoreAppleFriend(String id, int position) {
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(NewContactsApi.class)
                .ignoreAppleFriend(CommonArgs.ACCESSTOKEN,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        String status = jsonObject.get("status").getAsString();
                        if (!"OK".equals(status))
                            throw new Exception(jsonObject.get("message").getAsString());
                        getView().stateMain();
                        getView().afterIgnore(position);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg("忽略失败：" + throwable.getMessage());
                    }
                }));
    }

    /**
     * Returns this instance as the action interface.
     */
    @Override
    public NewContactsContract.NewContactsPresenterContract getAction() {
        return this;
    }

    @Override
    protected NewContactsContract.NewContactsModelContract getModel() {
        return null;
    }
}
