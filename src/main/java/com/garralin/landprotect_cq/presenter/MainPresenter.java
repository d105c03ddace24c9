/*
 * Runs the main screen's background work as RxJava chains, each registered with addSubscribe and
 * reporting back through getView(). The work covers plugin update checks and downloads, points and
 * patrol-permission lookups, a location report every minute and QR-code login. It also refreshes
 * two downloaded SQLite databases (the enum database and the region database) and packs unreported
 * track points into a fresh SQLite file for upload. Permission results are written to the static
 * flags in PatrolArgs and Common. getConfigEnumDb passes data between its stages through the
 * enumVersion and downEnumUrl fields. Most requests are built on CommonArgs.BASEURL; only getJf
 * and getPatrolPermission check that it is non-empty first.
 */
package com.garralin.landprotect_cq.presenter;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.Log;

import com.garralin.base.CommonArgs;
import com.garralin.base.PathConstant;
import com.garralin.configtask.patrol.PatrolArgs;
import com.garralin.configtask.patrol.api.PatrolApi;
import com.garralin.configtasklib.config.api.ConfigApi;
import com.garralin.configtasklib.config.api.MessageApi;
import com.garralin.configtasklib.config.bean.ProgressBean;
import com.garralin.configtasklib.config.bean.RegionDbInfo;
import com.garralin.configtasklib.config.dao.RegionDbManager;
import com.garralin.configtasklib.config.down.DownLoadManager;
import com.garralin.configtasklib.config.listener.DownLoadListener;
import com.garralin.configtasklib.databus.RxBus;
import com.garralin.configtasklib.patrol.bean.TrackPointEntity;
import com.garralin.configtasklib.patrol.db.TrackDbManager;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.core.base.RxPresenter;
import com.garralin.core.location.AMapLocationUtil;
import com.garralin.core.location.LocationRefreshBean;
import com.garralin.core.navigation.NavigaCommon;
import com.garralin.core.net.NetManager;
import com.garralin.core.util.RxUtil;
import com.garralin.core.util.SharedPrefrencesUtil;
import com.garralin.core.util.StringUtil;
import com.garralin.core.util.TimeUtil;
import com.garralin.landprotect_cq.Common;
import com.garralin.landprotect_cq.api.AppConfigApi;
import com.garralin.landprotect_cq.api.JfApi;
import com.garralin.landprotect_cq.api.LoginApi;
import com.garralin.landprotect_cq.api.SearchApi;
import com.garralin.landprotect_cq.bean.ApkInfo;
import com.garralin.landprotect_cq.contract.MainContract;
import com.garralin.landprotect_cq.util.AppInfoUtil;
import com.garralin.landprotect_cq.util.UpdateApkUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class MainPresenter extends RxPresenter<MainContract.MainViewContract, MainContract.MainModelContract, MainContract.MainPresenterContract> implements MainContract.MainPresenterContract {
    /**
     * Holds the version number from the server's enum response until the download finishes. It is
     * then stored as the SQLite user version of EUMN.DB, so the next getConfigEnumDb call sends it
     * as the local version.
     */
    private int enumVersion;
    /**
     * Set to the server's path in getConfigEnumDb and replaced by the getSignUrl callback's signed
     * address, then read as the address passed to downloadFile.
     */
    private String downEnumUrl;
    /**
     * Returns this instance, because the presenter itself implements the presenter contract.
     */
    @Override
    public MainContract.MainPresenterContract getAction() {
        return this;
    }

    @Override
    public void getPlugin(String pluginId, String pluginVersion) {
        // Shows the loading state before the request starts. Both result consumers call stateMain,
        // so the loading state always ends.
        getView().stateLoading();
        String versionName = AppInfoUtil.getVersionName(getView().getContxt());
        String appId = Common.PRODUCT_ID;

        // The update server's base address comes from the backend.url system property, with a
        // fixed fallback. It does not come from CommonArgs.BASEURL like the other calls.
        addSubscribe(NetManager.getInstance().getRetrofit(System.getProperty("backend.url", "https://update-server.example:5443"))
                .create(AppConfigApi.class)
                .findPluginUpdate(appId, versionName, pluginId, pluginVersion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        getView().stateMain();
                        JSONObject obj = new JSONObject(jsonObject.toString());
                        // The code field is compared as a string, ignoring case. Any other code
                        // throws with the server's errorMessage, which sends control to the error
                        // consumer. That consumer reports only getPluginVersionFail, so the
                        // message text is not shown.
                        if (obj.has("code") && "200".equalsIgnoreCase(obj.getString("code"))) {
                            String data = obj.getString("data");
                            // org.json returns the text "null" when data holds a JSON null, so
                            // both an empty string and "null" mean the server has no plugin
                            // update. That case goes to notGetPlugin with the versions that were
                            // asked for.
                            if (TextUtils.isEmpty(data) || "null".equals(data)) {
                                getView().notGetPlugin(pluginId, pluginVersion);
                            } else {
                                // Gson maps the data string onto ApkInfo. A null result is
                                // reported as a parse failure rather than being passed to the
                                // view.
                                ApkInfo apkInfo = new Gson().fromJson(data, ApkInfo.class);
                                if (apkInfo != null) {
                                    getView().afterGetPluginVersionInfo(pluginId, apkInfo);
                                } else {
                                    getView().showErrorMsg("解析插件信息失败！");
                                }
                            }
                        } else {
                            throw new Exception(obj.getString("errorMessage"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().getPluginVersionFail(pluginId);
                    }
                }));
    }

    @Override
    public void downloadPlugin(String pluginId, ApkInfo apkInfo) {
        // Downloads the plugin APK under the name NavigaCommon derives from pluginId, into
        // NavigaCommon.PLUGIN_PATH. Progress reports are ignored; only success or failure reaches
        // the view.
        UpdateApkUtil.downFile(getView().getContxt(), apkInfo, NavigaCommon.getPluginApkName(pluginId), NavigaCommon.PLUGIN_PATH, true, new UpdateApkUtil.DownloadCallBack() {
            @Override
            public void downloadProgress(int progress) {

            }

            @Override
            public void downloadSuccess() {
                getView().afterDownloadPlugin(pluginId);
            }

            @Override
            public void downloadFailed(String message) {
                // The failure text from UpdateApkUtil is appended on a new line after a fixed
                // prefix.
                getView().showErrorMsg("下载插件失败\n"+message);
            }
        });
    }

    @Override
    public void getJf() {
        // Nothing is requested, and nothing is shown, while no base URL is set.
        if(!TextUtils.isEmpty(CommonArgs.BASEURL)){
            addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                    .create(JfApi.class)
                    .getJf()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<JsonObject>() {
                        @Override
                        public void accept(JsonObject jsonObject) throws Exception {
                            JSONObject obj = new JSONObject(jsonObject.toString());
                            // Status "ok" (in any case) carries the points value in data. Any
                            // other status throws its message into the error consumer, which shows
                            // it after a fixed prefix.
                            if ("ok".equalsIgnoreCase(obj.getString("status"))) {
                                // The data string is parsed with 0 as the given default, so
                                // unparsable text is not treated as an error.
                                int jf = StringUtil.getInt(obj.getString("data"), 0);
                                getView().showJf(jf);
                            } else {
                                throw new Exception(obj.getString("message"));
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            getView().showErrorMsg("获取积分失败：" + throwable.getMessage());
                        }
                    }));
        }
    }

    @Override
    protected MainContract.MainModelContract getModel() {
        return null;
    }

    /**
     * 获取巡查权限
     */
    @Override
    public void getPatrolPermission() {
        // Runs only when a base URL is set. Results are applied on the main thread through
        // RxUtil.transToMain.
        if(!TextUtils.isEmpty(CommonArgs.BASEURL)){
            addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                    .create(LoginApi.class)
                    .initPatrolPermission()
                    .compose(RxUtil.transToMain())
                    .subscribe(new Consumer<JsonObject>() {
                        @Override
                        public void accept(JsonObject jsonObject) throws Exception {
                            // When status is not "ok", hasPatrol stays false and PatrolArgs keeps
                            // its earlier values. Common.HAS_PATROL is still cleared and the view
                            // still receives false.
                            boolean ok = "ok".equalsIgnoreCase(jsonObject.get("status").getAsString());
                            boolean hasPatrol = false;
                            int userRole = 0;
                            if (ok) {
                                JsonObject data = jsonObject.get("data").getAsJsonObject();
                                // xunchaPrevillage sets both the local result and
                                // PatrolArgs.hasPatrolTask, so the view and the static flag agree.
                                hasPatrol = data.get("xunchaPrevillage").getAsBoolean();
                                PatrolArgs.hasPatrolTask = data.get("xunchaPrevillage").getAsBoolean();
                                PatrolArgs.hasApproveView = data.get("shenhePrevillage").getAsBoolean();
                                PatrolArgs.hasApproveStep = data.get("hasOperate").getAsBoolean();
                                PatrolArgs.traceRecord = data.get("traceRecordPrevillage").getAsBoolean();

                                // A JSON null userRole becomes 0 instead of failing getAsInt.
                                userRole = data.get("userRole").isJsonNull() ? 0 : data.get("userRole").getAsInt();
                                PatrolArgs.userRole = userRole;
                            }
                            Common.HAS_PATROL = hasPatrol;
                            getView().initPatrolPermission(hasPatrol);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A failed request only clears Common.HAS_PATROL. PatrolArgs and the
                            // view are left unchanged.
                            Common.HAS_PATROL = false;
                        }
                    }));
        }
    }

    /**
     * 上报位置
     */
    @Override
    public void reportLocation() {
        // Gets the location helper once with the view's context before the timer starts; each tick
        // below reads the last known position from it.
        AMapLocationUtil.getInstance(getView().getContxt());
        // The first tick comes after 500 ms, and later ticks every 60,000 ms, all on the io
        // scheduler. The Long passed to flatMap is the tick index, starting at 0.
        addSubscribe(Observable.interval(500,60*1000, TimeUnit.MILLISECONDS, Schedulers.io())
                .flatMap(new Function<Long, ObservableSource<JsonObject>>() {
                    @Override
                    public ObservableSource<JsonObject> apply(Long time) throws Exception {
                        LocationRefreshBean refreshBean = AMapLocationUtil.getInstance(getView().getContxt()).getLastLocation();
                        if(refreshBean != null && !TextUtils.isEmpty(CommonArgs.BASEURL)){
                            return NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                                    .create(LoginApi.class)
                                    .reportLocation(CommonArgs.USERID, refreshBean.getLon(), refreshBean.getLat(), time == 0 ? 1 : 0)
                                    .onErrorReturnItem(new JsonObject());
                        }else {
                            // With no known location or no base URL, the tick emits an empty
                            // object, so that minute is skipped without a request.
                            return Observable.just(new JsonObject());
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // Each response is only logged, on the io thread; nothing is passed to the
                        // view.
                        Log.i("test","json::"+(jsonObject.isJsonNull() ? "null" : jsonObject.toString()));
                    }
                }, new Consumer<Throwable>() {
                    // A failed report is replaced by an empty JsonObject above, so only other
                    // errors end the interval stream.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    @Override
    public void loginQRCode(String key) {
        getView().stateLoading();
        // Uses CommonArgs.BASEURL without the empty check that getJf makes.
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(SearchApi.class)
                .loginQRCode(key)
                .compose(RxUtil.transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // Status "OK" in any case counts as success. Every branch calls stateMain
                        // first, so the loading state set above always ends.
                        if("OK".equalsIgnoreCase(jsonObject.get("status").getAsString())){
                            getView().stateMain();
                            getView().showSuccessMsg("登录成功!");
                        }else {
                            getView().stateMain();
                            // When message holds a JSON null, a fixed failure text is shown
                            // instead of an empty message.
                            if(!jsonObject.get("message").isJsonNull()){
                                getView().showErrorMsg("登录失败："+jsonObject.get("message").getAsString());
                            }else {
                                getView().showErrorMsg("登录失败。");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg("登录失败："+throwable.getMessage());
                    }
                }));
    }

    /**
     * 获取用户的巡查权限
     */
    @Override
    public void initPatrolPermission() {
        // Fills the same PatrolArgs flags as getPatrolPermission, but both subscribe and observe
        // on io and never call the view. It leaves traceRecord and Common.HAS_PATROL unchanged,
        // and errors are dropped.
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(PatrolApi.class)
                .initPatrolPermission()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        if("ok".equalsIgnoreCase(jsonObject.get("status").getAsString())){
                            JsonObject data = jsonObject.get("data").getAsJsonObject();
                            PatrolArgs.hasPatrolTask = data.get("xunchaPrevillage").getAsBoolean();
                            PatrolArgs.hasApproveView = data.get("shenhePrevillage").getAsBoolean();
                            PatrolArgs.hasApproveStep = data.get("hasOperate").getAsBoolean();
                            // A JSON null userRole is stored as 0.
                            PatrolArgs.userRole = data.get("userRole").isJsonNull() ? 0 : data.get("userRole").getAsInt();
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
        // EUMN.DB lives in the enum folder; the same name and folder are used again for the
        // download target and for the version update.
        String userDataPath = com.garralin.configtasklib.config.Common.ENUMPATH;
        File file = new File(userDataPath, "EUMN.DB");
        SQLiteDatabase db = null;
        // Without a local file the version stays 0, which the server is asked about as the local
        // version. For example, an existing file whose user version is 3 sends 3.
        int oldVersion = 0;
        if (file.exists()) {
            db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            if (db != null) {
                // getVersion reads SQLite's user_version header value, which the success consumer
                // below writes after each download.
                oldVersion = db.getVersion();
                db.close();
            }
        }
        // Asks the server whether a newer enum database exists than oldVersion. The first map runs
        // on the thread the request emits on, and the download in the second map runs there too,
        // before transToMain moves results to the main thread.
        addSubscribe(com.garralin.configtasklib.net.NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(ConfigApi.class)
                .getEnums(oldVersion)
                .map(new Function<JsonObject, String>() {
                    @Override
                    public String apply(JsonObject jsonObject) throws Exception {
                        JSONObject obj = new JSONObject(jsonObject.toString());
                        String data = obj.getString("data");
                        String result = "";
                        // An empty or "null" data leaves result as "". The filter then drops it,
                        // so the chain completes with no download and no version change.
                        if (!TextUtils.isEmpty(data) && !(data.equalsIgnoreCase("null"))) {
                            JSONObject dataObject = obj.getJSONObject("data");
                            if (dataObject != null) {
                                String url = dataObject.getString("path");
                                // The version is kept in a field rather than passed down the
                                // chain, because the later stages carry only strings.
                                enumVersion = dataObject.getInt("version");
                                if (url != null) {
                                    result = url;
                                }
                            }
                        }

                        return result;
                    }
                })
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String url) throws Exception {
                        // Empty paths stop here, so the next stage always receives a non-empty
                        // path.
                        return !TextUtils.isEmpty(url);
                    }
                })
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        // The raw path is used as the download address unless the signed-address
                        // request below has replaced it.
                        downEnumUrl = s;
                        if(!TextUtils.isEmpty(s)){
                            addSubscribe(com.garralin.configtasklib.net.NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                                    .create(MessageApi.class)
                                    .getSignUrl(s)
                                    .subscribe(new Consumer<JsonObject>() {
                                        @Override
                                        public void accept(JsonObject jsonObject) throws Exception {
                                            JSONObject obj = new JSONObject(jsonObject.toString());
                                            // Only a non-empty data value replaces the address;
                                            // errors from this request are ignored.
                                            String downurl = obj.getString("data");
                                            if(!TextUtils.isEmpty(downurl)){
                                                downEnumUrl = downurl;
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {

                                        }
                                    }));
                        }
                        File file = new File(com.garralin.configtasklib.config.Common.ENUMPATH, "EUMN.DB");
                        // The download goes to a temporary name and replaces the old file only when
                        // it succeeds. If it fails, the old EUMN.DB stays, and the error consumer
                        // logs the failure.
                        boolean isOk = DownLoadManager.getInstance().downloadAndReplace(downEnumUrl, com.garralin.configtasklib.config.Common.ENUMPATH, "EUMN.DB");

                        // Throwing here skips the version update in the success consumer, so the
                        // local version stays at its old value and the next call asks again.
                        if(!isOk) throw new Exception("下载失败!");

                        // Hands the absolute path of EUMN.DB to the success consumer.
                        return file.getAbsolutePath();
                    }
                })
                .compose(com.garralin.configtasklib.util.RxUtil.transToMain())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Stamps the new version into the downloaded file. For example, a local
                        // version of 3 and a server version of 5 leave user_version at 5 after
                        // this step.
                        File file = new File(s);
                        if (file.exists()) {
                            SQLiteDatabase db = SQLiteDatabase.openDatabase(userDataPath + "/" + "EUMN.DB", null, SQLiteDatabase.OPEN_READWRITE);
                            if (db!=null){
                                db.setVersion(enumVersion);
                                db.close();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Download and parse failures are only logged; the view is not told.
                        Log.w("MainPresenter", "enum db download error", throwable);
                    }
                }));
    }

    @Override
    public void downRegionDB() {
        // Fetches the latest region database description, compares it with the local Region.db
        // and, when needed, downloads and installs it while an init dialog on RxBus shows
        // progress.
        addSubscribe(com.garralin.configtasklib.net.NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(ConfigApi.class)
                .findRegion()
                .map(new Function<JsonObject, RegionDbInfo>() {
                    @Override
                    public RegionDbInfo apply(JsonObject jsonObject) throws Exception {
                        JSONObject obj = new JSONObject(jsonObject.toString());
                        String data = obj.getString("data");
                        // A "null" data produces an empty RegionDbInfo, which the filter rejects,
                        // so nothing is downloaded.
                        if (data != null && !data.equals("null")) {
                            RegionDbInfo regionDbInfo = new RegionDbInfo();
                            JSONObject dataObject = new JSONObject(data);
                            // Version and path are read as strings. A missing key makes getString
                            // throw, which ends in the error consumer.
                            regionDbInfo.version = dataObject.getString("version");
                            regionDbInfo.url = dataObject.getString("path");
                            return regionDbInfo;
                        } else {
                            return new RegionDbInfo();
                        }
                    }
                })
                .filter(new Predicate<RegionDbInfo>() {
                    @Override
                    public boolean test(RegionDbInfo regionDbInfo) throws Exception {
                        // Rejects the item when both url and version are empty.
                        if (regionDbInfo == null || (TextUtils.isEmpty(regionDbInfo.url) && TextUtils.isEmpty(regionDbInfo.version)))
                            return false;
                        File file = new File(PathConstant.ROOT_PATH, "Region.db");
                        if (file.exists()) {
                            String version = RegionDbManager.getLocalRegionVersion(file);
                            // Both versions are compared as doubles, with 0.0 given as the
                            // default. For example, a remote "2.1" against a local "2.0"
                            // downloads, while an equal or lower remote version skips. An
                            // unparsable remote version therefore never beats a readable local
                            // one.
                            if (com.garralin.configtasklib.util.StringUtil.getDouble(regionDbInfo.version, 0.0) > com.garralin.configtasklib.util.StringUtil.getDouble(version, 0.0)) {
                                // The init dialog is opened through RxBus before the download
                                // starts, on both download branches.
                                RxBus.getInstance().doMainThreadInvoke(Observable.just("show"), "showInitDialog");
                                return true;
                            } else {
                                return false;
                            }
                        } else {
                            // With no local Region.db, any remote description that passed the
                            // first check is downloaded.
                            RxBus.getInstance().doMainThreadInvoke(Observable.just("show"), "showInitDialog");
                            return true;
                        }
                    }
                })
                .map(new Function<RegionDbInfo, String>() {
                    @Override
                    public String apply(RegionDbInfo regionDbInfo) throws Exception {
                        // A non-empty signed address, if the request returns one, replaces
                        // regionDbInfo.url; errors from that request are ignored.
                        if(!TextUtils.isEmpty(regionDbInfo.url)){
                            addSubscribe(com.garralin.configtasklib.net.NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                                    .create(MessageApi.class)
                                    .getSignUrl(regionDbInfo.url)
                                    .subscribe(new Consumer<JsonObject>() {
                                        @Override
                                        public void accept(JsonObject jsonObject) throws Exception {
                                            JSONObject obj = new JSONObject(jsonObject.toString());
                                            String downurl = obj.getString("data");
                                            if(!TextUtils.isEmpty(downurl)){
                                                regionDbInfo.url = downurl;
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {

                                        }
                                    }));
                        }

                        // A one-element array lets the anonymous listener hand back its error,
                        // because a captured local variable must be effectively final.
                        final Throwable[] failure = new Throwable[1];
                        DownLoadManager.getInstance().downloadFile(regionDbInfo.url, PathConstant.ROOT_PATH, new DownLoadListener() {
                            @Override
                            public void onProgress(double sum_Length, double downLength, int percent) {
                                // Each progress report (total length, downloaded length, percent)
                                // is forwarded to the init dialog on the main thread.
                                RxBus.getInstance().doMainThreadInvoke(Observable.just(new ProgressBean(sum_Length, downLength, percent)), "uploadInitDialog");
                            }

                            @Override
                            public void onFinished(String filepath) {
                                File file = new File(filepath);
                                if (file.exists()) {
                                    File renameFile = new File(PathConstant.ROOT_PATH, "Region.db");
                                    // The downloaded file is renamed to Region.db. Then the remote
                                    // version is written into it, and the region manager is
                                    // pointed at the renamed path.
                                    file.renameTo(renameFile);
                                    //保存版本号到文件
                                    RegionDbManager.saveRegionVersionIntoFile(regionDbInfo.version, renameFile);
                                    RegionDbManager.getInstance(getView().getContxt()).updateDb(renameFile.getAbsolutePath(), new StringBuffer());
                                }
                                // The dialog is dismissed once the download finishes, whether or
                                // not the downloaded file was found.
                                RxBus.getInstance().doMainThreadInvoke(Observable.just("完成"), "dismissInitDialog");
                            }

                            @Override
                            public void onError(Throwable e) {
                                failure[0] = e;
                            }
                        });

                        // downloadFile calls the listener before it returns. A failure goes to the
                        // error consumer, which closes the dialog with the error text; otherwise
                        // the fixed target path is returned and the completion message shown.
                        if (failure[0] != null) throw new Exception(failure[0].getLocalizedMessage());
                        return PathConstant.ROOT_PATH + File.separator + "Region.db";
                    }
                })
                .compose(com.garralin.configtasklib.util.RxUtil.transToMain())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String filepath) throws Exception {
                        // Reached only after a download without a listener error; skipped versions
                        // never get here.
                        getView().showSuccessMsg("初始化完成!");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Closes the dialog with the error text, then shows the same text to the
                        // user.
                        RxBus.getInstance().doMainThreadInvoke(Observable.just(throwable.getLocalizedMessage()), "dismissInitDialog");
                        getView().showErrorMsg("下载区域数据失败："+throwable.getLocalizedMessage());
                    }
                }));
    }

    /**
     * 上传轨迹文件
     * @param stopPatrol
     */
    @Override
    public void uploadTack(boolean stopPatrol) {
        // Collects the error text from updateAllUploaded; it is shown only when marking the points
        // as uploaded fails.
        StringBuffer sb = new StringBuffer();
        //根据轨迹数据生成文件
        addSubscribe(Observable.create(new ObservableOnSubscribe<MultipartBody.Part>() {
            @Override
            public void subscribe(ObservableEmitter<MultipartBody.Part> emitter) throws Exception {

                // The upload file is rebuilt in the user folder on every call. Each failure below
                // emits an error with its own message, and the onComplete after onError has no
                // effect.
                String dbPath = PathConstant.getUserPath() + File.separator + "uploadTrack.db";

                // An empty user path would turn dbPath into a path from the root, so it is
                // rejected before any file work.
                if (TextUtils.isEmpty(PathConstant.getUserPath())) {
                    emitter.onError(new Exception("上传失败：路径为空"));
                    emitter.onComplete();
                    return;
                }

                File folder = new File(PathConstant.getUserPath());
                if(!folder.exists()){
                    if(!folder.mkdirs()){
                        emitter.onError(new Exception("上传失败：创建目录失败"));
                        emitter.onComplete();
                        return;
                    }
                }

                File dbFile = new File(dbPath);
                // Any earlier uploadTrack.db is deleted first, so only the points queried in this
                // call are sent. If the delete fails, the upload stops.
                if (dbFile.isFile() && dbFile.exists()) {
                    System.gc();
                    boolean delete = dbFile.delete();
                    if (!delete) {
                        emitter.onError(new Exception("上传失败：删除失败"));
                        emitter.onComplete();
                        return;
                    }
                }


                // Opens or creates the SQLite file. The exists check that follows makes sure a
                // file really exists on disk to attach.
                SQLiteDatabase trackDB = SQLiteDatabase.openOrCreateDatabase(dbPath , null);
                if(trackDB == null){
                    emitter.onError(new Exception("上传失败：创建db失败"));
                    emitter.onComplete();
                    return;
                }else if(!dbFile.exists()){
                    emitter.onError(new Exception("上传失败：创建db文件失败"));
                    emitter.onComplete();
                    return;
                }

                //生成轨迹表
                trackDB.execSQL("create table if not exists track(f_id NVARCHAR2 PRIMARY KEY , f_lon DOUBLE, f_lat DOUBLE, f_createtime INTEGER(4), f_batch INTEGER(4), f_isapply INTEGER(1) DEFAULT 0 )");

                // 查询未上传的轨迹点
                if(TrackDbManager.getInstance() == null){
                    trackDB.close();
                    emitter.onError(new Exception("上传失败：打开轨迹记录db失败"));
                    emitter.onComplete();
                    return;
                }
                List<TrackPointEntity> trackPointList = new ArrayList<>();
                // The current batch is read from the "user" preferences under the user id,
                // followed by the current year's value and "sign_in_batch_time", with 0L as the
                // default. The stored value must be a long for the cast to hold.
                long batch = (long) SharedPrefrencesUtil.getData(getView().getContxt(), "user", CommonArgs.USERID + TimeUtil.getYearOfDate(new Date()) + "sign_in_batch_time", 0L);
                // Fills trackPointList with the points of that batch that are not yet uploaded. A
                // false return stops the upload.
                boolean flag = TrackDbManager.getInstance().getNotUploadTrackPointList(trackPointList, batch + "", new StringBuffer());
                if (!flag) {
                    trackDB.close();
                    emitter.onError(new Exception("上传失败：获取轨迹数据失败"));
                    emitter.onComplete();
                    return;
                }

                if (CollectionUtil.isNotEmpty(trackPointList)) {
                    try{
                        // All inserts run in one transaction, with one compiled statement reused
                        // for every point. clearBindings resets the five parameters before each
                        // row.
                        trackDB.enableWriteAheadLogging();
                        trackDB.beginTransaction();
                        SQLiteStatement statement = trackDB.compileStatement(String.format("insert into track(f_id, f_lon, f_lat, f_createtime, f_batch) values(?, ?, ?, ?, ?);"));
                        for(TrackPointEntity entity : trackPointList){
                            statement.clearBindings();
                            statement.bindString(1,entity.getId());
                            statement.bindDouble(2,entity.getLon());
                            statement.bindDouble(3,entity.getLat());
                            statement.bindLong(4,entity.getCreatetime());
                            statement.bindLong(5,entity.getBatch());
                            statement.executeInsert();
                        }
                    }catch (Exception e){
                        emitter.onError(new Exception("上传失败：写入轨迹失败"));
                        emitter.onComplete();
                        return;
                    }finally {
                        // The finally block ends the transaction and closes the database, so the
                        // file on disk is complete before it is read for the upload.
                        trackDB.setTransactionSuccessful();
                        trackDB.endTransaction();
                        trackDB.close();
                    }

                    //上传db
                    File file = new File(dbPath);
                    if(!file.exists()){
                        emitter.onError(new Exception("上传失败：上传db不存在"));
                        emitter.onComplete();
                        return;
                    }
                    // The file is sent as the multipart field "file", under its own name
                    // uploadTrack.db.
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

                    // Emits the single part and completes, so flatMap makes exactly one upload
                    // request.
                    emitter.onNext(body);
                    emitter.onComplete();
                } else {
                    trackDB.close();
                    // An empty batch closes the file and ends with an error message, which the
                    // error consumer shows before calling stopPatrol.
                    emitter.onError(new Exception("没有需要上传的轨迹"));
                    emitter.onComplete();
                }
            }
        })
                .flatMap(new Function<MultipartBody.Part, ObservableSource<JsonObject>>() {
                    @Override
                    public ObservableSource<JsonObject> apply(MultipartBody.Part part) throws Exception {
                        // The try block covers only building the request. Network errors arrive
                        // later through the returned observable and reach the error consumer with
                        // their own message.
                        try {
                                 return NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(PatrolApi.class).uploadTrackDb(part);
                        } catch (Exception e) {
                            throw new Exception("上传失败：提交给后台失败");
                        }
                    }
                })
                .compose(RxUtil.transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // On "ok", every stored point is marked as uploaded. A failure to mark
                        // them shows the text collected in sb, but still counts as a finished
                        // upload.
                        if("ok".equalsIgnoreCase(jsonObject.get("status").getAsString())){
                            if (TrackDbManager.getInstance() != null && !TrackDbManager.getInstance().updateAllUploaded(sb)) {
                                getView().showErrorMsg(sb.toString());
                            }
                            getView().stateMain();
                            // stopPatrol is passed back to the view on every outcome, success or
                            // failure, so the caller's stop request goes ahead either way.
                            getView().stopPatrol(stopPatrol);
                        }else {
                            getView().stateMain();
                            // A non-ok status shows the server's message, then ends the loading
                            // state and passes stopPatrol on, like the error path.
                            getView().showErrorMsg(jsonObject.get("message").getAsString());
                            getView().stopPatrol(stopPatrol);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Shows the message of the local failure or network error raised anywhere
                        // in the chain.
                        getView().stateMain();
                        getView().showErrorMsg(throwable.getMessage());
                        getView().stopPatrol(stopPatrol);
                    }
                }));
    }
}
