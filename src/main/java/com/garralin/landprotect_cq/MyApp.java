/*
 * Extends BaseApplication to register two NIM observers at start-up and keep the latest video-call
 * notification. The online-status observer relays both kick-out codes over RxBus, and other
 * statuses are ignored. The custom-notification observer stores each notification whose content is
 * not "1" and starts VideoService with it. startVideoService can be called again later and reuses
 * whatever notification is stored.
 */
package com.garralin.landprotect_cq;

import android.content.Intent;

import com.garralin.core.BaseApplication;
import com.garralin.core.databus.RxBus;
import com.garralin.core.networkobsever.NetworkManager;
import com.garralin.landprotect_cq.video.VideoService;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

/**
 * 应用入口：模块App由BaseApplication按meta-data加载；这里初始化网络状态监听，监听云信下线，
 * 并持有当前的音视频通话通知。
 */
public class MyApp extends BaseApplication {

    //当前音视频通话的通知，通话期间不为空
    private CustomNotification customNotification;

    @Override
    public void onCreate() {
        super.onCreate();
        // 启动页的网络检查在MainActivity之前就会用到
        NetworkManager.getDefalut().initContext(this);
        // 被踢下线时通知主界面弹出下线提示
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode statusCode) {
                // Both kick-out codes raise the same RxBus event, carrying the status name. Every
                // other status code is ignored.
                if (statusCode == StatusCode.KICKOUT || statusCode == StatusCode.KICK_BY_OTHER_CLIENT) {
                    RxBus.getInstance().sendDataActoin(statusCode.name(), "showLogoutDialog");
                }
            }
        }, true);
        // 视频通话邀请（内容为房间名，"1"为对方拒绝）：记下通知并打开通话界面服务
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(new Observer<CustomNotification>() {
            @Override
            public void onEvent(CustomNotification notification) {
                // A declining notification returns here, before it could replace the stored call
                // or start the service.
                if ("1".equals(notification.getContent())) return;
                setCustomNotification(notification);
                startVideoService();
            }
        }, true);
    }

    public CustomNotification getCustomNotification() {
        return customNotification;
    }

    public void setCustomNotification(CustomNotification customNotification) {
        this.customNotification = customNotification;
    }

    /**
     * 有待接听的音视频通话时打开通话界面服务
     */
    public void startVideoService() {
        // If no notification has been stored, the call returns without starting the service.
        if (customNotification == null) {
            return;
        }
        Intent intent = new Intent(this, VideoService.class);
        // The stored notification object itself travels in the intent under KEY_CALL_CONFIG.
        intent.putExtra(VideoService.KEY_CALL_CONFIG, customNotification);
        startService(intent);
    }
}
