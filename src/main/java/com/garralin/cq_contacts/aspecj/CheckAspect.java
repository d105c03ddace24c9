/*
 * AspectJ advice that wraps each method annotated with NetOnlineCheck and decides whether its body
 * runs. The annotation's two flags choose the conditions: a network type other than NetType.NONE,
 * the CommonArgs.IS_ONLINE_LOGIN flag, both, or neither. When a required condition fails, the body
 * is skipped and a "checkNetAndOnline" event tagged "CheckAspect" is posted on RxBus instead, so a
 * subscriber can react.
 */
package com.garralin.cq_contacts.aspecj;

import android.util.Log;

import com.garralin.base.CommonArgs;
import com.garralin.core.databus.RxBus;
import com.garralin.core.networkobsever.NetType;
import com.garralin.core.networkobsever.NetworkManager;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * 切面拦截类
 */
@Aspect
public class CheckAspect {

    /**
     * Matches executions of annotated methods and binds the annotation instance to check, so the
     * advice can read its flags.
     */
    @Pointcut("execution(@com.garralin.cq_contacts.aspecj.NetOnlineCheck * *(..)) && @annotation(check)")
    public void pointCut(NetOnlineCheck check) {

    }

    @Around("pointCut(check)")
    public void aroundMethod(ProceedingJoinPoint joinPoint, NetOnlineCheck check) throws Throwable {

        if (check != null) {

            boolean isNeedNet = check.isNeedCheckNet();
            boolean isNeedOnline = check.isNeedCheckOnline();

            if (isNeedNet && isNeedOnline) {
                // Both flags true, the annotation default: the body runs only with a network
                // connection and the online-login flag set.
                NetType type = NetworkManager.getDefalut().getNetType();
                Log.i("yk-->","sendDataActoin(\"CheckAspect\"");
                if (type != NetType.NONE && CommonArgs.IS_ONLINE_LOGIN) {
                    joinPoint.proceed();
                } else {
                    RxBus.getInstance().sendDataActoin("CheckAspect", "checkNetAndOnline");
                    Log.i("yk-->","sendDataActoin(\"CheckAspect\"");
                }
            } else if (isNeedNet && !isNeedOnline) {
                NetType type = NetworkManager.getDefalut().getNetType();
                if (type != NetType.NONE) {
                    joinPoint.proceed();
                } else {
                    RxBus.getInstance().sendDataActoin("CheckAspect", "checkNetAndOnline");
                }
            } else if (!isNeedNet && !isNeedOnline) {
                joinPoint.proceed();
            } else if (!isNeedNet && isNeedOnline) {
                if (CommonArgs.IS_ONLINE_LOGIN) {
                    joinPoint.proceed();
                } else {
                    RxBus.getInstance().sendDataActoin("CheckAspect", "checkNetAndOnline");
                }
            } else {
                joinPoint.proceed();
            }
        } else {
            joinPoint.proceed();
        }
    }
}
