/*
 * Describes one configured business field as a row of the task_fields table, through the @Table
 * and @TableField annotations, and turns a field's value into display text. The unmapped value
 * field holds the field's current value. getShowValue and getShowValueWithUnit read value and
 * f_dicno. When f_dicno is set, they treat the value as one dictionary code or several codes
 * joined by '&'. They resolve each code through EnumDataManager.getEnumDomainByCodeAndDicno and
 * return the entries' f_name texts. getDefaultValue decodes the JSON kept in f_defaultvalue.
 */
package com.garralin.configtasklib.config.fixtable;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.garralin.configtasklib.basedb.annotation.Table;
import com.garralin.configtasklib.basedb.annotation.TableField;
import com.garralin.configtasklib.config.bean.DefaultValueBean;
import com.garralin.configtasklib.config.manager.EnumDataManager;

import java.io.Serializable;

/**
 * @description 业务字段
 **/
@Table(value = "task_fields")
public class TaskFields implements Serializable {

    /**
     * 字段名
     */
    @TableField(fieldName = "f_fieldname")
    public String f_fieldname;

    /**
     * 别名
     */
    @TableField(fieldName = "f_alias")
    public String f_alias;

    /**
     * 字段类型
     */
    @TableField(fieldName = "f_fieldtype")
    public String f_fieldtype;

    /**
     * 字段长度
     */
    @TableField(fieldName = "f_length")
    public int f_length = -98762345;

    /**
     * 字段精度
     */
    @TableField(fieldName = "f_precision")
    public int f_precision = -98762345;

    /**
     * 相关的codetable
     */
    @TableField(fieldName = "f_dicno")
    public String f_dicno;


    /**
     * 字段默认值，Json格式，可解析为DefaultValueBean
     */
    @TableField(fieldName = "f_defaultvalue")
    public String f_defaultvalue;

    /**
     * 是否是选择系统字段
     */
    @TableField(fieldName = "f_ischopredic")
    public int f_ischopredic;

    /**
     * 元数据信息
     */
    @TableField(fieldName = "f_metainfo")
    public String f_metainfo;

    /**
     * 是否可空
     */
    @TableField(fieldName = "f_nullable")
    public int f_nullable = -98762345;

    /**
     * 所属表名
     */
    @TableField(fieldName = "f_tablename")
    public String f_tablename;

    /**
     * 字段顺序
     */
    @TableField(fieldName = "f_order")
    public int f_order = -98762345;

    /**
     * 是否基础字段
     */
    @TableField(fieldName = "f_isbase")
    public int f_isbase = -98762345;

    /**
     * 是否外业字段
     */
    @TableField(fieldName = "f_isoutwork")
    public int f_isoutwork = -98762345;

    /**
     * 是否可编辑
     */
    @TableField(fieldName = "f_isedit")
    public int f_isedit = -98762345;

    /**
     * 显示方式
     */
    @TableField(fieldName = "f_displaytype")
    public int f_displaytype = -98762345;

    /**
     * 单位
     */
    @TableField(fieldName = "f_unit")
    public String f_unit;

    /**
     * Mapped to column f_fieldinneroutersys; like most int columns here it starts at -98762345
     * rather than 0.
     */
    @TableField(fieldName = "f_fieldinneroutersys")
    public int f_fieldinneroutersys = -98762345;

    /**
     * 码表级别
     */
    @TableField(fieldName = "f_diclevel")
    public int f_diclevel = -98762345;

    /**
     * 是否必填
     */
    @TableField(fieldName = "f_ismust")
    public int f_ismust = -98762345;


    public Object value;

    /**
     * Decodes f_defaultvalue with fastjson on every call, so changes to the returned bean are not
     * written back to the string.
     */
    public DefaultValueBean getDefaultValue() {
        try {
            // Any parse exception is caught and turned into null, so a malformed default value
            // reads the same as having none.
            return JSON.parseObject(f_defaultvalue, DefaultValueBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Without a dictionary number, or with an empty value text, the value text is returned
     * unchanged.
     */
    public String getShowValue() {
        String sourceValue = String.valueOf(value);
        if (TextUtils.isEmpty(f_dicno) || TextUtils.isEmpty(sourceValue)) {
            return sourceValue;
        }
        String textValue = "";
        // A '&' marks several codes, for example "01&03" under dictionary "12": each code is
        // looked up in dictionary 12, and names "A" and "B" give "A&B".
        if (sourceValue.contains("&")) {
            StringBuilder sb = new StringBuilder();
            String[] values = sourceValue.split("&");
            for (String vv : values) {
                if (TextUtils.isEmpty(f_dicno)) {
                    continue;
                }
                EnumDomain domain = EnumDataManager.getInstance().getEnumDomainByCodeAndDicno(
                        Integer.parseInt(f_dicno), vv
                );
                // Codes with no dictionary entry or an empty name are dropped from the joined
                // text, not replaced by the raw code.
                if (domain == null || TextUtils.isEmpty(domain.f_name)) {
                    continue;
                }
                // Adding the separator only before a second name keeps the result free of leading
                // or doubled '&'.
                if (sb.length() > 0) {
                    sb.append("&");
                }
                sb.append(domain.f_name);
            }
            textValue = sb.toString();
        } else {
            // A single code is looked up as the whole value text; if nothing matches, the result
            // is "" rather than the raw code.
            EnumDomain domain = EnumDataManager.getInstance().getEnumDomainByCodeAndDicno(
                    Integer.parseInt(f_dicno), String.valueOf(value)
            );
            if (domain == null) {
                return "";
            }
            textValue = domain.f_name;
        }
        return textValue;
    }

    /**
     * The value-plus-unit text is only returned when no dictionary applies. For dictionary fields
     * the result is the entry names alone, built the same way as in getShowValue.
     */
    public String getShowValueWithUnit(){
        StringBuilder sb = new StringBuilder();
        // A null value or null unit adds nothing, so value 12 with unit "m" gives "12m", and a
        // null unit gives "12".
        sb.append(value == null ? "" : value);
        sb.append(f_unit == null ? "" : f_unit);
        String sourceValue = String.valueOf(value);
        if (TextUtils.isEmpty(f_dicno) || TextUtils.isEmpty(sourceValue)) {
            return sb.toString();
        }
        String textValue = "";
        if (sourceValue.contains("&")) {
            StringBuilder itemText = new StringBuilder();
            String[] values = sourceValue.split("&");
            for (String vv : values) {
                if (TextUtils.isEmpty(f_dicno)) {
                    continue;
                }
                EnumDomain domain = EnumDataManager.getInstance().getEnumDomainByCodeAndDicno(
                        Integer.parseInt(f_dicno), vv
                );
                if (domain == null || TextUtils.isEmpty(domain.f_name)) {
                    continue;
                }
                if (itemText.length() > 0) {
                    itemText.append("&");
                }
                itemText.append(domain.f_name);
            }
            textValue = itemText.toString();
            // The joined names are returned here without the unit.
            return textValue;
        } else {
            EnumDomain domain = EnumDataManager.getInstance().getEnumDomainByCodeAndDicno(
                    Integer.parseInt(f_dicno), String.valueOf(value)
            );
            if (domain == null) {
                return "";
            }
            return domain.f_name;
        }
    }



}
