/*
 * Drives the sync plugin's task list screen through RxJava chains against the server API and the
 * local lowertask.db, reporting to the view and over RxBus. downRegionDB and getConfigEnumDb
 * compare a local database version with the server's, request a signed URL, download the newer
 * file and record its version. Both synTaskList overloads read local rows when offline; online
 * they reconcile server tasks with local rows, download missing structure databases and filter the
 * result. loadTaskAndSyn chains a config version check, a per-work-area message fetch and
 * dealMsgs. The fields are written inside stream callbacks and read by later steps, and
 * subscriptions go through addSubscribe.
 */
package com.garralin.configtasklib.presenter;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.garralin.base.CommonArgs;
import com.garralin.base.PathConstant;
import com.garralin.configtasklib.basedb.BaseDaoFactory;
import com.garralin.configtasklib.config.Common;
import com.garralin.configtasklib.config.api.ConfigApi;
import com.garralin.configtasklib.config.api.MessageApi;
import com.garralin.configtasklib.config.bean.ProgressBean;
import com.garralin.configtasklib.config.bean.RegionDbInfo;
import com.garralin.configtasklib.config.dao.LowerTaskNoteDao;
import com.garralin.configtasklib.config.dao.RegionDbManager;
import com.garralin.configtasklib.config.down.DownLoadManager;
import com.garralin.configtasklib.config.fixtable.LowerTaskNote;
import com.garralin.configtasklib.config.listener.DownLoadListener;
import com.garralin.configtasklib.config.message.DealMessageManager;
import com.garralin.configtasklib.config.message.GwLog;
import com.garralin.configtasklib.config.message.GwLogManager;
import com.garralin.configtasklib.config.message.GwMessageManager;
import com.garralin.configtasklib.config.message.Message;
import com.garralin.configtasklib.contract.TaskListContract;
import com.garralin.configtasklib.databus.RxBus;
import com.garralin.configtasklib.net.NetManager;
import com.garralin.configtasklib.ui.base.RxPresenter;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.configtasklib.util.NetworkUtils;
import com.garralin.configtasklib.util.RxUtil;
import com.garralin.configtasklib.util.StringUtil;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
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
 * 同步插件主界面任务列表信息
 */
