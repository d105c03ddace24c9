/*
 * Presenter for a person-detail screen that sends add-friend and delete-friend requests and
 * reports the outcome to the view. RxUtil.transToMain handles the threading, and a non-OK status
 * is thrown so the error consumer shows the server message after a fixed prefix.
 */
package com.garralin.cq_contacts.presenter;

import com.garralin.base.CommonArgs;
import com.garralin.core.base.RxPresenter;
import com.garralin.core.net.NetManager;
import com.garralin.core.util.RxUtil;
import com.garralin.cq_contacts.api.PersonalDetailApi;
import com.garralin.cq_contacts.contract.PersonalDetailContract;
import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

public class PersonalDetailPresenter
        extends RxPresenter<PersonalDetailContract.PersonalDetailViewContract, PersonalDetailContract.PersonalDetailModelContract, PersonalDetailContract.PersonalDetailPresenterContract>
        implements PersonalDetailContract.PersonalDetailPresenterContract {

    @Override
    public void addFriendToServer(String userId, String applyReason) {
        // The request takes only userId and applyReason. Success is shown as a fixed message
        // rather than through a dedicated view callback.
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(PersonalDetailApi.class)
                .addFriendToServer(userId, applyReason)
                .compose(RxUtil.<JsonObject>transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // stateMain runs before the status check, so on a non-OK reply the view
                        // receives it here and again in the error consumer.
                        getView().stateMain();
                        // A missing "status" key makes getAsString throw on null, and that
                        // exception also ends in the error consumer.
                        String status = jsonObject.get("status").getAsString();
                        if ("OK".equals(status))
                            getView().showSuccessMsg("添加成功");
                        else
                            throw new Exception(jsonObject.get("message").getAsString());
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
     * Deletes a friend by accId and calls deleteSuccess on an OK reply, with the same order as
     * addFriendToServer: stateMain before the status check.
     */
    @Override
    public void deleteFriendToServer(String accId) {
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(PersonalDetailApi.class)
                .deleteFriendToServer(accId)
                .compose(RxUtil.<JsonObject>transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        getView().stateMain();
                        String status = jsonObject.get("status").getAsString();
                        if (!"OK".equals(status))
                            throw new Exception(jsonObject.get("message").getAsString());
                        getView().deleteSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg("删除失败：" + throwable.getMessage());
                    }
                }));
    }

    /**
     * Returns this instance as the action interface.
     */
    @Override
    public PersonalDetailContract.PersonalDetailPresenterContract getAction() {
        return this;
    }

    @Override
    protected PersonalDetailContract.PersonalDetailModelContract getModel() {
        return null;
    }
}
