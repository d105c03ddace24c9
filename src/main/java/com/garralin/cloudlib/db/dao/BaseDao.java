/*
 * Maps annotated entity classes to SQLite tables through reflection and runs insert, delete,
 * update and query against them. init must run first: it picks the table name, creates the table
 * from the public @TableField fields while filling cacheMap with Java field name to column name,
 * then adds columns the table lacks. Before any init call database and cacheMap are null, so
 * writes return -1, queries return null and entity maps come out empty. Writes turn an entity into
 * a field-name map that getContentValues or Condition translate to columns through cacheMap; query
 * rows come back through getResult, which fills new entities column by column.
 */
package com.garralin.cloudlib.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garralin.cloudlib.db.annotation.Table;
import com.garralin.cloudlib.db.annotation.TableField;
import com.garralin.cloudlib.util.DbUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 功能：数据库操作基类
 */
public class BaseDao<T> implements IbaseDao<T> {
    /**
     * A numeric field holding this value is left out of insert and update values and out of where
     * conditions. The check parses the field's text as a double, so int, long and double fields
     * are all compared the same way: an int age of -98762345 is skipped, an age of 0 is written as
     * "0".
     */
    public static final int DEFAULTNUM = -98762345;

    /**
     * Becomes true only after the table has been created and updated; once set, later init calls
     * only replace database and entityClass and keep the old tableName and cacheMap.
     */
    private boolean isInit;
    /**
     * 表名
     */
    private String tableName;
    /**
     * 反射的类型
     */
    private Class<T> entityClass;
    /**
     * 数据库对象
     */
    protected SQLiteDatabase database;

    /**
     * 缓存数据：通过成员变量的名字获取字段的名
     */
    private Hashtable<String, String> cacheMap;

    /**
     * 初始化
     *
     * @param database    数据库的实例
     * @param entityClass 实体类的类型(字节码)
     */
    public boolean init(SQLiteDatabase database, Class<T> entityClass) {
        // Assigned before the open check, so a call that returns false still leaves these fields
        // pointing at the given database and class.
        this.database = database;
        this.entityClass = entityClass;
        if (!isInit) {
            // 自动创建表
            // 创建表
            if (entityClass.getAnnotation(Table.class) == null
                    || "".equalsIgnoreCase(entityClass.getAnnotation(Table.class).value())) {
                // Without a @Table value, or with an empty one, the name from getName (package
                // included, dots replaced by underscores) becomes the table name.
                tableName = entityClass.getName().replace('.', '_');
            } else {
                // The annotation value is used verbatim as the table name in every statement.
                tableName = entityClass.getAnnotation(Table.class).value();
            }
            // Checked after tableName is set; returning false leaves isInit false, so a later init
            // call with an open database retries the whole setup.
            boolean closed = database == null || !database.isOpen();
            if (closed) {
                return false;
            }
            // Must exist before getCreateTableSql runs, because that method only records
            // field-to-column entries when cacheMap is non-null.
            cacheMap = new Hashtable<String, String>();
            String sql = getCreateTableSql();
            // "if not exists" leaves an existing table untouched, which is why updateTable follows
            // to add new columns.
            database.execSQL(sql);
            updateTable();
            // Reached only if both statements ran without throwing.
            isInit = true;
        }
        return true;
    }

    /**
     * Derives the table name with the same rule as init but from its arguments alone, so it works
     * before init; returns false for a null or closed database.
     */
    public boolean exist(SQLiteDatabase database, Class<T> entityClass) {
        String tablename = null;
        if (entityClass.getAnnotation(Table.class) == null
                || "".equalsIgnoreCase(entityClass.getAnnotation(Table.class).value())) {
            tablename = entityClass.getName().replace('.', '_');
        } else {
            tablename = entityClass.getAnnotation(Table.class).value();
        }
        boolean closed = database == null || !database.isOpen();
        if (closed) {
            return false;
        }
        return DbUtil.sqlTableIsExist(database, tablename, new StringBuffer());
    }

