/*
 * Stores gateway messages in the Message table of the same GwLog.db file that GwLogManager uses.
 * initPath borrows GwLogManager's factory when that one is initialised, so both work through one
 * database; otherwise it opens its own factory on the same file, as reLoad always does. Reads,
 * upserts and deletes go through MessageDao, while the two read-flag methods update the table
 * directly through the SQLiteDatabase.
 */
package com.garralin.configtasklib.config.message;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.garralin.base.PathConstant;
import com.garralin.configtasklib.basedb.BaseDaoFactory;
import com.garralin.configtasklib.util.CollectionUtil;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;

/**
 * 消息记录管理
 */

public class GwMessageManager {

    private static BaseDaoFactory daoFactory;

    //初始化本地路径数据库 已初始化时复用日志管理的数据库
    public static void initPath(Context mContext){
        try {
            // Call GwLogManager.initPath first to share its factory; otherwise a second factory is
            // opened.
            if (GwLogManager.getInstance().isInit()){
                Class<? extends GwLogManager> logManagerClass = GwLogManager.getInstance().getClass();
                Field daoField = logManagerClass.getDeclaredField("daoFactory");
                daoField.setAccessible(true);
                GwLogManager gwLogManager =  GwLogManager.getInstance();
                // The field is static, so the instance passed to get is ignored and only the
                // shared value is read.
                daoFactory = (BaseDaoFactory) daoField.get(gwLogManager);
            }else{
                Constructor<BaseDaoFactory> con = BaseDaoFactory.class.getDeclaredConstructor();
                con.setAccessible(true);
                daoFactory = con.newInstance();

                File folder = new File(PathConstant.getUserPath());
                if (!folder.exists()){
                    folder.mkdirs();
                }
                // Same path as in GwLogManager, so without sharing both factories open the same
                // GwLog.db file.
                daoFactory.init(folder.getAbsolutePath() + File.separator + "GwLog.db");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //重新初始化本地路径数据库
    public static void reLoad(Context mContext){
        try {
            Constructor<BaseDaoFactory> con = BaseDaoFactory.class.getDeclaredConstructor();
            con.setAccessible(true);
            // Replaces only this class's factory; GwLogManager keeps its own.
            daoFactory = con.newInstance();

            File folder = new File(PathConstant.getUserPath());
            if (!folder.exists()){
                folder.mkdirs();
            }
            daoFactory.init(folder.getAbsolutePath() + File.separator + "GwLog.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private GwMessageManager() {

    }

    private static class GwMessageSignTon{
        private static GwMessageManager instance = new GwMessageManager();
    }

    public static GwMessageManager getInstance(){
        return GwMessageSignTon.instance;
    }

    public boolean addMessage(Message message){
        if (daoFactory == null || message == null){
            return false;
        }

        MessageDao messageDao = daoFactory.getBaseDao(MessageDao.class, Message.class);
        if (messageDao == null){
            return false;
        }

        Message que = new Message();
        que.id = message.id;
        List<Message> messages = messageDao.query(que);
        // Upserts by id: an unknown id is inserted, a known one is overwritten with this message's
        // values; true unless the DAO reports -1.
        if (CollectionUtil.isEmpty(messages)){
            //新增
            return messageDao.insert(message) != -1 ;
        }else{
            //更新
            return messageDao.update(message, que) != -1;
        }

    }

    public Message getMessageById(String id){
        if (TextUtils.isEmpty(id) || daoFactory == null){
            return null;
        }
        MessageDao messageDao = daoFactory.getBaseDao(MessageDao.class, Message.class);
        if (messageDao == null){
            return null;
        }
        Message m = new Message();
        m.id =id;
        List<Message> messages = messageDao.query(m);
        if (CollectionUtil.isNotEmpty(messages)){
            return messages.get(0);
        }
        return null;
    }

    public List<Message> getAllMessage(){
        if (daoFactory == null){
            return null;
        }
        MessageDao messageDao = daoFactory.getBaseDao(MessageDao.class, Message.class);
        if (messageDao == null){
            return null;
        }
        // An empty template selects every message; when there are none the result is null rather
        // than an empty list.
        List<Message> messages = messageDao.query(new Message());
        if (CollectionUtil.isNotEmpty(messages)){
            return messages;
        }
        return null;
    }

    public  boolean setMessageIsRead(String id){
        // Needs initialisation first, because getSqLiteDatabase returns null before that. update
        // returns the count of affected rows, so an unknown id gives false.
        SQLiteDatabase db = getSqLiteDatabase();
        ContentValues value = new ContentValues();
        // SQLite binds the boolean true as 1, which replaces the isHandle default of 0.
        value.put("isHandle", true);
        return db.update("Message", value, " id = ? ", new String[]{id}) > 0;
    }

    public  boolean setAllMessageIsRead(){
        SQLiteDatabase db = getSqLiteDatabase();
        ContentValues value = new ContentValues();
        value.put("isHandle", true);
        // An empty where clause updates every row, and any row count, even 0, yields true; like
        // setMessageIsRead it needs an initialised database.
        return db.update("Message", value, "", null) != -1;
    }

    public void deleteMessageByID( String id){
        // Not null-checked, so calling before initPath or reLoad throws NullPointerException.
        MessageDao messageDao = daoFactory.getBaseDao(MessageDao.class, Message.class);
        Message message = new Message();
        message.id = id;
        messageDao.delete(message);
    }

    /**
     * 数据库是否初始化完成
     * @return
     */
    public boolean isInit() {
        // Both checks matter, since the factory can exist while its database failed to open.
        return daoFactory != null && daoFactory.getSqLiteDatabase() != null;
    }


    /**
     * 获取当前数据库
     * @return
     */
    public SQLiteDatabase getSqLiteDatabase() {
        return daoFactory != null ? daoFactory.getSqLiteDatabase() : null;
    }

}
