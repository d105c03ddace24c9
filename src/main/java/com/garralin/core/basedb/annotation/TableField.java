/*
 * Runtime field annotation that maps an entity field to a table column and sets the NOT NULL,
 * UNIQUE (isQue) and default options BaseDao uses when building CREATE TABLE.
 */
package com.garralin.core.basedb.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数据库字段的注解，标注属性对应数据库的字段
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface TableField {
    String fieldName();
    boolean isNotNull() default false;
    /**
     * The -123456789 defaults are sentinels: BaseDao adds a default clause only when the value
     * differs from them.
     */
    String defaultStringValue() default "-123456789";
    int defaultIntValue() default -123456789;
    long defaultLongValue() default -123456789;
    double defaultDoubleValue() default -123456789.0;
    boolean isQue() default false ;
}
