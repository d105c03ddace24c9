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
     * @param bizId 任务业务id
     * @param tbIds 图斑ID
     * @param state 状态值
     */
    boolean updateTbState(String bizId, String tbIds, int state) throws Exception;

    /**
     * 新增任务数据（包括主表、子表数据）
     * @param bizId 任务业务id
     * @param path 本地地址
     */
    boolean addNewTask(String bizId, String path) throws Exception ;

    /**
     * 新增数据
     * @param bizId 任务业务id
     * @param newDbPath path of the database whose rows are added
     */
    boolean addNewData(String bizId, String newDbPath) throws Exception;

    /**
     * 更新任务数据（包括主表、子表数据）
     * @param bizId 任务业务id
     * @param newDbPath path of the new task database
     */
    boolean updateTask(String bizId, String newDbPath) throws Exception;

    /**
     * 删除任务数据
     * @param bizid 任务业务id
     */
    boolean deleteTask(String bizid) throws Exception;

}
