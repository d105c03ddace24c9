/*
 * Guards methods marked with NetOnlineCheck. The around advice reads the annotation's two flags
 * and checks the network type and CommonArgs.IS_ONLINE_LOGIN as asked. If the checks pass, it runs
 * the method through proceed. If not, it skips the method and calls RxBus.sendDataActoin with
 * "CheckAspect" and "checkNetAndOnline", so the method body never runs. aspectOf hands out one
 * shared instance for woven code.
 */
package com.garralin.landprotect_cq.aspecj;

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
 * Description:切片检查类
 */
@Aspect
public class CheckAspect {

    /**
     * Created eagerly when the class loads, so aspectOf never returns null.
     */
    private static final CheckAspect INSTANCE = new CheckAspect();

    /**
     * 单例切面实例（未经ajc织入时手工提供，供SplashPresenter中手工织入的代码使用）
     */
    public static CheckAspect aspectOf() {
        return INSTANCE;
    }

    /**
     * 切点处理
     *
     * @param check
     */
    @Pointcut("execution(@com.garralin.landprotect_cq.aspecj.NetOnlineCheck * *(..)) && @annotation(check)")
    public void pointCut(NetOnlineCheck check) {
    }


    /**
     * 完成切片注入逻辑
     *
     * @param point   被执行的切点
     * @param check 检测信息
     * @throws Throwable
     */
    @Around("pointCut(check)")
    public void aroundMethod(ProceedingJoinPoint point, NetOnlineCheck check) throws Throwable {
        // A null annotation goes to the final else, so the method runs unchecked.
        if (check != null) {
            //获取检测配置
            boolean isNeedCheckNet = check.isNeedCheckNet();
            boolean isNeedCheckOnline = check.isNeedCheckOnline();
            // Both flags default to true, so a bare @NetOnlineCheck takes this branch.
            if (isNeedCheckNet && isNeedCheckOnline) {
                //网络检测与在线检测
                NetType netType = NetworkManager.getDefalut().getNetType();
                Log.i("dbg-->", "sendDataActoin(\"CheckAspect\"");
                // Either failed check blocks the call: a device with a network that is not logged
                // in online still gets the event and returns.
                if (netType == NetType.NONE || !CommonArgs.IS_ONLINE_LOGIN) {
                    RxBus.getInstance().sendDataActoin("CheckAspect", "checkNetAndOnline");
                    Log.i("dbg-->", "sendDataActoin(\"CheckAspect\"");
                    return;
                }
                point.proceed();
            } else if (isNeedCheckNet && !isNeedCheckOnline) {
                //网络检查
                NetType netType = NetworkManager.getDefalut().getNetType();
                // Only a NONE network type blocks here; online state is ignored.
                if (netType == NetType.NONE) {
                    RxBus.getInstance().sendDataActoin("CheckAspect", "checkNetAndOnline");
                    return;
                }
                point.proceed();
            } else if (!isNeedCheckNet && !isNeedCheckOnline) {
                //不检查 直接处理方法逻辑
                point.proceed();
            } else if (!isNeedCheckNet && isNeedCheckOnline) {
                //在线状态检测
                if (CommonArgs.IS_ONLINE_LOGIN) {
                    point.proceed();
                    return;
                }
                // Sends the same event as the network branches, so a listener cannot tell which
                // check failed.
                RxBus.getInstance().sendDataActoin("CheckAspect", "checkNetAndOnline");
            }
        } else {
            point.proceed();
        }

    }
}
