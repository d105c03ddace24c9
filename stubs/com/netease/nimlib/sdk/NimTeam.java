/* Stand-in for the NetEase NIM (IM / AVChat) SDK: only the members the app calls; see NIMClient. */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;

import java.util.HashMap;
import java.util.Map;

/** Team settings of the stand-in, kept in this process. */
class NimTeam implements TeamService {
    static final Map<String, TeamMessageNotifyTypeEnum> NOTIFY = new HashMap<>();
    static final Map<String, Boolean> ALL_MUTED = new HashMap<>();

    @Override
    public InvocationFuture<Void> muteTeam(String teamId, TeamMessageNotifyTypeEnum notifyType) {
        synchronized (NOTIFY) {
            NOTIFY.put(teamId, notifyType);
        }
        return NimMsg.done(null);
    }

    @Override
    public InvocationFuture<Void> muteAllTeamMember(String teamId, boolean mute) {
        synchronized (ALL_MUTED) {
            ALL_MUTED.put(teamId, mute);
        }
        return NimMsg.done(null);
    }
}
