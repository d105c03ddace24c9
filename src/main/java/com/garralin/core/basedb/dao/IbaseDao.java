/*
 * Declares the DAO operations BaseDao implements: insert, delete, update and query either by an
 * example entity whose set fields become equality filters or by raw where clauses and SQL, with
 * optional grouping, ordering and paging through startIndex and limit. Query methods return lists
 * of entities, while rawQuery returns a Cursor.
 */
package com.garralin.core.basedb.dao;

import android.database.Cursor;

import java.util.List;

public interface IbaseDao<T> {
    public long insert(T t);

    public boolean insertAll(List<T> t);

    public long delete(T t);
    public long delete(String whereCluse, String[] whereArgs);

    /**
     * entity supplies the new column values and where selects the rows to change.
     */
    public long update(T entity,T where);

    public List<T> query(T where);

    public List<T> queryAll();
    public List<T> queryAll(String orderBy);

    public List<T> query(T where,String orderBy);

    public List<T> query(String whereCase, String[] whereArgs);

    public Cursor rawQuery(String sql, String[] selectionArgs);

    public void execSQL(String sql);

    public List<T> query(T where, String orderBy, Integer startIndex, Integer limit);

    public List<T> query(String whereCase, String[] whereArgs, String orderBy, Integer startIndex, Integer limit);

    public List<T> query(T where, String groupBy, String orderBy, Integer startIndex, Integer limit);

    public List<T> query(String whereCase, String[] whereArgs, String groupBy, String orderBy, Integer startIndex, Integer limit);

    public List<T> query(String sql);
}
