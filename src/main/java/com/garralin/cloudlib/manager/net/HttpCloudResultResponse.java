package com.garralin.cloudlib.manager.net;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the cloud result lists (queryById, list, listByUser): status, message, errorMessage and
 * the records, which arrive as "result" or "data".
 */
public class HttpCloudResultResponse<T> {
    private String status;
    private String message;
    private String errorMessage;
    @SerializedName(value = "result", alternate = {"data"})
    private T result;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /** Falls back to message when the server sent no errorMessage. */
    public String getErrorMessage() {
        return errorMessage != null ? errorMessage : message;
    }

    public T getResult() {
        return result;
    }
}
