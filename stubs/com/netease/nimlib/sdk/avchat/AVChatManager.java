/* Stand-in for the NetEase NIM (IM / AVChat) SDK: only the members the app calls; see NIMClient. */
package com.netease.nimlib.sdk.avchat;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimHttp;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Video-call engine stand-in: there is no media server, so it keeps the call state (rtc, video,
 * parameters, preview) in memory; rooms are kept by the IM server (backend stand-in, /nim/room/*):
 * joining one reports code 200 to the state observers, and both ends see who is in it.
 */
public class AVChatManager {
    private static final AVChatManager INSTANCE = new AVChatManager();
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    private final List<AVChatStateObserver> observers = new ArrayList<>();
    private final Map<String, Object> parameters = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean rtc, video, preview, muted, speaker;
    private String room;
    private AVChatCameraCapturer capturer;
    private AVChatSurfaceViewRenderer localRender;

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    /** Permissions a call needs that are not granted yet. */
    public static List<String> checkPermission(Context context) {
        List<String> lack = new ArrayList<>();
        for (String p : PERMISSIONS) {
            if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) lack.add(p);
        }
        return lack;
    }

    public boolean enableRtc() {
        rtc = true;
        return true;
    }

    public boolean disableRtc() {
        rtc = false;
        video = false;
        room = null;
        return true;
    }

    public boolean enableVideo() {
        video = rtc;
        return video;
    }

    public void setupVideoCapturer(AVChatCameraCapturer capturer) {
        this.capturer = capturer;
    }

    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
        observers.remove(observer);
        if (register) observers.add(observer);
    }

    /**
     * Values are stored but never read in this stub, so role, quality and speaker-report settings
     * change nothing, unlike in the real SDK.
     */
    public void setParameter(String key, Object value) {
        parameters.put(key, value);
    }

    public void joinRoom2(final String roomName, AVChatType type, final AVChatCallback<AVChatData> callback) {
        if (!rtc || roomName == null) {
            if (callback != null) callback.onFailed(-1);
            return;
        }
        // The room lives on the IM server (backend stand-in), so the other end sees who is in it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code;
                try {
                    code = NimHttp.post("nim/room/join", room(roomName)).optInt("code", 500);
                } catch (Exception e) {
                    code = 408;
                }
                final int result = code;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != 200) {
                            if (callback != null) callback.onFailed(result);
                            return;
                        }
                        room = roomName;
                        if (callback != null) callback.onSuccess(new AVChatData());
                        for (AVChatStateObserver o : new ArrayList<>(observers)) {
                            // Observers get code 200 with null file paths and elapsed 0. This stub
                            // never calls onUserJoined, onUserLeave or onReportSpeaker, which the
                            // real SDK raises as peers come, go and speak.
                            o.onJoinedChannel(200, null, null, 0);
                        }
                    }
                });
            }
        }, "avchat-join").start();
    }

    private static Map<String, String> room(String roomName) {
        Map<String, String> form = new HashMap<>();
        form.put("room", roomName);
        form.put("account", NIMClient.currentAccount());
        return form;
    }

    public void leaveRoom2(final String roomName, AVChatCallback<Void> callback) {
        if (roomName != null && roomName.equals(room)) {
            room = null;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        NimHttp.post("nim/room/leave", room(roomName));
                    } catch (Exception ignored) {
                        // server gone: nothing to leave
                    }
                }
            }, "avchat-leave").start();
        }
        if (callback != null) callback.onSuccess(null);
    }

    public boolean setupLocalVideoRender(AVChatSurfaceViewRenderer render, boolean mirror, int scalingType) {
        localRender = render;
        return video;
    }

    public boolean startVideoPreview() {
        preview = video && capturer != null;
        return preview;
    }

    public boolean stopVideoPreview() {
        preview = false;
        return true;
    }

    /**
     * Only stores the flag, and nothing here reads it, so no microphone is muted, unlike the real
     * SDK, which stops sending local audio.
     */
    public void muteLocalAudio(boolean mute) {
        muted = mute;
    }

    /**
     * Only stores the flag; unlike the real SDK, no audio output is switched to the loudspeaker.
     */
    public void setSpeaker(boolean on) {
        speaker = on;
    }
}
