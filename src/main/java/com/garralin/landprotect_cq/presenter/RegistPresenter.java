/*
 * Drives the registration screen: sending a verification code, loading the department list for the
 * picker, and submitting the registration, each as one Retrofit request to CommonArgs.BASEURL.
 * Every reply counts as successful when its status is "ok" in any letter case. A non-ok reply is
 * turned into an exception, so RxJava delivers it to the paired error consumer with the server's
 * message. Code sending and registration report both outcomes through one view callback that takes
 * a success flag and an optional message, while the department list goes to showDeptPop.
 */
package com.garralin.landprotect_cq.presenter;

import com.garralin.base.CommonArgs;
import com.garralin.core.base.RxPresenter;
import com.garralin.core.net.NetManager;
import com.garralin.core.util.MD5;
import com.garralin.core.util.RxJavaUtil;
import com.garralin.landprotect_cq.api.RegistApi;
import com.garralin.landprotect_cq.bean.DeptBean;
import com.garralin.landprotect_cq.contract.RegistContract;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RegistPresenter extends RxPresenter<RegistContract.RegistViewContract, RegistContract.RegistModelContract, RegistContract.RegistPresenterContract> implements RegistContract.RegistPresenterContract {
    @Override
    public void getVerifyCode(String phoneNum) {
        // No loading state is shown while the code is sent; the view learns the outcome only
        // through showAfterSendVerifyCode.
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(RegistApi.class)
                .sendRegistVertifyCode(phoneNum).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject o) throws Exception {
                        JSONObject jsonObject = new JSONObject(o.toString());
                        if("ok".equalsIgnoreCase(jsonObject.getString("status"))){
                            // On success the message argument is null; on failure the error
                            // consumer passes the exception's message with the false flag.
                            getView().showAfterSendVerifyCode(true,null);
                        }else{
                            throw new Exception(jsonObject.getString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showAfterSendVerifyCode(false,throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getOrganizationByRegionCode(String regionCode) {
        getView().stateLoading();
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(RegistApi.class)
                .getPatrolRoleList()
                .compose(RxJavaUtil.transformerToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject object) throws Exception {
                        // The loading state is cleared at the top of both consumers, so it ends
                        // whatever the reply is.
                        getView().stateMain();
                        // A reply without status makes get return null and getAsString throw a
                        // NullPointerException, which reaches the error consumer.
                        String status = object.get("status").getAsString();
                        if ("ok".equalsIgnoreCase(status)) {
                            // listDepts stays null when data is JSON null or an empty array, so
                            // showDeptPop may get null instead of an empty list; for data [] the
                            // size check fails and null is passed.
                            List<DeptBean> listDepts = null;
                            // If the data key is missing altogether, get returns null and this
                            // call throws, ending in the error consumer.
                            if (!object.get("data").isJsonNull()) {
                                JsonArray array = object.get("data").getAsJsonArray();
                                if (array.size() > 0) {
                                    Gson gson = new Gson();
                                    // The anonymous TypeToken subclass keeps the generic type
                                    // ArrayList<DeptBean>, which Gson needs in order to build
                                    // DeptBean objects.
                                    listDepts = gson.fromJson(array, new TypeToken<ArrayList<DeptBean>>() {
                                    }.getType());
                                }
                            }
                            getView().showDeptPop(listDepts);
                        } else {
                            throw new Exception(object.get("message").getAsString());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        // Only the bare exception message is shown here, with no prefix.
                        getView().showErrorMsg(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getOrganizationByRegionCode(String regionCode, String type) {
        getView().stateLoading();
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(RegistApi.class)
                .getPatrolRoleList(type)
                .compose(RxJavaUtil.transformerToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject object) throws Exception {
                        getView().stateMain();
                        String status = object.get("status").getAsString();
                        if ("ok".equalsIgnoreCase(status)) {
                            List<DeptBean> listDepts = null;
                            if (!object.get("data").isJsonNull()) {
                                JsonArray array = object.get("data").getAsJsonArray();
                                if (array.size() > 0) {
                                    Gson gson = new Gson();
                                    listDepts = gson.fromJson(array, new TypeToken<ArrayList<DeptBean>>() {
                                    }.getType());
                                }
                            }
                            getView().showDeptPop(listDepts);
                        } else {
                            throw new Exception(object.get("message").getAsString());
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
    public void regist(String userName, String password, String phoneNum, String verifyCode, String regionCode, String deptNo, String deptName) {
        // This uses showLoading with a message, so both consumers end it with hideLoading rather
        // than stateMain.
        getView().showLoading("注册中，请稍候……");
        // Only the MD5 digest of the password is sent to the server.
        String md5Password = MD5.getMD5(password);
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(RegistApi.class)
                .regist(userName, md5Password, phoneNum, verifyCode, userName, regionCode, deptNo, "")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject o) throws Exception {
                        JSONObject jsonObject = new JSONObject(o.toString());
                        if("ok".equalsIgnoreCase(jsonObject.getString("status"))){
                            getView().hideLoading();
                            getView().showAfterRegist(true,null);
                        }else{
                            // A non-ok reply becomes an exception, so the error consumer hides the
                            // loading indicator and reports false with the server's message.
                            throw new Exception(jsonObject.getString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().hideLoading();
                        getView().showAfterRegist(false,throwable.getMessage());
                    }
                }));
    }

    @Override
    public RegistContract.RegistPresenterContract getAction() {
        return this;
    }

    @Override
    protected RegistContract.RegistModelContract getModel() {
        return null;
    }
}
