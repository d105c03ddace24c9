package com.garralin.cloudlib.manager.net;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the cloud server: status ("OK" in user-service mode), code (200 in appkey mode),
 * message and the payload, which arrives as "result" or "data".
 */
public class HttpResponse<T> {
    private int code;
    private String status;
    private String message;
    @SerializedName(value = "result", alternate = {"data"})
    private T result;

    public int getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
