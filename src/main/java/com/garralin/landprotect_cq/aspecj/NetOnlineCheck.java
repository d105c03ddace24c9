package com.garralin.landprotect_cq.aspecj;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Description:网络与在线检测，配合aspectj 切片实现网络在线检测
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface NetOnlineCheck {
    //需要检测网络
    boolean isNeedCheckNet() default true;

    //需要检测在线状态
    boolean isNeedCheckOnline() default true;
}
