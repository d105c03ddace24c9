/*
 * A single shared instance holds one SQLiteDatabase and the path it was opened from, and hands
 * that connection to DAO classes that it builds by reflection. Callers must run init() first,
 * because getBaseDao and dropTable throw a RuntimeException while the path is still null. Table
 * names come from the @Table annotation on an entity class. query() fills a caller's list with
 * entity instances, one per row, copied from @TableField-annotated fields, and close() shuts the
 * connection that every DAO built here shares.
 */
package com.garralin.core.basedb;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.garralin.core.basedb.annotation.Table;
import com.garralin.core.basedb.annotation.TableField;
import com.garralin.core.basedb.dao.BaseDao;

import java.lang.reflect.Field;
import java.util.List;

public class SnapBaseDaoFactory {
    /**
     * Created eagerly when the class loads, and with the private constructor this makes
     * getInstance return the same object on every call.
     */
    private static final SnapBaseDaoFactory instance = new SnapBaseDaoFactory();
    public static SnapBaseDaoFactory getInstance(){
        return instance;
    };

    private SnapBaseDaoFactory(){

    }

    //创建 或 打开数据库
    public boolean init(String dbpath){
        // The path is stored before the database is opened, and the later null checks test this
        // path rather than the database.
        sqlitePath = dbpath;
        //创建打开数据库
        sqLiteDatabase = SQLiteDatabase.openOrCreateDatabase(dbpath, null);
        sqLiteDatabase.disableWriteAheadLogging();
        return null != sqLiteDatabase;
    }

    public String getSqlitePath() {
        return sqlitePath;
    }

    public SQLiteDatabase getSqLiteDatabase(){
        return sqLiteDatabase;
    }

    /**
     * Builds the DAO through its no-argument constructor and binds it to the shared database and
     * the entity class. On IllegalAccessException or InstantiationException it prints the stack
     * trace and returns null.
     */
    public  <T extends BaseDao<M>, M> T getBaseDao(
            Class<T> daoclass, Class<M> entityClass) {

        if(null == sqlitePath){
            throw new RuntimeException("未执行init()指定创建数据库的路径!");
        }

        BaseDao baseDao = null;

        T result = null;
        try {
            baseDao = daoclass.newInstance();
            baseDao.init(sqLiteDatabase,entityClass);
            return (T) baseDao;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return result;
    }

    //判定指定表格是否存在
    public  <T extends BaseDao<M>, M> boolean checkTableExist(
            Class<T> daoclass, Class<M> entityClass) {

        if(null == sqlitePath){
            new RuntimeException("未执行init()指定创建数据库的路径!");
        }

        try {
            T t = daoclass.newInstance();
            // The check runs on a fresh DAO whose init() is never called, so the database is
            // passed to it directly.
            return t.exist(sqLiteDatabase, entityClass);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static <T> String getTableName(Class<T> entityClass){
        Table table = entityClass.getAnnotation(Table.class);
        if(null != table){
            return table.value();
        }
        return null;
    }
    public <T> boolean dropTable(Class<T> entityClass){
        if(null == sqlitePath){
            throw new RuntimeException("未执行init()指定创建数据库的路径!");
        }
        //获取表格名
        Table table = entityClass.getAnnotation(Table.class);
        // When the annotation is missing or its value is empty, it returns false and never touches
        // the database. For example, @Table("user") runs "drop table user".
        if(null != table
                && !TextUtils.isEmpty(table.value())){
            String sqlStr = "drop table " + table.value();
            sqLiteDatabase.execSQL(sqlStr);
            return true;
        }
        return false;
    }
    public void close(){
        // The isOpen() check means a second call after closing does nothing.
        if(null != sqLiteDatabase
                && sqLiteDatabase.isOpen()){
            sqLiteDatabase.close();
        }
    }
    /**
     * Passes its arguments straight to SQLiteDatabase.query and adds one new pClass instance per
     * row to values. It returns false only when the cursor is null, and true even when there are
     * zero rows. pClass needs an accessible no-argument constructor.
     */
    public <P> boolean query(String table,String[] cloumns,
                                   String selection,
                            String[] selectionArgs,
                             String groupBy,String having,
                             String orderBy,
                            List<P> values,
                            Class<P> pClass) throws Exception {

        Cursor cursor = sqLiteDatabase.query(table,
                cloumns,
                selection,
                selectionArgs,
                groupBy,
                having,
                orderBy);
        if(null == cursor){
            return false;
        }

        try {
        while (cursor.moveToNext()){
            P m = pClass.newInstance();

            //筛选注解
            Field[] fields = m.getClass().getDeclaredFields();
            //遍历所有字段
            for (Field f : fields) {
                //将所有属性变得可读，才可设置
                f.setAccessible(true);
                //获取当前字段的注解
                TableField annotation = f.getAnnotation(TableField.class);
                if(null == annotation){
                    continue;
                }
                //获取字段的类型
                Class<?> clazz = f.getType();
                // Columns are looked up by the annotation's fieldName, not the Java field name.
                // Only String, int, double, long, byte[] and float fields are read from the
                // cursor. Other types get null, except primitives (boolean, short, ...), which
                // keep their initial value.
                Object value = clazz == String.class?cursor.getString(cursor.getColumnIndex(annotation.fieldName())):
                        clazz == int.class?cursor.getInt(cursor.getColumnIndex(annotation.fieldName())):
                                clazz == double.class?cursor.getDouble(cursor.getColumnIndex(annotation.fieldName())):
                                        clazz == long.class?cursor.getLong(cursor.getColumnIndex(annotation.fieldName())):
                                                clazz == byte[].class?cursor.getBlob(cursor.getColumnIndex(annotation.fieldName())):
                                                        clazz == float.class?cursor.getFloat(cursor.getColumnIndex(annotation.fieldName())):null;
                // Reference fields are set even when the value is null, but primitive fields are
                // skipped then, because Field.set cannot unbox null. For example, a boolean field
                // falls through to null and keeps false.
                if(null != value || !clazz.isPrimitive()){
                    f.set(m, value);
                }
            }

            values.add(m);
        }
        } finally {
            // The cursor is closed even when instantiation or a field assignment throws, and the
            // exception still reaches the caller.
            cursor.close();
        }

        return true;
    }
    public boolean delete( String table, String whereClause, String[] whereArgs){
        // The row count from delete is not passed back, so a call that deletes zero rows still
        // returns true.
        return sqLiteDatabase.delete(table,whereClause,whereArgs) != -1;
    }

    /**
     * This is null until init() runs, and every query, delete and drop uses this one connection.
     */
    private SQLiteDatabase sqLiteDatabase;

    private String sqlitePath;
}
