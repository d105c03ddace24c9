/*
 * Handles the lifecycle of downloaded task databases: registering a new one, replacing it with a
 * higher-version file, merging rows from a new file into it, deleting it, checking that it exists
 * and updating feature states. Each task's file path, name, table and version are kept as a record
 * in lowertask.db under the user's config path. Each method opens its own private BaseDaoFactory
 * instances on these files and closes them in finally blocks. Rows move between files in pages of
 * 1000, using the column list read from the TaskFields table of the existing task file.
 * Common.getConfigTaskDbPath() must be set first, or most methods throw.
 */
package com.garralin.configtasklib.config.manager;

import android.content.Context;
import android.text.TextUtils;

import com.garralin.configtasklib.basedb.BaseDaoFactory;
import com.garralin.configtasklib.basedb.dao.BaseDao;
import com.garralin.configtasklib.config.Common;
import com.garralin.configtasklib.config.TaskDataManagerFactory;
import com.garralin.configtasklib.config.dao.LowerTaskNoteDao;
import com.garralin.configtasklib.config.dao.MediaDao;
import com.garralin.configtasklib.config.dao.TableInfoDao;
import com.garralin.configtasklib.config.fixtable.LowerTaskNote;
import com.garralin.configtasklib.config.fixtable.Media;
import com.garralin.configtasklib.config.fixtable.TableInfo;
import com.garralin.configtasklib.config.fixtable.TaskFields;
import com.garralin.configtasklib.util.CollectionUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * 任务数据库管理
 */

public class HandleTaskManager implements HandleTaskAction {

    private static HandleTaskManager handleTaskManager;
    private static Context mContext;

    public static void init(Context context){
        mContext=context;
    }

    /**
     * Creates the single instance lazily, checking the field a second time inside the class lock
     * so that concurrent first callers still get one object.
     */
    public static HandleTaskManager getInstance(){
        if (handleTaskManager==null){
            synchronized (HandleTaskManager.class){
                if (handleTaskManager==null){
                    handleTaskManager=new HandleTaskManager();
                }
            }
        }
        return handleTaskManager;
    }


    /**
     * 新增下发任务数据
     * @param bizId
     * @param path 本地地址
     * @return
     * @throws Exception
     */
    @Override
    public boolean addNewTask(String bizId,String path) throws Exception{
        // Both arguments must be non-empty, and the file at path must already exist before any
        // database work starts.
        if (TextUtils.isEmpty(path)||TextUtils.isEmpty(bizId)){
            throw new IllegalArgumentException("参数不正确!");
        }
        File dbFile=new File(path);
        if (!dbFile.exists()){
            throw new FileNotFoundException("文件不存在!");
        }
        // This call points the shared BaseDaoFactory singleton at the task file itself, not at the
        // record database, and leaves it there after the method returns.
        boolean initState = BaseDaoFactory.getInstance().init(path);
        if (!initState){
            throw new IllegalAccessException("数据库初始化错误!");
        }
        // Getting the DAO is what creates the Media table, so the task file gains an empty Media
        // table only when it lacks one.
        boolean exist = BaseDaoFactory.getInstance().checkTableExist(MediaDao.class, Media.class);
        if (!exist){
            BaseDaoFactory.getInstance().getBaseDao(MediaDao.class, Media.class);
        }
        TableInfoDao baseDao = BaseDaoFactory.getInstance().getBaseDao(TableInfoDao.class, TableInfo.class);
        List<TableInfo> list = baseDao.queryAll();
        // The first TableInfo row describes the task. If the table is empty, no record is written
        // but the method still returns true.
        if (CollectionUtil.isNotEmpty(list)){
            TableInfo tableInfo=list.get(0);
            if (TextUtils.isEmpty(Common.getConfigTaskDbPath())){
                throw new IllegalAccessException("未初始化用户!");
            }
            // A separate factory built through the private constructor keeps its own connection to
            // lowertask.db, so the shared singleton stays on the task file.
            Constructor<BaseDaoFactory> noteConstructors = BaseDaoFactory.class.getDeclaredConstructor();
            noteConstructors.setAccessible(true);
            BaseDaoFactory noteBaseDaoFactory=noteConstructors.newInstance();
            try {
            // The record database is always the file lowertask.db inside the user's config
            // directory.
            noteBaseDaoFactory.init(Common.getConfigTaskDbPath()+ File.separator+"lowertask.db");
            LowerTaskNoteDao lowerTaskNoteDao=noteBaseDaoFactory.getBaseDao(LowerTaskNoteDao.class,LowerTaskNote.class);
            LowerTaskNote lowerTaskNote=new LowerTaskNote();
            lowerTaskNote.bizId=bizId;
            lowerTaskNote.tableName=tableInfo.f_tablename;
            lowerTaskNote.taskName=tableInfo.f_bizname;
            lowerTaskNote.tableVersion=tableInfo.f_tableversion;
            lowerTaskNote.locapath=path;
            lowerTaskNote.mode = tableInfo.f_mode;
            lowerTaskNote.classId = tableInfo.f_classid;
            lowerTaskNote.remark = tableInfo.f_remark;

            // The record stores the file path and the table metadata, so later calls with the same
            // bizId can find and open the file.
            lowerTaskNoteDao.insert(lowerTaskNote);
            } finally {
                // Closed in finally so the record database is released even when the insert
                // throws.
                noteBaseDaoFactory.close();
            }
        }
        return true;
    }

