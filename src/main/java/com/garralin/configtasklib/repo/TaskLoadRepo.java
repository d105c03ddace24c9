/*
 * Finds the task note whose remark is "YDSP" and hands it to an OnTaskLoadListener, syncing it
 * with the server first when the user logged in online. getYdspTask first looks for a local row in
 * lowertask.db whose downloaded file exists. If there is none, it fetches the server's task list,
 * merges it with the local rows, downloads missing structure databases and then picks the YDSP
 * task. Syncing runs as a chain: checkTaskVersion, then loadTaskAndSynByWorkAreas, then dealMsgs,
 * and each step ends in onLoaded or onError. Every request is held in one CompositeDisposable, and
 * the download loops share the downUrl field.
 */
package com.garralin.configtasklib.repo;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.garralin.base.CommonArgs;
import com.garralin.configtasklib.basedb.BaseDaoFactory;
import com.garralin.configtasklib.config.Common;
import com.garralin.configtasklib.config.api.ConfigApi;
import com.garralin.configtasklib.config.api.MessageApi;
import com.garralin.configtasklib.config.dao.LowerTaskNoteDao;
import com.garralin.configtasklib.config.down.DownLoadManager;
import com.garralin.configtasklib.config.fixtable.LowerTaskNote;
import com.garralin.configtasklib.config.message.DealMessageManager;
import com.garralin.configtasklib.config.message.GwLog;
import com.garralin.configtasklib.config.message.GwLogManager;
import com.garralin.configtasklib.config.message.GwMessageManager;
import com.garralin.configtasklib.config.message.Message;
import com.garralin.configtasklib.databus.RxBus;
import com.garralin.configtasklib.net.NetManager;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.configtasklib.util.NetworkUtils;
import com.garralin.configtasklib.util.RxUtil;
import com.garralin.configtasklib.util.StringUtil;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each public method starts asynchronous requests that report back through OnTaskLoadListener;
 * unSubscribe cancels whatever is still running.
 */
public class TaskLoadRepo {
    /**
     * Collects every subscription made through addSubscribe. It is null until the first request
     * and is replaced once it has been disposed.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Holds the address used by the download loops in getYdspTask. For each task it is set to
     * structDbUrl and may be overwritten by the getSignUrl callback. Its hashCode names the saved
     * file.
     */
    private String downUrl = null;

