/*
 * Runs three server tasks for the config home screen through RxJava, and registers each one with
 * addSubscribe. initPatrolPermission copies permission flags from the server into the static
 * PatrolArgs fields. getConfigEnumDb sends the local EUMN.DB version; when the server answers with
 * a path, it may swap in a signed URL, downloads and replaces the file, then stamps the server
 * version into it. The enumVersion and downEnumUrl fields carry values between those steps.
 * downRegionDB does the same for Region.db, compares versions as numbers, and drives an init
 * dialog through RxBus events named showInitDialog, uploadInitDialog and dismissInitDialog.
 */
package com.garralin.configtask.presenter;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.garralin.base.CommonArgs;
import com.garralin.base.PathConstant;
import com.garralin.configtask.contract.ConfigTaskHomeContract;
import com.garralin.configtask.patrol.PatrolArgs;
import com.garralin.configtask.patrol.api.PatrolApi;
import com.garralin.configtasklib.config.Common;
import com.garralin.configtasklib.config.api.ConfigApi;
import com.garralin.configtasklib.config.api.MessageApi;
import com.garralin.configtasklib.config.bean.ProgressBean;
import com.garralin.configtasklib.config.bean.RegionDbInfo;
import com.garralin.configtasklib.config.dao.RegionDbManager;
import com.garralin.configtasklib.config.down.DownLoadManager;
import com.garralin.configtasklib.config.listener.DownLoadListener;
import com.garralin.configtasklib.databus.RxBus;
import com.garralin.configtasklib.util.RxUtil;
import com.garralin.configtasklib.util.StringUtil;
import com.garralin.core.base.RxPresenter;
import com.garralin.core.net.NetManager;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.json.JSONObject;

