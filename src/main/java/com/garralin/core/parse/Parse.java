/*
 * Field annotation kept at runtime, so reflection can read each field's parse name and type while
 * parsing.
 */
package com.garralin.core.parse;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注解解析字段类
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Parse {
    String parseName() default "";
    Class<?> parseType() default Object.class;
}
