package com.garralin.cloudlib.bean.jsonbean;

/**
 * One cloud query record from the server. result is the URL of the result database, empty while
 * the server is still analysing.
 */
public class CloudResultBean {
    private String id;
    private String requestId;
    private String tag;
    private String result;

    public String getId() {
        return id;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getTag() {
        return tag;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
