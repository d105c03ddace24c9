/*
 * Loads one page of the user's points records, either gains or deductions, and passes the parsed
 * JfInfo list to the view. A filter string selects records by the sign of the points value. The
 * request runs on the io scheduler and delivers on the main thread. The isAppend flag passes
 * unchanged to showJfList, so the view decides whether to extend or replace its list.
 */
package com.garralin.landprotect_cq.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.garralin.base.CommonArgs;
import com.garralin.core.base.RxPresenter;
import com.garralin.core.net.NetManager;
import com.garralin.landprotect_cq.api.JfApi;
import com.garralin.landprotect_cq.bean.JfInfo;
import com.garralin.landprotect_cq.contract.JfDetailContract.JfDetailModelContract;
import com.garralin.landprotect_cq.contract.JfDetailContract.JfDetailPresenterContract;
import com.garralin.landprotect_cq.contract.JfDetailContract.JfDetailViewContract;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;


public class JfDetailPresenter extends RxPresenter<JfDetailViewContract, JfDetailModelContract, JfDetailPresenterContract>
        implements JfDetailPresenterContract {
    @Override
    public JfDetailPresenterContract getAction() {
        return null;
    }

    @Override
    protected JfDetailModelContract getModel() {
        return null;
    }

    @Override
    public void getJfList(boolean isIncome, int pageIndex, int pageSize, final boolean isAppend) {
        if(!CommonArgs.IS_ONLINE_LOGIN) {
            getView().showErrorMsg("离线登录状态，不支持使用该功能!");
            return;
        }
        // The filter is a single expression on fraction. isIncome true gives "Q_fraction_N_GT=0"
        // (points above zero) and false gives "Q_fraction_N_LT=0" (points below zero), so a record
        // with zero points matches neither.
        StringBuilder sb = new StringBuilder();
        if(isIncome) {
            sb.append("Q_fraction_N_GT=0");
        }
        else {
            sb.append("Q_fraction_N_LT=0");
        }

        addSubscribe(
                NetManager.getInstance().
                        getRetrofit(CommonArgs.BASEURL)
                        .create(JfApi.class)
                        .getJfDetailList(sb.toString(), pageIndex, pageSize)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<JsonObject>() {
                            @Override
                            public void accept(JsonObject response) throws Exception {
                                org.json.JSONObject root = new org.json.JSONObject(response.toString());
                                if(!"ok".equalsIgnoreCase(root.getString("status"))) {
                                    throw new Exception(root.getString("message"));
                                }
                                // rows is read as text and parsed by fastjson into JfInfo objects.
                                // When it is empty the view is not called at all, so an empty page
                                // leaves the shown list as it was.
                                String rows = root.getString("rows");
                                if(!TextUtils.isEmpty(rows)) {
                                    getView().showJfList(JSONObject.parseArray(rows, JfInfo.class), isAppend);
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                getView().showErrorMsg("获取数据失败：" + throwable.getMessage());
                            }
                        })
        );
    }
}
