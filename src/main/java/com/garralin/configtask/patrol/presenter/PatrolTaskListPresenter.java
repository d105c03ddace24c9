/*
 * Drives the patrol task list screen: a paged task list, patrol sign-in, upload of unsent track
 * points, a zero report, and locating and syncing the patrol configuration task. The patrol task
 * is the stored or server note whose remark is "DTXC". Requests go through Retrofit services and
 * are composed with RxUtil.transToMain() before their consumers touch the view; each subscription
 * is registered with addSubscribe. The sync path runs in a fixed order: getPatrolConfigTask (local
 * lowertask.db first, server list second), then loadTaskAndSyn, checkTaskVersion,
 * loadTaskAndSynByWorkAreas and dealMsgs, and only then showPatrolTubanList. The downUrl field is
 * the one piece of instance state, shared by the structure-db downloads in that sync.
 */
package com.garralin.configtask.patrol.presenter;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.garralin.base.CommonArgs;
import com.garralin.base.PathConstant;
import com.garralin.configtask.patrol.api.PatrolApi;
import com.garralin.configtask.patrol.bean.PatrolTaskNetBean;
import com.garralin.configtask.patrol.contract.PatrolTaskListContract;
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
import com.garralin.configtasklib.patrol.bean.TrackPointEntity;
import com.garralin.configtasklib.patrol.db.TrackDbManager;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.configtasklib.util.StringUtil;
import com.garralin.core.base.RxPresenter;
import com.garralin.core.net.NetManager;
import com.garralin.core.util.NetworkUtils;
import com.garralin.core.util.RxUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class PatrolTaskListPresenter extends RxPresenter<
        PatrolTaskListContract.PatrolTaskListViewContract,
        PatrolTaskListContract.PatrolTaskListModelContract,
        PatrolTaskListContract.PatrolTaskListPresenterContract>
        implements PatrolTaskListContract.PatrolTaskListPresenterContract {

    /**
     * Address for the structure-db download in getPatrolConfigTask's sync. Each note first sets it
     * to its structDbUrl, and the sign-url consumer replaces it with a non-empty "data" value from
     * its response. The download and the local file name (downUrl.hashCode() + ".gw") read the
     * field as it stands when they run, so its value is shared across loop iterations and those
     * callbacks.
     */
    private String downUrl = null;

    @Override
    public PatrolTaskListContract.PatrolTaskListPresenterContract getAction() {
        return null;
    }

    @Override
    protected PatrolTaskListContract.PatrolTaskListModelContract getModel(){
        return null;
    }

    /**
     * Lists years as strings, from the fixed offset up to currentYear inclusive. For example, if
     * currentYear is two above the offset, the loop runs for i = 0, 1 and 2 and yields three
     * entries. A currentYear below the offset gives an empty list.
     */
    @Override
    public List<String> getYearArray(String currentYear) {
        try {
            List<String> years = new ArrayList<>();
            int offset = 2021;
            for(int i=0; i <= Integer.parseInt(currentYear)-offset; i++){
                years.add(String.valueOf( i + offset));
            }
            return years;
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Loads one page of patrol tasks for a year and shows it. Both failure paths and both
     * consumers call stateMain() first, so the view leaves its loading state whatever the outcome.
     */
    @Override
    public void getPatrolTaskList(int curPage, int pageSize, String year) {
        // Offline logins and missing connectivity are rejected before any request is built, each
        // with its own message.
        if (!CommonArgs.IS_ONLINE_LOGIN) {
            getView().stateMain();
            getView().showErrorMsg("离线登录状态，不支持使用该功能!");
            return;
        }
        if (!NetworkUtils.isConnectInternet(getView().getContxt())) {
            getView().stateMain();
            getView().showErrorMsg("当前网络连接不可用，请打开网络后再重试！");
            return ;
        }
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(PatrolApi.class)
                .getPatrolTaskList( curPage, pageSize, year)
                .map(new Function<JsonObject, List<PatrolTaskNetBean>>() {
                    @Override
                    public List<PatrolTaskNetBean> apply(JsonObject jsonObject) throws Exception {
                        // The server reports success as the string "ok", compared
                        // case-insensitively. On success the "rows" array is turned into
                        // PatrolTaskNetBean objects through Gson with a TypeToken, which keeps the
                        // generic list type.
                        String status = jsonObject.get("status").getAsString();
                        if ("ok".equalsIgnoreCase(status)) {
                            JsonArray array = jsonObject.get("rows").getAsJsonArray();
                            if (array.size() > 0) {
                                return new Gson().fromJson(array, new TypeToken<ArrayList<PatrolTaskNetBean>>() {
                                }.getType());
                            } else {
                                // An empty "rows" array gives an empty list rather than null, so
                                // showPatrolTaskList receives a list in both success cases.
                                return new ArrayList<>();
                            }
                        } else {
                            // A non-ok status becomes an exception carrying the server's
                            // "message", which sends it to the error consumer below instead of the
                            // list consumer.
                            String message = jsonObject.get("message").getAsString();
                            throw new Exception(message);
                        }
                    }
                })
                .compose(RxUtil.transToMain())
                .subscribe(new Consumer<List<PatrolTaskNetBean>>() {
                    @Override
                    public void accept(List<PatrolTaskNetBean> list) throws Exception {
                        getView().stateMain();
                        getView().showPatrolTaskList(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        // This shows throwable.toString(), so the text includes the exception
                        // class name before the server or network message.
                        getView().showErrorMsg(throwable.toString());
                    }
                }));
    }

    /**
     * Signs in at the given longitude and latitude. A positive id in "data" starts the patrol for
     * the row at positionInList. An ok response with an id of zero or below is reported as a
     * sign-in failure. Unlike the list request, no login or connectivity check runs first.
     */
    @Override
    public void signIn(int positionInList, double lng, double lat) {
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(PatrolApi.class)
                .patrolSignIn(lng, lat)
                .compose(RxUtil.transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        getView().stateMain();
                        String status = jsonObject.get("status").getAsString();
                        if ("ok".equalsIgnoreCase(status)) {
                            int signId = jsonObject.get("data").getAsInt();
                            if (signId > 0) {
                                getView().startPatrol(signId, positionInList);
                            } else {
                                getView().showErrorMsg("签到失败");
                            }
                        } else {
                            String message = jsonObject.get("message").getAsString();
                            getView().showErrorMsg(message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg(throwable.getMessage());
                    }
                }));
    }

    /**
     * 上传轨迹
     */
    @Override
    public void uploadTack(int positionInList) {

        // dbPath is built before the null check. Java string concatenation turns a null path into
        // text rather than throwing, so the check below is still reached.
        String name = "uploadTrack" + ".db";
        String dbPath = PathConstant.getUserPath() + File.separator + name;

        // Every failure exit below calls stateMain() and shows a distinct message, so each step
        // that failed can be told apart.
        if (PathConstant.getUserPath() == null) {
            getView().stateMain();
            getView().showErrorMsg("上传失败：路径为空");
            return;
        }

            // Creates the user directory when it is missing. A failed mkdirs stops the upload,
            // because the database file could not be created in it.
            File f = new File(PathConstant.getUserPath());
            if (!f.exists()) {
                // 不存在就新建
                if (!f.mkdirs()) {
                    getView().stateMain();
                    getView().showErrorMsg("上传失败：创建目录失败");
                    return;
                }
            }

        // Any earlier export is deleted, so the file sent to the server holds only the points
        // written in this call.
        File dbFile = new File(dbPath);
        if(dbFile.exists()){
            if (!dbFile.delete()) {
                getView().stateMain();
                getView().showErrorMsg("上传失败：删除失败");
                return;
            }
        }

            // Opens or creates the SQLite file at dbPath. The file's existence is checked again
            // afterwards before the track table is created.
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
            if (db == null) {
                getView().stateMain();
                getView().showErrorMsg("上传失败：创建db失败");
                return;
            } else {
                File createdDbFile = new File(dbPath);
                if (!createdDbFile.exists()) {
                    getView().stateMain();
                    getView().showErrorMsg("上传失败：创建db文件失败");
                    return;
                }
                // The export table mirrors the track point fields. f_isapply is not filled in the
                // inserts below, so it takes its default of 0.
                String createStrackSql = "create table if not exists track(f_id NVARCHAR2 PRIMARY KEY , f_lon " +
                        "DOUBLE, f_lat DOUBLE, f_createtime INTEGER(4), f_batch INTEGER(4), f_isapply INTEGER" +
                        "(1) DEFAULT 0 )";
                db.execSQL(createStrackSql);

                // The local track store is the source of the points. When it cannot be opened, the
                // export database is closed before returning.
                if (TrackDbManager.getInstance() == null) {
                    db.close();
                    getView().stateMain();
                    getView().showErrorMsg("上传失败：打开轨迹记录db失败");
                    return;
                }

                StringBuffer errorMsg = new StringBuffer();
                List<TrackPointEntity> trackPointList = new ArrayList<>();
                // Fills trackPointList with the points not yet uploaded. A false return aborts the
                // upload after closing the export db.
                if (!TrackDbManager.getInstance().getNotUploadTrackPointList(trackPointList, errorMsg)) {
                    db.close();
                    getView().stateMain();
                    getView().showErrorMsg("上传失败：获取轨迹数据失败");
                    return;
                }

                if (CollectionUtil.isNotEmpty(trackPointList)) {
                    try {
                        // Each pending point becomes one row keyed by its id (f_id), with
                        // coordinates, creation time and batch.
                        for(TrackPointEntity trackPointEntity:trackPointList){
                            ContentValues values = new ContentValues();
                            values.put("f_id", trackPointEntity.getId());
                            values.put("f_lon", trackPointEntity.getLon());
                            values.put("f_lat", trackPointEntity.getLat());
                            values.put("f_createtime", trackPointEntity.getCreatetime());
                            values.put("f_batch", trackPointEntity.getBatch());
                            db.insert("track", null, values);
                        }
                    } catch (Exception ex) {
                        getView().stateMain();
                        getView().showErrorMsg("上传失败：写入轨迹失败");
                        return;
                    }finally {
                        db.close();
                    }

                    //开始上传文件
                    File shpFileUpload = new File(dbPath);

                    if (!shpFileUpload.exists()) {
                        getView().stateMain();
                        getView().showErrorMsg("上传失败：上传db不存在");
                        return;
                    }


                    // The export file is sent as multipart form-data under the form field "file",
                    // using its own name uploadTrack.db.
                    RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), shpFileUpload);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", shpFileUpload.getName(), body);
                    addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                            .create(PatrolApi.class)
                            .uploadTrackDb(part)
                            .compose(RxUtil.transToMain())
                            .subscribe(new Consumer<JsonObject>() {
                                @Override
                                public void accept(JsonObject jsonObject) throws Exception {
                                    // Only an ok status marks the local points as uploaded and
                                    // stops the patrol. After updateAllUploaded, the next export
                                    // starts from an empty pending set.
                                    if ("ok".equalsIgnoreCase(jsonObject.get("status").getAsString())) {
                                        if (TrackDbManager.getInstance() != null) {
                                            TrackDbManager.getInstance().updateAllUploaded();
                                        }
                                        getView().stateMain();
                                        getView().stopPatrol(positionInList);
                                    } else {
                                        getView().stateMain();
                                        getView().showErrorMsg(jsonObject.get("message").getAsString());
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    getView().stateMain();
                                    getView().showErrorMsg("上传失败：提交给后台失败");
                                }
                            }));
                } else {
                    // With nothing pending, the patrol is still stopped for positionInList, after
                    // a notice that there was no track to upload.
                    db.close();
                    getView().stateMain();
                    getView().showErrorMsg("没有需要上传的轨迹");
                    getView().stopPatrol(positionInList);
                }
            }
    }

    /**
     * Submits a zero report for the current region (CommonArgs.REGION_CODE) and, on an ok status,
     * marks the row at positionInList through notifyZeroReport.
     */
    @Override
    public void sendZeroReport(PatrolTaskNetBean taskBean, int positionInList) {
        // stateMain() is called before the request as well as in both consumers, so this action
        // never puts the view into a loading state.
        getView().stateMain();
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(PatrolApi.class)
                .submitInspection(CommonArgs.REGION_CODE)
                .compose(RxUtil.transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        getView().stateMain();
                        String status = jsonObject.get("status").getAsString();
                        if ("ok".equalsIgnoreCase(status)) {
                            getView().showSuccessMsg("提交成功");
                            getView().notifyZeroReport(positionInList);
                        } else {
                            String message = jsonObject.get("message").getAsString();
                            getView().showErrorMsg(message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg(throwable.getMessage());
                    }
                }));
    }

    /**
     * Finds the patrol configuration note and opens it. A usable local note is opened from disk,
     * or synced first when the app is online. Without one, the configuration task list is fetched
     * from the server, new structure databases are downloaded, and lowertask.db is brought in line
     * with the server.
     */
    @Override
    public void getPatrolConfigTask(PatrolTaskNetBean taskBean, boolean showSignTab) {
        try {
            File file = new File(Common.getConfigTaskDbPath());
            if (!file.exists()) {
                file.mkdirs();
            }
            // BaseDaoFactory is built through its declared no-arg constructor with
            // setAccessible(true), so this works even if that constructor is not public. Each call
            // creates its own factory bound to lowertask.db under the config task path.
            Constructor<BaseDaoFactory> constructor = BaseDaoFactory.class.getDeclaredConstructor(new Class[0]);
            constructor.setAccessible(true);
            BaseDaoFactory baseDaoFactory = constructor.newInstance(new Object[0]);
            baseDaoFactory.init(Common.getConfigTaskDbPath() + File.separator + "lowertask.db");
            LowerTaskNoteDao noteDao = baseDaoFactory.getBaseDao(LowerTaskNoteDao.class, LowerTaskNote.class);
            if (noteDao != null) {
                List<LowerTaskNote> noteList = noteDao.queryAll();
                if (CollectionUtil.isNotEmpty(noteList)) {
                    for (LowerTaskNote lowerTaskNote : noteList) {
                        // A note counts as usable only if its remark is "DTXC", its locapath is
                        // non-empty and the file at that path exists. The first such note wins.
                        if ("DTXC".equals(lowerTaskNote.remark) && !TextUtils.isEmpty(lowerTaskNote.locapath) &&
                                (new File(lowerTaskNote.locapath)).exists()) {
                            // Online with a connection, the note is version-checked and synced
                            // through loadTaskAndSyn. Otherwise the list opens straight from the
                            // local file.
                            if (CommonArgs.IS_ONLINE_LOGIN && NetworkUtils.isConnectInternet(getView().getContxt())) {
                                loadTaskAndSyn(lowerTaskNote, taskBean, showSignTab);
                            } else {
                                getView().showPatrolTubanList(lowerTaskNote, taskBean, showSignTab);
                            }
                            // Returning here skips the server fetch entirely once a usable local
                            // note has been handled.
                            return;
                        }
                    }
                }
            }
        } catch (Exception exception) {
            // Errors in the local lookup are only logged. Control then falls through to the online
            // checks and the server fetch.
            exception.printStackTrace();
        }
        // These checks come after the local lookup, so an offline user with a usable local note
        // never sees these messages.
        if (!CommonArgs.IS_ONLINE_LOGIN) {
            getView().showErrorMsg("离线登录状态，不支持使用该功能!");
            return;
        }
        if (!NetworkUtils.isConnectInternet(getView().getContxt())) {
            getView().showErrorMsg("当前网络连接不可用，请打开网络后再重试！");
            return;
        }
        // Loading is cleared by either consumer of this chain. Downloads inside the map run before
        // those consumers, so the loading state lasts through them.
        getView().stateLoading();
        // The map both parses the server list and does the blocking downloads and database writes.
        // Whatever it returns is the note list the consumer below searches for the patrol task.
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(MessageApi.class).getConfigTaskList().map(new Function<JsonObject, List<LowerTaskNote>>() {
            public List<LowerTaskNote> apply(JsonObject jsonObject) throws Exception {
                List<LowerTaskNote> dbNotes, netNotes;
                File path = new File(Common.getConfigTaskDbPath());
                if (!path.exists())
                    path.mkdirs();
                // The same reflective factory setup as the local lookup, repeated here so the map
                // has its own DAO for queries, updates and inserts.
                Constructor<BaseDaoFactory> constructor = BaseDaoFactory.class.getDeclaredConstructor(new Class[0]);
                constructor.setAccessible(true);
                BaseDaoFactory baseDaoFactory = constructor.newInstance(new Object[0]);
                baseDaoFactory.init(Common.getConfigTaskDbPath() + File.separator + "lowertask.db");
                LowerTaskNoteDao noteDao = baseDaoFactory.getBaseDao(LowerTaskNoteDao.class, LowerTaskNote.class);
                if (noteDao != null) {
                    dbNotes = noteDao.queryAll();
                } else {
                    dbNotes = null;
                }
                // The Gson object is re-read with org.json, and "data" is taken as a string and
                // parsed again as a JSONArray. getString throws if "data" is absent, which fails
                // the whole chain.
                JSONObject object = new JSONObject(jsonObject.toString());
                String data = object.getString("data");
                if (!TextUtils.isEmpty(data)) {
                    netNotes = new ArrayList<>();
                    JSONArray array = new JSONArray(data);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        if (obj != null) {
                            LowerTaskNote note = new LowerTaskNote();
                            // id, name and structDbUrl are read with getString, so an entry
                            // missing any of them throws and fails the sync. mode, classId and
                            // remark are read only when present.
                            note.bizId = obj.getString("id");
                            note.taskName = obj.getString("name");
                            if (obj.has("mode"))
                                note.mode = StringUtil.getInt(obj.getString("mode"), -98762345);
                            note.structDbUrl = obj.getString("structDbUrl");
                            if (obj.has("classId"))
                                note.classId = obj.getString("classId");
                            if (obj.has("remark"))
                                note.remark = obj.getString("remark");
                            netNotes.add(note);
                        }
                    }
                } else {
                    // An empty or missing "data" leaves netNotes null. That sends control to the
                    // else branch below, where nothing is downloaded.
                    netNotes = null;
                }
                // The three-way compare runs only when both the stored and the server lists are
                // non-empty. Otherwise every note from the server list is downloaded and inserted.
                if (CollectionUtil.isNotEmpty(dbNotes) && CollectionUtil.isNotEmpty(netNotes)) {
                    // deleteList holds stored notes the server no longer lists, addList holds
                    // server notes lacking a usable local file, and modifyList holds stored notes
                    // whose classId changed. For example, stored A(classId x) and B against server
                    // A(classId y) and C give modify A (x to y), delete B and add C, and the
                    // result is A and C.
                    List<LowerTaskNote> deleteList = new ArrayList<>();
                    List<LowerTaskNote> addList = new ArrayList<>();
                    List<LowerTaskNote> modifyList = new ArrayList<>();
                    int j;
                    for (j = 0; j < dbNotes.size(); j++) {
                        LowerTaskNote dbNote = dbNotes.get(j);
                        boolean isHas = false;
                        for (int k = 0; k < netNotes.size(); k++) {
                            LowerTaskNote netNote = netNotes.get(k);
                            if (dbNote.bizId.equals(netNote.bizId)) {
                                // classId values are compared with null treated as "", so null
                                // against "" is not a change. A change is copied onto the stored
                                // note, which is then queued for a database update.
                                if (!StringUtil.getString(netNote.classId, "").equals(StringUtil.getString(dbNote.classId, ""))) {
                                    dbNote.classId = netNote.classId;
                                    modifyList.add(dbNote);
                                }
                                isHas = true;
                                break;
                            }
                        }
                        if (!isHas)
                            deleteList.add(dbNote);
                    }
                    // A server note counts as present only if a stored note has the same bizId and
                    // a local file that still exists. A stored note whose file was removed
                    // therefore has its server note downloaded and inserted again.
                    for (j = 0; j < netNotes.size(); j++) {
                        LowerTaskNote netNote = netNotes.get(j);
                        boolean isHas = false;
                        for (int k = 0; k < dbNotes.size(); k++) {
                            LowerTaskNote dbNote = dbNotes.get(k);
                            if (netNote.bizId.equals(dbNote.bizId) &&
                                    !TextUtils.isEmpty(dbNote.locapath) &&
                                    (new File(dbNote.locapath)).exists()) {
                                isHas = true;
                                break;
                            }
                        }
                        if (!isHas)
                            addList.add(netNote);
                    }
                    // Notes in deleteList are removed from dbNotes, the list this map returns,
                    // matching bizId case-insensitively. Only the first match is removed for each
                    // deleted note.
                    if (CollectionUtil.isNotEmpty(deleteList)) {
                        Iterator<LowerTaskNote> iterator1 = deleteList.iterator();
                        while (iterator1.hasNext()) {
                            LowerTaskNote note = iterator1.next();
                            Iterator<LowerTaskNote> iterator2 = dbNotes.iterator();
                            while (iterator2.hasNext()) {
                                LowerTaskNote dbNote = iterator2.next();
                                if (note.bizId.equalsIgnoreCase(dbNote.bizId)) {
                                    dbNotes.remove(dbNote);
                                    break;
                                }
                            }
                        }
                    }
                    if (CollectionUtil.isNotEmpty(modifyList)) {
                        Iterator<LowerTaskNote> iterator1 = modifyList.iterator();
                        while (iterator1.hasNext()) {
                            LowerTaskNote note = iterator1.next();
                            LowerTaskNote whereNote = new LowerTaskNote();
                            whereNote.bizId = note.bizId;
                            // The update is keyed by a where-note holding just the bizId, so the
                            // row with that bizId receives the note's current fields, including
                            // the new classId.
                            noteDao.update(note, whereNote);
                        }
                    }
                    if (CollectionUtil.isNotEmpty(addList)) {
                        Iterator<LowerTaskNote> iterator1 = addList.iterator();
                        while (iterator1.hasNext()) {
                            LowerTaskNote note = iterator1.next();
                            // Each added note resets downUrl to its own structDbUrl before any
                            // sign-url response can replace it.
                            downUrl = note.structDbUrl;
                            if (!TextUtils.isEmpty(note.structDbUrl))
                                addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(MessageApi.class).getSignUrl(note.structDbUrl).subscribe(new Consumer<JsonObject>() {
                                    public void accept(JsonObject jsonObject) throws Exception {
                                        JSONObject object = new JSONObject(jsonObject.toString());
                                        String data = object.getString("data");
                                        if (!TextUtils.isEmpty(data))
                                            downUrl = data;
                                    }
                                }, new Consumer<Throwable>() {
                                    public void accept(Throwable throwable) throws Exception {
                                    }
                                }));
                            File dir = new File(Common.getSubDbPath());
                            if (!dir.exists())
                                dir.mkdirs();
                            // The local file name is the hash of the download address plus ".gw",
                            // so different addresses map to different names unless their hashes
                            // collide.
                            File file = new File(Common.getSubDbPath(), downUrl.hashCode() + ".gw");
                            boolean isDown = DownLoadManager.getInstance().downloadFile(downUrl, Common.getSubDbPath(), downUrl.hashCode() + ".gw");
                            // Only a successful download records locapath, inserts the note and
                            // adds it to the returned list. A failed one leaves the note out of
                            // both.
                            if (isDown) {
                                note.locapath = file.getAbsolutePath();
                                noteDao.insert(note);
                                dbNotes.add(note);
                            }
                        }
                    }
                } else {
                    // Reached when either list is empty. Server notes are appended to the returned
                    // list before they are downloaded. Because they are the same objects, a
                    // locapath set below also shows up in the returned list.
                    if (CollectionUtil.isNotEmpty(netNotes)) {
                        if (dbNotes == null)
                            dbNotes = new ArrayList<>();
                        dbNotes.addAll(netNotes);
                    }
                    // An empty or null netNotes gives an empty iterator, so this loop does
                    // nothing. A non-empty dbNotes is then returned as it is.
                    Iterator<LowerTaskNote> iterator = CollectionUtil.isNotEmpty(netNotes) ? netNotes.iterator() : new ArrayList<LowerTaskNote>().iterator();
                    while (iterator.hasNext()) {
                        LowerTaskNote note = iterator.next();
                        // Same per-note sequence as the add branch: reset downUrl, request a
                        // signed address, ensure the sub-db directory, download, then record
                        // locapath and insert on success.
                        downUrl = note.structDbUrl;
                        if (!TextUtils.isEmpty(note.structDbUrl))
                            addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(MessageApi.class).getSignUrl(note.structDbUrl).subscribe(new Consumer<JsonObject>() {
                                public void accept(JsonObject jsonObject) throws Exception {
                                    JSONObject object = new JSONObject(jsonObject.toString());
                                    String data = object.getString("data");
                                    Log.i("yk--->", "转化了下载地址" + note.structDbUrl);
                                    if (!TextUtils.isEmpty(data))
                                        downUrl = data;
                                }
                            }, new Consumer<Throwable>() {
                                public void accept(Throwable throwable) throws Exception {
                                }
                            }));
                        File path1 = new File(Common.getSubDbPath());
                        if (!path1.exists())
                            path1.mkdirs();
                        File dbFile = new File(Common.getSubDbPath(), downUrl.hashCode() + ".gw");
                        boolean isDown = DownLoadManager.getInstance().downloadFile(downUrl, Common.getSubDbPath(), downUrl.hashCode() + ".gw");
                        if (isDown) {
                            note.locapath = dbFile.getAbsolutePath();
                            noteDao.insert(note);
                        }
                    }
                }
                // A null dbNotes becomes an empty list, because RxJava 2 does not allow map to
                // emit null.
                if (dbNotes == null)
                    dbNotes = new ArrayList<>();
                return dbNotes;
            }
        }).map(new Function<List<LowerTaskNote>, List<LowerTaskNote>>() {
            public List<LowerTaskNote> apply(List<LowerTaskNote> lowerTaskNotes) throws Exception {
                return lowerTaskNotes;
            }
        }).compose(RxUtil.transToMain()).subscribe(new Consumer<List<LowerTaskNote>>() {
            public void accept(List<LowerTaskNote> lowerTaskNotes) throws Exception {
                getView().stateMain();
                boolean isHasPatrol = false;
                // Opens the first note with remark "DTXC" and an existing local file, and stops
                // there. Notes whose download failed have no locapath and are skipped.
                if (CollectionUtil.isNotEmpty(lowerTaskNotes))
                    for (LowerTaskNote lowerTaskNote : lowerTaskNotes) {
                        if ("DTXC".equals(lowerTaskNote.remark) && !TextUtils.isEmpty(lowerTaskNote.locapath) && (new File(lowerTaskNote.locapath)).exists()) {
                            loadTaskAndSyn(lowerTaskNote, taskBean, showSignTab);
                            isHasPatrol = true;
                            break;
                        }
                    }
                // Reached only when no synced note qualifies. It is shown as an informational
                // notice, not an error.
                if (!isHasPatrol)
                    getView().showSuccessMsg("该用户无巡查任务");
            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable throwable) throws Exception {
                getView().stateMain();
                getView().showErrorMsg("同步数据失败：" + throwable.getLocalizedMessage());
            }
        }));
    }

    /**
     * Returns the bizId of the first stored note whose remark is "DTXC", whether or not its local
     * file exists. It returns null when there is no such note, when the DAO is null, or when any
     * step throws.
     */
    @Override
    public String getPatrolBizId() {
        try {
            File file = new File(Common.getConfigTaskDbPath());
            if (!file.exists()) {
                file.mkdirs();
            }
            Constructor<BaseDaoFactory> construct = BaseDaoFactory.class.getDeclaredConstructor();
            construct.setAccessible(true);
            BaseDaoFactory baseDaoFactory = construct.newInstance();
            baseDaoFactory.init(Common.getConfigTaskDbPath() + File.separator + "lowertask.db");
            LowerTaskNoteDao lowerTaskNoteDao = baseDaoFactory.getBaseDao(LowerTaskNoteDao.class, LowerTaskNote.class);
            if (lowerTaskNoteDao != null) {
                List<LowerTaskNote> lowerTaskNoteList = lowerTaskNoteDao.queryAll();
                if (CollectionUtil.isNotEmpty(lowerTaskNoteList)) {
                    for (LowerTaskNote lowerTaskNote : lowerTaskNoteList) {
                        if("DTXC".equals(lowerTaskNote.remark)){
                            return lowerTaskNote.bizId;
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Asks the server's configuration task list for the patrol task id and opens the approval list
     * for it. Nothing is stored or downloaded here.
     */
    @Override
    public void getPatrolBizIdFromServer() {
        if (!CommonArgs.IS_ONLINE_LOGIN) {
            getView().showErrorMsg("离线登录状态，不支持使用该功能!");
            return;
        }
        if (!NetworkUtils.isConnectInternet(getView().getContxt())) {
            getView().showErrorMsg("当前网络连接不可用，请打开网络后再重试！");
            return;
        }
        getView().stateLoading();
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(MessageApi.class).getConfigTaskList()
                .compose(RxUtil.transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        getView().stateMain();
                        JSONObject object = new JSONObject(jsonObject.toString());
                        String data = object.getString("data");
                        String approveBizId = null;
                        if (!TextUtils.isEmpty(data)) {
                            JSONArray array = new JSONArray(data);
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject obj = array.getJSONObject(i);
                                if (obj != null) {
                                    // The first entry whose optional "remark" equals "DTXC"
                                    // supplies the id. Entries without a remark are skipped rather
                                    // than raising an error.
                                    if (obj.has("remark") && "DTXC".equals(obj.getString("remark"))) {
                                        approveBizId = obj.getString("id");
                                        break;
                                    }
                                }
                            }
                        }
                        // No matching entry is reported as a notice that patrol permission has not
                        // been assigned, rather than as an error.
                        if (!TextUtils.isEmpty(approveBizId)) {
                            getView().showApproveList(approveBizId);
                        } else {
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

    /**
     * Entry point of the sync chain. The version check runs first, and it decides whether the
     * work-area message sync follows.
     */
    @Override
    public void loadTaskAndSyn(LowerTaskNote note, PatrolTaskNetBean patrolTask, boolean showSignTab){
        checkTaskVersion(note, patrolTask, showSignTab);
    }

    /**
     * 获取服务器该用户已有任务的最新版本号
     */
    private void checkTaskVersion(final LowerTaskNote note, final PatrolTaskNetBean patrolTask, final boolean showSignTab) {
        // Without a connection the list opens from the local note as it stands, and no requests
        // are made.
        if(!com.garralin.configtasklib.util.NetworkUtils.isConnectInternet(getView().getContxt())){
            getView().showPatrolTubanList(note, patrolTask, showSignTab);
            return;
        }
        getView().stateLoading();
        addSubscribe(com.garralin.configtasklib.net.NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(ConfigApi.class)
                .getTaskDbUrl(note.bizId)
                .map(new Function<JsonObject, String>() {
                    @Override
                    public String apply(JsonObject jsonObject) throws Exception {
                        // A JSON-null "data" yields "", meaning no update. A JSON-null "version"
                        // counts as 0.
                        if (!jsonObject.get("data").isJsonNull()) {
                            JsonObject data = jsonObject.get("data").getAsJsonObject();
                            int version = 0;
                            if (!data.get("version").isJsonNull()) {
                                version = data.get("version").getAsInt();
                            }
                            // An update address is returned only when the server version is newer.
                            // For example, tableVersion 3 against server 5 returns "dburl", while
                            // 5 against 5 returns "".
                            if (note.tableVersion < version) {
                                return data.get("dburl").getAsString();
                            } else {
                                return "";
                            }
                        }
                        return "";
                    }
                })
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String dburl) throws Exception {
                        // An empty address and the literal text "null" both mean no update.
                        // Otherwise dealUpdateTask applies the new task database for this bizId
                        // before the result reaches the main-thread consumer.
                        if (!TextUtils.isEmpty(dburl) && !"null".equalsIgnoreCase(dburl)) {
                            DealMessageManager.getInstance().dealUpdateTask(note.bizId, dburl);
                        }
                    }
                })
                .compose(com.garralin.configtasklib.util.RxUtil.transToMain())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        // The work-area sync follows whether or not an update was applied, and
                        // loading stays on until that step clears it.
                        loadTaskAndSynByWorkAreas(note, patrolTask, showSignTab);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg("获取任务配置失败：" + throwable.getMessage());
                    }
                }));
    }
    /**
     * Builds, for each of the task's work areas, the send time of the last handled message. It
     * sends that list to fetch newer task messages, then hands any messages to dealMsgs, which
     * opens the list when it finishes. When there are no messages, or on an error, the list opens
     * directly.
     */
    private void loadTaskAndSynByWorkAreas(final LowerTaskNote note, final PatrolTaskNetBean patrolTask, final boolean showSignTab) {
        final String bizId = note.bizId;
        addSubscribe(com.garralin.configtasklib.net.NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(ConfigApi.class)
                .findBizArea(bizId)
                .map(new Function<JsonObject, String>() {
                    @Override
                    public String apply(JsonObject jsonObject) throws Exception {
                        // status and, on failure, message are read with org.json getString. A
                        // non-ok status throws with the server's message, which reaches the error
                        // consumer and still opens the list.
                        JSONObject jsonObj = new JSONObject(jsonObject.toString());
                        String status = jsonObj.getString("status");
                        if ("ok".equalsIgnoreCase(status)) {
                            JSONArray jsonArray = jsonObj.getJSONArray("data");
                            if (jsonArray == null || jsonArray.length() == 0) {
                                return "";
                            }
                            JSONArray list = new JSONArray();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                // Entries without a code, or with an empty code, are left out of
                                // the request list.
                                if (obj.has("code")) {
                                    String code = obj.getString("code");
                                    if (!TextUtils.isEmpty(code)) {
                                        long modTime;
                                        // time is the senddate of the last handled message for
                                        // this task and area, parsed as a long. For example,
                                        // senddate "12345" gives 12345. With no log, no message,
                                        // an empty date or unparsable text it is 0, so the server
                                        // can send everything for that area.
                                        GwLog gwLog = GwLogManager.getInstance().getLastHandledTaskBizMessageByAreaCode(bizId, code);
                                        if (gwLog != null && !TextUtils.isEmpty(gwLog.msgId)) {
                                            Message message = GwMessageManager.getInstance().getMessageById(gwLog.msgId);
                                            if (message != null && !TextUtils.isEmpty(message.senddate)) {
                                                modTime = StringUtil.getLong(message.senddate, 0);
                                            } else {
                                                modTime = 0;
                                            }
                                        } else {
                                            modTime = 0;
                                        }
                                        // Each request entry has the shape {"regionCode": code,
                                        // "time": modTime}. The whole list is sent as one JSON
                                        // array string.
                                        JSONObject newObj = new JSONObject();
                                        newObj.put("regionCode", code);
                                        newObj.put("time", modTime);
                                        list.put(newObj);
                                    }
                                }
                            }
                            // When every area entry was skipped, the list is empty and the map
                            // returns "", which the filter below drops.
                            if (list.length() > 0) {
                                return list.toString();
                            }
                        } else {
                            String message = jsonObj.getString("message");
                            throw new Exception(message);
                        }
                        return "";
                    }
                })
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        // An empty string means no work-area codes. The request below is then
                        // skipped and an empty result is passed on, which clears the loading state
                        // and opens the list.
                        return !TextUtils.isEmpty(s);
                    }
                })
                .flatMap(new Function<String, ObservableSource<JsonObject>>() {
                    @Override
                    public ObservableSource<JsonObject> apply(String s) throws Exception {
                        // Asks for the task messages of the listed work areas, passing this task's
                        // bizId and the regionCode/time list.
                        return com.garralin.configtasklib.net.NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                                .create(MessageApi.class)
                                .getTaskMessageByWorkAreas(bizId, s);
                    }
                })
                .defaultIfEmpty(com.garralin.configtasklib.util.RxUtil.emptyDataJson())
                .compose(com.garralin.configtasklib.util.RxUtil.transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        getView().stateMain();
                        JSONObject jobj = new JSONObject(jsonObject.toString());
                        // The response "data" array is read with org.json. Each element becomes a
                        // Message, and its type is derived from the action value through
                        // Message.getType.
                        JSONArray jsonArray = jobj.getJSONArray("data");
                        if (jsonArray != null && jsonArray.length() > 0) {
                            List<Message> msgList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                JSONObject json = new JSONObject(obj.toString());
                                Message message = new Message();
                                // Every field is read with getString or getInt, so a missing or
                                // non-numeric field throws. In RxJava 2 an exception thrown in
                                // this consumer is routed to the error consumer below.
                                message.id = json.getString("id");
                                message.taskBizId = json.getString("bizId");
                                message.title = json.getString("title");
                                message.content = json.getString("content");
                                message.senddate = json.getString("senddate");
                                message.data = json.getString("data");
                                message.areaCode = json.getString("xzqdmsys");
                                message.action = String.valueOf(json.getInt("action"));
                                message.count = json.getInt("count");
                                message.taskMode = json.getInt("taskmode");
                                message.type = Message.getType(message.action);
                                msgList.add(message);
                            }
                            // The messages are handed to dealMsgs, which opens the list when
                            // processing completes. The same list is also published on RxBus under
                            // "dealTaskMsgs".
                            dealMsgs(msgList, note, patrolTask, showSignTab);
                            RxBus.getInstance().sendDataActoin("dealTaskMsgs", msgList);
                        } else {
                            // No new messages means nothing to apply, so the list opens at once.
                            getView().showPatrolTubanList(note, patrolTask, showSignTab);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are shown, but the list still opens from the current local data,
                        // so a failed sync does not block the user.
                        getView().stateMain();
                        getView().showErrorMsg("获取数据失败：" + throwable.getLocalizedMessage());
                        getView().showPatrolTubanList(note, patrolTask, showSignTab);
                    }
                }));
    }
    /**
     * Applies task messages one after another, reporting progress and the end of processing over
     * RxBus. The list is opened only from the completion action, so an error stops processing
     * without opening it here.
     */
    private void dealMsgs(final List<Message> msg_list, final LowerTaskNote note, final PatrolTaskNetBean patrolTask, final boolean showSignTab) {
        if (com.garralin.configtasklib.util.CollectionUtil.isNotEmpty(msg_list)) {
            addSubscribe(Observable.fromIterable(msg_list)
                    .map(new Function<Message, Message>() {
                        @Override
                        public Message apply(Message message) throws Exception {
                            // The GwLog entry is written before dealMessage runs, so a message is
                            // logged even when handling it fails.
                            GwLog newLog = new GwLog(message);
                            GwLogManager.getInstance().addGwLog(newLog);
                            // DealMessageManager is initialised with the application context
                            // before each message is handled.
                            DealMessageManager.init(getView().getContxt().getApplicationContext());
                            boolean result = DealMessageManager
                                    .getInstance()
                                    .dealMessage(message);
                            // A false result becomes an exception, which ends the sequence. Later
                            // messages in the list are not handled.
                            if (!result) {
                                throw new Exception("消息处理失败了!");
                            }
                            return message;
                        }
                    })
                    .compose(com.garralin.configtasklib.util.RxUtil.transToMain())
                    .subscribe(new Consumer<Message>() {
                        @Override
                        public void accept(Message message) throws Exception {
                            // Each handled message posts "uploadProgress" with the total message
                            // count, not the index of the message just handled.
                            RxBus.getInstance().sendDataActoin("uploadProgress", msg_list.size());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // On failure the error is shown and "endDealTaskMsg" carries the error
                            // text. The completion action does not run, so the list is not opened.
                            getView().showErrorMsg("处理消息失败：" + throwable.getLocalizedMessage());
                            RxBus.getInstance().sendDataActoin("endDealTaskMsg", throwable.getLocalizedMessage());
                        }
                    }, new Action() {
                        @Override
                        public void run() throws Exception {
                            // On completion "endDealTaskMsg" is posted with the fixed text "xx",
                            // then the list opens with the applied messages.
                            RxBus.getInstance().sendDataActoin("endDealTaskMsg", "xx");
                            getView().showPatrolTubanList(note, patrolTask, showSignTab);
                        }
                    }));
        }
    }
}
