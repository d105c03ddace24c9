/*
 * Lists a business's task spots (tubans) and uploads a chosen set of them. The query methods
 * resolve the TaskDataManager for a bizId and take the first TableInfo row for it. They then read
 * that business table filtered by status and pass the rows to the view. uploadDatas runs one
 * RxJava chain: copy the task SQLite file, prune the copy to the chosen spots, collect media
 * files, size them for the progress dialog, push each file to object storage (Aliyun OSS or Huawei
 * OBS, chosen by OOSConfig.type), post the pruned database through Retrofit, then mark the spots.
 * Both storage clients read their endpoint, bucket and keys from the static OOSConfig that
 * getOOSinfo fills, and the chain steps share the progress counters and uploadDbPath.
 */
package com.garralin.configtasklib.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.garralin.base.CommonArgs;
import com.garralin.configtasklib.basedb.dao.BaseDao;
import com.garralin.configtasklib.config.TaskDataManagerFactory;
import com.garralin.configtasklib.config.api.ConfigUploadApi;
import com.garralin.configtasklib.config.bean.GroupCode;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.dao.MediaDao;
import com.garralin.configtasklib.config.dao.TableInfoDao;
import com.garralin.configtasklib.config.field.BaseField;
import com.garralin.configtasklib.config.fixtable.Media;
import com.garralin.configtasklib.config.fixtable.TableInfo;
import com.garralin.configtasklib.config.fixtable.TaskFields;
import com.garralin.configtasklib.config.fixtable.TbTaskGroup;
import com.garralin.configtasklib.config.manager.TaskDataManager;
import com.garralin.configtasklib.contract.TaskUploadFragContract;
import com.garralin.configtasklib.model.TaskUploadFragModel;
import com.garralin.configtasklib.net.NetManager;
import com.garralin.configtasklib.net.OOSConfig;
import com.garralin.configtasklib.net.body.ProgressRequestBody;
import com.garralin.configtasklib.net.body.UploadCallbacks;
import com.garralin.configtasklib.ui.base.RxPresenter;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.configtasklib.util.FileUtil;
import com.google.gson.JsonObject;
import com.obs.services.ObsClient;
import com.obs.services.model.ProgressListener;
import com.obs.services.model.ProgressStatus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONObject;

