/*
 * Data access for TableInfo records, with behaviour inherited from BaseDao.
 */
package com.garralin.configtasklib.config.dao;

import com.garralin.configtasklib.basedb.dao.BaseDao;
import com.garralin.configtasklib.config.fixtable.TableInfo;

public class TableInfoDao extends BaseDao<TableInfo> {

}
