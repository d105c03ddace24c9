/* Stand-in for the NetEase NIM (IM / AVChat) SDK: only the members the app calls; see NIMClient. */
package com.netease.nimlib.sdk.avchat.video;

public class AVChatVideoCapturerFactory {
    public static AVChatCameraCapturer createCameraPolicyCapturer(boolean front) {
        return new AVChatCameraCapturer(front);
    }
}
