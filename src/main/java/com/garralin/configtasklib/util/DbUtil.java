package com.garralin.configtasklib.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garralin.configtasklib.basedb.Column;

import java.util.List;

/**
 * 通用数据库操作类
 */
public class DbUtil {
    //判断数据库中某个表是否存在
    public static boolean sqlTableIsExist(SQLiteDatabase db,String strTableName, StringBuffer strErr)
    {
        boolean bExsit = false;
        // Clears earlier text so the buffer reflects only this call.
        if(strErr != null)
            strErr.setLength(0);
        if(strTableName == null || db == null)
            return false;
        Cursor cursor = null;
        try
        {
            // Counts sqlite_master entries of type table whose name equals the trimmed argument; a
            // count of one or more means the table exists.
            cursor = db.rawQuery("select count(*) as c from Sqlite_master  where type ='table' and name = ? ", new String[] { strTableName.trim() });
            if(cursor.moveToNext()){
                int count = cursor.getInt(0);
                if(count>0){
                    bExsit = true;
                }
            }
        }
        catch(Exception e)
        {
            // A failed query still returns false, so callers can tell an error from a missing
            // table only by checking the buffer.
            if(e.getMessage() != null)
                strErr.append("sqlTableIsExist : " + e.getMessage());
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }

        return bExsit;

    }

    /// <summary>
    /// 判断db数据库中表中否存在指定字段  本算法大小写不敏感！；若大小写敏感 请用checkColumnExists2
    /// </summary>
    /// <param name="db"></param>
    /// <param name="tableName"></param>
    /// <param name="columnName"></param>
    /// <param name="strErr"></param>
    /// <returns></returns>
    public static boolean checkColumnExists(SQLiteDatabase db,String tableName, String columnName, StringBuffer strErr)
    {
        Cursor cursor = null;
        boolean result = false;

        if (tableName == null || db == null)
            return false;

        try
        {
            // columnName is used as the LIKE pattern against the table's CREATE statement, so
            // callers supply the wildcards: for a column age, "%age%" matches, while "age" alone
            // would have to equal the whole statement.
            String strSQL = "select * from sqlite_master where name = ? and sql like ?";
            String[] parram = new String[] { tableName, columnName };
            cursor = db.rawQuery(strSQL, parram);
            if (cursor != null)
            {
                if (cursor.moveToFirst())
                    result = true;
            }
        }
        catch (Exception e)
        {
            // The buffer is not cleared first, so this message is added after any earlier text.
            if (e.getMessage() != null)
                strErr.append("checkColumnExists : " + e.getMessage());
        }
        finally
        {
            if (cursor != null && !cursor.isClosed())
            {
                cursor.close();
            }
        }
        return result;
    }


    /// <summary>
    /// 判断表中是否有此字段 ----更精确--
    /// </summary>
    /// <param name="db"></param>
    /// <param name="tableName"></param>
    /// <param name="columnName"></param>
    /// <param name="strErr"></param>
    /// <returns></returns>
    public static boolean checkColumnExists2(SQLiteDatabase db,String tableName, String columnName, StringBuffer strErr)
    {
        if (tableName == null || db == null)
            return false;

        boolean result = false;
        Cursor cursor = null;
        try
        {
            // LIMIT 0 returns no rows but still exposes the column names that getColumnIndex
            // searches; the table name is inserted into the SQL unquoted.
            String sql = "SELECT * FROM " + tableName + " LIMIT 0";
            cursor = db.rawQuery(sql, null);
            if (cursor != null)
            {
                if (cursor.getColumnIndex(columnName) != -1)
                    result = true;
                else
                    result = false;
            }
        }
        catch (Exception e)
        {
            // A missing table makes the query throw, which lands here: the method returns false
            // and leaves strErr untouched.
            e.printStackTrace();
        }
        finally
        {  if (cursor != null && !cursor.isClosed())
            {
                cursor.close();
            }
        }
        return result;
    }


    /// <summary>
    /// 获取数据库中表的所有字段（字段名、字段类型、是否非空）
    /// </summary>
    /// <param name="db"></param>
    /// <param name="tableName"></param>
    /// <param name="listfield"></param>
    /// <param name="error"></param>
    /// <returns></returns>
    public static boolean getTableAllFields(SQLiteDatabase db,String tableName, List<Column> listfield, StringBuffer error)
    {
        if (tableName == null || db == null)
            return false;
        // error is cleared without a null check, so it must be non-null here.
        error.setLength(0);

        if (listfield == null)
        {
            error.append("TableField集合未初始化！");
            return false;
        }
        // Cleared first so the list holds only this table's columns; if an exception interrupts
        // the loop, entries already added remain.
        listfield.clear();

        // A missing table returns false with the list and buffer both empty, since sqlTableIsExist
        // writes text only when its query fails.
        if (!sqlTableIsExist(db, tableName, error))
        {
            return false;
        }
        // 语句解释：利用直接查看表结构的语句获取字段信息
        String strSQL = "PRAGMA table_info([" + tableName + "])";

        Cursor cursor = null;
        try
        {
            cursor = db.rawQuery(strSQL, null);
            if (cursor != null && cursor.getCount() > 0) {
                // Each pass moves to the first row and then to row i, so rows are read in column
                // order; the moveToFirst check only confirms the cursor has rows.
                for (int i = 0; i < cursor.getCount(); i++) {
                    if (cursor.moveToFirst()) {
                        cursor.moveToPosition(i);

                        Column aField = new Column();
                        aField.name = cursor.getString(cursor.getColumnIndex("name"));
                        aField.type = cursor.getString(cursor.getColumnIndex("type"));
                        // notnull is 1 for a column declared NOT NULL and 0 otherwise.
                        aField.notnull = cursor.getInt(cursor.getColumnIndex("notnull"));

                        listfield.add(aField);
                    }
                }
            }
        }
        catch (Exception ex)
        {
            error.append(ex.getMessage());
            return false;
        }finally {
            if (cursor!=null){
                cursor.close();
            }
        }
        return true;
    }

    /// <summary>
    /// 获取数据库中表的所有字段名称
    /// </summary>
    /// <param name="db"></param>
    /// <param name="tableName"></param>
    /// <param name="fieldnames"></param>
    /// <param name="error"></param>
    /// <returns></returns>
    public static boolean getTableAllFieldName(SQLiteDatabase db,String tableName, List<String> fieldnames, StringBuffer error) {
        if (tableName == null || db == null)
            return false;
        error.setLength(0);

        if (fieldnames == null) {
            error.append("TableFieldnames集合未初始化！");
            return false;
        }
        fieldnames.clear();

        if (!sqlTableIsExist(db, tableName, error)) {
            return false;
        }
        // 语句解释：利用直接查看表结构的语句获取字段信息
        String strSQL = "PRAGMA table_info([" + tableName + "])";

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(strSQL, null);
            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    if (cursor.moveToFirst()) {
                        cursor.moveToPosition(i);
                        fieldnames.add(cursor.getString(cursor.getColumnIndex("name")));
                    }
                }
            }
        } catch (Exception ex) {
            error.append(ex.getMessage());
            return false;
        }finally {
            if (cursor!=null){
                cursor.close();
            }
        }
        return true;
    }

}
