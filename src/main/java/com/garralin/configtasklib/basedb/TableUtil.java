/*
 * Builds SQLite table DDL and copies every row of one table from a downloaded database into the
 * same-named table of a target database. The import methods read the source schema through DbUtil,
 * add any column missing in the target with alterTableSql, then read each source row into
 * ContentValue holders and turn those into ContentValues for insert. Both import methods branch
 * the same way on the declared column type prefix, once when reading from the cursor and once when
 * writing. importCloudDatas also replaces earlier copies of a row by id (and by a cloudId taken
 * from the source file name) before inserting.
 */
package com.garralin.configtasklib.basedb;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.configtasklib.util.DbUtil;
import com.garralin.configtasklib.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Title: TableUtil</p>
 * <p>Description: 表单相关类</p>
 *
 */

public class TableUtil {

    /**
     * 动态创建表SQL
     * @param list
     * @param table
     * @return
     */
    public static String createTableSql(List<Column> list, String table) {
        // Returns null rather than an empty statement when there are no columns or no table name.
        if (CollectionUtil.isEmpty(list)) {
            return null;
        }
        if (TextUtils.isEmpty(table)) {
            return null;
        }
        // Example: columns id INTEGER notnull=1 and name TEXT notnull=0 on table t give create
        // table if not exists "t" ( "id" INTEGER   NOT NULL , "name" TEXT  ).
        StringBuffer sbret = new StringBuffer();
        sbret.append("create table if not exists " + quoteIdentifier(table) + " (");
        for (Column item : list) {
            // A trailing '(' means no column has been written yet, so the first column gets a
            // space and each later one a comma separator; only notnull == 1 adds NOT NULL, and
            // type is inserted unquoted exactly as stored.
            sbret.append((sbret.charAt(sbret.length() - 1) == '(' ? " " : ", ") + quoteIdentifier(item.name) + " " + item.type + " " + (item.notnull == 1?"  NOT NULL ":""));
        }
        sbret.append(")");
        return sbret.toString();
    }

    /**
     * 修改表结构SQL
     * @param tableInfo
     * @param tableName
     * @return
     */
    public static String alterTableSql(Column tableInfo, String tableName) {
        // Produces a single ALTER TABLE ... ADD COLUMN statement for one column; callers run it
        // with execSQL.
        if (tableInfo == null) {
            return null;
        }
        if (TextUtils.isEmpty(tableName)) {
            return null;
        }
        StringBuffer sbret = new StringBuffer();
        // Added without NOT NULL, as SQLite refuses to add a NOT NULL column that has no default.
        sbret.append(" ALTER TABLE " + quoteIdentifier(tableName) + " ADD COLUMN "+ quoteIdentifier(tableInfo.name) + " " + tableInfo.type);
        return sbret.toString();
    }

    private static String quoteIdentifier(String name) {
        // Wraps a name in double quotes and doubles any embedded quote, so my"col becomes
        // "my""col"; a null name turns into the identifier "null" through String.valueOf.
        return "\"" + String.valueOf(name).replace("\"", "\"\"") + "\"";
    }