public class TaskUploadFragPresenter extends RxPresenter<TaskUploadFragContract.TaskUploadFragViewContract, TaskUploadFragContract.TaskUploadFragModelContract, TaskUploadFragContract.TaskUploadFragPresenterContract>
        implements TaskUploadFragContract.TaskUploadFragPresenterContract {

    /**
     * Holds the running upload subscription so the OSS failure callback can dispose the whole
     * chain; each uploadDatas call replaces it.
     */
    private Disposable disposable;

    /**
     * Bytes sent since the previous progress callback, passed to the view as an increment rather
     * than a running total.
     */
    private long dexSize = 0;
    /**
     * Cumulative bytes reported so far for the current transfer; the byte delta is computed
     * against it. Both counters are reset before each file and before the database upload, because
     * every callback reports a total per transfer. Example: callbacks at 300 and then 800 bytes
     * give increments of 300 and 500.
     */
    private long transformTotalSize = 0;
    /**
     * Path of the pruned copy of the task database. It is set in the second filter and read later
     * by the sizing step, the success callbacks and the database upload, so it stays null until
     * that filter has run.
     */
    private String uploadDbPath = null;

    @Override
    protected TaskUploadFragContract.TaskUploadFragModelContract getModel() {
        // A new model is built on each call and given this presenter.
        return new TaskUploadFragModel(this);
    }

    @Override
    public List<TbTaskGroup> getTbTaskGroupsByGroupCode(String bizId, GroupCode groupCode) throws Exception {
        // Returns null when no TaskDataManager exists for bizId.
        TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(bizId);
        if (taskDataManager != null) {
            return taskDataManager.getTbTaskGroupsByGroupCode(groupCode);
        }
        return null;
    }

    @Override
    public void getUnUploadTaskTubans(String bizId) throws Exception {
        TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(bizId);
        if (taskDataManager != null) {
            // TableInfo works as a query by example here: only f_bizid is set, and the first match
            // supplies the table name and the business name.
            TableInfoDao tableInfoDao = taskDataManager.getDaoFactory().getBaseDao(TableInfoDao.class, TableInfo.class);
            TableInfo tableInfo = new TableInfo();
            tableInfo.f_bizid = bizId;
            List<TableInfo> tableList = tableInfoDao.query(tableInfo);
            if (CollectionUtil.isNotEmpty(tableList)) {
                TableInfo tableInfo1 = tableList.get(0);
                BaseDao baseDao = taskDataManager.getDaoFactory().getBaseDao(BaseDao.class, TaskFields.class);
                // Every TaskFields row is passed to the dynamic query together with the business
                // table name.
                List<TaskFields> aliasFields = baseDao.queryAll();
                ArrayList unUploadTubans = new ArrayList<>();
                // Collects rows whose BaseField.fstatus is 3 or 5. The view is told only when the
                // query reports success, and nothing happens when the manager or the TableInfo row
                // is missing.
                boolean isSuccess = taskDataManager.getDaoFactory().query(unUploadTubans, tableInfo1.f_tablename, aliasFields, //
                        BaseField.fstatus + " = ? or " + BaseField.fstatus + " = ? ",
                        new String[]{String.valueOf(3), String.valueOf(5)}, null, null, null, null);
                if (isSuccess) {
                    getView().showUnUploadTubans(tableInfo1.f_bizname, unUploadTubans);
                }
            }
        }
    }

    @Override
    public void getUploadedTaskTubans(String bizId) throws Exception {
        // Same lookup as getUnUploadTaskTubans but for status 4. It also needs the business to
        // have at least one SEARCH task group, or the view is not called.
        TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(bizId);
        if (taskDataManager != null){
            List<TbTaskGroup> searchGroups = taskDataManager.getTbTaskGroupsByGroupCode(GroupCode.SEARCH);
            TableInfoDao tableInfoDao = taskDataManager.getDaoFactory().getBaseDao(TableInfoDao.class, TableInfo.class);
            TableInfo tableInfo = new TableInfo();
            tableInfo.f_bizid = bizId;
            List<TableInfo> tableList = tableInfoDao.query(tableInfo);
            if (CollectionUtil.isNotEmpty(tableList) && CollectionUtil.isNotEmpty(searchGroups)) {
                TableInfo tableInfo1 = tableList.get(0);
                BaseDao baseDao = taskDataManager.getDaoFactory().getBaseDao(BaseDao.class, TaskFields.class);
                List<TaskFields> aliasFields = baseDao.queryAll();
                ArrayList uploadedTubans = new ArrayList<>();
                boolean isSuccess = taskDataManager.getDaoFactory().query(uploadedTubans, tableInfo1.f_tablename, aliasFields, //
                        BaseField.fstatus + " = ?", new String[]{String.valueOf(4)}, null, null, null, null);
                if (isSuccess) {
                    getView().showUploadedTubans(tableInfo1.f_bizname, uploadedTubans);
                }
            }
        }
    }

    @Override
    public String getBizName(String bizId) throws Exception {
        // Returns the f_bizname of the first TableInfo row for bizId, or null when there is no
        // manager or no row.
        TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(bizId);
        if (taskDataManager != null) {
            TableInfoDao tableInfoDao = taskDataManager.getDaoFactory().getBaseDao(TableInfoDao.class, TableInfo.class);
            TableInfo tableInfo = new TableInfo();
            tableInfo.f_bizid = bizId;
            List<TableInfo> tableList = tableInfoDao.query(tableInfo);
            if (CollectionUtil.isNotEmpty(tableList)) {
                TableInfo tableInfo1 = tableList.get(0);
                return tableInfo1.f_bizname;
            }
        }
        return null;
    }

    @Override
    public List<TbTaskGroup> getListTbGroups(String bizId) throws Exception {
        // Same as getTbTaskGroupsByGroupCode fixed to GroupCode.LIST; returns null without a
        // manager.
        TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(bizId);
        if (taskDataManager != null) {
            return taskDataManager.getTbTaskGroupsByGroupCode(GroupCode.LIST);
        }
        return null;
    }

    @Override
    public void uploadDatas(final String bizId, final List<TaskTuban> selectTbs) {
        // An empty bizId fails this first filter and completes the chain without emitting, so
        // neither consumer at the end runs.
        addSubscribe(disposable = Observable.just(bizId).filter(new Predicate<String>() {
            @Override
            public boolean test(String bizId) throws Exception {
                return !TextUtils.isEmpty(bizId);
            }
        }).subscribeOn(Schedulers.io())//切换到io线程，初始化DB
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String bizId) throws Exception {
                        // This copies the task database to UPLOAD_CONFIGTASK_DB.db next to it. A
                        // failed copy ends the chain with an error.
                        String sqlitePath = TaskDataManagerFactory.getTaskDataManager(bizId).getDaoFactory().getSqlitePath();
                        StringBuffer sb = new StringBuffer();
                        final boolean isInitSuccess = initUploadDb(sqlitePath, sb);
                        if (!isInitSuccess) {
                            throw new Exception(sb.toString());
                        }
                        return true;
                    }
                })
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String bizId) throws Exception {
                        String sqlitePath = TaskDataManagerFactory.getTaskDataManager(bizId).getDaoFactory().getSqlitePath();
                        // Must build the same path that initUploadDb copied to, since the later
                        // steps open and send that file.
                        uploadDbPath = new File(sqlitePath).getParent() + File.separator + "UPLOAD_CONFIGTASK_DB.db";
                        //判断上传数据库的可用性
                        final TaskDataManager uploadTaskDataManager = TaskDataManagerFactory.getUploadTaskDataManager(bizId, uploadDbPath);
                        // If no manager can be opened on the copy, the filter returns false and
                        // the chain completes with no success or error callback.
                        if (uploadTaskDataManager == null) {
                            return false;
                        }

                        // Builds two AND-joined not-equal clauses that share one argument array:
                        // one on BaseField.fid for the business table and one on f_galleryid for
                        // media. For chosen fids A and B they read "fid != ? and fid != ? " and
                        // "f_galleryid != ? and f_galleryid != ?" with args [A, B]. Deleting with
                        // them keeps only the chosen spots' rows in the copy.
                        StringBuffer whereCausebuffer = new StringBuffer();
                        StringBuffer mediaWhereCausebuffer = new StringBuffer();
                        //删除不属于要上传的图斑
                        String[] whereArgs = new String[selectTbs.size()];
                        for (int i = 0; i < selectTbs.size(); i++) {
                            if (i != selectTbs.size() - 1) {
                                whereCausebuffer.append(BaseField.fid + " != ? and ");
                                mediaWhereCausebuffer.append("f_galleryid != ? and ");
                            } else {
                                whereCausebuffer.append(BaseField.fid + " != ? ");
                                mediaWhereCausebuffer.append("f_galleryid != ?");
                            }
                            whereArgs[i] = selectTbs.get(i).getFid();
                        }

                        MediaDao mediaDao = uploadTaskDataManager.getDaoFactory().getBaseDao(MediaDao.class, Media.class);
                        // Removes from the copy the media of spots that were not chosen, and then
                        // every media row with f_type 4 or 5, whatever its spot.
                        mediaDao.delete(mediaWhereCausebuffer.toString(), whereArgs);
                        String whereCase = "f_type = ? or f_type = ?";
                        mediaDao.delete(whereCase, new String[]{"4", "5"});
                        Log.d("bzh", "mediaWhereCause: " + mediaWhereCausebuffer.toString());



                        TableInfoDao tableInfoDao = uploadTaskDataManager.getDaoFactory().getBaseDao(TableInfoDao.class, TableInfo.class);
                        TableInfo tableInfo = new TableInfo();
                        tableInfo.f_bizid = bizId;
                        List<TableInfo> tableList = tableInfoDao.query(tableInfo);
                        boolean isDelete = false;
                        // If there is no TableInfo row for bizId, isDelete stays false and the
                        // upload ends with an error at this filter.
                        if (CollectionUtil.isNotEmpty(tableList)) {
                            TableInfo tableInfo1 = tableList.get(0);
                            // isDelete takes the result of deleting the unchosen spots from the
                            // business table in the copy.
                            isDelete = uploadTaskDataManager.getDaoFactory().delete(tableInfo1.f_tablename, whereCausebuffer.toString(), whereArgs);
                            Log.d("bzh", "whereCasue: " + whereCausebuffer.toString());
                        }

                        //清理数据库
                        uploadTaskDataManager.getDaoFactory().getSqLiteDatabase().execSQL("VACUUM");

                        // A failed delete is raised as an error, so the error consumer closes the
                        // dialog and shows a message.
                        if (!isDelete) {
                            throw new Exception("处理上传数据库失败");
                        }
                        return true;
                    }
                })
                .map(new Function<String, List<Media>>() {//在io线程，获取media数据
                    @Override
                    public List<Media> apply(String bizId) throws Exception {
                        // Reads from the original task database, not the copy. For each chosen
                        // spot it picks media with f_isApply 0 and f_type 1, 2, 3 or 6.
                        TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(bizId);
                        MediaDao baseDao = taskDataManager.getDaoFactory().getBaseDao(MediaDao.class, Media.class);
                        List<Media> allMedias = new ArrayList<>();//全部的媒体数据
                        for (TaskTuban taskTuban : selectTbs) {
                            List<Media> medias = baseDao.query(new Media(),
                                    "f_galleryid = ? and f_isApply = ? and ( f_type = ? or f_type= ? or f_type= ? or f_type= ? )",
                                    new String[]{taskTuban.getFid(), "0", "1", "2", "3", "6"});
                            if (CollectionUtil.isNotEmpty(medias)){
                                //筛选文件夹里面的是否有相应的文件
                                for (Media media : medias){
                                    // Rows whose local file is missing are skipped. They are
                                    // neither counted in the total nor uploaded, so they keep
                                    // f_isApply 0.
                                    if (new File(media.f_localpath).exists()){
                                        allMedias.add(media);
                                    }
                                }
                            }
                        }
                        return allMedias;
                    }
                }).observeOn(AndroidSchedulers.mainThread())//切换到主线程，获取任务库大小
                .map(new Function<List<Media>, List<Media>>() {
                    @Override
                    public List<Media> apply(List<Media> medias) throws Exception {
                        //在主线程,获取总大小
                        long totalSize = 0;
                        for (Media media : medias){
                            File file = new File(media.f_localpath);
                            totalSize = totalSize + file.length();
                        }
                        totalSize += new File(uploadDbPath).length();
                        //设置进度条的总大小
                        getView().setUploadDialogTotalSize(totalSize);
                        return medias;
                    }
                }).observeOn(Schedulers.io())//切换到io线程 上传附属数据
                .map(new Function<List<Media>, List<Media>>() {
                    @Override
                    public List<Media> apply(final List<Media> medias) throws Exception {
                        //上传附属数据
                        //区分oss和obs
                        if (OOSConfig.type == OOSConfig.A_LI) {
                            final OSS oos = initOOS();
                            for (final Media media : medias) {
                                dexSize = 0;
                                transformTotalSize = 0;
                                // The object key is the media's f_serverpath in OOSConfig.bucket,
                                // and the file is read from f_localpath.
                                PutObjectRequest put = new PutObjectRequest(OOSConfig.bucket, media.f_serverpath, media.f_localpath);
                                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                                    @Override
                                    public void onProgress(PutObjectRequest request, final long currentSize, long totalSize) {
                                        // Turns the cumulative currentSize into an increment for
                                        // the dialog, which adds increments.
                                        dexSize = currentSize - transformTotalSize;
                                        transformTotalSize = currentSize;

                                        // The increment is posted to the main thread, because this
                                        // callback runs on an SDK thread.
                                        addSubscribe(Observable.just(dexSize).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                                            @Override
                                            public void accept(Long size) throws Exception {
                                                getView().updateUploadDialogProgress(size);
                                            }
                                        }));
                                    }
                                });

                                // The put is asynchronous, but waitUntilFinished below blocks this
                                // io thread. Files therefore go one at a time, and the shared
                                // counters never mix two transfers.
                                OSSAsyncTask<PutObjectResult> task = oos.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                    @Override
                                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                        //让isApply字段等于1
                                        media.f_isApply = 1;
                                        try {
                                            // Updates the row matched by f_id in both the original
                                            // database and the copy, so the copy sent afterwards
                                            // carries f_isApply 1. A later upload's media query,
                                            // which asks for f_isApply 0, then skips this file.
                                            // Update errors are only printed.
                                            MediaDao mediaDao = TaskDataManagerFactory.getTaskDataManager(bizId).getDaoFactory().getBaseDao(MediaDao.class, Media.class);
                                            Media queryCase = new Media();
                                            queryCase.f_id = media.f_id;
                                            mediaDao.update(media, queryCase);
                                            TaskDataManager taskDataManager = TaskDataManagerFactory.getUploadTaskDataManager(bizId, uploadDbPath);
                                            MediaDao uploadMediaDao = taskDataManager.getDaoFactory().getBaseDao(MediaDao.class, Media.class);
                                            uploadMediaDao.update(media, queryCase);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                        // 请求异常
                                        if (clientExcepion != null) {
                                            // 本地异常如网络异常等
                                            getView().showErrorMsg("客户端异常" + clientExcepion.getMessage());
                                        } else {
                                            // 服务异常
                                            getView().showErrorMsg("服务器端异常" + serviceException.getErrorCode() + serviceException.getLocalizedMessage());
                                        }
                                        getView().closeUploadDialog();
                                        if (disposable != null && !disposable.isDisposed()) {
                                            disposable.dispose();
                                        }
                                    }
                                });
                                task.waitUntilFinished();
                            }
                        } else {
                            // With OBS, putObject is synchronous. An exception it throws leaves
                            // this map and reaches the error consumer, so the remaining files are
                            // not sent.
                            ObsClient obsClient = initObs();
                            for (final Media media : medias) {
                                dexSize = 0;
                                transformTotalSize = 0;
                                com.obs.services.model.PutObjectRequest putObjectRequest = new com.obs.services.model.PutObjectRequest(OOSConfig.bucket, media.f_serverpath);
                                putObjectRequest.setFile(new File(media.f_localpath));
                                putObjectRequest.setObjectKey(media.f_serverpath);
                                putObjectRequest.setProgressListener(new ProgressListener() {
                                    @Override
                                    public void progressChanged(ProgressStatus progressStatus) {
                                        // getTransferredBytes is cumulative for this file, so the
                                        // same delta rule as the OSS branch applies.
                                        dexSize = progressStatus.getTransferredBytes() - transformTotalSize;
                                        transformTotalSize = progressStatus.getTransferredBytes();
                                        addSubscribe(Observable.just(dexSize).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                                            @Override
                                            public void accept(Long size) throws Exception {
                                                getView().updateUploadDialogProgress(size);
                                            }
                                        }));
                                    }
                                });
                                obsClient.putObject(putObjectRequest);
                                //让isApply字段等于1
                                media.f_isApply = 1;
                                try {
                                    MediaDao mediaDao = TaskDataManagerFactory.getTaskDataManager(bizId).getDaoFactory().getBaseDao(MediaDao.class, Media.class);
                                    Media queryCase = new Media();
                                    queryCase.f_id = media.f_id;
                                    mediaDao.update(media, queryCase);
                                    TaskDataManager taskDataManager = TaskDataManagerFactory.getUploadTaskDataManager(bizId, uploadDbPath);
                                    MediaDao uploadMediaDao = taskDataManager.getDaoFactory().getBaseDao(MediaDao.class, Media.class);
                                    uploadMediaDao.update(media, queryCase);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        return medias;
                    }
                }).flatMap(new Function<List<Media>, Observable<JsonObject>>() {//在io线程，上传数据
                    @Override
                    public Observable<JsonObject> apply(List<Media> medias) throws Exception {
                        // The database upload is a new transfer, so the counters start again from
                        // zero.
                        dexSize = 0;
                        transformTotalSize = 0;
                        //上传数据
                        File uploadFile = new File(uploadDbPath);
                        // The request body reports uploaded bytes through UploadCallbacks while
                        // the file is written.
                        ProgressRequestBody file = new ProgressRequestBody(uploadFile, "multipart/form-data", new UploadCallbacks() {
                            @Override
                            public void onProgressUpdate(final long uploadedBytes, long totalBytes, int progress) {
                                //上传进度回调，计算本次增量
                                dexSize = uploadedBytes - transformTotalSize;
                                transformTotalSize = uploadedBytes;
                                addSubscribe(Observable.just(dexSize).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long size) throws Exception {
                                        getView().updateUploadDialogProgress(size);
                                    }
                                }));
                            }
                        });
                        // Sends the pruned database as the multipart part "file" under its own
                        // name, and bizId as the form field "bizId".
                        MultipartBody.Part body = MultipartBody.Part.createFormData("file", uploadFile.getName(), file);
                        MultipartBody.Part bizIdPart = MultipartBody.Part.createFormData("bizId", bizId);
                        // flatMap subscribes to the Retrofit Observable and passes its JsonObject
                        // response on to the main-thread consumer.
                        return NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(ConfigUploadApi.class).upload(bizIdPart, body);
                    }
                }).observeOn(AndroidSchedulers.mainThread())//回调到主线程
                .subscribe(new Consumer<JsonObject>() {//成功
                    @Override
                    public void accept(JsonObject json) throws Exception {
                        // The dialog is closed before the response is checked, so it closes on
                        // both the success and the failure status.
                        getView().closeUploadDialog();
                        Log.i("yk---->", "数据返回的json" + json.toString());
                        // The upload counts as accepted only when status equals "ok", ignoring
                        // case; otherwise the server's message field is shown.
                        if ("ok".equalsIgnoreCase(json.get("status").getAsString())) {
                            getView().showSuccessMsg("提交成功");
                            //成功了让其状态改为已上报
                            if (selectTbs.size() != 0) {
                                // Each chosen spot's status is set to 4 in the original database
                                // and the view then reloads. An empty selection skips both steps.
                                TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(bizId);
                                //将任务状态更改为4(已上报)
                                for (TaskTuban taskTuban : selectTbs) {
                                    taskDataManager.updataStatus(bizId, taskTuban.getFid(), 4);
                                }
                                //刷新UI数据
                                getView().refreshData();
                            }
                        } else {
                            String message = json.get("message").getAsString();
                            getView().showErrorMsg("提交失败：" + message);
                        }
                    }
                }, new Consumer<Throwable>() {//失败
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Receives every error raised in the chain: a failed copy, a failed prune,
                        // an OBS exception or a network or parse failure.
                        getView().closeUploadDialog();
                        getView().showErrorMsg("提交失败：" + throwable.getLocalizedMessage());
                    }
                }));
    }

    @Override
    public void getOOSinfo() {
        // Fetches the storage settings only while OOSConfig is not valid, so once a fetch succeeds
        // later calls make no request.
        if (!OOSConfig.isValid()) {
            addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(ConfigUploadApi.class).getOOSinfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<JsonObject>() {
                        @Override
                        public void accept(JsonObject jsonObject) throws Exception {
                            // Converts the Gson object to org.json, whose getString throws on a
                            // missing key. The exception goes to the error consumer below, and the
                            // fields after it keep their previous values.
                            JSONObject object = new JSONObject(jsonObject.toString());
                            JSONObject identify = object.getJSONObject("identify");
                            if (identify.has("ossType")){
                                // An ossType of "huawei" sets type 1. Any other value, or no
                                // ossType at all, sets type 2.
                                if (identify.getString("ossType").equals("huawei")){
                                    OOSConfig.type = 1;
                                }else {
                                    OOSConfig.type = 2;
                                }
                            }else {
                                //没有ossType字段时默认为阿里
                                OOSConfig.type = 2;
                            }
                            // These static values are what initOOS and initObs build their clients
                            // from.
                            OOSConfig.accessKeyId = identify.getString("accessKeyId");
                            OOSConfig.accessKeySecret = identify.getString("accessKeySecret");
                            OOSConfig.token = identify.getString("token");
                            OOSConfig.endpoint = identify.getString("endPoint");
                            OOSConfig.bucket = identify.getString("bucket");
                        }
                    }, new Consumer<Throwable>() {//失败
                        // Failures are ignored. OOSConfig keeps its previous values, and the next
                        // call requests them again while isValid() returns false.
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    }));
        }
    }

    /**
     * 初始化上传数据库
     *
     * @param taskDbPath 任务数据库路径
     * @param sb         错误信息
     */
    private boolean initUploadDb(String taskDbPath, StringBuffer sb) {
        // Writes the copy next to the task database as UPLOAD_CONFIGTASK_DB.db, the same path
        // uploadDatas computes for uploadDbPath.
        String desPath = new File(taskDbPath).getParent() + File.separator + "UPLOAD_CONFIGTASK_DB.db";
        File desFile = new File(desPath);
        if (desFile.exists()) {
            // A stale copy is deleted first. If the delete fails, false is returned with sb left
            // empty, so the error raised by the caller carries an empty message.
            boolean isDel = desFile.delete();//先删除后copy
            if (!isDel) {
                return false;
            }
        }
        // The result of FileUtil.copyFile decides success; on failure sb gets a message for the
        // caller to throw.
        boolean isCopy = FileUtil.copyFile(taskDbPath, desPath);
        if (!isCopy) {
            sb.append("拷贝文件错误!");
        }
        return isCopy;
    }

    /**
     * 初始化阿里云OOS(对象存储)
     */
    private OSS initOOS() {
        // A new client is built on each upload from the current OOSConfig values, so updated
        // settings take effect on the next upload.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(2);// 失败后最大重试次数，2次
        // Uses STS credentials: the key id and secret together with OOSConfig.token.
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(OOSConfig.accessKeyId, OOSConfig.accessKeySecret, OOSConfig.token);
        // The client is given the view's context, so the view must be attached when the upload
        // step runs.
        return new OSSClient(getView().getContxt(), OOSConfig.endpoint, credentialProvider, conf);
    }

    /**
     * 初始化华为云OBS(对象存储)
     */
    private ObsClient initObs() {
        // A new OBS client is built for each upload from the key pair and endpoint in OOSConfig.
        return new ObsClient(OOSConfig.accessKeyId, OOSConfig.accessKeySecret, OOSConfig.endpoint);
    }

    @Override
    public TaskUploadFragContract.TaskUploadFragPresenterContract getAction() {
        // The presenter returns itself as its own presenter contract.
        return this;
    }
}
