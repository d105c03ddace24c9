package com.garralin.configtasklib.net;

/**
 * Gson wrapper of a server reply: status ("ok" on success), message and the payload in result.
 */
public class HttpResponse<T> {

    private String status;
    private String message;
    private T result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
