/*
 * Backs a points screen with three calls: fetching the current points total, fetching the task
 * list, and reporting a finished task. Each call refuses to run offline, runs on the io scheduler
 * and delivers on the main thread. Each converts the Gson response to org.json and turns a
 * non-"ok" status into an exception for the error consumer. View calls are wrapped in null checks
 * on getView(), so a response that arrives with no view is dropped. After a task is reported,
 * afterJfChanged tells the view that the points have changed.
 */
package com.garralin.landprotect_cq.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.garralin.base.CommonArgs;
import com.garralin.core.base.RxPresenter;
import com.garralin.core.net.NetManager;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.StringUtil;
import com.garralin.core.util.ThreadUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.landprotect_cq.api.JfApi;
import com.garralin.landprotect_cq.bean.JfTaskInfo;
import com.garralin.landprotect_cq.contract.JfEarnContract.JfEarnModelContract;
import com.garralin.landprotect_cq.contract.JfEarnContract.JfEarnPresenterContract;
import com.garralin.landprotect_cq.contract.JfEarnContract.JfEarnViewContract;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class JfEarnPresenter extends RxPresenter<JfEarnViewContract, JfEarnModelContract, JfEarnPresenterContract>
        implements JfEarnPresenterContract {
    @Override
    public JfEarnPresenterContract getAction() {
        return this;
    }

    @Override
    protected JfEarnModelContract getModel() {
        return null;
    }

    @Override
    public void getJf() {
        if(!CommonArgs.IS_ONLINE_LOGIN) {
            if(getView()!=null) {
                getView().showErrorMsg("离线登录状态，不支持使用该功能!");
            }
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
                                           int jf = StringUtil.getInt(root.getString("data"), 0);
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

    @Override
    public void getJfTasks() {
        if(!CommonArgs.IS_ONLINE_LOGIN) {
            if(getView()!=null) {
                getView().showErrorMsg("离线登录状态，不支持使用该功能!");
            }
            return;
        }

        addSubscribe(
                NetManager.getInstance()
                .getRetrofit(CommonArgs.BASEURL)
                .create(JfApi.class)
                .getJfTasks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject response) throws Exception {
                        org.json.JSONObject root = new org.json.JSONObject(response.toString());
                        if(!"ok".equalsIgnoreCase(root.getString("status"))) {
                            throw new Exception(root.getString("message"));
                        }

                        String data = root.getString("data");
                        List<JfTaskInfo> tasks;
                        if(!TextUtils.isEmpty(data)) {
                            tasks = JSONObject.parseArray(data, JfTaskInfo.class);

                            // Each parsed task is written to the info log before the list is
                            // shown; this logging does not change what the view receives.
                            if(CollectionUtil.isNotEmpty(tasks)) {
                                for(JfTaskInfo task : tasks) {
                                    Log.i("haha", "task: " + task.toString());
                                }
                            }

                            if(null!=getView()){
                                getView().showJfTasks(tasks);
                            }

                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("haha", "获取任务失败：" + throwable.getMessage());
                        if(getView()!=null) {
                            getView().showErrorMsg("获取任务失败：" + throwable.getMessage());
                        }
                    }
                })
        );
    }

    @Override
    public void addTaskFraction(String taskId) {
        if(!CommonArgs.IS_ONLINE_LOGIN) {
            if(getView()!=null) {
                getView().showErrorMsg("离线登录状态，不支持使用该功能!");
            }
            return;
        }

        addSubscribe(
                NetManager.getInstance().
                        getRetrofit(CommonArgs.BASEURL)
                        .create(JfApi.class)
                        .finishJfTask(taskId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<JsonObject>() {
                            @Override
                            public void accept(JsonObject response) throws Exception {
                                org.json.JSONObject root = new org.json.JSONObject(response.toString());
                                if(!"ok".equalsIgnoreCase(root.getString("status"))) {
                                    throw new Exception(root.getString("message"));
                                }
                                // The "message" field, which carries the error text on failure, is
                                // shown to the user as a toast on success.
                                final String message = root.getString("message");
                                if(!TextUtils.isEmpty(message)) {
                                    if(getView()!=null) {
                                        // The toast is posted through ThreadUtil.runOnUiThread;
                                        // message is declared final so that the Runnable can
                                        // capture it.
                                        ThreadUtil.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtil.showMsg(getView().getContxt(), message, 0L);
                                            }
                                        });
                                    }
                                }

                                if(getView()!=null) {
                                    getView().afterJfChanged();
                                }
                            }
                        }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // A failure is both logged at error level and shown to the
                                        // view, with the same prefix in each.
                                        Log.e("haha", "添加任务积分失败：" + throwable.getMessage());
                                        if(getView()!=null) {
                                            getView().showErrorMsg("添加任务积分失败：" + throwable.getMessage());
                                        }
                                    }
                                })
        );
    }
}
