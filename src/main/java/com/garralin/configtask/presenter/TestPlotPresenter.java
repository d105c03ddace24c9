/*
 * Picks the work region for a task plot and fetches patrol and approval numbers.
 * refreshAndChooseWorkArea takes the online path when the login is online and the network is up.
 * That path fetches the region list, saves it through shared preferences under the bizId and
 * parses it; otherwise offline regions are read from the model. Both paths hand the list to
 * getChosenRegion and pass its pick to the view. getPatrolXsbh and getApproveSpbh each request a
 * number for a coordinate and give the view an empty string on any failure.
 */
package com.garralin.configtask.presenter;

import android.text.TextUtils;

import com.garralin.base.CommonArgs;
import com.garralin.configtask.ConfigCommon;
import com.garralin.configtask.contract.TestPlotContract;
import com.garralin.configtask.model.TestPlotModel;
import com.garralin.configtask.patrol.api.PatrolApi;
import com.garralin.configtasklib.config.api.ConfigApi;
import com.garralin.configtasklib.config.bean.RegionEntity;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.fixtable.TaskFields;
import com.garralin.configtasklib.presenter.BasePlotMapPresenter;
import com.garralin.configtasklib.util.StringUtil;
import com.garralin.core.location.LocationRefreshBean;
import com.garralin.core.net.NetManager;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.NetworkUtils;
import com.garralin.core.util.RxUtil;
import com.garralin.core.util.SharedPrefrencesUtil;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TestPlotPresenter extends BasePlotMapPresenter<TestPlotContract.TestPlotViewContract
        , TestPlotContract.TestPlotModelContract, TestPlotContract.TestPlotPresenterContract>
        implements TestPlotContract.TestPlotPresenterContract {

    @Override
    protected TestPlotContract.TestPlotModelContract getModel() {
        return new TestPlotModel(this);
    }

    @Override
    public void refreshAndChooseWorkArea(String bizId, final TaskTuban tb) {
        // The server path needs both an online login and a live connection. It does not fall back
        // to offline regions on failure; it passes null to the view instead.
        if (CommonArgs.IS_ONLINE_LOGIN && NetworkUtils.isConnectInternet(getView().getContxt())) {
            getOnlineTaskRegions(bizId, tb);
        } else {
            // Offline regions for this bizId come from the model and go through the same choice as
            // online ones.
            List<RegionEntity> offlineRegions = model.getOfflineTaskRegions(getView().getContxt(), bizId);
            //选择合适的区域
            RegionEntity regionEntity = getChosenRegion(offlineRegions, tb);
            getView().setChosenRegion(regionEntity);
        }
    }

    /**
     * 获取线上任务的区域
     */
    private void getOnlineTaskRegions(final String bizId, final TaskTuban tb) {
        // Network work runs on the io scheduler and the callbacks run on the main thread, where
        // the view is updated.
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(ConfigApi.class).findBizArea(bizId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        JSONObject result = new JSONObject(jsonObject.toString());
                        String status = result.getString("status");
                        // A status other than "ok" throws the server message, and the error
                        // consumer then sets no region.
                        if (!"ok".equalsIgnoreCase(status)) {
                            String msg = result.getString("message");
                            throw new Exception(msg);
                        }
                        // The data text is saved through SharedPrefrencesUtil with bizId before
                        // the list is parsed, so it is stored even if the parsing below throws.
                        String json = StringUtil.getString(result.getString("data"), "null", "");
                        //获取成功后，保存一份数据到本地
                        SharedPrefrencesUtil.saveData(getView().getContxt(), "file_task_region" + CommonArgs.USERID,
                                bizId, json);

                        List<RegionEntity> regions = new ArrayList<>();
                        // getJSONArray throws when data is not an array, for instance JSON null,
                        // and that also ends in a null region.
                        JSONArray jsonData = result.getJSONArray("data");
                        if (jsonData != null && jsonData.length() > 0) {
                            for (int i = 0; i < jsonData.length(); i++) {
                                JSONObject jsonRegion = jsonData.getJSONObject(i);
                                RegionEntity region = new RegionEntity();
                                if (jsonRegion.has("code")) {
                                    region.setCode(jsonRegion.getString("code"));
                                }
                                if (jsonRegion.has("name")) {
                                    region.setName(jsonRegion.getString("name"));
                                }
                                if (jsonRegion.has("x")) {
                                    // x and y are read as text and parsed with 0 as fallback,
                                    // while the bounding box values go through getDouble.
                                    region.setLon(StringUtil.getDouble(jsonRegion.getString("x"), 0));
                                }
                                if (jsonRegion.has("y")) {
                                    region.setLat(StringUtil.getDouble(jsonRegion.getString("y"), 0));
                                }
                                if (jsonRegion.has("xmin")) {
                                    region.setXmin(jsonRegion.getDouble("xmin"));
                                }
                                if (jsonRegion.has("ymin")) {
                                    region.setYmin(jsonRegion.getDouble("ymin"));
                                }
                                if (jsonRegion.has("xmax")) {
                                    region.setXmax(jsonRegion.getDouble("xmax"));
                                }
                                if (jsonRegion.has("ymax")) {
                                    region.setYmax(jsonRegion.getDouble("ymax"));
                                }
                                // Entries lacking a code or a name are dropped.
                                if (!TextUtils.isEmpty(region.getCode()) && !TextUtils.isEmpty(region.getName())) {
                                    regions.add(region);
                                }
                            }
                        }
                        //选择合适的区域
                        RegionEntity regionEntity = getChosenRegion(regions, tb);
                        getView().setChosenRegion(regionEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure, whether network or parsing, leaves the view with no chosen
                        // region.
                        getView().setChosenRegion(null);
                    }
                }));
    }

    /**
     * 根据现有的区域和调查图斑对象，选择合适的区域
     */
    private RegionEntity getChosenRegion(List<RegionEntity> taskRegions, final TaskTuban tb) {
        // Stays null only when CollectionUtil reports the list empty; otherwise a region is always
        // returned, falling back to the first entry.
        RegionEntity res = null;
        if (!CollectionUtil.isEmpty(taskRegions)) {
            //选择合适的区域
            String xzqdm = "";
            // The region code comes from the first plot field named f_xzqdm; String.valueOf turns
            // a null value into the text "null".
            if (null != tb && null != tb.tbFields && tb.tbFields.size() > 0) {
                for (TaskFields fields : tb.tbFields) {
                    if (fields.f_fieldname.equals("f_xzqdm")) {
                        xzqdm = StringUtil.getString(String.valueOf(fields.value), "null", "");
                        break;
                    }
                }
            }
            // With a code, only an exact code match is tried and no location lookup happens; a
            // code found in no region yields the first region.
            if (!TextUtils.isEmpty(xzqdm)) {
                //优先替换为地类图斑行政区代码所在行政区域
                for (RegionEntity region : taskRegions) {
                    if (xzqdm.equals(region.getCode())) {
                        res = region;
                        break;
                    }
                }
            } else {
                //没有行政区域代码的情况下自动选取当前位置所在的区域
                LocationRefreshBean locationRefreshBean = ConfigCommon.aMapUtil.getLastLocation();
                if (null != locationRefreshBean) {
                    for (RegionEntity region : taskRegions) {
                        // Bounds are strict, so a position exactly on an edge does not match.
                        // Example: lon 113.5 and lat 23.2 fall inside xmin 113, xmax 114, ymin 23,
                        // ymax 24, so that region is selected; the first region whose box contains
                        // the point wins.
                        if (locationRefreshBean.getLon() < region.getXmax() &&
                                locationRefreshBean.getLon() > region.getXmin() &&
                                locationRefreshBean.getLat() < region.getYmax() &&
                                locationRefreshBean.getLat() > region.getYmin()) {
                            res = region;
                            break;
                        }
                    }
                }
            }
            if (null == res) {
                //默认选取第一个区域
                res = taskRegions.get(0);
            }
        }
        return res;
    }

    @Override
    public void getPatrolXsbh(double lat, double lon) {
        // Longitude is passed first, the order generateXsbh takes. The number is the xsbh field of
        // data when the status is "ok" and data is not null, otherwise an empty string; a missing
        // key throws, and the error consumer also sends an empty string.
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(PatrolApi.class).generateXsbh(lon, lat).compose(RxUtil.<JsonObject>transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        String status = jsonObject.get("status").getAsString();
                        String xsbh = "ok".equalsIgnoreCase(status) && !jsonObject.get("data").isJsonNull() ? jsonObject.get("data").getAsJsonObject().get("xsbh").getAsString() : "";
                        getView().setPatrolXsbh(xsbh);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().setPatrolXsbh("");
                    }
                }));
    }

    @Override
    public void getApproveSpbh(double lat, double lon) {
        // Same flow as getPatrolXsbh but through generateXsbhNew; the approval number is still
        // read from the xsbh field of data.
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(PatrolApi.class).generateXsbhNew(lon, lat).compose(RxUtil.<JsonObject>transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        String status = jsonObject.get("status").getAsString();
                        String spbh = "ok".equalsIgnoreCase(status) && !jsonObject.get("data").isJsonNull() ? jsonObject.get("data").getAsJsonObject().get("xsbh").getAsString() : "";
                        getView().setApproveSpbh(spbh);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().setApproveSpbh("");
                    }
                }));
    }

    @Override
    public TestPlotContract.TestPlotPresenterContract getAction() {
        return this;
    }
}
