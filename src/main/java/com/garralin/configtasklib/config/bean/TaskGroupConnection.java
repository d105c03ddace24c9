/*
 * Fastjson-mapped linkage rules for a form group: one target field name, a list of conditions, and
 * for each condition a list of effects on other fields. The classes only hold data; nothing here
 * evaluates a condition or applies an effect. Field names such as targetFiled and visiable are
 * used as spelled, so the source keys must match them.
 */
package com.garralin.configtasklib.config.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Field linkage rules of a form group (TbTaskGroup.f_connection, fastjson): for the target field,
 * each condition (a JEXL expression over its fields) carries the effects applied to other fields.
 */
public class TaskGroupConnection implements Serializable {

    /**
     * The key is targetFiled as spelled; data with a differently spelled key leaves this null.
     */
    private String targetFiled;
    /**
     * There is no default list, so this is null when no conditions are given.
     */
    private List<ConditionsBean> conditions;

    public String getTargetFiled() {
        return targetFiled;
    }

    public void setTargetFiled(String targetFiled) {
        this.targetFiled = targetFiled;
    }

    public List<ConditionsBean> getConditions() {
        return conditions;
    }

    public void setConditions(List<ConditionsBean> conditions) {
        this.conditions = conditions;
    }

    public static class ConditionsBean implements Serializable {

        /**
         * The expression is kept as raw text; it is not parsed or checked here.
         */
        private String condition;
        /**
         * The fields text is stored unsplit.
         */
        private String fields;
        /**
         * This is null when a condition carries no effects.
         */
        private List<EffectsBean> effects;

        public String getCondition() {
            return condition;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public String getFields() {
            return fields;
        }

        public void setFields(String fields) {
            this.fields = fields;
        }

        public List<EffectsBean> getEffects() {
            return effects;
        }

        public void setEffects(List<EffectsBean> effects) {
            this.effects = effects;
        }

        public static class EffectsBean implements Serializable {

            /**
             * This names the field an effect changes. Because of the initializers below, an effect
             * with no visiable key leaves the field shown, and one with no required key makes it
             * not required.
             */
            private String targetFiled;
            /** 1 shown, 0 hidden. */
            private int visiable = 1;
            /** 1 editable, 0 read only; absent (-1) keeps the current setting. */
            private int editable = -1;
            /** 1 required. */
            private int required;
            /**
             * domain, value and valueFields are raw strings that stay null when absent; nothing
             * here interprets them.
             */
            private String domain;
            private String value;
            private String valueFields;

            public String getTargetFiled() {
                return targetFiled;
            }

            public void setTargetFiled(String targetFiled) {
                this.targetFiled = targetFiled;
            }

            /**
             * This returns 1 unless a value was set, in line with the field's initializer.
             */
            public int getVisiable() {
                return visiable;
            }

            public void setVisiable(int visiable) {
                this.visiable = visiable;
            }

            /**
             * This returns -1 when no value was set, which marks that the current setting is kept.
             */
            public int getEditable() {
                return editable;
            }

            public void setEditable(int editable) {
                this.editable = editable;
            }

            /**
             * This returns 0 when no value was set.
             */
            public int getRequired() {
                return required;
            }

            public void setRequired(int required) {
                this.required = required;
            }

            public String getDomain() {
                return domain;
            }

            public void setDomain(String domain) {
                this.domain = domain;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getValueFields() {
                return valueFields;
            }

            public void setValueFields(String valueFields) {
                this.valueFields = valueFields;
            }
        }
    }
}