    /**
     * 更新任务
     * @param bizId
     * @param newDbPath
     * @return
     * @throws Exception
     */
    @Override
    public boolean updateTask(String bizId, String newDbPath) throws Exception {
        if (TextUtils.isEmpty(Common.getConfigTaskDbPath())){
            throw new IllegalAccessException("未初始化用户!");
        }
        // Three private factories are used: one for the record database, one for the current task
        // file and one for the incoming file. Each starts as null so the finally block can close
        // only those that were opened.
        Constructor<BaseDaoFactory> noteConstructors = BaseDaoFactory.class.getDeclaredConstructor();
        noteConstructors.setAccessible(true);
        BaseDaoFactory noteBaseDaoFactory=noteConstructors.newInstance();
        BaseDaoFactory oldBaseDaoFactory=null;
        BaseDaoFactory newBaseDaoFactory=null;
        try {
        noteBaseDaoFactory.init(Common.getConfigTaskDbPath()+File.separator+"lowertask.db");
        LowerTaskNoteDao noteDao=noteBaseDaoFactory.getBaseDao(LowerTaskNoteDao.class,LowerTaskNote.class);
        LowerTaskNote dblowerTask=new LowerTaskNote();
        dblowerTask.bizId=bizId;
        //1.查询数据库 更新的任务是否存在
        List<LowerTaskNote> taskList = noteDao.query(dblowerTask);
        if (CollectionUtil.isEmpty(taskList)){
            throw new IllegalAccessException("本地下发记录中未获取到该任务!");
        }

        LowerTaskNote lowerTaskNote=taskList.get(0);
        File dtCongfigFile=new File(lowerTaskNote.locapath);
        if (!dtCongfigFile.exists()){
            throw new IllegalAccessException("本地未获取到该任务!");
        }
        //从本地数据库中获取版本数据
        Constructor<BaseDaoFactory> oldConstructor = BaseDaoFactory.class.getDeclaredConstructor();
        oldConstructor.setAccessible(true);
        oldBaseDaoFactory=oldConstructor.newInstance();

        // The current file is opened at the path saved in the record, not at a path given by the
        // caller.
        boolean oldDbInitType = oldBaseDaoFactory.init(lowerTaskNote.locapath);
        if (!oldDbInitType){
            throw new IllegalAccessException("初始化老的数据DB错误!");
        }

        //新数据库
        Constructor<BaseDaoFactory> newConstructor = BaseDaoFactory.class.getDeclaredConstructor();
        newConstructor.setAccessible(true);
        newBaseDaoFactory=newConstructor.newInstance();
        boolean newDbInitType = newBaseDaoFactory.init(newDbPath);
        if (!newDbInitType){
            throw new IllegalAccessException("初始化新的数据DB错误!");
        }
        TableInfoDao oldTableInfoDao = oldBaseDaoFactory.getBaseDao(TableInfoDao.class, TableInfo.class);
        TableInfoDao newTablInfoDao = newBaseDaoFactory.getBaseDao(TableInfoDao.class, TableInfo.class);

        List<TableInfo> oldTableInfoList = oldTableInfoDao.queryAll();
        List<TableInfo> newTableInfoList = newTablInfoDao.queryAll();

        // Both files must hold at least one TableInfo row, because the version and table names
        // come from row 0 of each.
        if (CollectionUtil.isEmpty(oldTableInfoList)||CollectionUtil.isEmpty(newTableInfoList)){
            throw new IllegalArgumentException("未获取到表信息!");
        }

        TableInfo oldTableInfo=oldTableInfoList.get(0);
        TableInfo newTableInfo=newTableInfoList.get(0);

        //只有当 本地表版本小于新下发的版本的时候才更新任务
        if (newTableInfo.f_tableversion>oldTableInfo.f_tableversion){
            int tag=0;//已复制的记录数，按每页1000条分页

            // The TaskFields rows in the old file give the column list that each paged query
            // selects.
            BaseDao fieldsDao = oldBaseDaoFactory.getBaseDao(BaseDao.class, TaskFields.class);
            List<TaskFields> taskFieldList = fieldsDao.queryAll();
            int pageSize;
            do {
                List list=new ArrayList<>();
                boolean newBaseDaoFactoryQueryState=true;
                // The limit clause walks the old table in pages. For 2500 rows the offsets are 0,
                // 1000 and 2000, the sizes are 1000, 1000 and 500, and the loop stops after the
                // 500. With exactly 2000 rows, a third query returns 0 rows and ends the loop.
                newBaseDaoFactoryQueryState
                        =oldBaseDaoFactory.query(list,oldTableInfo.f_tablename,taskFieldList,
                        null,null,null,null,null," 1000  offset "+tag);
                pageSize=list.size();
                tag=tag+pageSize;
                // A page is written to the new file only when its query reports success. A failed
                // page is skipped, and the loop then stops because its size is 0.
                if (newBaseDaoFactoryQueryState){
                    newBaseDaoFactory.insert(list,newTableInfo.f_tablename);
                }

            } while (pageSize==1000);

            // The Media DAO is taken on the new file before the check, so the new file gets a
            // Media table even when the old one has none.
            MediaDao baseDaoNew = newBaseDaoFactory.getBaseDao(MediaDao.class, Media.class);
            boolean table = oldBaseDaoFactory.checkTableExist(MediaDao.class, Media.class);
            if (table){//说明表存在 取出值并存入新数据库中
                MediaDao mediaOldBaseDao = oldBaseDaoFactory.getBaseDao(MediaDao.class, Media.class);
                List<Media> mediaList = mediaOldBaseDao.queryAll();
                baseDaoNew.insertAll(mediaList);
            }
            // The old file is removed before the rename so the new file can take over locapath.
            // If the rename fails, the record is pointed at the new file so it stays on a valid path.
            dtCongfigFile.delete();
            //将新的数据库名字改成老数据库
            File newDbName=new File(newDbPath);
            if (!newDbName.renameTo(new File(lowerTaskNote.locapath))){
                lowerTaskNote.locapath=newDbPath;
            }
            //同样也要更新 LowerTaskNoteDao 本地下发记录
            lowerTaskNote.tableVersion=newTableInfo.f_tableversion;
            // The record is matched again by bizId alone, and now holds the new version and
            // possibly the new path.
            noteDao.update(lowerTaskNote,dblowerTask);
            //清空内存数据 下次用到重新缓存
            TaskDataManagerFactory.remove(bizId);
        }else {
            // Runs while this method's own factories are still open. addNewData opens its own
            // factories on the same files and closes them before returning.
            addNewData(bizId,newDbPath);
        }
        return true;
        } finally {
            // Closes whichever of the three factories were created, on both the success path and
            // the exception path.
            closeFactories(noteBaseDaoFactory,oldBaseDaoFactory,newBaseDaoFactory);
        }
    }

