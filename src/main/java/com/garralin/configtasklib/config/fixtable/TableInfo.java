/*
 * Row of table table_info mapped through @Table and @TableField, one public field per column and
 * no methods. The int fields start at -98762345 until assigned. f_allownew, f_allownedit and
 * f_needsign are typed String, while f_pic_isdefault and f_isapprove are int, so callers compare
 * each in its own type.
 */
package com.garralin.configtasklib.config.fixtable;

import com.garralin.configtasklib.basedb.annotation.Table;
import com.garralin.configtasklib.basedb.annotation.TableField;

@Table(value = "table_info")
public class TableInfo {
    @TableField(fieldName = "f_bizid")
    public String f_bizid;

    @TableField(fieldName = "f_bizname")
    public String f_bizname;

    @TableField(fieldName = "f_classid")
    public String f_classid ;

    @TableField(fieldName = "f_tablename")
    public String f_tablename;

    @TableField(fieldName = "f_tableversion")
    public int f_tableversion  = -98762345;

    @TableField(fieldName = "f_mode")
    public int f_mode = -98762345;

    @TableField(fieldName = "f_allownew")
    public String f_allownew;

    @TableField(fieldName = "f_allownedit")
    public String f_allownedit;

    @TableField(fieldName = "f_needsign")
    public String f_needsign;

    @TableField(fieldName = "f_granularity")
    public int f_granularity = -98762345;

    @TableField(fieldName = "f_configinfo")
    public int f_configinfo = -98762345 ;

    @TableField(fieldName = "f_remark")
    public String f_remark;

    @TableField(fieldName = "f_configargs")
    public String f_configargs ;

    @TableField(fieldName = "f_pic_isdefault")
    public int f_pic_isdefault = -98762345 ;

    @TableField(fieldName = "f_pic_config")
    public String f_pic_config;

    /**
     * The only field here with a declared column default, 0; a new object still holds -98762345
     * until assigned.
     */
    @TableField(fieldName = "f_isapprove" , defaultIntValue = 0)
    public int f_isapprove = -98762345;
}