    /**
     * 将下载的数据库信息添加到数据库中
     * @param databaseDown
     * @param database
     * @param table
     */
    public static boolean importDatas(SQLiteDatabase databaseDown, SQLiteDatabase database, String table) {
        // Returns false without touching either database when a handle or the table name is
        // missing.
        if(databaseDown == null || database == null){
            return false;
        }
        if (TextUtils.isEmpty(table)) {
            return false;
        }
        // Source column definitions (name, type) drive both the reading of each row and the adding
        // of missing columns; message is only filled by DbUtil here and is not returned.
        List<Column> csDown = new ArrayList<Column>();
        StringBuffer message = new StringBuffer();
        if(!DbUtil.getTableAllFields(databaseDown,table,csDown,message)){
            return false;
        }
        if(CollectionUtil.isEmpty(csDown)){
            return false;
        }
        // Names of columns already present in the target; it grows as columns are added so each
        // ALTER runs at most once per import.
        List<String> existFields = new ArrayList<>();
        if(!DbUtil.getTableAllFieldName(database,table,existFields,message)){
            return false;
        }
        List<ContentValue> listContentValues = new ArrayList<>();
        Cursor cursor = null;
        try {
            // The table name is concatenated unquoted here, unlike in the generated DDL.
            cursor = databaseDown.rawQuery("select * from "+table, new String[]{});
            while (cursor.moveToNext()) {
                // The holder list is reused for every row, so it must be cleared before the next
                // row is read.
                listContentValues.clear();
                for (Column column : csDown) {
                    // A source column not yet in the target is added on the first row that reaches
                    // it, before any insert uses it.
                    if(!existFields.contains(column.name)){
                        String sql = alterTableSql(column,table);
                        if(!TextUtils.isEmpty(sql)){
                            database.execSQL(sql);
                            existFields.add(column.name);
                        }
                    }
                    int index = cursor.getColumnIndex(column.name);
                    // Prefix matching is case-sensitive and only all-upper or all-lower forms are
                    // listed, so NVARCHAR2, DATETIME and INTEGER match, while a mixed-case type
                    // such as Text falls through to the final string branch.
                    if(column.type.startsWith("NVARCHAR") ||
                               column.type.startsWith("nvarchar") ||
                               column.type.startsWith("TEXT") ||
                               column.type.startsWith("text") ||
                               column.type.startsWith("DATE") ||
                               column.type.startsWith("date")){
                        ContentValue contentValue = new ContentValue();
                        contentValue.name = column.name;
                        contentValue.type = column.type;
                        contentValue.value = cursor.getString(index);
                        listContentValues.add(contentValue);
                    } else if(column.type.startsWith("DOUBLE") ||
                                      column.type.startsWith("double") ||
                                      column.type.startsWith("NUMBER") ||
                                      column.type.startsWith("number") ||
                                      column.type.startsWith("REAL") ||
                                      column.type.startsWith("real")){
                        ContentValue contentValue = new ContentValue();
                        contentValue.name = column.name;
                        contentValue.type = column.type;
                        // Numeric values are boxed from primitives, so for these types value is
                        // never null.
                        contentValue.value = cursor.getDouble(index);
                        listContentValues.add(contentValue);
                    } else if(column.type.startsWith("INT") ||
                                      column.type.startsWith("int")){
                        ContentValue contentValue = new ContentValue();
                        contentValue.name = column.name;
                        contentValue.type = column.type;
                        contentValue.value = cursor.getLong(index);
                        listContentValues.add(contentValue);
                    } else if(column.type.startsWith("FLOAT") ||
                                      column.type.startsWith("float")){
                        ContentValue contentValue = new ContentValue();
                        contentValue.name = column.name;
                        contentValue.type = column.type;
                        contentValue.value = cursor.getFloat(index);
                        listContentValues.add(contentValue);
                    } else if(column.type.startsWith("byte[]") ||
                                      column.type.startsWith("BYTE[]") ||
                                      column.type.startsWith("BLOB") ||
                                      column.type.startsWith("blob")){
                        ContentValue contentValue = new ContentValue();
                        contentValue.name = column.name;
                        contentValue.type = column.type;
                        contentValue.value = cursor.getBlob(index);
                        listContentValues.add(contentValue);
                    } else {
                        ContentValue contentValue = new ContentValue();
                        contentValue.name = column.name;
                        contentValue.type = column.type;
                        contentValue.value = cursor.getString(index);
                        listContentValues.add(contentValue);
                    }
                }
                // Second pass: converts each holder into a typed ContentValues entry using the
                // same prefix rules as the read pass.
                ContentValues cv = new ContentValues();
                for (ContentValue contentValue : listContentValues) {
                    if(contentValue.type.startsWith("NVARCHAR") ||
                               contentValue.type.startsWith("nvarchar") ||
                               contentValue.type.startsWith("TEXT") ||
                               contentValue.type.startsWith("text") ||
                               contentValue.type.startsWith("DATE") ||
                               contentValue.type.startsWith("date")){
                        // A NULL text cell is stored as an empty string rather than NULL.
                        cv.put(contentValue.name, contentValue.value == null?"":String.valueOf(contentValue.value));
                    } else if(contentValue.type.startsWith("DOUBLE") ||
                                      contentValue.type.startsWith("double") ||
                                      contentValue.type.startsWith("NUMBER") ||
                                      contentValue.type.startsWith("number") ||
                                      contentValue.type.startsWith("REAL") ||
                                      contentValue.type.startsWith("real")){
                        // The Double read earlier is turned into a string and parsed back, so 1.5
                        // goes through "1.5" to 1.5.
                        cv.put(contentValue.name, contentValue.value == null?0:Double.parseDouble(String.valueOf(contentValue.value)));
                    } else if(contentValue.type.startsWith("INT") ||
                                      contentValue.type.startsWith("int")){
                        cv.put(contentValue.name, contentValue.value == null?0:Long.parseLong(String.valueOf(contentValue.value)));
                    } else if(contentValue.type.startsWith("FLOAT") ||
                                      contentValue.type.startsWith("float")){
                        cv.put(contentValue.name, contentValue.value == null?0f:Float.parseFloat(String.valueOf(contentValue.value)));
                    } else if(contentValue.type.startsWith("byte[]") ||
                                      contentValue.type.startsWith("BYTE[]") ||
                                      contentValue.type.startsWith("BLOB") ||
                                      contentValue.type.startsWith("blob")){
                        // Blobs are the one type that keeps a NULL as NULL.
                        cv.put(contentValue.name, contentValue.value == null?null:(byte[])contentValue.value);
                    } else {
                        cv.put(contentValue.name, contentValue.value == null?"":String.valueOf(contentValue.value));
                    }
                }
                // insert reports a failed row as -1 instead of throwing, and that result is not
                // checked, so such a row does not make the method return false.
                database.insert(table, null, cv);
            }
        }catch (Exception e){
            // No transaction is opened in this method, so rows inserted before an exception are
            // not undone here.
            e.printStackTrace();
            return false;
        }finally {
            if(cursor!=null){
                cursor.close();
            }
        }
        return true;
    }

