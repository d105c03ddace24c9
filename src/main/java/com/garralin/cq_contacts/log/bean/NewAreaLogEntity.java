/*
 * Carries the area code that operation logs add as areacode when it is not empty.
 */
package com.garralin.cq_contacts.log.bean;

/**
 * 调查片区日志的实体对象<br>
 * 
 */
public class NewAreaLogEntity extends BaseLogEntity {
	private String areacode = null;

	public String getAreacode() {
		return areacode;
	}

	public void setAreacode(String areacode) {
		this.areacode = areacode;
	}
}
