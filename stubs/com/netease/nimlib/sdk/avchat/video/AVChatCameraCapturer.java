/* Stand-in for the NetEase NIM (IM / AVChat) SDK: only the members the app calls; see NIMClient. */
package com.netease.nimlib.sdk.avchat.video;

/** Camera source of a call; the stand-in only remembers which camera is chosen. */
public class AVChatCameraCapturer {
    private boolean front;

    AVChatCameraCapturer(boolean front) {
        this.front = front;
    }

    public int switchCamera() {
        front = !front;
        return 0;
    }
}
