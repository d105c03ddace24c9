/*
 * Presents a task's photos, videos and drone results. It reads local Media rows through the model
 * and shows them. It fills in missing local files by trading each bare storage URL for a signed
 * one and downloading into a per-gallery folder under the task media path. Network calls use the
 * shared Retrofit MessageApi, and most subscriptions are handed to addSubscribe of the RxPresenter
 * base. Background callbacks change a shared Media object, write it back with updateMedia keyed by
 * f_id, and pass it to doMainThreadRefresh so the view redraws on the main thread. 3D archives go
 * through download, rename and unpack, with the stage recorded in _3DdataLoadState.
 */
package com.garralin.configtasklib.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.garralin.base.CommonArgs;
import com.garralin.configtasklib.basedb.BaseDaoFactory;
import com.garralin.configtasklib.config.Common;
import com.garralin.configtasklib.config.TaskDataManagerFactory;
import com.garralin.configtasklib.config.api.MessageApi;
import com.garralin.configtasklib.config.bean.FlyResult;
import com.garralin.configtasklib.config.bean.PicConfig;
import com.garralin.configtasklib.config.dao.MediaDao;
import com.garralin.configtasklib.config.dao.TableInfoDao;
import com.garralin.configtasklib.config.down.DownLoadManager;
import com.garralin.configtasklib.config.fixtable.Media;
import com.garralin.configtasklib.config.fixtable.TableInfo;
import com.garralin.configtasklib.config.listener.DownLoadListener;
import com.garralin.configtasklib.contract.TaskPhotoFragContract;
import com.garralin.configtasklib.databus.RxBus;
import com.garralin.configtasklib.model.TaskPhotoFragModel;
import com.garralin.configtasklib.net.NetManager;
import com.garralin.configtasklib.ui.base.RxPresenter;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.configtasklib.util.IUnZipProgress;
import com.garralin.configtasklib.util.NetworkUtils;
import com.garralin.configtasklib.util.RxUtil;
import com.garralin.configtasklib.util.ToastUtil;
import com.garralin.configtasklib.util.ZipUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Implements the photo-fragment presenter on top of RxPresenter, which supplies model, getView()
 * and addSubscribe; it declares no fields of its own, so per-call state lives in the Media objects
 * and lists captured by the callbacks.
 */
