/* Stand-in for the NetEase NIM (IM / AVChat) SDK: only the members the app calls; see NIMClient. */
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Login of the IM stand-in: posts accid/token to backend.url + /nim/login. The backend answers
 * {"code":200, "session":...} for the pair it issued at app login, anything else is a failure with
 * that code. Like the IM service, one account is online on one client: while logged in, this client
 * asks the backend every second for the account's current session, and when another login of the
 * same account has replaced it, the status becomes KICKOUT.
 * Callbacks and status events arrive on the main thread.
 */
class NimAuth implements AuthService {
    private static volatile StatusCode status = StatusCode.UNLOGIN;
    /** IM account of the last successful login. */
    static volatile String account;
    /** Session the backend gave the last successful login, while it is this client's. */
    private static volatile String session;
    private static final Observers OBSERVERS = new Observers();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static StatusCode status() {
        return status;
    }

    static AuthServiceObserver observers() {
        return OBSERVERS;
    }

    private static void setStatus(final StatusCode code) {
        status = code;
        for (Observer<StatusCode> o : OBSERVERS.snapshot()) {
            o.onEvent(code);
        }
    }

    @Override
    public InvocationFuture<LoginInfo> login(final LoginInfo info) {
        return new InvocationFuture<LoginInfo>() {
            @Override
            public void setCallback(final RequestCallback<LoginInfo> callback) {
                setStatus(StatusCode.LOGINING);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Runnable result;
                        try {
                            final JSONObject reply = ask(info, null);
                            final int code = reply.optInt("code", 302);
                            if (code == 200) NimMsg.loggingIn(info.getAccount());
                            result = new Runnable() {
                                @Override
                                public void run() {
                                    if (code == 200) {
                                        account = info.getAccount();
                                        session = reply.optString("session", null);
                                        setStatus(StatusCode.LOGINED);
                                        NimMsg.loggedIn();
                                        watch(info, session);
                                        if (callback != null) callback.onSuccess(info);
                                    } else {
                                        setStatus(StatusCode.UNLOGIN);
                                        if (callback != null) callback.onFailed(code);
                                    }
                                }
                            };
                        } catch (final Exception e) {
                            result = new Runnable() {
                                @Override
                                public void run() {
                                    setStatus(StatusCode.UNLOGIN);
                                    if (callback != null) callback.onException(e);
                                }
                            };
                        }
                        MAIN.post(result);
                    }
                }, "nim-login").start();
            }
        };
    }

    /** Until this login ends, asks the backend whether another client took the account over. */
    private static void watch(final LoginInfo info, final String mine) {
        if (mine == null) return;
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(1000);
                        if (!mine.equals(session) || status != StatusCode.LOGINED) return;
                        String current = ask(info, mine).optString("session", null);
                        if (current == null || current.equals(mine)) continue;
                    } catch (Exception e) {
                        return; // backend gone: this client stays as it is
                    }
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mine.equals(session) && status == StatusCode.LOGINED) {
                                session = null;
                                setStatus(StatusCode.KICKOUT);
                            }
                        }
                    });
                    return;
                }
            }
        }, "nim-online");
        t.setDaemon(true);
        t.start();
    }

    /** Posts accid/token (and the session being checked, if any) to /nim/login; the reply. */
    private static JSONObject ask(LoginInfo info, String checking) throws Exception {
        String base = System.getProperty("backend.url");
        if (base == null || base.isEmpty()) {
            throw new IllegalStateException("backend.url is not set");
        }
        if (base.endsWith("/")) base = base.substring(0, base.length() - 1);
        String body = "accid=" + URLEncoder.encode(info.getAccount() == null ? "" : info.getAccount(), "UTF-8")
                + "&token=" + URLEncoder.encode(info.getToken() == null ? "" : info.getToken(), "UTF-8")
                + (checking == null ? "" : "&session=" + URLEncoder.encode(checking, "UTF-8"));
        HttpURLConnection conn = (HttpURLConnection) new URL(base + "/nim/login").openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.getBytes("UTF-8"));
        }
        int http = conn.getResponseCode();
        InputStream in = http < 400 ? conn.getInputStream() : conn.getErrorStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        if (in != null) {
            byte[] b = new byte[1024];
            int n;
            while ((n = in.read(b)) != -1) buf.write(b, 0, n);
            in.close();
        }
        conn.disconnect();
        if (http != 200) return new JSONObject().put("code", http);
        return new JSONObject(buf.toString("UTF-8"));
    }

    @Override
    public void logout() {
        session = null;
        if (status != StatusCode.UNLOGIN) {
            setStatus(StatusCode.UNLOGIN);
        }
    }

    static class Observers implements AuthServiceObserver {
        private final List<Observer<StatusCode>> list = new ArrayList<>();

        synchronized List<Observer<StatusCode>> snapshot() {
            return new ArrayList<>(list);
        }

        @Override
        public synchronized void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            list.remove(observer);
            if (register) list.add(observer);
        }
    }
}
