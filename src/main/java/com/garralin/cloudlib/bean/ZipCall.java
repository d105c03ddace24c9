/*
 * Pairs a Retrofit Call with the id of the cloud service it belongs to.
 */
package com.garralin.cloudlib.bean;

import retrofit2.Call;

public class ZipCall<T> {
    private String cloudServiceId;
    private Call<T> tCall;


    public String getCloudServiceId() {
        return cloudServiceId;
    }

    public void setCloudServiceId(String cloudServiceId) {
        this.cloudServiceId = cloudServiceId;
    }

    public Call<T> gettCall() {
        return tCall;
    }

    public void settCall(Call<T> tCall) {
        this.tCall = tCall;
    }
}
