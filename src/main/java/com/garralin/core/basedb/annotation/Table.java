/*
 * Runtime class annotation naming the SQLite table an entity maps to; BaseDao falls back to a
 * class-name table when value is empty.
 */
package com.garralin.core.basedb.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数据库表的注解，标注类对应数据库的表
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Table {
    String value();
}
