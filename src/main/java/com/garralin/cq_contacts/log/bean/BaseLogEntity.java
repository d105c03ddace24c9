/*
 * Plain holder for the shared fields of an operation log entry, set and read only through its
 * accessors. operateTime is a String, so its format is whatever the caller stores.
 */
package com.garralin.cq_contacts.log.bean;

/**
 * 操作日志的公共部分：操作类型、时间与是否成功。
 */
public class BaseLogEntity {
    private String operateType;
    private String operateTime;
    private boolean operSuccess;

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public boolean isOperSuccess() {
        return operSuccess;
    }

    public void setOperSuccess(boolean operSuccess) {
        this.operSuccess = operSuccess;
    }
}
