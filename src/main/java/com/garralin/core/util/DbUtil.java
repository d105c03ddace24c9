package com.garralin.core.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garralin.core.basedb.Column;

import java.util.List;

/**
 * @Description: 数据库查询
 */
public class DbUtil {

    /**
     * @param db         数据库
     * @param tableName  表名称
     * @param strErr     错误信息
     * @return true false
     * @Title sqlTableIsExist
     * @Description 按名称查询
     */
    public static boolean sqlTableIsExist(SQLiteDatabase db, String tableName, StringBuffer strErr) {
        Cursor cursor = null;
        boolean bExist = false;

        // A null name or database returns false without touching strErr.
        if ((tableName == null) || (db == null)) {
            return false;
        }

        try {
            String sql = "select count(*) as c from Sqlite_master  where type ='table' and name = ?";
            // The name is bound as a parameter after trimming, so surrounding spaces are ignored.
            // count(*) always yields one row, which holds zero when the table is absent.
            cursor = db.rawQuery(sql, new String[]{tableName.trim()});
            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    bExist = true;
                }
            }
        } catch (Exception e) {
            // strErr is only written when the exception carries a message, and it must then be
            // non-null.
            if (e.getMessage() != null) {
                strErr.append("sqlTableIsExist : " + e.getMessage());
            }

        } finally {
            if (cursor != null)
                cursor.close();
        }

        return bExist;
    }

    /**
     * 检查表列是否存在
     *
     * @param tableName  表名称
     * @param columnName 字段名称
     * @return true false
     */
    public static boolean checkColumnExists(SQLiteDatabase db, String tableName, String columnName, StringBuffer strErr) {
        boolean result = false;
        if ((tableName == null) || (db == null)) {
            return false;
        }
        Cursor cursor = null;
        try {
            // columnName is bound as the LIKE pattern itself and matched against the table's
            // CREATE statement text, so the caller supplies any wildcards. For example, "%age%"
            // matches any CREATE text containing age. Any returned row counts as a match.
            String sql = "select * from sqlite_master where name = ? and sql like ?";
            cursor = db
                    .rawQuery(
                            sql,
                            new String[]{tableName, columnName});
            if (null != cursor && cursor.moveToFirst()) {
                result = true;
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                strErr.append("checkColumnExists : " + e.getMessage());
            }
        } finally {
            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * 根据字段名称检查该字段是否存在
     *
     * @return 该字段是否存在
     */
    public static boolean checkColumnExists2(SQLiteDatabase db, String tableName, String columnName, StringBuffer strErr) {
        // Any error, such as a missing table, is swallowed and gives false; strErr is never
        // written here.
        boolean result = false;
        Cursor cursor = null;
        try {
            //不取数据行，只读取列信息
            cursor = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0"
                    , null);

            // A LIMIT 0 query returns no rows but still exposes the table's column names, and
            // getColumnIndex gives -1 for a name not among them.
            result = cursor != null && cursor.getColumnIndex(columnName) != -1;
        } catch (Exception e) {
        } finally {
            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    public static boolean getTableAllFields(SQLiteDatabase db, String tableName, List<Column> columns, StringBuffer strErr) {
        String sql = "";
        Cursor cursor = null;
        // Emptied first so the buffer reports only this call's failure.
        strErr.setLength(0);
        if (columns == null) {
            strErr.append("TableField集合未初始化！");
            return false;
        }
        // Cleared before the existence check, so a false return leaves the list empty. The
        // exception is a failure partway through the read, where rows already added stay.
        columns.clear();
        if (!sqlTableIsExist(db, tableName, strErr))
            return false;
        try {
            // Square brackets quote the table name as an SQLite identifier; table_info returns one
            // row per column, with name, type and notnull among its fields.
            sql = "PRAGMA table_info([" + tableName + "])";

            cursor = db.rawQuery(sql, null);

            if ((cursor != null) && (cursor.getCount() > 0)) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    // Each pass positions the cursor on row i.
                    if (cursor.moveToFirst()) {
                        cursor.moveToPosition(i);

                        Column f = new Column();

                        f.name = cursor.getString(cursor
                                .getColumnIndex("name"));
                        f.type = cursor.getString(cursor
                                .getColumnIndex("type"));
                        // notnull is 1 when the column is declared NOT NULL, otherwise 0.
                        f.notnull = cursor.getInt(cursor.getColumnIndex("notnull"));
                        columns.add(f);
                    }
                }
            }
        } catch (Exception e) {
            strErr.append(e.getMessage());

            return false;
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return true;
    }

    /**
     * Same flow as getTableAllFields, but collects only the column names into fieldNames.
     */
    public static boolean getTableAllFieldName(SQLiteDatabase db, String tableName, List<String> fieldNames, StringBuffer strErr) {
        String sql = "";
        Cursor cursor = null;
        strErr.setLength(0);
        if (fieldNames == null) {
            strErr.append("TableFieldnames集合未初始化！");
            return false;
        }
        fieldNames.clear();
        if (!sqlTableIsExist(db, tableName, strErr))
            return false;

        try {
            sql = "PRAGMA table_info([" + tableName + "])";

            cursor = db.rawQuery(sql, null);

            if ((cursor != null) && (cursor.getCount() > 0)) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    if (cursor.moveToFirst()) {
                        cursor.moveToPosition(i);

                        // Only the name field of each table_info row is kept.
                        fieldNames.add(cursor.getString(cursor.getColumnIndex("name")));
                    }
                }
            }
        } catch (Exception e) {
            strErr.append(e.getMessage());

            return false;
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return true;
    }
}
