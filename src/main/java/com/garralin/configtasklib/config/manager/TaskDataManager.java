/*
 * Reads and writes task TaskTuban records in a SQLite store reached through the BaseDaoFactory
 * held in daoFactory. Each public method first checks daoFactory and returns null or false when it
 * is unset. Most writes find their target table the same way: a TableInfo probe carrying only the
 * task bizid is queried, and the first match's f_tablename names the table. The factory, or its
 * SQLiteDatabase, then acts on rows of that table by fid. Group and tab lookups go straight to
 * TbTaskGroupDao.
 */
package com.garralin.configtasklib.config.manager;

import android.util.Log;

import com.garralin.configtasklib.basedb.BaseDaoFactory;
import com.garralin.configtasklib.basedb.dao.BaseDao;
import com.garralin.configtasklib.config.bean.GroupCode;
import com.garralin.configtasklib.config.bean.TabTaskInfo;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.dao.TableInfoDao;
import com.garralin.configtasklib.config.dao.TbTaskGroupDao;
import com.garralin.configtasklib.config.field.BaseField;
import com.garralin.configtasklib.config.fixtable.TableInfo;
import com.garralin.configtasklib.config.fixtable.TaskFields;
import com.garralin.configtasklib.config.fixtable.TbTaskGroup;
import com.garralin.configtasklib.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @类说明: 任务圖斑操作类
 */
public class TaskDataManager {
    /**
     * Null until initBaseDaoFactory runs, because the constructor leaves it unset; this is why
     * every method below checks it first.
     */
    private BaseDaoFactory daoFactory ;

    /**
     * This is the only writer of daoFactory, and calling it again switches every later query to
     * the new store.
     */
    private void initBaseDaoFactory(BaseDaoFactory baseDaoFactory){
        this.daoFactory = baseDaoFactory;
    }

    private TaskDataManager(){

    }


    /**
     * Returns null when no factory is set, otherwise whatever TbTaskGroupDao.getTabInfos yields.
     */
    public List<TabTaskInfo> getTabs(){
        if(daoFactory == null){
            return null;
        }
        return daoFactory.getBaseDao(TbTaskGroupDao.class,TbTaskGroup.class).getTabInfos();
    }

