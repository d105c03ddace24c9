/*
 * Runtime method annotation read by CheckAspect; both checks default to true, so a bare use
 * requires network and online login.
 */
package com.garralin.cq_contacts.aspecj;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 在线效验注解类
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface NetOnlineCheck {

    boolean isNeedCheckNet() default true;

    boolean isNeedCheckOnline() default true;
}
