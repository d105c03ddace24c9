/*
 * Base presenter for map-plotting screens that looks up administrative regions by coordinates and
 * reads a task's table metadata. Each network method builds a ConfigPlotApi call through
 * NetManager's Retrofit, composes it with RxUtil.transToMain, and registers the subscription with
 * addSubscribe. The success handler requires status "OK"; otherwise it throws with the server's
 * message, and RxJava routes that exception to the error consumer, which passes it to
 * showErrorMsg. getTableInfo resolves a TaskDataManager through getCurrentTaskDataManager, which
 * prefers the one TaskDataManagerFactory already holds and otherwise looks up the task's local
 * path in lowertask.db.
 */
package com.garralin.configtasklib.presenter;

import android.text.TextUtils;

import com.garralin.base.CommonArgs;
import com.garralin.configtasklib.basedb.BaseDaoFactory;
import com.garralin.configtasklib.config.Common;
import com.garralin.configtasklib.config.TaskDataManagerFactory;
import com.garralin.configtasklib.config.api.ConfigPlotApi;
import com.garralin.configtasklib.config.bean.RegionEntity;
import com.garralin.configtasklib.config.dao.LowerTaskNoteDao;
import com.garralin.configtasklib.config.dao.TableInfoDao;
import com.garralin.configtasklib.config.fixtable.LowerTaskNote;
import com.garralin.configtasklib.config.fixtable.TableInfo;
import com.garralin.configtasklib.config.manager.TaskDataManager;
import com.garralin.configtasklib.contract.BasePlotViewContract;
import com.garralin.configtasklib.net.NetManager;
import com.garralin.configtasklib.ui.base.IModel;
import com.garralin.configtasklib.ui.base.RxPresenter;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.configtasklib.util.RxUtil;
import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

/**
 * 描述：配置化业务相关的标绘模块的基类Presenter
 */
public abstract class BasePlotMapPresenter <V extends BasePlotViewContract, M extends IModel, Contract> extends RxPresenter<V,M,Contract> {