public class TaskListPresenter extends
        RxPresenter<TaskListContract.TaskListViewContract, TaskListContract.TaskListModelContract, TaskListContract.TaskListPresenterContract>
        implements TaskListContract.TaskListPresenterContract {

    /**
     * URL of the structure database being downloaded. It is shared by every loop iteration and
     * both synTaskList overloads: each task first sets it to its raw structDbUrl, and the signing
     * consumer may then overwrite it with the signed URL. The download and the local file name
     * both read it afterwards.
     */
    private String downUrl = null;
    /**
     * Written only by the signing consumer in getConfigEnumDb and read by downloadAndReplace in
     * the same chain; it keeps its last value between calls and starts as null.
     */
    private String downEnumUrl;
    /**
     * Server version of the enum database, taken from the getEnums response and written into
     * EUMN.DB as its SQLite user version after a successful replace, so the next call sends it as
     * the local version.
     */
    private int enumVersion;

    /**
     * Chain: ask the server for the current region database, keep it only when it is newer than
     * the local Region.db, sign its URL, download it, then rename it, stamp its version and load
     * it through RegionDbManager. Dialog show, progress and dismiss events go over RxBus on the
     * main thread, and the view gets a success or error message at the end.
     */
    @Override
    public void downRegionDB() {

        Disposable regionDbInfoDisposable =
                NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(ConfigApi.class)
                .findRegion()
                .map(new Function<JsonObject, RegionDbInfo>() {
                    @Override
                    public RegionDbInfo apply(JsonObject jsonObject) throws Exception {
                        // The Gson object is re-parsed as an org.json object so that "data" can be
                        // read as a string and parsed again below.
                        JSONObject jsonObject1 = new JSONObject(jsonObject.toString());

                        // Android's org.json returns a JSON null value as the text "null" from
                        // getString, which is why the literal "null" is checked next to the null
                        // test.
                        String result = jsonObject1.getString("data");
                        if(result!=null && !result.equals("null")){
                            RegionDbInfo regionDbInfo = new RegionDbInfo();
                            // "data" holds an encoded object; "version" and "path" are both
                            // required, and a missing key throws JSONException, which ends the
                            // chain in the error consumer.
                            JSONObject regionObject = new JSONObject(result);
                            regionDbInfo.version = regionObject.getString("version");
                            regionDbInfo.url = regionObject.getString("path");
                            return regionDbInfo;
                        }
                        // RxJava 2 map may not return null, so an empty RegionDbInfo is emitted
                        // instead; the filter below is meant to drop it when its url and version
                        // are both empty.
                        return new RegionDbInfo();
                    }
                }).filter(new Predicate<RegionDbInfo>() {
                    @Override
                    public boolean test(RegionDbInfo regionDbInfo) {
                        // A value passes on to the version check when at least one of url and
                        // version is non-empty.
                        if(regionDbInfo ==null || (TextUtils.isEmpty(regionDbInfo.url) && TextUtils.isEmpty(regionDbInfo.version)))
                            return false;
                        File regionDbFile = new File(PathConstant.ROOT_PATH,"Region.db");
                        if(regionDbFile.exists()){
                            // Versions compare as doubles, unparsable text counting as 0. Example:
                            // server "1.2" against local "1.10" gives 1.2 > 1.1, so the file is
                            // downloaded again; equal versions return false and the stream
                            // completes without calling either consumer.
                            String regionDbVersion =  RegionDbManager.getLocalRegionVersion(regionDbFile);
                            if( StringUtil.getDouble(regionDbInfo.version,0) >  StringUtil.getDouble(regionDbVersion,0)){
                                // The init dialog is shown from the filter, before any download
                                // starts, only when an update will follow.
                                RxBus.getInstance().doMainThreadInvoke(Observable.just("show"),"showInitDialog");
                                return true;
                            }
                            return false;
                        }
                        // With no local Region.db every server answer that passed the emptiness
                        // check is downloaded, whatever its version.
                        RxBus.getInstance().doMainThreadInvoke(Observable.just("show"),"showInitDialog");
                        return true;
                    }
                }).map(new Function<RegionDbInfo, String>() {
                    @Override
                    public String apply(final RegionDbInfo regionDbInfo) throws Exception {
                        // Only a non-empty url is signed. The success consumer replaces
                        // regionDbInfo.url with the signed URL when the server returns a non-empty
                        // one; the download below reads regionDbInfo.url afterwards, and a signing
                        // error is ignored, leaving the raw URL.
                        if(!TextUtils.isEmpty(regionDbInfo.url)){
                            Disposable subUrl =
                                    NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                                            .create(MessageApi.class)
                                            .getSignUrl(regionDbInfo.url)
                                            .subscribe(new Consumer<JsonObject>() {
                                                @Override
                                                public void accept(JsonObject jsonObject) throws Exception {
                                                    JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                                                    String signedUrl = jsonObject1.getString("data");
                                                    if(!TextUtils.isEmpty(signedUrl)){
                                                        regionDbInfo.url = signedUrl;
                                                    }
                                                }
                                            }, new Consumer<Throwable>() {
                                                @Override
                                                public void accept(Throwable throwable) throws Exception {

                                                }
                                            });
                            addSubscribe(subUrl);
                        }
                        // A captured local must be effectively final, so the one-element array
                        // lets the anonymous listener hand its error back to this method.
                        final Throwable[] failure = new Throwable[1];
                        DownLoadManager.getInstance().downloadFile(regionDbInfo.url,PathConstant.ROOT_PATH, new DownLoadListener() {
                            @Override
                            public void onFinished(String path) {
                                // The downloaded file is renamed to the fixed name Region.db, its
                                // version is written into it so the next filter call can read it
                                // through getLocalRegionVersion, and RegionDbManager is then
                                // pointed at the new path.
                                File dbFile = new File(path);
                                if(dbFile.exists()){
                                    File newFile = new File(PathConstant.ROOT_PATH,"Region.db");
                                    dbFile.renameTo(newFile);
                                    RegionDbManager.saveRegionVersionIntoFile(regionDbInfo.version,newFile);
                                    RegionDbManager.getInstance(getView().getContxt()).updateDb(newFile.getAbsolutePath(),new StringBuffer());
                                }
                                // The dismiss event is posted even when the downloaded file does
                                // not exist; the stream still emits and the success message
                                // follows.
                                RxBus.getInstance().doMainThreadInvoke(Observable.just("完成"),"dismissInitDialog");

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed download goes to the error consumer below, which closes
                                // the dialog and shows the error text.
                                failure[0] = e;

                            }

                            @Override
                            public void onProgress(double totalSize, double downSize, int progress) {
                                // Each progress callback is wrapped in a ProgressBean and
                                // forwarded on the main thread to update the dialog.
                                RxBus.getInstance().doMainThreadInvoke(Observable.just(new ProgressBean(totalSize,downSize,progress)),"uploadInitDialog");
                            }
                        });

                        // downloadFile calls the listener before it returns. On success the fixed
                        // target path is returned; a failure is thrown to the error consumer.
                        if (failure[0] != null) throw new Exception(failure[0].getLocalizedMessage());
                        return PathConstant.ROOT_PATH + File.separator + "Region.db";

                    }
                }).compose(RxUtil.transToMain())
                        .subscribe(new Consumer<String>() {
                                       @Override
                                       public void accept(String s) throws Exception {
                                           // Reached only when the filter passed and the download
                                           // step returned without throwing.
                                           getView().showSuccessMsg("初始化完成!");
                                       }
                                   },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // The dialog is closed with the error text as its payload, then
                                // the view shows the error, whether the failure came from parsing,
                                // the version check or the download.
                                RxBus.getInstance().doMainThreadInvoke(Observable.just(throwable.getLocalizedMessage()),"dismissInitDialog");
                                getView().showErrorMsg("下载区域数据失败："+throwable.getLocalizedMessage());
                            }
                        });

        // Registering the disposable with RxPresenter's addSubscribe keeps it alongside the
        // presenter's other subscriptions.
        addSubscribe(regionDbInfoDisposable);
    }

    /**
     * Offline, local rows are read and shown; online, the server list is reconciled with
     * lowertask.db and missing structure databases are downloaded. classid selects rows: null
     * keeps all, the literal "empty" keeps rows with an empty classId, and any other value needs
     * an exact match. Example: with classid "A", rows with classId "A", "B" and null leave only
     * the "A" row.
     */
    @Override
    public void synTaskList(String classid) {

        if (!NetworkUtils.isConnectInternet(getView().getContxt())) {
            try {
                // The factory is built through its declared no-argument constructor with
                // setAccessible, giving a separate instance that init binds to lowertask.db under
                // the config task path.
                Constructor<BaseDaoFactory> localConstructor = BaseDaoFactory.class.getDeclaredConstructor();
                localConstructor.setAccessible(true);
                BaseDaoFactory localBaseDaoFactory = localConstructor.newInstance();
                String localTaskPath = Common.getConfigTaskDbPath()+ File.separator+ "lowertask.db";
                localBaseDaoFactory.init(localTaskPath);
                LowerTaskNoteDao mLowerTaskNoteDao = localBaseDaoFactory
                        .getBaseDao(LowerTaskNoteDao.class, LowerTaskNote.class);
                if (mLowerTaskNoteDao != null) {
                    // DTXC and SNAP rows are left out in SQL; the "remark IS NULL" part is needed
                    // because in SQL a NULL remark makes "NOT IN" unknown rather than true, which
                    // would drop those rows.
                    List<LowerTaskNote> list = mLowerTaskNoteDao.query(new LowerTaskNote(), "remark IS NULL OR remark NOT IN (?,?)",new String[]{"DTXC","SNAP"});

                    List<LowerTaskNote> resultList = new ArrayList<>();
                    // The same classid rules as the online consumer, applied to the rows the query
                    // returned.
                    if (CollectionUtil.isNotEmpty(list)) {
                        for(LowerTaskNote note : list){
                            if(classid == null){
                                resultList.add(note);
                                continue;
                            }
                            if("empty".equals(classid)){
                                if(TextUtils.isEmpty(note.classId)){
                                    resultList.add(note);
                                }
                            }else {
                                if(classid.equals(note.classId))
                                    resultList.add(note);
                            }
                        }
                    }
                    // The view gets the filtered list even when it is empty, but only when the DAO
                    // could be created.
                    getView().showTaskList(resultList);
                }
            } catch (Exception localException) {
                // Reflection, database and view errors are all caught here and only printed; the
                // view is not told.
                localException.printStackTrace();
            }
            // Returning here keeps the offline path from falling through to the network request.
            return;
        }

        // The loading state is cleared by stateMain in both the success and the error consumer.
        getView().stateLoading();
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(MessageApi.class)
                .getConfigTaskList()
                .map(new Function<JsonObject, List<LowerTaskNote>>() {

                    @Override
                    public List<LowerTaskNote> apply(JsonObject jsonObject) throws Exception {
                        // Runs inside map, on the thread that delivers the response, so database
                        // and file work here stay off the consumers below.
                        Constructor<BaseDaoFactory> localConstructor = BaseDaoFactory.class.getDeclaredConstructor();
                        localConstructor.setAccessible(true);
                        BaseDaoFactory localBaseDaoFactory = localConstructor.newInstance();
                        String localTaskPath = Common.getConfigTaskDbPath()+ File.separator+ "lowertask.db";
                        localBaseDaoFactory.init(localTaskPath);
                        LowerTaskNoteDao mLowerTaskNoteDao = localBaseDaoFactory
                                .getBaseDao(LowerTaskNoteDao.class, LowerTaskNote.class);
                        List<LowerTaskNote> currentLowerTaskNotes = null;
                        if (mLowerTaskNoteDao != null) {
                            // queryAll includes DTXC and SNAP rows; they are reconciled like the
                            // others and only filtered out in the success consumer.
                            currentLowerTaskNotes = mLowerTaskNoteDao.queryAll();
                        }
                        JSONObject jsonAll = new JSONObject(jsonObject.toString());
                        String result = jsonAll.getString("data");
                        List<LowerTaskNote> netLowerTaskNotes = null;
                        // An empty "data" leaves netLowerTaskNotes null, which sends the flow to
                        // the final else branch and returns the local rows unchanged.
                        if (!TextUtils.isEmpty(result)) {
                            netLowerTaskNotes = new ArrayList<>();
                            JSONArray jsonArray = new JSONArray(result);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject taskObject = jsonArray.getJSONObject(i);
                                if (taskObject != null) {
                                    LowerTaskNote taskNote = new LowerTaskNote();
                                    // "id", "name" and "structDbUrl" are required and throw when
                                    // missing; "mode" is parsed with the fallback -98762345 when
                                    // it cannot be read as an int; "classId" and "remark" are set
                                    // only when present.
                                    taskNote.bizId = taskObject.getString("id");
                                    taskNote.taskName = taskObject.getString("name");
                                    if(taskObject.has("mode"))
                                        taskNote.mode = StringUtil.getInt(taskObject.getString("mode"), -98762345);
                                    taskNote.structDbUrl = taskObject.getString("structDbUrl");
                                    if(taskObject.has("classId")){
                                        taskNote.classId = taskObject.getString("classId");
                                    }
                                    if(taskObject.has("remark")){
                                        taskNote.remark = taskObject.getString("remark");
                                    }
                                    netLowerTaskNotes.add(taskNote);
                                }
                            }
                        }
                        //移除脏数据，添加新增任务
                        if (CollectionUtil.isNotEmpty(currentLowerTaskNotes) && CollectionUtil.isNotEmpty(netLowerTaskNotes)) {
                            List<LowerTaskNote> deleteLowerTaskNitesIds = new ArrayList<>();
                            List<LowerTaskNote> addLowerTaskNotes = new ArrayList<>();
                            List<LowerTaskNote> changeClassIdTaskNotes = new ArrayList<>();
                            // First pass over local rows: a bizId match with a server row keeps
                            // the row, and its classId is compared with null read as "". Example:
                            // local null and server "" count as equal; local "A" and server "B"
                            // set the local row to "B" and queue it for a database update. Local
                            // rows with no match are queued for removal.
                            for (int i = 0; i < currentLowerTaskNotes.size(); i++) {
                                boolean exist = false;
                                LowerTaskNote oldTask = currentLowerTaskNotes.get(i);
                                for (int j = 0; j < netLowerTaskNotes.size(); j++) {
                                    LowerTaskNote newTask = netLowerTaskNotes.get(j);
                                    if (oldTask.bizId.equals(newTask.bizId)) {
                                        if(!StringUtil.getString(newTask.classId,"").equals(StringUtil.getString(oldTask.classId,""))){
                                            oldTask.classId = StringUtil.getString(newTask.classId,"");
                                            changeClassIdTaskNotes.add(oldTask);
                                        }
                                        exist = true;
                                        break;
                                    }
                                }
                                if (!exist) {
                                    deleteLowerTaskNitesIds.add(oldTask);
                                }
                            }
                            //添加新任务
                            for (int i = 0; i < netLowerTaskNotes.size(); i++) {
                                boolean exist = false;
                                LowerTaskNote newTask = netLowerTaskNotes.get(i);
                                for (int j = 0; j < currentLowerTaskNotes.size(); j++) {
                                    LowerTaskNote oldTask = currentLowerTaskNotes.get(j);
                                    // A server task counts as present only when a local row has
                                    // the same bizId and its locapath names a file that still
                                    // exists. A row whose file was removed is treated as new, so
                                    // it is downloaded again and its row updated.
                                    if (newTask.bizId.equals(oldTask.bizId) && !TextUtils.isEmpty(oldTask.locapath) && new File(oldTask.locapath).exists()) {
                                        exist = true;
                                        break;
                                    }
                                }
                                if (!exist) {
                                    addLowerTaskNotes.add(newTask);
                                }
                            }

                            // Removed rows are dropped from the list that is returned, not through
                            // the DAO. Each inner loop stops right after remove, so the for-each
                            // is never advanced past a structural change and no
                            // ConcurrentModificationException is raised.
                            if (CollectionUtil.isNotEmpty(deleteLowerTaskNitesIds)) {
                                for (LowerTaskNote deleteTask : deleteLowerTaskNitesIds) {
                                    for (LowerTaskNote otherTask : currentLowerTaskNotes) {
                                        if (deleteTask.bizId.equalsIgnoreCase(otherTask.bizId)) {
                                            currentLowerTaskNotes.remove(otherTask);
                                            break;
                                        }
                                    }
                                }
                            }

                            // Each queued row already carries its new classId from the first pass;
                            // the template with only bizId set selects which row the DAO updates.
                            if (CollectionUtil.isNotEmpty(changeClassIdTaskNotes)){
                                for (LowerTaskNote deleteTask : changeClassIdTaskNotes) {
                                    LowerTaskNote where = new LowerTaskNote();
                                    where.bizId = deleteTask.bizId;
                                    mLowerTaskNoteDao.update(deleteTask,where);

                                }
                            }


                            if (CollectionUtil.isNotEmpty(addLowerTaskNotes)) {
                                for (LowerTaskNote newTask : addLowerTaskNotes) {
                                    // downUrl starts as the raw structDbUrl for every added task,
                                    // so a task whose URL is empty or the text "null" is
                                    // downloaded with that raw value.
                                    downUrl = newTask.structDbUrl;
                                    //判断新任务有没有需要转化结构库的ID
                                    if(!TextUtils.isEmpty(newTask.structDbUrl) && !"null".equalsIgnoreCase(newTask.structDbUrl)){
                                        Disposable subDisponse =
                                                NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                                                        .create(MessageApi.class)
                                                        .getSignUrl(newTask.structDbUrl)
                                                        .subscribe(new Consumer<JsonObject>() {
                                                            @Override
                                                            public void accept(JsonObject jsonObject) throws Exception {
                                                                JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                                                                String signedUrl = jsonObject1.getString("data");
                                                                if(!TextUtils.isEmpty(signedUrl)){
                                                                    downUrl = signedUrl;
                                                                }
                                                            }
                                                        }, new Consumer<Throwable>() {
                                                            @Override
                                                            public void accept(Throwable throwable) throws Exception {

                                                            }
                                                        });
                                        addSubscribe(subDisponse);
                                    }

                                    // The sub-database directory is created before each download
                                    // so the target path exists.
                                    File file = new File(Common.getSubDbPath());
                                    if (!file.exists()) {
                                        file.mkdirs();
                                    }
                                    // The local file name comes from downUrl's hashCode, so the
                                    // same URL always maps to the same file; hashCode can be
                                    // negative, giving a name such as "-123456.gw". dbFile and the
                                    // download target are both built from the same downUrl read.
                                    File dbFile = new File(Common.getSubDbPath(), downUrl.hashCode() + ".gw");
                                    // The boolean from downloadFile decides the write. Only a
                                    // reported success writes the row, with totalTuban,
                                    // uploadedTbs and myTuban starting at 0 for a fresh task.
                                    if (DownLoadManager.getInstance().downloadFile(downUrl,Common.getSubDbPath(),downUrl.hashCode() + ".gw")) {
                                        //下载任务
                                        newTask.locapath = dbFile.getAbsolutePath();
                                        newTask.totalTuban = 0;
                                        newTask.uploadedTbs = 0;
                                        newTask.myTuban = 0;
                                        // saveDownloadedTask updates the row of a task whose old
                                        // file was missing or inserts a new one, then swaps the
                                        // task into the returned list.
                                        saveDownloadedTask(mLowerTaskNoteDao, currentLowerTaskNotes, newTask);
                                    }
                                }
                            }
                            // Returns the local rows left after dropping tasks the server no
                            // longer lists, plus the new tasks just downloaded.
                            return currentLowerTaskNotes == null ? new ArrayList<LowerTaskNote>() : currentLowerTaskNotes;

                        }else if(CollectionUtil.isNotEmpty(netLowerTaskNotes)){
                            // Reached when there are server rows but no local rows. Server tasks
                            // are appended to the local list, and every task in it then goes
                            // through the download step below.
                            if(currentLowerTaskNotes==null)
                                currentLowerTaskNotes = new ArrayList<>();
                            //新任务
                            currentLowerTaskNotes.addAll(netLowerTaskNotes);
                        }else{
                            // Reached when the server sent no tasks: the local rows are returned
                            // without any database write, so the view still lists them. A null
                            // local list becomes an empty one.
                            return currentLowerTaskNotes == null ? new ArrayList<LowerTaskNote>() : currentLowerTaskNotes;
                        }
                        //新增任务
                        for (LowerTaskNote newTask : currentLowerTaskNotes) {
                            downUrl = newTask.structDbUrl;
                            //判断新任务有没有需要转化结构库的ID
                            if(!TextUtils.isEmpty(newTask.structDbUrl) && !"null".equalsIgnoreCase(newTask.structDbUrl)){
                                Disposable subDisponse =
                                NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                                        .create(MessageApi.class)
                                        .getSignUrl(newTask.structDbUrl)
                                        .subscribe(new Consumer<JsonObject>() {
                                            @Override
                                            public void accept(JsonObject jsonObject) throws Exception {
                                                JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                                                String signedUrl = jsonObject1.getString("data");
                                                // Logs the raw and the signed URL for each task that
                                                // was signed.
                                                Log.i("yk--->","转化了下载地址"+newTask.structDbUrl+"转化后:"+signedUrl);
                                                if(!TextUtils.isEmpty(signedUrl)){
                                                    downUrl = signedUrl;
                                                }
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {

                                            }
                                        });
                                addSubscribe(subDisponse);
                            }

                            File file = new File(Common.getSubDbPath());
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            File dbFile = new File(Common.getSubDbPath(), downUrl.hashCode() + ".gw");
                            if (DownLoadManager.getInstance().downloadFile(downUrl,Common.getSubDbPath(),downUrl.hashCode() + ".gw")) {
                                //下载任务
                                newTask.locapath = dbFile.getAbsolutePath();
                                newTask.totalTuban = 0;
                                newTask.uploadedTbs = 0;
                                newTask.myTuban = 0;
                                // Inserted rather than updated, since this branch runs only when
                                // no local rows were read.
                                mLowerTaskNoteDao.insert(newTask);
                            }
                        }
                        return currentLowerTaskNotes == null ? new ArrayList<LowerTaskNote>() : currentLowerTaskNotes;
                    }
                }).map(new Function<List<LowerTaskNote>, List<LowerTaskNote>>() {
                    @Override
                    public List<LowerTaskNote> apply(List<LowerTaskNote> lowerTaskNotes) throws Exception {
                        return lowerTaskNotes;
                    }
                }).compose(RxUtil.transToMain())
                .subscribe(new Consumer<List<LowerTaskNote>>() {
                    @Override
                    public void accept(List<LowerTaskNote> lowerTaskNotes) throws Exception {
                        // stateMain runs first so the loading state ends even when no list is
                        // shown.
                        getView().stateMain();
                        if (CollectionUtil.isNotEmpty(lowerTaskNotes)) {
                            List<LowerTaskNote> resultList = new ArrayList<>();
                            for (int i = 0; i < lowerTaskNotes.size(); i++) {
                                LowerTaskNote data = lowerTaskNotes.get(i);
                                // 过滤DTXC、SNAP任务
                                if(!TextUtils.isEmpty(data.remark) && ("DTXC".equals(data.remark) || "SNAP".equals(data.remark))){
                                    continue;
                                }
                                // Same classid rules as the offline path: null keeps all, "empty"
                                // keeps rows with no classId, anything else needs an exact match.
                                if(classid == null){
                                    resultList.add(data);
                                    continue;
                                }
                                if("empty".equals(classid)){
                                    if(TextUtils.isEmpty(data.classId)){
                                        resultList.add(data);
                                    }
                                }else {
                                    if(classid.equals(data.classId))
                                        resultList.add(data);
                                }

                            }
                            getView().showTaskList(resultList);
                        } else {
                            // An empty list shows this message instead of calling showTaskList, so
                            // the view keeps whatever list it had.
                            getView().showSuccessMsg("该用户无任务");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a failed sync the error is shown, then cached rows are read and shown
                        // as a fallback.
                        getView().stateMain();
                        getView().showErrorMsg("同步数据失败："+throwable.getLocalizedMessage());
                        //获取数据显示缓存数据
                        Constructor<BaseDaoFactory> localConstructor = BaseDaoFactory.class.getDeclaredConstructor();
                        localConstructor.setAccessible(true);
                        BaseDaoFactory localBaseDaoFactory = localConstructor.newInstance();
                        String localTaskPath = Common.getConfigTaskDbPath()
                                + File.separator
                                + "lowertask.db";
                        localBaseDaoFactory.init(localTaskPath);
                        LowerTaskNoteDao mLowerTaskNoteDao = localBaseDaoFactory
                                .getBaseDao(LowerTaskNoteDao.class, LowerTaskNote.class);
                        if (mLowerTaskNoteDao != null) {
                            // The cached rows exclude DTXC and SNAP but are not filtered by
                            // classid here, unlike the offline path.
                            List<LowerTaskNote> list = mLowerTaskNoteDao.query(new LowerTaskNote(), "remark IS NULL OR remark NOT IN (?,?)",new String[]{"DTXC","SNAP"});
                            getView().showTaskList(list);
                        }
                    }
                }));
    }

    /**
     * Writes the row of a downloaded task: the row of a task whose file was removed is updated, a
     * new task's row is inserted. The task then replaces its old entry in the list.
     */
    private static void saveDownloadedTask(LowerTaskNoteDao dao, List<LowerTaskNote> notes, LowerTaskNote newTask) {
        // Finds the local entry by exact bizId match; at most one is taken because the loop stops
        // at the first.
        LowerTaskNote staleTask = null;
        for (LowerTaskNote oldTask : notes) {
            if (newTask.bizId.equals(oldTask.bizId)) {
                staleTask = oldTask;
                break;
            }
        }
        // Example: list [A(old), B] with a new A gives an update of row A where bizId is A, and a
        // list of [B, A(new)]; the task moves to the end. Without a match the row is inserted and
        // the task appended.
        if (staleTask != null) {
            LowerTaskNote where = new LowerTaskNote();
            where.bizId = newTask.bizId;
            dao.update(newTask, where);
            notes.remove(staleTask);
        } else {
            dao.insert(newTask);
        }
        notes.add(newTask);
    }

    /**
     * Same flow as synTaskList(String), plus a name filter: a task is kept only when its taskName
     * contains taskName. contains is case-sensitive, so "road" matches "road survey" but not "Road
     * survey".
     */
    @Override
    public void synTaskList(String classId,String taskName) {
        // TextUtils.isEmpty covers both null and "", so either delegates to the one-argument
        // overload with no name filter.
        if(TextUtils.isEmpty(taskName)){
            synTaskList(classId);
            return;
        }

        // Offline: local rows filtered by remark in SQL, then by name, then by classId.
        if (!NetworkUtils.isConnectInternet(getView().getContxt())) {
            try {
                Constructor<BaseDaoFactory> localConstructor = BaseDaoFactory.class.getDeclaredConstructor();
                localConstructor.setAccessible(true);
                BaseDaoFactory localBaseDaoFactory = localConstructor.newInstance();
                String localTaskPath = Common.getConfigTaskDbPath()+ File.separator+ "lowertask.db";
                localBaseDaoFactory.init(localTaskPath);
                LowerTaskNoteDao mLowerTaskNoteDao = localBaseDaoFactory
                        .getBaseDao(LowerTaskNoteDao.class, LowerTaskNote.class);
                if (mLowerTaskNoteDao != null) {
                    List<LowerTaskNote> list = mLowerTaskNoteDao.query(new LowerTaskNote(), "remark IS NULL OR remark NOT IN (?,?)",new String[]{"DTXC","SNAP"});
                    List<LowerTaskNote> resultList = new ArrayList<>();
                    if (CollectionUtil.isNotEmpty(list)) {
                        for(LowerTaskNote note : list){
                            // taskName is non-empty at this point, so every note whose name lacks
                            // it is skipped before the classId check.
                            if(!TextUtils.isEmpty(taskName) && !note.taskName.contains(taskName))
                                continue;

                            if(classId == null){
                                resultList.add(note);
                                continue;
                            }
                            if("empty".equals(classId)){
                                if(TextUtils.isEmpty(note.classId)){
                                    resultList.add(note);
                                }
                            }else {
                                if(classId.equals(note.classId))
                                    resultList.add(note);
                            }
                        }
                    }
                    getView().showTaskList(resultList);
                }
            } catch (Exception localException) {
                localException.printStackTrace();
            }
            return;
        }

        getView().stateLoading();
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(MessageApi.class)
                .getConfigTaskList()
                .map(new Function<JsonObject, List<LowerTaskNote>>() {

                    @Override
                    public List<LowerTaskNote> apply(JsonObject jsonObject) throws Exception {
                        // From here to the success consumer the reconciliation matches the
                        // one-argument overload: fetch, compare by bizId, update changed classIds,
                        // download and save missing tasks.
                        Constructor<BaseDaoFactory> localConstructor = BaseDaoFactory.class.getDeclaredConstructor();
                        localConstructor.setAccessible(true);
                        BaseDaoFactory localBaseDaoFactory = localConstructor.newInstance();
                        String localTaskPath = Common.getConfigTaskDbPath()+ File.separator+ "lowertask.db";
                        localBaseDaoFactory.init(localTaskPath);
                        LowerTaskNoteDao mLowerTaskNoteDao = localBaseDaoFactory
                                .getBaseDao(LowerTaskNoteDao.class, LowerTaskNote.class);
                        List<LowerTaskNote> currentLowerTaskNotes = null;
                        if (mLowerTaskNoteDao != null) {
                            currentLowerTaskNotes = mLowerTaskNoteDao.queryAll();
                        }
                        JSONObject jsonAll = new JSONObject(jsonObject.toString());
                        String result = jsonAll.getString("data");
                        List<LowerTaskNote> netLowerTaskNotes = null;
                        if (!TextUtils.isEmpty(result)) {
                            netLowerTaskNotes = new ArrayList<>();
                            JSONArray jsonArray = new JSONArray(result);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject taskObject = jsonArray.getJSONObject(i);
                                if (taskObject != null) {
                                    LowerTaskNote taskNote = new LowerTaskNote();
                                    taskNote.bizId = taskObject.getString("id");
                                    taskNote.taskName = taskObject.getString("name");
                                    if(taskObject.has("mode"))
                                        taskNote.mode = StringUtil.getInt(taskObject.getString("mode"), -98762345);
                                    taskNote.structDbUrl = taskObject.getString("structDbUrl");
                                    if(taskObject.has("classId")){
                                        taskNote.classId = taskObject.getString("classId");
                                    }
                                    if(taskObject.has("remark")){
                                        taskNote.remark = taskObject.getString("remark");
                                    }
                                    netLowerTaskNotes.add(taskNote);
                                }
                            }
                        }
                        //移除脏数据，添加新增任务
                        if (CollectionUtil.isNotEmpty(currentLowerTaskNotes) && CollectionUtil.isNotEmpty(netLowerTaskNotes)) {
                            List<LowerTaskNote> deleteLowerTaskNitesIds = new ArrayList<>();
                            List<LowerTaskNote> addLowerTaskNotes = new ArrayList<>();
                            List<LowerTaskNote> changeClassIdTaskNotes = new ArrayList<>();

                            // Local rows matched by bizId keep their place, with classId compared
                            // as "" when null; unmatched local rows are queued to leave the
                            // returned list.
                            for (int i = 0; i < currentLowerTaskNotes.size(); i++) {
                                boolean exist = false;
                                LowerTaskNote oldTask = currentLowerTaskNotes.get(i);
                                for (int j = 0; j < netLowerTaskNotes.size(); j++) {
                                    LowerTaskNote newTask = netLowerTaskNotes.get(j);
                                    if (oldTask.bizId.equals(newTask.bizId)) {

                                        if(!StringUtil.getString(newTask.classId,"").equals(StringUtil.getString(oldTask.classId,""))){
                                            oldTask.classId = StringUtil.getString(newTask.classId,"");
                                            changeClassIdTaskNotes.add(oldTask);
                                        }

                                        exist = true;
                                        break;
                                    }
                                }
                                if (!exist) {
                                    deleteLowerTaskNitesIds.add(oldTask);
                                }
                            }
                            //添加新任务
                            for (int i = 0; i < netLowerTaskNotes.size(); i++) {
                                boolean exist = false;
                                LowerTaskNote newTask = netLowerTaskNotes.get(i);
                                for (int j = 0; j < currentLowerTaskNotes.size(); j++) {
                                    LowerTaskNote oldTask = currentLowerTaskNotes.get(j);
                                    if (newTask.bizId.equals(oldTask.bizId) && !TextUtils.isEmpty(oldTask.locapath) && new File(oldTask.locapath).exists()) {
                                        exist = true;
                                        break;
                                    }
                                }
                                if (!exist) {
                                    addLowerTaskNotes.add(newTask);
                                }
                            }

                            // Queued rows leave the returned list only; each inner loop breaks
                            // right after remove, so iteration does not continue over the changed
                            // list.
                            if (CollectionUtil.isNotEmpty(deleteLowerTaskNitesIds)) {
                                for (LowerTaskNote deleteTask : deleteLowerTaskNitesIds) {
                                    for (LowerTaskNote otherTask : currentLowerTaskNotes) {
                                        if (deleteTask.bizId.equalsIgnoreCase(otherTask.bizId)) {
                                            currentLowerTaskNotes.remove(otherTask);
                                            break;
                                        }
                                    }
                                }

                            }

                            // Writes each changed classId back through the DAO, selecting the row
                            // by bizId.
                            if (CollectionUtil.isNotEmpty(changeClassIdTaskNotes)){
                                for (LowerTaskNote deleteTask : changeClassIdTaskNotes) {
                                    LowerTaskNote where = new LowerTaskNote();
                                    where.bizId = deleteTask.bizId;
                                    mLowerTaskNoteDao.update(deleteTask,where);

                                }
                            }

                            if (CollectionUtil.isNotEmpty(addLowerTaskNotes)) {
                                for (LowerTaskNote newTask : addLowerTaskNotes) {
                                    // Each added task resets downUrl to its raw structDbUrl before
                                    // the optional signing request.
                                    downUrl = newTask.structDbUrl;
                                    //判断新任务有没有需要转化结构库的ID
                                    if(!TextUtils.isEmpty(newTask.structDbUrl) && !"null".equalsIgnoreCase(newTask.structDbUrl)){
                                        Disposable subDisponse =
                                                NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                                                        .create(MessageApi.class)
                                                        .getSignUrl(newTask.structDbUrl)
                                                        .subscribe(new Consumer<JsonObject>() {
                                                            @Override
                                                            public void accept(JsonObject jsonObject) throws Exception {
                                                                JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                                                                String signedUrl = jsonObject1.getString("data");
                                                                if(!TextUtils.isEmpty(signedUrl)){
                                                                    downUrl = signedUrl;
                                                                }
                                                            }
                                                        }, new Consumer<Throwable>() {
                                                            @Override
                                                            public void accept(Throwable throwable) throws Exception {

                                                            }
                                                        });
                                        addSubscribe(subDisponse);
                                    }

                                    File file = new File(Common.getSubDbPath());
                                    if (!file.exists()) {
                                        file.mkdirs();
                                    }
                                    // The file name comes from downUrl.hashCode(), so the same URL
                                    // always maps to the same .gw file.
                                    File dbFile = new File(Common.getSubDbPath(), downUrl.hashCode() + ".gw");
                                    if (DownLoadManager.getInstance().downloadFile(downUrl,Common.getSubDbPath(),downUrl.hashCode() + ".gw")) {
                                        //下载任务
                                        newTask.locapath = dbFile.getAbsolutePath();
                                        newTask.totalTuban = 0;
                                        newTask.uploadedTbs = 0;
                                        newTask.myTuban = 0;
                                        // Updates the row when a stale local entry with this bizId
                                        // exists, otherwise inserts, then puts the task into the
                                        // returned list.
                                        saveDownloadedTask(mLowerTaskNoteDao, currentLowerTaskNotes, newTask);
                                    }
                                }
                            }
                            return currentLowerTaskNotes == null ? new ArrayList<LowerTaskNote>() : currentLowerTaskNotes;

                        }else if(CollectionUtil.isNotEmpty(netLowerTaskNotes)){
                            if(currentLowerTaskNotes==null)
                                currentLowerTaskNotes = new ArrayList<>();
                            //新任务
                            currentLowerTaskNotes.addAll(netLowerTaskNotes);
                        }else{
                            // No server tasks: local rows are returned without database writes.
                            return currentLowerTaskNotes == null ? new ArrayList<LowerTaskNote>() : currentLowerTaskNotes;
                        }
                        //新增任务
                        for (LowerTaskNote newTask : currentLowerTaskNotes) {
                            downUrl = newTask.structDbUrl;
                            //判断新任务有没有需要转化结构库的ID
                            if(!TextUtils.isEmpty(newTask.structDbUrl) && !"null".equalsIgnoreCase(newTask.structDbUrl)){
                                Disposable subDisponse = NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                                                        .create(MessageApi.class)
                                                        .getSignUrl(newTask.structDbUrl)
                                                        .subscribe(new Consumer<JsonObject>() {
                                                            @Override
                                                            public void accept(JsonObject jsonObject) throws Exception {
                                                                JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                                                                String signedUrl = jsonObject1.getString("data");
                                                                Log.i("yk--->","转化了下载地址"+newTask.structDbUrl+"转化后:"+signedUrl);
                                                                if(!TextUtils.isEmpty(signedUrl)){
                                                                    downUrl = signedUrl;
                                                                }
                                                            }
                                                        }, new Consumer<Throwable>() {
                                                            @Override
                                                            public void accept(Throwable throwable) throws Exception {

                                                            }
                                                        });
                                addSubscribe(subDisponse);
                            }

                            File file = new File(Common.getSubDbPath());
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            // dbFile and the download target come from the same downUrl, so
                            // locapath names the file just written.
                            File dbFile = new File(Common.getSubDbPath(), downUrl.hashCode() + ".gw");
                            if (DownLoadManager.getInstance().downloadFile(downUrl,Common.getSubDbPath(),downUrl.hashCode() + ".gw")) {
                                //下载任务
                                newTask.locapath = dbFile.getAbsolutePath();
                                newTask.totalTuban = 0;
                                newTask.uploadedTbs = 0;
                                newTask.myTuban = 0;
                                mLowerTaskNoteDao.insert(newTask);
                            }
                        }
                        return currentLowerTaskNotes == null ? new ArrayList<LowerTaskNote>() : currentLowerTaskNotes;
                    }
                }).map(new Function<List<LowerTaskNote>, List<LowerTaskNote>>() {
                    @Override
                    public List<LowerTaskNote> apply(List<LowerTaskNote> lowerTaskNotes) throws Exception {
                        return lowerTaskNotes;
                    }
                }).compose(RxUtil.transToMain())
                .subscribe(new Consumer<List<LowerTaskNote>>() {
                    @Override
                    public void accept(List<LowerTaskNote> lowerTaskNotes) throws Exception {
                        // stateMain ends the loading state set before the request.
                        getView().stateMain();
                        if (CollectionUtil.isNotEmpty(lowerTaskNotes)) {
                            List<LowerTaskNote> resultList = new ArrayList<>();
                            for (int i = 0; i < lowerTaskNotes.size(); i++) {
                                LowerTaskNote data = lowerTaskNotes.get(i);
                                // 过滤DTXC、SNAP任务
                                if(!TextUtils.isEmpty(data.remark) && ("DTXC".equals(data.remark) || "SNAP".equals(data.remark))){
                                    continue;
                                }
                                // The name filter runs after the remark filter and before the
                                // classId rules.
                                if(!TextUtils.isEmpty(taskName) && !data.taskName.contains(taskName))
                                    continue;
                                if(classId == null){
                                    resultList.add(data);
                                    continue;
                                }
                                if("empty".equals(classId)){
                                    if(TextUtils.isEmpty(data.classId)){
                                        resultList.add(data);
                                    }
                                }else {
                                    if(classId.equals(data.classId))
                                        resultList.add(data);
                                }

                            }
                            getView().showTaskList(resultList);
                        } else {
                            getView().showSuccessMsg("该用户无任务");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The failure is shown, then cached rows are listed as a fallback.
                        getView().stateMain();
                        getView().showErrorMsg("同步数据失败："+throwable.getLocalizedMessage());
                        Constructor<BaseDaoFactory> localConstructor = BaseDaoFactory.class.getDeclaredConstructor();
                        localConstructor.setAccessible(true);
                        BaseDaoFactory localBaseDaoFactory = localConstructor.newInstance();
                        String localTaskPath = Common.getConfigTaskDbPath()
                                + File.separator
                                + "lowertask.db";
                        localBaseDaoFactory.init(localTaskPath);
                        LowerTaskNoteDao mLowerTaskNoteDao = localBaseDaoFactory
                                .getBaseDao(LowerTaskNoteDao.class, LowerTaskNote.class);
                        if (mLowerTaskNoteDao != null) {
                            // The cached rows here pass the SQL remark filter and the name filter
                            // but not the classId rules.
                            List<LowerTaskNote> list = mLowerTaskNoteDao.query(new LowerTaskNote(), "remark IS NULL OR remark NOT IN (?,?)",new String[]{"DTXC","SNAP"});
                            List<LowerTaskNote> resultList = new ArrayList<>();
                            if (CollectionUtil.isNotEmpty(list)) {
                                for(LowerTaskNote note : list){
                                    if(!TextUtils.isEmpty(taskName) && !note.taskName.contains(taskName))
                                        continue;
                                    resultList.add(note);

                                }
                            }
                            getView().showTaskList(resultList);
                        }
                    }
                }));
    }

    /**
     * version is the locally known config version of the task; checkTaskVersion compares it with
     * the server's and then starts the message fetch.
     */
    @Override
    public void loadTaskAndSyn(final String bizId, String localPath, final int version) {
        // localPath is not used here. The flow is: version check, then loading messages by work
        // area.
        checkTaskVersion(bizId, version);
    }

    /**
     * Returns the first row whose remark is SNAP, in the order the query gives; null when there is
     * none, when no DAO is created, or when any exception is caught.
     */
    @Override
    public LowerTaskNote getSnapTask() {
        try {
            Constructor<BaseDaoFactory> localConstructor = BaseDaoFactory.class.getDeclaredConstructor();
            localConstructor.setAccessible(true);
            BaseDaoFactory localBaseDaoFactory = localConstructor.newInstance();
            String localTaskPath = Common.getConfigTaskDbPath()+ File.separator+ "lowertask.db";
            localBaseDaoFactory.init(localTaskPath);
            LowerTaskNoteDao mLowerTaskNoteDao = localBaseDaoFactory
                    .getBaseDao(LowerTaskNoteDao.class, LowerTaskNote.class);
            if (mLowerTaskNoteDao != null) {
                List<LowerTaskNote> list = mLowerTaskNoteDao.query(new LowerTaskNote(), "remark = ?", new String[]{"SNAP"});
                if (CollectionUtil.isNotEmpty(list))
                    return list.get(0);

            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return null;
    }

    /**
     * 获取更新任务配置库
     */
    private void checkTaskVersion(final String taskId, final int localVersion) {
        // Offline, the task's list is requested over RxBus at once, skipping both the version
        // check and the message fetch.
        if (!NetworkUtils.isConnectInternet(getView().getContxt())) {
            RxBus.getInstance().sendDataActoin("showTaskTubanList", taskId);
            return;
        }
        // The loading state set here is cleared in loadTaskAndSynByWorkAreas' consumers, or below
        // on error.
        getView().stateLoading();
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(ConfigApi.class)
                .getTaskDbUrl(taskId)
                .map(new Function<JsonObject, String>() {
                    @Override
                    public String apply(JsonObject jsonObject) throws Exception {
                        String dbUrl = "";
                        // A JSON null "data" yields "". A null "version" counts as 0, and "dburl"
                        // is read only when the server version is higher. Example: local 3, server
                        // 5 returns the dburl; local 5, server 5 returns "".
                        if (!jsonObject.get("data").isJsonNull()) {
                            JsonObject data = jsonObject.get("data").getAsJsonObject();
                            int version = data.get("version").isJsonNull() ? 0 : data.get("version").getAsInt();
                            if (localVersion < version) {
                                dbUrl = data.get("dburl").getAsString();
                            }
                        }
                        return dbUrl;
                    }
                })
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String dbUrl) throws Exception {
                        if (!TextUtils.isEmpty(dbUrl) && !"null".equalsIgnoreCase(dbUrl))
                            DealMessageManager.getInstance().dealUpdateTask(taskId, dbUrl);

                    }
                })
                .compose(RxUtil.transToMain())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String dbUrl) throws Exception {
                        // The message fetch starts whatever dbUrl was, including "", so messages
                        // are loaded whether or not the config changed.
                        loadTaskAndSynByWorkAreas(taskId);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed version check stops the chain here: no messages are fetched and
                        // no list request is sent.
                        getView().stateMain();
                        getView().showErrorMsg("获取任务配置失败：" + throwable.getMessage());
                    }
                }));

    }

    /**
     * 获取最后接入的消息时间，获取次时间后的消息
     */
    private void loadTaskAndSynByTime(final String taskId) {

        // Time of the last successful message logged for this bizId; the request asks the server
        // for messages after it.
        long time = GwLogManager.getInstance().getLastSuccessMessageTimeByBizId(taskId);

        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(MessageApi.class)
                .getTaskMessageByBizIdAndTime(taskId, time)
                .compose(RxUtil.transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        JSONObject json = new JSONObject(jsonObject.toString());
                        // getJSONArray throws when "data" is missing or not an array, which sends
                        // control to the error consumer.
                        JSONArray jsonArray = json.getJSONArray("data");
                        if (jsonArray != null && jsonArray.length() > 0) {
                            List<Message> messages = new ArrayList<Message>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject data = jsonArray.getJSONObject(i);
                                JSONObject datainfo = new JSONObject(data.toString());
                                Message message = new Message();
                                message.id = datainfo.getString("id");
                                message.taskBizId = datainfo.getString("bizId");
                                message.title = datainfo.getString("title");
                                message.content = datainfo.getString("content");
                                message.senddate = datainfo.getString("senddate");
                                message.data = datainfo.getString("data");
                                message.areaCode = datainfo.getString("xzqdmsys");
                                // action is read as an int and stored as text; type is derived
                                // from that text by Message.getType.
                                message.action = String.valueOf(datainfo.getInt("action"));
                                message.count = datainfo.getInt("count");
                                message.taskMode = datainfo.getInt("taskmode");
                                message.type = Message.getType(message.action);
                                messages.add(message);
                            }
                            // Here messages are handed to dealMsgs first, then broadcast on
                            // "dealTaskMsgs".
                            dealMsgs(taskId, messages);
                            RxBus.getInstance().sendDataActoin("dealTaskMsgs", messages);
                        } else {
                            // No new messages: the task's list is requested directly.
                            RxBus.getInstance().sendDataActoin("showTaskTubanList", taskId);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showErrorMsg("获取数据失败：" + throwable.getLocalizedMessage());
                        // A failed fetch still requests the task's list, so the screen moves on
                        // with local data.
                        RxBus.getInstance().sendDataActoin("showTaskTubanList", taskId);
                    }
                }));
    }

    /**
     * 获取最后接入的消息时间，获取次时间后的消息
     */
    private void loadTaskAndSynByWorkAreas(final String taskId) {
        // For each work area of the task, builds a parameter with its code and the send time of
        // the last handled message there, then asks the server for newer messages in one request.
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(ConfigApi.class)
                .findBizArea(taskId)
                .map(new Function<JsonObject, String>() {
                    @Override
                    public String apply(JsonObject jsonObject) throws Exception {
                        JSONObject json = new JSONObject(jsonObject.toString());
                        // Any status other than "ok" (case-insensitive) is thrown with the
                        // server's message and reaches the error consumer.
                        if (!"ok".equalsIgnoreCase(json.getString("status"))) {
                            String msg = json.getString("message");
                            throw new Exception(msg);
                        }
                        JSONArray jsonArray = json.getJSONArray("data");
                        if (jsonArray != null && jsonArray.length() != 0) {
                            JSONArray parasArray = new JSONArray();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject areaObject = jsonArray.getJSONObject((i));
                                if (areaObject.has("code")) {
                                    String areaCode = areaObject.getString("code");
                                    if (!TextUtils.isEmpty(areaCode)) {
                                        // time stays 0 when the area has no handled log, the log
                                        // has no msgId, the message is gone or its senddate is
                                        // empty; senddate is parsed as a long, with 0 on failure.
                                        // Example: two areas, one never handled, give
                                        // [{"regionCode":…,"time":<last
                                        // senddate>},{"regionCode":…,"time":0}].
                                        long time = 0;
                                        GwLog lastLog = GwLogManager.getInstance().getLastHandledTaskBizMessageByAreaCode(taskId, areaCode);
                                        if (lastLog != null && !TextUtils.isEmpty(lastLog.msgId)) {
                                            Message lastMsg = GwMessageManager.getInstance().getMessageById(lastLog.msgId);
                                            if (lastMsg != null && !TextUtils.isEmpty(lastMsg.senddate))
                                                time = StringUtil.getLong(lastMsg.senddate, 0);
                                        }
                                        JSONObject para = new JSONObject();
                                        para.put("regionCode", areaCode);
                                        para.put("time", time);
                                        parasArray.put(para);
                                    }
                                }
                            }
                            // Areas without a non-empty code are skipped. If none remain, "" is
                            // returned, the filter drops it and an empty message list follows.
                            if (parasArray.length() > 0) {
                                return parasArray.toString();
                            }
                        }
                        return "";


                    }
                }).filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        // Drops the "" case so no message request is sent when there are no area
                        // parameters.
                        return !TextUtils.isEmpty(s);
                    }
                })
                .flatMap(new Function<String, ObservableSource<JsonObject>>() {
                    @Override
                    public ObservableSource<JsonObject> apply(String param) throws Exception {
                        // One request carries the whole parameter array built above.
                        return NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                                .create(MessageApi.class)
                                .getTaskMessageByWorkAreas(taskId,param);
                    }
                })
                .defaultIfEmpty(RxUtil.emptyDataJson())
                .compose(RxUtil.transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // stateMain ends the loading state set in checkTaskVersion.
                        getView().stateMain();
                        JSONObject json = new JSONObject(jsonObject.toString());
                        JSONArray jsonArray = json.getJSONArray("data");
                        if (jsonArray != null && jsonArray.length() > 0) {
                            List<Message> messages = new ArrayList<Message>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject data = jsonArray.getJSONObject(i);
                                JSONObject datainfo = new JSONObject(data.toString());
                                Message message = new Message();
                                message.id = datainfo.getString("id");
                                message.taskBizId = datainfo.getString("bizId");
                                message.title = datainfo.getString("title");
                                message.content = datainfo.getString("content");
                                message.senddate = datainfo.getString("senddate");
                                message.data = datainfo.getString("data");
                                message.areaCode = datainfo.getString("xzqdmsys");
                                message.action = String.valueOf(datainfo.getInt("action"));
                                message.count = datainfo.getInt("count");
                                message.taskMode = datainfo.getInt("taskmode");
                                message.type = Message.getType(message.action);
                                messages.add(message);
                            }
                            // Here the broadcast comes before dealMsgs, the reverse of
                            // loadTaskAndSynByTime.
                            RxBus.getInstance().sendDataActoin("dealTaskMsgs", messages);
                            dealMsgs(taskId, messages);
                        } else {
                            RxBus.getInstance().sendDataActoin("showTaskTubanList", taskId);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg("获取数据失败：" + throwable.getLocalizedMessage());
                        // A failed fetch still requests the task's list after the error message.
                        RxBus.getInstance().sendDataActoin("showTaskTubanList", taskId);
                    }
                }));
    }

    /**
     * 处理加入的消息
     */
    private void dealMsgs(final String taskId, final List<Message> messages) {
        if (CollectionUtil.isNotEmpty(messages)) {
            addSubscribe(Observable.fromIterable(messages)
                    .map(new Function<Message, Message>() {
                        @Override
                        public Message apply(Message message) throws Exception {
                            //保存消息日志
                            GwLog log = new GwLog(message);
                            GwLogManager.getInstance().addGwLog(log);
                            // DealMessageManager is initialised with the application context
                            // before each message.
                            DealMessageManager.init(getView().getContxt().getApplicationContext());
                            boolean result = DealMessageManager.getInstance().dealMessage(message);
                            if (!result) {
                                //处理失败时抛出异常
                                throw new Exception("消息处理失败了!");
                            }
                            return message;
                        }
                    })
                    .compose(RxUtil.transToMain())
                    .subscribe(new Consumer<Message>() {
                                   @Override
                                   public void accept(Message message) throws Exception {
                                       // The payload is the total message count, sent once per
                                       // processed message, not the index of that message.
                                       RxBus.getInstance().sendDataActoin("uploadProgress", messages.size());
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    getView().showErrorMsg("处理消息失败：" + throwable.getLocalizedMessage());
                                    // On failure "endDealTaskMsg" carries the error text and no
                                    // list request follows; only completion sends
                                    // "showTaskTubanList".
                                    RxBus.getInstance().sendDataActoin("endDealTaskMsg", throwable.getLocalizedMessage());
                                }
                            }, new Action() {
                                @Override
                                public void run() throws Exception {
                                    // Completion sends "endDealTaskMsg" with the fixed text "xx",
                                    // then asks for the task's list.
                                    RxBus.getInstance().sendDataActoin("endDealTaskMsg", "xx");
                                    RxBus.getInstance().sendDataActoin("showTaskTubanList", taskId);
                                }
                            }));
        }
    }

    @Override
    protected TaskListContract.TaskListModelContract getModel() {
        // No model object is supplied; the presenter calls NetManager and the DAOs directly.
        return null;
    }

    /**
     * Sends the enum database's SQLite user version to the server, downloads a newer file when one
     * is offered, and writes the server version back into the file so the next call sends it.
     * Example: local 2, server offers 3, and after the replace the file reports 3.
     */
    @Override
    public void getConfigEnumDb(){
        File file = new File(Common.ENUMPATH,"EUMN.DB");
        // version stays 0 when EUMN.DB is absent, asking the server for any available file.
        int version = 0;
        if (file.exists()) {
            // getVersion reads SQLite's user_version header field; the database is closed right
            // after reading it.
            SQLiteDatabase database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            if (database != null) {
                version = database.getVersion();
                database.close();
            }
        }
        Disposable dispose = NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(ConfigApi.class)
                .getEnums(version)
                .map(new Function<JsonObject, String>() {
                    @Override
                    public String apply(JsonObject jsonObject) throws Exception {
                        JSONObject jsonAll = new JSONObject(jsonObject.toString());
                        String result = jsonAll.getString("data");
                        // A missing or JSON-null "data" (read back as "null") yields "", which the
                        // filter drops, so the stream completes without any consumer running.
                        if (TextUtils.isEmpty(result) || result.equalsIgnoreCase("null"))
                            return "";
                        // Reads "data" again as an object; "path" and "version" are required, and
                        // enumVersion is set here, before the download succeeds.
                        JSONObject jsonObject1 = jsonAll.getJSONObject("data");
                        if (jsonObject1 != null) {
                            String url = jsonObject1.getString("path");
                            enumVersion = jsonObject1.getInt("version");
                            if (url != null)
                                return url;
                            else
                                return "";
                        }
                        return "";
                    }
                })
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String enumDbUrl) throws Exception {
                        if(!TextUtils.isEmpty(enumDbUrl))
                            return true;
                        return false;
                    }
                })
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String dbUrl) throws Exception {

                        // The signing consumer writes downEnumUrl only when the server returns a
                        // non-empty URL; a signing error is ignored, leaving downEnumUrl as it
                        // was.
                        if(!TextUtils.isEmpty(dbUrl)){
                            Disposable subUrl = NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                                    .create(MessageApi.class)
                                    .getSignUrl(dbUrl)
                                    .subscribe(new Consumer<JsonObject>() {
                                        @Override
                                        public void accept(JsonObject jsonObject) throws Exception {
                                            JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                                            String signedUrl = jsonObject1.getString("data");
                                            if(!TextUtils.isEmpty(signedUrl)){
                                                downEnumUrl = signedUrl;
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {

                                        }
                                    });
                            addSubscribe(subUrl);
                        }

                            File newFile = new File(Common.ENUMPATH,"EUMN.DB");
                            // The old file is replaced only after the new one has been downloaded
                            // under a temporary name. A failed download throws, and the error
                            // consumer below ignores it.
                            if(DownLoadManager.getInstance().downloadAndReplace(downEnumUrl,Common.ENUMPATH,"EUMN.DB")){
                                return newFile.getAbsolutePath();
                            }else {
                                throw new Exception("下载失败!");
                            }

                    }
                }).compose(RxUtil.transToMain())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        if(new File(s).exists()){
                            // file and newFile name the same path, so this opens the freshly
                            // replaced EUMN.DB to stamp enumVersion into it.
                            SQLiteDatabase database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
                            if (database != null) {
                                database.setVersion(enumVersion);
                                database.close();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        // Registered with the presenter's subscriptions like the other chains.
        addSubscribe(dispose);
    }

    /**
     * The presenter itself serves as its contract action object.
     */
    @Override
    public TaskListContract.TaskListPresenterContract getAction() {
        return this;
    }
}