    /**
     * 加载数据
     * @param bizId
     * @param newDbPath
     * @return
     * @throws Exception
     */
    @Override
    public boolean addNewData(String bizId,String newDbPath) throws Exception {
        // This method shares the setup of updateTask: it finds the record by bizId, checks that
        // the file exists, and opens the current and new files with their own factories.
        if (TextUtils.isEmpty(Common.getConfigTaskDbPath())){
            throw new IllegalAccessException("未初始化用户!");
        }
        Constructor<BaseDaoFactory> noteConstructors = BaseDaoFactory.class.getDeclaredConstructor();
        noteConstructors.setAccessible(true);
        BaseDaoFactory noteBaseDaoFactory=noteConstructors.newInstance();
        BaseDaoFactory oldBaseDaoFactory=null;
        BaseDaoFactory newBaseDaoFactory=null;
        try {
        noteBaseDaoFactory.init(Common.getConfigTaskDbPath()+File.separator+"lowertask.db");
        LowerTaskNoteDao noteDao=noteBaseDaoFactory.getBaseDao(LowerTaskNoteDao.class,LowerTaskNote.class);
        LowerTaskNote dblowerTask=new LowerTaskNote();
        dblowerTask.bizId=bizId;
        //1.查询数据库 更新的任务是否存在
        List<LowerTaskNote> taskList = noteDao.query(dblowerTask);
        if (CollectionUtil.isEmpty(taskList)){
            throw new IllegalAccessException("本地下发记录中未获取到该任务!");
        }

        LowerTaskNote lowerTaskNote=taskList.get(0);
        File dtCongfigFile=new File(lowerTaskNote.locapath);
        if (!dtCongfigFile.exists()){
            throw new IllegalAccessException("本地未获取到该任务!");
        }
        //从本地数据库中获取版本数据
        Constructor<BaseDaoFactory> oldConstructor = BaseDaoFactory.class.getDeclaredConstructor();
        oldConstructor.setAccessible(true);
        oldBaseDaoFactory=oldConstructor.newInstance();

        boolean oldDbInitType = oldBaseDaoFactory.init(lowerTaskNote.locapath);
        if (!oldDbInitType){
            throw new IllegalAccessException("初始化老的数据DB错误!");
        }

        //新数据库
        Constructor<BaseDaoFactory> newConstructor = BaseDaoFactory.class.getDeclaredConstructor();
        newConstructor.setAccessible(true);
        newBaseDaoFactory=newConstructor.newInstance();
        boolean newDbInitType = newBaseDaoFactory.init(newDbPath);
        if (!newDbInitType){
            throw new IllegalAccessException("初始化新的数据DB错误!");
        }
        TableInfoDao oldTableInfoDao = oldBaseDaoFactory.getBaseDao(TableInfoDao.class, TableInfo.class);
        TableInfoDao newTablInfoDao = newBaseDaoFactory.getBaseDao(TableInfoDao.class, TableInfo.class);

        List<TableInfo> oldTableInfoList = oldTableInfoDao.queryAll();
        List<TableInfo> newTableInfoList = newTablInfoDao.queryAll();

        if (CollectionUtil.isEmpty(oldTableInfoList)||CollectionUtil.isEmpty(newTableInfoList)){
            throw new IllegalArgumentException("未获取到表信息!");
        }

        TableInfo oldTableInfo=oldTableInfoList.get(0);
        TableInfo newTableInfo=newTableInfoList.get(0);

        // Rows go the other way here: they are read from the new file with the old table name and
        // columns, then appended to the current task file.
        int tag=0;//已复制的记录数，按每页1000条分页

        BaseDao fieldsDao = oldBaseDaoFactory.getBaseDao(BaseDao.class, TaskFields.class);
        List<TaskFields> taskFieldList = fieldsDao.queryAll();
        int pageSize;
        do {
            List list=new ArrayList<>();
            // The query result is not checked, so an empty page is still passed to insert. A page
            // of fewer than 1000 rows, including 0, ends the loop.
            newBaseDaoFactory.query(list,oldTableInfo.f_tablename,taskFieldList,
                    null,null,null,null,null," 1000 offset "+tag);
            pageSize=list.size();
            tag=tag+pageSize;
            oldBaseDaoFactory.insert(list,oldTableInfo.f_tablename);
        } while (pageSize==1000);

        // The new file is closed before it is deleted, so its connection does not hold the file
        // open.
        newBaseDaoFactory.close();
        // Set to null so the closeFactories call in finally does not close this factory a second
        // time.
        newBaseDaoFactory=null;
        // After its rows are merged, the new file is removed, so only the task file at the
        // recorded path remains.
        File f=new File(newDbPath);
        if (f.exists()){
            f.delete();
        }
        return true;
        } finally {
            closeFactories(noteBaseDaoFactory,oldBaseDaoFactory,newBaseDaoFactory);
        }
    }

