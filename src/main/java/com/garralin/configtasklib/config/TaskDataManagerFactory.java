/*
 * Caches one TaskDataManager per business id, each wired to its own BaseDaoFactory opened on a
 * database file. Both objects are made through their no-arg constructors by reflection, and the
 * manager receives its factory through its private initBaseDaoFactory method. The one-argument
 * lookup finds the database path in the LowerTaskNote records of lowertask.db and hands it to the
 * two-argument lookup, which does the caching. The upload lookup builds an uncached manager each
 * time. clear and remove only drop cached references, so the next lookup builds anew.
 */
package com.garralin.configtasklib.config;

import android.text.TextUtils;

import com.garralin.configtasklib.basedb.BaseDaoFactory;
import com.garralin.configtasklib.config.dao.LowerTaskNoteDao;
import com.garralin.configtasklib.config.fixtable.LowerTaskNote;
import com.garralin.configtasklib.config.manager.TaskDataManager;
import com.garralin.configtasklib.util.CollectionUtil;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.List;

/**
 * 创建TaskDataManager管理类缓存
 */
public class TaskDataManagerFactory {
    private static Hashtable<String, TaskDataManager> caches = new Hashtable<>();

    /**
     * On a miss, only the first note whose bizId matches is used. If its locapath is empty, its
     * file is absent, or no note matches, null comes back and nothing is cached, so the next call
     * searches again.
     */
    public static TaskDataManager getTaskDataManager(String bizID) throws Exception {
        if (TextUtils.isEmpty(bizID)) {
            return null;
        }
        if (caches.get(bizID) == null) {
            Constructor<BaseDaoFactory> declaredConstructor1 = BaseDaoFactory.class.getDeclaredConstructor();
            declaredConstructor1.setAccessible(true);
            BaseDaoFactory baseDaoFactory = declaredConstructor1.newInstance();
            baseDaoFactory.init(Common.getConfigTaskDbPath() + File.separator + "lowertask.db");

            LowerTaskNoteDao taskNoteDao = baseDaoFactory.getBaseDao(LowerTaskNoteDao.class, LowerTaskNote.class);
            if (null != taskNoteDao) {
                List<LowerTaskNote> lowerTaskNotes = taskNoteDao.queryAll();
                if (CollectionUtil.isNotEmpty(lowerTaskNotes)) {
                    for (LowerTaskNote lowerTaskNote : lowerTaskNotes) {
                        if (bizID.equals(lowerTaskNote.bizId)) {
                            if (!TextUtils.isEmpty(lowerTaskNote.locapath) && new File(lowerTaskNote.locapath).exists()) {
                                return getTaskDataManager(bizID, lowerTaskNote.locapath);
                            }
                            // 只看第一条匹配的记录
                            break;
                        }
                    }
                }
            }
        }
        return caches.get(bizID);
    }

    /**
     * Once an id is cached, locapath is ignored and the cached manager is returned even for a
     * different path. If init fails, null is returned and nothing is cached, so a later call tries
     * again.
     */
    public static TaskDataManager getTaskDataManager(String bizID, String locapath) throws Exception {
        if (TextUtils.isEmpty(bizID)) {
            return null;
        }
        if (caches.get(bizID) == null) {
            Constructor<TaskDataManager> declaredConstructor = TaskDataManager.class.getDeclaredConstructor();
            declaredConstructor.setAccessible(true);
            TaskDataManager manage = declaredConstructor.newInstance();
            Constructor<BaseDaoFactory> declaredConstructor1 = BaseDaoFactory.class.getDeclaredConstructor();
            declaredConstructor1.setAccessible(true);
            BaseDaoFactory baseDaoFactory = declaredConstructor1.newInstance();
            boolean init = baseDaoFactory.init(locapath);
            if (init) {
                // The method is looked up by exact name and a single BaseDaoFactory parameter on
                // TaskDataManager itself, so renaming it fails only at run time, with the
                // exception passed to the caller.
                Method initBaseDaoFactory = manage.getClass().getDeclaredMethod("initBaseDaoFactory", new Class[]{BaseDaoFactory.class});
                initBaseDaoFactory.setAccessible(true);
                initBaseDaoFactory.invoke(manage, baseDaoFactory);
                caches.put(bizID, manage);
            }
        }
        return caches.get(bizID);
    }

    /**
     * Unlike the lookups above, each call makes a fresh manager and database factory and never
     * touches the cache; a failed init gives null.
     */
    public static TaskDataManager getUploadTaskDataManager(String bizID, String locapath) throws Exception {
        if (TextUtils.isEmpty(bizID)) {
            return null;
        }
        Constructor<TaskDataManager> declaredConstructor = TaskDataManager.class.getDeclaredConstructor();
        declaredConstructor.setAccessible(true);
        TaskDataManager manage = declaredConstructor.newInstance();
        Constructor<BaseDaoFactory> declaredConstructor1 = BaseDaoFactory.class.getDeclaredConstructor();
        declaredConstructor1.setAccessible(true);
        BaseDaoFactory baseDaoFactory = declaredConstructor1.newInstance();
        boolean init = baseDaoFactory.init(locapath);
        if (init) {
            Method initBaseDaoFactory = manage.getClass().getDeclaredMethod("initBaseDaoFactory", new Class[]{BaseDaoFactory.class});
            initBaseDaoFactory.setAccessible(true);
            initBaseDaoFactory.invoke(manage, baseDaoFactory);
            return manage;
        }
        return null;
    }

    public static void clear() {
        caches.clear();
    }

    public static void remove(String bizID) {
        caches.remove(bizID);
    }
}
