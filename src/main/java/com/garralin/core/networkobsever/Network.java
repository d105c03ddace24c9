package com.garralin.core.networkobsever;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method (one NetType parameter) of an object given to NetworkManager.register that is
 * told of network changes: AUTO hears every change, WIFI / GPRS hear that type and its loss,
 * NONE hears only the loss.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Network {
    NetType value() default NetType.NONE;
}
