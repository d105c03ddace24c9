/*
 * Presenter behind the patrol map screen. It turns view requests into calls to the patrol, config
 * and message web services and to local SQLite files, and reports results through the view's
 * loading, main, error and success callbacks. Most methods build a Retrofit service from
 * CommonArgs.BASEURL, check the status field of the JsonObject reply and register the subscription
 * with addSubscribe. Task setup runs as a chain: getPatrolTask finds or downloads the task whose
 * remark is DTXC, checkTaskVersion refreshes its config, and then getPatrolPlan or getPatrolXsbh
 * runs depending on the isList flag. uploadTack packs unsent track points into a temporary
 * database file and posts it, and createNewTuban fills a blank record with default field values
 * from the task's own database.
 */
package com.garralin.configtask.patrol.presenter;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.garralin.base.CommonArgs;
import com.garralin.base.PathConstant;
import com.garralin.configtask.ConfigCommon;
import com.garralin.configtask.patrol.api.PatrolApi;
import com.garralin.core.mapload.config.ConfigLayer;
import com.garralin.configtask.patrol.bean.GridManagerBean;
import com.garralin.configtask.patrol.bean.LayerInfoBean;
import com.garralin.configtask.patrol.bean.PatrolTaskNetBean;
import com.garralin.configtask.patrol.bean.UserInspectionOverview;
import com.garralin.configtask.patrol.contract.PatrolMapContract;
import com.garralin.configtasklib.basedb.BaseDaoFactory;
import com.garralin.configtasklib.basedb.dao.BaseDao;
import com.garralin.configtasklib.config.Common;
import com.garralin.configtasklib.config.TaskDataManagerFactory;
import com.garralin.configtasklib.config.api.ConfigApi;
import com.garralin.configtasklib.config.api.MessageApi;
import com.garralin.configtasklib.config.bean.DefaultValueBean;
import com.garralin.configtasklib.config.bean.TaskFieldTypeEnum;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.dao.LowerTaskNoteDao;
import com.garralin.configtasklib.config.down.DownLoadManager;
import com.garralin.configtasklib.config.field.BaseField;
import com.garralin.configtasklib.config.fixtable.LowerTaskNote;
import com.garralin.configtasklib.config.fixtable.TaskFields;
import com.garralin.configtasklib.config.manager.TaskDataManager;
import com.garralin.configtasklib.config.message.DealMessageManager;
import com.garralin.configtasklib.patrol.bean.TrackPointEntity;
import com.garralin.configtasklib.patrol.db.TrackDbManager;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.configtasklib.util.StringUtil;
import com.garralin.core.base.RxPresenter;
import com.garralin.core.location.LocationRefreshBean;
import com.garralin.core.net.HttpResponse;
import com.garralin.core.net.NetManager;
import com.garralin.core.util.NetworkUtils;
import com.garralin.core.util.RxJavaUtil;
import com.garralin.core.util.RxUtil;
import com.garralin.core.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.lang.reflect.Constructor;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the presenter contract on top of RxPresenter. The view is reached only through
 * getView(), and the only instance state is downUrl, which the download loops in getPatrolTask
 * share.
 */
public class PatrolMapPresenter extends RxPresenter<PatrolMapContract.PatrolMapViewContract, PatrolMapContract.PatrolMapModelContract, PatrolMapContract.PatrolMapPresenterContract> implements PatrolMapContract.PatrolMapPresenterContract {
    @Override
    protected PatrolMapContract.PatrolMapModelContract getModel() {
        return null;
    }

    @Override
    public PatrolMapContract.PatrolMapPresenterContract getAction() {
        return null;
    }

