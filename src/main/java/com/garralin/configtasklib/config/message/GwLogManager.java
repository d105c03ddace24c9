/*
 * Keeps a local SQLite log of gateway messages and their processing results in GwLog.db under the
 * user path. initPath must run first: it fills the static daoFactory that every instance method
 * reaches through getInstance, and the insert, query, update and delete methods use it without a
 * null check. Lookups build a GwLog template whose set fields select the rows, and the
 * latest-entry methods ask the DAO for one row sorted by accptTime descending, giving 0 or null
 * when nothing matches.
 */
package com.garralin.configtasklib.config.message;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.garralin.base.CommonArgs;
import com.garralin.base.PathConstant;
import com.garralin.configtasklib.basedb.BaseDaoFactory;
import com.garralin.configtasklib.config.api.ConfigUploadApi;
import com.garralin.configtasklib.net.NetManager;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.configtasklib.util.RxUtil;

import io.reactivex.functions.Consumer;
import retrofit2.Retrofit;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.List;

/**
 * 下发片区交付数据记录管理
 */

public class GwLogManager {

    /**
     * GwMessageManager reads this field by its exact name through reflection; renaming it makes
     * that lookup throw, and GwMessageManager.initPath then leaves its own factory unset.
     */
    private static BaseDaoFactory daoFactory;

    //初始化本地路径数据库
    public static void initPath(Context mContext){
        try {
            // The factory is built through its declared no-argument constructor with access
            // forced, and each call replaces the previous factory.
            Constructor<BaseDaoFactory> con = BaseDaoFactory.class.getDeclaredConstructor();
            con.setAccessible(true);
            daoFactory = con.newInstance();

            File folder = new File(PathConstant.getUserPath());
            if (!folder.exists()){
                folder.mkdirs();
            }
            daoFactory.init(folder.getAbsolutePath() + File.separator + "GwLog.db");
        } catch (Exception e) {
            // Failures are only printed; if init throws, daoFactory can be set without an open
            // database, which isInit then reports as false.
            e.printStackTrace();
        }
    }

    private GwLogManager() {

    }

    private static class GwLogSignTon{
        /**
         * Built when the holder class is first loaded, that is on the first getInstance call, and
         * class initialisation runs only once even with concurrent callers.
         */
        private static GwLogManager instance = new GwLogManager();
    }

    public static GwLogManager getInstance(){
        return GwLogSignTon.instance;
    }


    public void addGwLog(GwLog log){
        GwLogDao gwLogDao = daoFactory.getBaseDao(GwLogDao.class, GwLog.class);
        gwLogDao.insert(log);
    }

    public GwLog getGwLogBy(String msgId) {
        GwLogDao gwLogDao = daoFactory.getBaseDao(GwLogDao.class, GwLog.class);
        GwLog logQue = new GwLog();
        logQue.msgId = msgId;
        // Matches on msgId; when several rows share it, the first one the DAO returns is used.
        List<GwLog> results = gwLogDao.query(logQue);
        if (CollectionUtil.isNotEmpty(results)){
            return results.get(0);
        }
        return null;
    }

