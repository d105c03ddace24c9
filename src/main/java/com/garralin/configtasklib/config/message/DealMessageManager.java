/*
 * Handles pushed server messages for configured tasks: dealMessage stores and broadcasts each
 * message, then dispatches on message.type to a handler. For most types, the handler changes local
 * task data and records the outcome on the message's GwLog, which is then uploaded. Handlers that
 * need fresh data turn message.data into a signed URL, download a .db file into
 * Common.getSubDbPath() under a random name, and pass its path to the task's HandleTaskManager.
 * The shared fields dealResult and path are written in RxJava callbacks and read right after
 * subscribe. A handler therefore returns the callback's outcome only when the chain finishes
 * before subscribe returns.
 */
package com.garralin.configtasklib.config.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.garralin.base.CommonArgs;
import com.garralin.configtasklib.basedb.BaseDaoFactory;
import com.garralin.configtasklib.config.Common;
import com.garralin.configtasklib.config.HandleTaskManagerFactory;
import com.garralin.configtasklib.config.TaskDataManagerFactory;
import com.garralin.configtasklib.config.api.MessageApi;
import com.garralin.configtasklib.config.dao.LowerTaskNoteDao;
import com.garralin.configtasklib.config.down.DownLoadManager;
import com.garralin.configtasklib.config.fixtable.LowerTaskNote;
import com.garralin.configtasklib.config.manager.HandleTaskManager;
import com.garralin.configtasklib.config.manager.TaskDataManager;
import com.garralin.configtasklib.net.NetManager;
import com.garralin.configtasklib.util.CollectionUtil;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class DealMessageManager {
    /**
     * Created lazily by getInstance under the class lock; the null check is repeated inside the
     * lock so two threads that pass the first check still create one instance.
     */
    private static DealMessageManager instance = null;
    /**
     * Static so init can run before getInstance; while it is null, dealMessage sends no broadcast
     * and the handlers pass null to HandleTaskManagerFactory.
     */
    private static Context mContext = null;
    /**
     * Set inside dealIssueMessage's map step, where an empty string marks a failed download that
     * the method checks after subscribe.
     */
    private String path = null;
    /**
     * Shared by every handler of this singleton; each handler returns whatever value it holds once
     * its own chain has run.
     */
    private boolean dealResult = false;

    private static final String AUTHORITY = "com.garralin.GwMessageProvider";
    private final static Uri gwSysMsg = Uri.parse("content://" + AUTHORITY + "/GwMessage/Insert/#");

    /**
     * Stores the Context statically, and later calls replace it.
     */
    public static void init(Context context) {
        mContext = context;
    }

    private DealMessageManager() {
    }

    public static DealMessageManager getInstance() {
        if (instance == null) {
            synchronized (DealMessageManager.class) {
                if (instance == null) {
                    instance = new DealMessageManager();
                }
            }
        }
        return instance;
    }

    /**
     * 消息处理
     * */
    public boolean dealMessage(final Message message) {

        // The message is stored and the "new.msg" broadcast sent before dispatch, so listeners
        // hear of it even when handling fails; the broadcast is skipped if init was never called.
        GwMessageManager.getInstance().addMessage(message);
        if (mContext != null){
            Intent intent = new Intent("new.msg");
            mContext.sendBroadcast(intent);
        }
        // TASK_ASSIGN, NOTICE and any unlisted type return true without touching data or GwLog,
        // and WORKGROUP returns true only for action "18".
        switch (message.type){
            case TASK_DATA_ASSIGN:
                return dealIssueMessage(message);
            case TASK_ASSIGN:
                return dealDrawMessage(message);
            case TASK_DATA_UPDATE:
                return dealUpdateMessage(message);
            case TASK_DATA_DEL:
                return dealDeleteTbMessage(message);
            // A revoke removes the whole task through deleteTask, while TASK_DATA_DEL removes
            // single records.
            case TASK_DATA_REVOKE:
                return dealDeleteMessage(message);
            // Structure and display-field changes go through the same download-and-updateTask path
            // as a data update.
            case TASK_STRUC_CHANGE:
                return  dealStrutChangeMeassage(message);
            case TASK_DISPLAY_CHANGE:
                return dealDisPlayChange(message);
            case TASK_DATA_BACK:
                return dealUpdateDHMessage(message);
            case WORKGROUP:
                return dealWrokGroupMessage(message);
            case NOTICE:
                return  dealNotificationMessage(message);
            default:
                return true;
        }
    }

    /**
     * 处理工作组消息
     * */
    private boolean dealWrokGroupMessage(Message message) {
        // No data or log is changed here; only the action value decides the result.
        if (message.action.equals("18")){
            return true;
        }else {
            return false;
        }
    }

    /**
     * 处理任务显示字段修改
     * */
    private boolean dealDisPlayChange(Message message) {
        return dealUpdateMessage(message);
    }

    /**
     * 处理结构修改消息
     * */
    private boolean dealStrutChangeMeassage(Message message) {
        return dealUpdateMessage(message);
    }

    /**
     *处理退单消息
     **/
    private boolean dealUpdateDHMessage(Message message) {
        //更改这个图斑的状态为被退回状态  状态码为7
        boolean flag;
        // The manager is chosen by task bizid, and any failure in the lookup or update is caught
        // and reported as false.
        try {
            HandleTaskManager handleTaskManager = HandleTaskManagerFactory.getHandleTaskManager(mContext,message.taskBizId);
            // Sets the record named by message.data to state 7 within the task.
            flag = handleTaskManager.updateTbState(message.taskBizId,message.data,7);

        } catch (Exception e) {
            e.printStackTrace();
            flag = false;
        }
        // Looks up the log entry created for this message id, sets it to OK or ERROR, and uploads
        // it; the same three steps close the other logging handlers.
        GwLog gwLog = GwLogManager.getInstance().getGwLogBy(message.id);
        gwLog.logResult = flag?GwLog.OK:GwLog.ERROR;
        GwLogManager.getInstance().uploadGwLogResult(gwLog);
        return flag;
    }

    /**
     * 处理删除任务消息
     * */
    private boolean dealDeleteMessage(Message message) {
        boolean flag;
        try {
            HandleTaskManager handleTaskManager = HandleTaskManagerFactory.getHandleTaskManager(mContext,message.taskBizId);
            // Removes the whole task given by the bizid.
            flag = handleTaskManager.deleteTask(message.taskBizId);
        } catch (Exception e) {
            e.printStackTrace();
            flag = false;
        }
        GwLog gwLog = GwLogManager.getInstance().getGwLogBy(message.id);
        gwLog.logResult = flag?GwLog.OK:GwLog.ERROR;
        GwLogManager.getInstance().uploadGwLogResult(gwLog);
        return flag;
    }

    /**
     * 处理删除图斑数据消息
     * */
    private boolean dealDeleteTbMessage(Message message) {
        // flag starts false, so any exception below is logged as ERROR.
        boolean flag = false;
        try {
            // Empty data means there is nothing to delete, and it counts as success.
            if (!TextUtils.isEmpty(message.data)){
                String[] ids = null;
                // message.data holds either a comma list of record ids or a single id. "a,b"
                // splits into two deletes, while "a" is passed whole. "a," splits into just "a",
                // because split drops trailing empty strings.
                if (message.data.contains(",")){
                    ids = message.data.split(",");
                }
                TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(message.taskBizId);
                // When the factory holds no manager for this bizid, the task's own database path
                // is read from the local record of issued tasks, and a manager is built for that
                // path.
                if (taskDataManager == null){
                    if(!TextUtils.isEmpty(Common.getConfigTaskDbPath())){
                        // The no-arg constructor is called by reflection with access forced,
                        // giving a new factory bound to lowertask.db under the config path.
                        Constructor<BaseDaoFactory> constructor = BaseDaoFactory.class.getDeclaredConstructor();
                        constructor.setAccessible(true);
                        BaseDaoFactory baseDaoFactory = constructor.newInstance();
                        baseDaoFactory.init(Common.getConfigTaskDbPath() + File.separator + "lowertask.db");
                        LowerTaskNoteDao baseDao = baseDaoFactory.getBaseDao(LowerTaskNoteDao.class, LowerTaskNote.class);
                        LowerTaskNote lowerTaskNote = new LowerTaskNote();
                        lowerTaskNote.bizId = message.taskBizId;
                        List<LowerTaskNote> list = baseDao.query(lowerTaskNote);
                        // Both failures throw IllegalAccessException so control jumps to the
                        // catch, which leaves flag false.
                        if(CollectionUtil.isEmpty(list)){
                            throw new IllegalAccessException("本地下发记录中未获取到该任务!");
                        }
                        taskDataManager = TaskDataManagerFactory.getTaskDataManager(message.taskBizId,list.get(0).locapath);
                    }else {
                        throw new IllegalAccessException("未初始化用户!");
                    }
                }
                if(taskDataManager != null){
                    if (ids != null){
                        boolean allDeleted = true;
                        // Stops at the first id whose delete returns false; earlier deletes are
                        // kept, and flag becomes false.
                        for (String id : ids) {
                            if (!taskDataManager.deleteTb(message.taskBizId,id)){
                                allDeleted = false;
                                break;
                            }
                        }
                        flag = allDeleted;
                    }else {
                        flag = taskDataManager.deleteTb(message.taskBizId,message.data);
                    }
                }else {
                    // Reached only when the factory returns null even for the found path, and that
                    // case counts as success.
                    flag = true;
                }
            }else {
                flag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        GwLog gwLog = GwLogManager.getInstance().getGwLogBy(message.id);
        gwLog.logResult = flag?GwLog.OK:GwLog.ERROR;
        GwLogManager.getInstance().uploadGwLogResult(gwLog);
        return flag;
    }

    /**
     * 处理更新消息
     * */
    private boolean dealUpdateMessage(final Message message) {
        // Unlike dealIssueMessage, this does not reset dealResult first, so the value the log
        // records is whatever dealResult holds once subscribe returns.
        try {
            String downLoadPath = message.data;
            // Empty data returns false before any GwLog is written.
            if (TextUtils.isEmpty(downLoadPath)){
                return false;
            }
            // getSignUrl turns the stored download path into a response whose "data" field is the
            // signed URL; an empty value is thrown as an error and reaches the error consumer.
            MessageApi  messageApi = NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(MessageApi.class);
            Observable<JsonObject> observable = messageApi.getSignUrl(downLoadPath);
            observable.flatMap(new Function<JsonObject, ObservableSource<String>>() {
                @Override
                public ObservableSource<String> apply(JsonObject jsonObject) throws Exception {
                    JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                    String url = jsonObject1.getString("data");
                    if(TextUtils.isEmpty(url)){
                        throw new Exception("获取下载地址失败了!");
                    }
                    return Observable.just(url);
                }
            }).map(new Function<String, String>() {
                @Override
                public String apply(String url) throws Exception {
                    // A random UUID name stops each download from overwriting an earlier file in
                    // the sub-database folder; a failed download throws, and the error consumer
                    // then sets dealResult to false.
                    String fileName = UUID.randomUUID().toString() + ".db";
                    boolean flag = DownLoadManager.getInstance().downloadFile(url,Common.getSubDbPath(),fileName);
                    if(flag){
                        return Common.getSubDbPath() + File.separator + fileName;
                    }
                    throw new Exception("download file failed");
                }
            }).subscribe(new Consumer<String>() {
                @Override
                public void accept(String path) throws Exception {
                    if (TextUtils.isEmpty(path)){
                        return;
                    }
                    HandleTaskManager handleTaskManager = HandleTaskManagerFactory.getHandleTaskManager(mContext,message.taskBizId);
                    // updateTask applies the downloaded db to the existing task, and its result
                    // becomes the return value only if this runs before subscribe returns.
                    dealResult = handleTaskManager.updateTask(message.taskBizId,path);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                     dealResult = false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            dealResult = false;
        }
        GwLog gwLog = GwLogManager.getInstance().getGwLogBy(message.id);
        gwLog.logResult = dealResult?GwLog.OK:GwLog.ERROR;
        GwLogManager.getInstance().uploadGwLogResult(gwLog);
        return dealResult;
    }

    /**
     * 处理下发消息
     * */
    private boolean dealIssueMessage(final Message message) {
        // Both shared fields are reset so the result or path of an earlier message cannot carry
        // into this one.
        dealResult = false;
        path = null;
        try {
            String downLoadPath = message.data;
            if (TextUtils.isEmpty(downLoadPath)){
                return false;
            }
            MessageApi  messageApi = NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(MessageApi.class);
            Observable<JsonObject> observable = messageApi.getSignUrl(downLoadPath);
            observable.flatMap(new Function<JsonObject, ObservableSource<String>>() {
                @Override
                public ObservableSource<String> apply(JsonObject jsonObject) throws Exception {
                    JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                    String url = jsonObject1.getString("data");
                    if(TextUtils.isEmpty(url)){
                        throw new Exception("获取下载地址失败了!");
                    }
                    return Observable.just(url);
                }
            }).map(new Function<String, String>() {
                @Override
                public String apply(String url) throws Exception {
                    // The prefix plus a random UUID gives a unique file name, which is logged for
                    // tracing.
                    String fileName = "数据" +UUID.randomUUID().toString() + ".db";
                    Log.i("yk--->",fileName);
                    boolean flag = DownLoadManager.getInstance().downloadFile(url,Common.getSubDbPath(),fileName);
                    if(flag){
                        path = Common.getSubDbPath() + File.separator + fileName;
                    }else {
                        path = "";
                        GwLog gwLog = GwLogManager.getInstance().getGwLogBy(message.id);
                        gwLog.logResult = GwLog.DOWNLOADERROR;
                        GwLogManager.getInstance().uploadGwLogResult(gwLog);
                    }
                    return path;
                }
            }).subscribe(new Consumer<String>() {
                @Override
                public void accept(String path) throws Exception {
                    if(TextUtils.isEmpty(path)){
                        return;
                    }
                    HandleTaskManager handleTaskManager = HandleTaskManagerFactory.getHandleTaskManager(mContext,message.taskBizId);
                    // A bizid that already exists gets its new data merged through addNewData; an
                    // unknown bizid is created with addNewTask.
                    if (handleTaskManager.existTaskByBizid(message.taskBizId)){
                        dealResult = handleTaskManager.addNewData(message.taskBizId,path);
                    }else {
                        dealResult =  handleTaskManager.addNewTask(message.taskBizId,path);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    dealResult = false;

                }
            });
        } catch (Exception e) {
            // Errors while building the chain are logged as ERROR, and the method returns false at
            // once.
            e.printStackTrace();
            GwLog gwLog = GwLogManager.getInstance().getGwLogBy(message.id);
            gwLog.logResult = GwLog.ERROR;
            GwLogManager.getInstance().uploadGwLogResult(gwLog);
            return false;
        }
        // An empty path means the DOWNLOADERROR log entry is already written, so it is not
        // overwritten with ERROR.
        if("".equals(path)){
            return false;
        }
        if(!dealResult){
            GwLog gwLog = GwLogManager.getInstance().getGwLogBy(message.id);
            gwLog.logResult = GwLog.ERROR;
            GwLogManager.getInstance().uploadGwLogResult(gwLog);
        }else{
            GwLog gwLog = GwLogManager.getInstance().getGwLogBy(message.id);
            gwLog.logResult = GwLog.OK;
            GwLogManager.getInstance().uploadGwLogResult(gwLog);
        }
        return dealResult;
    }

    /**
     * 处理撤回消息
     * */
    private boolean dealRevokeMessage(Message message) {
        return false;
    }

    /**
     * 处理通知消息
     * */
    private boolean dealNotificationMessage(Message message) {
        return true;
    }

    /**
     * 处理出图任务
     **/
    private boolean dealDrawMessage(Message message) {
        return true;
    }

    /**
     * 根据BizId更新任务
     **/
    public boolean dealUpdateTask(final String taskBizId, final String downLoadPath) {
        // Runs the same signed-URL download and updateTask steps as dealUpdateMessage, but for a
        // bizid and path given by the caller. No GwLog is written, and the shared dealResult is
        // returned.
        try {
            if (TextUtils.isEmpty(downLoadPath)) {
                return false;
            }
            MessageApi messageApi = NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(MessageApi.class);
            Observable<JsonObject> observable = messageApi.getSignUrl(downLoadPath);
            observable.flatMap(new Function<JsonObject, ObservableSource<String>>() {
                @Override
                public ObservableSource<String> apply(JsonObject jsonObject) throws Exception {
                    JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                    String url = jsonObject1.getString("data");
                    if (TextUtils.isEmpty(url)) {
                        throw new Exception("获取下载地址失败了!");
                    }
                    return Observable.just(url);
                }
            }).map(new Function<String, String>() {
                @Override
                public String apply(String url) throws Exception {
                    String fileName = UUID.randomUUID().toString() + ".db";
                    boolean flag = DownLoadManager.getInstance().downloadFile(url, Common.getSubDbPath(), fileName);
                    if (flag) {
                        return Common.getSubDbPath() + File.separator + fileName;
                    }
                    throw new Exception("download file failed");
                }
            }).subscribe(new Consumer<String>() {
                @Override
                public void accept(String path) throws Exception {
                    if (TextUtils.isEmpty(path)) {
                        return;
                    }
                    HandleTaskManager handleTaskManager = HandleTaskManagerFactory.getHandleTaskManager(mContext, taskBizId);
                    dealResult = handleTaskManager.updateTask(taskBizId, path);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    dealResult = false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            dealResult = false;
        }
        return dealResult;
    }
}
