/*
 * Sets up push, download, network and the message and log stores, and routes push messages through
 * one shared Handler. init must run first: it stores the application context, builds the
 * CompositeDisposable and creates the single ConfigTask, whose constructor builds the handler.
 * postMessage hands push messages to that handler. Notifications whose content names system or
 * work-group messages start MessageService to pull them. The two private request methods fetch
 * task messages over Retrofit, parse them into Message objects and pass them to dealMsgs, which
 * asks the user to leave the current screen when a message has type TASK_DATA_BACK. recycler tears
 * down the handler, the subscriptions and the network observers, and init can then run again.
 */
package com.garralin.configtasklib;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.garralin.base.CommonArgs;
import com.garralin.configtasklib.config.Common;
import com.garralin.configtasklib.config.api.ConfigApi;
import com.garralin.configtasklib.config.api.MessageApi;
import com.garralin.configtasklib.config.down.DownLoadManager;
import com.garralin.configtasklib.config.manager.LocalNoteDataBaseManager;
import com.garralin.configtasklib.config.message.GwLog;
import com.garralin.configtasklib.config.message.GwLogManager;
import com.garralin.configtasklib.config.message.GwMessageManager;
import com.garralin.configtasklib.net.NetManager;
import com.garralin.configtasklib.networkobsever.NetworkManager;
import com.garralin.configtasklib.ui.TaskDetailFragment;
import com.garralin.configtasklib.ui.TaskTubanListFragment;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.configtasklib.util.RxUtil;
import com.garralin.configtasklib.util.StringUtil;
import com.garralin.configtasklib.util.ToastUtil;
import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigTask {

    /**
     * Static and shared. It is created by the ConfigTask construction in init and cleared by
     * recycler(). While it is null, postMessage drops messages.
     */
    private static ConfigHanlder configHanlder;
    /**
     * Private, so only init creates an instance. The handler is built only when none exists, so a
     * new instance made while a handler is alive reuses that handler.
     */
    private ConfigTask() {
        if (configHanlder == null) {
            configHanlder = new ConfigHanlder();
        }
    }

    /**
     * Values of Message.what that dispatchMessage acts on. Any other what value goes straight to
     * super.dispatchMessage.
     */
    public static final int TRANSMIT = 1;
    public static final int NOMAL = 2;
    /**
     * A non-static inner class, so each handler holds the ConfigTask that created it and calls
     * that instance's dealSpecialMessage. The no-argument Handler constructor binds it to the
     * Looper of the constructing thread, so init must run on a thread with a Looper, normally the
     * main thread, and messages are handled on that thread.
     */
    class ConfigHanlder extends Handler {
        public ConfigHanlder() {
        }

        /**
         * Overrides dispatchMessage rather than handleMessage, so this switch runs first for every
         * message; super then still runs any Runnable callback or handleMessage.
         */
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case TRANSMIT:
                    // msg.obj must match the what value (GTTransmitMessage for TRANSMIT,
                    // GTNotificationMessage for NOMAL). Any other object type throws
                    // ClassCastException on the looper thread.
                    GTTransmitMessage message = (GTTransmitMessage) msg.obj;
                    byte[] payload = message.getPayload();
                    if (payload != null) {
                        // Decoded with the platform default charset, which is UTF-8 on Android.
                        String data = new String(payload);
                    }
                    break;
                case NOMAL:
                    GTNotificationMessage notificationMessage = (GTNotificationMessage) msg.obj;
                    // Only notifications with non-empty content are forwarded, together with the
                    // current time in milliseconds as a decimal string.
                    if (!TextUtils.isEmpty(notificationMessage.getContent())) {
                        dealSpecialMessage(notificationMessage, "" + System.currentTimeMillis());
                    }
                    break;
            }
            super.dispatchMessage(msg);
        }
    }

    /**
     * Application context set by init and kept for the life of the process. bindAlias,
     * unBindAlias, setRootPath, the service starts and the dialog fallback all read it, so they
     * must not run before init.
     */
    private static Context mContext;
    //图班应用的主包名
    public static final String CONFIG_TASK_PACKAGE = "com.garralin.landprotect_tongliao";
    /**
     * The single instance. The handler keeps an implicit reference to it and calls its private
     * methods. init replaces it after recycler().
     */
    private static ConfigTask configTask;
    /**
     * Call this before any other method. The storage-backed stores are set up only when
     * READ_EXTERNAL_STORAGE is granted and CommonArgs.USERID is neither empty nor the text null in
     * any letter case, so USERID must be set before init. When that check fails, Common.ROOT keeps
     * whatever value it had before.
     */
    public static void init(Application application){
        Log.i("PathTest","init: "+ Common.getConfigTaskDbPath());

        PushManager.getInstance().initialize(application);
        DownLoadManager.initContext(application);
        NetManager.initContext(application);
        if(ContextCompat.checkSelfPermission(application, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                &&!TextUtils.isEmpty(CommonArgs.USERID)
                &&!"null".equalsIgnoreCase(CommonArgs.USERID)){

            GwLogManager.initPath(application);
            // A later init that passes the same check reloads the message manager instead of
            // setting its path again.
            if(GwMessageManager.getInstance().isInit()){
                GwMessageManager.getInstance().reLoad(application);
            }else {
                GwMessageManager.initPath(application);
            }
            //初始化本地数据库
            LocalNoteDataBaseManager.init(Common.getConfigTaskDbPath(), 1);
            // Sets the default root <cacheDir>/GW. A later setRootPath call can override it.
            Common.ROOT =application.getCacheDir().getAbsolutePath()+File.separator+"GW";
        }
        mContext = application.getApplicationContext();

        // recycler() leaves this field null, so it is rebuilt here before any request is added.
        if(compositeDisposable == null){
            compositeDisposable = new CompositeDisposable();
        }

        // The first init creates the instance and, through it, the handler; an init after
        // recycler() creates them again, as recycler() dropped the handler.
        if(configTask == null || configHanlder == null){
            configTask = new ConfigTask();
        }
    }

    /**
     * Sets Common.ROOT to path plus "/GW"; for example "/sdcard/work" becomes "/sdcard/work/GW".
     * On API 23 and above, without WRITE_EXTERNAL_STORAGE, the given path is ignored and
     * <cacheDir>/GW is used instead. This reads mContext, so it must run after init.
     */
    public static void setRootPath(String path){
        // Below API 23 storage permission is granted at install time, so the given path is used as
        // is.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            Common.ROOT = path+File.separator+"GW";
        }else{
            //只有授予存储权限才允许在其他目录进行存储操作
            if(ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED){
                Common.ROOT = mContext.getCacheDir().getAbsolutePath()+File.separator+"GW";
            }else {
                Common.ROOT = path+File.separator+"GW";
            }
        }
    }

    /**
     * Binds the uuid as the push alias for this device through PushManager, using the context
     * stored by init.
     */
    public static void bindAlias(String uuid){
        PushManager.getInstance().bindAlias(mContext, uuid);
    }

    /**
     * Cancels pending pushes and running requests and unregisters network observers. After this,
     * postMessage drops messages until init runs again.
     */
    public static void recycler(){
        if(configHanlder!=null) {
            // A null token removes every pending message and callback, so pushes that were posted
            // but not yet handled are discarded.
            configHanlder.removeCallbacksAndMessages(null);
            configHanlder = null;
        }

        // Disposing cancels every request still running. A disposed CompositeDisposable also
        // disposes anything added later, so the field is set to null and init builds a fresh one.
        if(!compositeDisposable.isDisposed()){
            compositeDisposable.dispose();
        }
        compositeDisposable.clear();
        compositeDisposable = null;

        NetworkManager.getDefalut().unRegisterAll();
        NetworkManager.getDefalut().onDestroy();
    }

    /**
     * Removes the push alias binding for uuid through PushManager, using the context stored by
     * init.
     */
    public static void unBindAlias(String uuid){
        PushManager.getInstance().unBindAlias(mContext,uuid,false);
    }

    public static final String YDSP = "YDSP";

    /**
     * The caller sets what to TRANSMIT or NOMAL. The message is silently dropped before init or
     * after recycler() until init runs again.
     */
    public static void postMessage(final Message message) {
        if (configHanlder != null) {
            // sendMessage only queues the message. dispatchMessage runs later on the handler's
            // looper thread, so callers may post from any thread.
            configHanlder.sendMessage(message);
        }
    }

    /**
     * 系统消息和工作组消息交由消息服务进行拉取
     */
    private void dealSpecialMessage(GTNotificationMessage msg, String time) {
        // content is non-empty here because the handler checks it first. The markers are matched
        // as substrings in order, so content containing both starts only the type 1 pull, and
        // content containing neither starts no service.
        String content = msg.getContent();
        if(content.contains("系统消息")){
            //进行系统消息的拉取,注意不是个人消息
            Intent intent = new Intent();
            // The explicit component (in the app's package) and action address only the library's MessageService. The
            // type extra is 1 for system messages and 2 for work group messages.
            intent.setComponent(new ComponentName(CONFIG_TASK_PACKAGE,
                    "com.garralin.configtasklib.service.MessageService"));
            intent.setAction("com.garralin.configtasklib.message");
            intent.putExtra("type", 1);
            mContext.startService(intent);
        }else if(content.contains("工作组消息")){
            //进行工作组消息的拉取
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(CONFIG_TASK_PACKAGE,
                    "com.garralin.configtasklib.service.MessageService"));
            intent.setAction("com.garralin.configtasklib.message");
            intent.putExtra("type", 2);
            mContext.startService(intent);
        }
    }


    /**
     * 获取实际的任务消息，并进行处理
     */
    private void getRealMessageInfo(final String bizId, final Fragment taskTopFrag) {
        //消息的拉取
        long lastSuccessMessageTimeByBizId = GwLogManager.getInstance().getLastSuccessMessageTimeByBizId(bizId);

        // Added to the shared composite so that recycler() can cancel it. RxJava routes an
        // exception thrown in the success consumer to onError, so parse failures also end in the
        // toast below.
        compositeDisposable.add(
                NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                        .create(MessageApi.class)
                        .getTaskMessageByBizIdAndTime(bizId,lastSuccessMessageTimeByBizId)
                        .compose(RxUtil.transToMain())
                        .subscribe(new Consumer<JsonObject>() {
                            @Override
                            public void accept(JsonObject data) throws Exception {
                                    // Each element needs id, bizId, title, content, senddate, data
                                    // and xzqdmsys as strings, and action, count and taskmode as
                                    // ints. One missing or mistyped key throws and drops the whole
                                    // batch before dealMsgs runs.
                                    JSONObject dataObj = new JSONObject(data.toString());
                                    JSONArray jsonArray = dataObj.getJSONArray("data");
                                    if(jsonArray!=null
                                            &&jsonArray.length() > 0){
                                        List<com.garralin.configtasklib.config.message.Message> messages = new ArrayList<>();
                                        for(int i = 0;i<jsonArray.length();i++){
                                            JSONObject messageObj = new JSONObject(jsonArray.getJSONObject(i).toString());
                                            com.garralin.configtasklib.config.message.Message message = new com.garralin.configtasklib.config.message.Message();
                                            message.id = messageObj.getString("id");
                                            message.taskBizId = messageObj.getString("bizId");
                                            message.title = messageObj.getString("title");
                                            message.content = messageObj.getString("content");
                                            message.senddate = messageObj.getString("senddate");
                                            message.data = messageObj.getString("data");
                                            message.areaCode = messageObj.getString("xzqdmsys");
                                            // action is kept as a decimal string, so an action of
                                            // 3 is stored as "3", and Message.getType derives type
                                            // from that string.
                                            message.action = messageObj.getInt("action")+"";
                                            message.count = messageObj.getInt("count");
                                            message.taskMode = messageObj.getInt("taskmode");
                                            message.type = com.garralin.configtasklib.config.message.Message.getType(message.action);
                                            messages.add(message);
                                        }
                                        dealMsgs(taskTopFrag,messages);
                                    }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtil.showMsg(mContext,throwable.getLocalizedMessage());
                            }
                        })
        );
    }

    /**
     * 精准获取实际拉取到的消息的处理
     * 根据任务id拉取各个行政区域的消息
     */
    private void getRealMessageInfoByWorkAreas(final String bizId, final Fragment taskTopFrag) {
        // Two requests run in sequence. findBizArea lists the task's areas, the map step turns
        // them into a query string, and flatMap sends that query to getTaskMessageByWorkAreas. The
        // result is then parsed as in getRealMessageInfo and passed to dealMsgs.
        compositeDisposable.add(
                NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                        .create(ConfigApi.class)
                        .findBizArea(bizId)
                        .map(new Function<JsonObject, String>() {
                            @Override
                            public String apply(JsonObject jsonObject) throws Exception {
                                JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                                // status is compared ignoring case, so "OK" also passes. Any other
                                // status throws with the server's message, which then shows in the
                                // error toast.
                                if(!"ok".equalsIgnoreCase(jsonObject1.getString("status"))){
                                    String message = jsonObject1.getString("message");
                                    throw new Exception(message);
                                }else {
                                    JSONArray data = jsonObject1.getJSONArray("data");
                                    // Returning an empty string lets the filter below end the
                                    // chain with no second request and no callback.
                                    if(data==null||data.length()==0){
                                        return "";
                                    }
                                    JSONArray datas = new JSONArray();
                                    for(int i = 0;i<data.length();i++){
                                        JSONObject areaObj = data.getJSONObject(i);
                                        // Entries without a code, or with an empty code, are
                                        // skipped. For example,
                                        // [{"code":"A"},{"code":""},{"name":"x"}] produces one
                                        // entry, for A.
                                        if (areaObj.has("code")) {
                                            String code = areaObj.getString("code");
                                            if(!TextUtils.isEmpty(code)){
                                                //进行消息的获取
                                                GwLog taskBizMessage = GwLogManager.getInstance().getLastHandledTaskBizMessageByAreaCode(bizId,code);
                                                // time is the senddate of the last handled message
                                                // logged for this task and area, converted with
                                                // StringUtil.getLong. It stays 0 when there is no
                                                // log, no msgId, no stored message or an empty
                                                // senddate.
                                                long time = 0;
                                                if(taskBizMessage!=null
                                                        && taskBizMessage.msgId!=null
                                                        && !TextUtils.isEmpty(taskBizMessage.msgId)){
                                                    com.garralin.configtasklib.config.message.Message message = GwMessageManager.getInstance().getMessageById(taskBizMessage.msgId);
                                                    if(message!=null && !TextUtils.isEmpty(message.senddate)){
                                                       time = StringUtil.getLong(message.senddate,0l);
                                                    }
                                                }else {
                                                    time = 0;
                                                }
                                                // Each entry is {"regionCode": code, "time": time},
                                                // so the example above gives
                                                // [{"regionCode":"A","time":0}] when A has no
                                                // handled message.
                                                JSONObject areaObj2 = new JSONObject();
                                                areaObj2.put("regionCode",code);
                                                areaObj2.put("time",time);
                                                datas.put(areaObj2);
                                            }
                                        }
                                    }
                                    if(datas.length() > 0){
                                        //返回查询拼接条件
                                        return datas.toString();
                                    }else {
                                        return "";
                                    }
                                }
                            }
                        })
                        .filter(new Predicate<String>() {
                            @Override
                            public boolean test(String s) throws Exception {
                                return !TextUtils.isEmpty(s);
                            }
                        })
                        .flatMap(new Function<String, ObservableSource<JsonObject>>() {
                            @Override
                            public ObservableSource<JsonObject> apply(String s) throws Exception {
                                // bizId is captured from the enclosing call; s is the JSON array
                                // text built by the map step.
                                return NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                                        .create(MessageApi.class)
                                        .getTaskMessageByWorkAreas(bizId,s);
                            }
                        })
                        .compose(RxUtil.transToMain())
                        .subscribe(new Consumer<JsonObject>() {
                            @Override
                            public void accept(JsonObject data) throws Exception {
                                // Parsed with the same key rules as getRealMessageInfo, so one bad
                                // element drops the batch and shows a toast.
                                JSONObject dataObj = new JSONObject(data.toString());
                                JSONArray jsonArray = dataObj.getJSONArray("data");
                                if(jsonArray!=null
                                        &&jsonArray.length() > 0){
                                    List<com.garralin.configtasklib.config.message.Message> messages = new ArrayList<>();
                                    for(int i = 0;i<jsonArray.length();i++){
                                        JSONObject messageObj = new JSONObject(jsonArray.getJSONObject(i).toString());
                                        com.garralin.configtasklib.config.message.Message message = new com.garralin.configtasklib.config.message.Message();
                                        message.id = messageObj.getString("id");
                                        message.taskBizId = messageObj.getString("bizId");
                                        message.title = messageObj.getString("title");
                                        message.content = messageObj.getString("content");
                                        message.senddate = messageObj.getString("senddate");
                                        message.data = messageObj.getString("data");
                                        message.areaCode = messageObj.getString("xzqdmsys");
                                        message.action = messageObj.getInt("action")+"";
                                        message.count = messageObj.getInt("count");
                                        message.taskMode = messageObj.getInt("taskmode");
                                        message.type = com.garralin.configtasklib.config.message.Message.getType(message.action);
                                        messages.add(message);
                                    }
                                    dealMsgs(taskTopFrag,messages);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtil.showMsg(mContext,throwable.getLocalizedMessage());
                            }
                        })
        );
    }

    /**
     * Acts only when at least one message in the batch has type TASK_DATA_BACK; the other messages
     * are not handled here. OK leaves the screen only when taskTopFrag is a TaskTubanListFragment
     * (one back press) or a TaskDetailFragment (two back presses). For any other fragment, OK just
     * closes the dialog.
     */
    private void dealMsgs(final Fragment taskTopFrag, List<com.garralin.configtasklib.config.message.Message> messages) {
        if(CollectionUtil.isNotEmpty(messages)){
            //单独处理打回消息
            boolean hasTaskBack = false;
            for (com.garralin.configtasklib.config.message.Message message : messages) {
                if(message.type == com.garralin.configtasklib.config.message.Message.Type.TASK_DATA_BACK){
                    hasTaskBack = true;
                    break;
                }
            }
            if(hasTaskBack){
                getSuggestDialog("当前任务有图斑被打回了,是否进行处理?\r\n(需要退出当前页面进行处理!)", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(taskTopFrag instanceof TaskTubanListFragment){
                            //弹出当前fragment
                            taskTopFrag.getActivity().onBackPressed();
                        }else if(taskTopFrag instanceof TaskDetailFragment){
                            taskTopFrag.getActivity().onBackPressed();
                            //弹出当前fragment
                            Fragment taskTopFrag = UINavManager.getInstance().getTaskTopFrag();
                            if(taskTopFrag!=null){
                                taskTopFrag.getActivity().onBackPressed();
                            }
                        }
                    }
                }).show();
            }
        }
    }

    /**
     * Builds the dialog but does not show it; the caller calls show(). The context is the activity
     * of the top visible fragment, or mContext when none is found. The dialog is not cancelable,
     * so only OK or Cancel close it, and Cancel only dismisses.
     */
    private AlertDialog getSuggestDialog(String msg,DialogInterface.OnClickListener PosListener){
        Fragment topFrag = UINavManager.getInstance().getTaskTopFrag();
        AlertDialog.Builder builder = new AlertDialog.Builder(topFrag != null ? topFrag.getActivity() : mContext);
        AlertDialog tipDialog = builder .setTitle("提示!") .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("确定", PosListener)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        return tipDialog;
    }

    /**
     * Created at class load, recreated by init after recycler(), and shared by all instances and
     * both request methods.
     */
    private static CompositeDisposable compositeDisposable = new CompositeDisposable();
}
