/*
 * Marks a method as one RxBus may call; it is kept at run time so reflection can see it, and
 * isSticky defaults to false.
 */
package com.garralin.core.databus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * rxbus的注解
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RegisterRxBus {
    //订阅方法名
    String method();

    boolean isSticky() default false;
}
