/*
 * Binds the generic BaseDao to Message, adding no behaviour of its own.
 */
package com.garralin.configtasklib.config.message;

import com.garralin.configtasklib.basedb.dao.BaseDao;

public class MessageDao extends BaseDao<Message> {

}
