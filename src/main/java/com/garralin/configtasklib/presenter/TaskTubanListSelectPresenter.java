/*
 * Serves a list screen of task records ("tubans"): it reads the notes in lowertask.db, resolves a
 * TaskDataManager for a bizId, and pages through that task's data table with SQL built from
 * several filter fragments. Resolution first asks TaskDataManagerFactory for a manager under the
 * bizId; failing that, it opens one from the matching note's local path. shareTaskTbs starts an
 * independent RxJava chain for each record, which loads the record's media, uploads files not yet
 * marked applied, posts a share body and then hands the returned share id to the view. Uploads
 * read the static OOSConfig values that getOOSinfo fills in from the server. Progress counters and
 * the share counter are fields shared by every chain of a share run.
 */
package com.garralin.configtasklib.presenter;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.garralin.base.CommonArgs;
import com.garralin.configtasklib.basedb.BaseDaoFactory;
import com.garralin.configtasklib.basedb.dao.BaseDao;
import com.garralin.configtasklib.config.Common;
import com.garralin.configtasklib.config.TaskDataManagerFactory;
import com.garralin.configtasklib.config.api.ConfigShareApi;
import com.garralin.configtasklib.config.api.ConfigUploadApi;
import com.garralin.configtasklib.config.bean.GroupCode;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.dao.LowerTaskNoteDao;
import com.garralin.configtasklib.config.dao.MediaDao;
import com.garralin.configtasklib.config.dao.TableInfoDao;
import com.garralin.configtasklib.config.fixtable.LowerTaskNote;
import com.garralin.configtasklib.config.fixtable.Media;
import com.garralin.configtasklib.config.fixtable.TableInfo;
import com.garralin.configtasklib.config.fixtable.TaskFields;
import com.garralin.configtasklib.config.fixtable.TbTaskGroup;
import com.garralin.configtasklib.config.manager.TaskDataManager;
import com.garralin.configtasklib.contract.TaskTubanListSelectContract;
import com.garralin.configtasklib.net.NetManager;
import com.garralin.configtasklib.net.OOSConfig;
import com.garralin.configtasklib.ui.base.RxPresenter;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.configtasklib.util.NetworkUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obs.services.ObsClient;
import com.obs.services.model.ProgressListener;
import com.obs.services.model.ProgressStatus;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TaskTubanListSelectPresenter extends RxPresenter<TaskTubanListSelectContract.TaskTubanListSelectViewContract,
        TaskTubanListSelectContract.TaskTubanListSelectModelContract,TaskTubanListSelectContract.TaskTubanListSelectPresenterContract> implements TaskTubanListSelectContract.TaskTubanListSelectPresenterContract{

    /**
     * Rows per page, and also the threshold for hasMore: a page that returns exactly 40 rows
     * reports more rows even when none remain.
     */
    private final int PAGESIZE = 40;

    @Override
    public TaskTubanListSelectContract.TaskTubanListSelectPresenterContract getAction() {
        return null;
    }

    @Override
    protected TaskTubanListSelectContract.TaskTubanListSelectModelContract getModel() {
        return null;
    }

    /**
     * Builds a private BaseDaoFactory instead of using the shared instance, so pointing it at
     * lowertask.db does not change the factory that getCurrentTaskDataManager uses. Returns the
     * notes with remark "DTXC" first, or null when the DAO is null or any step throws.
     */
    @Override
    public List<LowerTaskNote> getLowerTaskNodeList() {
        try {
            // The constructor is fetched with getDeclaredConstructor and made accessible, so this
            // works even when it is not public.
            Constructor<BaseDaoFactory> constructor = BaseDaoFactory.class.getDeclaredConstructor();
            constructor.setAccessible(true);
            BaseDaoFactory daoFactory = constructor.newInstance();

            daoFactory.init(Common.getConfigTaskDbPath() + File.separator + "lowertask.db");
            LowerTaskNoteDao lowerTaskNoteDao = daoFactory.getBaseDao(LowerTaskNoteDao.class, LowerTaskNote.class);
            if(lowerTaskNoteDao != null) {
                List<LowerTaskNote> lowerTaskNoteList = lowerTaskNoteDao.queryAll();
                // Lists of zero or one element are returned as they are; null from queryAll is
                // passed through.
                if(lowerTaskNoteList != null && lowerTaskNoteList.size() > 1) {
                    // Only "DTXC" against non-"DTXC" decides order; every other pair compares
                    // equal. Collections.sort is stable, so [A, DTXC-B, C] becomes [DTXC-B, A, C],
                    // with A still before C.
                    Collections.sort(lowerTaskNoteList, new Comparator<LowerTaskNote>() {
                        @Override
                        public int compare(LowerTaskNote o1, LowerTaskNote o2) {
                            if("DTXC".equals(o1.remark) && !"DTXC".equals(o2.remark))
                                return -1;
                            if("DTXC".equals(o2.remark) && !"DTXC".equals(o1.remark))
                                return 1;

                            return 0;
                        }
                    });
                }
                return lowerTaskNoteList;
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }

        // Null here means a failure or a missing DAO, as distinct from the possibly empty list
        // queryAll returns.
        return null;
    }

    /**
     * Returns the field groups whose code is GroupCode.LIST, or null when no manager can be
     * resolved. An uninitialised user makes getCurrentTaskDataManager throw, and that exception
     * propagates to the caller.
     */
    @Override
    public List<TbTaskGroup> getListTbGroups(String bizId) throws Exception{
        TaskDataManager taskDataManager = getCurrentTaskDataManager(bizId);
        if(taskDataManager != null) {
            return taskDataManager.getTbTaskGroupsByGroupCode(GroupCode.LIST);
        }
        return null;
    }

    /**
     * Conditions are appended in a fixed order: userFilterSql, key, extraFilterSql, then the
     * mySelect clause. The first non-empty one opens with " where " and later ones join with " and
     * ". For example, with only key "a=1" and mySelect true, ascending order and offset 40, the
     * query is "select * from T where a=1  and (f_ismy = 1  or f_ismycreate = 1)  order by
     * f_createtime asc  Limit 40 offset 40". Here currentNum is the parameter, which hides the
     * field of the same name used by shareTaskTbs.
     */
    @Override
    public void getTubansByFilter(String bizId, String extraFilterSql, String userFilterSql, String key, boolean mySelect, boolean timeDesc, int currentNum) throws Exception{
        TaskDataManager taskDataManager = getCurrentTaskDataManager(bizId);
        if(taskDataManager != null) {
            // TableInfo names the data table; the TaskFields definitions are passed to
            // getTubanResult to turn cursor rows into TaskTuban objects.
            TableInfoDao tableInfoDao = taskDataManager.getDaoFactory().getBaseDao(TableInfoDao.class, TableInfo.class);
            List<TableInfo> tableInfos = tableInfoDao.queryAll();
            BaseDao<TaskFields> fieldsBaseDao = taskDataManager.getDaoFactory().getBaseDao(BaseDao.class, TaskFields.class);
            List<TaskFields> fieldsList = fieldsBaseDao.queryAll();
            if(CollectionUtil.isNotEmpty(tableInfos)) {
                // Only the first TableInfo row is queried. With no rows, the method returns
                // without calling the view at all.
                String sql = "select * from " + tableInfos.get(0).f_tablename;
                if(!TextUtils.isEmpty(userFilterSql)) {
                    sql += (" where " + userFilterSql);
                }

                if(!TextUtils.isEmpty(key)) {
                    // The check is a plain text search for "where" in the SQL built so far, and it
                    // decides between opening and extending the WHERE clause.
                    if(sql.contains("where"))
                        sql += (" and " + key);
                    else
                        sql += (" where " + key);
                }

                if(!TextUtils.isEmpty(extraFilterSql)) {
                    if(sql.contains("where"))
                        sql += (" and " + extraFilterSql);
                    else
                        sql += (" where " + extraFilterSql);
                }

                //mySelect
                if(mySelect) {
                    // A record matches when either flag is 1, so the clause is bracketed to keep
                    // the OR from binding to the earlier conditions.
                    if(sql.contains("where"))
                        sql += ("  and (f_ismy = 1 " + " or f_ismycreate = 1) ");
                    else
                        sql += (" where (f_ismy = 1 " + " or f_ismycreate = 1) ");
                }

                if(timeDesc)
                    sql += " order by f_createtime desc ";
                else
                    sql += " order by f_createtime asc ";

                // currentNum is a row offset, not a page index: 0 returns rows 0–39 and 40 returns
                // rows 40–79.
                sql += (" Limit " + PAGESIZE + " offset " + currentNum);
                Log.d("bzh","getTubansByFilter sql: " + sql);
                SQLiteDatabase sqliteDatabase = taskDataManager.getDaoFactory().getSqLiteDatabase();
                Cursor cursor = sqliteDatabase.rawQuery(sql, null);

                List<TaskTuban> tbList = taskDataManager.getDaoFactory().getTubanResult(cursor, fieldsList);

                // A null result or a short page leaves hasMore false.
                boolean hasMore = false;
                if(tbList != null){
                    if(tbList.size() >= PAGESIZE) {
                        hasMore = true;
                    }
                }

                // Offset 0 goes to showTbs as a first page; any later offset goes to loadMoreTbs.
                if(currentNum == 0) {
                    getView().showTbs(tbList, hasMore);
                } else {
                    getView().loadMoreTbs(tbList, hasMore);
                }

            }
        }
    }

    /**
     * Needs a configured task DB path, and throws IllegalAccessException when it is empty.
     * Otherwise it returns the factory's cached manager for bizId, or opens one from the note's
     * locapath, or returns null when there is no note, the path is empty or missing on disk, or
     * the factory returns null.
     */
    private TaskDataManager getCurrentTaskDataManager(String bizId) throws Exception{
        if(TextUtils.isEmpty(Common.getConfigTaskDbPath())) {
            throw  new IllegalAccessException("未初始化用户!");
        }

        TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(bizId);

        if(taskDataManager != null)
            return taskDataManager;

        // Points the shared BaseDaoFactory instance at lowertask.db before querying notes.
        BaseDaoFactory.getInstance().init(Common.getConfigTaskDbPath() + File.separator + "lowertask.db");
        LowerTaskNoteDao lowerTaskNoteDao = BaseDaoFactory.getInstance().getBaseDao(LowerTaskNoteDao.class, LowerTaskNote.class);
        LowerTaskNote lowerTaskNote = new LowerTaskNote();
        lowerTaskNote.bizId = bizId;
        // Query by example on bizId; only the first matching note is used.
        List<LowerTaskNote> lowerTaskNoteList = lowerTaskNoteDao.query(lowerTaskNote);
        if(CollectionUtil.isNotEmpty(lowerTaskNoteList)) {
            LowerTaskNote tempLowerTaskNote = lowerTaskNoteList.get(0);
            // Checks that the file exists before the factory tries to open it, so a deleted local
            // database yields null rather than a manager for a missing file.
            if(tempLowerTaskNote != null && !TextUtils.isEmpty(tempLowerTaskNote.locapath) && new File(tempLowerTaskNote.locapath).exists()) {
                taskDataManager = TaskDataManagerFactory.getTaskDataManager(bizId,  tempLowerTaskNote.locapath);
                if(taskDataManager != null)
                    return taskDataManager;
            }
        }

        return null;
    }

    /**
     * Counts the records whose share got an id during the current shareTaskTbs run. It is reset at
     * the start and only changed in the main-thread consumer; reaching taskTbs.size() ends the
     * run.
     */
    private int currentNum  = 0;
    /**
     * Each record gets its own inner chain, registered with addSubscribe so that unSubscribe on
     * any failure disposes all chains still running. These run on io threads independently of one
     * another; the view is left in the loading state until every record succeeds or one fails.
     */
    @Override
    public void shareTaskTbs(final List<TaskTuban> taskTbs, final String bizId,
                             final String receiver) {
        getView().stateLoading();
        this.currentNum = 0;

        // Falls back to "tbmc" as the title field when the list groups cannot be read or are
        // empty; exceptions here are only printed, so sharing still proceeds.
        String tempTbmcField = "tbmc";
        try {
            List<TbTaskGroup> tbTaskGroups = getListTbGroups(bizId);
            if(CollectionUtil.isNotEmpty(tbTaskGroups)) {
                tempTbmcField = tbTaskGroups.get(0).f_fieldname;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        final String tbmcField = tempTbmcField;
         // The outer Flowable only fans out: it emits each record synchronously and starts that
         // record's chain.
         addSubscribe(Flowable.fromIterable(taskTbs).onBackpressureDrop().subscribe(new Consumer<TaskTuban>() {
            @Override
            public void accept(final TaskTuban taskTuban) throws Exception {

                addSubscribe(Observable.just(taskTuban).subscribeOn(Schedulers.io()).map(new Function<TaskTuban, List<Media>>() {
                    @Override
                    public List<Media> apply(TaskTuban taskTuban) throws Exception {
                        // The manager is resolved again on the io thread. A null returned from map
                        // ends the chain with an error in RxJava 2, which reaches the error
                        // consumer below.
                        TaskDataManager taskDataManager = getCurrentTaskDataManager(bizId);

                        if (taskDataManager != null) {
                            MediaDao mediaDao = taskDataManager.getDaoFactory().getBaseDao(MediaDao.class, Media.class);
                            Media media = new Media();
                            // Media belong to a record through f_galleryid, which is matched
                            // against the record's fid.
                            media.f_galleryid = taskTuban.getFid();
                            List<Media> medias = mediaDao.query(media);
                            List<Media> realMedias = new ArrayList<>();
                            if (medias != null) {
                                for (Media m : medias) {
                                    // Media with f_type 3 or 6 are left out of both the upload and
                                    // the share body.
                                    if (m.f_type != 3 && m.f_type != 6) {
                                        realMedias.add(m);
                                    }
                                }
                            }

                            return realMedias;
                        }

                        return null;
                    }
                }).observeOn(Schedulers.io()).map(new Function<List<Media>, List<Media>>() {
                    @Override
                    public List<Media> apply(List<Media> medias) throws Exception {
                        if (CollectionUtil.isNotEmpty(medias)) {
                            // OOSConfig.type picks the SDK: the A_LI value uses the OSS client and
                            // any other value uses the OBS client.
                            if(OOSConfig.type == OOSConfig.A_LI) {
                                OSS oss = initOOS();
                                for (final Media m : medias) {
                                    // f_isApply 1 marks a file already uploaded; it is set and
                                    // saved after each successful upload, so sharing the same
                                    // record again skips that file.
                                    if (m.f_isApply == 1)
                                        continue;

                                    // Progress counters restart for each file. Each callback sets
                                    // dexSize to the bytes sent since the previous callback and
                                    // transformTotalSize to the running total; callbacks at 100
                                    // and then 250 give dexSize 150 and a total of 250.
                                    dexSize = 0;
                                    transformTotalSize = 0;
                                    // The object key is f_serverpath, the source file is
                                    // f_localpath, and the bucket comes from OOSConfig.
                                    PutObjectRequest put = new PutObjectRequest(OOSConfig.bucket, m.f_serverpath, m.f_localpath);
                                    put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                                        @Override
                                        public void onProgress(PutObjectRequest putObjectRequest, long current, long total) {
                                             dexSize = current - transformTotalSize;
                                            transformTotalSize = current;
                                        }
                                    });

                                    final OSSAsyncTask task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                        @Override
                                        public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                                            // Persists the flag by updating the row whose f_id
                                            // matches. Only the factory cache is consulted here,
                                            // and update failures are just printed.
                                            m.f_isApply = 1;
                                            try {
                                                TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(bizId);
                                                if (taskDataManager != null) {
                                                    MediaDao mediaDao = taskDataManager.getDaoFactory().getBaseDao(MediaDao.class, Media.class);
                                                    Media whereMedia = new Media();
                                                    whereMedia.f_id = m.f_id;
                                                    mediaDao.update(m, whereMedia);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                                            // Called on the SDK's thread: the share is stopped
                                            // here at once, and the view is told on the main thread.
                                            unSubscribe();
                                            addSubscribe(AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // 请求异常
                                                    if (e != null) {
                                                        // 本地异常如网络异常等
                                                        getView().showErrorMsg("客户端异常" + e.getMessage());
                                                    } else {
                                                        // 服务异常
                                                        getView().showErrorMsg("服务器端异常" + e1.getErrorCode() + e1.getLocalizedMessage());
                                                    }
                                                    getView().stateMain();
                                                }
                                            }));
                                        }
                                    });
                                    // Blocks this io thread until the upload ends, so one record's
                                    // files are sent one after another.
                                    task.waitUntilFinished();

                                }
                            } else {
                                //华为云上传
                                ObsClient obsClient = initObs();
                                try {
                                for(Media m : medias) {
                                    if(m.f_isApply == 1) {
                                        continue;
                                    }

                                    dexSize = 0;
                                    transformTotalSize = 0;
                                    com.obs.services.model.PutObjectRequest putObjectRequest = new com.obs.services.model.PutObjectRequest(OOSConfig.bucket, m.f_serverpath);
                                    putObjectRequest.setFile(new File(m.f_localpath));
                                    putObjectRequest.setObjectKey(m.f_serverpath);
                                    putObjectRequest.setProgressListener(new ProgressListener() {
                                        @Override
                                        public void progressChanged(ProgressStatus progressStatus) {
                                             dexSize = progressStatus.getTransferredBytes() - transformTotalSize;
                                            transformTotalSize = progressStatus.getTransferredBytes();
                                        }
                                    });

                                    // putObject is synchronous; an exception thrown here leaves
                                    // the map, closes the client, and ends the chain in the error
                                    // consumer.
                                    obsClient.putObject(putObjectRequest);
                                    m.f_isApply = 1;
                                    try {
                                        TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(bizId);
                                        if (taskDataManager != null) {
                                            MediaDao mediaDao = taskDataManager.getDaoFactory().getBaseDao(MediaDao.class, Media.class);
                                            Media whereMedia = new Media();
                                            whereMedia.f_id = m.f_id;
                                            mediaDao.update(m, whereMedia);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                } finally {
                                    obsClient.close();
                                }

                            }
                        }

                        // Returns the same list, now with updated f_isApply flags, to become the
                        // share body.
                        return medias;
                    }
                }).map(new Function<List<Media>, String>() {
                    @Override
                    public String apply(List<Media> medias) throws Exception {
                        // The body carries "list" with the media and "tb" with the record. An
                        // empty or null media list is stored as the text of an empty array, not as
                        // an array.
                        JSONObject body = new JSONObject();
                        if(CollectionUtil.isEmpty(medias)) {
                            body.put("list", new JSONArray().toString());
                        } else {
                            body.put("list", JSON.toJSON(medias));
                        }

                        body.put("tb", JSON.toJSON(taskTuban));

                         return  body.toString();
                    }
                }).flatMap(new Function<String, ObservableSource<JsonObject>>() {
                    @Override
                    public ObservableSource<JsonObject> apply(String body) throws Exception {
                        // The record's fid and the receiver go with the body to launchShare, along
                        // with the fixed value "1".
                        return NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                                .create(ConfigShareApi.class).launchShare(taskTuban.getFid(), receiver, body, "1");
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // The status is compared ignoring case; any other status shows the server
                        // message and disposes every chain in the run.
                        if("ok".equalsIgnoreCase(jsonObject.get("status").getAsString())) {
                            String shareId = null;
                            String imageUrl = null;
                            // A JSON null "data" counts as no data; only the first element's id
                            // and image are read, and a null image becomes "".
                            JsonArray data = jsonObject.get("data").isJsonNull() ? null : jsonObject.get("data").getAsJsonArray();

                            if(data != null && data.size() > 0) {
                                JsonObject firstData = data.get(0).getAsJsonObject();
                                shareId = firstData.get("id").getAsString();
                                imageUrl = firstData.get("image").isJsonNull() ? "" : firstData.get("image").getAsString();
                            }
                            // A reply without a share id counts as a failed share and stops the
                            // whole run.
                            if(shareId != null && !TextUtils.isEmpty(shareId)) {
                                String id = "";
                                String tubanmc = "";
                                String xzqmc = "";
                                // Field names are matched by containment, so any field whose name
                                // contains tbmcField or "xzqmc" qualifies, and the last match
                                // wins. Values whose text is empty or "null" are skipped for
                                // heading and loc but not for id.
                                for(TaskFields taskFields : taskTuban.tbFields) {
                                    if(taskFields.f_fieldname.contains(tbmcField)) {
                                        String temp = String.valueOf(taskFields.value);
                                        if(!TextUtils.isEmpty(temp) && !"null".equalsIgnoreCase(temp)) {
                                            tubanmc = temp;
                                        }
                                    }

                                    if(taskFields.f_fieldname.contains("xzqmc")) {
                                        String temp = String.valueOf(taskFields.value);
                                        if(!TextUtils.isEmpty(temp) && !"null".equalsIgnoreCase(temp)) {
                                            xzqmc = temp;
                                        }
                                    }

                                    if(taskFields.f_fieldname.endsWith("f_id")) {
                                        id = String.valueOf(taskFields.value);
                                    }

                                }

                                // Prefixing with "" forces string values; a null bizId, for
                                // example, is written as the text "null".
                                JSONObject jsonObject1 = new JSONObject();
                                jsonObject1.put("id", "" + id);
                                jsonObject1.put("bizId", "" + bizId);
                                jsonObject1.put("heading", "" + tubanmc);
                                jsonObject1.put("loc", "" + xzqmc);
                                jsonObject1.put("username_from", "" + CommonArgs.USERNAME);
                                jsonObject1.put("image_url", "" + imageUrl);

                                getView().sendShareTuban(shareId, jsonObject1.toString());
                                // Because any failure disposes all chains, onSendFinish is reached
                                // only when every record in taskTbs was shared.
                                currentNum ++;
                                if(currentNum == taskTbs.size()) {
                                    getView().stateMain();
                                    getView().onSendFinish();
                                }
                            }else{
                                getView().stateMain();
                                getView().showErrorMsg("发起分享失败");
                                unSubscribe();
                            }
                        } else {
                            getView().stateMain();
                            getView().showErrorMsg("发起分享失败：" + jsonObject.get("message").getAsString());
                            unSubscribe();
                        }

                    }
                }, new Consumer<Throwable>() {
                    // Receives errors from any stage of this record's chain, such as a failed
                    // upload, a missing manager or a network error, and stops every chain.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        getView().stateMain();
                        getView().showErrorMsg("发起分享失败：" + throwable.getMessage());
                        unSubscribe();
                    }
                }));


            }
        }, new Consumer<Throwable>() {
             // Handles errors raised by the outer fan-out itself, such as an exception while
             // starting an inner chain.
             @Override
             public void accept(Throwable throwable) throws Exception {
                  getView().stateMain();
                  getView().showErrorMsg(throwable.getMessage());
                  unSubscribe();
             }
         }));
    }

    /**
     * Written by the progress callbacks of every upload in every chain, and reset before each
     * file.
     */
    private long dexSize = 0;
    private long transformTotalSize = 0;//已上传文件大小

    /**
     * Creates a new OSS client on each call, signed with the STS token from OOSConfig. It uses
     * 15-second connection and socket timeouts, at most 5 concurrent requests and 2 retries, and
     * needs the view's context.
     */
    private OSS initOOS() {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数

        return new OSSClient(getView().getContxt(), OOSConfig.endpoint, new OSSStsTokenCredentialProvider(OOSConfig.accessKeyId, OOSConfig.accessKeySecret, OOSConfig.token), conf);
    }

    /**
     * Unlike the OSS client, this one is built from the key pair and endpoint only;
     * OOSConfig.token is not passed.
     */
    private ObsClient initObs() {
        return new ObsClient(OOSConfig.accessKeyId, OOSConfig.accessKeySecret, OOSConfig.endpoint);
    }

    /**
     * Fetches storage settings only when OOSConfig is not yet valid and the device has internet;
     * otherwise nothing happens. The request runs on io and the result is applied on the main
     * thread.
     */
    @Override
    public void getOOSinfo() {

        if(!OOSConfig.isValid() && NetworkUtils.isConnectInternet(getView().getContxt())) {
            addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                    .create(ConfigUploadApi.class).getOOSinfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<JsonObject>() {
                @Override
                public void accept(JsonObject jsonObject) throws Exception {
                    // All settings come from the "identify" object of the response.
                    JSONObject identifyJson = new JSONObject(jsonObject.toString()).getJSONObject("identify");
                    // 1: 华为云, 2: 阿里云OSS
                    if(identifyJson.has("ossType")) {
                        // An ossType of "huawei" gives type 1; any other value, or no ossType at
                        // all, gives type 2.
                        if(identifyJson.getString("ossType").equals("huawei")) {
                            OOSConfig.type = 1;
                        } else {
                            OOSConfig.type = 2;
                        }
                    } else {
                        OOSConfig.type = 2;
                    }
                    // getString throws when a key is missing. That exception reaches the empty
                    // error consumer and is dropped, and values assigned before the missing key
                    // stay set.
                    OOSConfig.accessKeyId = identifyJson.getString("accessKeyId");
                    OOSConfig.accessKeySecret = identifyJson.getString("accessKeySecret");
                    OOSConfig.token = identifyJson.getString("token");
                    OOSConfig.endpoint = identifyJson.getString("endPoint");
                    OOSConfig.bucket = identifyJson.getString("bucket");
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            }));
        }

    }
}
