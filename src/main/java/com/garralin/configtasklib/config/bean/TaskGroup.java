/*
 * Maps one row of the TaskGroup table, with id, name, parent id, user id and creation date carried
 * by column annotations. isSelected and taskGroups have no annotation; the child list starts empty
 * rather than null.
 */
package com.garralin.configtasklib.config.bean;

import com.garralin.configtasklib.basedb.annotation.Table;
import com.garralin.configtasklib.basedb.annotation.TableField;

import java.util.ArrayList;
import java.util.List;

@Table(value = "TaskGroup")
public class TaskGroup {

    @TableField(fieldName = "id", isNotNull = true, isQue = true)
    public String id;
    @TableField(fieldName = "name")
    public String name;
    @TableField(fieldName = "parentId")
    public String parentId;
    @TableField(fieldName = "userId")
    public String userId;
    @TableField(fieldName = "createDate")
    public String createDate;
    public boolean isSelected;
    public List<TaskGroup> taskGroups = new ArrayList<>();

    public TaskGroup() {
    }

    public TaskGroup(String id) {
        this.id = id;
    }
}
