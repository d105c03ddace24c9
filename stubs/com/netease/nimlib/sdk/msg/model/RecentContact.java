/* Stand-in for the NetEase NIM (IM / AVChat) SDK: only the members the app calls; see NIMClient. */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/** A session in the recent list: the peer (or team) and its latest message. */
public interface RecentContact {
    String getContactId();

    String getRecentMessageId();

    long getTime();

    SessionTypeEnum getSessionType();

    String getFromNick();
}
