/*
 * Maps annotated entity objects onto one SQLite table through reflection, for fields of type
 * String, int, long, double and byte[]. init must run first: it resolves the table name, issues
 * CREATE TABLE IF NOT EXISTS, adds columns for newly annotated fields, and fills cacheMap with
 * member-name-to-column-name pairs. Entity-based writes and queries then go through cacheMap.
 * getValues and getContentValues turn an entity into column values, getStrValues and Condition
 * turn a query-by-example entity into an AND-ed WHERE clause, and getResult turns cursor rows back
 * into new entity instances. Numeric fields that hold DEFAULTNUM are left out of both writes and
 * conditions.
 */
package com.garralin.configtasklib.basedb.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garralin.configtasklib.basedb.annotation.Table;
import com.garralin.configtasklib.basedb.annotation.TableField;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.configtasklib.util.DbUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BaseDao<T> implements IbaseDao<T> {

    /**
     * Marks a numeric field as unset. An int, long or double field equal to it (compared as a
     * double) is omitted from inserted or updated values and from query-by-example conditions.
     * Unused numeric fields must hold it, because 0 would otherwise be written or matched.
     */
    public static final int DEFAULTNUM = -98762345;

    /**
     * Set by init; every CRUD method runs its SQL against it.
     */
    protected SQLiteDatabase database;
    private boolean isInit;
    /**
     * Target table, resolved once in init.
     */
    private String tableName;
    private Class<T> entityClass;
    /**
     * Member name to column name, one entry for each annotated field of a supported type. It
     * decides which fields are written, matched and read back.
     */
    private Hashtable<String, String> cacheMap;

    /**
     * Binds the DAO to a database and an entity class. The name and cache are set even when the
     * database is null or closed; in that case no SQL runs and false is returned.
     * getCreateTableSql runs before updateTable because it fills cacheMap for all mapped fields,
     * and its CREATE makes the table that updateTable's exist check needs.
     */
    public boolean init(SQLiteDatabase database,Class<T> entityClass) {
        this.database = database;
        this.entityClass = entityClass;
        Table table = entityClass.getAnnotation(Table.class);
        if (table == null || "".equalsIgnoreCase(table.value())) {
            // Example: a class a.b.Person without @Table maps to table a_b_Person.
            this.tableName = entityClass.getName().replace('.', '_');
        } else {
            this.tableName = table.value();
        }
        // A fresh cache on each call, so a repeated init starts from an empty mapping.
        cacheMap = new Hashtable<>();

        if(database!=null && database.isOpen()){
            database.execSQL(getCreateTableSql());
            this.updateTable();
            return true;
        }
        return false;
    }

    /**
     * Resolves the table name the same way init does, without touching this instance's state. It
     * returns DbUtil.sqlTableIsExist for that name, or false for a null or closed database.
     */
    public boolean exist(SQLiteDatabase database,Class<T> entityClass) {
        Table table = entityClass.getAnnotation(Table.class);
        String tableName;
        if (table == null || "".equalsIgnoreCase(table.value())) {
            tableName = entityClass.getName().replace('.', '_');
        } else {
            tableName = table.value();
        }
        if(database!=null && database.isOpen()){
            return DbUtil.sqlTableIsExist(database,tableName,new StringBuffer());
        }
        return false;
    }

    /***
     * 获取创建表sql
     * @return
     */
    private String getCreateTableSql() {
        // Adds one column per annotated field of a supported type and records each one in cacheMap
        // as a side effect. The mapping is therefore filled even when the table already exists and
        // the CREATE does nothing.
        StringBuffer sb = new StringBuffer();
        sb.append("create table if not exists ");
        sb.append(tableName + " (");
        // getDeclaredFields gives this class's own fields only, in no guaranteed order. Column
        // order follows reflection order, and inherited fields are not mapped.
        Field[] fields = entityClass.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            field.setAccessible(true);

            TableField tableField = field.getAnnotation(TableField.class);
            if (tableField != null) {

                // 注解上的字段名
                String fieldName = null;
                // An empty fieldName means the Java field name is also the column name.
                if (tableField ==null || "".equalsIgnoreCase(tableField.fieldName())) {
                    fieldName = field.getName();
                }
                else{
                    fieldName = tableField.fieldName();
                }

                boolean isNotNull = tableField.isNotNull();
                boolean isQue = tableField.isQue();
                Class<?> type = field.getType();

                //如果已经打了该字段的标签，则生成SQL语句
                if (type == String.class) {
                    // Four cases by NOT NULL and UNIQUE. When both are set there is no default;
                    // otherwise a default is appended only when it differs from the sentinel. The
                    // string default is placed into the SQL exactly as written, without quoting.
                    if (isNotNull && isQue)
                        sb.append(fieldName + " TEXT  UNIQUE NOT NULL,");
                    else if (isNotNull && !isQue){
                        String defaultValue =tableField.defaultStringValue();
                        if(!defaultValue.equals("-123456789"))
                            sb.append(fieldName + " TEXT NOT NULL default "+defaultValue+",");
                        else
                            sb.append(fieldName + " TEXT NOT NULL,");
                    }

                    else if (!isNotNull && isQue){
                        sb.append(fieldName + " TEXT UNIQUE,");
                    }

                    else
                    {
                        String defaultValue =tableField.defaultStringValue();
                        if(!defaultValue.equals("-123456789"))
                            sb.append(fieldName + " TEXT  default "+defaultValue+",");
                        else
                            sb.append(fieldName + " TEXT,");
                    }
                }
                else if (type == int.class){
                    // Example: field count with isNotNull=true and defaultIntValue=0 appends
                    // "count INTEGER NOT NULL default 0,". With the default left at -123456789 it
                    // appends "count INTEGER NOT NULL,".
                    if (isNotNull && isQue){
                        sb.append(fieldName + " INTEGER  UNIQUE NOT NULL,");
                    }
                    else if (isNotNull && !isQue){
                        int defaultValue =tableField.defaultIntValue();
                        if(defaultValue!=-123456789)
                            sb.append(fieldName+" INTEGER NOT NULL default "+defaultValue+",");
                        else
                            sb.append(fieldName+" INTEGER NOT NULL,");
                    }
                    else if (!isNotNull && isQue){
                        sb.append(fieldName+" INTEGER UNIQUE,");
                    }
                    else{
                        int defaultValue =tableField.defaultIntValue();
                        if(defaultValue!=-123456789)
                            sb.append(fieldName+" INTEGER  default "+defaultValue+",");
                        else
                            sb.append(fieldName+" INTEGER,");
                    }
                }
                else if (type == long.class){

                    // long fields become BIGINT columns under the same four cases.
                    if (isNotNull && isQue)
                        sb.append(fieldName + " BIGINT  UNIQUE NOT NULL,");
                    else if (isNotNull && !isQue){
                        long defaultValue =tableField.defaultLongValue();
                        if(defaultValue!=-123456789)
                            sb.append(fieldName + " BIGINT NOT NULL default "+defaultValue+",");
                        else
                            sb.append(fieldName + " BIGINT NOT NULL,");
                    }

                    else if (!isNotNull && isQue){
                        sb.append(fieldName + " BIGINT UNIQUE,");
                    }

                    else{
                        long defaultValue =tableField.defaultLongValue();
                        if(defaultValue!=-123456789)
                            sb.append(fieldName + " BIGINT  default "+defaultValue+",");
                        else
                            sb.append(fieldName + " BIGINT,");
                    }
                }
                else if (type == double.class){
                    // double fields become DOUBLE columns; the int sentinel is widened to double
                    // for the comparison, so a default of 1.5 is appended as 1.5.
                    if (isNotNull && isQue)
                        sb.append(fieldName + " DOUBLE  UNIQUE NOT NULL,");
                    else if (isNotNull && !isQue){
                        double defaultValue =tableField.defaultDoubleValue();
                        if(defaultValue!=-123456789)
                            sb.append(fieldName + " DOUBLE NOT NULL default "+defaultValue+",");
                        else
                            sb.append(fieldName + " DOUBLE NOT NULL,");
                    }
                    else if (!isNotNull && isQue){
                        sb.append(fieldName + " DOUBLE UNIQUE,");
                    }
                    else{
                        double defaultValue =tableField.defaultDoubleValue();
                        if(defaultValue!=-123456789)
                            sb.append(fieldName + " DOUBLE  default "+defaultValue+",");
                        else
                            sb.append(fieldName + " DOUBLE,");
                    }
                }
                else if (type == byte[].class){
                    // byte[] becomes a plain BLOB column; NOT NULL, UNIQUE and defaults are
                    // ignored for it.
                    sb.append(fieldName + " BLOB,");
                }
                else {
                    // Any other type gets no column and, by skipping the put below, no cacheMap
                    // entry, so it is never written or read.
                    continue;
                }
                // Keyed by Java field name because the read and write paths look fields up by that
                // name.
                cacheMap.put(field.getName(), fieldName);
            }
        }
        //如果最后一个字符是逗号，则删除
        if (sb.charAt(sb.length() - 1) == ',') {
            sb.deleteCharAt(sb.length() - 1);
        }
        sb.append(")");
        return sb.toString();
    }

    /***
     * 遍历实体对象，在实体类中新增的字段。
     */
    private void updateTable(){

        // For each annotated field whose column is missing, runs ALTER TABLE ... ADD COLUMN with
        // the same type and default rules as the create SQL. NOT NULL is kept only with a default,
        // and a unique field gets a unique index. Existing columns are never altered or dropped.
        if(!exist(database,entityClass))
            return;
        // Reached only when the table exists. It repeats the create step's field scan, so a field
        // annotated after the table was first created is found here.
        Field[] fields = entityClass.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            field.setAccessible(true);

            TableField tableField = field.getAnnotation(TableField.class);
            if (tableField != null) {
                // 注解上的字段名
                String fieldName = null;
                if (tableField ==null || "".equalsIgnoreCase(tableField.fieldName())) {
                    fieldName = field.getName();
                }
                else{
                    fieldName = tableField.fieldName();
                }
                //判断该字段在数据库中是否存在。
                if(!DbUtil.checkColumnExists2(database,tableName,fieldName,new StringBuffer())){
                    StringBuilder sb = new StringBuilder();
                    sb.append("ALTER TABLE ");
                    sb.append(tableName);
                    sb.append(" ADD COLUMN ");
                    sb.append(fieldName);

                    //如果字段在数据库中不存在
                    boolean isNotNull = tableField.isNotNull();
                    boolean isQue = tableField.isQue();
                    Class<?> type = field.getType();
                    if (type == String.class) {
                        // Unique fields, and NOT NULL fields without a default, fall back to a
                        // bare type. SQLite's ADD COLUMN rejects UNIQUE, and it rejects NOT NULL
                        // without a non-null default. The index below restores uniqueness.
                        if (isNotNull && isQue)
                            sb.append(" TEXT");
                        else if (isNotNull && !isQue){
                            String defaultValue =tableField.defaultStringValue();
                            if(!defaultValue.equals("-123456789"))
                                sb.append(" TEXT NOT NULL default "+defaultValue);
                            else
                                sb.append(" TEXT");
                        }

                        else if (!isNotNull && isQue){
                            sb.append(" TEXT");
                        }

                        else
                        {
                            String defaultValue =tableField.defaultStringValue();
                            if(!defaultValue.equals("-123456789"))
                                sb.append(" TEXT  default "+defaultValue);
                            else
                                sb.append(" TEXT");
                        }
                    }
                    else if (type == int.class){
                        // Example: adding int count with isNotNull=true and defaultIntValue=0 runs
                        // "ALTER TABLE person ADD COLUMN count INTEGER NOT NULL default 0".
                        // Existing rows then read 0 for the new column.
                        if (isNotNull && isQue){
                            sb.append(" INTEGER");
                        }
                        else if (isNotNull && !isQue){
                            int defaultValue =tableField.defaultIntValue();
                            if(defaultValue!=-123456789)
                                sb.append(" INTEGER NOT NULL default "+defaultValue);
                            else
                                sb.append(" INTEGER");
                        }
                        else if (!isNotNull && isQue){
                            sb.append(" INTEGER");
                        }
                        else{
                            int defaultValue =tableField.defaultIntValue();
                            if(defaultValue!=-123456789)
                                sb.append(" INTEGER  default "+defaultValue);
                            else
                                sb.append(" INTEGER");
                        }
                    }
                    else if (type == long.class){

                        // long follows the same rules with BIGINT.
                        if (isNotNull && isQue)
                            sb.append(" BIGINT");
                        else if (isNotNull && !isQue){
                            long defaultValue =tableField.defaultLongValue();
                            if(defaultValue!=-123456789)
                                sb.append(" BIGINT NOT NULL default "+defaultValue);
                            else
                                sb.append(" BIGINT");
                        }

                        else if (!isNotNull && isQue){
                            sb.append( " BIGINT");
                        }

                        else{
                            long defaultValue =tableField.defaultLongValue();
                            if(defaultValue!=-123456789)
                                sb.append(" BIGINT  default "+defaultValue);
                            else
                                sb.append(" BIGINT");
                        }
                    }
                    else if (type == double.class){
                        // double follows the same rules with DOUBLE.
                        if (isNotNull && isQue)
                            sb.append( " DOUBLE");
                        else if (isNotNull && !isQue){
                            double defaultValue =tableField.defaultDoubleValue();
                            if(defaultValue!=-123456789)
                                sb.append(" DOUBLE NOT NULL default "+defaultValue);
                            else
                                sb.append(" DOUBLE");
                        }
                        else if (!isNotNull && isQue){
                            sb.append(" DOUBLE");
                        }
                        else{
                            double defaultValue =tableField.defaultDoubleValue();
                            if(defaultValue!=-123456789)
                                sb.append(" DOUBLE  default "+defaultValue);
                            else
                                sb.append(" DOUBLE");
                        }
                    }
                    else if (type == byte[].class){
                        // BLOB columns are added with no constraints.
                        sb.append(" BLOB");
                    }
                    else {
                        // Unsupported types add nothing and skip the index and cache steps.
                        continue;
                    }
                    if(sb.length()>0){
                        // Each missing column is added by its own statement. A failing statement
                        // throws out of updateTable and, through it, out of init.
                        database.execSQL(sb.toString());
                        // Example: a unique field email on table person gets index
                        // person_email_unique; IF NOT EXISTS lets the statement be repeated
                        // safely.
                        if(isQue)
                            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS "+tableName+"_"+fieldName+"_unique ON "+tableName+"("+fieldName+")");
                        // getCreateTableSql has already stored this pair during the same init, so
                        // the put only writes it again.
                        cacheMap.put(field.getName(), fieldName);
                    }
                }

            }
        }
    }

    /***
     * 插入数据
     * @param entity
     * @return
     */
    @Override
    public long insert(T entity) {
        // Numeric fields at DEFAULTNUM are absent from the values, so SQLite applies the column
        // default or NULL. Returns the new row id, or -1 when the insert fails.
        Map<String, Object> map = getValues(entity);
        ContentValues contentValues = getContentValues(map);
        return database.insert(tableName, null, contentValues);
    }

    /**
     * 批量插入，任一条插入失败即返回false
     * @param list
     * @return
     */
    @Override
    public boolean insertAll(List<T> list) {
        // Inserts one row at a time with no transaction. On the first -1 it returns false, and
        // rows inserted before it stay in the table. When CollectionUtil.isNotEmpty is false,
        // nothing is inserted and true is returned.
        if(CollectionUtil.isNotEmpty(list)){
            for (T entity : list) {
                long insertFlag=insert(entity);
                if(insertFlag==-1)//插入失败
                    return false;
            }
        }
        return true;
    }

    /***
     * 删除数据
     * @param entity
     * @return
     */
    @Override
    public long delete(T entity) {
        // Query by example: each mapped field with a non-null, non-empty value becomes an equality
        // condition, and numeric fields count unless they hold DEFAULTNUM. An int field left at 0
        // therefore deletes only rows where that column is 0. If no condition applies, the clause
        // is just " 1 = 1 ", which matches every row. Returns the number of deleted rows.
        Map<String, String> strValues = getStrValues(entity);
        Condition condition = new Condition(strValues);
        return database.delete(tableName, condition.whereCause, condition.whereAgrs);

    }

    /***
     * 通过条件删除
     * @param whereClause
     * @param whereArgs
     * @return
     */
    @Override
    public long delete(String whereClause, String[] whereArgs) {
        // The raw clause and arguments go straight to SQLiteDatabase.delete; names in the clause
        // are SQL column names, not Java field names.
        return database.delete(tableName, whereClause, whereArgs);
    }

    /***
     * 更新数据
     * @param entity
     * @param where
     * @return
     */
    @Override
    public long update(T entity, T where) {
        // SET values come from entity: null String or byte[] fields are written as NULL, and
        // numeric fields at DEFAULTNUM leave their columns unchanged. The WHERE is built from
        // where by the same rules as delete(T). Returns the number of updated rows.
        Map<String, Object> map = getValues(entity);
        ContentValues contentValues = getContentValues(map);

        //获取条件
        Condition condition = new Condition(getStrValues(where));
        return database.update(tableName, contentValues, condition.whereCause, condition.whereAgrs);

    }

    /***
     * 条件查询
     * @param where 条件对象
     * @return 返回集合
     */
    @Override
    public List<T> query(T where) {
        // Same as the paged query with no ordering and no limit.
        return query(where, null, null, null);
    }

    /***
     * 查询全部数据
     * @return
     */
    @Override
    public List<T> queryAll() {
        // Every row of the table, mapped through getResult.
        Cursor cursor = database.query(tableName, null, null, null, null, null, null, null);
        return getResult(cursor);
    }


    /**
     * 通过条件查询数据
     * @param where     实例
     * @param whereCause 查询条件
     * @param whereArgs 参数
     * @return  list
     */
    @Override
    public List<T> query(T where, String whereCause, String[] whereArgs) {
        // Filters only by the given raw clause and arguments, which use SQL column names.
        Cursor cursor = database.query(tableName, null, whereCause, whereArgs, null, null, null, null);
        return getResult(cursor);
    }

    /***
     * 查询并分页
     * @param where 条件实例
     * @param orderBy 排序字段
     * @param startIndex 起始索引
     * @param limit 每页记录数
     * @return 对象集合
     */
    @Override
    public List<T> query(T where, String orderBy, Integer startIndex, Integer limit) {
        String limitString = null;
        // Paging applies only when both values are non-null. SQLite reads "a , b" as offset a and
        // count b, so startIndex 20 with limit 10 gives "20 , 10", which returns rows 21 to 30 of
        // the ordered result.
        if(startIndex!=null && limit!=null){
            limitString = startIndex + " , " + limit;
        }

        //获取条件
        Condition condition = new Condition(getStrValues(where));
        Cursor cursor = database.query(tableName, null, condition.whereCause, condition.whereAgrs, null, null, orderBy, limitString);
        return getResult(cursor);
    }

    /***
     * 查询分组
     * @param where
     * @param groupBy 分组字段
     * @param orderBy 排序字段
     * @param startIndex 起始
     * @param limit 限制
     * @return
     */
    @Override
    public List<T> query(T where, String groupBy, String orderBy, Integer startIndex, Integer limit) {
        String limitString = null;
        if(startIndex!=null && limit!=null){
            limitString = startIndex + " , " + limit;
        }
        //获取条件
        Condition condition = new Condition(getStrValues(where));
        // groupBy and orderBy are raw SQL passed through, and HAVING is always null.
        Cursor cursor = database.query(tableName, null, condition.whereCause, condition.whereAgrs, groupBy, null, orderBy, limitString);
        return getResult(cursor);

    }

    /**
     * Builds a new T for each cursor row through its no-argument constructor and fills the mapped
     * fields whose columns the cursor has. Columns outside cacheMap are ignored. The cursor is
     * closed before returning, and a null cursor gives an empty list.
     */
    protected List<T> getResult(Cursor cursor) {
        ArrayList<T> list = new ArrayList();
        if (null == cursor) {
            return list;
        }
        while (cursor.moveToNext()) {
            // Any exception for a row, such as a missing no-argument constructor, is printed and
            // that row is left out; later rows are still read.
            try {
                // 反射实例化
                T entity = entityClass.newInstance();

                Iterator<Map.Entry<String, String>> iterator = cacheMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    // 成员变量名和列名
                    String memberName = entry.getKey();
                    String columnName = entry.getValue();

                    //获取列的索引
                    int columnIndex = cursor.getColumnIndex(columnName);

                    // A mapped column the cursor lacks (-1) leaves the field at its constructor
                    // value.
                    if (columnIndex != -1) {
                        // getField resolves only public fields, including inherited ones. A mapped
                        // field that is not public throws here, and the catch drops the row.
                        Field field = entity.getClass().getField(memberName);

                        Object value=null;

                        //获取成员变量类型
                        Class<?> type = field.getType();
                        // The Java type picks the cursor getter; the continue branch covers other
                        // types, though cacheMap holds only supported ones.
                        if (type == String.class) {
                            value = cursor.getString(columnIndex);
                        } else if (type == int.class) {
                            value = cursor.getInt(columnIndex);
                        } else if (type == long.class) {
                            value = cursor.getLong(columnIndex);
                        }else if(type == double.class){
                            value = cursor.getDouble(columnIndex);
                        }
                        else if (type == byte[].class) {
                            value = cursor.getBlob(columnIndex);
                        }
                        else{
                            continue;
                        }

                        // 获取私有访问，开启权限
                        field.setAccessible(true);
                        field.set(entity,value);
                    }
                }
                list.add(entity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(cursor!=null && !cursor.isClosed()){
            cursor.close();
        }
        return list;

    }

    /***
     * 插入或更新时将实体类转为Map值的方法，
     * map-->key:成员变量名，value:字段值
     * @param entity
     * @return
     */
    private Map<String, Object> getValues(T entity) {
        // Returns member name to value for insert and update. byte[] values are kept as they are;
        // other values become their toString() text or null. Numeric fields equal to DEFAULTNUM
        // get no entry. Example: int age = 30 gives age→"30", while age = -98762345 gives no age
        // key.
        Map<String, Object> map = new HashMap<>();
        Iterator<String> strs = cacheMap.keySet().iterator();
        while (strs.hasNext()) {
            String key = strs.next();
            // Searches only the entity's own declared fields, so a cached name declared in a
            // superclass of the entity's runtime class gets no entry.
            Field[] declaredFields = entity.getClass().getDeclaredFields();


            for (Field field : declaredFields) {
                field.setAccessible(true);
                if (field.getName().equals(key)) {
                    try {
                        //当字段是数值类型时，如果该数字等于DEFAULTNUM，就认为是空
                        String  str="";
                        Class<?> type = field.getType();
                        if (type == byte[].class) {
                            Object object =null;
                            if(field.get(entity)!=null){
                                object =field.get(entity);
                            }
                            map.put(field.getName(), object);
                            break;
                        }
                        else if(type == int.class || type == double.class||type == long.class){
                            // Primitive values arrive boxed and are compared as a double, so
                            // DEFAULTNUM matches int, long and double alike; a match just moves on
                            // to the next cached name.
                            if(Double.parseDouble(field.get(entity).toString())!=DEFAULTNUM){
                                if(field.get(entity)!=null){
                                    str =field.get(entity).toString();
                                }
                                map.put(field.getName(), str);
                                break;
                            }
                            else{
                                break;
                            }
                        }
                        // String fields give their text or null, and getContentValues writes null
                        // as SQL NULL.
                        String defalutValue = field.get(entity) == null ? null : field.get(entity).toString();
                        map.put(field.getName(), defalutValue);
                        break;
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return map;
    }

    /***
     * 条件查询时将实体类转为Map值的方法，
     * map-->key:成员变量名，value:字段值，查询的键值对
     * @param entity
     * @return
     */
    private Map<String, String> getStrValues(T entity) {
        // Like getValues, but every value is a String suitable as a WHERE argument. byte[] becomes
        // uppercase hex so that Condition can compare it with SQLite's hex() of the column.
        Map<String, String> map = new HashMap<>();
        Iterator<String> strs = cacheMap.keySet().iterator();
        while (strs.hasNext()) {
            String key = strs.next();
            Field[] declaredFields = entity.getClass().getDeclaredFields();
            for (Field field : declaredFields) {
                field.setAccessible(true);
                if (field.getName().equals(key)) {
                    try {
                        Class<?> type = field.getType();
                        if(type == byte[].class){
                            byte[] bytes = (byte[]) field.get(entity);
                            map.put(field.getName(), bytes == null ? null : toHex(bytes));
                            break;
                        }
                        if(type == int.class || type == double.class||type == long.class){
                            if(Double.parseDouble(field.get(entity).toString())!=DEFAULTNUM){
                                String str =field.get(entity)==null ?null:field.get(entity).toString();
                                map.put(field.getName(), str);
                                break;
                            }
                            else{
                                break;
                            }
                        }
                        // String fields may map to null here; Condition skips null and empty
                        // values, so they do not filter.
                        String defalutValue = field.get(entity) == null ? null : field.get(entity).toString();
                        map.put(field.getName(), defalutValue);
                        break;
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return map;
    }

    /**
     * Writes two uppercase hex digits per byte. Masking with 0xff first moves a negative byte into
     * 0–255, so {0x0A, (byte)-1} gives "0AFF", matching the uppercase output of SQLite hex().
     */
    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * Looks the member up by Java field name in entityClass's declared fields; an unknown name
     * gives false.
     */
    private boolean isBlobField(String fieldName) {
        for (Field field : entityClass.getDeclaredFields()) {
            if (field.getName().equals(fieldName)) {
                return field.getType() == byte[].class;
            }
        }
        return false;
    }

    /**
     * Translates member names to column names through cacheMap. byte[] values go in as blobs; all
     * others, which getValues leaves as String or null, go in as text, and null becomes SQL NULL.
     */
    private ContentValues getContentValues(Map<String, Object> map) {
        ContentValues contentValues = new ContentValues();
        Iterator<String> stringIterator = map.keySet().iterator();
        while (stringIterator.hasNext()) {
            String key = stringIterator.next();
            Object value = map.get(key);

            if(value instanceof byte[]){
                contentValues.put(cacheMap.get(key),
                        (byte[])value);
            }
            else{
                contentValues.put(cacheMap.get(key),
                        (String)value);
            }

        }
        return contentValues;
    }

    /***
     * 修改和查询产生一个条件这里查询
     */
    private class Condition {
        private String whereCause;
        private String[] whereAgrs;

        /**
         * Builds an AND-ed equality clause from member-name-to-value pairs. The leading " 1 = 1 "
         * lets each real condition start with " and ", and it is added whenever the map has any
         * key, even if every value is later skipped. Clause and arguments come from the same loop,
         * so each ? lines up with its argument.
         */
        public Condition(Map<String, String> whereCasue) {
            Set<String> keys = whereCasue.keySet();
            Iterator<String> iterator = keys.iterator();
            StringBuffer conditionSb = new StringBuffer();
            ArrayList list = new ArrayList();
            if (iterator.hasNext()) {
                conditionSb.append(" 1 = 1 ");
            }
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = whereCasue.get(key);
                // Null and empty values are skipped. Example: {name: "Tom", note: null} gives " 1
                // = 1  and name=? " with arguments ["Tom"].
                if (value != null && !"".equals(value)) {
                    if (isBlobField(key)) {
                        // Arguments are Strings, so the blob side is converted to text with hex()
                        // and compared with the hex string from getStrValues.
                        conditionSb.append(" and hex(" + cacheMap.get(key) + ")=? ");
                    } else {
                        conditionSb.append(" and " + cacheMap.get(key) + "=? ");
                    }
                    list.add(whereCasue.get(key));
                }
            }
            // An empty map leaves an empty clause and a zero-length argument array.
            whereCause = conditionSb.toString();
            whereAgrs = new String[list.size()];
            list.toArray(whereAgrs);
        }
    }
}
