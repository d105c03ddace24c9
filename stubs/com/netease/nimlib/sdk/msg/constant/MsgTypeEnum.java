/* Stand-in for the NetEase NIM (IM / AVChat) SDK: only the members the app calls; see NIMClient. */
package com.netease.nimlib.sdk.msg.constant;

/** Message kinds with the SDK's numeric values and the tip shown for them in a session list. */
public enum MsgTypeEnum {
    undef(-1, ""), text(0, ""), image(1, "[图片]"), audio(2, "[语音]"), video(3, "[视频]"), location(4, "[位置]"),
    file(6, "[文件]"), notification(5, "[通知消息]"), tip(10, ""), custom(100, "[自定义消息]");

    private final int value;
    private final String sendMessageTip;

    MsgTypeEnum(int value, String sendMessageTip) {
        this.value = value;
        this.sendMessageTip = sendMessageTip;
    }

    public int getValue() {
        return value;
    }

    public String getSendMessageTip() {
        return sendMessageTip;
    }
}