    /**
     * 删除任务
     * @param bizId
     * @return
     * @throws Exception
     */
    @Override
    public boolean deleteTask(String bizId) throws Exception {
        // Needs the user's config path, because the task's record lives in lowertask.db there.
        if (TextUtils.isEmpty(Common.getConfigTaskDbPath())){
            throw new IllegalAccessException("未初始化用户!");
        }
        Constructor<BaseDaoFactory> noteConstructors = BaseDaoFactory.class.getDeclaredConstructor();
        noteConstructors.setAccessible(true);
        BaseDaoFactory noteBaseDaoFactory=noteConstructors.newInstance();
        try {
        noteBaseDaoFactory.init(Common.getConfigTaskDbPath()+File.separator+"lowertask.db");
        LowerTaskNoteDao noteDao=noteBaseDaoFactory.getBaseDao(LowerTaskNoteDao.class,LowerTaskNote.class);
        LowerTaskNote dblowerTask=new LowerTaskNote();
        dblowerTask.bizId=bizId;
        //1.查询数据库 更新的任务是否存在
        List<LowerTaskNote> taskList = noteDao.query(dblowerTask);
        if (CollectionUtil.isEmpty(taskList)){
            throw new IllegalAccessException("本地下发记录中未获取到该任务!");
        }

        LowerTaskNote lowerTaskNote=taskList.get(0);
        File dtCongfigFile=new File(lowerTaskNote.locapath);
        if (!dtCongfigFile.exists()){
            // When the task file is already gone, the record is still removed and the caller then
            // gets an exception, so a later call with the same bizId finds no record.
            noteDao.delete(dblowerTask);
            throw new IllegalAccessException("本地未获取到该任务!");
        }
        // The file is deleted before the record. The delete result is not checked, so the record
        // is removed even if the file stays.
        dtCongfigFile.delete();
        noteDao.delete(dblowerTask);
        return true;
        } finally {
            noteBaseDaoFactory.close();
        }
    }

