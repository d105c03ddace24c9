/*
 * Stores TaskGroup records, skipping any whose id is already present.
 */
package com.garralin.configtasklib.config.dao;

import com.garralin.configtasklib.basedb.dao.BaseDao;
import com.garralin.configtasklib.config.bean.TaskGroup;
import com.garralin.configtasklib.util.CollectionUtil;

import java.util.List;

public class TaskGroupDao extends BaseDao<TaskGroup>{

	/**
	 * 仅当不存在相同id的记录时才插入，始终返回0
	 */
	@Override
	public long insert(TaskGroup info){
		// The duplicate check matches on id alone. The result of super.insert is ignored, so
		// callers cannot learn the new row id.
		TaskGroup where = new TaskGroup();
		where.id = info.id;
		List<TaskGroup> res = query(where);
		if(CollectionUtil.isEmpty(res)){
			super.insert(info);
		}
		
		return 0;
	}
	
	
}
