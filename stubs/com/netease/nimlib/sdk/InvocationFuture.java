/* Stand-in for the NetEase NIM (IM / AVChat) SDK: only the members the app calls; see NIMClient. */
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
