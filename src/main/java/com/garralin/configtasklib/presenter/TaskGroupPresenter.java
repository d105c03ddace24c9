/*
 * Loads task groups for the view from a local database file first, then fetches them from a remote
 * service and syncs the two. loadTaskGroupInfos shows the stored groups straight away, then
 * requests the online list and parses a successful reply into TaskGroup objects for
 * dealTaskGroups. That method inserts each online group, deletes stored groups whose id is absent
 * online, re-reads the table and shows it again. Both paths append a linked pair of placeholder
 * groups when notes with an empty class id exist. Each database pass builds its own BaseDaoFactory
 * through reflection on the same lowertask.db path.
 */
package com.garralin.configtasklib.presenter;

import android.text.TextUtils;

import com.garralin.base.CommonArgs;
import com.garralin.configtasklib.basedb.BaseDaoFactory;
import com.garralin.configtasklib.config.Common;
import com.garralin.configtasklib.config.api.ConfigApi;
import com.garralin.configtasklib.config.bean.TaskGroup;
import com.garralin.configtasklib.config.dao.LowerTaskNoteDao;
import com.garralin.configtasklib.config.dao.TaskGroupDao;
import com.garralin.configtasklib.config.fixtable.LowerTaskNote;
import com.garralin.configtasklib.contract.TaskGroupContract;
import com.garralin.configtasklib.net.NetManager;
import com.garralin.configtasklib.ui.base.RxPresenter;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.configtasklib.util.RxUtil;
import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TaskGroupPresenter extends RxPresenter<TaskGroupContract.TaskGroupViewContract, TaskGroupContract.TaskGroupModelContract, TaskGroupContract.TaskGroupPresenterContract>
        implements TaskGroupContract.TaskGroupPresenterContract {

    @Override
    public TaskGroupContract.TaskGroupPresenterContract getAction() {
        return this;
    }

    @Override
    protected TaskGroupContract.TaskGroupModelContract getModel() {
        return null;
    }

    @Override
    public void loadTaskGroupInfos() {
        try{
            // The no-argument constructor is fetched with getDeclaredConstructor and made
            // accessible, so it can be called even when it is not public.
            Constructor<BaseDaoFactory> baseDao= BaseDaoFactory.class.getDeclaredConstructor();
            baseDao.setAccessible(true);
            BaseDaoFactory baseDaoFactory= baseDao.newInstance();
            baseDaoFactory.init(Common.getConfigTaskDbPath() + File.separator + "lowertask.db");
            TaskGroupDao taskDao = baseDaoFactory.getBaseDao(TaskGroupDao.class, TaskGroup.class);
            List<TaskGroup> localGroups=taskDao.queryAll();

            //判断其他任务需不需要添加
            checkAddEmptyClassId(baseDaoFactory,localGroups);
            // localGroups now also holds any placeholder groups appended in place by
            // checkAddEmptyClassId; its return value is not needed when the list is non-null.
            getView().loadGroupInfos(localGroups);
        }catch (Exception ex){
            // A local failure is only reported; the online request below still runs.
            getView().showErrorMsg("获取本地组信息失败：" + ex.getLocalizedMessage());
        }

        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(ConfigApi.class)
                .getMyTaskGroups()
                .compose(RxUtil.transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // The reply is converted to org.json objects so that status, message and
                        // data can be read with that API.
                        if(!TextUtils.isEmpty(jsonObject.toString())){
                            JSONObject infoObject=new JSONObject(jsonObject.toString());
                            String statusStr=infoObject.getString("status");
                            // The status check ignores case, so "ok" and "Ok" pass as well; any
                            // other status shows the server message and stores nothing.
                            if(!statusStr.toUpperCase().equals("OK")){
                                String mresult=infoObject.getString("message");
                                getView().showErrorMsg("获取在线组信息失败：" + mresult);
                                return;
                            }
                            JSONArray groups=infoObject.getJSONArray("data");
                            List<TaskGroup> taskGroups=new ArrayList<>();
                            // An empty data array yields an empty list, which dealTaskGroups
                            // ignores, so stored groups are never deleted because of an empty
                            // reply.
                            if (groups != null && groups.length() > 0) {
                                for(int i=0;i<groups.length();i++){
                                    TaskGroup taskGroup=new TaskGroup();
                                    JSONObject group=groups.getJSONObject(i);
                                    // getString throws when a key is missing, so one incomplete
                                    // entry stops parsing of the whole list and nothing is stored.
                                    taskGroup.id=group.getString("id");
                                    taskGroup.name=group.getString("name");
                                    taskGroup.parentId=group.getString("parentId");
                                    taskGroup.userId=group.getString("userId");
                                    taskGroup.createDate=group.getString("createDate");

                                    taskGroups.add(taskGroup);
                                }
                            }

                            dealTaskGroups(taskGroups);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showErrorMsg("获取在线组信息失败：" + throwable.getLocalizedMessage());
                    }
                }));
    }

    /**
     * Adds child group "empty", whose parentId points at the second group "empty_parent", so the
     * view sees a two-level entry. Both use the current time as createDate. If the factory is
     * null, or no note has an empty class id, the list is returned unchanged.
     */
    private List<TaskGroup> checkAddEmptyClassId(BaseDaoFactory baseDaoFactory, List<TaskGroup> localGroups) {
        if(baseDaoFactory!=null){
            LowerTaskNoteDao taskInfoDao = baseDaoFactory.getBaseDao(LowerTaskNoteDao.class, LowerTaskNote.class);
            List<LowerTaskNote> emptyNotes= taskInfoDao.queryEmptyClassIdNotes();
            if(CollectionUtil.isNotEmpty(emptyNotes)){
                if(localGroups==null){
                    // A new list is created only when none was passed; the caller sees it only
                    // through the return value.
                    localGroups=new ArrayList<>();
                }

                TaskGroup eGroup=new TaskGroup();
                eGroup.id="empty";
                eGroup.name="其他任务";
                eGroup.parentId="empty_parent";
                eGroup.createDate=String.valueOf(System.currentTimeMillis());
                localGroups.add(eGroup);

                TaskGroup parentEGroup=new TaskGroup();
                parentEGroup.id="empty_parent";
                parentEGroup.name="其他任务";
                parentEGroup.parentId="-1";
                parentEGroup.createDate=String.valueOf(System.currentTimeMillis());
                localGroups.add(parentEGroup);
            }
        }

        return localGroups;
    }

    private void dealTaskGroups(List<TaskGroup> onlineGroups){
        if(CollectionUtil.isEmpty(onlineGroups)){
            return;
        }
        try{
            Constructor<BaseDaoFactory> baseDao= BaseDaoFactory.class.getDeclaredConstructor();
            baseDao.setAccessible(true);
            BaseDaoFactory baseDaoFactory= baseDao.newInstance();
            baseDaoFactory.init(Common.getConfigTaskDbPath() + File.separator + "lowertask.db");
            TaskGroupDao taskDao = baseDaoFactory.getBaseDao(TaskGroupDao.class, TaskGroup.class);
            // Read before the inserts, so the delete check below compares against the rows that
            // existed before this sync.
            List<TaskGroup> localGroups=taskDao.queryAll();
            for(TaskGroup onlineGroup:onlineGroups){
                taskDao.insert(onlineGroup);
            }

            if(CollectionUtil.isNotEmpty(localGroups)){
                //删除本地多余的组
                List<TaskGroup> deleteGroups=filterDeleteTaskGroups(onlineGroups,localGroups);
                if(CollectionUtil.isNotEmpty(deleteGroups)){
                    for(TaskGroup deleteT:deleteGroups){
                        // The delete is issued with a TaskGroup built from the id alone.
                        taskDao.delete(new TaskGroup(deleteT.id));
                    }
                }
            }

            // Re-reading gives the view the table after the inserts and deletes, not the earlier
            // snapshot.
            localGroups=taskDao.queryAll();
            checkAddEmptyClassId(baseDaoFactory,localGroups);
            getView().loadGroupInfos(localGroups);
        }catch(Exception ex){
            ex.printStackTrace();
            getView().showErrorMsg("处理组信息失败：" + ex.getLocalizedMessage());
        }
    }

    /**
     * Returns the local groups whose id matches no online id, comparing every pair. For example,
     * local {a, b, c} against online {b, d} gives {a, c}. An empty online list returns all local
     * groups, and an empty local list returns null rather than an empty list.
     */
    private List<TaskGroup> filterDeleteTaskGroups(List<TaskGroup> onlineGroups,List<TaskGroup> localGroups) {
        if(CollectionUtil.isEmpty(onlineGroups)){
            return localGroups;
        }
        if(CollectionUtil.isEmpty(localGroups)){
           return null;
        }

        List<TaskGroup> deleteGroups=new ArrayList<>();
        for(TaskGroup localG:localGroups){
            boolean isExist=false;
            for(TaskGroup onlineG:onlineGroups){
                if(localG.id.equals(onlineG.id)){
                    isExist=true;
                    break;
                }
            }

            if(!isExist){
                deleteGroups.add(localG);
            }
        }

        return deleteGroups;
    }
}
