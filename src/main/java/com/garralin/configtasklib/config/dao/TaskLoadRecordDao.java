/*
 * Data access for TaskLoadRecord rows, with every operation inherited from BaseDao.
 */
package com.garralin.configtasklib.config.dao;

import com.garralin.configtasklib.basedb.dao.BaseDao;
import com.garralin.configtasklib.config.bean.TaskLoadRecord;

public class TaskLoadRecordDao extends BaseDao<TaskLoadRecord>{
	
}
