/* Stand-in for the NetEase NIM (IM / AVChat) SDK: only the members the app calls; see NIMClient. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageBuilder {
    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return new TextMessage(sessionId, sessionType, text);
    }

    static class TextMessage implements IMMessage {
        final String sessionId;
        final SessionTypeEnum sessionType;
        final String text;

        TextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
            this.sessionId = sessionId;
            this.sessionType = sessionType;
            this.text = text;
        }
    }
}
