package com.garralin.configtasklib.config.manager;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.garralin.configtasklib.basedb.BaseDaoFactory;
import com.garralin.configtasklib.config.Common;
import com.garralin.configtasklib.config.dao.LowerTaskNoteDao;
import com.garralin.configtasklib.config.fixtable.LowerTaskNote;
import com.garralin.configtasklib.util.CollectionUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

/**
 * 管理记录下发任务的数据库
 */

public class LocalNoteDataBaseManager {

    /**
     * 用于初始化下发记录的DB
     * @param dbPath
     * @param dbVersion
     */
    public static void init(String dbPath, int dbVersion){

        try {
            // dbPath is treated as a directory. It and lowertask.db inside it are created when
            // missing.
            if (!TextUtils.isEmpty(dbPath)){
                File f_db = new File(dbPath);
                if(!f_db.exists()){//创建文件夹目录
                    f_db.mkdirs();
                }
                File file = new File(f_db.getAbsolutePath(),"lowertask.db");
                if(!file.exists()){//创建文件
                    file.createNewFile();
                }
            }
            boolean initState = BaseDaoFactory.getInstance().init(dbPath+File.separator+"lowertask.db");
            if (initState){
                SQLiteDatabase database = BaseDaoFactory.getInstance().getSqLiteDatabase();
                // Upgrades only when the requested version is higher. Otherwise the stored version
                // is overwritten with dbVersion, even if that lowers it.
                if(dbVersion > database.getVersion()){
                    onUpgrade(database,database.getVersion(),dbVersion);
                }else{
                    database.setVersion(dbVersion);
                }
                // Closes the database obtained from the shared factory once the version check is
                // done.
                database.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 数据库的升级操作
     * @param database
     * @param oldVersion
     * @param newVersion
     */
    private static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Migrates by reading every record, dropping the table, and reinserting the records.
        if (newVersion>oldVersion){
            try {
                //数据库升级修改
                //1.备份以前的数据
                Constructor<BaseDaoFactory> noteConstructors = BaseDaoFactory.class.getDeclaredConstructor();
                noteConstructors.setAccessible(true);
                BaseDaoFactory noteBaseDaoFactory=noteConstructors.newInstance();
                // Reads through Common.getConfigTaskDbPath(), not the dbPath passed to init.
                noteBaseDaoFactory.init(Common.getConfigTaskDbPath()+File.separator+"lowertask.db");
                LowerTaskNoteDao dao=noteBaseDaoFactory.getBaseDao(LowerTaskNoteDao.class,LowerTaskNote.class);
                List<LowerTaskNote> lowerTaskNotesList=dao.queryAll();
                noteBaseDaoFactory.getSqLiteDatabase().close();
                // The drop, the re-creation and the reinserts run in one transaction on this
                // connection, so a failure rolls them all back and the records stay in the table.
                database.beginTransaction();
                //2.删除表
                database.execSQL("drop table if exists LowerTaskNote");
                if (CollectionUtil.isNotEmpty(lowerTaskNotesList)){
                    // The records are reinserted through a DAO obtained after the drop, which
                    // creates the table again, on the same connection as the drop.
                    LowerTaskNoteDao dao2=BaseDaoFactory.getInstance().getBaseDao(LowerTaskNoteDao.class,LowerTaskNote.class);
                    for (LowerTaskNote lowerTaskNote : lowerTaskNotesList) {
                        long code=dao2.insert(lowerTaskNote);
                        if (code == -1){
                            Log.e("yk->", "LocalNoteDataBaseManager更新数据库错误" + code);
                            // On a failed insert the transaction is rolled back and the version is
                            // left unchanged, so this upgrade runs again on the next init.
                            return;
                        }
                    }
                }
                database.setVersion(newVersion);
                database.setTransactionSuccessful();
            }catch (Exception e){
                // Any exception also rolls back and leaves the version unchanged.
                e.printStackTrace();
            }finally {
                if (database.inTransaction()){
                    database.endTransaction();
                }
            }
        }
    }
}
