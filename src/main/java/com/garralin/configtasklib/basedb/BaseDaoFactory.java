/*
 * Keeps one shared SQLiteDatabase connection for the whole process, opened by init() and released
 * by close(). init() must run before anything else, because every other method reads the handle or
 * path that init() sets. getBaseDao and checkTableExist create DAO instances by reflection on that
 * handle. The two query forms map cursor rows either onto @TableField-annotated objects or onto
 * TaskTuban rows of cloned TaskFields, chosen by each field's f_fieldtype. The write methods turn
 * TaskFields back into ContentValues for insert, replace or update.
 */
package com.garralin.configtasklib.basedb;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.garralin.configtasklib.basedb.annotation.TableField;
import com.garralin.configtasklib.basedb.dao.BaseDao;
import com.garralin.configtasklib.config.bean.TaskFieldTypeEnum;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.field.BaseField;
import com.garralin.configtasklib.config.fixtable.TaskFields;
import com.garralin.configtasklib.util.CollectionUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 用来创建BaseDao实例
 */
public class BaseDaoFactory {
    /**
     * Created eagerly, so every caller of getInstance() shares the database handle and path below.
     */
    private static final BaseDaoFactory instance = new BaseDaoFactory();
    /**
     * Null until init() runs; the query, insert, update and delete methods use it directly without
     * checking.
     */
    private SQLiteDatabase sqLiteDatabase;
    /**
     * Set by init(); getBaseDao and checkTableExist treat a null path as init() not having been
     * called and throw.
     */
    private String sqlitePath;

    public static BaseDaoFactory getInstance() {
        return instance;
    }

    private BaseDaoFactory() {
    }

    /**
     * 初始化，建立数据库连接
     */
    public boolean init(String sqlitePath) {
        // Closes any handle left by an earlier init(), so reinitialising with a new path does not
        // leave the old database open.
        close();
        this.sqlitePath = sqlitePath;
        // openOrCreateDatabase creates the file when it is absent, so a new path yields an empty
        // database rather than an error.
        sqLiteDatabase = SQLiteDatabase.openOrCreateDatabase(sqlitePath, null);
        // Keeps this connection out of write-ahead logging mode, using the rollback journal
        // instead.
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
     * 创建哪个model的dao
     *
     * @param basedaoClass 基类dao
     * @param entityClass  操作的model
     */
    public <T extends BaseDao<M>, M> T getBaseDao(Class<T> basedaoClass, Class<M> entityClass) {
        if (sqlitePath == null) {
            throw new RuntimeException("未执行init()指定创建数据库的路径!");
        }
        BaseDao baseDao = null;
        try {
            // newInstance needs an accessible no-argument constructor; if reflection fails, the
            // stack trace is printed and null is returned instead of a DAO.
            baseDao = basedaoClass.newInstance();
            // Binds the new DAO to the shared handle and to the entity class it maps.
            baseDao.init(sqLiteDatabase, entityClass);
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }

        return (T) baseDao;
    }

    /**
     * 检测表是否存在
     */
    public <T extends BaseDao<M>, M> boolean checkTableExist(Class<T> basedaoClass, Class<M> entityClass) {
        if (sqlitePath == null) {
            throw new RuntimeException("未执行init()指定创建数据库的路径!");
        }

        try {
            // A fresh DAO is created only to ask whether the table for entityClass exists; its
            // init() is not called first.
            BaseDao baseDao = basedaoClass.newInstance();

            return baseDao.exist(sqLiteDatabase, entityClass);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }

        // Reached only when the DAO class cannot be instantiated.
        return false;
    }

    /**
     * 关闭数据库连接
     */
    public void close() {
        // The null and isOpen checks let close() run before the first init() or a second time in a
        // row.
        if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
            sqLiteDatabase.close();
        }
    }

