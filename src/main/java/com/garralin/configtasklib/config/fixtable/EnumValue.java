/*
 * Row of table tbdm_enumeratorvalue: each public field carries a @TableField naming its column,
 * and the int fields start at -98762345 until a value is assigned.
 */
package com.garralin.configtasklib.config.fixtable;

import com.garralin.configtasklib.basedb.annotation.Table;
import com.garralin.configtasklib.basedb.annotation.TableField;

@Table(value = "tbdm_enumeratorvalue")
public class EnumValue {
    @TableField(fieldName = "f_dicno")
    public int f_dicno = -98762345;
    @TableField(fieldName = "f_dicname")
    public String f_dicname;
    @TableField(fieldName = "f_dicdesc")
    public String f_dicdesc;
    @TableField(fieldName = "f_diccodelen")
    public int f_diccodelen = -98762345;
    @TableField(fieldName = "f_dictype")
    public int f_dictype = -98762345;
    @TableField(fieldName = "f_key")
    public String f_key;
}