    /**
     * 获取table实际锁显示的列
     * @param database
     * @param table
     * @return
     */
    static public List<Column> getColumnInfos(SQLiteDatabase database, String table, List<String> fields) {
        if (CollectionUtil.isEmpty(fields) || database == null) {
            return null;
        }
        StringBuffer msg = new StringBuffer();
        if (!DbUtil.sqlTableIsExist(database, table, msg)) {
            return null;
        }
        String sql = "PRAGMA table_info([" + table + "])";
        Cursor c = null;
        List<Column> columns = new ArrayList<Column>();
        try {
            c = database.rawQuery(sql, null);
            if (c == null || c.getCount() <= 0) {
                return columns;
            }
            // Results follow the table's column order, not the order of fields; a field naming no
            // column is skipped.
            while (c.moveToNext()) {
                String temp = c.getString(c.getColumnIndex("name"));
                // The break stops after the first match, so a name repeated in fields still yields
                // one Column.
                for (String field : fields) {
                    if (temp.equals(field)) {
                        Column tableInfo = new Column();
                        tableInfo.name = c.getString(c.getColumnIndex("name"));
                        tableInfo.type = c.getString(c.getColumnIndex("type"));
                        tableInfo.notnull = c.getInt(c.getColumnIndex("notnull"));
                        columns.add(tableInfo);
                        break;
                    }
                }
            }
            return columns;
        }catch (Exception e){
            msg.append(e.getMessage());
            return null;
        }finally {
            if(c!=null){
                c.close();
            }
        }
    }

