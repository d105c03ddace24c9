package com.garralin.configtasklib.config.bean;

import java.io.Serializable;

/**
 * A field's default value (TaskFields.f_defaultvalue, fastjson). Without fields, value is the
 * value itself; with fields (comma list), value is a JEXL expression over those fields.
 */
public class DefaultValueBean implements Serializable {

    private String fields;
    private String value;

    public String getFields() {
        return fields;
    }

    public void setFields(String fields) {
        this.fields = fields;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
