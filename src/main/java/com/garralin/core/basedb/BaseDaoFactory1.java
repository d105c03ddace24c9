/*
 * Same annotation-driven SQLite access as BaseDaoFactory, but with its own shared instance and its
 * own database handle, so the two share no state. It can therefore point at a different file. The
 * call order is the same: init first, then DAOs, queries and drops on that handle.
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

public class BaseDaoFactory1 {

    private SQLiteDatabase sqLiteDatabase;
    private String sqlitePath;


    private static final BaseDaoFactory1 instance = new BaseDaoFactory1();
    private BaseDaoFactory1() {
    }

    public static BaseDaoFactory1 getInstance() {
        return instance;
    }

    /**
     * Replaces the stored path and handle on each call. Write-ahead logging is off for every DAO
     * created afterwards.
     */
    public boolean init(String sqlitePath) {
        this.sqlitePath = sqlitePath;
        sqLiteDatabase = SQLiteDatabase.openOrCreateDatabase(sqlitePath, null);
        sqLiteDatabase.disableWriteAheadLogging();
        return sqLiteDatabase != null;
    }

    public String getSqlitePath() {
        return sqlitePath;
    }

    public SQLiteDatabase getSqLiteDatabase() {
        return sqLiteDatabase;
    }


    /**
     * Reflection failures are printed and turned into a null result rather than an exception. The
     * path check is what throws when init was skipped.
     */
    public <T extends BaseDao<M>, M> T getBaseDao(Class<T> daoClass, Class<M> entityClass) {

        if (this.sqlitePath == null)
            throw new RuntimeException("未执行init()指定创建数据库的路径!");
        T baseDao = null;
        try {
            baseDao = daoClass.newInstance();
            baseDao.init(sqLiteDatabase, entityClass);

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return baseDao;
    }

    /**
     * A false result covers both a table the DAO reports as absent and a DAO class that could not
     * be created.
     */
    public <T extends BaseDao<M>, M> boolean checkTableExist(Class<T> daoClass, Class<M> entityClass) {

        if (this.sqlitePath == null)
            new RuntimeException("未执行init()指定创建数据库的路径!");
        T baseDao = null;
        try {
            baseDao = daoClass.newInstance();
            return baseDao.exist(sqLiteDatabase, entityClass);

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return false;
    }

    public <T> boolean dropTable(Class<T> entityClass) {

        if (this.sqlitePath == null)
            throw new RuntimeException("未执行init()指定创建数据库的路径!");

        Table table = entityClass.getAnnotation(Table.class);
        if (table != null && !TextUtils.isEmpty(table.value())) {
            String sql = "drop table " + table.value();
            sqLiteDatabase.execSQL(sql);
            return true;
        }
        return false;
    }

    /**
     * Does nothing when init never ran or the database is already closed.
     */
    public void close() {
        if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
            sqLiteDatabase.close();
        }
    }

    //为外界提供将query的结果自动转为beans的的方法，参数值意义同query方法
    public <P> boolean query(String tableName, String[] cloumns, String selection, String[] selectionArgs, String groupBy
            , String having, String orderBy, List<P> values, Class<P> pClass) throws Exception{
        Cursor cursor = this.sqLiteDatabase.query(tableName, cloumns, selection, selectionArgs, groupBy, having, orderBy);
        if (cursor == null)
            return false;

        try {
        // Each moveToNext advances one row, and the loop ends after the last row or at once when
        // nothing matched. The finally block closes the cursor even when reflection throws.
        while(cursor.moveToNext()){
            P property = pClass.newInstance();
            //一个游标已经遍历到了一条记录上
            Field [] fields = property.getClass().getDeclaredFields();
            for (Field field : fields){
                // Lets private fields that carry @TableField be written.
                field.setAccessible(true);

                TableField tableField = field.getAnnotation(TableField.class);
                if (tableField != null) {
                    Class<?> type = field.getType();
                    // Each annotated field reads the column named by fieldName. Types outside
                    // String, int, double, long, byte[] and float are set to null, except
                    // primitives (boolean, short, ...), which keep their initial value.
                    Object value = type == String.class ? cursor.getString(cursor.getColumnIndex(tableField.fieldName())) :
                            type == int.class ? cursor.getInt(cursor.getColumnIndex(tableField.fieldName())) :
                                    type == double.class ? cursor.getDouble(cursor.getColumnIndex(tableField.fieldName())) :
                                            type == long.class ? cursor.getLong(cursor.getColumnIndex(tableField.fieldName())) :
                                                    type == byte[].class ? cursor.getBlob(cursor.getColumnIndex(tableField.fieldName())) :
                                                            type == float.class ? cursor.getFloat(cursor.getColumnIndex(tableField.fieldName())) : null;
                    // Primitive fields of unmapped types are skipped, because setting null on them
                    // throws. A field of type Long, for example, is set to null, while a short
                    // field keeps 0.
                    if (value != null || !type.isPrimitive()) {
                        field.set(property, value);
                    }
                }
            }
            values.add(property);
        }
        } finally {
            cursor.close();
        }
        return true;
    }

    public boolean delete(String tableName, String whereCase, String [] arges){
        // The returned value is the count from SQLiteDatabase.delete, and the result is true
        // whenever it is not -1.
        long ret = this.sqLiteDatabase.delete(tableName, whereCase, arges);
        return ret != -1;
    }

    public static <T> String getTableName(Class<T> entityClass) {

        String strTableName = null;

        Table table = entityClass.getAnnotation(Table.class);
        if (table != null) {
            strTableName = table.value();
        }

        return strTableName;
    }
}
