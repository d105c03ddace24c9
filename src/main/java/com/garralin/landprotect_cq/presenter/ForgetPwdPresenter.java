/*
 * Handles the forgotten-password flow: getVerifyCode asks the server to send a verification code
 * for a phone number, and forgetPwd resets the password using that code. Both run the Retrofit
 * call on the io scheduler and observe on the main thread. Both copy the Gson response into an
 * org.json object to read "status" and "message", and turn a non-"ok" status into an exception
 * that the error consumer reports. The view learns each outcome through a success flag plus a
 * message that is null on success, and neither method checks the online-login flag.
 */
package com.garralin.landprotect_cq.presenter;

import com.garralin.base.CommonArgs;
import com.garralin.core.base.RxPresenter;
import com.garralin.core.net.NetManager;
import com.garralin.core.util.MD5;
import com.garralin.landprotect_cq.api.SecurityApi;
import com.garralin.landprotect_cq.contract.ForgetPwdContract.ForgetPwdModelContract;
import com.garralin.landprotect_cq.contract.ForgetPwdContract.ForgetPwdPresenterContract;
import com.garralin.landprotect_cq.contract.ForgetPwdContract.ForgetPwdViewContract;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ForgetPwdPresenter extends RxPresenter<ForgetPwdViewContract, ForgetPwdModelContract, ForgetPwdPresenterContract>
        implements ForgetPwdPresenterContract {
    @Override
    public ForgetPwdPresenterContract getAction() {
        return this;
    }

    @Override
    protected ForgetPwdModelContract getModel() {
        return null;
    }


    @Override
    public void getVerifyCode(String phone) {
        addSubscribe(
                NetManager.getInstance()
                        .getRetrofit(CommonArgs.BASEURL)
                        .create(SecurityApi.class)
                        .sendVertifyCode(phone)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<JsonObject>() {
                            @Override
                            public void accept(JsonObject jsonObject) throws Exception {
                                // The Gson object is round-tripped through its JSON text so that
                                // org.json's getString can be used. getString throws when a key is
                                // missing, and that exception also lands in the error consumer.
                                org.json.JSONObject root = new org.json.JSONObject(jsonObject.toString());
                                if(!"ok".equalsIgnoreCase(root.getString("status"))) {
                                    throw new Exception(root.getString("message"));
                                }
                                getView().showAfterSendVerifyCode(true, null);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                getView().showAfterSendVerifyCode(false, throwable.getMessage());
                            }
                        })
        );
    }

    @Override
    public void forgetPwd(String newPwd, String mobile, String verifyCode) {
        getView().showLoading("请稍候……");
        String md5Pwd = MD5.getMD5(newPwd);
        addSubscribe(
                NetManager.getInstance()
                        .getRetrofit(CommonArgs.BASEURL)
                        .create(SecurityApi.class)
                        .resetPassword(mobile, verifyCode, md5Pwd)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<JsonObject>() {
                                       @Override
                                       public void accept(JsonObject jsonObject) throws Exception {
                                           org.json.JSONObject root = new org.json.JSONObject(jsonObject.toString());
                                           if(!"ok".equalsIgnoreCase(root.getString("status"))) {
                                               throw new Exception(root.getString("message"));
                                           }
                                           // hideLoading runs on both paths: here after a good
                                           // status, and in the error consumer when the status
                                           // check throws or the request fails.
                                           getView().hideLoading();
                                           getView().showAfterModify(true, null);
                                       }
                                   }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        getView().hideLoading();
                                        getView().showAfterModify(false, throwable.getMessage());
                                    }
                                })
        );
    }
}
