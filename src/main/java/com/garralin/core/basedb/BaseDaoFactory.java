/*
 * Keeps one shared instance that holds a SQLite database opened by init and gives
 * annotation-driven access to it. getBaseDao and checkTableExist create a DAO class by reflection
 * and pass it the database handle and the entity class. query maps each cursor row into a new
 * entity through its @TableField fields. dropTable and getTableName read the @Table name. init
 * must run before any call that touches the database, and getBaseDao and dropTable throw while no
 * path is set.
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

public class BaseDaoFactory {

    private SQLiteDatabase sqLiteDatabase;
    private String sqlitePath;


    private static final BaseDaoFactory instance = new BaseDaoFactory();
    private BaseDaoFactory() {
    }

    public static BaseDaoFactory getInstance() {
        return instance;
    }

    /**
     * Write-ahead logging is turned off as soon as the file is opened or created, so every DAO
     * handed out later works on a connection without WAL.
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
     * The DAO class needs an accessible no-argument constructor. If reflection fails, the stack
     * trace is printed and null is returned, so callers must check for null. Each call builds a
     * fresh DAO.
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
     * Whether the table exists is decided by the DAO's exist method. A DAO that cannot be created
     * also gives false, and callers cannot tell that apart from a missing table.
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

    public static <T> String getTableName(Class<T> entityClass) {
        String strTableName = null;

        Table table = entityClass.getAnnotation(Table.class);
        if (table != null) {
            strTableName = table.value();
        }

        return strTableName;
    }

    public <T> boolean dropTable(Class<T> entityClass) {

        if (this.sqlitePath == null)
            throw new RuntimeException("未执行init()指定创建数据库的路径!");

        Table table = entityClass.getAnnotation(Table.class);
        // An entity without a non-empty @Table name returns false without touching the database.
        // Errors from execSQL, such as dropping a table that is not there, reach the caller as
        // exceptions.
        if (table != null && !TextUtils.isEmpty(table.value())) {
            String sql = "drop table " + table.value();
            sqLiteDatabase.execSQL(sql);
            return true;
        }
        return false;
    }

    public void close() {
        if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
            sqLiteDatabase.close();
        }
    }

    /**
     * Results are appended to the caller's list, which is not cleared first, and true is returned
     * even when no row matches. Only fields declared on pClass itself are filled, not inherited
     * ones.
     */
    public <P> boolean query(String tableName, String[] cloumns, String selection, String[] selectionArgs, String groupBy
            , String having, String orderBy, List<P> values, Class<P> pClass) throws Exception{
        Cursor cursor = this.sqLiteDatabase.query(tableName, cloumns, selection, selectionArgs, groupBy, having, orderBy);
        if (cursor == null)
            return false;

        try {
        while(cursor.moveToNext()){
            // Each row needs a new entity, so pClass must have an accessible no-argument
            // constructor. If creation fails, rows already added stay in the list and the cursor
            // is still closed.
            P property = pClass.newInstance();
            //一个游标已经遍历到了一条记录上
            Field [] fields = property.getClass().getDeclaredFields();
            for (Field field : fields){
                field.setAccessible(true);

                TableField tableField = field.getAnnotation(TableField.class);
                if (tableField != null) {
                    Class<?> type = field.getType();
                    // Columns are found by @TableField name. Only String, int, double, long,
                    // byte[] and float fields are read; other types get null, except primitives
                    // (boolean, short, ...), which cannot hold null and keep their initial value.
                    Object value = type == String.class ? cursor.getString(cursor.getColumnIndex(tableField.fieldName())) :
                            type == int.class ? cursor.getInt(cursor.getColumnIndex(tableField.fieldName())) :
                                    type == double.class ? cursor.getDouble(cursor.getColumnIndex(tableField.fieldName())) :
                                            type == long.class ? cursor.getLong(cursor.getColumnIndex(tableField.fieldName())) :
                                                    type == byte[].class ? cursor.getBlob(cursor.getColumnIndex(tableField.fieldName())) :
                                                   type == float.class ? cursor.getFloat(cursor.getColumnIndex(tableField.fieldName())) : null;
                    // Field.set rejects null for a primitive field, so unmapped primitives are
                    // skipped. For example, a boolean field keeps false, while an Integer field is
                    // set to null.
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
        long ret = this.sqLiteDatabase.delete(tableName, whereCase, arges);
        return ret != -1;
    }
}