    /**
     * 拼凑创建表的sql
     *
     * @return
     */
    private String getCreateTableSql() {
        // Produces, for example, "create table if not exists user (user_name TEXT NOT NULL,age
        // INTEGER)" for a String field with fieldName "user_name" and isNotNull true and a plain
        // int field age.
        StringBuffer sb = new StringBuffer();
        sb.append("create table if not exists ");
        sb.append(tableName + " (");
        // 反射获取成员变量上的注解，上的修饰名
        Field[] fields = entityClass.getFields();
        // getFields returns public fields only, inherited ones included, so private or protected
        // annotated fields never become columns.
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            field.setAccessible(true);
            TableField tableField = field.getAnnotation(TableField.class);
            // Fields without the annotation get no column and no cacheMap entry, so every CRUD
            // method ignores them.
            if (tableField != null) {
                // An empty fieldName falls back to the Java field name, e.g. field age becomes
                // column age.
                String cname = null;
                // 取注解中别名
                if (tableField == null || "".equalsIgnoreCase(field.getAnnotation(TableField.class).fieldName())) {
                    // 取成员的变量的名字
                    cname = field.getName();
                } else {
                    // 取别名
                    cname = field.getAnnotation(TableField.class).fieldName();
                }
                // 不能为空
                boolean Not_Null = field.getAnnotation(TableField.class).isNotNull();
                // 唯一约束
                boolean Que = field.getAnnotation(TableField.class).isQue();
                // String maps to TEXT, int to INTEGER, long to BIGINT, double to DOUBLE and byte[]
                // to BLOB; any other type, boxed Integer included, reaches the continue below and
                // gets neither column nor cacheMap entry.
                Class<?> type = field.getType();
                if (type == String.class) {
                    // Both UNIQUE branches ignore the annotation's default value.
                    if (Not_Null && Que) {
                        // 是否空约束，是不是唯一
                        sb.append(cname + " TEXT  UNIQUE NOT NULL,");
                    } else if (Not_Null && !Que) {
                        // The default is appended verbatim, without quoting, so defaultStringValue
                        // "'none'" gives "TEXT NOT NULL default 'none'".
                        String df = field.getAnnotation(TableField.class).defaultStringValue();
                        if (!df.equals("-123456789")) {
                            sb.append(cname + " TEXT NOT NULL default " + df + ",");
                        } else {
                            // 是否空约束，是不是唯一
                            sb.append(cname + " TEXT NOT NULL,");
                        }

                    } else if (!Not_Null && Que) {
                        // 是否空约束，是不是唯一
                        sb.append(cname + " TEXT UNIQUE,");
                    } else {
                        String df = field.getAnnotation(TableField.class).defaultStringValue();
                        if (!df.equals("-123456789")) {
                            sb.append(cname + " TEXT  default " + df + ",");
                        } else {
                            sb.append(cname + " TEXT,");
                        }
                    }
                } else if (type == int.class) {
                    if (Not_Null && Que) {
                        // 是否空约束，是不是唯一
                        sb.append(cname + " INTEGER  UNIQUE NOT NULL,");
                    } else if (Not_Null && !Que) {
                        // defaultIntValue 0 gives "INTEGER NOT NULL default 0"; -123456789 itself
                        // cannot be used as a real default.
                        int df = field.getAnnotation(TableField.class).defaultIntValue();
                        if (df == -123456789) {
                            sb.append(cname + " INTEGER NOT NULL,");
                        } else {
                            // 是否空约束，是不是唯一
                            sb.append(cname + " INTEGER NOT NULL default " + df + ",");
                        }
                    } else if (!Not_Null && Que) {
                        // 是否空约束，是不是唯一
                        sb.append(cname + " INTEGER UNIQUE,");
                    } else {
                        int df = field.getAnnotation(TableField.class).defaultIntValue();
                        if (df == -123456789) {
                            sb.append(cname + " INTEGER,");
                        } else {
                            // 是否空约束，是不是唯一
                            sb.append(cname + " INTEGER  default " + df + ",");
                        }
                    }
                } else if (type == long.class) {
                    if (Not_Null && Que) {
                        // 是否空约束，是不是唯一
                        sb.append(cname + " BIGINT  UNIQUE NOT NULL,");
                    } else if (Not_Null && !Que) {
                        long df = field.getAnnotation(TableField.class).defaultLongValue();
                        if (df == -123456789L) {
                            sb.append(cname + " BIGINT NOT NULL,");
                        } else {
                            // 是否空约束，是不是唯一
                            sb.append(cname + " BIGINT NOT NULL default " + df + ",");
                        }
                    } else if (!Not_Null && Que) {
                        // 是否空约束，是不是唯一
                        sb.append(cname + " BIGINT UNIQUE,");
                    } else {
                        long df = field.getAnnotation(TableField.class).defaultLongValue();
                        if (df == -123456789L) {
                            sb.append(cname + " BIGINT,");
                        } else {
                            // 是否空约束，是不是唯一
                            sb.append(cname + " BIGINT  default " + df + ",");
                        }
                    }
                } else if (type == double.class) {
                    if (Not_Null && Que) {
                        // 是否空约束，是不是唯一
                        sb.append(cname + " DOUBLE  UNIQUE NOT NULL,");
                    } else if (Not_Null && !Que) {
                        // The default is appended through Double's string form, so 1.5 becomes
                        // "default 1.5" and 2 becomes "default 2.0".
                        double df = field.getAnnotation(TableField.class).defaultDoubleValue();
                        if (df == -123456789.) {
                            sb.append(cname + " DOUBLE NOT NULL,");
                        } else {
                            // 是否空约束，是不是唯一
                            sb.append(cname + " DOUBLE NOT NULL default " + df + ",");
                        }
                    } else if (!Not_Null && Que) {
                        // 是否空约束，是不是唯一
                        sb.append(cname + " DOUBLE UNIQUE,");
                    } else {
                        double df = field.getAnnotation(TableField.class).defaultDoubleValue();
                        if (df == -123456789.) {
                            sb.append(cname + " DOUBLE,");
                        } else {
                            // 是否空约束，是不是唯一
                            sb.append(cname + " DOUBLE  default " + df + ",");
                        }
                    }
                } else if (type == byte[].class) {
                    // BLOB columns take no UNIQUE, NOT NULL or default clause whatever the
                    // annotation says.
                    sb.append(cname + " BLOB,");
                } else {
                    // Skips the cacheMap entry below, so unsupported fields are never read or
                    // written.
                    continue;
                }
                // This Java-name-to-column-name entry is the only mapping the CRUD methods use.
                if (cacheMap != null) {
                    cacheMap.put(field.getName(), cname);
                }
            }
        }
        // 删除字符串中最后一个,
        if (sb.charAt(sb.length() - 1) == ',') {
            // With no mapped fields the last character is "(", nothing is removed and the
            // statement ends in "()".
            sb.deleteCharAt(sb.length() - 1);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Adds one column with ALTER TABLE ADD COLUMN for each annotated field the table lacks, using
     * the same type and constraint rules as creation, except that UNIQUE, and NOT NULL without a
     * default, are left out because ALTER TABLE cannot add them. Existing columns are never dropped or
     * changed. Like creation it scans getFields, so it sees public fields, inherited ones included,
     * and it does not add them to cacheMap.
     */
    private void updateTable() {
        // Returns silently when the table is missing or the database is null or closed.
        if (!exist(database, entityClass)) {
            return;
        }
        Field[] fields = entityClass.getFields();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            field.setAccessible(true);
            TableField tableField = field.getAnnotation(TableField.class);
            if (tableField != null) {
                String cname = null;
                // 取注解中别名
                if (tableField == null || "".equalsIgnoreCase(field.getAnnotation(TableField.class).fieldName())) {
                    // 取成员的变量的名字
                    cname = field.getName();
                } else {
                    // 取别名
                    cname = field.getAnnotation(TableField.class).fieldName();
                }
                // Only columns reported missing are added, so running init again on an up-to-date
                // table issues no ALTER statements.
                if (!DbUtil.checkColumnExists2(database, tableName, cname, new StringBuffer())) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("ALTER TABLE ");
                    sb.append(tableName);
                    sb.append(" ADD COLUMN ");
                    sb.append(cname);
                    // 不能为空
                    boolean Not_Null = field.getAnnotation(TableField.class).isNotNull();
                    // 唯一约束
                    // SQLite cannot add a UNIQUE column with ALTER TABLE.
                    boolean Que = false;
                    Class<?> type = field.getType();
                    if (type == String.class) {
                        if (Not_Null && Que) {
                            // 是否空约束，是不是唯一
                            sb.append(" TEXT UNIQUE NOT NULL");
                        } else if (Not_Null && !Que) {
                            // A default makes NOT NULL addable, e.g. defaultStringValue "''" with
                            // isNotNull gives " TEXT NOT NULL default ''".
                            String df = field.getAnnotation(TableField.class).defaultStringValue();
                            if (!df.equals("-123456789")) {
                                sb.append(" TEXT NOT NULL default " + df);
                            } else {
                                // 是否空约束，是不是唯一
                                sb.append(" TEXT");
                            }

                        } else if (!Not_Null && Que) {
                            // 是否空约束，是不是唯一
                            sb.append(" TEXT UNIQUE");
                        } else {
                            String df = field.getAnnotation(TableField.class).defaultStringValue();
                            if (!df.equals("-123456789")) {
                                sb.append(" TEXT  default " + df);
                            } else {
                                sb.append(" TEXT");
                            }
                        }
                    } else if (type == int.class) {
                        if (Not_Null && Que) {
                            // 是否空约束，是不是唯一
                            sb.append(" INTEGER  UNIQUE NOT NULL");
                        } else if (Not_Null && !Que) {
                            int df = field.getAnnotation(TableField.class).defaultIntValue();
                            if (df == -123456789) {
                                sb.append(" INTEGER");
                            } else {
                                // 是否空约束，是不是唯一
                                sb.append(" INTEGER NOT NULL default " + df);
                            }
                        } else if (!Not_Null && Que) {
                            // 是否空约束，是不是唯一
                            sb.append(" INTEGER UNIQUE");
                        } else {
                            int df = field.getAnnotation(TableField.class).defaultIntValue();
                            if (df == -123456789) {
                                sb.append(" INTEGER");
                            } else {
                                // 是否空约束，是不是唯一
                                sb.append(" INTEGER  default " + df);
                            }
                        }
                    } else if (type == long.class) {
                        if (Not_Null && Que) {
                            // 是否空约束，是不是唯一
                            sb.append(" BIGINT  UNIQUE NOT NULL");
                        } else if (Not_Null && !Que) {
                            long df = field.getAnnotation(TableField.class).defaultLongValue();
                            if (df == -123456789L) {
                                sb.append(" BIGINT");
                            } else {
                                // 是否空约束，是不是唯一
                                sb.append(" BIGINT NOT NULL default " + df);
                            }
                        } else if (!Not_Null && Que) {
                            // 是否空约束，是不是唯一
                            sb.append(" BIGINT UNIQUE");
                        } else {
                            long df = field.getAnnotation(TableField.class).defaultLongValue();
                            if (df == -123456789L) {
                                sb.append(" BIGINT");
                            } else {
                                // 是否空约束，是不是唯一
                                sb.append(" BIGINT  default " + df);
                            }
                        }
                    } else if (type == double.class) {
                        if (Not_Null && Que) {
                            // 是否空约束，是不是唯一
                            sb.append(" DOUBLE  UNIQUE NOT NULL");
                        } else if (Not_Null && !Que) {
                            double df = field.getAnnotation(TableField.class).defaultDoubleValue();
                            if (df == -123456789.) {
                                sb.append(" DOUBLE");
                            } else {
                                // 是否空约束，是不是唯一
                                sb.append(" DOUBLE NOT NULL default " + df);
                            }
                        } else if (!Not_Null && Que) {
                            // 是否空约束，是不是唯一
                            sb.append(" DOUBLE UNIQUE");
                        } else {
                            double df = field.getAnnotation(TableField.class).defaultDoubleValue();
                            if (df == -123456789.) {
                                sb.append(" DOUBLE");
                            } else {
                                // 是否空约束，是不是唯一
                                sb.append(" DOUBLE  default " + df);
                            }
                        }
                    } else if (type == byte[].class) {
                        // Added without any constraint, as at creation.
                        sb.append(" BLOB");
                    } else {
                        // Unsupported types get no column here either.
                        continue;
                    }
                    if (sb.length() > 0)
                        database.execSQL(sb.toString());
                }
            }
        }
    }

    /**
     * 插入数据
     *
     * @param entity 需要插入的数据
     * @return -1插入失败
     */
    public long insert(T entity) {
        // Otherwise returns what SQLiteDatabase.insert returns, the new row id or -1 on error.
        if (database == null) return -1;
        // 准备好ContentValues中需要的数据
        Map<String, Object> map = getValues(entity);
        // Field names become column names here; fields dropped by getValues, such as numbers at
        // DEFAULTNUM, take the column default.
        ContentValues values = getContentValues(map);
        // 执行插入
        return database.insert(tableName, null, values);
    }

    /**
     * 删除数据
     *
     * @param where 封装了要删除数据的条件
     * @return
     */
    public long delete(T where) {
        // Deletes rows matching every non-empty, non-DEFAULTNUM field of where. A where entity
        // whose Strings are null and whose numbers are DEFAULTNUM yields no conditions and deletes
        // all rows, while an int left at 0 adds "age=?" with "0". Returns the deleted row count or
        // -1 without a database.
        if (database == null) return -1;
        int result = -1;
        Map<String, String> map = getStrValues(where);
        // 条件
        Condition condition = new Condition(map);

        result = database.delete(tableName, condition.whereCause, condition.whereAgrs);

        return result;
    }

    /**
     * Sets every mapped column from entity, except numbers at DEFAULTNUM, on the rows matching
     * where; a null String in entity writes NULL into its column. Returns the updated row count or
     * -1 without a database.
     */
    public long update(T entity, T where) {
        if (database == null) return -1;
        int result = -1;
        // 将新的数据，封装到ContentValues中
        Map<String, Object> map = getValues(entity);
        ContentValues values = getContentValues(map);

        // ----------------------------------
        // 准备更新条件
        Condition condition = new Condition(getStrValues(where));

        result = database.update(tableName, values, condition.whereCause, condition.whereAgrs);
        return result;
    }

    /**
     * Turns a field-name-to-string map into a where clause and argument array whose placeholders
     * and values stay in the same order, because both are built in one pass over the map.
     */
    private class Condition {

        private String whereCause;
        private String[] whereAgrs;

        public Condition(Map<String, String> whereCasue) {
//          1=1 and id=? and name=? and password=? and xx=?
            Set<String> keySet = whereCasue.keySet();
            StringBuffer clauseBuf = new StringBuffer();
            List<String> list = new ArrayList<String>();

            Iterator<String> iterator = keySet.iterator();

            // whereArgs为了防止条件中的值有空格，可以自动加上''
            // 防止sql注入漏洞，预编译
            if (iterator.hasNext())
                clauseBuf.append(" 1 = 1 ");// 保证sql 正确
            // With a non-empty map the clause starts " 1 = 1 " so each condition can begin with
            // "and"; if every value is then skipped the clause matches all rows, and an empty map
            // gives "".
            while (iterator.hasNext()) {
                String key = iterator.next();

                // Null and empty strings are skipped, so an empty String can never be matched
                // through an entity.
                if (whereCasue.get(key) != null && !"".equals(whereCasue.get(key))) {
                    // Blob columns are compared as text: SQLite's hex() yields uppercase digits,
                    // matching toHex, so bytes {1, -85} compare as "01AB".
                    if (isBlobField(key)) {
                        // Keys are Java field names; cacheMap turns them into column names.
                        clauseBuf.append(" and hex(" + cacheMap.get(key) + ")=? ");
                    } else {
                        clauseBuf.append(" and " + cacheMap.get(key) + "=? ");
                    }
                    list.add(whereCasue.get(key));
                }
            }

            this.whereCause = clauseBuf.toString();
            whereAgrs = new String[list.size()];

            list.toArray(whereAgrs);
        }

    }

    /**
     * Same as the five-argument form with no ordering and no limit.
     */
    public List<T> query(T where) {
        return query(where, null, null, null);
    }

    /**
     * Returns all rows, or null without a database.
     */
    public List<T> queryAll() {
        if (database == null) return null;
        Cursor cursor = database.query(tableName, null, null, null, null,
                null, null, null);

        return getResult(cursor);
    }

    /**
     * The clause and its "?" arguments are passed to SQLite as given.
     */
    public List<T> query(String whereCause, String[] whereAgrs) {
        if (database == null) return null;
        Cursor cursor = database
                .query(tableName, null, whereCause, whereAgrs, null, null, null,
                        null);
        return getResult(cursor);
    }

    public List<T> query(T where, String orderBy, Integer startIndex,
                         Integer limit) {
        if (database == null) return null;
        // 拼凑行数的条件
        String limitString = null;
        // Both values are needed; "20 , 10" is read by SQLite as skip 20 rows, return 10.
        if (startIndex != null && limit != null) {
            limitString = startIndex + " , " + limit;
        }
        Condition condition = new Condition(getStrValues(where));
        Cursor cursor = database.query(tableName, null, condition.whereCause,
                condition.whereAgrs, null, null, orderBy, limitString);
        return getResult(cursor);
    }

    public List<T> query(String whereCause, String[] whereAgrs, String orderBy, Integer startIndex, Integer limit) {
        if (database == null) return null;
        // 拼凑行数的条件
        String limitString = null;
        if (startIndex != null && limit != null) {
            limitString = startIndex + " , " + limit;
        }

        Cursor cursor = database.query(tableName, null, whereCause, whereAgrs, null, null, orderBy, limitString);
        return getResult(cursor);
    }


    /**
     * Like the four-argument entity form but with a GROUP BY clause; HAVING is always null.
     */
    public List<T> query(T where, String groupby, String orderBy, Integer startIndex,
                         Integer limit) {
        if (database == null) return null;
        // 拼凑行数的条件
        String limitString = null;
        if (startIndex != null && limit != null) {
            limitString = startIndex + " , " + limit;
        }
        Condition condition = new Condition(getStrValues(where));
        Cursor cursor = database.query(tableName, null, condition.whereCause,
                condition.whereAgrs, groupby, null, orderBy, limitString);
        return getResult(cursor);
    }

    public List<T> query(String whereCause, String[] whereAgrs, String groupby, String orderBy, Integer startIndex, Integer limit) {
        if (database == null) return null;
        // 拼凑行数的条件
        String limitString = null;
        if (startIndex != null && limit != null) {
            limitString = startIndex + " , " + limit;
        }

        Cursor cursor = database.query(tableName, null, whereCause, whereAgrs, groupby, null, orderBy, limitString);
        return getResult(cursor);
    }

    /**
     * 直接运行sql，不支持“？”替换
     *
     * @param sql
     */
    public void execSQL(String sql) {
        // Does nothing without a database.
        if (database == null) return;
        database.execSQL(sql);
    }

    /**
     * getValues only produces Strings, byte arrays or null, so the String cast holds and a null
     * value stores NULL.
     */
    private ContentValues getContentValues(Map<String, Object> map) {
        ContentValues values = new ContentValues();
        if (cacheMap == null) return values;
        Set<String> keys = map.keySet();
        Iterator<String> iterator = keys.iterator();

        while (iterator.hasNext()) {
            String key = iterator.next();

            Object value = map.get(key);

            if (value instanceof byte[]) {
                values.put(cacheMap.get(key), (byte[]) value);
            } else {
                values.put(cacheMap.get(key), (String) value);
            }
        }

        return values;
    }

    /**
     * For each mapped field name, reads the public field of that name on the entity's runtime
     * class. Numbers and Strings are stored as toString(), byte[] as is, and null as null. A
     * numeric value equal to DEFAULTNUM leaves the key out entirely. Example: int age = DEFAULTNUM
     * adds no age entry; age = 0 adds "0".
     */
    private Map<String, Object> getValues(T entity) {
        // For each cached field name it scans all public fields for that name, then stops at the
        // first match.
        Map<String, Object> map = new HashMap<String, Object>();
        if (cacheMap == null) return map;
        // 通过反射，获取entity所有字段的值
        Iterator<String> iterator = cacheMap.keySet().iterator();

        while (iterator.hasNext()) {
            String key = iterator.next();

            // 反射：entity
            Class<?> entityClass = entity.getClass();
            Field[] fields = entityClass.getFields();

            for (Field field : fields) {
                field.setAccessible(true);
                String fieldName = field.getName();

                if (fieldName.equals(key)) {
                    try {
                        Class<?> type = field.getType();
                        if (type == byte[].class) {
                            //blob类型的数据
                            Object value = null;
                            if (field.get(entity) != null) {
                                value = field.get(entity);
                            }
                            map.put(field.getName(), value);
                            break;
                        } else if (type == int.class || type == double.class || type == long.class) {
                            // For primitive fields get returns a boxed value, never null, so
                            // toString is safe; a long 5 becomes "5", parses to 5.0 and is kept.
                            if (Double.parseDouble(field.get(entity).toString()) == DEFAULTNUM) {
                                break;
                            } else {
                                Object value = null;
                                if (field.get(entity) != null) {
                                    value = field.get(entity).toString();
                                }
                                map.put(field.getName(), value);
                                break;
                            }
                        } else {
                            Object value = null;
                            if (field.get(entity) != null) {
                                value = field.get(entity).toString();
                            }
                            map.put(field.getName(), value);
                            break;
                        }
                    } catch (IllegalAccessException e) {
                        // The field is left out of the map and the scan goes on.
                        e.printStackTrace();
                    }
                }
            }
        }
        return map;
    }

    /**
     * Same selection as getValues, but every value is a String, with byte arrays turned into hex
     * text for Condition's hex() comparison.
     */
    private Map<String, String> getStrValues(T entity) {
        Map<String, String> map = new HashMap<String, String>();
        if (cacheMap == null) return map;
        // 通过反射，获取entity所有字段的值
        Iterator<String> iterator = cacheMap.keySet().iterator();

        while (iterator.hasNext()) {
            String key = iterator.next();

            // 反射：entity
            Class<?> entityClass = entity.getClass();
            Field[] fields = entityClass.getFields();

            for (Field field : fields) {
                field.setAccessible(true);
                String fieldName = field.getName();

                if (fieldName.equals(key)) {

                    try {
                        Class<?> type = field.getType();
                        if (type == byte[].class) {
                            byte[] bytes = (byte[]) field.get(entity);
                            map.put(field.getName(), bytes == null ? null : toHex(bytes));
                            break;
                        } else if (type == int.class || type == double.class || type == long.class) {
                            if (Double.parseDouble(field.get(entity).toString()) == DEFAULTNUM) {
                                break;
                            } else {
                                Object value = null;
                                if (field.get(entity) != null) {
                                    value = field.get(entity).toString();
                                }
                                map.put(field.getName(), (String) value);
                                break;
                            }
                        } else {
                            Object value = null;
                            if (field.get(entity) != null) {
                                value = field.get(entity).toString();
                            }
                            map.put(field.getName(), (String) value);
                            break;
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return map;
    }

    /**
     * Each byte becomes two uppercase hex digits; masking with 0xff turns -1 into "FF" instead of
     * a sign-extended value. An empty array gives "", which Condition then skips.
     */
    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * Looks the name up among entityClass's public fields, not the entity's runtime class; an
     * unknown name counts as not a blob.
     */
    private boolean isBlobField(String fieldName) {
        for (Field field : entityClass.getFields()) {
            if (field.getName().equals(fieldName)) {
                return field.getType() == byte[].class;
            }
        }
        return false;
    }

    /**
     * Builds one entity per row through the class's no-arg constructor, then for each cacheMap
     * entry reads the column by the field's type. Columns the cursor lacks, index -1, leave the
     * field at its constructor value, so a projection can fill part of an entity.
     */
    protected List<T> getResult(Cursor cursor) {
        ArrayList<T> list = new ArrayList<T>();
        Object item = null;
        if (cursor == null || cacheMap == null) return list;
        while (cursor.moveToNext()) {
            try {
                item = entityClass.newInstance();
                // 将当前的每一行数据，内容封装到EntityClass的Bean
                Iterator<Map.Entry<String, String>> it = cacheMap.entrySet().iterator();

                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    String key = entry.getKey();
                    String cvalue = entry.getValue();
                    int columIndex = cursor.getColumnIndex(cvalue);
                    if (columIndex != -1) {
                        // getField finds only public fields, the same set getFields mapped.
                        Field field = item.getClass().getField(key);
                        Class<?> type = field.getType();
                        Object value = null;

                        if (type == String.class) {
                            value = cursor.getString(columIndex);
                        } else if (type == int.class) {
                            value = cursor.getInt(columIndex);
                        } else if (type == long.class) {
                            value = cursor.getLong(columIndex);
                        } else if (type == double.class) {
                            value = cursor.getDouble(columIndex);
                        } else if (type == byte[].class) {
                            value = cursor.getBlob(columIndex);
                        } else {
                            // Stops filling the remaining fields of this row, but the row is still
                            // added.
                            break;
                        }
                        field.setAccessible(true);
                        // 使用反射，给对象赋值
                        field.set(item, value);
                    }
                }
                list.add((T) item);
            } catch (Exception e) {
                // On any failure the stack trace is printed, the cursor is closed, the current
                // row is not added and the rows read so far are returned.
                e.printStackTrace();
                // Closed here so the check after the loop does not close it twice.
                cursor.close();
                break;
            }
        }
        // The cursor is closed before returning, so callers receive only the list.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return list;
    }
}
