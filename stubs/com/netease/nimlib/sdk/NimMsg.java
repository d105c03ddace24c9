/* Stand-in for the NetEase NIM (IM / AVChat) SDK: only the members the app calls; see NIMClient. */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Message service of the stand-in: there is no IM server, so sent messages and notifications are
 * kept in this process (outbox) and reported as sent; history, recent sessions and look-ups by
 * uuid read that outbox.
 */
class NimMsg implements MsgService {
    static final List<Object> OUTBOX = new ArrayList<>();
    static volatile String chattingAccount = MSG_CHATTING_ACCOUNT_NONE;

    static <T> InvocationFuture<T> done(final T result) {
        return new InvocationFuture<T>() {
            @Override
            public void setCallback(RequestCallback<T> callback) {
                if (callback != null) callback.onSuccess(result);
            }
        };
    }

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
        return sendMessageObject(msg);
    }

    @Override
    public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        return sendMessageObject(notification);
    }

    private InvocationFuture<Void> sendMessageObject(Object o) {
        synchronized (OUTBOX) {
            OUTBOX.add(o);
        }
        return done(null);
    }

    private static List<IMMessage> messages() {
        List<IMMessage> list = new ArrayList<>();
        synchronized (OUTBOX) {
            for (Object o : OUTBOX) {
                if (o instanceof IMMessage) list.add((IMMessage) o);
            }
        }
        return list;
    }

    @Override
    public InvocationFuture<List<IMMessage>> pullMessageHistoryEx(IMMessage anchor, long toTime, int limit, QueryDirectionEnum direction, boolean persist) {
        List<IMMessage> found = new ArrayList<>();
        long from = Math.min(anchor.getTime(), toTime);
        long to = Math.max(anchor.getTime(), toTime);
        List<IMMessage> all = messages();
        for (int i = all.size() - 1; i >= 0 && found.size() < limit; i--) {
            IMMessage m = all.get(i);
            if (m.getSessionId().equals(anchor.getSessionId()) && m.getSessionType() == anchor.getSessionType()
                    && m.getTime() >= from && m.getTime() <= to) {
                found.add(m);
            }
        }
        return done(found);
    }

    @Override
    public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> found = new ArrayList<>();
        for (IMMessage m : messages()) {
            if (uuids.contains(m.getUuid())) found.add(m);
        }
        return found;
    }

    @Override
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        chattingAccount = account;
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        Map<String, IMMessage> latest = new LinkedHashMap<>();
        for (IMMessage m : messages()) {
            latest.put(m.getSessionType() + "/" + m.getSessionId(), m);
        }
        List<RecentContact> recents = new ArrayList<>();
        for (final IMMessage m : latest.values()) {
            recents.add(new RecentContact() {
                @Override public String getContactId() { return m.getSessionId(); }
                @Override public String getRecentMessageId() { return m.getUuid(); }
                @Override public long getTime() { return m.getTime(); }
                @Override public SessionTypeEnum getSessionType() { return m.getSessionType(); }
                @Override public String getFromNick() { return m.getFromAccount(); }
            });
        }
        return done(recents);
    }
}
