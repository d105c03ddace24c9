/*
 * Serves the patrol track screen: it reads task records, list groups and media from a task's local
 * database, and loads a user's responsibility zone from the server. Every local read first
 * resolves a TaskDataManager for the bizId through getCurrentTaskDataManager. That method reuses a
 * manager the factory already holds, or else looks the task up in lowertask.db and opens its
 * downloaded file. The zone request parses the server reply into a GridManagerBean inside the
 * stream, so a bad status or an empty payload reaches the view as an error, not as data.
 */
package com.garralin.configtask.patrol.presenter;

import android.text.TextUtils;

import com.garralin.base.CommonArgs;
import com.garralin.configtask.patrol.api.PatrolApi;
import com.garralin.configtask.patrol.bean.GridManagerBean;
import com.garralin.configtask.patrol.contract.PatrolTrackContract;
import com.garralin.configtasklib.basedb.BaseDaoFactory;
import com.garralin.configtasklib.basedb.dao.BaseDao;
import com.garralin.configtasklib.config.Common;
import com.garralin.configtasklib.config.TaskDataManagerFactory;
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
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.core.base.RxPresenter;
import com.garralin.core.net.NetManager;
import com.garralin.core.util.NetworkUtils;
import com.garralin.core.util.RxUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public class PatrolTrackPresenter extends RxPresenter<PatrolTrackContract.PatrolTrackViewContract, PatrolTrackContract.PatrolTrackModelContract, PatrolTrackContract.PatrolTrackPresenterContract> implements PatrolTrackContract.PatrolTrackPresenterContract {

    @Override
    public List<TaskTuban> getTaskTubans(String bizId,String filtersql, String[] args, String limit) throws Exception {
        TaskDataManager taskDataManager =  getCurrentTaskDataManager(bizId);
        if (taskDataManager !=null){
            List<TableInfo> tableInfos = taskDataManager.getDaoFactory().getBaseDao(TableInfoDao.class,TableInfo.class).queryAll();
            List<TaskFields> taskFieldsList = taskDataManager.getDaoFactory().getBaseDao(BaseDao.class,TaskFields.class).queryAll();
            List<TaskTuban> taskTubanList = new ArrayList<>();
            // tableInfos.get(0) assumes the task database defines at least one table, and only
            // that first table is read. query fills taskTubanList in place and returns whether it
            // succeeded.
            boolean isoper = taskDataManager.getDaoFactory().query(taskTubanList,tableInfos.get(0).f_tablename,taskFieldsList,filtersql,args,null,null,null, limit);
            if (isoper) {return taskTubanList;}
        }
        return null;
    }

    @Override
    public TaskTuban getTaskTuban(String bizId) throws Exception {
        TaskDataManager taskDataManager =  getCurrentTaskDataManager(bizId);
        if (taskDataManager !=null){
            List<TableInfo> tableInfos = taskDataManager.getDaoFactory().getBaseDao(TableInfoDao.class,TableInfo.class).queryAll();
            List<TaskFields> taskFieldsList = taskDataManager.getDaoFactory().getBaseDao(BaseDao.class,TaskFields.class).queryAll();
            List<TaskTuban> taskTubanList = new ArrayList<>();
            // The limit string becomes " 20 offset 0", which reads only the first 20 rows, so a
            // shaped record further down is not found.
            boolean isoper = taskDataManager.getDaoFactory().query(taskTubanList,tableInfos.get(0).f_tablename,taskFieldsList,null,null,null,null,null," 20 offset 0");

            if (isoper) {
                if (CollectionUtil.isNotEmpty(taskTubanList)) {
                    for (TaskTuban taskTuban : taskTubanList) {
                        if (!TextUtils.isEmpty(taskTuban.getShape1()) || ! TextUtils.isEmpty(taskTuban.getShape())) {
                            return taskTuban;
                        }
                    }
                }
            }else {
                // Only a failed query is reported to the view; a successful query with no shaped
                // record returns null silently.
                getView().showErrorMsg("获取的数据为NULL!");
            }
        }
        return null;
    }

    @Override
    public List<TbTaskGroup> getListTbGroups(String bizId) throws Exception {
        TaskDataManager taskDataManager =  getCurrentTaskDataManager(bizId);
        if (taskDataManager !=null){
            // Returns the task's groups of code LIST, or null when no manager resolves for bizId.
            return taskDataManager.getTbTaskGroupsByGroupCode(GroupCode.LIST);
        }
        return null;
    }

    @Override
    public String getPatrolBizId() {
        try {
            File fileDir = new File(Common.getConfigTaskDbPath());
            if(!fileDir.exists()){
                fileDir.mkdirs();
            }

            //借助反射实例化BaseDaoFactory
            Constructor<BaseDaoFactory> baseDaoFactoryConstructor = BaseDaoFactory.class.getDeclaredConstructor();
            baseDaoFactoryConstructor.setAccessible(true);
            BaseDaoFactory baseDaoFactory = baseDaoFactoryConstructor.newInstance();
            baseDaoFactory.init(Common.getConfigTaskDbPath() + File.separator+"lowertask.db");
            LowerTaskNoteDao lowerTaskNoteDao = baseDaoFactory.getBaseDao(LowerTaskNoteDao.class,LowerTaskNote.class);
            if (lowerTaskNoteDao != null){
                List<LowerTaskNote> lowerTaskNotes = lowerTaskNoteDao.queryAll();
                if (CollectionUtil.isNotEmpty(lowerTaskNotes)){
                    for (LowerTaskNote lowerTaskNote : lowerTaskNotes) {
                        if ("DTXC".equals(lowerTaskNote.remark)) {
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

    @Override
    public List<Media> getTbPicAndVideos(String bizId, String tbId) {
        try {
            TaskDataManager taskDataManager = getCurrentTaskDataManager(bizId);
            if (taskDataManager == null) {
                return null;
            }
            BaseDaoFactory baseDaoFactory = taskDataManager.getDaoFactory();
            if (baseDaoFactory != null) {
                MediaDao mediaDao = baseDaoFactory.getBaseDao(MediaDao.class, Media.class);
                Media media = new Media();
                // The Media object acts as a query example whose f_galleryid limits the rows to
                // the given record.
                media.f_galleryid = tbId;
                List<Media> mediaInfos = mediaDao.query(media);
                List<Media> medias = new ArrayList<Media>();
                if (CollectionUtil.isNotEmpty(mediaInfos)) {
                    for (int i = 0; i < mediaInfos.size(); i++) {
                        Media pitem = mediaInfos.get(i);
                        if (pitem.f_type != 3 && pitem.f_type != 6) {
                            medias.add(pitem);
                        }
                    }
                }
                return medias;
            }
        }catch (Exception e){
            e.printStackTrace();
            getView().showErrorMsg(e.toString());
        }
        return null;
    }

    private TaskDataManager getCurrentTaskDataManager(String bizId) throws Exception {
        // An empty database path throws IllegalAccessException, so callers of the public readers
        // get an exception, not null, before any user is set up.
        if (TextUtils.isEmpty(Common.getConfigTaskDbPath())) {
            throw new IllegalAccessException("未初始化用户!");
        }
        TaskDataManager manager = TaskDataManagerFactory.getTaskDataManager(bizId);
        if (manager != null) {
            return manager;
        }

        // Unlike getPatrolBizId, this step initialises the shared getInstance() factory on
        // lowertask.db.
        BaseDaoFactory.getInstance().init(Common.getConfigTaskDbPath() + File.separator + "lowertask.db");
        LowerTaskNoteDao lowerTaskNoteDao = BaseDaoFactory.getInstance().getBaseDao(LowerTaskNoteDao.class,LowerTaskNote.class);
        LowerTaskNote note = new LowerTaskNote();
        note.bizId = bizId;
        List<LowerTaskNote> lowerTaskNotes = lowerTaskNoteDao.query(note);
        if (CollectionUtil.isNotEmpty(lowerTaskNotes)) {
            // Only the first note matching bizId is tried; if its locapath is empty or its file is
            // gone, null is returned even when later notes might match.
            LowerTaskNote cur = lowerTaskNotes.get(0);
            if (cur != null) {
                if (!TextUtils.isEmpty(cur.locapath) && new File(cur.locapath).exists()) {
                    manager = TaskDataManagerFactory.getTaskDataManager(bizId,cur.locapath);
                    if (manager != null) {
                        return manager;
                    }
                }
            }
        }
        return null;
    }

    @Override
    protected PatrolTrackContract.PatrolTrackModelContract getModel() {
        return null;
    }

    @Override
    public PatrolTrackContract.PatrolTrackPresenterContract getAction() {
        return null;
    }

    @Override
    public void getUserZone(final String code,final String orgname,final int down_level) {
        if (!CommonArgs.IS_ONLINE_LOGIN) {
            // Unlike the request below, each early exit first calls stateMain, so a loading state
            // the caller may have set is cleared.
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
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(
                PatrolApi.class).findGridManagerByCode(code)
                .map(new Function<JsonObject, GridManagerBean>() {
                    @Override
                    public GridManagerBean apply(JsonObject jsonObject) throws Exception {
                        String status = jsonObject.get("status").getAsString();
                        if ("ok".equalsIgnoreCase(status)) {
                            //成功
                            //key、message、status、data
                            String dataText = jsonObject.get("data").toString();
                            if (!TextUtils.isEmpty(dataText) && !"null".equalsIgnoreCase(dataText)) {
                                //获取结果集
                                Gson gson = new Gson();
                                return gson.fromJson(jsonObject.get("data").getAsJsonObject(), new TypeToken<GridManagerBean>(){}.getType());
                            } else {
                                throw new Exception("没有获取到责任区");
                            }
                        } else {
                            //异常
                            String message = jsonObject.get("message").getAsString();
                            throw new Exception(message);
                        }
                    }
                })
                .compose(RxUtil.<GridManagerBean>transToMain())
                .subscribe(new Consumer<GridManagerBean>() {
                    @Override
                    public void accept(GridManagerBean zoneData) throws Exception {
                        getView().stateMain();
                        getView().showUserZone(zoneData,code,orgname,down_level);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg(throwable.toString());
                    }
                }));
    }
}