    public void uploadGwLog(){
        Retrofit retrofit = NetManager.getInstance().getRetrofit(CommonArgs.BASEURL);
        ConfigUploadApi uploadApi = retrofit.create(ConfigUploadApi.class);
        uploadApi.upload(null,null)
                .compose(RxUtil.transToMain())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * 清除时间戳之前的日志
     * @param timeStamp
     */
    public void deleteGwLogsBeforTime( long timeStamp){
        GwLogDao gwLogDao = daoFactory.getBaseDao(GwLogDao.class, GwLog.class);

        // Rows strictly below the bound go: for timeStamp 1000 a row at 999 is removed and one at
        // 1000 is kept.
        gwLogDao.delete(" resultTime < ?" , new String[]{String.valueOf(timeStamp)});
    }

    public void deleteGwLogsIsupload(){
        GwLogDao gwLogDao = daoFactory.getBaseDao(GwLogDao.class, GwLog.class);
        GwLog logQue = new GwLog();
        logQue.isUploadLog = 1;
        gwLogDao.delete(logQue);
    }

    /**
     * 获取尚未获取结果反馈的消息回执
     * @return
     */
    public List<GwLog> getUnResultGwLogs(){
        GwLogDao gwLogDao = daoFactory.getBaseDao(GwLogDao.class, GwLog.class);

        // In SQL a NULL logResult fails the != test, so such rows are not returned.
        return gwLogDao.query(new GwLog(), " logResult != ?" ,new String[]{"成功"});
    }

    /**
     * 上传日志显示和 结果反馈信息后 跟着更新
     * 此方法调用前 确保已经获得结果反馈 以及该日志有
     * @param log
     */
    public void uploadGwLogResult( GwLog log){
        GwLogDao gwLogDao = daoFactory.getBaseDao(GwLogDao.class, GwLog.class);
        GwLog logQue = new GwLog();
        // The template holds only the id, so the row with log.id receives log's values; log.id
        // must be set.
        logQue.id = log.id;
        gwLogDao.update(log, logQue);
    }


    /**
     * 数据库是否初始化完成
     * @return
     */
    public boolean isInit() {
        return daoFactory != null && daoFactory.getSqLiteDatabase() != null;
    }


    /**
     *获取用户id最近一条消息时间 0表示无最近消息
     * @return
     */
    public long getLastSuccessMessageTime(){
        GwLogDao gwLogDao = daoFactory.getBaseDao(GwLogDao.class, GwLog.class);

        GwLog logQue = new GwLog();
        // Only the current user is filtered, not logResult, so the newest accptTime of any result
        // is returned.
        logQue.userId = String.valueOf(CommonArgs.USERID);
        List<GwLog> logs = gwLogDao.query(logQue, " accptTime desc" , 0 , 1);
        if (CollectionUtil.isNotEmpty(logs)){
            return logs.get(0).accptTime;
        }
        return 0;
    }

    public long getLastSuccessMessageTimeByBizId(String taskBizId){
        GwLogDao gwLogDao = daoFactory.getBaseDao(GwLogDao.class, GwLog.class);
        GwLog logQue = new GwLog();
        logQue.userId = String.valueOf(CommonArgs.USERID);
        logQue.msgTaskBizId = taskBizId;
        // Unlike getLastSuccessMessageTime, this also requires the success result and the given
        // taskBizId.
        logQue.logResult = "成功";
        List<GwLog> logs = gwLogDao.query(logQue, " accptTime desc" , 0 , 1);
        if (CollectionUtil.isNotEmpty(logs)){
            return logs.get(0).accptTime;
        }
        return 0;
    }

    /**
     *获取当前片区code最近一条数据处理成功的消息
     */
    public GwLog getLastHandledTaskBizMessageByAreaCode(String taskBizId , String areaCode){
        // Returns before daoFactory is touched, so empty ids give null even without initPath.
        if (TextUtils.isEmpty(taskBizId)||TextUtils.isEmpty(areaCode)){
            return null;
        }
        GwLogDao gwLogDao = daoFactory.getBaseDao(GwLogDao.class, GwLog.class);
        GwLog logQue = new GwLog();
        logQue.userId = String.valueOf(CommonArgs.USERID);
        logQue.msgTaskBizId = taskBizId;
        logQue.msgAreaCode = areaCode;
        logQue.logResult = "成功";
        List<GwLog> logs = gwLogDao.query(logQue, " accptTime desc" , 0 , 1);
        if (CollectionUtil.isNotEmpty(logs)){
            return logs.get(0);
        }
        return null;
    }

    /**
     * 获取当前数据库
     * @return
     */
    public SQLiteDatabase getSqLiteDatabase() {
        // Null-checked, unlike the DAO methods, so it can be called before initPath.
        return daoFactory != null ? daoFactory.getSqLiteDatabase() : null;
    }

}
