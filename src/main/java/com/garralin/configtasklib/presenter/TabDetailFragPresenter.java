/*
 * Connects a task-detail view to the per-bizId TaskDataManager that TaskDataManagerFactory
 * supplies, and runs the upload of selected TaskTuban records. The simple methods look up that
 * manager, delegate one call and report failures through the view. uploadDatas is a single RxJava
 * chain: it copies the SQLite database beside the original, trims the copy to the selected
 * records, and uploads their pending media files to object storage. It then posts the trimmed copy
 * with the bizId and marks the records once the server accepts it. Storage kind and credentials
 * come from the static OOSConfig, which getOOSinfo fills from the server when it is not yet valid.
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
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.garralin.base.CommonArgs;
import com.garralin.configtasklib.config.TaskDataManagerFactory;
import com.garralin.configtasklib.config.api.ConfigUploadApi;
import com.garralin.configtasklib.config.bean.GroupCode;
import com.garralin.configtasklib.config.bean.TabTaskInfo;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.dao.MediaDao;
import com.garralin.configtasklib.config.dao.TableInfoDao;
import com.garralin.configtasklib.config.field.BaseField;
import com.garralin.configtasklib.config.fixtable.Media;
import com.garralin.configtasklib.config.fixtable.TableInfo;
import com.garralin.configtasklib.config.fixtable.TbTaskGroup;
import com.garralin.configtasklib.config.manager.TaskDataManager;
import com.garralin.configtasklib.contract.TaskDetailContract;
import com.garralin.configtasklib.net.NetManager;
import com.garralin.configtasklib.net.OOSConfig;
import com.garralin.configtasklib.net.body.ProgressRequestBody;
import com.garralin.configtasklib.net.body.UploadCallbacks;
import com.garralin.configtasklib.ui.base.RxPresenter;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.configtasklib.util.FileUtil;
import com.garralin.configtasklib.util.NetworkUtils;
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

public class TabDetailFragPresenter
        extends
        RxPresenter<TaskDetailContract.TaskDetailViewContract, TaskDetailContract.TaskDetailModelContract, TaskDetailContract.TaskDetailPresenterContract>
        implements TaskDetailContract.TaskDetailPresenterContract {

    /**
     * The running upload chain. It is kept so the OSS failure callback can dispose it and stop
     * later steps; each uploadDatas call replaces it.
     */
    private Disposable disposable;
    /**
     * Bytes transferred since the previous progress callback. The view receives this delta, not a
     * running total; every progress callback in uploadDatas shares this field.
     */
    private long dexSize = 0;
    /**
     * Bytes reported so far for the item being sent. Example: callbacks at 100 and then 250 bytes
     * give deltas of 100 and 150.
     */
    private long transformTotalSize = 0;

    /**
     * No model is built; every data call below goes through TaskDataManagerFactory instead.
     */
    @Override
    protected TaskDetailContract.TaskDetailModelContract getModel() {
        return null;
    }

    /**
     * Returns this same instance as the presenter contract.
     */
    @Override
    public TaskDetailContract.TaskDetailPresenterContract getAction() {
        return this;
    }

    /**
     * Hands the bizId manager's tabs to the view, and shows an error when the list is empty. When
     * there is no manager nothing is shown, and an exception is only printed.
     */
    @Override
    public void getTabs(String bizId) {
        try {
            TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(bizId);
            if (taskDataManager != null) {
                List<TabTaskInfo> list = taskDataManager.getTabs();
                if (CollectionUtil.isNotEmpty(list)) {
                    getView().setTabs(list);
                } else {
                    getView().showErrorMsg("获取的数据为空");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the manager's saveTuban result and shows an error when it is false. Returns false
     * without a message when no manager exists for bizId, and false with the exception text when
     * saving throws.
     */
    @Override
    public boolean save(String bizId, TaskTuban tb) {
        try {
            TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(bizId);
            if (taskDataManager != null) {
                boolean flag = taskDataManager.saveTuban(bizId, tb);
                if (!flag) {
                    getView().showErrorMsg("保存失败");
                }
                return flag;
            }
        } catch (Exception e) {
            e.printStackTrace();
            getView().showErrorMsg("保存失败：" + e.getLocalizedMessage());
        }
        return false;
    }

    /**
     * Returns the record for tbId from the bizId manager, or null when there is no manager or the
     * lookup throws.
     */
    @Override
    public TaskTuban getTubanById(String bizId, String tbId) {
        try {
            TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(bizId);
            if (taskDataManager != null) {
                return taskDataManager.getTaskTubanById(tbId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the task groups under GroupCode.TAB for bizId, or null when there is no manager or
     * the lookup throws.
     */
    @Override
    public List<TbTaskGroup> getTabTbGroups(String bizId) {
        try {
            TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(bizId);
            if (taskDataManager != null) {
                return taskDataManager.getTbTaskGroupsByGroupCode(GroupCode.TAB);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Path of the trimmed copy of the task database. It is set by the trimming step of uploadDatas
     * and read by the size, media-flag and database-post steps after it, so it is only meaningful
     * once that step has run.
     */
    private String uploadDbPath = null;


    /**
     * Database and network steps run on io threads, and view calls run on the main thread. An
     * exception thrown in any step ends the chain in the error consumer, which closes the dialog
     * and shows the message. A filter returning false drops the item, so no later step runs.
     */
    @Override
    public void uploadDatas(final String bizId, final List<TaskTuban> selectTbs) {
        // An empty bizId is dropped here, so nothing is copied or uploaded.
        disposable = Observable.just(bizId)
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        return !TextUtils.isEmpty(s);
                    }
                })
                .subscribeOn(Schedulers.io())
                //拷贝数据库，获取文件
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        // initUploadDb places the copy next to this file. A false result turns its
                        // message into an exception that reaches the error consumer.
                        String dbPath = TaskDataManagerFactory.getTaskDataManager(bizId).getDaoFactory().getSqlitePath();

                        StringBuffer errorMsg = new StringBuffer();
                        boolean flag = initUploadDb(dbPath, errorMsg);
                        if (!flag) {
                            throw new Exception(errorMsg.toString());
                        }
                        return true;
                    }
                })
                //清理拷贝的数据库，只保留选中图斑的数据
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        String dbPath = TaskDataManagerFactory.getTaskDataManager(bizId).getDaoFactory().getSqlitePath();
                        // Same file name that initUploadDb wrote, so this points at the fresh
                        // copy.
                        uploadDbPath = new File(dbPath).getParent() + File.separator + "UPLOAD_CONFIGTASK_DB.db";
                        // This manager opens the copy, so every delete below changes the copy and
                        // not the working database.
                        TaskDataManager taskDataManager = TaskDataManagerFactory.getUploadTaskDataManager(bizId, uploadDbPath);
                        if (taskDataManager == null) {
                            return false;
                        }

                        // Builds one != term per selected record, joined by and, with one argument
                        // each. Example: fids A and B give "<fid> != ? and <fid> != ? " and
                        // "f_galleryid != ? and f_galleryid != ?" with arguments [A, B]. These
                        // match rows that belong to neither record, and those rows are deleted.
                        StringBuffer whereCasue = new StringBuffer();
                        StringBuffer mediaWhereCause = new StringBuffer();
                        String[] whereCauseData = new String[selectTbs.size()];
                        for (int i = 0; i < selectTbs.size(); i++) {
                            if (i != (selectTbs.size() - 1)) {
                                whereCasue.append(BaseField.fid + " != ? " + "and ");
                                mediaWhereCause.append("f_galleryid != ? " + "and ");
                            } else {
                                whereCasue.append(BaseField.fid + " != ? ");
                                mediaWhereCause.append("f_galleryid != ?");
                            }
                            whereCauseData[i] = selectTbs.get(i).getFid();
                        }
                        // Media rows whose f_galleryid is not a selected fid are removed first,
                        // then rows of type 4 or 5. The copy keeps only the media of selected
                        // records, minus those types.
                        MediaDao mediaDao = taskDataManager.getDaoFactory().getBaseDao(MediaDao.class, Media.class);
                        //删除未选中图斑的附件
                        mediaDao.delete(mediaWhereCause.toString(), whereCauseData);
                        //删除类型为4、5的附件
                        mediaDao.delete("f_type = ? or f_type = ?", new String[]{"4", "5"});

                        Log.d("bzh", "mediaWhereCause: " + mediaWhereCause.toString());

                        // TableInfo rows are found by f_bizid to learn which business table holds
                        // the records.
                        TableInfoDao tableInfoDao = taskDataManager.getDaoFactory().getBaseDao(TableInfoDao.class, TableInfo.class);
                        TableInfo query = new TableInfo();
                        query.f_bizid = bizId;
                        List<TableInfo> tableInfos = tableInfoDao.query(query);
                        boolean b;
                        if (CollectionUtil.isNotEmpty(tableInfos)) {
                            TableInfo tableInfo = tableInfos.get(0);
                            // The first TableInfo row for this bizId names the business table to
                            // trim. If there is none, the step fails with an error before the
                            // VACUUM below.
                            b = taskDataManager.getDaoFactory().delete(tableInfo.f_tablename, whereCasue.toString(), whereCauseData);
                            Log.d("bzh", "whereCasue: " + whereCasue.toString());
                        } else {
                            throw new Exception("未找到表信息");
                        }
                        // VACUUM rebuilds the copy so the space of deleted rows is released before
                        // the file is measured and posted. It runs even when the table delete
                        // returned false.
                        taskDataManager.getDaoFactory().getSqLiteDatabase().execSQL("VACUUM");

                        // A false delete result drops the item after the VACUUM, so neither media
                        // nor the database is uploaded.
                        if (!b) {
                            return false;
                        }


                        return true;
                    }
                })
                .map(new Function<String, List<Media>>() {
                    @Override
                    public List<Media> apply(String bizId) throws Exception {
                        // Reads the working database, not the copy, for each selected record's
                        // media that is not yet applied (f_isApply 0) and has type 1, 2, 3 or 6.
                        // Rows whose local file is missing are skipped, so they are neither
                        // counted nor uploaded.
                        MediaDao mediaDao = TaskDataManagerFactory.getTaskDataManager(bizId).getDaoFactory().getBaseDao(MediaDao.class, Media.class);

                        List<Media> list = new ArrayList<>();
                        for (TaskTuban tb : selectTbs) {
                            List<Media> medias = mediaDao.query(new Media(), "f_galleryid = ? and f_isApply = ? and ( f_type = ? or f_type= ? or f_type= ? or f_type= ? )",
                                    new String[]{tb.getFid(), "0", "1", "2", "3", "6"});
                            if (CollectionUtil.isNotEmpty(medias)) {
                                for (Media media : medias) {
                                    if (new File(media.f_localpath).exists()) {
                                        list.add(media);
                                    }
                                }
                            }
                        }
                        return list;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<List<Media>, List<Media>>() {
                    @Override
                    public List<Media> apply(List<Media> medias) throws Exception {
                        // Runs on the main thread so it can call the view. The total is the sum of
                        // every collected media file plus the trimmed copy, and it is the figure
                        // the progress deltas below are reported against. Example: files of 300
                        // and 200 bytes with a 500-byte copy give 1000.
                        long size = 0;
                        for (Media media : medias) {
                            File file = new File(media.f_localpath);
                            size += file.length();
                        }

                        size += new File(uploadDbPath).length();
                        getView().setUploadDialogTotalSize(size);
                        return medias;
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Function<List<Media>, List<Media>>() {
                    @Override
                    public List<Media> apply(final List<Media> medias) throws Exception {
                        //上传附件
                        if (OOSConfig.type == OOSConfig.A_LI) {
                            OSS oss = initOOS();
                            for (final Media m : medias) {

                                //上传进度条
                                dexSize = 0;
                                // Both counters restart for each file, because each put reports
                                // progress from zero.
                                transformTotalSize = 0;


                                // The object key is the media's f_serverpath inside
                                // OOSConfig.bucket, and the content is read from f_localpath.
                                PutObjectRequest put = new PutObjectRequest(OOSConfig.bucket, m.f_serverpath,
                                        m.f_localpath);
                                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                                    @Override
                                    public void onProgress(PutObjectRequest request, final long currentSize, long totalSize) {
                                        // currentSize is cumulative for this file, so subtracting
                                        // the previous value leaves only the new bytes. That delta
                                        // is posted to the main thread for the view.
                                        dexSize = currentSize - transformTotalSize;
                                        transformTotalSize = currentSize;
                                        addSubscribe(Observable.just(dexSize)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Consumer<Long>() {
                                                    @Override
                                                    public void accept(Long aLong) throws Exception {
                                                        getView().updateUploadDialogProgress(aLong);
                                                    }
                                                }));
                                    }
                                });

                                // waitUntilFinished blocks this io thread until the async put
                                // succeeds or fails, so files go one at a time and in list order.
                                oss.asyncPutObject(put,
                                        new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                            @Override
                                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                                // After a successful put, the record is flagged as
                                                // applied in the working database and in the copy,
                                                // matching on f_id. The posted copy therefore
                                                // carries the new flag, and the next upload's
                                                // f_isApply 0 query skips this file.
                                                m.f_isApply = 1;
                                                try {
                                                    MediaDao mediaDao = TaskDataManagerFactory.getTaskDataManager(bizId).getDaoFactory().getBaseDao(MediaDao.class, Media.class);
                                                    Media where = new Media();
                                                    where.f_id = m.f_id;
                                                    mediaDao.update(m, where);
                                                    TaskDataManagerFactory.getUploadTaskDataManager(bizId, uploadDbPath)
                                                            .getDaoFactory()
                                                            .getBaseDao(MediaDao.class, Media.class)
                                                            .update(m, where);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            }

                                            @Override
                                            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                                // 请求异常
                                                if (clientException != null) {
                                                    getView().showErrorMsg("客户端异常" + clientException.getMessage());
                                                } else {
                                                    getView().showErrorMsg("服务器端异常" + serviceException.getErrorCode() + serviceException.getLocalizedMessage());
                                                }
                                                getView().closeUploadDialog();
                                                if (disposable != null && !disposable.isDisposed()) {
                                                    disposable.dispose();
                                                }
                                            }
                                        }).waitUntilFinished();
                            }
                        } else {
                            // The OBS client comes from key id, secret and endpoint only.
                            // putObject is synchronous, so files also go one at a time, and an
                            // exception it throws ends the chain in the error consumer.
                            ObsClient obsClient = initObs();
                            for (final Media m : medias) {
                                //上传进度条
                                dexSize = 0;
                                transformTotalSize = 0;

                                com.obs.services.model.PutObjectRequest put = new com.obs.services.model.PutObjectRequest(OOSConfig.bucket, m.f_serverpath);
                                put.setFile(new File(m.f_localpath));
                                put.setObjectKey(m.f_serverpath);

                                put.setProgressListener(new ProgressListener() {
                                    @Override
                                    public void progressChanged(ProgressStatus progressStatus) {
                                        // getTransferredBytes is cumulative for the current file,
                                        // so the same delta rule as in the OSS branch applies.
                                        dexSize = progressStatus.getTransferredBytes() - transformTotalSize;
                                        transformTotalSize = progressStatus.getTransferredBytes();
                                        addSubscribe(Observable.just(dexSize).observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Consumer<Long>() {
                                                    @Override
                                                    public void accept(Long aLong) throws Exception {
                                                        getView().updateUploadDialogProgress(aLong);
                                                    }
                                                }));
                                    }
                                });

                                obsClient.putObject(put);
                                // Reached only when putObject returned without throwing. The flag
                                // is then written to both databases, as in the OSS branch.
                                m.f_isApply = 1;
                                try {
                                    MediaDao mediaDao = TaskDataManagerFactory.getTaskDataManager(bizId).getDaoFactory().getBaseDao(MediaDao.class, Media.class);
                                    Media where = new Media();
                                    where.f_id = m.f_id;
                                    mediaDao.update(m, where);
                                    TaskDataManagerFactory.getUploadTaskDataManager(bizId, uploadDbPath)
                                            .getDaoFactory()
                                            .getBaseDao(MediaDao.class, Media.class)
                                            .update(m, where);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        return medias;
                    }
                })
                //提交数据
                .flatMap(new Function<List<Media>, Observable<JsonObject>>() {
                    @Override
                    public Observable<JsonObject> apply(List<Media> medias) throws Exception {
                        // The counters are reset again because the database post reports its own
                        // progress from zero.
                        dexSize = 0;
                        transformTotalSize = 0;

                        File file = new File(uploadDbPath);
                        ProgressRequestBody fileRQ = new ProgressRequestBody(file, "multipart/form-data", new UploadCallbacks() {
                            @Override
                            public void onProgressUpdate(long uploadSize, long totalSize, int percentage) {
                                dexSize = uploadSize - transformTotalSize;
                                transformTotalSize = uploadSize;
                                addSubscribe(Observable.just(dexSize).observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<Long>() {
                                            @Override
                                            public void accept(Long aLong) throws Exception {
                                                getView().updateUploadDialogProgress(aLong);
                                            }
                                        }));
                            }
                        });
                        // The form has two parts: the trimmed copy as "file" under its own file
                        // name, and the bizId as "bizId". The request goes to the service at
                        // CommonArgs.BASEURL when flatMap subscribes to the returned Observable.
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileRQ);
                        MultipartBody.Part part1 = MultipartBody.Part.createFormData("bizId", bizId);


                        ConfigUploadApi api = NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(ConfigUploadApi.class);
                        return api.upload(part1, part);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject json) throws Exception {
                        // The dialog closes on every reply. A status other than ok (case ignored)
                        // shows the server's message instead.
                        getView().closeUploadDialog();
                        Log.i("yk---->", "数据返回的json" + json.toString());
                        if ("ok".equalsIgnoreCase(json.get("status").getAsString())) {
                            getView().showSuccessMsg("提交成功");
                            // On success each selected record is set to status 4, both on the
                            // object and in the database through updataStatus, and then
                            // afterUpload is called. With an empty selection neither happens.
                            if (selectTbs.size() != 0) {
                                TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(bizId);
                                for (TaskTuban tb : selectTbs) {
                                    tb.setStatus(4);
                                    taskDataManager.updataStatus(bizId, tb.getFid(), 4);
                                }
                                getView().afterUpload();
                            }
                        } else {
                            String message = json.get("message").getAsString();
                            getView().showErrorMsg("提交失败：" + message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures from the copy, trim, OBS put or the final request all end here.
                        getView().closeUploadDialog();
                        getView().showErrorMsg("提交失败：" + throwable.getLocalizedMessage());
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Copies the database at path to UPLOAD_CONFIGTASK_DB.db in the same folder, deleting an old
     * copy first so each run starts from the current data. Returns false when the old copy cannot
     * be deleted, leaving errorMsg empty. It also returns false when FileUtil.copyFile fails, and
     * then appends a message.
     */
    private boolean initUploadDb(String path, StringBuffer errorMsg) {
        boolean f = true;
        File dbFile = new File(path);
        String uploadCopyPath = dbFile.getParent() + File.separator + "UPLOAD_CONFIGTASK_DB.db";
        File uploadCopyFile = new File(uploadCopyPath);
        if (uploadCopyFile.exists()) {
            if (!uploadCopyFile.delete()) {
                return false;
            }
        }
        //拷贝数据库
        f = FileUtil.copyFile(path, uploadCopyPath);
        if (!f) {
            errorMsg.append("拷贝文件错误!");
            return f;
        }

        return f;
    }

    /**
     * Builds an OSS client from the STS key id, secret and token and the endpoint in OOSConfig,
     * using the view's context.
     */
    private OSS initOOS() {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        // Failed requests are retried up to 2 times.
        conf.setMaxErrorRetry(2);
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(OOSConfig.accessKeyId, OOSConfig.accessKeySecret,
                OOSConfig.token);

        return new OSSClient(getView().getContxt(), OOSConfig.endpoint, credentialProvider, conf);
    }

    /**
     * Builds an OBS client from OOSConfig's key id, secret and endpoint; OOSConfig.token is not
     * passed to it.
     */
    private ObsClient initObs() {
        return new ObsClient(OOSConfig.accessKeyId, OOSConfig.accessKeySecret,
                OOSConfig.endpoint);
    }

    /**
     * Fetches storage settings only when OOSConfig is not valid and the device is online;
     * otherwise it returns at once. Errors from the request reach the empty error consumer and are
     * ignored.
     */
    @Override
    public void getOOSinfo() {
        if (!OOSConfig.isValid()) {
            if (!NetworkUtils.isConnectInternet(getView().getContxt())) {
                return;
            }
            addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(ConfigUploadApi.class).getOOSinfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<JsonObject>() {
                        @Override
                        public void accept(JsonObject jsonObject) throws Exception {
                            // The Gson object is re-parsed as org.json, whose getJSONObject and
                            // getString throw on a missing key. That ends in the empty error
                            // consumer, possibly after type has already been set.
                            JSONObject t = new JSONObject(jsonObject.toString());
                            JSONObject json = t.getJSONObject("identify");
                            // type becomes 1 when ossType is "huawei", and 2 when it is anything
                            // else or absent.
                            if (json.has("ossType")) {
                                if (json.getString("ossType").equals("huawei")) {
                                    OOSConfig.type = 1;
                                } else {
                                    OOSConfig.type = 2;
                                }
                            } else {
                                OOSConfig.type = 2;
                            }

                            // The key id, secret, token, endPoint and bucket from "identify"
                            // replace the static values that both upload branches read.
                            OOSConfig.accessKeyId = json.getString("accessKeyId");
                            OOSConfig.accessKeySecret = json.getString("accessKeySecret");
                            OOSConfig.token = json.getString("token");
                            OOSConfig.endpoint = json.getString("endPoint");
                            OOSConfig.bucket = json.getString("bucket");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    }));
        }
    }
}