    /**
     * clear() disposes the current subscriptions and dispose() closes the container itself. The
     * next addSubscribe sees isDisposed() and builds a new container, so the repo can still be
     * used after this call.
     */
    public void unSubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable.dispose();
        }
    }

    /**
     * A disposed CompositeDisposable would dispose any new subscription at once, so a fresh
     * container is created when the old one is null or disposed.
     */
    public void addSubscribe(Disposable subscription) {
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    // 优先使用本地已下载的“用地审批”任务；本地没有时，从服务器获取任务列表并同步、下载任务库
    public void getYdspTask(final Context context, final OnTaskLoadListener onTaskLoadListener) {
        // Any failure in the local lookup (reflection, opening the database, the query) is only
        // printed, and control falls through to the network path below.
        try {
            // The directory must exist before the factory opens lowertask.db inside it.
            File file = new File(Common.getConfigTaskDbPath());
            if (!file.exists()) {
                file.mkdirs();
            }
            // The no-arg constructor is made accessible and called through reflection, so each
            // call builds its own factory bound to lowertask.db.
            Constructor<BaseDaoFactory> constructor = BaseDaoFactory.class.getDeclaredConstructor();
            constructor.setAccessible(true);
            BaseDaoFactory baseDaoFactory = constructor.newInstance();
            baseDaoFactory.init(Common.getConfigTaskDbPath() + File.separator + "lowertask.db");

            LowerTaskNoteDao lowerTaskNoteDao = baseDaoFactory.getBaseDao(LowerTaskNoteDao.class, LowerTaskNote.class);
            if (lowerTaskNoteDao != null) {
                // All stored task notes are scanned; an empty or null result skips straight to the
                // network path.
                List<LowerTaskNote> list = lowerTaskNoteDao.queryAll();
                if (CollectionUtil.isNotEmpty(list)) {
                    // 本地是不是已经下载过用地审批任务
                    for (LowerTaskNote note : list) {
                        // Only a YDSP note whose locapath file still exists counts. A YDSP row
                        // with a missing file is skipped and the search goes on to later rows.
                        if ("YDSP".equals(note.remark)) {
                            if (!TextUtils.isEmpty(note.locapath) && new File(note.locapath).exists()) {
                                // 本地已有用地审批任务：离线时直接加载
                                if (!CommonArgs.IS_ONLINE_LOGIN) {
                                    onTaskLoadListener.onLoaded(note);
                                } else {
                                    // 同步服务器任务
                                    loadTaskAndSyn(context, note, onTaskLoadListener);
                                }
                                // Returning here keeps the server task-list request below from
                                // running. The listener is then called directly, or later by the
                                // sync chain.
                                return;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached when no usable local YDSP task was found or the lookup threw. Offline login and
        // no connectivity each end with onError; otherwise the server list is fetched.
        if (!CommonArgs.IS_ONLINE_LOGIN) {
            onTaskLoadListener.onError("离线登录状态，不支持使用该功能!");
        } else {
            if (!NetworkUtils.isConnectInternet(context)) {
                onTaskLoadListener.onError("当前网络连接不可用，请打开网络后再重试！");
                return;
            }
            // 本地之前没有“用地审批”任务
            MessageApi messageApi = NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(MessageApi.class);
            // The map step below does the whole merge, including blocking file downloads, before
            // the resulting list reaches the subscriber.
            addSubscribe(messageApi.getConfigTaskList()
                    .map(new Function<JsonObject, List<LowerTaskNote>>() {
                        @Override
                        public List<LowerTaskNote> apply(JsonObject jsonObject) throws Exception {
                            File file = new File(Common.getConfigTaskDbPath());
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            Constructor<BaseDaoFactory> constructor = BaseDaoFactory.class.getDeclaredConstructor();
                            constructor.setAccessible(true);
                            BaseDaoFactory baseDaoFactory = constructor.newInstance();

                            baseDaoFactory.init(Common.getConfigTaskDbPath() + File.separator + "lowertask.db");

                            LowerTaskNoteDao lowerTaskNoteDao = baseDaoFactory.getBaseDao(LowerTaskNoteDao.class, LowerTaskNote.class);

                            // Stays null when the DAO could not be obtained; the branches below
                            // handle a null local list.
                            List<LowerTaskNote> list_local = null;
                            if (lowerTaskNoteDao != null) {
                                // 本地任务
                                list_local = lowerTaskNoteDao.queryAll();
                            }


                            // The Gson object is re-parsed with org.json. getString("data") throws
                            // when the key is missing, which makes the stream fail and report
                            // "同步数据失败". The data value is read as a JSON array string.
                            JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                            String dataStr = jsonObject1.getString("data");
                            List<LowerTaskNote> list = null;
                            if (!TextUtils.isEmpty(dataStr)) {
                                // 服务器的任务
                                list = new ArrayList<>();
                                JSONArray dataArray = new JSONArray(dataStr);
                                for (int i = 0; i < dataArray.length(); i++) {
                                    JSONObject object = dataArray.getJSONObject(i);
                                    if (object != null) {
                                        LowerTaskNote lowerTaskNote = new LowerTaskNote();
                                        // id, name and structDbUrl are read with getString, which
                                        // throws JSONException if a key is missing, so one bad
                                        // entry fails the whole sync. mode, classId and remark are
                                        // read only when present.
                                        lowerTaskNote.bizId = object.getString("id");
                                        lowerTaskNote.taskName = object.getString("name");

                                        if (object.has("mode")) {
                                            lowerTaskNote.mode = StringUtil.getInt(object.getString("mode"), -98762345);
                                        }

                                        lowerTaskNote.structDbUrl = object.getString("structDbUrl");

                                        if (object.has("classId")) {
                                            lowerTaskNote.classId = object.getString("classId");
                                        }
                                        if (object.has("remark")) {
                                            lowerTaskNote.remark = object.getString("remark");
                                        }

                                        list.add(lowerTaskNote);
                                    }
                                }
                            }

                            // A merge is done only when both the local and the server lists have
                            // entries; otherwise the else branch downloads the server's tasks.
                            if (CollectionUtil.isNotEmpty(list_local) && CollectionUtil.isNotEmpty(list)) {
                                // The three working lists are filled by two passes below:
                                // list_delete from the local side, list_update and list_add from
                                // comparing bizIds.
                                List<LowerTaskNote> list_delete = new ArrayList<>();  // 本地有但服务器没有的任务，从返回列表中移除
                                List<LowerTaskNote> list_add = new ArrayList<>();
                                List<LowerTaskNote> list_update = new ArrayList<>();

                                // Local rows are matched to server tasks by exact bizId. For
                                // example, with local {A, B} and server {B, C}, A goes to
                                // list_delete. B is added to list_update only if its classId
                                // differs, where null counts as an empty string.
                                for (int i = 0; i < list_local.size(); i++) {  // 遍历本地已有的任务与服务器最新的任务比较
                                    LowerTaskNote localLowerTaskNote = list_local.get(i);
                                    boolean isfind = false;
                                    for (int j = 0; j < list.size(); j++) {
                                        LowerTaskNote serverNewTask = list.get(j);
                                        if (localLowerTaskNote.bizId.equals(serverNewTask.bizId)) {
                                            // 服务器最新的任务正好是本地已有的任务
                                            if (!StringUtil.getString(serverNewTask.classId, "")
                                                    .equals(StringUtil.getString(localLowerTaskNote.classId, ""))) {
                                                // classId 不一致，更新本地的任务
                                                localLowerTaskNote.classId = serverNewTask.classId;
                                                list_update.add(localLowerTaskNote);
                                            }
                                            isfind = true;
                                            break;
                                        }
                                    }
                                    if (!isfind) {
                                        list_delete.add(localLowerTaskNote);  // 本地已经有了  但是服务器中没有了
                                    }
                                }


                                // A server task is queued for download unless a local row with the
                                // same bizId has an existing file. Continuing the example, C is
                                // always queued; B is queued too if its locapath file has been
                                // removed.
                                for (int i = 0; i < list.size(); i++) {//服务器新任务
                                    LowerTaskNote newLowerTaskNote = list.get(i);
                                    boolean isfind = false;
                                    for (int j = 0; j < list_local.size(); j++) {//本地已有任务列表
                                        LowerTaskNote localLowerTaskNote = list_local.get(j);
                                        // 本地已有该任务，并且任务数据库也已经下载下来了
                                        if (newLowerTaskNote.bizId.equals(localLowerTaskNote.bizId)
                                                && !TextUtils.isEmpty(localLowerTaskNote.locapath)
                                                && new File(localLowerTaskNote.locapath).exists()) {
                                            isfind = true;
                                            break;
                                        }
                                    }
                                    if (!isfind) {
                                        list_add.add(newLowerTaskNote); // 需要下载的任务
                                    }
                                }

                                // Removal only affects the in-memory list_local; database rows
                                // stay, and the returned list no longer contains them. Breaking
                                // right after remove() stops iterating the list being changed.
                                // Matching here ignores case.
                                if (CollectionUtil.isNotEmpty(list_delete)) {  // 服务器已经没有的任务，从本地列表移除
                                    for (LowerTaskNote t : list_delete) {
                                        for (LowerTaskNote localT : list_local) {
                                            if (t.bizId.equalsIgnoreCase(localT.bizId)) {
                                                list_local.remove(localT);
                                                break;
                                            }
                                        }
                                    }
                                }

                                // The where note carries only bizId, so each update rewrites the
                                // row with that id and stores the new classId.
                                if (CollectionUtil.isNotEmpty(list_update)) {   // classId 发生变化的任务
                                    for (LowerTaskNote t : list_update) {
                                        LowerTaskNote whereNote = new LowerTaskNote();
                                        whereNote.bizId = t.bizId;
                                        lowerTaskNoteDao.update(t, whereNote);
                                    }
                                }

                                // Tasks downloaded here are written to the database and added to
                                // list_local. The returned list therefore holds the local tasks the
                                // server still knows plus the newly downloaded ones.
                                if (CollectionUtil.isNotEmpty(list_add)) {  // 下载任务库，下载成功后增加到本地数据库
                                    // downUrl starts as the task's structDbUrl. The getSignUrl
                                    // subscription overwrites it with the response's data string
                                    // when that string is non-empty; a failed sign request is
                                    // ignored.
                                    for (LowerTaskNote t : list_add) {
                                        downUrl = t.structDbUrl;
                                        if (!TextUtils.isEmpty(t.structDbUrl)) {
                                            MessageApi fileApi = NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(MessageApi.class);
                                            addSubscribe(fileApi.getSignUrl(t.structDbUrl)
                                                    .subscribe(new Consumer<JsonObject>() {
                                                        @Override
                                                        public void accept(JsonObject jsonObject) throws Exception {
                                                            JSONObject dataJo = new JSONObject(jsonObject.toString());
                                                            String url = dataJo.getString("data");
                                                            if (!TextUtils.isEmpty(url)) {
                                                                downUrl = url;
                                                            }
                                                        }
                                                    }, new Consumer<Throwable>() {
                                                        @Override
                                                        public void accept(Throwable throwable) throws Exception {

                                                        }
                                                    }));
                                        }

                                        // Downloaded task databases go into the sub-database
                                        // directory, which is created on demand.
                                        File f = new File(Common.getSubDbPath());
                                        if (!f.exists()) {
                                            f.mkdirs();
                                        }

                                        // The file name is downUrl.hashCode() plus ".gw", so the
                                        // same address always gives the same name; a negative hash
                                        // gives a name starting with "-". saveFile and the name
                                        // passed to downloadFile are built the same way, so
                                        // locapath points at the downloaded file.
                                        File saveFile = new File(Common.getSubDbPath(), downUrl.hashCode() + ".gw");
                                        // A row is written only when downloadFile reports
                                        // success: the row of a task whose file was removed is
                                        // updated, a new task's row inserted. A failed download
                                        // leaves no row, so the task is queued again on the next
                                        // sync.
                                        boolean flag = DownLoadManager.getInstance().downloadFile(downUrl, Common.getSubDbPath(), downUrl.hashCode() + "" + ".gw");
                                        if (flag) {
                                            t.locapath = saveFile.getAbsolutePath();
                                            LowerTaskNote whereNote = new LowerTaskNote();
                                            whereNote.bizId = t.bizId;
                                            if (lowerTaskNoteDao.update(t, whereNote) <= 0) {
                                                lowerTaskNoteDao.insert(t);
                                            }
                                            list_local.add(t);
                                        }

                                    }
                                }
                                // Returns the local rows the server still lists plus the tasks
                                // downloaded in this pass.
                                return list_local == null ? new ArrayList<LowerTaskNote>() : list_local;
                            } else {
                                // 本地或服务器任务为空
                                if (CollectionUtil.isNotEmpty(list)) {
                                    // Reached when either list is empty. Every server task is
                                    // appended to the returned list before any download, so tasks
                                    // whose download fails are returned too; the subscriber's
                                    // file-existence check filters those out.
                                    if (list_local == null) {
                                        list_local = new ArrayList<>();
                                    }
                                    list_local.addAll(list);
                                }
                                // 下载所有任务的任务库
                                for (LowerTaskNote t : CollectionUtil.isNotEmpty(list) ? list : new ArrayList<LowerTaskNote>()) {
                                    // The download works as in the merge branch, but success
                                    // always inserts a new row; no update is attempted.
                                    downUrl = t.structDbUrl;
                                    if (!TextUtils.isEmpty(t.structDbUrl)) {
                                        MessageApi fileApi = NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(MessageApi.class);
                                        addSubscribe(fileApi.getSignUrl(t.structDbUrl)
                                                .subscribe(new Consumer<JsonObject>() {
                                                    @Override
                                                    public void accept(JsonObject jsonObject) throws Exception {
                                                        JSONObject dataJo = new JSONObject(jsonObject.toString());
                                                        String url = dataJo.getString("data");
                                                        Log.i("yk--->", "转化了下载地址" + t.structDbUrl + "转化后:" + url);
                                                        if (!TextUtils.isEmpty(url)) {
                                                            downUrl = url;
                                                        }
                                                    }
                                                }, new Consumer<Throwable>() {
                                                    @Override
                                                    public void accept(Throwable throwable) throws Exception {

                                                    }
                                                }));
                                    }
                                    File f = new File(Common.getSubDbPath());
                                    if (!f.exists()) {

                                        f.mkdirs();
                                    }
                                    File saveFile = new File(Common.getSubDbPath(), downUrl.hashCode() + ".gw");
                                    boolean flag = DownLoadManager.getInstance().downloadFile(downUrl, Common.getSubDbPath(), downUrl.hashCode() + "" + ".gw");
                                    if (flag) {
                                        t.locapath = saveFile.getAbsolutePath();
                                        lowerTaskNoteDao.insert(t);
                                    }
                                }
                                // With an empty server list this returns the local rows unchanged,
                                // or an empty list when there are none.
                                return list_local == null ? new ArrayList<LowerTaskNote>() : list_local;
                            }
                        }
                    })
                    .map(new Function<List<LowerTaskNote>, List<LowerTaskNote>>() {
                        // Identity step: the list passes through unchanged.
                        @Override
                        public List<LowerTaskNote> apply(List<LowerTaskNote> lowerTaskNotes) throws Exception {
                            return lowerTaskNotes;
                        }
                    })
                    .compose(RxUtil.transToMain())
                    .subscribe(new Consumer<List<LowerTaskNote>>() {
                        // Takes the first YDSP task in the list whose file exists and starts
                        // syncing it. If there is none, including when the list is empty, the user
                        // is told there is no such task.
                        @Override
                        public void accept(List<LowerTaskNote> list) throws Exception {
                            boolean isfind = false;
                            // 如果存在已下载的“用地审批”业务的任务，则只同步这一个任务
                            if (CollectionUtil.isNotEmpty(list)) {
                                for (LowerTaskNote t : list) {
                                    if ("YDSP".equals(t.remark) && !TextUtils.isEmpty(t.locapath) && new File(t.locapath).exists()) {
                                        isfind = true;
                                        loadTaskAndSyn(context, t, onTaskLoadListener);
                                        break;
                                    }
                                }
                            }
                            if (!isfind) {
                                onTaskLoadListener.onError("该用户无用地审批任务");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Request, parse, database and download errors from the map step all
                            // end here with the throwable's localized message.
                            onTaskLoadListener.onError("同步数据失败：" + throwable.getLocalizedMessage());
                        }
                    }));
        }
    }

    // 根据任务id，同步任务
    public void loadTaskAndSyn(final Context context, final LowerTaskNote note, final OnTaskLoadListener onTaskLoadListener) {
        // 检测任务版本 如果需要更新 ，会自动处理
        checkTaskVersion(context, note, onTaskLoadListener);
    }

    // 检查本地任务的结构数据库的version跟服务器是否一样
    public void checkTaskVersion(final Context context, final LowerTaskNote note, final OnTaskLoadListener onTaskLoadListener) {
        // Offline login and missing connectivity fail right away, as in getYdspTask.
        if (!CommonArgs.IS_ONLINE_LOGIN) {
            onTaskLoadListener.onError("离线登录状态，不支持使用该功能!");
        } else {
            if (!NetworkUtils.isConnectInternet(context)) {
                onTaskLoadListener.onError("当前网络连接不可用，请打开网络后再重试！");
                return;
            }

            // Asks the server for the task's current structure database, identified by bizId.
            ConfigApi configApi = NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(ConfigApi.class);
            addSubscribe(configApi.getTaskDbUrl(note.bizId)
                    .map(new Function<JsonObject, String>() {
                        @Override
                        public String apply(JsonObject jsonObject) throws Exception {
                            // A null data gives "", and a null version counts as 0. dburl is
                            // returned only when the server version is higher. For example,
                            // tableVersion 3 and version 5 return dburl; version 3 or lower
                            // returns "".
                            if (jsonObject.get("data").isJsonNull()) {
                                return "";
                            } else {
                                JsonObject dataJo = jsonObject.get("data").getAsJsonObject();
                                int newConfigVersionId = dataJo.get("version").isJsonNull() ? 0 : dataJo.get("version").getAsInt();
                                if (note.tableVersion < newConfigVersionId) {
                                    return dataJo.get("dburl").getAsString();
                                } else { // 本地版本不低于服务器版本，返回空，后面就不需要更新了
                                    return "";
                                }
                            }
                        }
                    })
                    .doOnNext(new Consumer<String>() {
                        @Override
                        public void accept(String url) throws Exception {
                            // Empty results and the literal "null" are skipped, so dealUpdateTask
                            // runs only when a newer database address came back. It runs before
                            // the value reaches the subscriber.
                            if (!TextUtils.isEmpty(url) && !"null".equalsIgnoreCase(url)) {
                                DealMessageManager.getInstance().dealUpdateTask(note.bizId, url);
                            }
                        }
                    })
                    .compose(RxUtil.transToMain())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            // Every successful emission continues to message syncing, whether or
                            // not an update was applied.
                            loadTaskAndSynByWorkAreas(context, note, onTaskLoadListener); // 根据任务id获取区县任务消息
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Request or parsing failures stop the chain here; no message sync is
                            // attempted.
                            onTaskLoadListener.onError("获取任务配置失败：" + throwable.getMessage());
                        }
                    }));
        }
    }

    /**
     * Builds one entry per work area of the task, holding the area code and the send time of the
     * last handled message. It requests the newer messages and passes them to dealMsgs. Failures
     * at this stage still end in onLoaded, so the task opens without messages.
     */
    public void loadTaskAndSynByWorkAreas(final Context context, final LowerTaskNote note, final OnTaskLoadListener onTaskLoadListener) {
        // Captured once so the inner callbacks and the message request use the same id.
        final String bizId = note.bizId;
        ConfigApi configApi = NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(ConfigApi.class);

        // 获取业务的工作区
        addSubscribe(configApi.findBizArea(bizId)
                .map(new Function<JsonObject, String>() {
                    @Override
                    public String apply(JsonObject jsonObject) throws Exception {
                        JSONObject json = new JSONObject(jsonObject.toString());
                        // A status other than "ok" becomes an exception carrying the server
                        // message. That exception lands in the error consumer below, which calls
                        // onLoaded, not onError.
                        if (!"ok".equalsIgnoreCase(json.getString("status"))) {
                            String message = json.getString("message");
                            throw new Exception(message);
                        }
                        // 当前任务有效的行政区
                        JSONArray array = json.getJSONArray("data");
                        // An empty area list yields "", which the filter drops. defaultIfEmpty
                        // then supplies RxUtil.emptyDataJson() to the subscriber in place of the
                        // message request.
                        if (array == null || array.length() == 0) { //区域为空说明当前任务没有区域消息
                            return "";
                        } else {
                            // 获取每个区域最后处理消息的时间，服务器根据区域和时间返回消息
                            JSONArray geodata = new JSONArray();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject o = array.getJSONObject(i);
                                if (o.has("code")) {
                                    String areaCode = o.getString("code");
                                    if (!TextUtils.isEmpty(areaCode)) {
                                        //判断当前区域最后的处理时间
                                        GwLog lastGwLog = GwLogManager.getInstance().getLastHandledTaskBizMessageByAreaCode(bizId, areaCode);
                                        long time = 0;
                                        if (lastGwLog != null && !TextUtils.isEmpty(lastGwLog.msgId)) {
                                            Message gwMessage = GwMessageManager.getInstance().getMessageById(lastGwLog.msgId);
                                            if (gwMessage != null && !TextUtils.isEmpty(gwMessage.senddate)) {
                                                time = StringUtil.getLong(gwMessage.senddate, 0L);
                                            }
                                        }


                                        JSONObject jo = new JSONObject();
                                        jo.put("regionCode", areaCode);
                                        jo.put("time", time); // 发送时间，默认是0
                                        geodata.put(jo);
                                    }
                                }
                            }
                            // Entries without a code or with an empty code are left out. If none
                            // remain, "" is returned and the message request is skipped.
                            if (geodata.length() > 0) {
                                return geodata.toString();
                            } else {
                                return "";
                            }
                        }
                    }
                })
                .filter(new Predicate<String>() {
                    // Drops the empty result so that no message request is made without areas.
                    @Override
                    public boolean test(String s) throws Exception {
                        return !TextUtils.isEmpty(s);
                    }
                })
                .flatMap(new Function<String, ObservableSource<JsonObject>>() {
                    // The area array is sent as its JSON string together with the task id.
                    @Override
                    public ObservableSource<JsonObject> apply(String geodata) throws Exception {
                        MessageApi messageApi = NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(MessageApi.class);
                        return messageApi.getTaskMessageByWorkAreas(bizId, geodata);
                    }
                })
                .defaultIfEmpty(RxUtil.emptyDataJson())
                .compose(RxUtil.transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // Every field below is read with getString or getInt, which throw when a
                        // key is missing. An exception thrown in this consumer is routed to the
                        // error consumer, so a malformed message ends in onLoaded with nothing
                        // processed.
                        JSONObject dataJo = new JSONObject(jsonObject.toString());
                        JSONArray jar = dataJo.getJSONArray("data");
                        if (jar != null && jar.length() > 0) {
                            final List<Message> list = new ArrayList<>();
                            for (int i = 0; i < jar.length(); i++) {
                                JSONObject mes = new JSONObject(jar.getJSONObject(i).toString());
                                Message message = new Message();
                                message.id = mes.getString("id");
                                message.taskBizId = mes.getString("bizId");
                                message.title = mes.getString("title");
                                message.content = mes.getString("content");
                                message.senddate = mes.getString("senddate");
                                message.data = mes.getString("data");
                                message.areaCode = mes.getString("xzqdmsys");
                                // action arrives as an int, is stored as a string, and the message
                                // type is derived from it through Message.getType.
                                message.action = String.valueOf(mes.getInt("action"));
                                message.count = mes.getInt("count");
                                message.taskMode = mes.getInt("taskmode");
                                message.type = Message.getType(message.action);
                                list.add(message);
                            }

                            // The parsed list is handed to dealMsgs, and the same list is
                            // published on the bus under "dealTaskMsgs".
                            dealMsgs(context, list, note, onTaskLoadListener);
                            // 发送给数据总线 发送事件
                            RxBus.getInstance().sendDataActoin("dealTaskMsgs", list);
                        } else {
                            //消息请求成功，但是没有数据
                            onTaskLoadListener.onLoaded(note);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Any failure here still lets the caller open the task.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 消息请求失败，也要执行后续操作
                        onTaskLoadListener.onLoaded(note);
                    }
                }));
    }

    /**
     * Processes messages one at a time and stops at the first failure. With a null or empty list
     * nothing is subscribed and the listener is not called; loadTaskAndSynByWorkAreas only passes
     * non-empty lists.
     */
    public void dealMsgs(final Context context, final List<Message> msgs, final LowerTaskNote note, final OnTaskLoadListener onTaskLoadListener) {
        if (CollectionUtil.isNotEmpty(msgs)) {
            addSubscribe(Observable
                    .fromIterable(msgs)
                    .map(new Function<Message, Message>() {
                        @Override
                        public Message apply(Message message) throws Exception {
                            // The log entry is written before processing, so a message that fails
                            // is still logged. DealMessageManager is initialised with the
                            // application context before each message.
                            GwLog log = new GwLog(message);
                            GwLogManager.getInstance().addGwLog(log);
                            DealMessageManager.init(context.getApplicationContext());
                            boolean flag = DealMessageManager.getInstance().dealMessage(message);
                            // A false result ends the stream: the remaining messages are skipped,
                            // and the error consumer reports onError and sends "endDealTaskMsg"
                            // with the error text.
                            if (!flag) {
                                throw new Exception("消息处理失败了!");
                            }
                            return message;
                        }
                    })
                    .compose(RxUtil.transToMain())
                    .subscribe(new Consumer<Message>() {
                        @Override
                        public void accept(Message message) throws Exception {
                            // Each processed message sends the total count, not its position. For
                            // example, three messages produce three "uploadProgress" events, each
                            // carrying 3.
                            RxBus.getInstance().sendDataActoin("uploadProgress", msgs.size());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            onTaskLoadListener.onError("处理消息失败：" + throwable.getLocalizedMessage());
                            RxBus.getInstance().sendDataActoin("endDealTaskMsg", throwable.getLocalizedMessage());
                        }
                    }, new Action() {
                        // Runs only if every message succeeded, so "endDealTaskMsg" and onLoaded
                        // follow the last processed message.
                        @Override
                        public void run() throws Exception {
                            // 消息全处理完之后再发送事件
                            RxBus.getInstance().sendDataActoin("endDealTaskMsg", "xx");
                            onTaskLoadListener.onLoaded(note);
                        }
                    }));
        }
    }

    /**
     * Receives each outcome: onLoaded with the note of the task to open, or onError with a message
     * that can be shown to the user.
     */
    public interface OnTaskLoadListener {
        void onLoaded(LowerTaskNote note);

        void onError(String msg);
    }

}
