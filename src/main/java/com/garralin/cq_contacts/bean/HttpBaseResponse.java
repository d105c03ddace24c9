package com.garralin.cq_contacts.bean;

import com.google.gson.JsonElement;

/**
 * The server's common reply: status ("OK" on success), message, and data kept as JSON so that
 * getData().toString() gives JSON text the callers parse again.
 */
public class HttpBaseResponse {
    private String status;
    private String message;
    private JsonElement data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public JsonElement getData() {
        return data;
    }
}