    /**
     * 将下载的数据库信息添加到数据库中
     * @param databaseDown
     * @param database
     * @param table
     */
    public static boolean importCloudDatas(SQLiteDatabase databaseDown, SQLiteDatabase database, String table, StringBuffer message) {
        // The buffer is cleared first so it only ever carries the reason for this call's failure.
        message.setLength(0);
        if(databaseDown == null || database == null){
            message.append("db为空");
            return false;
        }
        if (TextUtils.isEmpty(table)) {
            message.append("表名为空");
            return false;
        }
        List<Column> csDown = new ArrayList<Column>();
        if(!DbUtil.getTableAllFields(databaseDown,table,csDown,message)){
            return false;
        }
        if(CollectionUtil.isEmpty(csDown)){
            message.append("字段为空");
            return false;
        }
        List<String> existFields = new ArrayList<>();
        if(!DbUtil.getTableAllFieldName(database,table,existFields,message)){
            return false;
        }
        // Derived from the source file name, e.g. a source opened from a file named abc.db gives
        // abc; it is the value matched in the delete below.
        String cloudId = getCloudIdFromDbPath(databaseDown);
        ContentValue cvForCloudId = new ContentValue();
        cvForCloudId.name = "cloudId";
        cvForCloudId.type = "NVARCHAR2";
        // One shared holder is added to every row; it is typed NVARCHAR2 so the write pass stores
        // it as text.
        cvForCloudId.value = getCloudIdFromDbPath(databaseDown);
        List<ContentValue> listContentValues = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = databaseDown.rawQuery("select * from "+table, new String[]{});
            while (cursor.moveToNext()) {
                listContentValues.clear();
                //在支持cloudId字段的时候添加cloudId值
                if(existFields.contains("cloudId")){
                    // Only added when the target table already has a cloudId column, otherwise
                    // insert would name a column the table lacks; if the source also has cloudId,
                    // its holder comes later and its put overwrites this one in the ContentValues.
                    listContentValues.add(cvForCloudId);
                }
                // Stays null for a row without an id column or with a NULL id, in which case the
                // row is only inserted, never replacing an earlier copy.
                String idValue = null;//表示记录id
                for (Column column : csDown) {
                    if(!existFields.contains(column.name)){
                        String sql = alterTableSql(column,table);
                        if(!TextUtils.isEmpty(sql)){
                            database.execSQL(sql);
                            existFields.add(column.name);
                        }
                    }
                    int index = cursor.getColumnIndex(column.name);
                    // The id is read as a string whatever its declared type, so an integer id 7
                    // becomes "7" for the delete.
                    if("id".equals(column.name)){
                        idValue = cursor.getString(index);//id字段的值
                    }
                    // Same case-sensitive prefix dispatch as in importDatas; keep both pairs of
                    // branches in step when adding a type.
                    if(column.type.startsWith("NVARCHAR") ||
                               column.type.startsWith("nvarchar") ||
                               column.type.startsWith("TEXT") ||
                               column.type.startsWith("text") ||
                               column.type.startsWith("DATE") ||
                               column.type.startsWith("date")){
                        ContentValue contentValue = new ContentValue();
                        contentValue.name = column.name;
                        contentValue.type = column.type;
                        contentValue.value = cursor.getString(index);
                        listContentValues.add(contentValue);
                    } else if(column.type.startsWith("DOUBLE") ||
                                      column.type.startsWith("double") ||
                                      column.type.startsWith("NUMBER") ||
                                      column.type.startsWith("number") ||
                                      column.type.startsWith("REAL") ||
                                      column.type.startsWith("real")){
                        ContentValue contentValue = new ContentValue();
                        contentValue.name = column.name;
                        contentValue.type = column.type;
                        contentValue.value = cursor.getDouble(index);
                        listContentValues.add(contentValue);
                    } else if(column.type.startsWith("INT") ||
                                      column.type.startsWith("int")){
                        ContentValue contentValue = new ContentValue();
                        contentValue.name = column.name;
                        contentValue.type = column.type;
                        contentValue.value = cursor.getLong(index);
                        listContentValues.add(contentValue);
                    } else if(column.type.startsWith("FLOAT") ||
                                      column.type.startsWith("float")){
                        ContentValue contentValue = new ContentValue();
                        contentValue.name = column.name;
                        contentValue.type = column.type;
                        contentValue.value = cursor.getFloat(index);
                        listContentValues.add(contentValue);
                    } else if(column.type.startsWith("byte[]") ||
                                      column.type.startsWith("BYTE[]") ||
                                      column.type.startsWith("BLOB") ||
                                      column.type.startsWith("blob")){
                        ContentValue contentValue = new ContentValue();
                        contentValue.name = column.name;
                        contentValue.type = column.type;
                        contentValue.value = cursor.getBlob(index);
                        listContentValues.add(contentValue);
                    } else {
                        ContentValue contentValue = new ContentValue();
                        contentValue.name = column.name;
                        contentValue.type = column.type;
                        contentValue.value = cursor.getString(index);
                        listContentValues.add(contentValue);
                    }
                }
                ContentValues cv = new ContentValues();
                // Conversion rules match importDatas: NULL text becomes an empty string, numbers
                // are boxed and parsed back, NULL blobs stay NULL.
                for (ContentValue contentValue : listContentValues) {
                    if(contentValue.type.startsWith("NVARCHAR") ||
                               contentValue.type.startsWith("nvarchar") ||
                               contentValue.type.startsWith("TEXT") ||
                               contentValue.type.startsWith("text") ||
                               contentValue.type.startsWith("DATE") ||
                               contentValue.type.startsWith("date")){
                        cv.put(contentValue.name, contentValue.value == null?"":String.valueOf(contentValue.value));
                    } else if(contentValue.type.startsWith("DOUBLE") ||
                                      contentValue.type.startsWith("double") ||
                                      contentValue.type.startsWith("NUMBER") ||
                                      contentValue.type.startsWith("number") ||
                                      contentValue.type.startsWith("REAL") ||
                                      contentValue.type.startsWith("real")){
                        cv.put(contentValue.name, contentValue.value == null?0:Double.parseDouble(String.valueOf(contentValue.value)));
                    } else if(contentValue.type.startsWith("INT") ||
                                      contentValue.type.startsWith("int")){
                        cv.put(contentValue.name, contentValue.value == null?0:Long.parseLong(String.valueOf(contentValue.value)));
                    } else if(contentValue.type.startsWith("FLOAT") ||
                                      contentValue.type.startsWith("float")){
                        cv.put(contentValue.name, contentValue.value == null?0f:Float.parseFloat(String.valueOf(contentValue.value)));
                    } else if(contentValue.type.startsWith("byte[]") ||
                                      contentValue.type.startsWith("BYTE[]") ||
                                      contentValue.type.startsWith("BLOB") ||
                                      contentValue.type.startsWith("blob")){
                        cv.put(contentValue.name, contentValue.value == null?null:(byte[])contentValue.value);
                    } else {
                        cv.put(contentValue.name, contentValue.value == null?"":String.valueOf(contentValue.value));
                    }
                }
                // Deleting before insert makes a repeated import replace rows instead of piling up
                // copies, e.g. re-importing a row with id 7 from abc.db first removes the row
                // where cloudId is abc and id is 7.
                if(!TextUtils.isEmpty(idValue)){//如果存在id字段的情况，先删除cloudId+id条件下的记录，再插入
                    if(existFields.contains("cloudId")){//存在cloudId的情况，使用cloudId+id删除
                        // Keying on cloudId as well keeps rows from different source files that
                        // share an id apart; only the table name is formatted into the SQL, the
                        // values are bound.
                        database.execSQL(String.format("delete from %s where cloudId = ? and id = ?",table), new Object[]{cloudId, idValue});
                    } else {//不存在cloudId的情况，使用id删除
                        database.execSQL(String.format("delete from %s where id = ?",table), new Object[]{idValue});
                    }
                }
                // Runs for every row, whether or not a delete ran before it.
                database.insert(table, null, cv);
            }
        }catch (Exception e){
            e.printStackTrace();
            // The exception text is handed back through message for the caller; as in importDatas,
            // earlier rows are not rolled back here.
            message.append(e.getMessage());
            return false;
        }finally {
            if(cursor!=null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return true;
    }

    /**
     * 从数据库路径中获取cloudId
     * @param db
     * @return
     */
    public static String getCloudIdFromDbPath(SQLiteDatabase db){
        // Every failure case returns an empty string rather than null, so callers can bind the
        // result directly.
        if(db==null){
            return "";
        }
        String filePath = db.getPath();
        if(TextUtils.isEmpty(filePath)){
            return "";
        }
        // Takes the last path segment, e.g. a path ending in /files/abc.db gives abc.db.
        String[] fileNames = filePath.split(File.separator);
        if(fileNames==null || fileNames.length==0){
            return "";
        }
        String fileNameWithPrefix = fileNames[fileNames.length-1];
        if(TextUtils.isEmpty(fileNameWithPrefix)){
            return "";
        }
        // Requires exactly one dot: abc.db gives abc, while a.b.db (three parts) or abc (one part)
        // gives an empty string.
        String[] fileNameArr = fileNameWithPrefix.split("\\.");
        if(fileNameArr==null || fileNameArr.length!=2){
            return "";
        }
        return StringUtil.getString(fileNameArr[0],"");
    }
}
