/* Stand-in for the NetEase NIM (IM / AVChat) SDK: only the members the app calls; see NIMClient. */
package com.netease.nimlib.sdk.avchat.model;

/** Names of the call parameters set through AVChatManager.setParameter. */
public class AVChatParameters {
    public static final String KEY_SESSION_MULTI_MODE_USER_ROLE = "session_multi_mode_user_role";
    public static final String KEY_AUDIO_REPORT_SPEAKER = "audio_report_speaker";
    public static final String KEY_VIDEO_PREVIEW_QUALITY = "video_preview_quality";
    public static final String KEY_VIDEO_QUALITY = "video_quality";
}
