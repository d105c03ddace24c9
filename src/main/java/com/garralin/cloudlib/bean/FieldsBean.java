package com.garralin.cloudlib.bean;

/**
 * One column of a result table as the query item describes it (name, display, type), with the
 * value read from a result row.
 */
public class FieldsBean {
    private String name;
    private String display;
    private String type;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public FieldsBean copy() {
        FieldsBean bean = new FieldsBean();
        bean.name = name;
        bean.display = display;
        bean.type = type;
        bean.value = value;
        return bean;
    }
}
