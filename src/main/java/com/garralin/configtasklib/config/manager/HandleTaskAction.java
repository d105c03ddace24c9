package com.garralin.configtasklib.config.manager;

/**
 * Task data operations. Each reports success as a boolean and may throw instead of returning
 * false.
 */
public interface HandleTaskAction {

    /**
     * 判断主表数据是否存在
     * @param bizid 任务业务id
     */
    boolean existTaskByBizid(String bizid) throws Exception;

    /**
     * 更新表状态
     * @param mainTableName 主表名称
     * @param column 字段名
     * @param state 状态值
     */
    boolean updateTbState(String mainTableName, String column, int state) throws Exception;

    /**
     * 新增任务数据（包括主表、子表数据）
     * @param mainValue 主表数据
     * @param childValue 子表数据
     */
    boolean addNewTask(String mainValue, String childValue) throws Exception ;

    /**
     * 新增数据
     * @param mainTableValue 主表数据
     * @param childTableValue 子表数据
     */
    boolean addNewData(String mainTableValue, String childTableValue) throws Exception;

    /**
     * 更新任务数据（包括主表、子表数据）
     * @param mainValue 主表数据
     * @param childValue 子表数据
     */
    boolean updateTask(String mainValue, String childValue) throws Exception;

    /**
     * 删除任务数据
     * @param bizid 任务业务id
     */
    boolean deleteTask(String bizid) throws Exception;

}
