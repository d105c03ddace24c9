/*
 * Maps one row of the tbtsk_group table through @Table and @TableField: a field group with its
 * code, order and parent links. It also holds settings for a field that depends on another field,
 * such as case values, control type, visibility, regular expression and error tip. f_connection
 * stores a JSON array that getConnection decodes into TaskGroupConnection objects. Like most other
 * fields in this class, the domain field is a plain string, but it carries no @TableField
 * annotation.
 */
package com.garralin.configtasklib.config.fixtable;

import com.alibaba.fastjson.JSON;
import com.garralin.configtasklib.basedb.annotation.Table;
import com.garralin.configtasklib.basedb.annotation.TableField;
import com.garralin.configtasklib.config.bean.TaskGroupConnection;

import java.util.List;

/**
 * @description 任务组
 **/
@Table(value = "tbtsk_group")
public class TbTaskGroup {

    /**
     * 主键id
     */
    @TableField(fieldName = "f_id")
    public String f_id;

    /**
     * 分组名称
     */
    @TableField(fieldName = "f_fieldname")
    public String f_fieldname;

    /**
     * 分组别名
     */
    @TableField(fieldName = "f_alias")
    public String f_alias;

    /**
     * 分组编码
     */
    @TableField(fieldName = "f_groupcode")
    public String f_groupcode;

    /**
     * 分组顺序号
     */
    @TableField(fieldName = "f_grouporder")
    public int f_grouporder = -98762345;

    /**
     * 父分组，可为引用表项/字段
     */
    @TableField(fieldName = "f_connection")
    public String f_connection;   //List<TaskGroupConnection>

    /**
     * 表名
     */
    @TableField(fieldName = "f_tablename")
    public String f_tablename;

    /**
     * 域
     */
    public String domain;

    /**
     * 业务类型
     */
    @TableField(fieldName = "f_biztype")
    public int f_biztype = -98762345;

    /**
     * 系统编号
     */
    @TableField(fieldName = "f_syscode")
    public String f_syscode;

    /**
     * 是否支持排序
     */
    @TableField(fieldName = "f_allowsort")
    public int f_allowsort = -98762345;

    /**
     * 依赖关系字段Id
     */
    @TableField(fieldName = "f_fieldid")
    public String f_fieldid;

    /**
     * 依赖关系字段类型
     */
    @TableField(fieldName = "f_fieldtype")
    public String f_fieldtype;

    /**
     * 依赖关系结果集-可为引用表项/字段
     */
    @TableField(fieldName = "f_casevalue")
    public String f_casevalue;

    /**
     * 依赖关系组下的字段顺序号
     */
    @TableField(fieldName = "f_fieldorder")
    public int f_fieldorder = -98762345;

    /**
     * 字段的编辑控件类型
     */
    @TableField(fieldName = "f_controltype")
    public int f_controltype = -98762345;

    /**
     * 是否可见，0=不显示，1=显示
     */
    @TableField(fieldName = "f_visible")
    public int f_visible = -98762345;

    /**
     * 编码
     */
    @TableField(fieldName = "f_code")
    public int f_code = -98762345;

    /**
     * 正则表达式
     */
    @TableField(fieldName = "f_regexp")
    public String f_regexp;

    /**
     * 是否非空
     */
    @TableField(fieldName = "f_notnull")
    public int f_notnull = -98762345;

    /**
     * 表达式错误提示
     */
    @TableField(fieldName = "f_tip")
    public String f_tip;

    /**
     * 子分组字段名
     */
    @TableField(fieldName = "f_subgroupname")
    public String f_subgroupname;

    /**
     * 子分组编码
     */
    @TableField(fieldName = "f_subgroupcode")
    public String f_subgroupcode;




    /**
     * Parses f_connection on every call, so the caller gets a fresh list, and editing it does not
     * change f_connection. Unlike TaskFields.getDefaultValue, no exception is caught, so a
     * malformed string throws to the caller.
     */
    public List<TaskGroupConnection> getConnection() {
        return JSON.parseArray(f_connection, TaskGroupConnection.class);
    }

}
