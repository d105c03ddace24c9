/*
 * Outcome callback: onSuccess receives a CloudQueryBean list, onFail receives an error message.
 */
package com.garralin.cloudlib.callback;

import com.garralin.cloudlib.bean.CloudQueryBean;

import java.util.List;

public interface OnAddCloudAnalyzeCallback {
    void onSuccess(List<CloudQueryBean> list);

    void onFail(String msg);
}
