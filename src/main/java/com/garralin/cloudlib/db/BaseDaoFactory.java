/*
 * Keeps one shared SQLite database handle and builds DAOs bound to it. init opens or creates the
 * file and must run before getBaseDao, which reflectively instantiates a BaseDao subclass and
 * passes it the shared handle and entity class; close affects every DAO built this way.
 */
package com.garralin.cloudlib.db;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.garralin.cloudlib.db.dao.BaseDao;

/**
 * 负责创建数据库
 * 维护一个单例的SQLiteDatabase
 * 用户把需要创建的数据库的Dao 传入 ,得到一个Dao
 */
public class BaseDaoFactory {
    private SQLiteDatabase sqLiteDatabase;

    private String sqlitePath;


    private static final BaseDaoFactory instance = new BaseDaoFactory();

    public static BaseDaoFactory getInstance() {

        return instance;
    }

    private BaseDaoFactory() {

    }


    /**
     * 初始化数据库对象
     */
    public boolean init(String dbPath) {
        Log.i("path test", "init: " + dbPath);
        sqlitePath = dbPath;
        sqLiteDatabase = SQLiteDatabase.openOrCreateDatabase(sqlitePath, null);
        sqLiteDatabase.disableWriteAheadLogging(); //关闭WAL(write-ahead logging)
        return sqLiteDatabase != null;
    }

    public SQLiteDatabase getSqLiteDatabase() {
        return sqLiteDatabase;
    }

    public <T extends BaseDao<M>, M> T getBaseDao(Class<T> baseDaoClass, Class<M> entityClass) {

        // init is the only place that sets the path, so this guard catches any use before init.
        if (sqlitePath == null) {
            throw new RuntimeException("未执行init()指定创建数据库的路径!");
        }
        BaseDao baseDao = null;
        try {
            // newInstance needs an accessible no-arg constructor; if it fails, the exception is
            // only printed and null is returned.
            baseDao = baseDaoClass.newInstance();
            baseDao.init(sqLiteDatabase, entityClass);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }

        return (T) baseDao;
    }


    public void close() {
        if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
            sqLiteDatabase.close();
        }
    }
}
