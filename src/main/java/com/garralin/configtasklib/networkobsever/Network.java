/*
 * Marks a method with the NetType it is meant for, or NONE if none is given. Runtime retention
 * keeps the mark readable by reflection.
 */
package com.garralin.configtasklib.networkobsever;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public  @interface Network {
    NetType value() default NetType.NONE;

}
