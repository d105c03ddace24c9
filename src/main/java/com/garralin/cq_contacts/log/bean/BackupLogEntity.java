/*
 * Carries the backup folder name that operation logs add as folderName when it is not empty.
 */
package com.garralin.cq_contacts.log.bean;

/**
 * 备份日志的实体对象<br>
 * 
 */
public class BackupLogEntity extends BaseLogEntity {
	private String backupFolderName = null;

	public String getBackupFolderName() {
		return backupFolderName;
	}

	public void setBackupFolderName(String backupFolderName) {
		this.backupFolderName = backupFolderName;
	}

}