    /**
     * 更新状态 采集提交，审核提交的时候 更新图斑状态
     * @param bizId
     * @param tbIds 图斑ID
     * @param stateEnum
     * @return
     */
    @Override
    public boolean updateTbState(String bizId, String tbIds, int stateEnum) throws Exception {
        // An open manager cached for bizId is reused. The record database is read only when no
        // manager is cached, to find the file path to open.
        TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(bizId);
        if (taskDataManager==null){
            if (TextUtils.isEmpty(Common.getConfigTaskDbPath())){
                throw new IllegalAccessException("未初始化用户!");
            }
            Constructor<BaseDaoFactory> noteConstructors = BaseDaoFactory.class.getDeclaredConstructor();
            noteConstructors.setAccessible(true);
            BaseDaoFactory noteBaseDaoFactory=noteConstructors.newInstance();
            noteBaseDaoFactory.init(Common.getConfigTaskDbPath()+File.separator+"lowertask.db");
            LowerTaskNoteDao noteDao=noteBaseDaoFactory.getBaseDao(LowerTaskNoteDao.class,LowerTaskNote.class);
            LowerTaskNote dblowerTask=new LowerTaskNote();
            dblowerTask.bizId=bizId;
            //1.查询数据库 更新的任务是否存在
            List<LowerTaskNote> taskList;
            try {
                taskList = noteDao.query(dblowerTask);
            } finally {
                // The record database is closed right after the query, before the manager is
                // created from the recorded path.
                noteBaseDaoFactory.close();
            }
            if (CollectionUtil.isEmpty(taskList)){
                throw new IllegalAccessException("本地下发记录中未获取到该任务!");
            }

            LowerTaskNote lowerTaskNote=taskList.get(0);
            taskDataManager=TaskDataManagerFactory.getTaskDataManager(bizId,lowerTaskNote.locapath);
        }
        // Several ids come as one comma-separated string, for example "a,b" updates a and then b.
        // The multi-id branch returns true whatever each update reports, while a single id returns
        // that update's own result.
        if (tbIds.contains(",")){
            // String.split drops trailing empty strings, so "a,b," gives two ids, but ",a" gives
            // an empty first id that is still passed on.
            String[] tbIdArry=tbIds.split(",");
            for (String tbId:tbIdArry){
                taskDataManager.updataStatus(bizId,tbId,stateEnum);
            }
            return true;
        }
        return taskDataManager.updataStatus(bizId,tbIds,stateEnum);
    }

