/*
 * A Serializable reply holder whose data stays an untyped Gson JsonElement, so callers decide
 * whether it is an object or an array and parse it themselves.
 */
package com.garralin.cq_contacts.bean;

import java.io.Serializable;

/**
 * 服务端通用返回（分享接口）：status、message与data。
 */
public class HttpBaseResponseList implements Serializable {
    private String status;
    private String message;
    /**
     * ShareHttpBaseResponse inherits this field unchanged.
     */
    private com.google.gson.JsonElement data;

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

    public com.google.gson.JsonElement getData() {
        return data;
    }

    public void setData(com.google.gson.JsonElement data) {
        this.data = data;
    }
}
