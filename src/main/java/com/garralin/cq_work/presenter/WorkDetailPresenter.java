/*
 * Loads a work item's attached media and revokes a work item, each with one WorkApi call that runs
 * on an IO thread and delivers its result on the Android main thread. A reply counts only when its
 * status is ok, compared case-insensitively. Any other reply throws its message, and RxJava passes
 * that to the error consumer, which clears loading and shows the error. A successful revoke also
 * broadcasts finishRevoke on RxBus, tagged with this class name.
 */
package com.garralin.cq_work.presenter;

import android.text.TextUtils;

import com.garralin.base.CommonArgs;
import com.garralin.core.base.RxPresenter;
import com.garralin.core.bean.Media;
import com.garralin.core.databus.RxBus;
import com.garralin.core.net.NetManager;
import com.garralin.cq_work.api.WorkApi;
import com.garralin.cq_work.contract.WorkDetailContract;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONObject;

public class WorkDetailPresenter extends RxPresenter<WorkDetailContract.WorkDetailViewContract, WorkDetailContract.WorkDetailModelContract, WorkDetailContract.WorkDetailPresenterContract>
        implements WorkDetailContract.WorkDetailPresenterContract {


    @Override
    protected WorkDetailContract.WorkDetailModelContract getModel() {
        return null;
    }

    @Override
    public WorkDetailContract.WorkDetailPresenterContract getAction() {
        return this;
    }


    /**
     * Shows no loading state: success only calls showWorkMedias, while an error calls stateMain
     * and shows the error text.
     */
    @Override
    public void getWorkMedias(String bId) {
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(WorkApi.class)
                .getAttachMedias(bId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        JSONObject resultJson = new JSONObject(jsonObject.toString());
                        if ("ok".equalsIgnoreCase(resultJson.getString("status"))) {
                            // org.json's getString returns the data value as text even when it is
                            // a JSON array, and fastjson then parses that text into Media objects.
                            String dataJson = resultJson.getString("data");
                            if (!TextUtils.isEmpty(dataJson)) {
                                List<Media> medias = com.alibaba.fastjson.JSONObject.parseArray(dataJson, Media.class);
                                getView().showWorkMedias(medias);
                            } else {
                                getView().showWorkMedias(null);
                            }
                        } else {
                            throw new Exception(resultJson.getString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg("获取详情失败：" + throwable.getMessage());
                    }
                })
        );
    }

    /**
     * Shows loading; an ok reply clears it and calls revoke(true), and a failure reaches the view
     * through showErrorMsg, since this presenter passes only true to revoke.
     */
    @Override
    public void revoke(String id) {
        getView().stateLoading();
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(WorkApi.class)
                .revokeById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        JSONObject resultJson = new JSONObject(jsonObject.toString());
                        if ("ok".equalsIgnoreCase(resultJson.getString("status"))) {
                            getView().stateMain();
                            getView().revoke(true);
                            // Sent after the view is told, with this class name as its tag.
                            RxBus.getInstance().sendDataActoin(getClass().getName(), "finishRevoke");
                        } else {
                            throw new Exception(resultJson.getString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg("撤销失败：" + throwable.getMessage());
                    }
                })
        );
    }
}
