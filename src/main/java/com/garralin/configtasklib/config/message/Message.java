/*
 * Maps one gateway message onto the Message table through @Table and @TableField, one column per
 * annotated field. The string action carried by a message is turned into a Type by getType, and
 * the two static getters return the action codes that getType maps to SYS_MAINTENANCE and
 * WORKGROUP.
 */
package com.garralin.configtasklib.config.message;

import com.garralin.configtasklib.basedb.annotation.Table;
import com.garralin.configtasklib.basedb.annotation.TableField;

/**
 * 網關消息實體類
 */
@Table("Message")
public class Message {
    /*********************************** 消息类型固定常量 ************************************/
    /**
     * 系统维护
     */
    public static String getSytMaintenanceAction(){
        // getType maps this code to Type.SYS_MAINTENANCE.
        return "20";
    }

    /**
     * 工作组
     */
    public static String getWorkgroupAction(){
        // getType maps this code to Type.WORKGROUP.
        return "21";
    }

    /********************************** --------------------- *******************************/

    /*********************************** 消息数据类型 ************************************/
    public enum Type {
        SYS_MAINTENANCE, //系统维护消息
        NOTICE, //通用通知消息
        WORKGROUP, //工作组消息

        //任务管理类消息
        TASK_ASSIGN, //基础任务分配消息
        TASK_ROLE_ASSIGN, //角色任务分发
        TASK_REVIEW, //任务复核
        TASK_DATA_ASSIGN, //数据任务分配
        TASK_DATA_UPDATE, //数据更新
        TASK_DATA_DEL, //数据删除
        TASK_DATA_REVOKE, //任务片区撤回
        TASK_DATA_BACK, //退回消息
        TASK_STRUC_CHANGE, //工程结构发生变化 如新任务下发 任务删除 片区变化 任务区域或委托范围更改
        TASK_DISPLAY_CHANGE, //任务显隐发生变化
        TASK_PATROL_APPROVE, // 巡检审核消息
        TASK_PATROL_SUMMARY, // 巡检汇总消息，只有网关消息
    }

    /*********************************** 消息类型ACTION对应关系 ************************************/
    //消息类型 0-数据更新消息，1-任务分配并下发，2-收回，3-局部，4-全域，5-相交数据删除，6-任务复核，7-工程结构变化，8-通知显隐
    /**
     * 根据action 获得type类型
     * @param action
     * @return 需要判断是否null 表示该action未定义
     */
    public static Type getType(String action) {
        if (action == null){
            return null;
        }
        // Matching is exact and case-sensitive: "3" gives TASK_DATA_ASSIGN, while " 3" or "12"
        // fall to default and return null.
        switch (action){
            // Several types take two codes, for example "0" and "4" both give TASK_DATA_UPDATE.
            case "0":
            case "4":
                return Type.TASK_DATA_UPDATE;
            case "1":
            case "3":
                return Type.TASK_DATA_ASSIGN;
            case "2":
            case "10":
                return Type.TASK_DATA_REVOKE;
            case "11":
                return Type.TASK_DATA_BACK;
            case "5":
                return Type.TASK_DATA_DEL;
            case "6":
                return Type.TASK_REVIEW;
            case "7":
                return Type.TASK_STRUC_CHANGE;
            case "8":
                return Type.TASK_DISPLAY_CHANGE;
            case "9":
                return Type.NOTICE;
            case "20":
                return Type.SYS_MAINTENANCE;
            case "21":
                return Type.WORKGROUP;
            // Codes 30 to 33 split into approval for 30 and 31 and summary for 32 and 33.
            case "30":
            case "31":
                return Type.TASK_PATROL_APPROVE;
            case "32":
            case "33":
                return Type.TASK_PATROL_SUMMARY;
            default:
                break;
        }
        // Reached for every code not listed and for a null action, so callers must check for null.
        return null;
    }
    /********************************** --------------------- *******************************/


    //消息唯一id
    @TableField(fieldName = "id", isNotNull = true, isQue = true)
    public String id;

    //业务上的消息类型
    public Type type;

    //消息类型 对应关系见getType
    @TableField(fieldName = "action")
    public String action;

    //消息title
    @TableField(fieldName = "title")
    public String title;

    //消息内容
    @TableField(fieldName = "content")
    public String content;

    //消息发送日期
    @TableField(fieldName = "senddate")
    public String senddate;

    //数据类型  如果是任务相关  存当前节点table值 可能多个用,号拼接 如果是多个类型表名区分
    @TableField(fieldName = "tableName")
    public String tableName;

    //请求接口数量
    @TableField(fieldName = "count")
    public int count = -98762345;

    //业务id  taskBizId
    @TableField(fieldName = "taskBizId")
    public String taskBizId;

    //任务模式  需要是枚举UserSelectTaskModel的code码
    @TableField(fieldName = "taskMode")
    public int taskMode = -98762345;

    //消息具体数据  如果是任务片区回退或收回 就是片区code 否则是elementCode
    @TableField(fieldName = "data")
    public String data;

    //是否已经处理
    @TableField(fieldName = "isHandle" , defaultIntValue = 0 )
    public int isHandle = -98762345;


    //任务数据区域行政区划编码    areaCode
    @TableField(fieldName = "areacode")
    public String areaCode;
}