    public <P> boolean query(String tableName, String[] cloumns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, List<P> values, Class<P> pClass) throws Exception {
        // Arguments are passed straight to SQLiteDatabase.query. The method returns false only for
        // a null cursor, and true even when no rows match.
        Cursor cursor = sqLiteDatabase.query(tableName, cloumns, selection, selectionArgs, groupBy, having, orderBy);
        if (cursor == null) {
            return false;
        }

        try {
        while (cursor.moveToNext()) {
            // Each row becomes one new pClass instance appended to values, so items already in the
            // list are kept.
            P item = pClass.newInstance();
            // getDeclaredFields covers only fields declared on pClass itself, not inherited ones.
            // Only fields carrying @TableField are filled, from the column given by fieldName().
            Field[] fields = item.getClass().getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                TableField tableField = field.getAnnotation(TableField.class);
                if (tableField != null) {
                    Class type = field.getType();
                    // The cursor getter is chosen from the Java field type. For example, an int
                    // field whose fieldName() is "f_status" is read with getInt on that column.
                    // Field types other than these six receive null.
                    Object value = type == String.class ? cursor.getString(cursor.getColumnIndex(tableField.fieldName())) :
                            type == int.class ? cursor.getInt(cursor.getColumnIndex(tableField.fieldName())) :
                                    type == double.class ? cursor.getDouble(cursor.getColumnIndex(tableField.fieldName())) :
                                            type == long.class ? cursor.getLong(cursor.getColumnIndex(tableField.fieldName())) :
                                                    type == byte[].class ? cursor.getBlob(cursor.getColumnIndex(tableField.fieldName())) :
                                                            type == float.class ? cursor.getFloat(cursor.getColumnIndex(tableField.fieldName())) :
                                                                    null;
                    field.set(item, value);
                }
            }

            values.add(item);
        }
        } finally {
            // finally closes the cursor even when reflection or a getter throws partway through
            // the rows.
            cursor.close();
        }
        return true;
    }

    /**
     * Builds raw SQL instead of calling SQLiteDatabase.query, so the clause strings are joined as
     * text while selectionArgs still bind their ? placeholders.
     */
    public boolean query(List<TaskTuban> tbs, String tableName, List<TaskFields> datafields, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) throws Exception {
        if (CollectionUtil.isEmpty(datafields)) {
            throw new IllegalArgumentException("需要查询的字段不可为空!");
        }

        int count = datafields.size();
        String[] cloumns = new String[count];
        for (int i = 0; i < count; i++) {
            cloumns[i] = datafields.get(i).f_fieldname;
        }

        // Selects all columns; datafields decides which of them are copied into each result row.
        StringBuffer sql = new StringBuffer().append("select * from " + tableName);
        if (!TextUtils.isEmpty(selection)) {
            // A keyword is added only when the caller's text lacks it, and the match is
            // case-sensitive. For example, "f_status = ?" becomes " WHERE  f_status = ? ", while
            // "WHERE f_status = ?" is appended as is.
            if (!selection.contains("WHERE")) {
                sql.append(" WHERE ");
            }
            sql.append(" " + selection + " ");
        }
        if (!TextUtils.isEmpty(groupBy)) {
            if (!groupBy.contains("GROUP BY")) {
                sql.append(" GROUP BY ");
            }
            sql.append(" " + groupBy + " ");
        }
        if (!TextUtils.isEmpty(having)) {
            if (!having.contains("HAVING")) {
                sql.append(" HAVING ");
            }
            sql.append(" " + having + " ");
        }
        if (!TextUtils.isEmpty(orderBy)) {
            if (!orderBy.contains("ORDER BY")) {
                sql.append(" ORDER BY ");
            }
            sql.append(" " + orderBy + " ");
        }
        // limit is plain text, such as "20" or "20 OFFSET 40".
        if (!TextUtils.isEmpty(limit)) {
            if (!limit.contains("LIMIT")) {
                sql.append(" LIMIT ");
            }
            sql.append(" " + limit + " ");
        }

        Cursor cursor = sqLiteDatabase.rawQuery(sql.toString(), selectionArgs);
        if (cursor == null) {
            return false;
        }

        while (cursor.moveToNext()) {
            // One TaskTuban per cursor row, holding its fields in datafields order.
            TaskTuban tuban = new TaskTuban();
            tuban.tbFields = new ArrayList<>();
            for (int i = 0; i < datafields.size(); i++) {
                int index = cursor.getColumnIndex(datafields.get(i).f_fieldname);
                // getColumnIndex gives -1 for a column missing from the result, and such a field
                // is left out of the row rather than failing.
                if (index > -1) {
                    // Each row gets its own clone, because setting value on the shared template
                    // would leave every row showing the last row's values.
                    TaskFields field = cloneField(datafields.get(i));
                    // The getter comes from which of STRINGTYPES, INTTYPES or DOUBLETYPES contains
                    // f_fieldtype. A type in none of them is still added, but its value is not set
                    // here.
                    if (Arrays.asList(TaskFieldTypeEnum.STRINGTYPES).contains(field.f_fieldtype)) {
                        field.value = cursor.getString(index);
                    } else if (Arrays.asList(TaskFieldTypeEnum.INTTYPES).contains(field.f_fieldtype)) {
                        field.value = cursor.getInt(index);
                    } else if (Arrays.asList(TaskFieldTypeEnum.DOUBLETYPES).contains(field.f_fieldtype)) {
                        field.value = cursor.getDouble(index);
                    }
                    tuban.tbFields.add(field);
                }
            }
            // Rows are appended, so tbs keeps any entries the caller already put in it.
            tbs.add(tuban);
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        return true;
    }

    public boolean queryCount(AtomicInteger count, String tableName, List<TaskFields> datafields, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) throws Exception {
        if (CollectionUtil.isEmpty(datafields)) {
            throw new IllegalArgumentException("需要查询的字段不可为空!");
        }
        // Reset first, so an empty result or a null cursor leaves the count at 0.
        count.set(0);
        int fcount = datafields.size();
        String[] cloumns = new String[fcount];
        for (int i = 0; i < fcount; i++) {
            cloumns[i] = datafields.get(i).f_fieldname;
        }

        // Uses the same clause assembly as query(), wrapped around count(*).
        StringBuffer sql = new StringBuffer().append("select count(*) from " + tableName);
        if (!TextUtils.isEmpty(selection)) {
            if (!selection.contains("WHERE")) {
                sql.append(" WHERE ");
            }
            sql.append(" " + selection + " ");
        }
        if (!TextUtils.isEmpty(groupBy)) {
            if (!groupBy.contains("GROUP BY")) {
                sql.append(" GROUP BY ");
            }
            sql.append(" " + groupBy + " ");
        }
        if (!TextUtils.isEmpty(having)) {
            if (!having.contains("HAVING")) {
                sql.append(" HAVING ");
            }
            sql.append(" " + having + " ");
        }
        if (!TextUtils.isEmpty(orderBy)) {
            if (!orderBy.contains("ORDER BY")) {
                sql.append(" ORDER BY ");
            }
            sql.append(" " + orderBy + " ");
        }
        if (!TextUtils.isEmpty(limit)) {
            if (!limit.contains("LIMIT")) {
                sql.append(" LIMIT ");
            }
            sql.append(" " + limit + " ");
        }

        Cursor cursor = sqLiteDatabase.rawQuery(sql.toString(), selectionArgs);
        if (cursor == null) {
            return false;
        }

        // Only the first result row is read; with a GROUP BY clause, that is the count of the
        // first group alone.
        if (cursor.moveToNext()) {
            count.set(cursor.getInt(0));
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        return true;
    }

    /**
     * Reads from the cursor's current position to the end and closes the cursor. As in query(), a
     * field whose column is absent from the cursor is skipped.
     */
    public List<TaskTuban> getTubanResult(Cursor cursor, List<TaskFields> fields) {
        List<TaskTuban> tuBans = new ArrayList<>();
        while (cursor.moveToNext()) {
            TaskTuban tuban = new TaskTuban();
            tuban.tbFields = new ArrayList<>();
            for (int i = 0; i < fields.size(); i++) {
                // A fresh clone per row keeps the values set here out of the caller's fields list
                // and out of other rows.
                TaskFields field = cloneField(fields.get(i));
                int index = cursor.getColumnIndex(field.f_fieldname);
                if (index == -1) {
                    continue;
                }
                if (Arrays.asList(TaskFieldTypeEnum.STRINGTYPES).contains(field.f_fieldtype)) {
                    field.value = cursor.getString(index);
                } else if (Arrays.asList(TaskFieldTypeEnum.INTTYPES).contains(field.f_fieldtype)) {
                    field.value = cursor.getInt(index);
                } else if (Arrays.asList(TaskFieldTypeEnum.DOUBLETYPES).contains(field.f_fieldtype)) {
                    field.value = cursor.getDouble(index);
                }
                tuban.tbFields.add(field);
            }
            tuBans.add(tuban);
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return tuBans;
    }

    public boolean delete(String tableName, String whereCase, String[] arges) {
        // Passes straight through to SQLiteDatabase.delete; a null whereCase removes every row of
        // the table.
        return sqLiteDatabase.delete(tableName, whereCase, arges) != -1;
    }

    public boolean insert(List<TaskTuban> origintbs, String tableName) throws Exception {
        // A null or empty list counts as nothing to do and reports success.
        if (CollectionUtil.isEmpty(origintbs)) {
            return true;
        }
        if (TextUtils.isEmpty(tableName)) {
            throw new IllegalArgumentException("表名为空!");
        }

        // -2 differs from insert's failure value of -1, so a call that inserts nothing, because
        // every row was skipped, still returns true.
        long count = -2;
        // The whole batch runs in one transaction. setTransactionSuccessful is reached even after
        // the break below, so rows inserted before a failed insert are committed.
        sqLiteDatabase.beginTransaction();
        try {
        for (TaskTuban tb : origintbs) {
            if (CollectionUtil.isNotEmpty(tb.tbFields)) {
                ContentValues item = new ContentValues();
                String fid = null;
                for (TaskFields field : tb.tbFields) {
                    if (Arrays.asList(TaskFieldTypeEnum.STRINGTYPES).contains(field.f_fieldtype)) {
                        // String types store String.valueOf(value), or SQL NULL when value is
                        // null.
                        item.put(field.f_fieldname, field.value == null ? null : String.valueOf(field.value));
                    } else if (Arrays.asList(TaskFieldTypeEnum.DOUBLETYPES).contains(field.f_fieldtype)) {
                        // Double and int types are unboxed by cast, so value must already be a
                        // Double or an Integer. A null or a String here throws.
                        item.put(field.f_fieldname, (double) field.value);
                    } else if (Arrays.asList(TaskFieldTypeEnum.INTTYPES).contains(field.f_fieldtype)) {
                        item.put(field.f_fieldname, (int) field.value);
                    }
                    // Records the row's fid as text while the values are built; a null fid clears
                    // any value recorded earlier.
                    if (BaseField.fid.equals(field.f_fieldname)) {
                        if (field.value == null) {
                            fid = null;
                            continue;
                        }

                        fid = String.valueOf(field.value);
                    }
                }
                // Rows with no fid are never written. A row whose fid already exists in the table
                // is skipped rather than updated; for example, a stored fid of 42 leaves that row
                // untouched.
                if (!TextUtils.isEmpty(fid)) {
                    Cursor cursor = sqLiteDatabase.query(tableName, null, BaseField.fid + " = ? ", new String[]{fid}, null, null, null);
                    boolean isExist = cursor != null && cursor.moveToNext();
                    if (cursor != null) {
                        cursor.close();
                    }
                    if (!isExist) {
                        count = sqLiteDatabase.insert(tableName, null, item);
                        if (count == -1) {
                            // Stops at the first failed insert; count stays at -1, so the method
                            // returns false.
                            break;
                        }
                    }
                }
            }
        }
        sqLiteDatabase.setTransactionSuccessful();
        } finally {
            // endTransaction commits if setTransactionSuccessful was reached, and otherwise rolls
            // back, for example after a cast exception in the loop.
            sqLiteDatabase.endTransaction();
        }

        return count != -1;
    }

    public boolean insertOrUpdate(TaskTuban origintb, String tableName) throws Exception {
        if (origintb == null) {
            return true;
        }
        if (TextUtils.isEmpty(tableName)) {
            throw new IllegalArgumentException("表名为空!");
        }

        long count;
        // item stays empty when tbFields is null or empty.
        ContentValues item = new ContentValues();
        if (CollectionUtil.isNotEmpty(origintb.tbFields)) {
            ContentValues fieldItem = new ContentValues();
            for (TaskFields field : origintb.tbFields) {
                if (Arrays.asList(TaskFieldTypeEnum.STRINGTYPES).contains(field.f_fieldtype)) {
                    fieldItem.put(field.f_fieldname, field.value == null ? null : String.valueOf(field.value));
                } else if (Arrays.asList(TaskFieldTypeEnum.DOUBLETYPES).contains(field.f_fieldtype)) {
                    // Unlike insert(), numbers are parsed from their text form, so both 3.5 and
                    // "3.5" become 3.5. A null or empty-string value becomes SQL NULL, and
                    // unparsable text throws NumberFormatException.
                    Double value = field.value == null || TextUtils.isEmpty(String.valueOf(field.value)) ? null : Double.parseDouble(String.valueOf(field.value));
                    fieldItem.put(field.f_fieldname, value);
                } else if (Arrays.asList(TaskFieldTypeEnum.INTTYPES).contains(field.f_fieldtype)) {
                    // Integer.parseInt accepts "12" as 12 but throws on "12.0" or on a Double
                    // value such as 12.0.
                    Integer value = field.value == null || TextUtils.isEmpty(String.valueOf(field.value)) ? null : Integer.parseInt(String.valueOf(field.value));
                    fieldItem.put(field.f_fieldname, value);
                }
            }
            item.putAll(fieldItem);
        }
        sqLiteDatabase.beginTransaction();
        // replace is SQLite INSERT OR REPLACE: an existing row that conflicts on a unique or
        // primary key is deleted and the new one inserted, so columns missing from item are not
        // carried over from the old row.
        count = sqLiteDatabase.replace(tableName, null, item);
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();

        return count != -1;
    }

    /**
     * 更新图斑的状态
     */
    public boolean updateStatus(String fid, String tableName, int status) throws Exception {
        // An empty fid returns false without touching the database, while an empty table name
        // throws.
        if (TextUtils.isEmpty(fid)) {
            return false;
        }
        if (TextUtils.isEmpty(tableName)) {
            throw new IllegalArgumentException("表名为空!");
        }

        ContentValues contentValues = new ContentValues();
        contentValues.put(BaseField.fstatus, status);
        // update returns the number of rows changed, so a fid that matches no row still yields
        // true.
        return sqLiteDatabase.update(tableName, contentValues, "f_id = ? ", new String[]{fid}) != -1;
    }

    public boolean updateIsMy(String fid, String tableName, int isMy) throws Exception {
        if (TextUtils.isEmpty(fid)) {
            return false;
        }
        if (TextUtils.isEmpty(tableName)) {
            throw new IllegalArgumentException("表名为空!");
        }

        ContentValues contentValues = new ContentValues();
        contentValues.put(BaseField.fismy, isMy);
        // Same flow as updateStatus, but writes the fismy column.
        return sqLiteDatabase.update(tableName, contentValues, "f_id = ? ", new String[]{fid}) != -1;
    }

    /**
     * Copies every metadata field but not value, so each clone's value comes only from what the
     * read methods set.
     */
    private TaskFields cloneField(TaskFields field) {
        TaskFields clonedField = new TaskFields();
        clonedField.f_fieldname = field.f_fieldname;
        clonedField.f_tablename = field.f_tablename;
        clonedField.f_alias = field.f_alias;
        clonedField.f_fieldtype = field.f_fieldtype;
        clonedField.f_length = field.f_length;
        clonedField.f_precision = field.f_precision;
        clonedField.f_nullable = field.f_nullable;
        clonedField.f_order = field.f_order;
        clonedField.f_isbase = field.f_isbase;
        clonedField.f_isoutwork = field.f_isoutwork;
        clonedField.f_isedit = field.f_isedit;
        clonedField.f_metainfo = field.f_metainfo;
        clonedField.f_dicno = field.f_dicno;
        clonedField.f_displaytype = field.f_displaytype;
        clonedField.f_fieldinneroutersys = field.f_fieldinneroutersys;
        clonedField.f_unit = field.f_unit;
        clonedField.f_diclevel = field.f_diclevel;
        clonedField.f_ismust = field.f_ismust;
        return clonedField;
    }
}
