/*
 * Describes one filter group: the task field it targets, a display name, an open flag, its option
 * beans and enum domains. type tags which kind of filter the group is.
 */
package com.garralin.configtasklib.config.bean;

import com.garralin.configtasklib.config.fixtable.TaskFields;

import java.util.List;

public class ConfigFilterGroup {
    public TaskFields taskField;
    public String groupName;
    public boolean open;
    public List<Bean> beans;
    public FilterType type;
    public List<SelectEnumDomain> domains;

    /**
     * One option that pairs a shown name with the value it filters by. The constructor does not
     * set select, so it starts false.
     */
    public static class Bean {
        public int colorRes;
        public String name;
        public String value;
        public boolean select;

        public Bean(int colorRes, String name, String value) {
            this.colorRes = colorRes;
            this.name = name;
            this.value = value;
        }
    }

    public enum FilterType {
        DCZT, //调查状态
        TJZT, //提交状态
        SFDH, //是否打回
        ENUM  //枚举筛选
    }
}
