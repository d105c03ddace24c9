/*
 * Describes one tab of task data with its groups and fields, and answers whether any group is
 * bound to the f_speak or f_spot field name by a linear scan of groupInfos.
 */
package com.garralin.configtasklib.config.bean;

import com.garralin.configtasklib.config.fixtable.TaskFields;
import com.garralin.configtasklib.config.fixtable.TbTaskGroup;

import java.util.List;

public class TabTaskInfo {
    public String fid;
    public String subCode;
    public String tabName;
    public List<TbTaskGroup> groupInfos;
    public List<TaskFields> fields;
    public boolean isSelect;
    private final String FSPEAK = "f_speak";
    private final String FSPOT = "f_spot";

    /**
     * groupInfos must be set first: a null list throws NullPointerException, while an empty one
     * gives false.
     */
    public boolean haveSpeak() {
        boolean haveSpeak = false;
        for (TbTaskGroup tbTaskGroup : groupInfos) {
            if (FSPEAK.equals(tbTaskGroup.f_fieldname)) {
                haveSpeak = true;
                break;
            }
        }

        return haveSpeak;
    }

    public boolean haveSpot() {
        boolean haveSpot = false;
        for (TbTaskGroup tbTaskGroup : groupInfos) {
            if (FSPOT.equals(tbTaskGroup.f_fieldname)) {
                haveSpot = true;
                break;
            }
        }

        return haveSpot;
    }
}
