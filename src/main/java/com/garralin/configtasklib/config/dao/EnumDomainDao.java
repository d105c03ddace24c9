/*
 * Data access for EnumDomain records, built only on the operations inherited from BaseDao.
 */
package com.garralin.configtasklib.config.dao;

import com.garralin.configtasklib.basedb.dao.BaseDao;
import com.garralin.configtasklib.config.fixtable.EnumDomain;

public class EnumDomainDao extends BaseDao<EnumDomain> {


}
