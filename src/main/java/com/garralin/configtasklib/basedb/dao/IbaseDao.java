/*
 * Declares the data-access operations that BaseDao implements for entity type T. They cover
 * inserting one or many objects, deleting and updating by example object or raw clause, and
 * listing queries with optional ordering, grouping and paging.
 */
package com.garralin.configtasklib.basedb.dao;

import java.util.List;

/**
 * Description: <BaseDao接口><br>
 */
public interface IbaseDao<T> {
    long insert(T bean);

    boolean insertAll(List<T> beans);

    long delete(T bean);

    long delete(String whereCause, String[] whereCondition);

    long update(T bean, T where);

    List<T> query(T where);

    List<T> queryAll();

    List<T> query(T where, String whereCause, String[] whereCondition);

    List<T> query(T where, String orderBy, Integer startIndex, Integer limit);

    List<T> query(T where, String group, String orderBy, Integer startIndex, Integer limit);
}
