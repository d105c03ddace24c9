package com.garralin.cloudlib.db.dao;

import java.util.List;

/**
 * 功能：数据库操作接口
 */
public interface IbaseDao<T> {

    /**
     * 插入数据
     *
     * @param entity 需要插入的数据
     * @return 返回-1表示失败
     */
    public long insert(T entity);

    /**
     * 删除数据
     *
     * @param where 封装了要删除数据的条件
     * @return
     */
    public long delete(T where);

    /**
     * 数据更新
     *
     * @param entity
     * @param where
     * @return
     */
    public long update(T entity, T where);

    /**
     * 查询
     *
     * @param where
     * @return
     */
    public List<T> query(T where);

    /**
     * 查询所有数据
     *
     * @return
     */
    public List<T> queryAll();

    /**
     * Raw where clause whose "?" marks are filled from whereAgrs in order.
     */
    public List<T> query(String whereCause, String[] whereAgrs);

    /**
     * startIndex and limit take effect only when both are non-null.
     */
    public List<T> query(T where, String orderBy, Integer startIndex,
                         Integer limit);

    public List<T> query(String whereCause, String[] whereAgrs, String orderBy, Integer startIndex,
                         Integer limit);

    /**
     * groupCause is passed as the GROUP BY clause, without the keyword.
     */
    public List<T> query(T where, String groupCause, String orderBy,
                         Integer startIndex, Integer limit);

    /**
     * Same as the raw query, with GROUP BY, ORDER BY and an optional offset and count added.
     */
    public List<T> query(String whereCause, String[] whereAgrs, String groupCause, String orderBy,
                         Integer startIndex, Integer limit);

    /**
     * 直接运行sql，不支持“？”替换
     *
     * @param sql
     */
    public void execSQL(String sql);

}
