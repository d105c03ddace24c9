/*
 * Method annotation kept at runtime, so reflection can read its required method string.
 */
package com.garralin.configtasklib.databus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RegisterRxBus {
    String method();
}
