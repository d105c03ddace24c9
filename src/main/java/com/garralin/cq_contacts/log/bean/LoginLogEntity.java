/*
 * Carries whether the login was online, default true, written as isOnline in operation logs.
 */
package com.garralin.cq_contacts.log.bean;

/**
 * 登录日志的实体对象<br>
 * 
 */
public class LoginLogEntity extends BaseLogEntity {
	private boolean isOnline = true;// 是否在线登录

	public boolean isOnline() {
		return isOnline;
	}

	public void setOnline(boolean isOnline) {
		this.isOnline = isOnline;
	}

}
