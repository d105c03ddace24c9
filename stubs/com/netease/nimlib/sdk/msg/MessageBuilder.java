/* Stand-in for the NetEase NIM (IM / AVChat) SDK: only the members the app calls; see NIMClient. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.Map;
import java.util.UUID;

public class MessageBuilder {
    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return new Message(sessionId, sessionType, MsgTypeEnum.text, text, null, System.currentTimeMillis());
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file, String displayName) {
        return new Message(sessionId, sessionType, MsgTypeEnum.image, displayName, new ImageAttachment(file, displayName), System.currentTimeMillis());
    }

    /**
     * The width and height arguments are ignored here, while the real SDK keeps them in the video
     * attachment.
     */
    public static IMMessage createVideoMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration, int width, int height, String displayName) {
        return new Message(sessionId, sessionType, MsgTypeEnum.video, displayName, new VideoAttachment(file, duration, displayName), System.currentTimeMillis());
    }

    public static IMMessage createAudioMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration) {
        return new Message(sessionId, sessionType, MsgTypeEnum.audio, "", new AudioAttachment(file, duration), System.currentTimeMillis());
    }

    public static IMMessage createFileMessage(String sessionId, SessionTypeEnum sessionType, File file, String displayName) {
        return new Message(sessionId, sessionType, MsgTypeEnum.file, displayName, new FileAttachment(file, displayName), System.currentTimeMillis());
    }

    /** An anchor for history queries: no content, at the given time. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        return new Message(sessionId, sessionType, MsgTypeEnum.undef, "", null, time);
    }

    /** A copy of message (content, attachment, extension) addressed to another session. */
    public static IMMessage createForwardMessage(IMMessage message, String sessionId, SessionTypeEnum sessionType) {
        Message copy = new Message(sessionId, sessionType, message.getMsgType(), message.getContent(), message.getAttachment(), System.currentTimeMillis());
        copy.setRemoteExtension(message.getRemoteExtension());
        return copy;
    }

    static class Message implements IMMessage {
        final String uuid;
        final String sessionId;
        final SessionTypeEnum sessionType;
        final MsgTypeEnum msgType;
        final String content;
        final MsgAttachment attachment;
        final long time;
        final String fromAccount;
        Map<String, Object> remoteExtension;

        Message(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String content, MsgAttachment attachment, long time) {
            this(UUID.randomUUID().toString().replace("-", ""), NIMClient.currentAccount(), sessionId, sessionType, msgType, content, attachment, time);
        }

        /** A message as the server hands it on (see MsgWire). */
        Message(String uuid, String fromAccount, String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String content, MsgAttachment attachment, long time) {
            this.uuid = uuid;
            this.fromAccount = fromAccount;
            this.sessionId = sessionId;
            this.sessionType = sessionType;
            this.msgType = msgType;
            this.content = content;
            this.attachment = attachment;
            this.time = time;
        }

        @Override public String getUuid() { return uuid; }
        @Override public String getSessionId() { return sessionId; }
        @Override public SessionTypeEnum getSessionType() { return sessionType; }
        @Override public MsgTypeEnum getMsgType() { return msgType; }
        @Override public MsgDirectionEnum getDirect() {
            return fromAccount != null && fromAccount.equals(NIMClient.currentAccount()) ? MsgDirectionEnum.Out : MsgDirectionEnum.In;
        }
        @Override public String getFromAccount() { return fromAccount; }
        @Override public String getContent() { return content; }
        @Override public long getTime() { return time; }
        @Override public MsgAttachment getAttachment() { return attachment; }
        @Override public Map<String, Object> getRemoteExtension() { return remoteExtension; }
        @Override public void setRemoteExtension(Map<String, Object> remoteExtension) { this.remoteExtension = remoteExtension; }
    }
}
