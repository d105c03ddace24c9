package com.garralin.core.net;

import com.google.gson.annotations.SerializedName;

/**
 * The server's usual reply: status ("ok" on success), message, and the payload under "data".
 */
public class HttpResponse<T> {
    private String status;
    private String message;
    @SerializedName(value = "data", alternate = {"result"})
    private T result;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
