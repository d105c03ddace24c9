/*
 * Runtime annotation that marks an entity field as a column. It sets the column name, NOT NULL,
 * UNIQUE (isQue) and a default value, which BaseDao uses to build its table SQL.
 */
package com.garralin.configtasklib.basedb.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *  desc   :   标注字段
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface TableField {

    String fieldName();

    boolean isNotNull() default false;

    boolean isQue() default false;

    /**
     * BaseDao treats -123456789 in each default as meaning that no default was given.
     */
    int defaultIntValue() default -123456789;

    String defaultStringValue() default "-123456789";

    long defaultLongValue() default -123456789;

    double defaultDoubleValue() default -123456789;
}
