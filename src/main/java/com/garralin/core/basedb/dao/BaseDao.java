/*
 * Maps annotated entity classes onto SQLite tables through reflection. init resolves the table
 * name, runs a CREATE TABLE built from the @TableField fields and fills cacheMap with each mapped
 * Java field name and its column; every later read and write goes through that map, so init must
 * succeed on an open database before other calls. Writes turn an entity into column values via
 * getValues and getContentValues, while delete, update and the entity-based queries turn a filter
 * entity into an equality WHERE clause through getStrValues and Condition. Query results come back
 * through getResult, which builds one entity per cursor row.
 */
package com.garralin.core.basedb.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.garralin.core.basedb.annotation.Table;
import com.garralin.core.basedb.annotation.TableField;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.DbUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BaseDao<T> implements IbaseDao<T>{
    /**
     * Set only after a successful table creation; while true, init just swaps the database and
     * entity class, and dropTable clears it so the next init runs CREATE TABLE again.
     */
    private boolean isInit;
    private Class<T> entityClass;
    private String tableName;
    /**
     * Java field name to column name, only for fields of type String, int, long, double or byte[];
     * created in init and filled by getCreateTableSql.
     */
    private Hashtable<String,String> cacheMap;
    /**
     * Numeric fields holding this value are left out of getValues and getStrValues, so they are
     * neither written nor used as filters; an unset primitive keeps 0, which is written and
     * matched as 0.
     */
    public final static int DEFAULTNUM = -98762345;
    protected SQLiteDatabase database;

    /**
     * 初始化方法
     * @param sd 数据库
     * @param entity 表对应实体类
     */
    public boolean init(SQLiteDatabase sd,Class<T> entity){
        // These two are assigned even when isInit is already true, so a repeat call can point the
        // DAO at another database without rebuilding the table.
        this.database = sd;
        this.entityClass = entity;
        if(!this.isInit){
            Table table = entity.getAnnotation(Table.class);
            if(table!=null&&!"".equalsIgnoreCase(table.value())){
                tableName = table.value();
            }else{
                // Without a non-empty @Table value, the fully qualified class name, dots replaced
                // by underscores, becomes the table name.
                tableName = entity.getName().replace('.', '_');
            }
            // On a null or closed database nothing is created, isInit stays false and cacheMap is
            // left as it was, though tableName is already set.
            if(sd!=null&&sd.isOpen()){
                // A fresh map must exist before getCreateTableSql, which fills it while building
                // the statement.
                cacheMap = new Hashtable<>();
                sd.execSQL(getCreateTableSql());
                isInit = true;
            }else{
                return false;
            }
        }
        return true;
    }

    /**
     * 判断表是否存在
     * @param sd 数据库
     * @param entity 表对应实体类
     */
    public boolean exist(SQLiteDatabase sd,Class<T> entity){
        // Resolves the table name the same way init does but reads and writes no instance state,
        // so it can run before init.
        Table table = entity.getAnnotation(Table.class);
        String tableName;
        if(table!=null&&!"".equalsIgnoreCase(table.value())){
            tableName = table.value();
        }else{
            tableName = entity.getName().replace('.', '_');
        }
        if(sd!=null&&sd.isOpen()){
            return DbUtil.sqlTableIsExist(sd,tableName,new StringBuffer());
        }else{
            return false;
        }
    }

    /**
     * 根据类的属性创建表语句
     * @return
     */
    private String getCreateTableSql(){
        // Builds one column definition per annotated field of a supported type, e.g. String name
        // with @TableField(fieldName = "user_name", isNotNull = true) becomes user_name TEXT NOT
        // NULL, and only fields declared on entityClass itself count, not inherited ones.
        StringBuffer sb = new StringBuffer();
        sb.append("create table if not exists ");
        sb.append(this.tableName + " (");
        Field[] fields = entityClass.getDeclaredFields();
        String fieldName = "";
        Field field ;
        boolean isNull;
        boolean isUnique;
        Class type;
        for(int i=0;i<fields.length;i++){
            field = fields[i];
            field.setAccessible(true);
            TableField tableField = field.getAnnotation(TableField.class);
            if(tableField!=null){
                // An empty fieldName falls back to the Java field name.
                if(tableField!=null&&!"".equalsIgnoreCase(tableField.fieldName())){
                    fieldName = tableField.fieldName();
                }else{
                    fieldName = field.getName();
                }
                // isNull holds isNotNull, so true here means the column gets NOT NULL.
                isNull = tableField.isNotNull();
                isUnique = tableField.isQue();
                type = field.getType();
                if(type== String.class){
                    // With both UNIQUE and NOT NULL set, any default in the annotation is ignored;
                    // the same holds for the numeric types below.
                    if(isNull&&isUnique){
                        sb.append(fieldName + " TEXT " + " UNIQUE NOT NULL,");
                    }else if(isNull&&!isUnique){
                        String value = tableField.defaultStringValue();
                        // The default is appended exactly as written, with no quoting added, and
                        // only when it differs from the annotation's sentinel.
                        if(!value.equals("-123456789")){
                            sb.append(fieldName + " TEXT NOT NULL default " + value + ",");
                        }else{
                            sb.append(fieldName + " TEXT NOT NULL,");
                        }
                    }else if(!isNull&&isUnique){
                        sb.append(fieldName + " TEXT " + "UNIQUE,");
                    }else{
                        String value = tableField.defaultStringValue();
                        if(!value.equals("-123456789")){
                            sb.append(fieldName + " TEXT " + " default " + value + ",");
                        }else{
                            sb.append(fieldName + " TEXT,");
                        }
                    }
                }else if(type==int.class){
                    if(isNull&&isUnique){
                        sb.append(fieldName + " INTEGER " + " UNIQUE NOT NULL,");
                    }else if(isNull&&!isUnique){
                        int value = tableField.defaultIntValue();
                        if(value!=-123456789){
                            sb.append(fieldName + " INTEGER NOT NULL default " + value + ",");
                        }else{
                            sb.append(fieldName + " INTEGER NOT NULL,");
                        }
                    }else if(!isNull&&isUnique){
                        sb.append(fieldName + " INTEGER " + "UNIQUE,");
                    }else{
                        int value = tableField.defaultIntValue();
                        if(value!=-123456789){
                            sb.append(fieldName + " INTEGER " + " default " + value + ",");
                        }else{
                            sb.append(fieldName + " INTEGER,");
                        }
                    }

                }else if(type==long.class){
                    if(isNull&&isUnique){
                        sb.append(fieldName + " BIGINT " + " UNIQUE NOT NULL,");
                    }else if(isNull&&!isUnique){
                        long value = tableField.defaultLongValue();
                        // The long default is compared with an int literal, which widens to the
                        // same -123456789 the annotation uses.
                        if(value!=-123456789){
                            sb.append(fieldName + " BIGINT NOT NULL default " + value + ",");
                        }else{
                            sb.append(fieldName + " BIGINT NOT NULL,");
                        }
                    }else if(!isNull&&isUnique){
                        sb.append(fieldName + " BIGINT " + "UNIQUE,");
                    }else{
                        long value = tableField.defaultLongValue();
                        if(value!=-123456789){
                            sb.append(fieldName + " BIGINT " + " default " + value + ",");
                        }else{
                            sb.append(fieldName + " BIGINT,");
                        }
                    }
                }else if(type==double.class){
                    if(isNull&&isUnique){
                        sb.append(fieldName + " DOUBLE " + " UNIQUE NOT NULL,");
                    }else if(isNull&&!isUnique){
                        double value = tableField.defaultDoubleValue();
                        if(value!=-123456789.0){
                            sb.append(fieldName + " DOUBLE NOT NULL default " + value + ",");
                        }else{
                            sb.append(fieldName + " DOUBLE NOT NULL,");
                        }
                    }else if(!isNull&&isUnique){
                        sb.append(fieldName + " DOUBLE " + "UNIQUE,");
                    }else{
                        double value = tableField.defaultDoubleValue();
                        if(value!=-123456789.0){
                            sb.append(fieldName + " DOUBLE " + " default " + value + ",");
                        }else{
                            sb.append(fieldName + " DOUBLE,");
                        }
                    }
                }else if(type==byte[].class){
                    sb.append(fieldName + " BLOB,");
                }else{
                    // Fields of other types get no column and no cacheMap entry, so reads and
                    // writes skip them.
                    continue;
                }
                // Keyed by Java name, valued by column name; getContentValues and Condition
                // translate through it.
                this.cacheMap.put(field.getName(),fieldName);
            }else{
                continue;
            }
        }
        // Drops the separator left after the last column, so the text ends name TEXT before the
        // closing parenthesis instead of name TEXT,.
        if(sb.charAt(sb.length()-1)==','){
            sb.deleteCharAt(sb.length()-1);
        }

        sb.append(")");
        return sb.toString();
    }

    public boolean dropTable(T entity){
        if (entity!=null){
            Table table = entity.getClass().getAnnotation(Table.class);
            if (table!=null){
                String tableName =  table.value();
                if (!TextUtils.isEmpty(tableName)){
                    if (database != null) {
                        database.execSQL("drop table if exists "+tableName);
                        isInit = false;
                        return true;
                    }
                }
            }
        }

        return false;

    }
    public boolean deleteTable(T entity){
        if (entity!=null){
            Table table = entity.getClass().getAnnotation(Table.class);
            if (table!=null){
                String tableName =  table.value();
                if (!TextUtils.isEmpty(tableName)){
                    if (database != null) {
                        database.execSQL("delete from "+tableName);
                        return true;
                    }
                }
            }
        }

        return false;

    }

    /**
     * 插入数据
     * @param entity 表对应实体类
     */
    public long insert(T entity) {
        // Returns the new row id from SQLiteDatabase.insert, or -1 when the insert fails.
        Map<String,Object> values = getValues(entity);
        ContentValues contentValues = getContentValues(values);
        return database.insert(this.tableName, null, contentValues);
    }

    /**
     * 插入数据
     * @param entity 表对应实体类
     */
    public boolean insertAll(List<T> entity){
        // Stops at the first failed insert and returns false; rows inserted before it stay in the
        // table. A list CollectionUtil reports as empty inserts nothing and returns true.
        if(CollectionUtil.isNotEmpty(entity)){
            for(T t : entity){
                if(insert(t)==-1){
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 根据对应的实体类进行删除(目前只支持非空属性的=关系删除)
     * @param where 表对应实体类
     */
    public long delete(T where) {
        // Only mapped fields that are non-null, non-empty and not DEFAULTNUM become filters; if
        // none qualify the clause is just 1 = 1 or empty, so every row is deleted. Returns the
        // number of rows removed.
        int result = -1;
        Map<String,String> values = getStrValues(where);
        Condition condition = new Condition(values);
        result = database.delete(this.tableName, condition.whereCause, condition.whereAgrs);
        return result;
    }

    /**
     * 根据原始语句删除
     * @param whereCase 条件语句
     */
    public long delete(String whereCase, String[] whereArgs) {
        int result = -1;

        result = database.delete(this.tableName, whereCase, whereArgs);
        return result;
    }

    /**
     * 更新数据
     * @param entity 表对应实体类
     */
    @Override
    public long update(T entity, T where) {
        // Every mapped field of entity except numeric DEFAULTNUM values is written, so a null
        // String in entity sets that column to NULL; where picks the rows the same way as
        // delete(T). Returns the number of rows changed.
        Map<String,Object> values = getValues(entity);
        ContentValues contentValues = getContentValues(values);
        long result = -1 ;
        Condition condition = new Condition(getStrValues(where));
        result = database.update(this.tableName, contentValues,condition.whereCause, condition.whereAgrs);
        return  result;
    }


    /**
     * 根据对应的实体类进行查询操作(目前只支持非空属性的比较相等)
     * @param where 表查询实体
     */
    public List<T> query(T where) {
        // Delegates with no ordering or paging.
        return query(where,null,null,null);
    }

    /**
     * 根据对应的实体类进行查询操作(目前只支持非空属性的比较相等)
     * @param where 表查询实体
     */
    public List<T> query(T where,String orderBy) {
        return query(where,orderBy,null,null);
    }

    /**
     * 查询所有数据
     * @return
     */
    public List<T> queryAll() {
        // With no selection, returns every row of the table.
        Cursor query = database.query(this.tableName, null,null, null,null, null, null, null);
        return getResult(query);
    }

    /**
     * 查询所有数据
     * @return
     */
    public List<T> queryAll(String orderBy) {
        Cursor query = database.query(this.tableName, null,null, null,null, null, orderBy, null);
        return getResult(query);
    }


    /**
     * 根据原始语句查询
     * @param whereCase 查询条件语句
     */
    public List<T> query(String whereCase, String[] whereArgs) {
        Cursor query = database.query(this.tableName, null,whereCase, whereArgs,null, null, null, null);
        return getResult(query);
    }

    /**
     * 根据原始语句查询不带排序，分页
     * @param sql 原始语句
     */
    public List<T> query(String sql){
        // The SQL runs as given with no bound arguments; only result columns whose names appear in
        // cacheMap are copied into entities.
        Cursor query = database.rawQuery(sql,null);
        return getResult(query);
    }

    /**
     * 根据对应的实体类进行查询操作(目前只支持非空属性的="xxx")
     * @param where 表查询实体
     * @param orderBy 排序字段，
     * @param startIndex 开始位置，从0开始，
     * @param limit 每次最大请求数
     */
    public List<T> query(T where,String orderBy,Integer startIndex,Integer limit){
        // Paging applies only when both values are set; startIndex 20 and limit 10 give the LIMIT
        // text 20 , 10, which SQLite reads as skip 20 rows and return 10.
        String limitStr = null;
        if (startIndex!=null && limit!=null) {
            limitStr = startIndex + " , " + limit;
        }
        Condition condition = new Condition(getStrValues(where));
        Cursor query = database.query(this.tableName, null,condition.whereCause , condition.whereAgrs,null, null, orderBy, limitStr );
        return getResult(query);
    }

    /**
     * 根据对应的实体类进行查询操作(目前只支持非空属性的="xxx")
     * @param where 表查询实体
     * @param groupBy 分组
     * @param orderBy 排序字段，
     * @param startIndex 开始位置，从0开始，
     * @param limit 每次最大请求数
     */
    public List<T> query(T where, String groupBy, String orderBy, Integer startIndex, Integer limit){
        // Same as the four-argument version plus groupBy; grouped rows are mapped back onto T, so
        // only result columns named like mapped columns are filled.
        String limitStr = null;
        if (startIndex!=null && limit!=null) {
            limitStr = startIndex + " , " + limit;
        }
        Condition condition = new Condition(getStrValues(where));
        Cursor query = database.query(this.tableName, null,condition.whereCause , condition.whereAgrs,groupBy, null, orderBy, limitStr );
        return getResult(query);
    }

    /**
     * 根据原始语句查询
     * @param whereCase 查询条件语句
     * @param orderBy 排序字段，
     * @param startIndex 开始位置，从0开始，
     * @param limit 每次最大请求数
     */
    public List<T> query(String whereCase, String[] whereArgs, String orderBy, Integer startIndex, Integer limit) {
        // Like the entity-based paging overload, but the caller supplies the where clause and its
        // ? arguments.
        String limitStr = null;
        if (startIndex!=null && limit!=null) {
            limitStr = startIndex + " , " + limit;
        }
        Cursor query = database.query(this.tableName, null,whereCase, whereArgs,null, null, orderBy, limitStr);
        return getResult(query);
    }

    /**
     * 根据原始语句查询
     * @param whereCase 查询条件语句
     * @param groupBy 分组
     * @param orderBy 排序字段，
     * @param startIndex 开始位置，从0开始，
     * @param limit 每次最大请求数
     */
    public List<T> query(String whereCase, String[] whereArgs, String groupBy, String orderBy, Integer startIndex, Integer limit) {
        String limitStr = null;
        if (startIndex!=null && limit!=null) {
            limitStr = startIndex + " , " + limit;
        }
        Cursor query = database.query(this.tableName, null,whereCase, whereArgs,groupBy, null, orderBy, limitStr);
        return getResult(query);
    }

    /**
     * The cursor is returned open and unread, so closing it is left to the caller, unlike the
     * list-returning queries, which close theirs in getResult.
     */
    public Cursor rawQuery(String sql, String[] selectionArgs){
        return database.rawQuery(sql, selectionArgs);
    }


    @Override
    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    /**
     * Each row becomes a new instance made through the class's no-argument constructor, with every
     * mapped field whose column appears in the cursor set according to its Java type; absent
     * columns leave the field at its default. A non-null cursor is closed before returning.
     */
    protected List<T> getResult(Cursor cursor){
        List<T> list = new ArrayList<>();
        T instance = null;
        if(cursor==null) return list;
        while(cursor.moveToNext()){
            try {
                instance = entityClass.newInstance();
                Iterator<Map.Entry<String, String>> iterator = this.cacheMap.entrySet().iterator();
                while(iterator.hasNext()){
                    Map.Entry<String, String> next = iterator.next();
                    String fieldName = next.getKey();
                    String value = next.getValue();
                    // getColumnIndex gives -1 for a column missing from the result, e.g. when a
                    // raw SQL query selects only some columns.
                    int columnIndex = cursor.getColumnIndex(value);
                    if(columnIndex!=-1){
                        Field declaredField = instance.getClass().getDeclaredField(fieldName);
                        Class<?> type = declaredField.getType();
                        Object obj = null;
                        if(type==String.class){
                            obj = cursor.getString(columnIndex);
                        }else if(type==int.class){
                            obj = cursor.getInt(columnIndex);
                        }else if(type==long.class){
                            obj = cursor.getLong(columnIndex);
                        }else if(type==double.class) {
                            obj = cursor.getDouble(columnIndex);
                        }else if(type==byte[].class) {
                            obj = cursor.getBlob(columnIndex);
                        }else{
                            break;
                        }
                        declaredField.setAccessible(true);
                        declaredField.set(instance,obj);
                    }else{
                        continue;
                    }
                }
                list.add(instance);
            } catch (Exception e) {
                e.printStackTrace();
                cursor.close();
                break;
            }
        }
        if(cursor!=null&&!cursor.isClosed()){
            cursor.close();
        }
        return list;
    }

    /**
     * 获取实体类中所有的属性值
     * @return
     */
    private Map<String,Object> getValues(T entity) {
        // Returns Java field name to value: byte[] as the array, numbers and strings as text, e.g.
        // int age = 42 gives age -> "42"; numeric fields equal to DEFAULTNUM are left out.
        Map<String,Object> values = new HashMap<>();
        for(String fileldName:cacheMap.keySet()){
            // Fields are matched by name among the entity's declared fields, once per cached name.
            Field[] fields = entity.getClass().getDeclaredFields();
            for(Field f:fields){
                f.setAccessible(true);
                if(f.getName().equals(fileldName)){
                    try {
                        Class<?> type = f.getType();
                        if(type==byte[].class) {
                            Object obj = f.get(entity);
                            values.put(f.getName(),obj);
                            break;
                        }else if(type==int.class||type==double.class||type==long.class){
                            // The number is compared through its text as a double, so an int
                            // -98762345 parses to -9.8762345E7 and equals DEFAULTNUM; continue
                            // then moves to the next declared field, which cannot share the name,
                            // leaving this field out of the map.
                            if(Double.parseDouble(f.get(entity).toString())==DEFAULTNUM){
                                    continue;
                            }else{
                                String value = null ;
                                if(f.get(entity)==null){
                                    value = null;
                                }else{
                                    value = f.get(entity).toString();
                                }
                                values.put(f.getName(),value);
                                break;
                            }
                        }else{
                            String value = null ;
                            if(f.get(entity)==null){
                                value = null;
                            }else{
                                value = f.get(entity).toString();
                            }
                            values.put(f.getName(),value);
                            break;
                        }

                    } catch (IllegalAccessException e) {
                        // A field that cannot be read is logged and left out of the map.
                        e.printStackTrace();
                    }
                }
            }

        }
        return values;
    }

    /**
     * 获取实体类中所有的属性值
     * @return
     */
    private Map<String,String> getStrValues(T entity) {
        // Same walk as getValues, but every value is a String so it can become a WHERE argument;
        // byte arrays are turned into hex text to match the hex(column) test in Condition.
        Map<String,String> values = new HashMap<>();
        for(String fileldName:cacheMap.keySet()) {
            Field[] fields = entity.getClass().getDeclaredFields();
            for(Field f:fields){
                f.setAccessible(true);
                if(f.getName().equals(fileldName)){
                    try {
                        Class<?> type = f.getType();
                        if(type==byte[].class){
                            byte[] bytes = (byte[]) f.get(entity);
                            values.put(f.getName(), bytes==null?null:toHex(bytes));
                            break;
                        }else if(type==int.class||type==double.class||type==long.class){
                            if(Double.parseDouble(f.get(entity).toString())==DEFAULTNUM){
                                continue;
                            }else{
                                String value = null ;
                                if(f.get(entity)==null){
                                    value = null;
                                }else{
                                    value = f.get(entity).toString();
                                }
                                values.put(f.getName(),value);
                                break;
                            }
                        }else{
                            String value = null ;
                            if(f.get(entity)==null){
                                value = null;
                            }else{
                                value = f.get(entity).toString();
                            }
                            values.put(f.getName(),value);
                            break;
                        }

                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        return values;
    }

    /**
     * Writes two uppercase hex digits per byte; masking with 0xff keeps negative bytes positive,
     * so {0x0A, (byte) 0xFF} gives 0AFF, the same form SQLite's hex() returns.
     */
    private static String toHex(byte[] bytes){
        StringBuilder sb = new StringBuilder();
        for(byte b:bytes){
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * Looks the Java field name up among entityClass's declared fields; an unknown name gives
     * false.
     */
    private boolean isBlobField(String fieldName){
        for(Field f:entityClass.getDeclaredFields()){
            if(f.getName().equals(fieldName)){
                return f.getType()==byte[].class;
            }
        }
        return false;
    }

    /**
     * 将参数组装成ContentValues 对象
     * @param values
     * @return
     */
    private ContentValues getContentValues(Map<String,Object> values){
        // Keys are translated from Java field names to column names through cacheMap; arrays go in
        // as blobs, everything else through the String overload, so a null value, including a null
        // byte[], is stored as null.
        ContentValues contentValues = new ContentValues();
        for(String key:values.keySet()){
            if(values.get(key) instanceof byte[]){
                contentValues.put(cacheMap.get(key), (byte[]) values.get(key));
            }else {
                contentValues.put(cacheMap.get(key),(String)values.get(key));
            }
        }
        return contentValues;
    }

    /**
     * 更新和修改的过滤类
     */
    private class Condition{
        private String whereCause;
        private String[] whereAgrs;
        /**
         * Turns the filter map into an AND chain of equality tests with ? placeholders, skipping
         * null and empty values; e.g. {name=Tom, age=0} with name mapped to user_name gives 1 = 1
         * and user_name=? and age=? with arguments Tom and 0, in the map's iteration order.
         */
        public Condition(Map<String,String> values){
            Set<String> keySet = values.keySet();
            StringBuffer sb = new StringBuffer();
            List<String> conditionValues = new ArrayList<>();
            Iterator<String> iterator = keySet.iterator();
            // The 1 = 1 prefix lets every term start with and; an empty map leaves the clause
            // empty.
            if(iterator.hasNext()){
                sb.append(" 1 = 1 ");
            }
            while(iterator.hasNext()){
                String key = iterator.next();
                if(values.get(key)!=null&&!"".equals(values.get(key))){
                    String column = cacheMap.get(key);
                    if(isBlobField(key)){
                        // Blob columns are compared through hex() against the hex text from
                        // getStrValues.
                        sb.append(" and hex(" + column + ")=? ");
                    }else{
                        sb.append(" and " + column + "=? ");
                    }
                    conditionValues.add(values.get(key));
                }else{
                    continue;
                }
            }
            whereCause = sb.toString();
            // Arguments keep the order in which their placeholders were appended.
            this.whereAgrs = new String[conditionValues.size()];
            conditionValues.toArray(whereAgrs);
        }
    }
}