    /**
     * Unlike the bizid-based methods, the table here is the first TableInfo row of all rows, not a
     * bizid match, and the column list comes from every TaskFields row.
     */
    public TaskTuban getTaskTubanById(String fid){
        if(daoFactory == null){
            return null;
        }
        List<TableInfo> tbs = daoFactory.getBaseDao(TableInfoDao.class, TableInfo.class).queryAll();
        List<TaskFields> taskFields = daoFactory.getBaseDao(BaseDao.class, TaskFields.class).queryAll();
        // Returns null when no table is registered, when the query reports false, when no row
        // matches, or when the query throws.
        if(CollectionUtil.isNotEmpty(tbs)){
            // 只取第一个表信息
            TableInfo tb = tbs.get(0);
            List<TaskTuban> taskTubans = new ArrayList<>();
            try {
                // fid is bound as a selection argument; query fills taskTubans and returns whether
                // it succeeded, and only the first match is returned.
                if(daoFactory.query(taskTubans,tb.f_tablename,taskFields,BaseField.fid + " = ? ",new String[]{fid},null,null,null,null)){
                    if(CollectionUtil.isNotEmpty(taskTubans)){
                        return taskTubans.get(0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Returns false when no table is registered for taskBizid, or when the insert-or-update
     * throws; in that case the error is logged.
     */
    public boolean saveTuban(String taskBizid,TaskTuban taskTuban){
        if(daoFactory == null){
            return false;
        }
        TableInfoDao dao = daoFactory.getBaseDao(TableInfoDao.class, TableInfo.class);
        TableInfo info = new TableInfo();
        info.f_bizid = taskBizid;
        // info carries only f_bizid as its match value; with several matches, the first row's
        // table is used.
        List<TableInfo> query = dao.query(info);
        if(CollectionUtil.isNotEmpty(query)){
            info = query.get(0);
            try {
                return daoFactory.insertOrUpdate(taskTuban,info.f_tablename);
            } catch (Exception e) {
                Log.e("yk-->","保存数据报错:" + e.getLocalizedMessage());
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    public TbTaskGroup getTbTaskGroupById(String id){
        if(daoFactory == null){
            return null;
        }
        return daoFactory.getBaseDao(TbTaskGroupDao.class, TbTaskGroup.class).getGroupInfoById(id);
    }

    public List<TbTaskGroup> getTbTaskGroupsByGroupCode(GroupCode groupCode){
        if (daoFactory == null){
            return null;
        }
        return daoFactory.getBaseDao(TbTaskGroupDao.class, TbTaskGroup.class).getTbTaskGroupsByGroupCode(groupCode);
    }

    public BaseDaoFactory getDaoFactory() {
        return daoFactory;
    }

    /**
     * Uses the same table lookup as saveTuban, then sets the state of record tubanId to state
     * through the factory.
     */
    public boolean updataStatus(String taskBizId, String tubanId, int state){
        if(daoFactory == null){
            return false;
        }
        TableInfoDao dao = daoFactory.getBaseDao(TableInfoDao.class, TableInfo.class);
        TableInfo info = new TableInfo();
        info.f_bizid = taskBizId;
        List<TableInfo> query = dao.query(info);
        if(CollectionUtil.isNotEmpty(query)){
            info = query.get(0);
            try {
                return daoFactory.updateStatus(tubanId,info.f_tablename,state);
            } catch (Exception e) {
                Log.e("yk-->","保存数据报错:" + e.getLocalizedMessage());
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * Uses the same table lookup, then writes flag to record tubanId through updateIsMy; failures
     * return false.
     */
    public boolean updataIsMy(String taskBizId, String tubanId, int flag) {
        if(daoFactory == null){
            return false;
        }
        TableInfoDao dao = daoFactory.getBaseDao(TableInfoDao.class, TableInfo.class);
        TableInfo info = new TableInfo();
        info.f_bizid = taskBizId;
        List<TableInfo> query = dao.query(info);
        if (CollectionUtil.isNotEmpty(query)) {
            info = query.get(0);
            try {
                return daoFactory.updateIsMy(tubanId, info.f_tablename, flag);
            } catch (Exception e) {
                Log.e("yk-->", "保存数据报错:" + e.getLocalizedMessage());
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * Deletes rows whose fid equals tuban.getFid() from the bizid's table, and returns false only
     * when delete reports -1.
     */
    public boolean deleteTb(String taskBizId, TaskTuban tuban) throws Exception {
        if (daoFactory == null) {
            return false;
        }
        TableInfoDao dao = daoFactory.getBaseDao(TableInfoDao.class, TableInfo.class);
        TableInfo info = new TableInfo();
        info.f_bizid = taskBizId;
        List<TableInfo> query = dao.query(info);
        // With no table registered for the bizid, nothing is deleted and the method still returns
        // true, so a missing table counts as done; errors from the lookup or delete reach the
        // caller.
        if (CollectionUtil.isNotEmpty(query)) {
            info = query.get(0);
            long result = daoFactory.getSqLiteDatabase().delete(info.f_tablename, BaseField.fid + " = ?", new String[]{tuban.getFid()});
            if (result == -1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same as the overload above, but takes the fid directly; DealMessageManager calls it once for
     * each id in a delete message.
     */
    public boolean deleteTb(String taskBizId, String tubanId) throws Exception {
        if (daoFactory == null) {
            return false;
        }
        TableInfoDao dao = daoFactory.getBaseDao(TableInfoDao.class, TableInfo.class);
        TableInfo info = new TableInfo();
        info.f_bizid = taskBizId;
        List<TableInfo> query = dao.query(info);
        if (CollectionUtil.isNotEmpty(query)) {
            info = query.get(0);
            long result = daoFactory.getSqLiteDatabase().delete(info.f_tablename, BaseField.fid + " = ?", new String[]{tubanId});
            if (result == -1) {
                return false;
            }
        }
        return true;
    }
}
