/* Stand-in for the NetEase NIM (IM / AVChat) SDK: only the members the app calls; see NIMClient. */
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.MsgWire;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Message service of the stand-in. The IM server is the backend stand-in (/nim/message/*): a sent
 * message (with its attachment's file) is stored there for its receiver, a P2P account or a work
 * group's team; history, recent sessions and look-ups by uuid read that store, so every account
 * in a run sees the same messages. While an account is logged in, this client asks the server
 * for what arrived for it and hands new messages and commands to the registered observers.
 * Callbacks and events arrive on the main thread.
 */
class NimMsg implements MsgService {
    static volatile String chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Observe OBSERVE = new Observe();

    static MsgServiceObserve observers() {
        return OBSERVE;
    }

    /** Where the account's inbox on the server stood at its last login ("account@server", seq). */
    private static volatile String loginAt;
    private static volatile long loginSeq;

    /** On the login's own thread, before it is reported: what arrives from now on is the account's news. */
    static void loggingIn(String account) {
        try {
            loginSeq = NimHttp.post("nim/message/inbox", form("account", account, "after", "-1")).getLong("seq");
            loginAt = account + "@" + NimHttp.base();
        } catch (Exception e) {
            loginAt = null; // server unreachable: the poller's first answer is the start
        }
    }

    /** From a login on: what arrives for the account is asked for, so observers get it. */
    static void loggedIn() {
        OBSERVE.startPolling();
    }

    static <T> InvocationFuture<T> done(final T result) {
        return new InvocationFuture<T>() {
            @Override
            public void setCallback(RequestCallback<T> callback) {
                if (callback != null) callback.onSuccess(result);
            }
        };
    }

    interface Call<T> {
        T run() throws Exception;
    }

    /** Runs a server call off the main thread at once; the callback, when one is set, is answered on the main thread. */
    static <T> InvocationFuture<T> async(final Call<T> call) {
        final Object[] outcome = new Object[2]; // result, exception
        final boolean[] done = {false};
        final List<RequestCallback<T>> waiting = new ArrayList<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                T result = null;
                Exception error = null;
                try {
                    result = call.run();
                } catch (Exception e) {
                    error = e;
                }
                List<RequestCallback<T>> callbacks;
                synchronized (outcome) {
                    outcome[0] = result;
                    outcome[1] = error;
                    done[0] = true;
                    callbacks = new ArrayList<>(waiting);
                }
                for (RequestCallback<T> c : callbacks) answer(c, result, error);
            }
        }, "nim-msg").start();
        return new InvocationFuture<T>() {
            @Override
            @SuppressWarnings("unchecked")
            public void setCallback(RequestCallback<T> callback) {
                if (callback == null) return;
                synchronized (outcome) {
                    if (!done[0]) {
                        waiting.add(callback);
                        return;
                    }
                }
                answer(callback, (T) outcome[0], (Exception) outcome[1]);
            }
        };
    }

    private static <T> void answer(final RequestCallback<T> callback, final T result, final Exception error) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) callback.onSuccess(result);
                else callback.onException(error);
            }
        });
    }

    private static void check(JSONObject reply) throws Exception {
        if (reply.optInt("code") != 200) throw new Exception("IM server: " + reply);
    }

    @Override
    public InvocationFuture<Void> sendMessage(final IMMessage msg, boolean resend) {
        return async(new Call<Void>() {
            @Override
            public Void run() throws Exception {
                JSONObject reply = NimHttp.post("nim/message/send", MsgWire.form(msg));
                check(reply);
                MsgWire.served(msg, reply.optString("url", null));
                return null;
            }
        });
    }

    @Override
    public InvocationFuture<Void> sendCustomNotification(final CustomNotification notification) {
        return async(new Call<Void>() {
            @Override
            public Void run() throws Exception {
                Map<String, String> form = new LinkedHashMap<>();
                form.put("from", NIMClient.currentAccount());
                form.put("to", notification.getSessionId());
                form.put("content", notification.getContent());
                check(NimHttp.post("nim/notification/send", form));
                return null;
            }
        });
    }

    private static List<IMMessage> messages(JSONObject reply) throws Exception {
        check(reply);
        List<IMMessage> list = new ArrayList<>();
        JSONArray a = reply.optJSONArray("messages");
        for (int i = 0; a != null && i < a.length(); i++) list.add(MsgWire.fromJson(a.getJSONObject(i)));
        return list;
    }

    private static Map<String, String> form(String... kv) {
        Map<String, String> f = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) f.put(kv[i], kv[i + 1]);
        return f;
    }

    @Override
    public InvocationFuture<List<IMMessage>> pullMessageHistoryEx(final IMMessage anchor, final long toTime, final int limit, QueryDirectionEnum direction, boolean persist) {
        return async(new Call<List<IMMessage>>() {
            @Override
            public List<IMMessage> run() throws Exception {
                return messages(NimHttp.post("nim/message/history", form("account", NIMClient.currentAccount(),
                        "session", anchor.getSessionId(), "sessionType", anchor.getSessionType().name(),
                        "from", String.valueOf(Math.min(anchor.getTime(), toTime)), "to", String.valueOf(Math.max(anchor.getTime(), toTime)),
                        "limit", String.valueOf(limit))));
            }
        });
    }

    @Override
    public List<IMMessage> queryMessageListByUuidBlock(final List<String> uuids) {
        // A blocking call in the SDK too; asked from a worker so it may come from the main thread.
        final List<IMMessage> found = new ArrayList<>();
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuilder csv = new StringBuilder();
                    for (String u : uuids) csv.append(csv.length() > 0 ? "," : "").append(u);
                    found.addAll(messages(NimHttp.post("nim/message/byUuid", form("account", NIMClient.currentAccount(), "uuids", csv.toString()))));
                } catch (Exception ignored) {
                    // nothing found
                }
            }
        });
        t.start();
        try {
            t.join(10000);
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
        return found;
    }

    @Override
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        chattingAccount = account;
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return async(new Call<List<RecentContact>>() {
            @Override
            public List<RecentContact> run() throws Exception {
                JSONObject reply = NimHttp.post("nim/message/recent", form("account", NIMClient.currentAccount()));
                List<IMMessage> latest = messages(reply);
                JSONArray nicks = reply.optJSONArray("nicks");
                List<RecentContact> recents = new ArrayList<>();
                for (int i = 0; i < latest.size(); i++) {
                    final IMMessage m = latest.get(i);
                    final String nick = nicks == null ? m.getFromAccount() : nicks.optString(i, m.getFromAccount());
                    recents.add(new RecentContact() {
                        @Override public String getContactId() { return m.getSessionId(); }
                        @Override public String getRecentMessageId() { return m.getUuid(); }
                        @Override public long getTime() { return m.getTime(); }
                        @Override public SessionTypeEnum getSessionType() { return m.getSessionType(); }
                        @Override public String getFromNick() { return nick; }
                    });
                }
                return recents;
            }
        });
    }

    /** Observers of incoming messages and commands, and the poller that feeds them. */
    static class Observe implements MsgServiceObserve {
        private final List<Observer<List<IMMessage>>> messageObservers = new ArrayList<>();
        private final List<Observer<CustomNotification>> commandObservers = new ArrayList<>();
        private Thread poller;

        @Override
        public synchronized void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
            messageObservers.remove(observer);
            if (register) messageObservers.add(observer);
            startPolling();
        }

        @Override
        public synchronized void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
            commandObservers.remove(observer);
            if (register) commandObservers.add(observer);
            startPolling();
        }

        /**
         * Unlike the SDK, which receives messages pushed over its connection, this stub polls the
         * backend inbox every 300 ms from one daemon thread. Registering any observer starts that
         * thread, even before a login. Messages that reached the inbox before the current login
         * are not handed to observers.
         */
        private synchronized void startPolling() {
            if (poller != null) return;
            poller = new Thread(new Runnable() {
                @Override
                public void run() {
                    String account = null;
                    String server = null;
                    long after = -1;
                    while (true) {
                        try {
                            if (account != null) Thread.sleep(300);
                            String now = NIMClient.getStatus() == StatusCode.LOGINED ? NIMClient.currentAccount() : null;
                            String base = NimHttp.base();
                            if (now == null) {
                                account = null;
                                Thread.sleep(300);
                                continue;
                            }
                            if (!now.equals(account) || !base.equals(server)) {
                                // A new login: what arrived before it is left to history queries.
                                account = now;
                                server = base;
                                after = (now + "@" + base).equals(loginAt) ? loginSeq : -1;
                            }
                            JSONObject reply = NimHttp.post("nim/message/inbox", form("account", account, "after", String.valueOf(after)));
                            long seq = reply.optLong("seq", after);
                            if (after >= 0) deliver(messages(reply), reply.optJSONArray("notifications"));
                            after = seq;
                        } catch (InterruptedException e) {
                            return;
                        } catch (Exception e) {
                            // server unreachable: ask again
                            try {
                                Thread.sleep(300);
                            } catch (InterruptedException stop) {
                                return;
                            }
                        }
                    }
                }
            }, "nim-receive");
            poller.setDaemon(true);
            poller.start();
        }

        private void deliver(final List<IMMessage> messages, final JSONArray notifications) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    List<Observer<List<IMMessage>>> mo;
                    List<Observer<CustomNotification>> co;
                    synchronized (Observe.this) {
                        mo = new ArrayList<>(messageObservers);
                        co = new ArrayList<>(commandObservers);
                    }
                    if (!messages.isEmpty()) for (Observer<List<IMMessage>> o : mo) o.onEvent(messages);
                    for (int i = 0; notifications != null && i < notifications.length(); i++) {
                        JSONObject n = notifications.optJSONObject(i);
                        CustomNotification c = new CustomNotification();
                        c.setFromAccount(n.optString("from"));
                        c.setSessionId(n.optString("to"));
                        c.setSessionType(SessionTypeEnum.P2P);
                        c.setContent(n.optString("content"));
                        for (Observer<CustomNotification> o : co) o.onEvent(c);
                    }
                }
            });
        }
    }
}
