/*
 * Maps one row of the GwLog table, which follows the handling of a single pushed message. The
 * message's fields are copied in when it arrives, and logResult later holds one of the status
 * constants below. Each TableField annotation gives its public field a column name.
 */
package com.garralin.configtasklib.config.message;

import com.garralin.base.CommonArgs;
import com.garralin.configtasklib.basedb.annotation.Table;
import com.garralin.configtasklib.basedb.annotation.TableField;

import java.util.UUID;

@Table("GwLog")
public class GwLog {

    /**
     * Values stored in logResult: ACCPT on creation, then OK, ERROR or DOWNLOADERROR as set by
     * DealMessageManager.
     */
    public static final String ACCPT = "接受消息";
    public static final String OK = "成功";
    public static final String ERROR = "错误";
    public static final String DOWNLOADFAIL = "下载失败";
    public static final String FAIL = "失败";
    public static final String DOWNLOADERROR = "下载错误";

    @TableField(fieldName = "id", isNotNull = true, isQue = true)
    public String id;
    @TableField(fieldName = "msgId")
    public String msgId;
    @TableField(fieldName = "msgAction")
    public String msgAction;
    @TableField(fieldName = "msgTaskBizId")
    public String msgTaskBizId;
    @TableField(fieldName = "msgAreaCode")
    public String msgAreaCode;
    @TableField(fieldName = "msgTableName")
    public String msgTableName;
    @TableField(fieldName = "msgData")
    public String msgData;
    @TableField(fieldName = "resultTime")
    public long resultTime = -98762345L;
    @TableField(fieldName = "accptTime")
    public long accptTime = -98762345L;
    @TableField(fieldName = "logResult")
    public String logResult;
    /**
     * The column's declared default is 0.
     */
    @TableField(defaultIntValue = 0, fieldName = "isUploadLog")
    public int isUploadLog = -98762345;
    @TableField(fieldName = "userId")
    public String userId;


    /**
     * Leaves every field at its initial value.
     */
    public GwLog() {

    }

    /**
     * Gives each log row a fresh random id. It copies the message's id, action, bizid, area code,
     * table name and data, stamps accptTime in epoch milliseconds, and stores CommonArgs.USERID as
     * a string.
     */
    public GwLog(Message msg) {
        this.id = UUID.randomUUID().toString();
        this.msgId = msg.id;
        this.msgAction = msg.action;
        this.msgTaskBizId = msg.taskBizId;
        this.msgAreaCode = msg.areaCode;
        this.msgTableName = msg.tableName;
        this.msgData = msg.data;
        this.accptTime = System.currentTimeMillis();
        this.logResult = GwLog.ACCPT;
        this.userId = String.valueOf(CommonArgs.USERID);
    }

}