    //签到
    @Override
    public void signIn(double lon, double lat) {
        // Posts the coordinates to the sign-in endpoint. Patrol starts only when the status is ok
        // and data is a positive number, so an ok reply with data 0 still counts as a failed
        // sign-in.
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(PatrolApi.class)
                .patrolSignIn(lon, lat).compose(com.garralin.core.util.RxUtil.transToMain()).subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // stateMain runs first so that any loading state the caller set ends,
                        // whatever the reply says.
                        getView().stateMain();
                        if ("ok".equalsIgnoreCase(jsonObject.get("status").getAsString())) {
                            if (jsonObject.get("data").getAsInt()>0){
                                getView().startPatrol();
                            }else{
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

    @Override
    public void getUserInspectionOverview() {
        // Fetches the user's inspection summary. When status is ok but data is JSON null, nothing
        // reaches the view, not even an error. A non-ok reply shows its message.
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(PatrolApi.class)
                .getUserInspectionOverview().compose(RxUtil.<JsonObject>transToMain()).subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        if ("ok".equalsIgnoreCase(jsonObject.get("status").getAsString())) {
                            if (!jsonObject.get("data").isJsonNull()) {
                                UserInspectionOverview overview = new UserInspectionOverview();
                                JsonObject data = jsonObject.get("data").getAsJsonObject();
                                // Each key is copied only when present, so an absent key leaves
                                // that field at whatever UserInspectionOverview starts with. A key
                                // that is present but JSON null makes getAsString throw, and
                                // RxJava routes that exception to the error consumer below.
                                if (data.has("userType")) {
                                    overview.userType = data.get("userType").getAsInt();
                                }
                                if (data.has("timePeriod")) {
                                    overview.timePeriod = data.get("timePeriod").getAsString();
                                }
                                if (data.has("totalNum")) {
                                    overview.totalNum = data.get("totalNum").getAsString();
                                }
                                if (data.has("totalArea")) {
                                    overview.totalArea = data.get("totalArea").getAsString();
                                }
                                if (data.has("coveredNum")) {
                                    overview.coveredNum = data.get("coveredNum").getAsString();
                                }
                                if (data.has("coveredArea")) {
                                    overview.coveredArea = data.get("coveredArea").getAsString();
                                }
                                if (data.has("uncoveredNum")) {
                                    overview.uncoveredNum = data.get("uncoveredNum").getAsString();
                                }
                                if (data.has("uncoverArea")) {
                                    overview.uncoverArea = data.get("uncoverArea").getAsString();
                                }
                                if (data.has("progress")) {
                                    overview.progress = data.get("progress").getAsString();
                                }
                                if (data.has("waitNum")) {
                                    overview.waitNum = data.get("waitNum").getAsString();
                                }
                                if (data.has("completeNum")) {
                                    overview.completeNum = data.get("completeNum").getAsString();
                                }
                                if (data.has("distance")) {
                                    overview.distance = data.get("distance").getAsString();
                                }
                                if (data.has("percent")) {
                                    overview.percent = data.get("percent").getAsString();
                                }
                                if (data.has("url")) {
                                    overview.url = data.get("url").getAsString();
                                }
                                getView().ShowUserInspectionOverview(overview);
                            }
                        } else {
                            String message = jsonObject.get("message").getAsString();
                            getView().showErrorMsg(message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showErrorMsg(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void uploadTack() {
        // Starting from a just(0) seed keeps every file and database step inside the stream. Any
        // exception thrown in flatMap, including the no-track case, skips the upload and lands in
        // the error consumer.
        addSubscribe(Observable.just(0).flatMap(new Function<Integer, Observable<JsonObject>>() {
                    @Override
                    public Observable<JsonObject> apply(Integer i) throws Exception {
                        // The export is a fresh SQLite database under the user folder, rebuilt on
                        // every call so that rows from an earlier export are not carried into this
                        // one.
                        String dbPath = PathConstant.getUserPath() + File.separator + "uploadTrack.db";
                        if (PathConstant.getUserPath() == null) {
                            throw new Exception("上传失败：路径为空");
                        }
                        File file1 = new File(PathConstant.getUserPath());
                        if (!file1.exists()) {
                            if (!file1.mkdirs()) {
                                throw new Exception("上传失败：创建目录失败");
                            }
                        }
                        File file = new File(dbPath);
                        // Any file left from a previous run is deleted first. If it cannot be
                        // removed, the upload stops rather than adding to old rows.
                        if (file.exists()) {
                            if (!file.delete()) {
                                throw new Exception("上传失败：删除失败");
                            }
                        }
                        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
                        if (db == null) {
                            throw new Exception("上传失败：创建db失败");
                        }
                        // openOrCreateDatabase writes the file when it opens it, so this existence
                        // check confirms the database is on disk before the table is made.
                        if (!file.exists()) {
                            throw new Exception("上传失败：创建db文件失败");
                        }
                        // f_isapply is not set by the inserts below, so it keeps its column
                        // default of 0.
                        String createTableSQL = "create table if not exists track(f_id NVARCHAR2 PRIMARY KEY , f_lon DOUBLE, f_lat DOUBLE, f_createtime INTEGER(4), f_batch INTEGER(4), f_isapply INTEGER(1) DEFAULT 0 )";
                        db.execSQL(createTableSQL);
                        if (TrackDbManager.getInstance() == null) {
                            db.close();
                            throw new Exception("上传失败：打开轨迹记录db失败");
                        }
                        List<TrackPointEntity> list = new ArrayList<>();
                        // getNotUploadTrackPointList fills the list in place and reports success
                        // as a boolean. The StringBuffer argument is created fresh and never read
                        // afterwards.
                        if(!TrackDbManager.getInstance().getNotUploadTrackPointList(list,new StringBuffer())) {
                            db.close();
                            throw new Exception("上传失败：获取轨迹数据失败");
                        }
                        // Each point becomes one row keyed by its id. The finally block closes the
                        // database on success and on failure, so the file is complete before it is
                        // read for upload. An empty list closes the database and stops with a
                        // message instead.
                        if (CollectionUtil.isNotEmpty(list)) {
                            try {
                                for (TrackPointEntity track : list) {
                                    ContentValues contentValues = new ContentValues();
                                    contentValues.put("f_id", track.getId());
                                    contentValues.put("f_lon", track.getLon());
                                    contentValues.put("f_lat", track.getLat());
                                    contentValues.put("f_createtime", track.getCreatetime());
                                    contentValues.put("f_batch", track.getBatch());
                                    db.insert("track", null, contentValues);
                                }
                            } catch (Exception ex) {
                                throw new Exception("上传失败：写入轨迹失败");
                            } finally {
                                db.close();
                            }
                        } else {
                            db.close();
                            throw new Exception("没有需要上传的轨迹");
                        }
                        File uploadFile = new File(dbPath);
                        if (!uploadFile.exists()) {
                            throw new Exception("上传失败：上传db不存在");
                        }
                        // The database file is sent as a multipart part named file, using its own
                        // name, uploadTrack.db, as the filename.
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), uploadFile);
                        MultipartBody.Part body = MultipartBody.Part.createFormData("file", uploadFile.getName(), requestFile);
                        return NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(PatrolApi.class)
                                .uploadTrackDb(body);
                    }
                }).compose(com.garralin.core.util.RxUtil.<JsonObject>transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull JsonObject jsonObject) throws Exception {
                        // Only an ok reply marks the local points as uploaded, so after a failed
                        // upload they are exported again on the next call.
                        if ("ok".equalsIgnoreCase(jsonObject.get("status").getAsString())) {
                            if (TrackDbManager.getInstance() != null) {
                                TrackDbManager.getInstance().updateAllUploaded();
                            }
                            getView().showSuccessMsg("提交成功！");
                            getView().stateMain();
                            getView().stopPatrol();
                        } else {
                            String message = jsonObject.get("message").getAsString();

                            // Throwing inside the success consumer makes RxJava dispose the
                            // subscription and pass the exception to the error consumer below, so
                            // a non-ok reply is shown the same way as a network failure.
                            throw new Exception(message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        // Every failure, including an empty track list, clears the loading state
                        // and still stops patrol on the view.
                        getView().stateMain();
                        getView().stopPatrol();
                        getView().showErrorMsg(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getUserZone(String code, String name, int level) {
        // Two guards run before any request: an offline login and a missing network connection
        // each clear the loading state and show a message. stateLoading is set only once both
        // pass.
        if (!CommonArgs.IS_ONLINE_LOGIN) {
            getView().stateMain();
            getView().showErrorMsg("离线登录状态，不支持使用该功能!");
            return;
        }

        if (!NetworkUtils.isConnectInternet(getView().getContxt())) {
            getView().stateMain();
            getView().showErrorMsg("当前网络连接不可用，请打开网络后再重试！");
            return;
        }

        getView().stateLoading();

        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(PatrolApi.class).findGridManagerByCode(code)
                .map(new Function<JsonObject, GridManagerBean>() {
                    @Override
                    public GridManagerBean apply(JsonObject jsonObject) throws Exception {
                        // Non-ok replies are turned into exceptions so they reach the single error
                        // consumer.
                        if (!"ok".equalsIgnoreCase(jsonObject.get("status").getAsString())) {
                            String msg = jsonObject.get("message").getAsString();
                            throw new Exception(msg);
                        }
                        // A JSON null data value serializes to the text null, which this check
                        // treats like an empty string. For example, an ok reply with data null
                        // ends with the no-zone message.
                        String resultStr = jsonObject.get("data").toString();
                        if (TextUtils.isEmpty(resultStr) || "null".equalsIgnoreCase(resultStr)) {
                            throw new Exception("没有获取到责任区");

                        }

                        // Gson maps the data object straight onto GridManagerBean. The code, name
                        // and level passed in go back to the view unchanged alongside the result.
                        return new Gson().fromJson(jsonObject.get("data").getAsJsonObject(), new TypeToken<GridManagerBean>() {
                        }.getType());
                    }
                })
                .compose(com.garralin.core.util.RxUtil.<GridManagerBean>transToMain())
                .subscribe(new Consumer<GridManagerBean>() {
                    @Override
                    public void accept(GridManagerBean data) throws Exception {
                        getView().stateMain();
                        getView().showUserZone(data, code, name, level);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        getView().stateMain();
                        // toString is used here, so the message shows the exception class name as
                        // well as its text.
                        getView().showErrorMsg(throwable.toString());
                    }
                }));
    }

    //查询当前点的管控人信息
    @Override
    public void findGridLandUsersByLoc(double lon, double lat) {
        // Looks up the people managing the grid cell at a coordinate. The view gets them with the
        // region's code and name, or an error when no user list comes back.
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(PatrolApi.class).findGridManagerByLonAndLat(lon, lat)
                .compose(RxJavaUtil.<JsonObject>transformerToMain()).subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject response) throws Exception {
                        if (!"ok".equalsIgnoreCase(response.get("status").getAsString())) {
                            String msg = response.get("message").getAsString();
                            getView().showErrorMsg(msg);
                            return;
                        }
                        String regionName = "", regionCode = "";
                        List<GridManagerBean.LandUser> users = null;
                        // data, landUsers and region are each checked for JSON null on their own,
                        // so a reply can carry a region without users or users without a region.
                        if (!response.get("data").isJsonNull()) {
                            JsonObject object = response.get("data").getAsJsonObject();
                            if (!object.get("landUsers").isJsonNull()) {
                                users = new Gson().fromJson(object.get("landUsers").getAsJsonArray(), new TypeToken<List<GridManagerBean.LandUser>>() {
                                }.getType());
                            }
                            if (!object.get("region").isJsonNull()) {
                                JsonObject o = object.get("region").getAsJsonObject();
                                // replace removes every occurrence of the text null, so a region
                                // code sent as the string "null" turns into "".
                                regionCode = o.get("code").getAsString().replace("null", "");
                                regionName = o.get("name").getAsString().replace("null", "");
                            }
                        }
                        // The view gets the layout only when at least one user was parsed. A known
                        // region with no users still reports that no responsible person was found.
                        if (CollectionUtil.isNotEmpty(users)) {
                            getView().showGridMangerLayout(users, regionCode, regionName);
                        } else {
                            getView().showErrorMsg("没有获取到责任人");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        getView().showErrorMsg(throwable.getMessage());
                    }
                }));

    }

    /**
     * The point is sent as WKT text formatted with Locale.US, so the decimal separator is a dot
     * whatever the device locale. %f keeps six decimals: lon 106.5 and lat 29.5 give
     * POINT(106.500000 29.500000).
     */
    @Override
    public void spatialFilterLayerInfo(double lon, double lat) {
        // The land layer's query gives the parcel under the tapped point; its unit code then gives
        // the person answering for it. A tap outside every parcel shows nothing.
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(PatrolApi.class)
                .layerSpatialFilter(String.format(Locale.US, "POINT(%f %f)", lon, lat), false)
                .compose(RxUtil.<JsonArray>transToMain())
                .subscribe(new Consumer<JsonArray>() {
                    @Override
                    public void accept(JsonArray result) throws Exception {
                        // Only the first feature of the result is used. A null or empty array ends
                        // quietly with no view call.
                        if (result != null && result.size() > 0) {
                            getUserListByCommunityCode(new Gson().fromJson(result.get(0), LayerInfoBean.class));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showErrorMsg(throwable.getMessage());
                    }
                }));
    }

    @Override
    public List<ConfigLayer> initChongqingLayerData() {
        String regionCode = CommonArgs.REGION_CODE;
        if("500000".equals(regionCode)){
            //直辖市取省的code
            regionCode = regionCode.substring(0, 3);
        }
        // Three tile layers are built and returned in a fixed order: patrol range, key patrol
        // range, then administrative divisions.
        List<ConfigLayer> layerList = new ArrayList<>();
        int userLevel = CommonArgs.USER_LEVER;
        ConfigLayer layerPatrolAreaArea = new ConfigLayer();//巡查范围
        layerPatrolAreaArea.setId("4");
        layerPatrolAreaArea.setName("巡查范围");
        layerPatrolAreaArea.setStatus(3);
        layerPatrolAreaArea.setOpen(false);
        // Each tile URL takes its host from the backend.url system property, falling back to a
        // built-in default. {x}, {y} and {z} are left in the string as literal placeholders.
        layerPatrolAreaArea.setUrl(System.getProperty("backend.url", "http://203.0.113.10:8091") + "/mapserver/vmap/tl_xcfw/getMap?x={x}&y={y}&l={z}&styleId=tl_xcfw");

        ConfigLayer layerPatrolAreaLand = new ConfigLayer();//重点巡查范围
        layerPatrolAreaLand.setId("6");
        layerPatrolAreaLand.setName("重点巡查范围");
        layerPatrolAreaLand.setStatus(3);
        layerPatrolAreaLand.setOpen(false);
        layerPatrolAreaLand.setUrl(System.getProperty("backend.url", "http://203.0.113.10:8091") + "/mapserver/vmap/tl_zdxc/getMap?x={x}&y={y}&l={z}&styleId=tl_zdxc");

        ConfigLayer xzqhLayer = new ConfigLayer();//行政区
        xzqhLayer.setId("0");
        xzqhLayer.setName("行政区划");
        xzqhLayer.setStatus(3);
        // Only the administrative division layer starts switched on; the two patrol range layers
        // start closed.
        xzqhLayer.setOpen(true);
        xzqhLayer.setUrl(System.getProperty("backend.url", "http://203.0.113.10:8091") + "/mapserver/vmap/tl_xzq/getMAP?x={x}&y={y}&l={z}&styleId=tl_xzq");

        layerList.add(layerPatrolAreaArea);
        layerList.add(layerPatrolAreaLand);
        layerList.add(xzqhLayer);
        return layerList;
    }

    /**
     * Reads only the local lowertask.db, never the network. It returns the bizId of the first note
     * whose remark is DTXC. No DAO, no match or any exception gives null.
     */
    @Override
    public String getPatrolBizId() {
        try {
            File file = new File(Common.getConfigTaskDbPath());

            if (!file.exists()) {
                file.mkdirs();
            }

            // The factory is built through its declared no-arg constructor with access checks
            // lifted. This gives a new factory object, separate from the one getInstance returns,
            // pointed at lowertask.db in the config task folder.
            Constructor<BaseDaoFactory> constructor = BaseDaoFactory.class.getDeclaredConstructor();
            constructor.setAccessible(true);
            BaseDaoFactory daoFactory = constructor.newInstance();
            daoFactory.init(Common.getConfigTaskDbPath() + File.separator + "lowertask.db");

            LowerTaskNoteDao lowerTaskNoteDao = daoFactory.getBaseDao(LowerTaskNoteDao.class, LowerTaskNote.class);
            if (lowerTaskNoteDao != null) {
                List<LowerTaskNote> lowerTaskNotes = lowerTaskNoteDao.queryAll();
                if (CollectionUtil.isNotEmpty(lowerTaskNotes)) {
                    for (LowerTaskNote lowerTaskNote : lowerTaskNotes) {

                        if ("DTXC".equals(lowerTaskNote.remark)) {
                            return lowerTaskNote.bizId;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //获取巡查任务
    private String downUrl = null;

    /**
     * A usable local task goes straight to checkTaskVersion. Otherwise the task list is fetched
     * from the server, reconciled with lowertask.db, and the needed task databases are downloaded
     * before the same lookup is tried again.
     */
    @Override
    public void getPatrolTask(boolean isList) {
        try {
            File file = new File(Common.getConfigTaskDbPath());

            if (!file.exists()) {
                file.mkdirs();
            }

            Constructor<BaseDaoFactory> constructor = BaseDaoFactory.class.getDeclaredConstructor();
            constructor.setAccessible(true);
            BaseDaoFactory daoFactory = constructor.newInstance();
            daoFactory.init(Common.getConfigTaskDbPath() + File.separator + "lowertask.db");

            LowerTaskNoteDao lowerTaskNoteDao = daoFactory.getBaseDao(LowerTaskNoteDao.class, LowerTaskNote.class);
            if (lowerTaskNoteDao != null) {
                List<LowerTaskNote> lowerTaskNotes = lowerTaskNoteDao.queryAll();
                if (CollectionUtil.isNotEmpty(lowerTaskNotes)) {
                    for (LowerTaskNote lowerTaskNote : lowerTaskNotes) {

                        // A task counts as usable only when its remark is DTXC and its locapath
                        // points to a file that still exists. A note whose file was deleted falls
                        // through to the server path.
                        if ("DTXC".equals(lowerTaskNote.remark) && !TextUtils.isEmpty(lowerTaskNote.locapath)) {
                            File file1 = new File(lowerTaskNote.locapath);
                            if (file1.exists()) {
                                checkTaskVersion(lowerTaskNote, isList);
                                return;
                            }
                        }

                    }
                }
            }
        } catch (Exception e) {
            // Any exception in the local lookup is only printed, and the method carries on to the
            // server request.
            e.printStackTrace();
        }
        // stateLoading is set here only on the server path; on the local path checkTaskVersion
        // sets it.
        getView().stateLoading();
        addSubscribe(com.garralin.configtasklib.net.NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(MessageApi.class).getConfigTaskList()
                .map(new Function<JsonObject, List<LowerTaskNote>>() {
                    @Override
                    public List<LowerTaskNote> apply(@io.reactivex.annotations.NonNull JsonObject o) throws Exception {
                        //离线数据
                        List<LowerTaskNote> localNotes = null;
                        // The map step builds its own factory and DAO inside the stream, and it
                        // reads every local note before parsing the server list.
                        Constructor<BaseDaoFactory> c = BaseDaoFactory.class.getDeclaredConstructor();
                        c.setAccessible(true);
                        BaseDaoFactory daoFactory = c.newInstance();
                        daoFactory.init(Common.getConfigTaskDbPath() + File.separator + "lowertask.db");

                        LowerTaskNoteDao lowerTaskNoteDao = daoFactory.getBaseDao(LowerTaskNoteDao.class, LowerTaskNote.class);
                        if (lowerTaskNoteDao != null) {
                            localNotes = lowerTaskNoteDao.queryAll();
                        }


                        //在线数据
                        List<LowerTaskNote> onlineNotes = null;
                        // An empty "data" string leaves onlineNotes null, which sends the flow to
                        // the else branch below.
                        String result = new JSONObject(o.toString()).getString("data");
                        if (!TextUtils.isEmpty(result)) {
                            onlineNotes = new ArrayList<LowerTaskNote>();

                            JSONArray array = new JSONArray(result);
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObject = array.getJSONObject(i);
                                if (jsonObject != null) {
                                    LowerTaskNote t = new LowerTaskNote();
                                    // id, name and structDbUrl are read with getString, so a
                                    // server item missing any of them throws JSONException and the
                                    // whole request ends in the error consumer. mode, classId and
                                    // remark are optional.
                                    t.bizId = jsonObject.getString("id");
                                    t.taskName = jsonObject.getString("name");
                                    if (jsonObject.has("mode")) {
                                        t.mode = StringUtil.getInt(jsonObject.getString("mode"), -98762345);
                                    }

                                    t.structDbUrl = jsonObject.getString("structDbUrl");

                                    if (jsonObject.has("classId")) {
                                        t.classId = jsonObject.getString("classId");
                                    }
                                    if (jsonObject.has("remark")) {
                                        t.remark = jsonObject.getString("remark");
                                    }


                                    onlineNotes.add(t);
                                }
                            }
                        }

                        //对比
                        if (CollectionUtil.isNotEmpty(localNotes) && CollectionUtil.isNotEmpty(onlineNotes)) {
                            //管理本地数据
                            List<LowerTaskNote> deletes = new ArrayList<LowerTaskNote>();
                            // Reconciliation when both lists have entries: local notes missing
                            // online are collected for deletion, local notes whose classId changed
                            // are collected for update, and online notes with no local copy on
                            // disk are collected for download.
                            List<LowerTaskNote> inserts = new ArrayList<LowerTaskNote>();
                            List<LowerTaskNote> updates = new ArrayList<LowerTaskNote>();
                            // Notes are matched by bizId with equals, and the inner loop stops at
                            // the first online match.
                            for (int i = 0; i < localNotes.size(); i++) {
                                LowerTaskNote localNote = localNotes.get(i);
                                boolean exists = false;
                                for (int j = 0; j < onlineNotes.size(); j++) {
                                    LowerTaskNote note = onlineNotes.get(j);
                                    if (localNote.bizId.equals(note.bizId)) {
                                        exists = true;
                                        // Null classIds on either side are compared through
                                        // StringUtil.getString with an empty default. When they
                                        // differ, the local note takes the online classId before
                                        // it is queued for the DAO update.
                                        if (!StringUtil.getString(note.classId, "").equals(StringUtil.getString(localNote.classId, ""))) {
                                            localNote.classId = note.classId;
                                            updates.add(localNote);
                                        }

                                        break;
                                    }

                                }
                                if (!exists) {
                                    //不存在该任务
                                    deletes.add(localNote);
                                }
                            }

                            // An online note is queued for download unless some local note with
                            // the same bizId has a locapath whose file exists. For example, a
                            // local note with that bizId but a deleted file still queues the
                            // online note.
                            for (LowerTaskNote note : onlineNotes) {
                                boolean exists = false;
                                for (int i = 0; i < localNotes.size(); i++) {
                                    LowerTaskNote localNote = localNotes.get(i);
                                    if (note.bizId.equals(localNote.bizId)) {
                                        if (!TextUtils.isEmpty(localNote.locapath)) {
                                            //存在该任务
                                            File file = new File(localNote.locapath);
                                            if (file.exists()) {
                                                exists = true;
                                            }
                                        }
                                    }
                                }
                                if (!exists) {
                                    inserts.add(note);
                                }
                            }


                            // Notes queued for deletion are removed from localNotes, the list this
                            // step returns, matching bizId without regard to case.
                            if (CollectionUtil.isNotEmpty(deletes)) {
                                for (LowerTaskNote t : deletes) {
                                    for (int j = 0; j < localNotes.size(); j++) {
                                        LowerTaskNote note = localNotes.get(j);

                                        if (t.bizId.equalsIgnoreCase(note.bizId)) {
                                            localNotes.remove(note);
                                            break;
                                        }

                                    }
                                }

                            }

                            if (CollectionUtil.isNotEmpty(updates)) {
                                for (LowerTaskNote note : updates) {
                                    LowerTaskNote where = new LowerTaskNote();
                                    where.bizId = note.bizId;
                                    // The update is keyed by a where object that carries only
                                    // bizId.
                                    lowerTaskNoteDao.update(note, where);
                                }
                            }


                            if (CollectionUtil.isNotEmpty(inserts)) {
                                for (LowerTaskNote note : inserts) {
                                    // For each note, downUrl starts as the raw structDbUrl. The
                                    // signing request below replaces it only when its reply
                                    // carries a non-empty data string.
                                    downUrl = note.structDbUrl;
                                    if (!TextUtils.isEmpty(note.structDbUrl)) {
                                        // Errors from the signing request are ignored, so a failed
                                        // request leaves downUrl as it was.
                                        addSubscribe(com.garralin.configtasklib.net.NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(MessageApi.class).getSignUrl(note.structDbUrl)
                                                .subscribe(new Consumer<JsonObject>() {
                                                    @Override
                                                    public void accept(@io.reactivex.annotations.NonNull JsonObject jsonObject) throws Exception {
                                                        String result = new JSONObject(jsonObject.toString()).getString("data");
                                                        if(!TextUtils.isEmpty(result)){
                                                            downUrl = result;
                                                        }
                                                    }
                                                }, new Consumer<Throwable>() {
                                                    @Override
                                                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {

                                                    }
                                                }));
                                    }

                                    File file = new File(Common.getSubDbPath());
                                    if (!file.exists()) {
                                        file.mkdirs();
                                    }

                                    // The local file name is the URL string's hashCode plus .gw,
                                    // under the sub database folder, so the same URL always maps
                                    // to the same file. hashCode can be negative: a hash of -1234
                                    // gives -1234.gw.
                                    File fileLoc = new File(Common.getSubDbPath(), downUrl.hashCode() + ".gw");
                                    boolean isDownSuccess = DownLoadManager.getInstance().downloadFile(downUrl, Common.getSubDbPath(), downUrl.hashCode() + ".gw");
                                    // Only a successful download records locapath, inserts the
                                    // note into lowertask.db and adds it to the returned list. A
                                    // failed download is left out of all three.
                                    if (isDownSuccess) {
                                        note.locapath = fileLoc.getAbsolutePath();

                                        lowerTaskNoteDao.insert(note);
                                        localNotes.add(note);
                                    }
                                }
                            }


                            return localNotes != null ? localNotes : new ArrayList<LowerTaskNote>();

                        } else {
                            // This branch runs when local or online data is empty. Online notes
                            // are appended to the local ones, and only the online notes are
                            // downloaded and inserted.
                            if (CollectionUtil.isNotEmpty(onlineNotes)) {

                                // localNotes is null when the DAO was missing or its query
                                // returned null, so a new list is made before the online notes are
                                // appended.
                                if (localNotes == null) {
                                    localNotes = new ArrayList<LowerTaskNote>();
                                }

                                localNotes.addAll(onlineNotes);

                            }
                            // When the server returned nothing, nothing is downloaded again.
                            for (LowerTaskNote note : CollectionUtil.isNotEmpty(onlineNotes) ? onlineNotes : new ArrayList<LowerTaskNote>()) {
                                // Each online note is downloaded in turn with the same downUrl
                                // handling as the reconciliation branch. Here a signed URL equal
                                // to the text null is also refused.
                                downUrl = note.structDbUrl;

                                if (!TextUtils.isEmpty(note.structDbUrl)) {
                                    addSubscribe(com.garralin.configtasklib.net.NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(MessageApi.class).getSignUrl(note.structDbUrl).subscribe(new Consumer<JsonObject>() {
                                        @Override
                                        public void accept(@io.reactivex.annotations.NonNull JsonObject jsonObject) throws Exception {
                                            String result = new JSONObject(jsonObject.toString()).getString("data");
                                            Log.i("yk--->", "转化了下载地址"+note.structDbUrl+"转化后:"+result);
                                            if (!TextUtils.isEmpty(result) && !"null".equals(result)) {
                                                downUrl = result;
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {

                                        }
                                    }));
                                }

                                File file = new File(Common.getSubDbPath());
                                if (!file.exists()) {
                                    file.mkdirs();
                                }

                                File fileLoc = new File(Common.getSubDbPath(), downUrl.hashCode() + ".gw");
                                boolean isDownSuccess = DownLoadManager.getInstance().downloadFile(downUrl, Common.getSubDbPath(), downUrl.hashCode() + ".gw");
                                if (isDownSuccess) {
                                    note.locapath = fileLoc.getAbsolutePath();
                                    // The successful download stores the note with its locapath.
                                    // The same object was appended to localNotes above, so the
                                    // returned list also sees the new locapath.
                                    lowerTaskNoteDao.insert(note);
                                }
                            }
                        }
                        // The next map step is an identity step that hands the list on unchanged.
                        return localNotes != null ? localNotes : new ArrayList<LowerTaskNote>();
                    }
                }).map(new Function<List<LowerTaskNote>, List<LowerTaskNote>>() {
                    @Override
                    public List<LowerTaskNote> apply(@io.reactivex.annotations.NonNull List<LowerTaskNote> lowerTaskNotes) throws Exception {
                        return lowerTaskNotes;
                    }
                }).compose(com.garralin.configtasklib.util.RxUtil.<List<LowerTaskNote>>transToMain())
                .subscribe(new Consumer<List<LowerTaskNote>>() {
                    // In the result list, the first DTXC note whose file exists goes to
                    // checkTaskVersion with the original isList flag. If none qualifies, the view
                    // is told the user has no patrol task.
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull List<LowerTaskNote> lowerTaskNotes) throws Exception {
                        boolean isOperate = false;
                        if (CollectionUtil.isNotEmpty(lowerTaskNotes)) {
                            for (LowerTaskNote lowerTaskNote : lowerTaskNotes) {
                                if ("DTXC".equals(lowerTaskNote.remark) && !TextUtils.isEmpty(lowerTaskNote.locapath)) {
                                    File file = new File(lowerTaskNote.locapath);
                                    if (file.exists()) {
                                        checkTaskVersion(lowerTaskNote, isList);
                                        isOperate = true;
                                        break;
                                    }
                                }

                            }
                        }

                        if (!isOperate) {
                            getView().stateMain();
                            getView().showSuccessMsg("该用户无巡查任务");
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        getView().stateMain();
                        // getLocalizedMessage is appended to the prefix, so an exception without a
                        // message shows the text null after it.
                        getView().showErrorMsg("下载任务失败：" + throwable.getLocalizedMessage());
                    }
                }));

    }

    //检查任务版本
    private void checkTaskVersion(LowerTaskNote note, boolean isList) {
        // A network connection is required. Without one, the method clears loading, shows a
        // message, and neither getPatrolPlan nor getPatrolXsbh runs.
        if (!com.garralin.configtasklib.util.NetworkUtils.isConnectInternet(getView().getContxt())) {
            getView().stateMain();
            getView().showErrorMsg("当前网络连接不可用，请打开网络后再重试！");
            return;
        }
        getView().stateLoading();

        addSubscribe(com.garralin.configtasklib.net.NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(ConfigApi.class)
                .getTaskDbUrl(note.bizId)
                .map(new Function<JsonObject, String>() {
                    @Override
                    public  String apply(JsonObject jsonObject) throws Exception {
                        // The server version counts as 0 when version is JSON null. A dburl is
                        // returned only when it is strictly newer than note.tableVersion: local 3
                        // and server 5 return dburl, while local 5 and server 5 return an empty
                        // string.
                        if (!jsonObject.get("data").isJsonNull()) {
                            JsonObject taskData = jsonObject.get("data").getAsJsonObject();
                            int newVer = 0;
                            if (!taskData.get("version").isJsonNull()) {
                                newVer = taskData.get("version").getAsInt();
                            }
                            //数据库版本小于新版本
                            if (note.tableVersion < newVer) {
                                return taskData.get("dburl").getAsString();
                            }
                        }
                        return  "";
                    }
                })
                .doOnNext(new Consumer<String>() {
            @Override
            public void accept(String dbUrl) throws Exception {
                // The update starts from doOnNext, ahead of the compose step, and only for a real
                // URL. An empty string or the text null skips it.
                if(!TextUtils.isEmpty(dbUrl) && !"null".equalsIgnoreCase(dbUrl)){
                    DealMessageManager.getInstance().dealUpdateTask(note.bizId, dbUrl);
                }
            }
        }).compose(com.garralin.configtasklib.util.RxUtil.<String>transToMain()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String result) throws Exception {
                getView().stateMain();
                // Success continues the flow whatever the version result: isList true shows the
                // patrol plan for this note, and false asks for an xsbh at the current position.
                if (isList) {
                    getPatrolPlan(note);
                } else {
                    getPatrolXsbh(note.bizId);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                getView().stateMain();
                getView().showErrorMsg("获取任务配置失败：" + throwable.getMessage());
            }
        }));
    }

    @Override
    public void getPatrolPlan(LowerTaskNote note) {
        getView().stateLoading();
        // The plan is requested for the current calendar year, written as four digits in the
        // default locale. Only the first row of the reply goes to the view, together with the
        // note.
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
        String year = TimeUtil.stampToDate(System.currentTimeMillis(), yearFormat);
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(PatrolApi.class).getPatrolTaskList(1, 1, year).compose(com.garralin.core.util.RxUtil.<JsonObject>transToMain())
                .subscribe(new Consumer<JsonObject>() {
                               @Override
                               public void accept(JsonObject response) throws Exception {
                                   getView().stateMain();
                                   if ("ok".equalsIgnoreCase(response.get("status").getAsString())) {
                                       boolean isOperate = false;
                                       // rows being JSON null, an empty array, or a list Gson maps
                                       // to nothing all end with the no-plan message.
                                       if (!response.get("rows").isJsonNull()) {
                                           JsonArray array = response.get("rows").getAsJsonArray();
                                           if (array != null && array.size() > 0) {
                                               ArrayList<PatrolTaskNetBean> data = new Gson().fromJson(array, new TypeToken<ArrayList<PatrolTaskNetBean>>() {
                                               }.getType());
                                               if (CollectionUtil.isNotEmpty(data)) {
                                                   isOperate = true;
                                                   getView().showPatrolTubanList(note, data.get(0));
                                               }
                                           }
                                       }
                                       if (!isOperate) {
                                           getView().showErrorMsg("未获取到巡查计划");
                                       }
                                   } else {
                                       String msg = response.get("message").getAsString();
                                       getView().showErrorMsg(msg);
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                                getView().stateMain();
                                getView().showErrorMsg(throwable.toString());
                            }
                        }));

    }


    /**
     * 按当前位置获取线索编号并新建图斑
     *
     * @param bizId
     */
    @Override
    public void getPatrolXsbh(String bizId) {
        // A last known location from ConfigCommon.aMapUtil is required. Without one, the method
        // shows an error and never enters the loading state.
        LocationRefreshBean lastLoc = ConfigCommon.aMapUtil.getLastLocation();
        if (null == lastLoc) {
            getView().showErrorMsg("未获取到当前位置");
            return;
        }

        getView().stateLoading();
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(PatrolApi.class).
                generateXsbh(lastLoc.getLon(), lastLoc.getLat()).
                compose(RxUtil.<JsonObject>transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        getView().stateMain();
                        // newTuban receives the xsbh only when it is present and is not the text
                        // null.
                        if ("ok".equalsIgnoreCase(jsonObject.get("status").getAsString())) {
                            if (!jsonObject.get("data").isJsonNull()) {
                                String xsbh = jsonObject.get("data").getAsJsonObject().get("xsbh").getAsString();
                                if (!TextUtils.isEmpty(xsbh) && !"null".equalsIgnoreCase(xsbh)) {
                                    getView().newTuban(xsbh, bizId);
                                    return;
                                }
                                getView().showErrorMsg("没有获取到线索编号");
                            } else {
                                getView().showErrorMsg("没有获取到线索编号");
                            }
                        } else {
                            String msg = jsonObject.get("message").getAsString();
                            getView().showErrorMsg(msg);
                        }
                        // Every other reply, ok or not, still reaches this line after showing its
                        // message, so the view creates the record with an empty xsbh. Only a
                        // request error stops newTuban from being called.
                        getView().newTuban("", bizId);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg(throwable.getMessage());
                    }
                }));
    }

    //创建图斑
    @Override
    public TaskTuban createNewTuban(String bizId) throws Exception {
        // Builds an unsaved TaskTuban holding all of the task's field definitions with starting
        // values. It returns null when no manager can be opened for the bizId or the field table
        // is empty.
        TaskDataManager manager = getCurrentTaskDataManager(bizId);
        if (manager != null) {

            List<TaskFields> fields = manager.getDaoFactory().getBaseDao(BaseDao.class, TaskFields.class).queryAll();
            if (CollectionUtil.isNotEmpty(fields)) {
                TaskTuban newTuban = new TaskTuban();
                for (TaskFields field : fields) {
                    //设置默认值

                    if (field.f_fieldname.equals(BaseField.fid)) {
                        // The four system fields are matched by name before any type check,
                        // whatever their declared types. fid gets a random UUID, fismycreate gets
                        // 1, fstatus gets 2, and fcreatetime gets the current time in milliseconds
                        // as a string.
                        field.value = UUID.randomUUID().toString();
                    } else if (field.f_fieldname.equals(BaseField.fismycreate)) {
                        field.value = 1;
                    } else if (field.f_fieldname.equals(BaseField.fstatus)) {
                        field.value = 2;
                    } else if (field.f_fieldname.equals(BaseField.fcreatetime)) {
                        field.value = System.currentTimeMillis() + "";
                    } else if (Arrays.asList(TaskFieldTypeEnum.DOUBLETYPES).contains(field.f_fieldtype)) {

                        DefaultValueBean bean = field.getDefaultValue();

                        // A declared default is used only when it exists and its getFields is
                        // empty. Otherwise numeric fields start at 0: a double field whose default
                        // has a non-empty getFields still gets 0.
                        if (bean != null && TextUtils.isEmpty(bean.getFields())) {
                            field.value = bean.getValue();
                        } else {
                            field.value = 0;
                        }

                    } else if (Arrays.asList(TaskFieldTypeEnum.INTTYPES).contains(field.f_fieldtype)) {

                        DefaultValueBean bean = field.getDefaultValue();

                        if (bean != null && TextUtils.isEmpty(bean.getFields())) {
                            field.value = bean.getValue();
                        } else {
                            field.value = 0;
                        }

                    } else if (Arrays.asList(TaskFieldTypeEnum.STRINGTYPES).contains(field.f_fieldtype)) {

                        DefaultValueBean bean = field.getDefaultValue();

                        // String fields fall back to an empty string. A field whose type is in
                        // none of the three type lists keeps the value it was loaded with.
                        if (bean != null && TextUtils.isEmpty(bean.getFields())) {
                            field.value = bean.getValue();
                        } else {
                            field.value = "";
                        }
                    }
                }
                // The list read from the DAO is attached as it is, so the returned record holds
                // those same TaskFields objects.
                newTuban.tbFields = fields;
                return newTuban;
            }
        }
        return null;
    }

    private TaskDataManager getCurrentTaskDataManager(String bizId) throws Exception {
        // An empty config task path is reported as IllegalAccessException before any database is
        // touched.
        if (TextUtils.isEmpty(Common.getConfigTaskDbPath())) {
            throw new IllegalAccessException("未初始化用户!");
        }

        // TaskDataManagerFactory is asked first for a manager known by bizId. Only when that gives
        // null is the note read from lowertask.db through the shared BaseDaoFactory.
        TaskDataManager manager = TaskDataManagerFactory.getTaskDataManager(bizId);
        if (manager != null && manager != null) {
            return manager;
        } else {
            BaseDaoFactory.getInstance().init(Common.getConfigTaskDbPath() + File.separator + "lowertask.db");
            LowerTaskNoteDao lowerTaskNoteDao = BaseDaoFactory.getInstance().getBaseDao(LowerTaskNoteDao.class, LowerTaskNote.class);

            LowerTaskNote lowerTaskNote = new LowerTaskNote();
            lowerTaskNote.bizId = bizId;
            // The query uses a LowerTaskNote carrying only bizId as its filter. The first match
            // must have a locapath whose file exists before a manager is opened on that path.
            List<LowerTaskNote> list = lowerTaskNoteDao.query(lowerTaskNote);
            if (CollectionUtil.isNotEmpty(list)) {
                LowerTaskNote note = list.get(0);
                if (note != null) {
                    if (!TextUtils.isEmpty(note.locapath)) {
                        File file = new File(note.locapath);
                        if (file.exists()) {
                            TaskDataManager noteManager = TaskDataManagerFactory.getTaskDataManager(bizId, note.locapath);
                            if (noteManager != null) {
                                return noteManager;
                            }
                        }
                    }
                }
            }


        }
        return null;
    }

    /**
     * 查询占地用户信息
     *
     * @param layerInfoBean
     */
    @Override
    public void getUserListByCommunityCode(final LayerInfoBean layerInfoBean) {
        // Queries by the parcel's zldwdm. On success the view always gets showLayerUserInfo, with
        // landuser left null when the status is not ok, the array is empty, or the first item has
        // no userid.
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(PatrolApi.class).getUserListByCommunityCode(layerInfoBean.getZldwdm())
                .compose(RxUtil.<HttpResponse<JsonArray>>transToMain())
                .subscribe(new Consumer<HttpResponse<JsonArray>>() {
                    @Override
                    public void accept(HttpResponse<JsonArray> response) throws Exception {
                        GridManagerBean.LandUser landuser = null;
                        if ("ok".equalsIgnoreCase(response.getStatus())) {
                            JsonArray result = response.getResult();
                            if (result != null && result.size() > 0) {
                                JSONObject jsonObject = new JSONObject(result.get(0).getAsJsonObject()
                                        .toString());
                                if (jsonObject.has("userid")) {
                                    landuser = new GridManagerBean.LandUser();
                                    landuser.setUserid(jsonObject.optString("userid", ""));
                                    landuser.setUsername(jsonObject.optString("username", ""));
                                    // rname is filled from the same username key as username. Each
                                    // optString gives an empty string when its key is absent.
                                    landuser.setRname(jsonObject.optString("username", ""));
                                    landuser.setInitphone(jsonObject.optString("phonemobile", ""));
                                    landuser.setUserPost(jsonObject.optString("fpost", ""));
                                    landuser.setOrganizationname(jsonObject.optString("organizationname", ""));
                                    landuser.setAccid(jsonObject.optString("accid", ""));
                                    landuser.setZhuanbanrole(jsonObject.optString("zbrole", ""));
                                    landuser.setZhuanBanName(jsonObject.optString("zbroleName", ""));

                                }
                            }
                        }

                        getView().showLayerUserInfo(layerInfoBean, landuser);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getPatrolBizIdFromServer() {
        // Unlike getUserZone, these two guards show only a message and do not call stateMain.
        if (!CommonArgs.IS_ONLINE_LOGIN) {
            getView().showErrorMsg("离线登录状态，不支持使用该功能!");
            return;
        }
        if (!NetworkUtils.isConnectInternet(getView().getContxt())) {
            getView().showErrorMsg("当前网络连接不可用，请打开网络后再重试！");
            return;
        }
        getView().stateLoading();
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(MessageApi.class).getConfigTaskList().compose(com.garralin.core.util.RxUtil.<JsonObject>transToMain())
                .subscribe(new Consumer<JsonObject>() {
                               @Override
                               public void accept(JsonObject jsonObject) throws Exception {
                                   getView().stateMain();
                                   String bizId = null;
                                   // data is read as a string and parsed again with org.json. A
                                   // reply without data throws JSONException, which RxJava sends
                                   // to the error consumer.
                                   String result = new JSONObject(jsonObject.toString()).getString("data");
                                   if (!TextUtils.isEmpty(result)) {

                                       JSONArray array = new JSONArray(result);
                                       for (int i = 0; i < array.length(); i++) {
                                           JSONObject object = array.getJSONObject(i);
                                           if (object != null && object.has("remark")) {
                                               // The first item whose remark is DTXC wins, and its
                                               // id becomes the bizId. Items without a remark are
                                               // skipped.
                                               if ("DTXC".equals(object.getString("remark"))) {
                                                   bizId = object.getString("id");
                                                   break;
                                               }
                                           }
                                       }
                                   }


                                   // A found bizId is passed to showApproveList. Otherwise the
                                   // view reports that no patrol task permission was assigned.
                                   if (!TextUtils.isEmpty(bizId)) {
                                       getView().showApproveList(bizId);
                                   } else {
                                       getView().showSuccessMsg("未分配巡查任务权限");
                                   }

                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                                getView().stateMain();
                                getView().showErrorMsg("获取信息失败：" + throwable.getLocalizedMessage());
                            }
                        }));
    }
}
