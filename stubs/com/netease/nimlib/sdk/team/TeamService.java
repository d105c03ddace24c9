/* Stand-in for the NetEase NIM (IM / AVChat) SDK: only the members the app calls; see NIMClient. */
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;

public interface TeamService {
    /** Sets how this device is told of the team's messages. */
    InvocationFuture<Void> muteTeam(String teamId, TeamMessageNotifyTypeEnum notifyType);

    /** Mutes or unmutes every ordinary member of the team. */
    InvocationFuture<Void> muteAllTeamMember(String teamId, boolean mute);
}
