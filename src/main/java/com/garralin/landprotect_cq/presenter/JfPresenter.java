/*
 * Fetches the user's current points total and shows it. When CommonArgs.IS_ONLINE_LOGIN is false
 * the request is skipped and an offline message is shown. Otherwise the call runs on the io
 * scheduler and delivers on the main thread, and the Gson response is copied into org.json to read
 * "status". A non-"ok" status is thrown, so the error consumer shows the failure with a fixed
 * prefix.
 */
package com.garralin.landprotect_cq.presenter;

import com.garralin.base.CommonArgs;
import com.garralin.core.base.RxPresenter;
import com.garralin.core.net.NetManager;
import com.garralin.core.util.StringUtil;
import com.garralin.landprotect_cq.api.JfApi;
import com.garralin.landprotect_cq.contract.JfContract.JfModelContract;
import com.garralin.landprotect_cq.contract.JfContract.JfPresenterContract;
import com.garralin.landprotect_cq.contract.JfContract.JfViewContract;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class JfPresenter extends RxPresenter<JfViewContract, JfModelContract, JfPresenterContract>
        implements JfPresenterContract {

    @Override
    public JfPresenterContract getAction() {
        return this;
    }

    @Override
    protected JfModelContract getModel() {
        return null;
    }

    @Override
    public void getJf() {
        if(!CommonArgs.IS_ONLINE_LOGIN) {
            getView().showErrorMsg("离线登录状态，不支持使用该功能!");
            return;
        }

        addSubscribe(
                NetManager.getInstance()
                        .getRetrofit(CommonArgs.BASEURL)
                        .create(JfApi.class)
                        .getJf()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<JsonObject>() {
                                       @Override
                                       public void accept(JsonObject jsonObject) throws Exception {
                                           org.json.JSONObject root = new org.json.JSONObject(jsonObject.toString());
                                           if(!"ok".equalsIgnoreCase(root.getString("status"))) {
                                               throw new Exception(root.getString("message"));
                                           }
                                           // "data" is read as a string and turned into an int by
                                           // StringUtil.getInt, with 0 passed as the fallback
                                           // value.
                                           int jf = StringUtil.getInt(root.getString("data"), 0);
                                           // The null check covers getView() returning null by the
                                           // time the response arrives on the main thread.
                                           if(getView()!=null) {
                                               getView().showJf(jf);
                                           }
                                       }
                                   }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        if(getView()!=null) {
                                            getView().showErrorMsg("获取积分失败：" + throwable.getMessage());
                                        }
                                    }
                                })
        );
    }
}
