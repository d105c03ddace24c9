/*
 * A transfer object for query strings that hold at most four fields. It has one FieldsBean slot
 * per field, plus a count that the caller sets. Nothing here ties fieldNums to how many of the
 * slots are filled, so readers should check each slot for null.
 */
package com.garralin.cloudlib.bean;

//查询串只有4个字段,现定义此实体做为数据的中转.
public class CommonValue {
    private int fieldNums;
    private FieldsBean fieldValue1;
    private FieldsBean fieldValue2;
    private FieldsBean fieldValue3;
    private FieldsBean fieldValue4;

    /**
     * Takes only the count; all four slots start as null.
     */
    public CommonValue(int fieldNums) {
        this.fieldNums = fieldNums;
    }

    public int getFieldNums() {
        return fieldNums;
    }

    public void setFieldNums(int fieldNums) {
        this.fieldNums = fieldNums;
    }

    public FieldsBean getFieldValue1() {
        return fieldValue1;
    }

    public void setFieldValue1(FieldsBean fieldValue1) {
        this.fieldValue1 = fieldValue1;
    }

    public FieldsBean getFieldValue2() {
        return fieldValue2;
    }

    public void setFieldValue2(FieldsBean fieldValue2) {
        this.fieldValue2 = fieldValue2;
    }

    public FieldsBean getFieldValue3() {
        return fieldValue3;
    }

    public void setFieldValue3(FieldsBean fieldValue3) {
        this.fieldValue3 = fieldValue3;
    }

    public FieldsBean getFieldValue4() {
        return fieldValue4;
    }

    public void setFieldValue4(FieldsBean fieldValue4) {
        this.fieldValue4 = fieldValue4;
    }
}
