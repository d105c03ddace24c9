package com.garralin.core.basedb;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.DbUtil;
import com.garralin.core.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 表辅助类
 */

public class TableUtil {
    /**
     * 建表语句
     */
    public static String createTableSql(List<Column> columns,String tableName) {

        // An empty column list or table name yields null rather than SQL, so callers must check
        // for null before executing the result.
        if(CollectionUtil.isEmpty(columns)){
            return null;
        }
        if(TextUtils.isEmpty(tableName)){
            return null;
        }
        StringBuffer create_sql = new StringBuffer();
        // The table name is inserted as given, while each column name goes through
        // quoteIdentifier.
        create_sql.append("create table if not exists "+tableName+" (");
        for (Column column: columns) {
            // The separator depends on the last character written: right after "(" it is a space,
            // otherwise a comma. For example, columns (id INTEGER notnull=1) and (name TEXT) on
            // table t give: create table if not exists t ( "id" INTEGER   NOT NULL , "name" TEXT
            // ).
            create_sql.append((create_sql.charAt(create_sql.length() - 1) == '(' ? " " : ", ")
                    + quoteIdentifier(column.name)+" "+column.type+" "+
                    (column.notnull==1?"  NOT NULL ":"")
            );
        }
        create_sql.append(")");
        return create_sql.toString();

    }


    /**
     * 修改表结构,添加字段
     */
    public static String alterTableSql(Column column,String tableName){

        // A null column or empty table name gives null, which the import methods treat as "nothing
        // to run" and skip.
        if(column==null){
            return null;
        }
        if(TextUtils.isEmpty(tableName)){
            return null;
        }
        StringBuffer str = new StringBuffer();
        // Added without NOT NULL, as SQLite refuses to add a NOT NULL column that has no default.
        str.append(" ALTER TABLE "+tableName+" ADD COLUMN "+
                (quoteIdentifier(column.name)+" "+column.type
        ));

        // For column age of type INTEGER on table t the result is  ALTER TABLE t ADD COLUMN "age"
        // INTEGER; SQLite ignores the leading space.
        return str.toString();

    }

    /**
     * 列名加双引号,内部双引号转义
     */
    private static String quoteIdentifier(String name) {
        // Inner quotes are doubled, so a"b becomes "a""b". A null name turns into the quoted text
        // null via String.valueOf.
        return "\"" + String.valueOf(name).replace("\"", "\"\"") + "\"";
    }


