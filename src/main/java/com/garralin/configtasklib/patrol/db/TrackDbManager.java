/*
 * Stores GPS track points (id, longitude, latitude, creation time, batch number, uploaded flag) in
 * an SQLite file under PathConstant.getUserPath() and reads them back for upload. getInstance
 * builds the manager through the private constructor, which calls initDb to open or create and
 * migrate the file. The manager is cached only when a database handle was obtained; otherwise an
 * uncached manager with a null handle is returned, and its methods fail inside their catch blocks
 * (false, or 0 for the batch getters). Query methods fill a caller-supplied list and report
 * failures in a StringBuffer. clearInstance closes the handle so the next getInstance opens the
 * file again.
 */
package com.garralin.configtasklib.patrol.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garralin.base.CommonArgs;
import com.garralin.base.PathConstant;
import com.garralin.configtasklib.patrol.bean.TrackPointEntity;
import com.garralin.configtasklib.util.DbUtil;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * @Description: 轨迹点数据库
 **/
public class TrackDbManager {
    //数据库名
    public static final String DbName_Track = "track.db";
    //表名
    public static final String Table_Track = "track";

    //建表语句
    public static final String trackCreateSql = "create table if not exists " + Table_Track + "(" +
            "f_id NVARCHAR2 PRIMARY KEY , " +
            "f_lon DOUBLE, " +
            "f_lat DOUBLE, " +
            "f_createtime INTEGER(4), " +
            "f_batch INTEGER(4), " +
            "f_isapply INTEGER(1) DEFAULT 0 " +
            ")";

    /**
     * Set only by getInstance once a manager holds an open handle, and cleared by clearInstance.
     */
    private static TrackDbManager mInstance = null;

    /**
     * 数据库对象
     */
    private SQLiteDatabase mDbTrack;

    /**
     * 单例模式
     */
    public static TrackDbManager getInstance() {
        // A manager whose initDb failed is returned but not cached, so the next call tries to open
        // the database again.
        if (mInstance == null) {
            TrackDbManager manager = new TrackDbManager();
            if (manager.mDbTrack == null) {
                return manager;
            }
            mInstance = manager;
        }
        return mInstance;
    }

    /**
     * 私有构造函数
     */
    private TrackDbManager() {
        // On failure mDbTrack stays null, and getInstance checks that field to decide whether to
        // cache.
        if (!initDb()) {
            mInstance = null;
        }
    }

    /**
     * 重置
     */
    public void clearInstance() {
        // The handle is closed and nulled before the cache is dropped, so the next getInstance
        // builds a new manager with a new connection; old references to this manager keep a null
        // handle.
        if (mDbTrack != null) {
            mDbTrack.close();
            mDbTrack = null;
        }
        if (mInstance != null) {
            mInstance = null;
        }
    }

    /**
     * @return 是否初始化成功
     * @description 初始化数据库
     */
    private boolean initDb() {
        // When a handle is already open, the open and migrate steps are skipped and the method
        // returns true.
        if (mDbTrack == null) {
            try {
                String strPath = PathConstant.getUserPath();
                strPath += File.separator + DbName_Track;
                // With no current user id, nothing is created or opened and initialisation fails.
                if (CommonArgs.USERID == null) {
                    return false;
                }
                File fileDir = new File(PathConstant.getUserPath());
                if (!fileDir.exists()) {  //判断文件目录是否存在
                    // If the user directory cannot be created, opening is abandoned rather than
                    // letting SQLite fail on a missing parent directory.
                    if (!fileDir.mkdirs()) {  //如果创建文件夹失败
                        return false;
                    }
                }
                File file = new File(strPath);
                // A new file gets the full schema at once; an existing file is opened read-write
                // and only migrated.
                if (!file.exists()) {
                    mDbTrack = SQLiteDatabase.openOrCreateDatabase(strPath, null);
                    if (mDbTrack == null) {
                        return false;
                    }
                    // The statement uses "if not exists", so running it on an existing table is
                    // harmless.
                    mDbTrack.execSQL(trackCreateSql);
                } else {
                    mDbTrack = SQLiteDatabase.openDatabase(strPath, null, SQLiteDatabase.OPEN_READWRITE);
                    //添加批次字段
                    if(!DbUtil.checkColumnExists2(mDbTrack,Table_Track,"f_batch",null)){
                        try {

                            String sql = String.format(Locale.getDefault(),"ALTER TABLE %s ADD COLUMN %s %s ",
                                    Table_Track,"f_batch","INTEGER(4)");
                            mDbTrack.execSQL(sql);
                        }catch (Exception e){
                            e.printStackTrace();
                            return false;
                        }
                    }
                }

                // The file is checked again after opening, so a handle whose file did not appear
                // on disk is not reported as success.
                if (!file.exists()) {
                    return false;
                }
                if (mDbTrack != null) {
                    // Write-ahead logging lets reads run while another connection writes.
                    mDbTrack.enableWriteAheadLogging();
                }

            } catch (Exception e) {
                // Any failure while opening, such as an SQLiteException on a damaged file, turns
                // into a false result.
                return false;
            }
        }
        if (mDbTrack == null) {
            return false;
        }
        return true;
    }