    /**
     * 根据bizId 判断任务是否存在
     * @param bizId
     * @return
     * @throws Exception
     */
    @Override
    public boolean existTaskByBizid(String bizId) throws Exception {
        // Needs the user's config path, because the lookup reads the record database, not the task
        // file.
        if (TextUtils.isEmpty(Common.getConfigTaskDbPath())){
            throw new IllegalAccessException("未初始化用户!");
        }
        Constructor<BaseDaoFactory> noteConstructors = BaseDaoFactory.class.getDeclaredConstructor();
        noteConstructors.setAccessible(true);
        BaseDaoFactory noteBaseDaoFactory=noteConstructors.newInstance();
        noteBaseDaoFactory.init(Common.getConfigTaskDbPath()+File.separator+"lowertask.db");
        LowerTaskNoteDao noteDao=noteBaseDaoFactory.getBaseDao(LowerTaskNoteDao.class,LowerTaskNote.class);
        LowerTaskNote dblowerTask=new LowerTaskNote();
        dblowerTask.bizId=bizId;
        //1.查询数据库 更新的任务是否存在
        List<LowerTaskNote> taskList;
        try {
            taskList = noteDao.query(dblowerTask);
        } finally {
            noteBaseDaoFactory.close();
        }
        // The result reflects only the record in lowertask.db. The task file itself is not checked
        // here.
        if (CollectionUtil.isNotEmpty(taskList)){
            return true;
        }
        return false;
    }

    /**
     * Null entries are skipped because an exception may occur before the old or new factory is
     * created.
     */
    private static void closeFactories(BaseDaoFactory... factories) throws Exception {
        for (BaseDaoFactory factory:factories){
            if (factory!=null){
                factory.close();
            }
        }
    }
}
