/*
 * Bundles a task field with an int uiCommon value and its task group. The no-argument constructor
 * leaves all three unset for callers to fill in.
 */
package com.garralin.configtasklib.config.bean;

import com.garralin.configtasklib.config.fixtable.TaskFields;
import com.garralin.configtasklib.config.fixtable.TbTaskGroup;

public class ControlTaskField {
    public TaskFields taskField;
    public int uiCommon;
    public TbTaskGroup taskGroup;

    public ControlTaskField() {
    }

    public ControlTaskField(TaskFields taskField, int uiCommon, TbTaskGroup taskGroup) {
        this.taskField = taskField;
        this.uiCommon = uiCommon;
        this.taskGroup = taskGroup;
    }
}
