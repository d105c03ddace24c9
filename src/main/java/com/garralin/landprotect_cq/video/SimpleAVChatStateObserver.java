/*
 * Implements the SDK's audio/video chat state observer with empty bodies for channel join, user
 * join and leave, and speaker reports, so a subclass overrides only the events it needs.
 */
package com.garralin.landprotect_cq.video;

import com.netease.nimlib.sdk.avchat.AVChatStateObserver;

import java.util.Map;

/**
 * 音视频状态回调的空实现，按需覆写
 */
public class SimpleAVChatStateObserver implements AVChatStateObserver {
    @Override
    public void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed) {
    }

    @Override
    public void onUserJoined(String account) {
    }

    @Override
    public void onUserLeave(String account, int event) {
    }

    @Override
    public void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy) {
    }
}
