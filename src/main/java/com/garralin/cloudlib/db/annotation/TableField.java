/*
 * Declares, per field, the column name, UNIQUE and NOT NULL flags and one default per column type.
 * BaseDao reads it at runtime to build column definitions, where a default left at -123456789
 * means no default clause.
 */
package com.garralin.cloudlib.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 功能：列名映射
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface TableField {
    /**
         * 数据库中列的名字
         * @return
         */
    public String fieldName();
    /**
         * 是否唯一约束
         * @return
         */
    public boolean isQue() default false;
    /**
         * 是否非空
         * @return
         */
    public boolean isNotNull() default false;

    public String defaultStringValue() default "-123456789";

    public int defaultIntValue() default -123456789;

    public double defaultDoubleValue() default -123456789.;

    public long defaultLongValue() default -123456789;
}
