/* Stand-in for the NetEase NIM (IM / AVChat) SDK: only the members the app calls; see NIMClient. */
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

/** A chat message; the stand-in's messages only travel to its outbox. */
public interface IMMessage extends Serializable {
}