    /**
     * @param data 查询到的轨迹点
     * @param error  出错信息
     * @return 是否执行查询
     * @descrpition 查询时间段内的轨迹点
     */
    public boolean getTrackPointList(List<TrackPointEntity> data,long starttime,long endtime, StringBuffer error) {
        // The error buffer is reset first, so an empty buffer after a call means no error text was
        // recorded.
        error.setLength(0);
        if (data == null) {
            return false;
        }
        // Earlier contents of the list are discarded; the result replaces them instead of being
        // appended.
        data.clear();
        // The start bound is exclusive and the end bound inclusive, so the windows 1000–2000 and
        // 2000–3000 return a point at 2000 only once, in the first window.
        String strSql = String.format("select * from %s where f_createtime > %s and f_createtime <= %s order by f_createtime ",
                Table_Track,starttime,endtime);
        Cursor cur = null;
        try {
            cur = mDbTrack.rawQuery(strSql, null);
            while (cur.moveToNext()) {
                TrackPointEntity item = new TrackPointEntity();
                item.setId(cur.getString(cur.getColumnIndex("f_id")));
                item.setLon(cur.getDouble(cur.getColumnIndex("f_lon")));
                item.setLat(cur.getDouble(cur.getColumnIndex("f_lat")));
                item.setCreatetime(cur.getLong(cur.getColumnIndex("f_createtime")));
                item.setBatch(cur.getLong(cur.getColumnIndex("f_batch")));
                // Only the stored value 1 reads as uploaded; 0 or any other value reads as false.
                item.setIsapply(cur.getInt(cur.getColumnIndex("f_isapply"))==1);
                data.add(item);
            }
        } catch (Exception cEx) {
            error.append("getTrackPointList error: ").append(cEx.toString()).toString();
            return false;
        } finally {
            // The cursor is closed on success and failure alike.
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
        }
        return true;
    }

    /**
     * @param data 所有未上传轨迹点
     * @param error  出错信息
     * @return 是否执行查询
     * @descrpition 查询所有未上传轨迹点
     */
    public boolean getNotUploadTrackPointList(List<TrackPointEntity> data, StringBuffer error) {
        error.setLength(0);
        if (data == null) {
            return false;
        }
        data.clear();
        // Every pending row, oldest first; the loop sets isapply to false directly because the
        // where clause already guarantees it.
        String strSql = String.format("select * from %s where f_isapply = 0 order by f_createtime ",
                Table_Track);
        Cursor cur = null;
        try {
            cur = mDbTrack.rawQuery(strSql, null);
            while (cur.moveToNext()) {
                TrackPointEntity item = new TrackPointEntity();
                item.setId(cur.getString(cur.getColumnIndex("f_id")));
                item.setLon(cur.getDouble(cur.getColumnIndex("f_lon")));
                item.setLat(cur.getDouble(cur.getColumnIndex("f_lat")));
                item.setCreatetime(cur.getLong(cur.getColumnIndex("f_createtime")));
                item.setBatch(cur.getLong(cur.getColumnIndex("f_batch")));
                item.setIsapply(false);
                data.add(item);
            }
        } catch (Exception cEx) {
            error.append("getNotUploadTrackPointList error: ").append(cEx.toString()).toString();
            return false;
        } finally {
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
        }
        return true;
    }

