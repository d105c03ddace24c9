/*
 * Fetches the media attached to one report and hands them to the view. getReportMedias builds the
 * report API from the shared Retrofit client, runs the call on the IO scheduler and handles the
 * reply on the main thread. An ok reply becomes a Media list; any other status is turned into an
 * error that the second consumer reports with the server message.
 */
package com.garralin.cq_report.presenter;

import android.text.TextUtils;

import com.garralin.base.CommonArgs;
import com.garralin.core.base.RxPresenter;
import com.garralin.core.bean.Media;
import com.garralin.core.net.NetManager;
import com.garralin.cq_report.api.ReportApi;
import com.garralin.cq_report.contract.ReportDetailContract;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONObject;

public class ReportDetailPresenter extends RxPresenter<ReportDetailContract.ReportDetailViewContract, ReportDetailContract.ReportDetailModelContract, ReportDetailContract.ReportDetailPresenterContract> implements ReportDetailContract.ReportDetailPresenterContract {
    @Override
    public ReportDetailContract.ReportDetailPresenterContract getAction() {
        return this;
    }

    /**
     * No model is supplied, so the request goes straight through NetManager.
     */
    @Override
    protected ReportDetailContract.ReportDetailModelContract getModel() {
        return null;
    }

    @Override
    public void getReportMedias(String reportId) {
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(ReportApi.class)
                .getAttachMedias(reportId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        JSONObject responseJson = new JSONObject(jsonObject.toString());
                        String status = responseJson.getString("status");
                        if ("ok".equalsIgnoreCase(status)) {
                            String data = responseJson.getString("data");
                            // An empty data string leads to showReportMedias(null), so the view
                            // must accept a null list as meaning no media.
                            if (!TextUtils.isEmpty(data)) {
                                getView().showReportMedias(com.alibaba.fastjson.JSONObject.parseArray(data, Media.class));
                            } else {
                                getView().showReportMedias(null);
                            }
                        } else {
                            // Throwing here sends a non-ok reply into the error consumer below,
                            // which shows the server message after the prefix.
                            throw new Exception(responseJson.getString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The success path does not call stateMain, so here only this error path
                        // resets the view state.
                        getView().stateMain();
                        getView().showErrorMsg("获取详情失败：" + throwable.getMessage());
                    }
                }));
    }

}