public class ConfigTaskHomePresenter extends RxPresenter<ConfigTaskHomeContract.ConfigTaskHomeViewContract
        , ConfigTaskHomeContract.ConfigTaskHomeModelContract, ConfigTaskHomeContract.ConfigTaskHomePresenterContract>
        implements ConfigTaskHomeContract.ConfigTaskHomePresenterContract {

    /**
     * Version from the latest enum response. The first map step sets it and the subscriber writes
     * it into EUMN.DB, so the next request sends it.
     */
    private int enumVersion;
    /**
     * URL the enum file is downloaded from. It starts as the server path and is overwritten by the
     * signing call when that call returns non-empty data.
     */
    private String downEnumUrl;

    @Override
    public void initPatrolPermission() {
        // Both subscribeOn and observeOn use the io scheduler, so the PatrolArgs flags are written
        // off the main thread.
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(PatrolApi.class).initPatrolPermission().
                subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // Only an "ok" status, in any letter case, updates the flags; any other
                        // status leaves them as they were. A missing key makes get return null and
                        // the call throw, and the throw goes to the empty error consumer, so flags
                        // set before it stay set.
                        String status = jsonObject.get("status").getAsString();
                        if ("ok".equalsIgnoreCase(status)) {
                            JsonObject jsonData = jsonObject.get("data").getAsJsonObject();
                            PatrolArgs.hasPatrolTask = jsonData.get("xunchaPrevillage").getAsBoolean();
                            PatrolArgs.hasApproveView = jsonData.get("shenhePrevillage").getAsBoolean();
                            PatrolArgs.hasApproveStep = jsonData.get("hasOperate").getAsBoolean();
                            // A JSON null userRole is stored as 0.
                            PatrolArgs.userRole = jsonData.get("userRole").isJsonNull() ? 0 : jsonData.get("userRole").getAsInt();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    @Override
    public void getConfigEnumDb() {
        // The user_version of the local database is sent to the server; with no file the request
        // goes out with version 0.
        File db = new File(Common.ENUMPATH, "EUMN.DB");

        int version = 0;
        if (db.exists()) {
            SQLiteDatabase sql = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            if (sql != null) {
                version = sql.getVersion();
                sql.close();
            }
        }
        addSubscribe(com.garralin.configtasklib.net.NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(ConfigApi.class).getEnums(version)
                .map(new Function<JsonObject, String>() {
                    @Override
                    public String apply(JsonObject jsonObject) throws Exception {
                        // Converts the Gson object to an org.json one. Android's getString turns a
                        // JSON null into the text "null", which is why the next check rejects that
                        // text as well as an empty string.
                        JSONObject jsonObj = new JSONObject(jsonObject.toString());
                        String url = "";
                        String data = jsonObj.getString("data");

                        // Example: {"data":{"path":"p","version":3}} gives url "p" and enumVersion
                        // 3, while {"data":null} leaves url empty and keeps enumVersion unchanged.
                        if (!TextUtils.isEmpty(data) && !data.equalsIgnoreCase("null")) {
                            JSONObject jsonPath = jsonObj.getJSONObject("data");
                            if (jsonPath != null) {
                                url = jsonPath.getString("path");
                                enumVersion = jsonPath.getInt("version");
                            }
                        }
                        return url;
                    }
                }).filter(new Predicate<String>() {
                    // An empty URL ends the chain with no item: nothing is downloaded, the stored
                    // version is not touched, and the success consumer is not called.
                    @Override
                    public boolean test(String s) throws Exception {
                        return !TextUtils.isEmpty(s);
                    }
                }).map(new Function<String, String>() {
                    @Override
                    public String apply(String url) throws Exception {
                        downEnumUrl = url;
                        // getSignUrl is subscribed on its own here rather than chained. Its
                        // callback sets downEnumUrl to a non-empty data value, and
                        // downloadAndReplace below reads whatever downEnumUrl holds when it runs.
                        if (!TextUtils.isEmpty(url)) {
                            //需要验签
                            addSubscribe(com.garralin.configtasklib.net.NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(MessageApi.class).getSignUrl(url).subscribe(
                                    new Consumer<JsonObject>() {
                                        @Override
                                        public void accept(JsonObject jsonObject) throws Exception {
                                            JSONObject jsonObj = new JSONObject(jsonObject.toString());
                                            String data = jsonObj.getString("data");
                                            if (TextUtils.isEmpty(data)) {
                                                //不需验签
                                            } else {
                                                //验签
                                                downEnumUrl = data;
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {

                                        }
                                    }
                            ));
                        }
                        // The old file is replaced only after a successful download. If the download
                        // fails, the exception reaches the empty error consumer and no version is stamped.
                        File db = new File(Common.ENUMPATH, "EUMN.DB");
                        if (DownLoadManager.getInstance().downloadAndReplace(downEnumUrl, Common.ENUMPATH, "EUMN.DB")) {
                            return db.getAbsolutePath();
                        } else {
                            throw new Exception("下载失败!");
                        }
                    }
                }).compose(RxUtil.<String>transToMain())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {
                        // The path names the same EUMN.DB file as the local db, so opening db here
                        // stamps the file just downloaded; a missing file leaves its version as it
                        // is.
                        File f = new File(path);
                        if (f.exists()) {
                            SQLiteDatabase sql = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
                            if (sql != null) {
                                // Writing enumVersion as user_version makes the next
                                // getConfigEnumDb call send this version instead of the old one.
                                sql.setVersion(enumVersion);
                                sql.close();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }


    @Override
    public void downRegionDB() {
        // The chain parses the region info, drops it unless Region.db is missing or older,
        // downloads the file, and reports success or failure to the view.
        addSubscribe(com.garralin.configtasklib.net.NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(ConfigApi.class).findRegion()
                .map(new Function<JsonObject, RegionDbInfo>() {
                    @Override
                    public RegionDbInfo apply(JsonObject jsonObject) throws Exception {
                        JSONObject jsonObj = new JSONObject(jsonObject.toString());
                        // Data that is null or the text "null" yields a RegionDbInfo with no
                        // values set, which the filter below rejects when both url and version are
                        // empty.
                        String data = jsonObj.getString("data");
                        if (data == null || data.equals("null")) {
                            return new RegionDbInfo();
                        } else {
                            RegionDbInfo dbInfo = new RegionDbInfo();
                            JSONObject jsonData = new JSONObject(data);
                            // The version stays a string here and is compared as a number in the
                            // filter.
                            dbInfo.version = jsonData.getString("version");
                            dbInfo.url = jsonData.getString("path");
                            return dbInfo;
                        }
                    }
                }).filter(new Predicate<RegionDbInfo>() {
                    @Override
                    public boolean test(RegionDbInfo dbInfo) throws Exception {
                        if (dbInfo == null) {
                            return false;
                        }
                        // The info passes if it has either a url or a version; both empty means no
                        // update.
                        if (TextUtils.isEmpty(dbInfo.url) && TextUtils.isEmpty(dbInfo.version)) {
                            return false;
                        }
                        File db = new File(PathConstant.ROOT_PATH, "Region.db");
                        if (db.exists()) {
                            String localVersion = RegionDbManager.getLocalRegionVersion(db);
                            // Versions compare as doubles, with 0 for text that cannot be parsed.
                            // Remote "2.1" against local "2.0" triggers a download, while an equal
                            // or lower remote version is skipped. The init dialog is shown before
                            // true is returned, so it appears only when a download follows.
                            if (StringUtil.getDouble(dbInfo.version, 0) > StringUtil.getDouble(localVersion, 0)) {
                                //版本不一致，需要重新下载
                                RxBus.getInstance().doMainThreadInvoke(Observable.just("show"), "showInitDialog");
                                return true;
                            } else {
                                return false;
                            }
                        } else {
                            //不存在，需要下载
                            RxBus.getInstance().doMainThreadInvoke(Observable.just("show"), "showInitDialog");
                            return true;
                        }
                    }
                }).map(new Function<RegionDbInfo, String>() {
                    @Override
                    public String apply(final RegionDbInfo dbInfo) throws Exception {
                        // dbInfo is final so the signing callback can overwrite its url with a
                        // non-empty data value. That call is subscribed apart from this chain, and
                        // downloadFile below reads dbInfo.url when it runs.
                        if (!TextUtils.isEmpty(dbInfo.url)) {
                            //需要验签
                            addSubscribe(com.garralin.configtasklib.net.NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(MessageApi.class).getSignUrl(dbInfo.url).subscribe(
                                    new Consumer<JsonObject>() {
                                        @Override
                                        public void accept(JsonObject jsonObject) throws Exception {
                                            JSONObject jsonObj = new JSONObject(jsonObject.toString());
                                            String data = jsonObj.getString("data");
                                            if (TextUtils.isEmpty(data)) {
                                                //不需验签
                                            } else {
                                                //验签
                                                dbInfo.url = data;
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {

                                        }
                                    }
                            ));
                        }
                        // One-element array so the anonymous listener can hand an error back to
                        // this method.
                        final Throwable[] failure = new Throwable[1];
                        DownLoadManager.getInstance().downloadFile(dbInfo.url, PathConstant.ROOT_PATH, new DownLoadListener() {

                            @Override
                            public void onError(Throwable e) {
                                failure[0] = e;
                            }

                            @Override
                            public void onFinished(String path) {
                                // The downloaded file is renamed to Region.db and its version is
                                // saved with it, so the filter can read it back through
                                // getLocalRegionVersion next time. The database is then loaded by
                                // updateDb.
                                File db = new File(path);

                                if (db.exists()) {
                                    File target = new File(PathConstant.ROOT_PATH, "Region.db");
                                    db.renameTo(target);
                                    RegionDbManager.saveRegionVersionIntoFile(dbInfo.version, target);

                                    RegionDbManager.getInstance(getView().getContxt()).updateDb(target.getAbsolutePath(), new StringBuffer());
                                }
                                // dismissInitDialog is posted even when the downloaded file is
                                // missing.
                                RxBus.getInstance().doMainThreadInvoke(Observable.just("完成"), "dismissInitDialog");
                            }

                            @Override
                            public void onProgress(double totalLength, double downSize, int progress) {
                                // Each progress step is forwarded to the dialog on the main thread
                                // as a ProgressBean under the uploadInitDialog event.
                                RxBus.getInstance().doMainThreadInvoke(Observable.just(new ProgressBean(totalLength, downSize, progress)), "uploadInitDialog");

                            }
                        });
                        // downloadFile calls the listener before it returns. A failure is thrown to
                        // the error consumer; otherwise the fixed path is returned and the success
                        // message shown.
                        if (failure[0] != null) throw new Exception(failure[0].getLocalizedMessage());
                        return PathConstant.ROOT_PATH + File.separator + "Region.db";
                    }
                }).compose(RxUtil.<String>transToMain())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        getView().showSuccessMsg("初始化完成!");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the dialog is closed with the error text, and the view shows
                        // that text after a fixed prefix.
                        RxBus.getInstance().doMainThreadInvoke(Observable.just(throwable.getLocalizedMessage()), "dismissInitDialog");
                        getView().showErrorMsg("下载区域数据失败：" + throwable.getLocalizedMessage());
                    }
                }));
    }

    /**
     * No model is supplied; every request here is built directly from NetManager.
     */
    @Override
    protected ConfigTaskHomeContract.ConfigTaskHomeModelContract getModel() {
        return null;
    }

    @Override
    public ConfigTaskHomeContract.ConfigTaskHomePresenterContract getAction() {
        return null;
    }
}
