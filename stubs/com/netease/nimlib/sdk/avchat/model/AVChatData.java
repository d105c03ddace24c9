/* Stand-in for the NetEase NIM (IM / AVChat) SDK: only the members the app calls; see NIMClient. */
package com.netease.nimlib.sdk.avchat.model;

/** Room data returned when joining a video room. */
public class AVChatData {
}
