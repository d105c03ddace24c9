/*
 * Runtime annotation on an entity class that names its table; BaseDao falls back to the class name
 * when it is absent or empty.
 */
package com.garralin.configtasklib.basedb.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *  desc   : 标注表名
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Table {
    String value();
}
