/*
 * Builds SQLite statements for creating tables and adding columns, reads column metadata, and
 * copies every row of a table from a downloaded database into the same-named table of another
 * database. Both import methods get the source columns and the destination column names through
 * DbUtil. They add any column the destination lacks with an ALTER TABLE from alterTableSql, then
 * read each source row's values by a type chosen from the declared type's prefix and insert the
 * row through ContentValues. The cloud variant also stamps each row with an id taken from the
 * downloaded file's name and deletes a matching row before inserting. Column names are quoted;
 * table names go into the SQL as given.
 */
package com.garralin.cloudlib.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.garralin.cloudlib.manager.CollectionUtil;
import com.garralin.cloudlib.manager.StringUtil;
import com.garralin.cloudlib.util.DbUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public class TableUtil {
    /**
     * Accepts a declared type made of a name, an optional "[]", further words and an optional size
     * in parentheses with one or two signed numbers, so "NVARCHAR2(50)", "byte[]", "DOUBLE
     * PRECISION" and "DECIMAL(10, 2)" match, while any text with a semicolon or quote does not.
     * The whole type is optional, so an empty or blank string also matches.
     */
    private static final Pattern COLUMN_TYPE_PATTERN = Pattern.compile(
            "^\\s*([A-Za-z_][A-Za-z0-9_]*(\\[\\])?(\\s+[A-Za-z_][A-Za-z0-9_]*)*"
                    + "(\\s*\\(\\s*[+-]?\\d+(\\.\\d+)?\\s*(,\\s*[+-]?\\d+(\\.\\d+)?\\s*)?\\))?)?\\s*$");

    /**
     * Wraps the name in double quotes and doubles any quote inside it, so a"b becomes "a""b",
     * which SQLite reads back as the single identifier a"b.
     */
    private static String quoteIdentifier(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    private static boolean isValidColumnType(String type) {
        return type != null && COLUMN_TYPE_PATTERN.matcher(type).matches();
    }
    /**
     * 生成建表的sql语句
     *
     * @param mColumnList 字段集合
     * @param tableName   表名
     */
    public static String createTableSql(List<Column> mColumnList, String tableName) {
        // Yields null instead of a statement for an empty list, an empty table name, or any column
        // with a null name or a rejected type; in that last case nothing partial is returned, even
        // if earlier columns were already appended.
        if (CollectionUtil.isEmpty(mColumnList)) {
            return null;
        }
        if (TextUtils.isEmpty(tableName)) {
            return null;
        }
        StringBuffer sql = new StringBuffer();
        sql.append("create table if not exists " + tableName + " (");
        for (Column cl : mColumnList) {
            if (cl.name == null || !isValidColumnType(cl.type)) {
                return null;
            }
            // The separator is a space right after the opening parenthesis and a comma after that.
            // For id INTEGER with notnull 1 followed by name TEXT with notnull 0, the result is
            // create table if not exists t ( "id" INTEGER   NOT NULL , "name" TEXT ) once the
            // closing parenthesis is added.
            sql.append((sql.charAt(sql.length() - 1) == '(' ? " " : ", ") + quoteIdentifier(cl.name) + " " + cl.type + " "
                    + (cl.notnull == 1 ? "  NOT NULL " : ""));
        }
        sql.append(")");
        return sql.toString();
    }

    /**
     * 生成修改表加字段的sql语句
     *
     * @param column    新增字段
     * @param tableName 表名
     */
    public static String alterTableSql(Column column, String tableName) {
        // Returns null for a null column, an empty table name, a null column name or a rejected
        // type. Callers test for an empty result before executing it. The column is added without
        // NOT NULL, as SQLite refuses to add a NOT NULL column that has no default.
        if (column == null) {
            return null;
        }
        if (TextUtils.isEmpty(tableName)) {
            return null;
        }
        if (column.name == null || !isValidColumnType(column.type)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(" ALTER TABLE ")
                .append(tableName)
                .append(" ADD COLUMN ")
                .append(quoteIdentifier(column.name)).append(" ").append(column.type);
        return sb.toString();
    }

    /**
     * TODO 导入数据 //建议将字段名称添加一个唯一标识，例：将图层的layerid值与表名称一致，比较表名及字段
     *
     * @param originDb 原始库db
     * @param downDb   下载库db
     * @param tableName 表名
     */
    public static boolean importDatas(SQLiteDatabase downDb,
                                      SQLiteDatabase originDb, String tableName) {
        // Returns false on null databases, an empty table name, a failed field lookup, a source
        // table with no fields, or any exception during the copy. True means each row was read and
        // an insert was attempted, not that each insert succeeded.
        if (downDb == null || originDb == null) {
            return false;
        }
        if (TextUtils.isEmpty(tableName)) {
            return false;
        }
        //获取下载数据表字段
        List<Column> downloadColumnInfos = new ArrayList<>();
        StringBuffer error = new StringBuffer();
        // One error buffer serves both lookups, but it is local, so failure details never reach
        // the caller.
        if (!DbUtil.getTableAllFields(downDb, tableName, downloadColumnInfos, error)) {
            return false;
        }
        //开始导入数据
        if (CollectionUtil.isEmpty(downloadColumnInfos)) {
            return false;
        }
        //获取原始数据表字段
        List<String> originAllFieldName = new ArrayList<>();
        if (!DbUtil.getTableAllFieldName(originDb, tableName, originAllFieldName, error)) {
            return false;
        }
        //用于装数据的临时集合
        List<ContentValue> mValues = new ArrayList<>();
        Cursor cursor = null;
        try {
            // The whole source table is read with no filter. No table is created here; only
            // missing columns are added.
            cursor = downDb
                    .rawQuery("select * from " + tableName, new String[]{});
            // mValues is cleared for each row so values from the previous row do not leak into
            // this insert.
            while (cursor.moveToNext()) {
                mValues.clear();
                for (Column column : downloadColumnInfos) {
                    // Missing columns are found while handling the first row, and each name is
                    // then added to originAllFieldName, so each ALTER runs once. A source table
                    // with no rows adds no columns. If alterTableSql returns null, the column is
                    // not added to the destination, but its value is still put into the row.
                    if (!originAllFieldName
                            .contains(column.name)) {//新增字段
                        //修改表新增字段
                        String sql = alterTableSql(column, tableName);
                        if (!TextUtils.isEmpty(sql)) {
                            originDb.execSQL(sql);
                            originAllFieldName.add(column.name);
                        }
                    }
                    //按列名在下载库游标中取列序号
                    int index = cursor.getColumnIndex(column.name);

                    // The declared type picks the cursor getter by prefix, tested in this order,
                    // and only all-upper or all-lower spellings are recognised. NVARCHAR2, TEXT
                    // and DATETIME are read as strings; DOUBLE, NUMBER(10,2) and REAL as double;
                    // INTEGER as long; FLOAT as float; BLOB or byte[] as bytes. A mixed-case type
                    // such as Text, or any other type such as VARCHAR, falls to the last branch
                    // and is read as a string.
                    if (column.type.startsWith("NVARCHAR")
                            || column.type.startsWith("nvarchar")
                            || column.type.startsWith("TEXT")
                            || column.type.startsWith("text")
                            || column.type.startsWith("DATE")||column.type.startsWith("date")) {
                        ContentValue cv = new ContentValue();
                        cv.name = column.name;
                        cv.type = column.type;
                        cv.value = cursor.getString(index);
                        mValues.add(cv);
                    } else if (column.type.startsWith("DOUBLE")
                            || column.type.startsWith("double")
                            || column.type.startsWith("NUMBER")
                            || column.type.startsWith("number")
                            || column.type.startsWith("REAL")
                            || column.type.startsWith("real")) {
                        ContentValue cv = new ContentValue();
                        cv.name = column.name;
                        cv.type = column.type;
                        cv.value = cursor.getDouble(index);
                        mValues.add(cv);
                    } else if (column.type.startsWith("INT")
                            || column.type.startsWith("int")) {
                        ContentValue cv = new ContentValue();
                        cv.name = column.name;
                        cv.type = column.type;
                        cv.value = cursor.getLong(index);
                        mValues.add(cv);
                    } else if (column.type.startsWith("FLOAT")
                            || column.type.startsWith("float")) {
                        ContentValue cv = new ContentValue();
                        cv.name = column.name;
                        cv.type = column.type;
                        cv.value = cursor.getFloat(index);
                        mValues.add(cv);
                    } else if (column.type.startsWith("byte[]") || column.type.startsWith("BYTE[]") || column.type.startsWith("BLOB") || column.type.startsWith("blob")) {
                        ContentValue cv = new ContentValue();
                        cv.name = column.name;
                        cv.type = column.type;
                        cv.value =cursor.getBlob(index);
                        mValues.add(cv);
                    } else {
                        ContentValue cv = new ContentValue();
                        cv.name = column.name;
                        cv.type = column.type;
                        cv.value = cursor.getString(index);
                        mValues.add(cv);
                    }
                }

                // A second pass converts the collected values with the same prefix tests, so each
                // branch sees the Java type the first pass stored. Numbers go to text and are
                // parsed back: a long 42 becomes "42" and then 42, and a double 1.5 becomes "1.5"
                // and then 1.5.
                ContentValues mContentValues = new ContentValues();
                for (ContentValue cv : mValues) {
                    if (cv.type.startsWith("NVARCHAR")
                            || cv.type.startsWith("nvarchar")
                            || cv.type.startsWith("TEXT")
                            || cv.type.startsWith("text")
                            || cv.type.startsWith("DATE")||cv.type.startsWith("date")) {
                        // A null text value is stored as an empty string. The numeric branches
                        // below store 0 for null, while a null blob stays null.
                        mContentValues.put(cv.name, cv.value == null ? "" : String.valueOf(cv.value));
                    } else if (cv.type.startsWith("DOUBLE")
                            || cv.type.startsWith("double")
                            || cv.type.startsWith("NUMBER")
                            || cv.type.startsWith("number")
                            || cv.type.startsWith("REAL")
                            || cv.type.startsWith("real")) {
                        mContentValues.put(cv.name, cv.value == null ? 0 : Double.parseDouble(String.valueOf(cv.value)));
                    } else if (cv.type.startsWith("INT")
                            || cv.type.startsWith("int")) {
                        mContentValues.put(cv.name, cv.value == null ? 0 : Long.parseLong(String.valueOf(cv.value)));
                    } else if (cv.type.startsWith("FLOAT")
                            || cv.type.startsWith("float")) {
                        mContentValues.put(cv.name, cv.value == null ? 0 : Float.parseFloat(String.valueOf(cv.value)));
                    } else if (cv.type.startsWith("byte[]") || cv.type.startsWith("BYTE[]") || cv.type.startsWith("BLOB") || cv.type.startsWith("blob")) {
                        mContentValues.put(cv.name, cv.value == null ? null : (byte[]) cv.value);
                    } else {
                        mContentValues.put(cv.name, cv.value == null ? "" : String.valueOf(cv.value));
                    }
                }
                // SQLiteDatabase.insert reports a failed row by returning -1 rather than throwing.
                // That result is not checked, so a rejected row is skipped and the loop goes on.
                // This method opens no transaction itself, so rows inserted before an exception
                // stay.
                originDb.insert(tableName, null, mContentValues);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return true;
    }

    //根据指定表的指定字段集合获取字段信息
    //获取到的数据类型 name NVARCHAR2 type  notnull 1
    // 如果不可空则为1 否则为0
    public static List<Column> getColumnInfos(SQLiteDatabase db,
                                              String tableName, List<String> tableFileds) {
        // Returns null for an empty field list, a null database, a table that
        // DbUtil.sqlTableIsExist does not find, or a query error. The buffer sb is local, so its
        // text is dropped.
        if (CollectionUtil.isEmpty(tableFileds)) {
            return null;
        }
        if (db == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        if (!DbUtil.sqlTableIsExist(db, tableName, sb)) {
            return null;
        }
        String sql = "PRAGMA table_info([" + tableName + "])";
        Cursor cursor = null;
        List<Column> columnInfos = new ArrayList<>();
        try {
            cursor = db.rawQuery(sql, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                   String fieldName =  cursor.getString(cursor.getColumnIndex("name"));
                    // Names are matched ignoring case, and the Column keeps the table's spelling,
                    // not the requested one. The break adds each table column at most once, even
                    // if tableFileds lists it twice, and the result follows the table's column
                    // order. Requested names the table lacks are skipped, so the list can come
                    // back empty.
                    for (String tableFiled : tableFileds){
                        if (fieldName.equalsIgnoreCase(tableFiled)){
                            Column column = new Column();
                            column.name = cursor.getString(cursor
                                    .getColumnIndex("name"));
                            column.type = cursor.getString(cursor
                                    .getColumnIndex("type"));
                            column.notnull = cursor.getInt(cursor
                                    .getColumnIndex("notnull"));
                            columnInfos.add(column);
                            break;
                        }
                    }

                }
            }
        } catch (Exception e) {
            sb.append(e.getMessage());
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return columnInfos;
    }

    /**
     * 导入云创下载的数据
     */
    public static boolean importCloudDatas(SQLiteDatabase downDb,
                                           SQLiteDatabase originDb, String tableName, StringBuffer error) {
        // The buffer is cleared first, so after a false return it holds only this call's reason: a
        // message set here, text from DbUtil, or the caught exception's message.
        error.setLength(0);
        if (downDb == null || originDb == null) {
            error.append("db为空");
            return false;
        }
        if (TextUtils.isEmpty(tableName)) {
            error.append("表名为空");
            return false;
        }
        //获取下载数据表字段
        List<Column> downloadColumnInfos = new ArrayList<>();
        if (!DbUtil.getTableAllFields(downDb, tableName, downloadColumnInfos, error)) {
            return false;
        }
        //开始导入数据
        if (CollectionUtil.isEmpty(downloadColumnInfos)) {
            error.append("字段为空");
            return false;
        }
        //获取原始数据表字段
        List<String> originAllFieldName = new ArrayList<>();
        if (!DbUtil.getTableAllFieldName(originDb, tableName, originAllFieldName, error)) {
            return false;
        }
        // The cloud id comes from the file name, for example abc123 for a database at
        // /sdcard/cloud/abc123.db. It is added as a value only when the destination has a column
        // named exactly cloudId, compared case-sensitively, and it also narrows the delete below.
        String cloudId = getCloudIdFromDbPath(downDb);
        boolean hasCloudIdColumn = originAllFieldName.contains("cloudId");
        ContentValue cloudIdValue = null;
        if (originAllFieldName.contains("cloudId")){
            cloudIdValue = new ContentValue();
            cloudIdValue.name= "cloudId";
            cloudIdValue.type = "NVARCHAR2";
            cloudIdValue.value = getCloudIdFromDbPath(downDb);
        }

        //用于装数据的临时集合
        List<ContentValue> mValues = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = downDb
                    .rawQuery("select * from " + tableName, new String[]{});
            while (cursor.moveToNext()) {
                mValues.clear();
                // cloudId is put first in each row. If the source table has its own cloudId
                // column, that value goes into the same ContentValues key later and replaces the
                // one from the file name.
                if (originAllFieldName.contains("cloudId")){
                    mValues.add(cloudIdValue);
                }
                String id = null;
                for (Column column : downloadColumnInfos) {
                    if (!originAllFieldName
                            .contains(column.name)) {//新增字段
                        //修改表新增字段
                        String sql = alterTableSql(column, tableName);
                        if (!TextUtils.isEmpty(sql)) {
                            originDb.execSQL(sql);
                            originAllFieldName.add(column.name);
                        }
                    }
                    //按列名在下载库游标中取列序号
                    int index = cursor.getColumnIndex(column.name);
                    // Only a column named exactly id, in lower case, supplies the row key. If the
                    // source has no such column, or its value is empty, the row is inserted
                    // without deleting anything.
                    if ("id".equals(column.name)){
                        id  = cursor.getString(index);
                    }
                    if (column.type.startsWith("NVARCHAR")
                            || column.type.startsWith("nvarchar")
                            || column.type.startsWith("TEXT")
                            || column.type.startsWith("text")
                            || column.type.startsWith("DATE")||column.type.startsWith("date")) {
                        ContentValue cv = new ContentValue();
                        cv.name = column.name;
                        cv.type = column.type;
                        cv.value = cursor.getString(index);
                        mValues.add(cv);
                    } else if (column.type.startsWith("DOUBLE")
                            || column.type.startsWith("double")
                            || column.type.startsWith("NUMBER")
                            || column.type.startsWith("number")
                            || column.type.startsWith("REAL")
                            || column.type.startsWith("real")) {
                        ContentValue cv = new ContentValue();
                        cv.name = column.name;
                        cv.type = column.type;
                        cv.value = cursor.getDouble(index);
                        mValues.add(cv);
                    } else if (column.type.startsWith("INT")
                            || column.type.startsWith("int")) {
                        ContentValue cv = new ContentValue();
                        cv.name = column.name;
                        cv.type = column.type;
                        cv.value = cursor.getLong(index);
                        mValues.add(cv);
                    } else if (column.type.startsWith("FLOAT")
                            || column.type.startsWith("float")) {
                        ContentValue cv = new ContentValue();
                        cv.name = column.name;
                        cv.type = column.type;
                        cv.value = cursor.getFloat(index);
                        mValues.add(cv);
                    } else if (column.type.startsWith("byte[]") || column.type.startsWith("BYTE[]") || column.type.startsWith("BLOB") || column.type.startsWith("blob")) {
                        ContentValue cv = new ContentValue();
                        cv.name = column.name;
                        cv.type = column.type;
                        cv.value =cursor.getBlob(index);
                        mValues.add(cv);
                    } else {
                        ContentValue cv = new ContentValue();
                        cv.name = column.name;
                        cv.type = column.type;
                        cv.value = cursor.getString(index);
                        mValues.add(cv);
                    }
                }

                ContentValues mContentValues = new ContentValues();
                for (ContentValue cv : mValues) {
                    if (cv.type.startsWith("NVARCHAR")
                            || cv.type.startsWith("nvarchar")
                            || cv.type.startsWith("TEXT")
                            || cv.type.startsWith("text")
                            || cv.type.startsWith("DATE")||cv.type.startsWith("date")) {
                        mContentValues.put(cv.name, cv.value == null ? "" : String.valueOf(cv.value));
                    } else if (cv.type.startsWith("DOUBLE")
                            || cv.type.startsWith("double")
                            || cv.type.startsWith("NUMBER")
                            || cv.type.startsWith("number")
                            || cv.type.startsWith("REAL")
                            || cv.type.startsWith("real")) {
                        mContentValues.put(cv.name, cv.value == null ? 0 : Double.parseDouble(String.valueOf(cv.value)));
                    } else if (cv.type.startsWith("INT")
                            || cv.type.startsWith("int")) {
                        mContentValues.put(cv.name, cv.value == null ? 0 : Long.parseLong(String.valueOf(cv.value)));
                    } else if (cv.type.startsWith("FLOAT")
                            || cv.type.startsWith("float")) {
                        mContentValues.put(cv.name, cv.value == null ? 0 : Float.parseFloat(String.valueOf(cv.value)));
                    } else if (cv.type.startsWith("byte[]") || cv.type.startsWith("BYTE[]") || cv.type.startsWith("BLOB") || cv.type.startsWith("blob")) {
                        mContentValues.put(cv.name, cv.value == null ? null : (byte[]) cv.value);
                    } else {
                        mContentValues.put(cv.name, cv.value == null ? "" : String.valueOf(cv.value));
                    }
                }
                //原始数据库删除此id的数据,防止重复
                if (!TextUtils.isEmpty(id)){
                    // Deleting any row with the same id before inserting, and with the same
                    // cloudId when that column exists, makes a repeated import replace rows
                    // instead of duplicating them. When cloudId is present, rows from other files
                    // that share the id are kept.
                    if(hasCloudIdColumn){//包含cloudId则按cloudId和id删除，否则只按id删除
                        String sql = "delete from " + tableName + " where cloudId = ? and id = ?";
                        originDb.execSQL(sql, new Object[]{cloudId, id});
                    }else{
                        String sql = "delete from " + tableName + " where id = ?";
                        originDb.execSQL(sql, new Object[]{id});
                    }
                }
                // As in importDatas, a failed insert returns -1 unchecked, and no transaction is
                // opened here, so each delete and insert takes effect on its own.
                originDb.insert(tableName, null, mContentValues);
            }
        } catch (Exception e) {
            e.printStackTrace();
            error.append(e.getMessage());
            return false;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return true;
    }

    /**
     * 从下载的DBPath中获取CloudId
     */
    public static String getCloudIdFromDbPath(SQLiteDatabase db) {
        // Returns an empty string whenever no id can be taken: a null database, an empty path, a
        // path with no file name, or a file name that does not split into exactly two parts on
        // dots.
        if (db==null){
            return "";
        }
        String filePath = db.getPath();
        if (TextUtils.isEmpty(filePath)){
            return "";
        }
        String[] strArray = null;
        //按路径分隔符拆分
        strArray = filePath.split(File.separator);

        // String.split drops trailing empty strings, so the path "/" alone yields an empty array,
        // and /data/abc/ leaves abc as the last element.
        if(strArray == null || strArray.length == 0) {
            return "";
        }

        String name = strArray[strArray.length-1];
        if (TextUtils.isEmpty(name)){
            return "";
        }
        //文件名根据.号分隔，取扩展名前的部分
        strArray = name.split("\\.");
        // abc123.db gives abc123, while abc.123.db and a name with no dot give an empty string.
        if(strArray != null && strArray.length == 2) {
            return StringUtil.getString(strArray[0],"");
        }
        return "";
    }

    /***
     * 判断表名为tableName的表是否存在
     *
     * @param database   数据库
     * @param tableName  表名
     * @param strErr     错误信息
     * @return true 存在 false 不存在
     */
    public static synchronized boolean sqlTableIsExist(SQLiteDatabase database, String tableName, StringBuffer strErr) {
        // Returns false without querying when the name or the database is null. The method is
        // synchronized on the class, so only one caller runs this check at a time.
        boolean bExist = false;
        if (null != tableName && null != database) {
            Cursor cursor = null;
            try {
                // The name is trimmed and bound as a parameter, and only entries of type 'table'
                // count, so a view or index with that name gives false. The = comparison uses
                // SQLite's default binary collation, so the match is case-sensitive.
                String strSql = "select count(*) as c from Sqlite_master  where type ='table' and name = ? ";
                cursor = database.rawQuery(strSql, new String[]{tableName.trim()});
                if (cursor.moveToNext()) {
                    int count = cursor.getInt(0);
                    if (count > 0) {
                        bExist = true;
                    }
                }
            } catch (Exception e) {
                // The exception is not rethrown: bExist stays false, and the message is appended
                // only when there is one, so a false result alone does not tell a missing table
                // from a failed query.
                if (null != e.getMessage())
                    strErr.append("sqlTableIsExist : " + e.getMessage());
            } finally {
                if (null != cursor) {
                    cursor.close();
                    cursor = null;
                }
            }
        }
        return bExist;
    }
}
