/*
 * Fetches patrol statistics for an organisation from the server and finds the business id of the
 * patrol task, either from the local task database or from the server's task list. Each network
 * method ends the loading state as soon as a response or error arrives, then passes a bean, an id
 * or a message to the view. RxJava sends any exception thrown inside a success consumer to the
 * error consumer of the same subscription, so an "ok"-less response turns into an error message.
 * getPatrolBizId touches no view or network state and can be called on its own.
 */
package com.garralin.configtask.patrol.presenter;

import android.text.TextUtils;

import com.garralin.base.CommonArgs;
import com.garralin.configtask.patrol.api.PatrolApi;
import com.garralin.configtask.patrol.bean.PatrolStatisticsNumBean;
import com.garralin.configtask.patrol.contract.PatrolStatisticContract;
import com.garralin.configtasklib.basedb.BaseDaoFactory;
import com.garralin.configtasklib.config.Common;
import com.garralin.configtasklib.config.api.MessageApi;
import com.garralin.configtasklib.config.dao.LowerTaskNoteDao;
import com.garralin.configtasklib.config.fixtable.LowerTaskNote;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.core.base.RxPresenter;
import com.garralin.core.net.NetManager;
import com.garralin.core.util.NetworkUtils;
import com.garralin.core.util.RxUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PatrolStatisticPresenter extends RxPresenter<PatrolStatisticContract.PatrolStatisticViewContract, PatrolStatisticContract.PatrolStatisticModelContract, PatrolStatisticContract.PatrolStatisticPresenterContract> implements PatrolStatisticContract.PatrolStatisticPresenterContract {



    /**
     * Sends the statistics request for orgcode and shows the parsed counts; a non-"ok" status
     * becomes an error message built from the server's "message" field.
     */
    @Override
    public void getOverallData(String orgcode){
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(
                PatrolApi.class).getOverallDatas(orgcode)
                .compose(RxUtil.<JsonObject>transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // Called before any parsing so the loading state ends whatever the
                        // outcome, including a parse failure that is sent to the error consumer.
                        getView().stateMain();
                        // A response without "status" makes get() return null and the call throws;
                        // the exception reaches the error consumer below.
                        String status = jsonObject.get("status").getAsString();
                        if ("ok".equalsIgnoreCase(status)) {
                            //成功
                            PatrolStatisticsNumBean dataBean = null;
                                // A missing or JSON-null "data" leaves dataBean null, and the user
                                // gets the no-data message instead of an error.
                                if (jsonObject.get("data") != null && !jsonObject.get("data").isJsonNull()) {
                                    // getAsJsonObject throws if "data" is an array or a primitive,
                                    // so only an object-shaped payload reaches Gson.
                                    JsonObject jsonData = jsonObject.get("data").getAsJsonObject();
                                    if (jsonData != null) {
                                        Gson gson = new Gson();
                                        dataBean = gson.fromJson(jsonData, new TypeToken<PatrolStatisticsNumBean>() {}.getType());
                                    }
                                }

                            if (dataBean == null) {
                                getView().showErrorMsg("没用获取到数据");
                            }else {
                                getView().setData(dataBean);
                            }
                        } else {
                            // Throwing here, not calling the view, sends the server message
                            // through the error consumer, where it is shown as the exception's
                            // toString.
                            String message = jsonObject.get("message").getAsString();
                            throw new Exception(message);
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg(throwable.toString());
                    }
                }));
}

    @Override
    public String getPatrolBizId() {
        // Returns the bizId of the first local note with remark "DTXC" whose downloaded file at
        // locapath still exists, or null when there is none or any step throws.
        try {
            File fileDir = new File(Common.getConfigTaskDbPath());
            if(!fileDir.exists()){
                fileDir.mkdirs();
            }

            //借助反射实例化BaseDaoFactory
            Constructor<BaseDaoFactory> baseDaoFactoryConstructor = BaseDaoFactory.class.getDeclaredConstructor();
            baseDaoFactoryConstructor.setAccessible(true);
            BaseDaoFactory baseDaoFactory = baseDaoFactoryConstructor.newInstance();
            baseDaoFactory.init(Common.getConfigTaskDbPath() + File.separator+"lowertask.db");
            LowerTaskNoteDao lowerTaskNoteDao = baseDaoFactory.getBaseDao(LowerTaskNoteDao.class,LowerTaskNote.class);
            if (lowerTaskNoteDao != null){
                List<LowerTaskNote> lowerTaskNotes = lowerTaskNoteDao.queryAll();
                if (CollectionUtil.isNotEmpty(lowerTaskNotes)){
                    for (LowerTaskNote lowerTaskNote : lowerTaskNotes) {
                        if ("DTXC".equals(lowerTaskNote.remark)) {
                            // A note whose locapath is empty or whose file has been deleted is
                            // skipped, and the scan goes on to later "DTXC" notes.
                            if (!TextUtils.isEmpty(lowerTaskNote.locapath)&& new File(lowerTaskNote.locapath).exists()) {
                                return lowerTaskNote.bizId;
                            }
                        }
                    }
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void getPatrolBizIdFromServer() {
        // Both guards return before stateLoading, so the view is never left in the loading state
        // when the request is not sent.
        if (!CommonArgs.IS_ONLINE_LOGIN) {
            getView().showErrorMsg("离线登录状态，不支持使用该功能!");
            return;
        }
        if (!NetworkUtils.isConnectInternet(getView().getContxt())) {
            getView().showErrorMsg("当前网络连接不可用，请打开网络后再重试！");
            return;
        }
        getView().stateLoading();
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(
                MessageApi.class).getConfigTaskList()
                .compose(RxUtil.<JsonObject>transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject data) throws Exception {
                        getView().stateMain();
                        // The Gson object is reparsed with org.json; getString throws if "data" is
                        // missing, and the error consumer shows that failure.
                        JSONObject jsonObject = new JSONObject(data.toString());
                        // org.json's getString returns a non-string value as its JSON text, so an
                        // array under "data" comes back as a string that JSONArray can parse
                        // again.
                        String strdata = jsonObject.getString("data");
                        String bizId = null;
                        if (!TextUtils.isEmpty(strdata)){
                            JSONArray jsonArray = new JSONArray(strdata);
                            // The first item whose remark is "DTXC" wins; for example, items
                            // [{remark:"A"}, {remark:"DTXC", id:"7"}] give bizId "7".
                            for (int i = 0;i<jsonArray.length();i++)
                            {
                                JSONObject item = jsonArray.getJSONObject(i);
                                if (item != null) {
                                    if (item.has("remark")) {
                                        if ("DTXC".equals(item.getString("remark"))) {
                                            bizId = item.getString("id");
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(bizId)) {
                            getView().showApproveList(bizId);
                        }else {
                            // A missing assignment is reported through the success channel, not as
                            // an error.
                            getView().showSuccessMsg("未分配巡查任务权限");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg("获取信息失败：" + throwable.getLocalizedMessage());
                    }
                }));
    }

    @Override
    protected PatrolStatisticContract.PatrolStatisticModelContract getModel() {
        return null;
    }

    @Override
    public PatrolStatisticContract.PatrolStatisticPresenterContract getAction() {
        return null;
    }

}
