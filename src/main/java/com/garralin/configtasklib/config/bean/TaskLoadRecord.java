/*
 * Maps one task_load_record row of id, biz_id and load_time; load_time starts at a fixed negative
 * number instead of zero until assigned.
 */
package com.garralin.configtasklib.config.bean;

import com.garralin.configtasklib.basedb.annotation.Table;
import com.garralin.configtasklib.basedb.annotation.TableField;

@Table("task_load_record")
public class TaskLoadRecord {
    @TableField(fieldName = "id", isNotNull = true, isQue = true)
    public String id;

    @TableField(fieldName = "biz_id")
    public String biz_id;

    @TableField(fieldName = "load_time")
    public int load_time = -98762345;
}