public class TaskPhotoFragPresenter extends RxPresenter<TaskPhotoFragContract.TaskPhotoFragVeiwContract, TaskPhotoFragContract.TaskPhotoFragModel,
        TaskPhotoFragContract.TaskPhotoFragPresenter> implements TaskPhotoFragContract.TaskPhotoFragPresenter {


    /**
     * Shows local media first, then merges server drone results into the same list. The view gets
     * the local list at once and each item is checked for download. Only then is the fly-result
     * request started. When it answers, new drone media are appended to finalMediaList and shown
     * again.
     */
    @Override
    public void getAllMedias(final String bizId, final String tbId) {
        final List<Media> mediaList = model.getTbPicAndVideos(bizId, tbId);
        // A null result from the model becomes an empty list, so the loop below and the later
        // appends always have a list to work on.
        List<Media> finalMediaList = mediaList == null ? new ArrayList<>() : mediaList;

        getView().showMedias(finalMediaList);

        // Download checks run for every local item before the network reply arrives; items that
        // already have f_localpath stop at once inside checkAndDownloadMedia.
        if (CollectionUtil.isNotEmpty(finalMediaList)) {
            for (Media media : finalMediaList) {
                checkAndDownloadMedia(bizId, media);
            }
        }

        // The request runs on the io scheduler and its reply is handled on the main thread, so the
        // model calls and view updates in the consumer run on the UI thread.
        Disposable getFlyResultSub = NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(MessageApi.class)
                .getFlyResultsByTbId2(tbId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // The Gson object is re-read as org.json to use getString, which throws
                        // when status or data is missing; that exception goes to the error
                        // consumer below.
                        JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                        String status = jsonObject1.getString("status");
                        if ("ok".equalsIgnoreCase(status)) {
                            String data = jsonObject1.getString("data");
                            List<FlyResult> flyResults = com.alibaba.fastjson.JSONObject.parseArray(data, FlyResult.class);
                            // An empty or absent result list clears the locally stored drone 2D
                            // and 3D records for this table; the view is not shown again in this
                            // branch, so it keeps the list it already has.
                            if (CollectionUtil.isEmpty(flyResults)) {
                                model.deleteFly2DMediaInfos(bizId, tbId);
                                model.delete3DMediaInfos(bizId, tbId);
                            } else {
                                List<String> mediaFlyIdList = new ArrayList<>();
                                if (finalMediaList != null) {
                                    for (Media media : finalMediaList) {
                                        // Only types 4, 5 and 7 are collected as already-present
                                        // ids. Example: local A of type 5 and B of type 1 give
                                        // [A], so a drone result with id B is still appended.
                                        if (media.f_type == 5 || media.f_type == 4 || media.f_type == 7) {
                                            mediaFlyIdList.add(media.f_id);
                                        }
                                    }
                                }
                                for (FlyResult flyResult : flyResults) {
                                    Media media = flyResult.getMedia();
                                    // Every result is saved, even one already listed; a failed
                                    // save is only logged and the item is still considered for
                                    // display.
                                    boolean isSaveFlyResultSuccess = model.saveFlyMedia(bizId,flyResult,media);

                                    if (isSaveFlyResultSuccess == false) {
                                        Log.e("haha","saveFlyMedia error: " + flyResult.getId());
                                    }

                                    // Only results whose media id is not among the collected ids
                                    // are appended and queued for download.
                                    if (!mediaFlyIdList.contains(media.f_id)) {
                                        finalMediaList.add(media);
                                        checkAndDownloadMedia(bizId, media);
                                    }
                                }
                                getView().showMedias(finalMediaList);

                                // Tells RxBus listeners to reload their media markers once the
                                // merged list has been shown.
                                RxBus.getInstance().sendDataActoin("reloadMediaMarkers", "snapFly");
                            }
                        } else {
                            // RxJava sends an exception thrown in the success consumer to the
                            // error consumer, so the server message is shown with the drone-result
                            // prefix.
                            throw new Exception(jsonObject1.getString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showErrorMsg("获取无人机成果失败：" + throwable.getMessage());
                    }
                });

        addSubscribe(getFlyResultSub);
    }

    /**
     * Starts a download only for media with no local file and a bare object-storage URL. Drone
     * media use the 2D view URL and others the server path. That URL is exchanged for a signed one
     * by getSignUrl and passed to downloadMediaFile.
     */
    private void checkAndDownloadMedia(final String bizId, final Media media) {

        String url = "";
        if (media.isFlyMedia()) {
            url = media._2dflyViewUrl;
        } else {
            url = media.f_serverpath;
        }
        // downloadMediaFile fills this field after a successful download, so a later call for the
        // same Media stops here.
        if (!TextUtils.isEmpty(media.f_localpath)) {
            return;
        }

        // An empty URL, or one that already carries a query string, is not sent for signing.
        if (TextUtils.isEmpty(url) || url.contains("?")) {
            return;
        }
        // Only URLs containing one of these two host markers are signed; any other address is
        // skipped with no download.
        if (!url.contains("obs") && !url.contains("myhwclouds.com")) {
            return;
        }

        Disposable getSignUrlSub = NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(MessageApi.class)
                .getSignUrl(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // The signed address is read from the data field; a missing field throws
                        // and reaches the error consumer, which only logs it.
                        JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                        String urlResult = jsonObject1.getString("data");
                        if (!TextUtils.isEmpty(urlResult)) {
                            Log.i("haha", "url: " + urlResult);
                            downloadMediaFile(bizId, media, urlResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("haha", "getSignUrl onError: " + throwable.getMessage());
                    }
                });
        addSubscribe(getSignUrlSub);
    }

    /**
     * Downloads the signed URL into the media's gallery folder on the io scheduler, then renames
     * the file and records its path. The file name comes from the signed URL with its query
     * removed. The database is written before the in-memory Media, so both agree when the view
     * refreshes.
     */
    private void downloadMediaFile(final String bizId, final Media media, final String serverUrl) {
        Disposable disposable = Observable.just(serverUrl)
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        if (!TextUtils.isEmpty(s)) {
                            return true;
                        }
                        return false;
                    }
                })
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(final String s) throws Exception {
                        // Each gallery id gets its own folder under the task media path; mkdirs
                        // also creates missing parent folders.
                        final String imagePath = Common.getConfigTaskMediaPath()
                                + File.separator + media.f_galleryid;
                        final File localFileDir = new File(imagePath);
                        if (!localFileDir.exists()) {
                            localFileDir.mkdirs();
                        }

                        DownLoadManager.getInstance().downloadFile(s, imagePath, new DownLoadListener() {
                            @Override
                            public void onFinished(String file) {
                                Log.i("haha", "download onFinished: " + file);
                                // Example: for a signed URL ending in /gallery1/photo.jpg?sig=abc
                                // the name is photo.jpg, so the file ends up at
                                // imagePath/photo.jpg.
                                String fileName = getFilenameFromUrl(serverUrl);
                                File downloadedFile = new File(file);
                                if (downloadedFile.exists()) {
                                    File newFile = new File(imagePath, fileName);
                                    // If the rename fails nothing is recorded and f_localpath
                                    // stays empty, so the next checkAndDownloadMedia call for this
                                    // Media requests it again.
                                    boolean renameResult = downloadedFile.renameTo(newFile);
                                    if (renameResult) {
                                        // The database is updated first; the Media field is set
                                        // and the view refreshed only when that update succeeds.
                                        boolean updateResult = model.updateMediaLocalPath(bizId, media.f_id, imagePath + File.separator + fileName);
                                        if (updateResult) {
                                            media.f_localpath = imagePath + File.separator + fileName;
                                            doMainThreadRefresh(media);
                                        }
                                    }
                                }
                            }

                            // Download errors and progress are only logged; the Media and the view
                            // are left unchanged.
                            @Override
                            public void onError(Throwable t) {
                                Log.e("haha", "download " + s + " onError: " + t.getMessage());
                            }

                            @Override
                            public void onProgress(double globalProgress, double currentProgress, int progress) {
                                Log.i("haha", "download Progress: " + globalProgress + ", " + currentProgress);
                            }
                        });
                    }
                });

        addSubscribe(disposable);
    }

    /**
     * Returns the text after the URL's last slash and before its first question mark, or null for
     * an empty URL or one with no slash. Example: a/b/c.zip gives c.zip, and x/y.jpg?t=1 gives
     * y.jpg.
     */
    private String getFilenameFromUrl(String downloadFileUrl) {
        // 0. 参数判断
        if (TextUtils.isEmpty(downloadFileUrl)) {
            return null;
        }

        int lastSlashIdx = downloadFileUrl.lastIndexOf('/');
        if (lastSlashIdx == -1) {
            return null;
        }

        int endIdx = downloadFileUrl.indexOf('?');
        String filename;
        if (endIdx == -1) {
            filename = downloadFileUrl.substring(lastSlashIdx + 1);
        } else {
            filename = downloadFileUrl.substring(lastSlashIdx + 1, endIdx);
        }

        return filename;
    }

    /**
     * Downloads, renames and unpacks a media item's 3D archive, recording each stage in
     * _3DdataLoadState. Each state change is written to the database through updateMedia and
     * pushed to the view through doMainThreadRefresh. Items without a 3D download URL are dropped
     * by the filter and nothing happens.
     */
    @Override
    public void downLoad3Dtitle(final String bizId, Media media) {

        final Disposable disposable3DZip = Observable.just(media)
                .filter(new Predicate<Media>() {
                    @Override
                    public boolean test(Media media) throws Exception {
                        if (TextUtils.isEmpty(media._3DdownLoadUrl)) {
                            return false;
                        }
                        return true;
                    }
                }).observeOn(Schedulers.io())
                .subscribe(new Consumer<Media>() {
                    @Override
                    public void accept(final Media media) throws Exception {

                        // Uses the same gallery folder that downloadMediaFile uses for photos with
                        // this gallery id.
                        final String dir = Common.getConfigTaskMediaPath() + File.separator + media.f_galleryid;
                        DownLoadManager.getInstance().downloadFile(media._3DdownLoadUrl, dir, new DownLoadListener() {
                            @Override
                            public void onFinished(String file) {
                                // 97 is set as soon as the download ends, before renaming and
                                // unpacking. unZipFile may then replace it with 95, 94 or 93 for
                                // .rar and .zip files; any other ending is not unpacked and stays
                                // at 97.
                                media._3DdataLoadState = 97;
                                doMainThreadRefresh(media);
                                updateMedia(bizId, media);
                                // The download lands as <hash>.gw: it takes the archive's own name
                                // (.zip / .rar) from the URL, as downloadMediaFile does.
                                File f = new File(dir, getFilenameFromUrl(media._3DdownLoadUrl));
                                new File(file).renameTo(f);
                                // A random UUID gives each unpacked copy its own folder, so
                                // repeated downloads of the same archive never extract into the
                                // same folder.
                                File unZipfile = new File(dir, "3d" + UUID.randomUUID().toString() + ".titles");
                                unZipFile(bizId, f, unZipfile, media);
                            }

                            @Override
                            public void onError(Throwable t) {
                                // A failed download is marked 92 and saved; there is no retry
                                // here.
                                media._3DdataLoadState = 92;
                                doMainThreadRefresh(media);
                                updateMedia(bizId, media);
                            }

                            @Override
                            public void onProgress(double globalProgress, double currentProgress, int progress) {
                                // globalProgress is stored as the total size and currentProgress
                                // as the downloaded size; each progress callback also writes the
                                // Media to the database and posts a refresh.
                                media._3DtotalSize = globalProgress;
                                media._3DdownSize = currentProgress;
                                media._3DdataLoadState = 98;
                                doMainThreadRefresh(media);
                                updateMedia(bizId, media);
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });

        addSubscribe(disposable3DZip);
    }

    /**
     * Reads the picture rules from the first TableInfo row of the task database and shows them as
     * PicConfig objects parsed from its f_pic_config JSON array. With no rows or a blank config
     * the view is not called; any exception, such as bad JSON, is only printed.
     */
    @Override
    public void getPicConfig(String bizId) {
        try {

            List<TableInfo> mTableInfoList = TaskDataManagerFactory.getTaskDataManager(bizId)
                    .getDaoFactory().getBaseDao(TableInfoDao.class, TableInfo.class).queryAll();

            if (CollectionUtil.isNotEmpty(mTableInfoList)) {
                TableInfo tableInfo = mTableInfoList.get(0);
                if (!TextUtils.isEmpty(tableInfo.f_pic_config)) {
                    List<PicConfig> picConfigList = JSON.parseArray(tableInfo.f_pic_config, PicConfig.class);

                    getView().showPicConfig(picConfigList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells whether the photos of one type in one gallery have reached the configured amount, by
     * querying with a Media whose gallery id and typetype are set. Only an exact match gives true:
     * with amount "3", three rows give true, two or four give false. No rows give false even when
     * amount is "0". Any exception, including a non-numeric amount, shows an error and returns
     * true.
     */
    @Override
    public boolean cheackPicNums(String bizId, String tbid, PicConfig data) {
        try {
            BaseDaoFactory mDbdaoFactorty = TaskDataManagerFactory.getTaskDataManager(bizId).getDaoFactory();

            // Without a DAO factory the count is treated as not reached.
            if (mDbdaoFactorty != null) {
                MediaDao mediaDao = mDbdaoFactorty
                        .getBaseDao(MediaDao.class, Media.class);
                //查询数据库中有无多媒体信息
                final Media media = new Media();
                media.f_galleryid = tbid;
                media.f_typetype = data.getTypetype();
                List<Media> tmpMedialist = mediaDao.query(media);
                if (CollectionUtil.isNotEmpty(tmpMedialist)) {
                    if (tmpMedialist.size() == Integer.parseInt(data.getAmount())) {
                        return true;
                    }
                }

                return false;
            } else {
                return false;
            }
        } catch (Exception e) {
            getView().showErrorMsg("检测多媒体数量失败：" + e.getLocalizedMessage());
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Picks the unpacker from the archive name's ending, .rar or .zip, and maps its callbacks to
     * load states: 95 on start and progress, 94 with the extraction folder saved on success, and
     * 93 on failure. The two branches differ only in their error text.
     */
    private void unZipFile(final String bizId, File file, final File unZipfile, final Media media) {
        if (file.getName().endsWith(".rar")) {
            ZipUtils.UnRarFolder(file.getAbsolutePath(), unZipfile.getAbsolutePath(), new IUnZipProgress() {
                @Override
                public void onStart(long max) {
                    media._3DdataLoadState = 95;
                    updateMedia(bizId, media);
                    doMainThreadRefresh(media);
                }

                @Override
                public void onProgress(long progress, long max) {
                    media._3DdataLoadState = 95;
                    updateMedia(bizId, media);
                    doMainThreadRefresh(media);
                }

                @Override
                public void onSuccess() {
                    media._3DdataLoadState = 94;
                    // _3dUnzipPath is set only on success, so a failed unpack leaves the field as
                    // it was.
                    media._3dUnzipPath = unZipfile.getAbsolutePath();
                    updateMedia(bizId, media);
                    doMainThreadRefresh(media);
                }

                @Override
                public void onFail(Exception e) {
                    media._3DdataLoadState = 93;
                    updateMedia(bizId, media);
                    doMainThreadRefresh(media);
                    // The error message is posted to the main thread, so showErrorMsg runs there
                    // whatever thread the unpacker calls back on.
                    Observable.just(e)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Exception>() {
                                @Override
                                public void accept(Exception e) throws Exception {
                                    getView().showErrorMsg("解压数据失败：" + e.getLocalizedMessage());
                                }
                            });
                }
            });
        } else if (file.getName().endsWith(".zip")) {
            ZipUtils.UnZipFolder(file.getAbsolutePath(), unZipfile.getAbsolutePath(), new IUnZipProgress() {
                @Override
                public void onStart(long max) {
                    media._3DdataLoadState = 95;
                    updateMedia(bizId, media);
                    doMainThreadRefresh(media);
                }

                @Override
                public void onProgress(long progress, long max) {
                    media._3DdataLoadState = 95;
                    updateMedia(bizId, media);
                    doMainThreadRefresh(media);
                }

                @Override
                public void onSuccess() {
                    media._3DdataLoadState = 94;
                    media._3dUnzipPath = unZipfile.getAbsolutePath();
                    updateMedia(bizId, media);
                    doMainThreadRefresh(media);
                }

                @Override
                public void onFail(Exception e) {
                    media._3DdataLoadState = 93;
                    updateMedia(bizId, media);
                    doMainThreadRefresh(media);
                    Observable.just(e)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Exception>() {
                                @Override
                                public void accept(Exception e) throws Exception {
                                    getView().showErrorMsg("解压数据2失败：" + e.getLocalizedMessage());
                                }
                            });
                }
            });
        }
    }

    /**
     * Hands a Media to the view on the main thread; the background download and unpack callbacks
     * call this instead of refreshAdapter directly.
     */
    private void doMainThreadRefresh(Media media) {
        Disposable disposable = Observable.just(media)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Media>() {
                    @Override
                    public void accept(Media media) throws Exception {
                        getView().refreshAdapter(media);
                    }
                });

        addSubscribe(disposable);
    }

    /**
     * Writes the whole Media back to its row, matched by a where-Media with only f_id set.
     * Exceptions are printed and the in-memory Media keeps its new values.
     */
    private void updateMedia(String bizId, Media media) {
        try {

            BaseDaoFactory mDbdaoFactorty = TaskDataManagerFactory.getTaskDataManager(bizId)
                    .getDaoFactory();
            if (mDbdaoFactorty != null) {
                MediaDao mediaDao = mDbdaoFactorty
                        .getBaseDao(MediaDao.class, Media.class);
                Media where = new Media();
                where.f_id = media.f_id;
                mediaDao.update(media, where);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the attachments stored on the server for a table and business id and shows them as
     * Media marked isCloud. Without an internet connection it only shows a toast. The loading
     * state is set before the request and reset to main on both success and failure.
     */
    @Override
    public void getCloudMedias(String tbid, String bizId) {

        if (!NetworkUtils.isConnectInternet(getView().getContxt())) {
            ToastUtil.showMsgInCenterLong(getView().getContxt(), "当前网络连接不可用，请打开网络后再重试！");
            return;
        }

        getView().stateLoading();

        Disposable disposable = NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(MessageApi.class)
                .getTaskAttahchInfo(tbid, bizId)
                .compose(RxUtil.transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        getView().stateMain();

                        // A non-ok status shows the server message instead of a list.
                        if ("ok".equalsIgnoreCase(jsonObject.get("status").getAsString())) {
                            // mediaList stays null when data is JSON null or an empty array, so
                            // showCloudMedia receives null rather than an empty list.
                            List<Media> mediaList = null;
                            //图片信息
                            if (!jsonObject.get("data").isJsonNull()) {
                                JsonArray jsonArray = jsonObject.get("data").getAsJsonArray();
                                if (jsonArray != null && jsonArray.size() > 0) {
                                    mediaList = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.size(); i++) {
                                        JsonObject object = jsonArray.get(i).getAsJsonObject();
                                        Media media = new Media();
                                        // Each field whose JSON value is null falls back to an
                                        // empty string or zero.
                                        media.f_id = object.get("id").isJsonNull() ? "" : object.get("id").getAsString();
                                        media.f_galleryid = object.get("galleryid").isJsonNull() ? "" : object.get("galleryid").getAsString();
                                        media.f_type = object.get("type").isJsonNull() ? 0 : object.get("type").getAsInt();
                                        media.f_time = object.get("time").isJsonNull() ? "" : object.get("time").getAsString();
                                        media.f_lon = object.get("lon").isJsonNull() ? 0 : object.get("lon").getAsDouble();
                                        media.f_lat = object.get("lat").isJsonNull() ? 0 : object.get("lat").getAsDouble();
                                        media.f_azimuth = object.get("azimuth").isJsonNull() ? "" : object.get("azimuth").getAsString();
                                        media.f_fileid = object.get("fileId").isJsonNull() ? "" : object.get("fileId").getAsString();
                                        media.f_pitch = object.get("pitch").isJsonNull() ? "" : object.get("pitch").getAsString();
                                        media.f_shape = object.get("shape").isJsonNull() ? "" : object.get("shape").getAsString();
                                        media.f_videorecord = object.get("videorecord").isJsonNull() ? "" : object.get("videorecord").getAsString();
                                        media.f_serverpath = object.get("serverpath").isJsonNull() ? "" : object.get("serverpath").getAsString();
                                        String downloadUrl = object.get("downloadUrl").isJsonNull() ? "" : object.get("downloadUrl").getAsString();
                                        // When downloadUrl is empty the server path is used
                                        // instead, so f_downloadurl is filled whenever serverpath
                                        // is.
                                        if (!TextUtils.isEmpty(downloadUrl)) {
                                            media.f_downloadurl = downloadUrl;
                                        } else {
                                            media.f_downloadurl = media.f_serverpath;
                                        }
                                        media.f_mediasize = (object.get("mediasize").isJsonNull()) ? 0 : object.get("mediasize").getAsDouble();
                                        media.f_mediatimelength = object.get("mediatimelength").isJsonNull() ? 0 : object.get("mediatimelength").getAsInt();
                                        // mark and typetype are read only when the key exists;
                                        // otherwise the fields keep the values a new Media starts
                                        // with.
                                        if (object.has("mark")) {
                                            media.f_mark = object.get("mark").isJsonNull() ? 0 : object.get("mark").getAsInt();
                                        }
                                        if (object.has("typetype")) {
                                            media.f_typetype = object.get("typetype").isJsonNull() ? 0 : object.get("typetype").getAsInt();
                                        }
                                        // isCloud marks these items as coming from the server
                                        // listing rather than the local database.
                                        media.isCloud = true;
                                        mediaList.add(media);
                                    }
                                }
                            }

                            getView().showCloudMedia(mediaList);
                        } else {
                            String message = jsonObject.get("message").getAsString();
                            getView().showErrorMsg("获取云端照片失败：" + message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg("获取云端照片失败："+throwable.getMessage());
                    }
                });

        addSubscribe(disposable);
    }

    /**
     * Builds the model with this presenter passed to it.
     */
    @Override
    protected TaskPhotoFragContract.TaskPhotoFragModel getModel() {
        return new TaskPhotoFragModel(this);
    }


    /**
     * Returns the presenter itself as the contract's action interface.
     */
    @Override
    public TaskPhotoFragContract.TaskPhotoFragPresenter getAction() {
        return this;
    }
}
