/* Stand-in for the NetEase NIM (IM / AVChat) SDK: only the members the app calls; see NIMClient. */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.team.TeamService;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry point of the IM SDK stand-in. The real SDK talks to NetEase's cloud; this one checks the
 * IM account against the app's backend stand-in (System property backend.url, endpoint
 * /nim/login) and keeps the online status and observers in this process.
 */
public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    static {
        services.put(AuthService.class, new NimAuth());
        services.put(AuthServiceObserver.class, NimAuth.observers());
        services.put(MsgService.class, new NimMsg());
        services.put(MsgServiceObserve.class, NimMsg.observers());
        services.put(TeamService.class, new NimTeam());
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        return (T) services.get(clazz);
    }

    /** Current login status of this process. */
    public static StatusCode getStatus() {
        return NimAuth.status();
    }

    /** IM account logged in on this process, or null. */
    public static String currentAccount() {
        return NimAuth.account;
    }
}
