/*
 * Handles two account actions for the personal-info view: unregistering the account and binding a
 * WeChat identity. unregister is one request to CommonArgs.BASEURL, guarded by a network check.
 * The WeChat binding is a chain of three requests, each started from the previous one's success
 * consumer: getWxToken exchanges the code for an access token, getWxUserInfo reads the profile,
 * and bindWeCode sends a hash of the union id to the app server. The loading state is set once at
 * the start of the chain and is cleared by bindWeCode's success consumer or by the error consumer
 * of the step that fails.
 */
package com.garralin.landprotect_cq.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.garralin.base.CommonArgs;
import com.garralin.core.base.RxPresenter;
import com.garralin.core.net.NetManager;
import com.garralin.core.util.ConnectUtil;
import com.garralin.core.util.MD5;
import com.garralin.landprotect_cq.api.LoginApi;
import com.garralin.landprotect_cq.api.RegistApi;
import com.garralin.landprotect_cq.contract.PersonInfoContract;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class PersonInfoPresenter extends RxPresenter<PersonInfoContract.PersonInfoViewContract, PersonInfoContract.PersonInfoModelContract, PersonInfoContract.PersonInfoPresenterContract> implements PersonInfoContract.PersonInfoPresenterContract {
    @Override
    public void logout() {

    }

    @Override
    public void unregister() {
        // Offline, the view only gets an error message and no request is made.
        if(ConnectUtil.isNetworkConnected(getView().getContxt())){
            getView().stateLoading();
            addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(RegistApi.class)
                    .unregister().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<JsonObject>() {
                        @Override
                        public void accept(JsonObject jsonObject) throws Exception {
                            JSONObject result = new JSONObject(jsonObject.toString());
                            String status = result.getString("status");
                            // Status is matched case-insensitively; the loading state is cleared
                            // here only on success, while failures clear it in the error consumer.
                            if("ok".equalsIgnoreCase(status)){
                                getView().stateMain();
                                getView().showSuccessMsg("注销成功");
                                getView().unregisterSuccess();
                            }else{
                                // The thrown exception reaches the error consumer, which shows
                                // "注销失败：" followed by the server's message.
                                throw new Exception(result.getString("message"));
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            getView().stateMain();
                            getView().showErrorMsg("注销失败："+throwable.getMessage());
                        }
                    }));
        }else{
            getView().showErrorMsg("当前网络连接不可用，请打开网络后再重试！");
        }
    }

    @Override
    public void getWxToken(String appID, String secret, String code) {
        // No network check is made for this chain, unlike unregister.
        getView().stateLoading();
        // The host comes from the backend.url system property, read at each call, and defaults to
        // the public WeChat API host; the last request in the chain goes back to
        // CommonArgs.BASEURL.
        addSubscribe(NetManager.getInstance().getRetrofit(System.getProperty("backend.url", "https://api.weixin.qq.com")).create(LoginApi.class)
                .getWxAccessToken(appID, secret, code, "authorization_code").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject o) throws Exception {
                        JSONObject jsonObject = new JSONObject(o.toString());
                        // A reply without a non-empty access_token is treated as an error and
                        // reported as errcode_errmsg; if either of those keys is absent, getString
                        // throws a JSONException, which also reaches the error consumer.
                        if(!jsonObject.has("access_token")||TextUtils.isEmpty(jsonObject.getString("access_token"))){
                            throw new Exception(jsonObject.getString("errcode")+"_"+jsonObject.getString("errmsg"));
                        }
                        // The next step starts from here and the loading state stays on; openid
                        // must be present or getString throws.
                        getWxUserInfo(jsonObject.getString("access_token"), jsonObject.getString("openid"));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg("获取信息失败："+throwable.getMessage());
                    }
                }));

    }

    private void getWxUserInfo(String access_token, String openId) {
        addSubscribe(NetManager.getInstance().getRetrofit(System.getProperty("backend.url", "https://api.weixin.qq.com")).create(LoginApi.class)
                .getWxUser(access_token, openId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject o) throws Exception {
                        Log.i("wxTest","accept: "+o.toString());
                        JSONObject jsonObject = new JSONObject(o.toString());
                        // A non-empty nickname marks a successful profile reply; otherwise the
                        // error is reported as errcode_errmsg, as in getWxToken.
                        if(!jsonObject.has("nickname")||TextUtils.isEmpty(jsonObject.getString("nickname"))){
                            throw new Exception(jsonObject.getString("errcode")+"_"+jsonObject.getString("errmsg"));
                        }
                        // The union id, not the openid, identifies the user to the app server, so
                        // a reply without unionid fails here with a JSONException.
                        bindWeCode(jsonObject.getString("unionid"), jsonObject.getString("nickname"));

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg("获取信息失败："+throwable.getMessage());
                    }
                }));
    }

    private void bindWeCode(String unioId, String userName) {
        // Only the MD5 digest of the union id is sent; it is final so the success consumer can
        // hand the same value to bindWxSuccess.
        final String wxCode = MD5.getMD5(unioId);
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(LoginApi.class)
                .bindWechatCode(wxCode, userName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject o) throws Exception {
                        // The loading state for the whole chain ends here, before the status is
                        // checked.
                        getView().stateMain();
                        // This reply is read through Gson directly; a missing status or message
                        // key makes get return null and the next call throw, which reaches the
                        // error consumer as a bind failure.
                        String status = o.get("status").getAsString();
                        if (!"ok".equalsIgnoreCase(status)) {
                            String message = o.get("message").getAsString();
                            throw new Exception(message);
                        }
                        //绑定成功
                        getView().bindWxSuccess(wxCode);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg("绑定失败："+throwable.getMessage());
                    }
                }));
    }

    @Override
    public PersonInfoContract.PersonInfoPresenterContract getAction() {
        return this;
    }

    @Override
    protected PersonInfoContract.PersonInfoModelContract getModel() {
        return null;
    }
}