    /**
     * The service receives longitude first and latitude second, the reverse of this method's
     * parameter order.
     */
    public void getRegionFromServer(double lat, double lng){
        addSubscribe(NetManager.getInstance()
                .getRetrofit(CommonArgs.BASEURL)
                .create(ConfigPlotApi.class)
                .getRegionFromServer(lng, lat)
                .compose(RxUtil.transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // A missing status field makes get return null and the call throw; that
                        // exception also reaches the error consumer, as does the one thrown below.
                        if(!"OK".equals(jsonObject.get("status").getAsString())){
                            //请求失败
                            throw new Exception(jsonObject.has("message") && !jsonObject.get("message").isJsonNull() ? jsonObject.get("message").getAsString() : "");
                        }else{
                            // The view receives null when data is absent or JSON null.
                            RegionEntity regionEntity = null;
                            if(jsonObject.has("data") && !jsonObject.get("data").isJsonNull()) {
                                JsonObject jo = jsonObject.getAsJsonObject("data");
                                if(jo != null){
                                    regionEntity = new RegionEntity();
                                    // Both xzqdm and xzqmc must be present in data; a missing key
                                    // throws and is reported as a failure.
                                    regionEntity.setCode(jo.get("xzqdm").getAsString());
                                    regionEntity.setName(jo.get("xzqmc").getAsString());
                                }
                            }
                            getView().showXzqdmByLocation(regionEntity);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // For server-side failures, the localized message is the "message" field,
                        // or empty when the server sent none.
                        getView().showErrorMsg("获取区域失败：" + throwable.getLocalizedMessage());
                    }
                }));
    }

    public void getVillageCode(double lat, double lng){
        addSubscribe(NetManager.getInstance()
                .getRetrofit(CommonArgs.BASEURL)
                .create(ConfigPlotApi.class)
                .getVillageCode(lng, lat)
                .compose(RxUtil.transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        if(!"OK".equals(jsonObject.get("status").getAsString())){
                            //请求失败
                            throw new Exception(jsonObject.has("message") && !jsonObject.get("message").isJsonNull() ? jsonObject.get("message").getAsString() : "");
                        }else{
                            String villageCode = null;
                            if(jsonObject.has("data") && !jsonObject.get("data").isJsonNull()) {
                                // data must be a JSON primitive here; an object or array makes
                                // getAsString throw, which ends up in the error consumer.
                                villageCode = jsonObject.get("data").getAsString();
                            }
                            getView().showVillageCode(villageCode);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showErrorMsg("获取乡镇村数据失败：" + throwable.getLocalizedMessage());
                    }
                }));
    }

    /**
     * 根据位置检测所在区域
     * @param xzqdm
     * @param lat
     * @param lng
     */
    public void checkXzqdmByLocation(String xzqdm, double lat, double lng) {
        // The region code is sent with longitude before latitude, and the reply is handled exactly
        // as in getRegionFromServer; only the error text differs.
        addSubscribe(NetManager.getInstance()
                .getRetrofit(CommonArgs.BASEURL)
                .create(ConfigPlotApi.class)
                .checkXzqdmByLocation(xzqdm, lng, lat)
                .compose(RxUtil.transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        if(!"OK".equals(jsonObject.get("status").getAsString())){
                            //请求失败
                            throw new Exception(jsonObject.has("message") && !jsonObject.get("message").isJsonNull() ? jsonObject.get("message").getAsString() : "");
                        }else{
                            RegionEntity regionEntity = null;
                            if(jsonObject.has("data") && !jsonObject.get("data").isJsonNull()) {
                                JsonObject jo = jsonObject.getAsJsonObject("data");
                                if(jo != null){
                                    regionEntity = new RegionEntity();
                                    regionEntity.setCode(jo.get("xzqdm").getAsString());
                                    regionEntity.setName(jo.get("xzqmc").getAsString());
                                }
                            }
                            getView().showXzqdmByLocation(regionEntity);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showErrorMsg("根据位置检测区域失败：" + throwable.getLocalizedMessage());
                    }
                }));
    }

    /**
     * Returns the first TableInfo row, or null when no manager is found, the table is empty, or
     * any step throws, including the uninitialised-user case.
     */
    public TableInfo getTableInfo(String bizId){
        TableInfo tableInfo = null;
        try {
            TaskDataManager taskDataManager = getCurrentTaskDataManager(bizId);
            if(taskDataManager != null){
                List<TableInfo> tableInfoList = taskDataManager.getDaoFactory().getBaseDao(TableInfoDao.class, TableInfo.class).queryAll();
                if(CollectionUtil.isNotEmpty(tableInfoList)){
                    tableInfo = tableInfoList.get(0);
                }
            }
        }catch (Exception e){
            tableInfo = null;
            e.printStackTrace();
        }
        return tableInfo;
    }

    private TaskDataManager getCurrentTaskDataManager(String bizId) throws Exception{
        // An empty config database path stops the lookup with an IllegalAccessException, which
        // getTableInfo turns into null.
        if(TextUtils.isEmpty(Common.getConfigTaskDbPath())){
            throw new IllegalAccessException("未初始化用户!");
        }
        TaskDataManager currentTaskDataManager = TaskDataManagerFactory.getTaskDataManager(bizId);
        if(currentTaskDataManager != null){
            return currentTaskDataManager;
        }else{
            LowerTaskNote lowerTaskNote = null;
            // The shared BaseDaoFactory instance is initialised with the lowertask.db path on each
            // miss in TaskDataManagerFactory.
            BaseDaoFactory.getInstance().init(Common.getConfigTaskDbPath() + File.separator + "lowertask.db");
            LowerTaskNoteDao lowerTaskNoteDao = BaseDaoFactory.getInstance().getBaseDao(LowerTaskNoteDao.class, LowerTaskNote.class);
            LowerTaskNote condition = new LowerTaskNote();
            // The query uses a LowerTaskNote with only bizId set as its filter; only the first
            // match is used.
            condition.bizId = bizId;
            List<LowerTaskNote> lowerTaskNoteList = lowerTaskNoteDao.query(condition);
            if(CollectionUtil.isNotEmpty(lowerTaskNoteList)){
                lowerTaskNote = lowerTaskNoteList.get(0);
                // A manager is built from the note's path only when that path is non-empty and
                // exists on disk; otherwise null is returned.
                if(lowerTaskNote != null && !TextUtils.isEmpty(lowerTaskNote.locapath) && new File(lowerTaskNote.locapath).exists()){
                    currentTaskDataManager = TaskDataManagerFactory.getTaskDataManager(bizId, lowerTaskNote.locapath);
                    if(currentTaskDataManager != null){
                        return currentTaskDataManager;
                    }
                }
            }
        }
        return currentTaskDataManager;
    }

}
