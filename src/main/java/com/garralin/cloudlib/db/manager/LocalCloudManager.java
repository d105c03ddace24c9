/*
 * Opens localCloud.db through BaseDaoFactory and brings its schema version up to the one the
 * caller passes. init creates the directory and empty database file when absent, opens the factory
 * connection, and then either upgrades or writes the requested version. The only migration handled
 * is version 0 to 1. It copies the cloud rows out, drops the table and writes the rows back as
 * CLOUD-type tasks.
 */
package com.garralin.cloudlib.db.manager;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.garralin.cloudlib.db.BaseDaoFactory;
import com.garralin.cloudlib.db.table.LocalCloud;
import com.garralin.cloudlib.manager.CollectionUtil;

import java.io.File;
import java.util.List;

public class LocalCloudManager {

    private static LocalCloudManager instance;

    /**
     * Creates the shared instance lazily, checking again inside the class lock before constructing
     * it.
     */
    public static LocalCloudManager getInstance() {
        if (instance == null) {
            synchronized (LocalCloudManager.class) {
                if (instance == null) {
                    instance = new LocalCloudManager();
                }
            }
        }
        return instance;
    }

    public static final String LOCALCLOUDNAME = "localCloud.db";


    /**
     * 初始化数据库连接
     */
    public static void init(String dbPath, int version) {
        try {
            if (!TextUtils.isEmpty(dbPath)) {
                File dbFile = new File(dbPath);
                if (!dbFile.exists()) {
                    // dbPath is treated as a directory, and the database file is then created
                    // inside it under LOCALCLOUDNAME.
                    dbFile.mkdirs();
                }
                dbFile = new File(dbPath, LOCALCLOUDNAME);
                if (!dbFile.exists()) {
                    dbFile.createNewFile();
                }
            }

            if (BaseDaoFactory.getInstance().init(dbPath + File.separator + LOCALCLOUDNAME)) {
                SQLiteDatabase database = BaseDaoFactory.getInstance().getSqLiteDatabase();
                // A higher requested version triggers onUpgrade with the stored version as the old
                // one. Otherwise the requested version is written as given, even when it is lower.
                if (version > database.getVersion()) {
                    onUpgrade(database, database.getVersion(), version);
                } else {
                    database.setVersion(version);
                }
            }
        } catch (Exception e) {
            // Failures are only printed, so a caller cannot tell whether the database opened.
            e.printStackTrace();
        }

    }

    private static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

        if (oldVersion == 0 && newVersion == 1) {
            LocalCloudDao oldTableDao = BaseDaoFactory.getInstance().getBaseDao(LocalCloudDao.class, LocalCloud.class);
            // Rows are read before the drop because the table and its data are gone afterwards.
            // Each row is then reinserted with cloudType forced to CLOUD.
            List<LocalCloud> localClouds = oldTableDao.queryAll();
            //删除老表，再重新写入原有数据
            database.execSQL("drop  table if exists " + "cloud");
            LocalCloudDao localCloudDao = BaseDaoFactory.getInstance().getBaseDao(LocalCloudDao.class, LocalCloud.class);
            if (CollectionUtil.isNotEmpty(localClouds)) {
                for (LocalCloud iCloud : localClouds) {
                    iCloud.cloudType = LocalCloud.CLOUD;
                    localCloudDao.insert(iCloud);
                }
            }
            // The version is written only inside this branch, so any other old/new pair leaves the
            // stored version unchanged.
            database.setVersion(newVersion);
        }

    }

}
