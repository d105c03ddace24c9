/*
 * Keeps an unsubmitted-item count fresh by polling the server every 30 seconds, and submits
 * land-use applications for a WKT string and type. getSum cancels any request in flight and any
 * pending timer, then issues a new request. Each reply or failure schedules the next getSum
 * through pollLater, so only one chain of polls runs at a time. detachView cancels the request,
 * and a callback that finds a cancelled call or no view returns without rescheduling. The
 * presenter is registered on RxBus while attached, and the application request posts finishDialog
 * and mapActivityFinish events.
 */
package com.garralin.cq_work.presenter;

import android.text.TextUtils;

import com.garralin.base.CommonArgs;
import com.garralin.core.base.RxPresenter;
import com.garralin.core.databus.RxBus;
import com.garralin.core.net.NetManager;
import com.garralin.core.util.RxUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.cq_work.api.WorkApi;
import com.garralin.cq_work.contract.WorkFragContract;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkFragPresenter extends RxPresenter<WorkFragContract.WorkViewContract, WorkFragContract.WorkModelContract, WorkFragContract.WorkPresenterContract>
        implements WorkFragContract.WorkPresenterContract {
    /**
     * The request in flight, kept so that a newer getSum or detachView can cancel it.
     */
    private Call<JsonObject> realCall;
    /**
     * The next poll, dropped when getSum is called again, so that one chain of polls runs.
     */
    private Disposable nextPoll;

    @Override
    public void attachView(WorkFragContract.WorkViewContract view) {
        super.attachView(view);
        // Registered in attachView and unregistered in detachView, so the two calls must come in
        // pairs.
        RxBus.getInstance().register(this);//注册
    }

    @Override
    protected WorkFragContract.WorkModelContract getModel() {
        return null;
    }

    @Override
    public WorkFragContract.WorkPresenterContract getAction() {
        return this;
    }

    /**
     * Broadcasts finishDialog as soon as a reply arrives, before its status is read. An ok status
     * then broadcasts mapActivityFinish and shows a toast, and any other status throws its message
     * to the error consumer.
     */
    @Override
    public void addLandUseApply(String wkt, int applyType) {
        getView().stateLoading();
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(WorkApi.class)
                .addLandUseApply(wkt, applyType)
                .compose(RxUtil.transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        getView().stateMain();
                        RxBus.getInstance().sendDataActoin(getClass().getName(), "finishDialog");
                        JSONObject resultJson = new JSONObject(jsonObject.toString());
                        if (resultJson.getString("status").equalsIgnoreCase("ok")) {
                            RxBus.getInstance().sendDataActoin(getClass().getName(), "mapActivityFinish");
                            ToastUtil.showMsgLongTime(getView().getContxt(), "发送成功，请在待提交界面查看！");
                        } else {
                            throw new Exception(resultJson.getString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        RxBus.getInstance().sendDataActoin(getClass().getName(), "finishDialog");
                        ToastUtil.showMsgLongTime(getView().getContxt(), "申请失败！" + throwable.getLocalizedMessage());
                    }
                }));
    }

    @Override
    public void getSum() {
        // Cancelling the old call makes its onFailure see isCanceled and return, so that call does
        // not start a second chain.
        if (realCall != null && !realCall.isCanceled()) {
            realCall.cancel();
        }
        if (nextPoll != null) {
            nextPoll.dispose();
        }
        realCall = NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(WorkApi.class)
                .getSum();
        realCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The screen is gone (view detached): the polling stops.
                if (getView() == null) {
                    return;
                }
                // An HTTP error status updates nothing but still falls through to pollLater, so
                // the polling goes on.
                if (response.isSuccessful()) {
                    try {
                        JsonObject resultJson = response.body();
                        JSONObject jsonObject = new JSONObject(resultJson.toString());
                        if ("ok".equalsIgnoreCase(jsonObject.getString("status"))) {
                            JSONObject dataJson = jsonObject.getJSONObject("data");
                            if (dataJson != null) {
                                // For example, data {"unsubmitted":"5"} shows 5. A missing key or
                                // a non-number throws, the exception is only printed, and the next
                                // poll is still scheduled.
                                String sum = dataJson.getString("unsubmitted");
                                if (!TextUtils.isEmpty(sum)) {
                                    getView().afterRefreshNum(Integer.parseInt(sum), "");
                                }
                            }
                        } else {
                            throw new Exception(jsonObject.getString("message"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // 30秒后再次刷新
                pollLater();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A call cancelled by a newer getSum is not a failure; a gone screen stops the polling.
                if (call.isCanceled() || getView() == null) {
                    return;
                }
                // A count of -1 goes to the view with the failure text, and polling continues
                // after a network failure as well.
                getView().afterRefreshNum(-1, t.getLocalizedMessage());
                pollLater();
            }
        });
    }

    /**
     * Schedules the next getSum after 30 seconds and keeps the timer both in nextPoll, for getSum
     * to drop, and in the presenter's subscriptions.
     */
    private void pollLater() {
        // Observable.timer emits on RxJava's computation scheduler, so the next getSum starts off
        // the main thread, and enqueue keeps the network work asynchronous.
        nextPoll = Observable.timer(30L, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                getSum();
            }
        });
        addSubscribe(nextPoll);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancelling makes the pending request's onFailure return without scheduling another poll.
        if (realCall != null) {
            realCall.cancel();
        }
        RxBus.getInstance().unRegister(this);
    }

}
