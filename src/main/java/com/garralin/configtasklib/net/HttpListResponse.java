package com.garralin.configtasklib.net;

import java.util.List;

/**
 * Gson wrapper of a server reply whose payload is a list under "data".
 */
public class HttpListResponse<T> {

    private String status;
    private String message;
    private List<T> data;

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

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