    /**
     * @param data 该批次中未上传轨迹点
     * @param error  出错信息
     * @return 是否执行查询
     * @descrpition 查询某批次的未上传轨迹点
     */
    public boolean getNotUploadTrackPointList(List<TrackPointEntity> data, String batch, StringBuffer error) {
        error.setLength(0);
        if (data == null) {
            return false;
        }
        data.clear();
        // The batch is bound through a placeholder, and SQLite compares the text against the
        // INTEGER column using that column's affinity, so "3" matches rows with batch 3.
        String strSql = String.format("select * from %s where (f_isapply = 0 and f_batch = ?) order by f_createtime ",
                Table_Track);
        Cursor cur = null;
        try {
            cur = mDbTrack.rawQuery(strSql, new String[]{String.valueOf(batch)});
            while (cur.moveToNext()) {
                TrackPointEntity item = new TrackPointEntity();
                item.setId(cur.getString(cur.getColumnIndex("f_id")));
                item.setLon(cur.getDouble(cur.getColumnIndex("f_lon")));
                item.setLat(cur.getDouble(cur.getColumnIndex("f_lat")));
                item.setCreatetime(cur.getLong(cur.getColumnIndex("f_createtime")));
                item.setBatch(cur.getLong(cur.getColumnIndex("f_batch")));
                item.setIsapply(false);
                data.add(item);
            }
        } catch (Exception cEx) {
            error.append("getNotUploadTrackPointList error: ").append(cEx.toString()).toString();
            return false;
        } finally {
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
        }
        return true;
    }


    /**
     * @param item  待插入轨迹点
     * @return 是否插入成功
     * @descrpition 插入轨迹点
     */
    public boolean insertTrackPoint(TrackPointEntity item, StringBuffer error) {
        error.setLength(0);
        if (item == null) {
            return false;
        }
        try {
            ContentValues values = new ContentValues();
            // f_id is the primary key, so inserting an id that already exists makes insert return
            // -1 and the method returns false.
            values.put("f_id", item.getId());
            values.put("f_lon", item.getLon());
            values.put("f_lat", item.getLat());
            values.put("f_createtime", item.getCreatetime());
            values.put("f_batch", item.getBatch());
            // The boolean is stored as 1 or 0, matching the f_isapply = 0 filters in the queries.
            values.put("f_isapply", item.isIsapply()?1:0);
            if (mDbTrack.insert(Table_Track, null, values) == -1) {
                error.append("insertTrackPoint error: insert failed");
                return false;
            }
        } catch (Exception ex) {
            error.append("insertTrackPoint error: ").append(ex.toString()).toString();
            return false;
        }
        return true;
    }
    /**
     * @return 是否更新成功
     * @descrpition 更新所有点已经上传
     */
    public boolean updateAllUploaded() {
        try {
            // Marks every pending row, with no batch or time filter, so points inserted after the
            // caller read its pending list are marked as uploaded too.
            String strFormat = String.format("update %s set f_isapply = 1 where f_isapply = 0", Table_Track);
            mDbTrack.execSQL(strFormat);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * @param error 出错信息
     * @return 是否更新成功
     * @descrpition 更新所有点已经上传
     */
    public boolean updateAllUploaded(StringBuffer error) {
        error.setLength(0);
        try {
            String strFormat = String.format("update %s set f_isapply = 1 where f_isapply = 0", Table_Track);
            mDbTrack.execSQL(strFormat);
        } catch (Exception e) {
            // Same update as the overload above, but the exception text is kept for the caller.
            error.append("updateTrackPoint error: ").append(e);
            return false;
        }
        return true;
    }



    /**
     * @return 批次号
     * @descrpition 获取轨迹点最新批次号
     */
    public long getLastBatch() {
        // The highest f_batch, or 0 when the table is empty or the query fails.
        long batch = 0;
        String strFormat = String.format("select f_batch from %s order by f_batch desc limit 1", Table_Track);
        Cursor cur = null;
        try {
            cur = mDbTrack.rawQuery(strFormat, null);
            if (cur.moveToNext()) {
                batch = cur.getLong(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cur && !cur.isClosed()) {
                cur.close();
            }
        }
        return batch;
    }

    /**
     * @return 批次号
     * @descrpition 获取最早的未上传批次号
     */
    public long getFirstNotUploadBatch() {
        // SQLite sorts NULL first in ascending order, so a pending row with NULL f_batch is chosen
        // and read as 0. 0 is also returned when nothing is pending, so callers cannot tell either
        // case apart from a batch numbered 0.
        long batch = 0;
        String strFormat = String.format("select f_batch from %s where f_isapply = 0 order by f_batch asc limit 1", Table_Track);
        Cursor cur = null;
        try {
            cur = mDbTrack.rawQuery(strFormat, null);
            if (cur.moveToNext()) {
                batch = cur.getLong(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cur && !cur.isClosed()) {
                cur.close();
            }
        }
        return batch;
    }

}