    /**
     * 导入备份数据到主数据库
     */
    public static boolean importDatas(SQLiteDatabase downDb, SQLiteDatabase orginDb, String tableName) {
        // Missing databases or table name give false with no message; this method has no error
        // output.
        if(downDb==null||orginDb==null){
            return false;
        }
        if(TextUtils.isEmpty(tableName)){
            return false;
        }
        //查询备份表的所有字段和类型
        //获取表所有列字段
        List<Column> downColumns = new ArrayList<>();
        // Collects DbUtil's error text, but the buffer is never returned, so a failure here shows
        // up only as false.
        StringBuffer sb = new StringBuffer();
        // The source columns' names and declared types drive both the ALTER step and the getter
        // chosen for each cell.
        if(!DbUtil.getTableAllFields(downDb,tableName,downColumns, sb)){
            return false;
        }
        if(CollectionUtil.isEmpty(downColumns)){
            return false;
        }
        //获取源表所有字段名称
        List<String> orginFieldNames = new ArrayList<>();
        // This list is extended as columns are added, so it always reflects the target's current
        // columns.
        if(!DbUtil.getTableAllFieldName(orginDb,tableName,orginFieldNames, sb)){
            return false;
        }
        // Reused for every row and cleared at the start of each one, so values never leak from one
        // row into the next.
        List<ContentValue> values = new ArrayList<>();
        //遍历
        Cursor cursor = null;
        try{
            // select * returns every source column, so the lookup by name below finds each entry
            // of downColumns.
            cursor = downDb.rawQuery("select * from "+tableName,new String[0]);
            while (cursor.moveToNext()){
                //遍历下表每一行的每一列
                values.clear();
                for (Column downColumn:downColumns) {
                    //原始表没有，则创建
                    if(!orginFieldNames.contains(downColumn.name)){
                        String alterSql = TableUtil.alterTableSql(downColumn,tableName);
                        if(!TextUtils.isEmpty(alterSql)){
                            orginDb.execSQL(alterSql);
                            orginFieldNames.add(downColumn.name);
                        }
                    }
                    //获取当前列的索引
                    int columnIndex = cursor.getColumnIndex(downColumn.name);
                    //存储
                    if (downColumn.type.startsWith("NVARCHAR")
                            || downColumn.type.startsWith("nvarchar")
                            || downColumn.type.startsWith("TEXT")
                            || downColumn.type.startsWith("text")
                            || downColumn.type.startsWith("DATE")
                            || downColumn.type.startsWith("date")) {
                        // The getter is picked by prefix and only for all-upper or all-lower
                        // spellings, checked in this order. INTEGER matches INT, DATETIME matches
                        // DATE and is read as text, and NVARCHAR2 matches NVARCHAR. A mixed-case
                        // type such as Text falls through to the final string branch.
                        ContentValue value = new ContentValue();
                        value.name = downColumn.name;
                        value.type = downColumn.type;
                        value.value = cursor.getString(columnIndex);
                        values.add(value);
                    } else if (downColumn.type.startsWith("DOUBLE") || downColumn.type.startsWith("double")
                            || downColumn.type.startsWith("NUMBER") || downColumn.type.startsWith("number")
                            || downColumn.type.startsWith("REAL") || downColumn.type.startsWith("real")) {
                        ContentValue value = new ContentValue();
                        value.name = downColumn.name;
                        value.type = downColumn.type;
                        // DOUBLE, NUMBER and REAL columns are read as double; INT columns below
                        // are read as long and FLOAT as float.
                        value.value = cursor.getDouble(columnIndex);
                        values.add(value);
                    } else if (downColumn.type.startsWith("INT") || downColumn.type.startsWith("int")) {
                        ContentValue value = new ContentValue();
                        value.name = downColumn.name;
                        value.type = downColumn.type;
                        value.value = cursor.getLong(columnIndex);
                        values.add(value);
                    } else if (downColumn.type.startsWith("FLOAT") || downColumn.type.startsWith("float")) {
                        ContentValue value = new ContentValue();
                        value.name = downColumn.name;
                        value.type = downColumn.type;
                        value.value = cursor.getFloat(columnIndex);
                        values.add(value);
                    } else if (downColumn.type.startsWith("byte[]") || downColumn.type.startsWith("BYTE[]")
                            || downColumn.type.startsWith("BLOB") || downColumn.type.startsWith("blob")) {
                        ContentValue value = new ContentValue();
                        value.name = downColumn.name;
                        value.type = downColumn.type;
                        // BLOB or byte[] columns keep their raw bytes so the value can be put back
                        // as byte[] unchanged.
                        value.value = cursor.getBlob(columnIndex);
                        values.add(value);
                    } else {
                        // Any other declared type is copied as its string form.
                        ContentValue value = new ContentValue();
                        value.name = downColumn.name;
                        value.type = downColumn.type;
                        value.value = cursor.getString(columnIndex);
                        values.add(value);
                    }
                }

                //插入
                ContentValues contentValues = new ContentValues();
                // Second pass: each boxed value is turned back into the type its column prefix
                // calls for, using the same prefix order as the reading pass.
                for (ContentValue val:values) {
                    if(val.type.startsWith("NVARCHAR")
                            ||val.type.startsWith("nvarchar")
                            ||val.type.startsWith("TEXT")
                            ||val.type.startsWith("text")
                            ||val.type.startsWith("DATE")
                            ||val.type.startsWith("date")){
                        // A SQL NULL read through getString arrives as null and is written as an
                        // empty string, so NULL text in the source becomes "" in the target.
                        contentValues.put(val.name,val.value==null?"":String.valueOf(val.value));
                    }
                    else if(val.type.startsWith("DOUBLE")
                            ||val.type.startsWith("double")
                            ||val.type.startsWith("NUMBER")
                            ||val.type.startsWith("number")
                            ||val.type.startsWith("REAL")
                            ||val.type.startsWith("real")){
                        // Numbers round-trip through their string form, e.g. 2.5 becomes "2.5" and
                        // then 2.5 again.
                        contentValues.put(val.name,val.value==null?0:Double.parseDouble(String.valueOf(val.value)));
                    }
                    else if(val.type.startsWith("INT")
                            ||val.type.startsWith("int")){
                        // The value read by getLong, e.g. 3, becomes "3" and is parsed back to 3.
                        contentValues.put(val.name,val.value==null?0:Long.parseLong(String.valueOf(val.value)));
                    }
                    else if(val.type.startsWith("FLOAT")
                            ||val.type.startsWith("float")){
                        contentValues.put(val.name,val.value==null?0.0f:Float.parseFloat(String.valueOf(val.value)));
                    }
                    else if(val.type.startsWith("byte[]")
                            ||val.type.startsWith("BYTE[]")
                            ||val.type.startsWith("BLOB")
                            ||val.type.startsWith("blob")
                    ){
                        // A null blob is put as null, so it stays NULL in the target.
                        contentValues.put(val.name,val.value==null?null:(byte[])val.value);
                    }
                    else{
                        contentValues.put(val.name,val.value==null?"":String.valueOf(val.value));
                    }
                }
                // Nothing is deleted first, so importing the same source twice appends its rows
                // twice unless a constraint on the target rejects them. SQLiteDatabase.insert
                // reports such a rejection by returning -1, not by throwing.
                orginDb.insert(tableName,null,contentValues);
            }
        }
        catch (Exception e){
            e.printStackTrace();
            // No transaction is opened here, so rows and columns added before the exception remain
            // in the target.
            return false;

        }
        finally {
            if(cursor!=null){
                cursor.close();
            }
        }
        return true;
    }
    /**
     * 导入备份数据到主数据库
     */
    public static boolean importCloudDatas(SQLiteDatabase downDb, SQLiteDatabase orginDb, String tableName,StringBuffer errMsg) {
        // The buffer is cleared first, so afterwards it holds only this call's message; it must
        // not be null.
        errMsg.setLength(0);
        if (downDb == null || orginDb == null) {
            errMsg.append("db为空");
            return false;
        }
        if (TextUtils.isEmpty(tableName)) {
            errMsg.append("表名为空");
            return false;
        }
        //查询备份表的所有字段和类型
        //获取表所有列字段
        List<Column> downColumns = new ArrayList<>();
        // On failure DbUtil is expected to have written its own reason into errMsg, so nothing is
        // appended here.
        if (!DbUtil.getTableAllFields(downDb, tableName, downColumns, errMsg)) {
            return false;
        }
        if (CollectionUtil.isEmpty(downColumns)) {
            errMsg.append("字段为空");
            return false;
        }
        //获取源表所有字段名称
        List<String> orginFieldNames = new ArrayList<>();
        if (!DbUtil.getTableAllFieldName(orginDb, tableName, orginFieldNames, errMsg)) {
            return false;
        }

        //插入主表的cloudId
        String cloudId = getCloudIdFromDbPath(downDb);
        // Typed NVARCHAR2 so the conversion pass sends it through the text branch and stores it as
        // a string.
        ContentValue cloudIdVal = new ContentValue();
        cloudIdVal.name = "cloudId";
        cloudIdVal.type = "NVARCHAR2";
        cloudIdVal.value = getCloudIdFromDbPath(downDb);


        List<ContentValue> values = new ArrayList<>();
        //遍历
        Cursor cursor = null;
        try {
            cursor = downDb.rawQuery("select * from " + tableName, new String[0]);
            while (cursor.moveToNext()) {
                //遍历下表每一行的每一列
                values.clear();
                //主表的不一定有cloudId这一列
                if (orginFieldNames.contains("cloudId")) {
                    // Added before the row's own columns. If the source table also has a cloudId
                    // column, its later put under the same key in ContentValues replaces this
                    // value.
                    values.add(cloudIdVal);
                }
                // Reset per row, so a row without an id column or with an empty id is inserted
                // without any delete.
                String id = null;
                for (Column downColumn : downColumns) {
                    //原始表没有，则创建
                    if (!orginFieldNames.contains(downColumn.name)) {
                        String alterSql = TableUtil.alterTableSql(downColumn, tableName);
                        if (!TextUtils.isEmpty(alterSql)) {
                            orginDb.execSQL(alterSql);
                            orginFieldNames.add(downColumn.name);
                        }
                    }
                    //获取当前列的索引
                    int columnIndex = cursor.getColumnIndex(downColumn.name);

                    // Matches only a column named exactly id, in lower case.
                    if ("id".equals(downColumn.name)) {
                        id = cursor.getString(columnIndex);
                    }

                    //存储
                    if (downColumn.type.startsWith("NVARCHAR")
                            || downColumn.type.startsWith("nvarchar")
                            || downColumn.type.startsWith("TEXT")
                            || downColumn.type.startsWith("text")
                            || downColumn.type.startsWith("DATE")
                            || downColumn.type.startsWith("date")) {
                        ContentValue value = new ContentValue();
                        value.name = downColumn.name;
                        value.type = downColumn.type;
                        value.value = cursor.getString(columnIndex);
                        values.add(value);
                    } else if (downColumn.type.startsWith("DOUBLE") || downColumn.type.startsWith("double")
                            || downColumn.type.startsWith("NUMBER") || downColumn.type.startsWith("number")
                            || downColumn.type.startsWith("REAL") || downColumn.type.startsWith("real")) {
                        ContentValue value = new ContentValue();
                        value.name = downColumn.name;
                        value.type = downColumn.type;
                        value.value = cursor.getDouble(columnIndex);
                        values.add(value);
                    } else if (downColumn.type.startsWith("INT") || downColumn.type.startsWith("int")) {
                        ContentValue value = new ContentValue();
                        value.name = downColumn.name;
                        value.type = downColumn.type;
                        value.value = cursor.getLong(columnIndex);
                        values.add(value);
                    } else if (downColumn.type.startsWith("FLOAT") || downColumn.type.startsWith("float")) {
                        ContentValue value = new ContentValue();
                        value.name = downColumn.name;
                        value.type = downColumn.type;
                        value.value = cursor.getFloat(columnIndex);
                        values.add(value);
                    } else if (downColumn.type.startsWith("byte[]") || downColumn.type.startsWith("BYTE[]")
                            || downColumn.type.startsWith("BLOB") || downColumn.type.startsWith("blob")) {
                        ContentValue value = new ContentValue();
                        value.name = downColumn.name;
                        value.type = downColumn.type;
                        value.value = cursor.getBlob(columnIndex);
                        values.add(value);
                    } else {
                        ContentValue value = new ContentValue();
                        value.name = downColumn.name;
                        value.type = downColumn.type;
                        value.value = cursor.getString(columnIndex);
                        values.add(value);
                    }
                }

                //插入
                ContentValues contentValues = new ContentValues();
                for (ContentValue val : values) {
                    if (val.type.startsWith("NVARCHAR")
                            || val.type.startsWith("nvarchar")
                            || val.type.startsWith("TEXT")
                            || val.type.startsWith("text")
                            || val.type.startsWith("DATE")
                            || val.type.startsWith("date")) {
                        contentValues.put(val.name, val.value == null ? "" : String.valueOf(val.value));
                    } else if (val.type.startsWith("DOUBLE")
                            || val.type.startsWith("double")
                            || val.type.startsWith("NUMBER")
                            || val.type.startsWith("number")
                            || val.type.startsWith("REAL")
                            || val.type.startsWith("real")) {
                        contentValues.put(val.name, val.value == null ? 0 : Double.parseDouble(String.valueOf(val.value)));
                    } else if (val.type.startsWith("INT")
                            || val.type.startsWith("int")) {
                        contentValues.put(val.name, val.value == null ? 0 : Long.parseLong(String.valueOf(val.value)));
                    } else if (val.type.startsWith("FLOAT")
                            || val.type.startsWith("float")) {
                        contentValues.put(val.name, val.value == null ? 0.0f : Float.parseFloat(String.valueOf(val.value)));
                    } else if (val.type.startsWith("byte[]")
                            || val.type.startsWith("BYTE[]")
                            || val.type.startsWith("BLOB")
                            || val.type.startsWith("blob")
                    ) {
                        contentValues.put(val.name, val.value == null ? null : (byte[]) val.value);
                    } else {
                        contentValues.put(val.name, val.value == null ? "" : String.valueOf(val.value));
                    }
                }
                //开始插入备份数据
                //先删除原来的数据
                //主库有cloudId这个字段，那么按照cloudId和id进行删除
                // 没有按照id进行删除
                if (!TextUtils.isEmpty(id)) {
                    // This replaces the target's copy of the row. When the target has cloudId,
                    // only the row with this cloud and id is removed; otherwise every row with
                    // this id is removed, whatever cloud it came from.
                    if (orginFieldNames.contains("cloudId")) {
                        // The ids are bound as arguments; the table name is formatted into the SQL
                        // text.
                        orginDb.execSQL(String.format("delete from %s where cloudId = ? and id = ?", tableName),
                                new Object[]{cloudId, id});
                    } else {
                        orginDb.execSQL(String.format("delete from %s where id = ?", tableName),
                                new Object[]{id});
                    }
                }

                // The delete and insert are separate statements with no transaction here, so a
                // failure in between leaves the row deleted.
                orginDb.insert(tableName, null, contentValues);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The exception message becomes the caller's error text; rows already written remain.
            errMsg.append(e.getMessage());
            return false;

        } finally {
            // The extra isClosed check avoids closing a cursor twice.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return true;
    }

    /**
     * 从db路径中获取cloudId
     */
    public static String getCloudIdFromDbPath(SQLiteDatabase db){
        // Every failure here returns an empty string, never null.
        if(db==null){
            return "";
        }
        String path = db.getPath();
        if(TextUtils.isEmpty(path)){
            return "";
        }
        // Splits the path on the platform separator, e.g. /data/app/databases/42.db gives 42.db as
        // the last piece.
        String[] split = path.split(File.separator);
        if(split==null||split.length==0){
            return "";
        }
        String dbName = split[split.length-1];
        if(TextUtils.isEmpty(dbName)){
            return "";
        }
        // The name must contain exactly one dot. 42.db gives [42, db]; a.b.db gives three parts
        // and the result is empty; 42. gives only [42] because split drops trailing empty strings,
        // so the result is also empty.
        String[] filenameSplit = dbName.split("\\.");
        if(filenameSplit==null||filenameSplit.length!=2){
            return "";
        }
        // The part before the dot is passed through StringUtil.getString with an empty fallback.
        return StringUtil.getString(filenameSplit[0],"");
    }



    /**
     * 获取表的列结构信息
     */
    public static List<Column> getColumnInfos(SQLiteDatabase db,String tableName,List<String> fieldNames){
        // Null is returned for no names, no database, a missing table or a query error; an
        // existing table with no matching names gives an empty list.
        if(CollectionUtil.isEmpty(fieldNames)){
            return null;
        }
        if(db==null){
            return null;
        }
        StringBuffer sb = new StringBuffer();
        // The buffer is local and dropped, so the caller only sees null when the table check
        // fails.
        if(!DbUtil.sqlTableIsExist(db,tableName,sb)){
            return null;
        }
        String sql = "PRAGMA table_info(["+tableName+"])";
        List<Column> columns = new ArrayList<>();
        Cursor cursor =null;
        try{
            cursor=db.rawQuery(sql,null);
            if(cursor!=null&&cursor.getCount()>0){
                while (cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    // The results follow the table's column order, not the order of fieldNames.
                    // break adds each column once even if its name appears twice in fieldNames,
                    // and requested names the table lacks are skipped. Matching is case-sensitive.
                    for (String fieldName:fieldNames) {
                        if(name.equals(fieldName)){
                            Column column = new Column();
                            column.name = cursor.getString(cursor.getColumnIndex("name"));
                            column.type = cursor.getString(cursor.getColumnIndex("type"));
                            column.notnull = cursor.getInt(cursor.getColumnIndex("notnull"));
                            columns.add(column);
                            break;
                        }
                    }

                }
            }
        }
        catch (Exception e){
            sb.append(e.getMessage());
            // The message goes into the discarded buffer, so any exception here only shows up as a
            // null result.
            return null;
        }
        finally {
            if(cursor!=null){
                cursor.close();
            }
        }
        return columns;
    }

}
