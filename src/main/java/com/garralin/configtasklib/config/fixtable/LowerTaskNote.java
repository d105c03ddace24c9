/*
 * Serializable row of table LowerTaskNote, mapped field by field through @TableField.
 * lastLoadTime, isSelected and order have no annotation and so name no column, yet all three are
 * still written when the object is serialized.
 */
package com.garralin.configtasklib.config.fixtable;

import com.garralin.configtasklib.basedb.annotation.Table;
import com.garralin.configtasklib.basedb.annotation.TableField;

import java.io.Serializable;

@Table("LowerTaskNote")

public class LowerTaskNote implements Serializable {
    /**
     * The only field flagged isQue and isNotNull in this class.
     */
    @TableField(fieldName = "bizId",isQue = true,isNotNull = true)
    public String bizId;
    @TableField(fieldName = "tableId")
    public String tableId ;
    @TableField(fieldName = "remark")
    public String remark ;
    @TableField(fieldName = "taskName")
    public String taskName ;
    @TableField(fieldName = "tableName")
    public String tableName ;
    @TableField(fieldName = "pacName")
    public String pacName ;
    @TableField(fieldName = "args")
    public String args ;
    @TableField(fieldName = "enable")
    public String enable ;
    @TableField(fieldName = "workArea")
    public String workArea;

    public long lastLoadTime;
    @TableField(fieldName = "areaCode")
    public String areaCode;
    @TableField(fieldName = "locapath")
    public String locapath;
    @TableField(fieldName = "structDbUrl")
    public String structDbUrl;
    @TableField(fieldName = "parentId")
    public String parentId  ;

    @TableField(fieldName = "classId")
    public String classId ;

    /**
     * Like the other int columns here it starts at -98762345, not 0, until assigned.
     */
    @TableField(fieldName = "tableVersion")
    public int tableVersion = -98762345  ;

    @TableField(fieldName = "mode")
    public int mode = -98762345 ;

    @TableField(fieldName = "totalTuban")
    public int totalTuban  = -98762345 ;
    @TableField(fieldName = "uploadedTbs")
    public int uploadedTbs  = -98762345 ;
    @TableField(fieldName = "myTuban")
    public int myTuban  = -98762345 ;


    /**
     * Starts false on every new instance and names no column.
     */
    public boolean isSelected = false;

    /**
     * Reached only through getOrder and setOrder, and names no column.
     */
    private int order;

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
