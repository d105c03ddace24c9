/*
 * Binds the generic BaseDao to GwLog rows without adding any methods.
 */
package com.garralin.configtasklib.config.message;

import com.garralin.configtasklib.basedb.dao.BaseDao;

public class GwLogDao extends BaseDao<GwLog> {

}
