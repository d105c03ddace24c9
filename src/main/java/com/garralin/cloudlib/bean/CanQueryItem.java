package com.garralin.cloudlib.bean;

import java.io.Serializable;

/**
 * One tag that can be queried on a node, with its analysis types joined by "、".
 */
public class CanQueryItem implements Serializable {
    private String nodeId;
    private String tag;
    private String analyzeType_exchange;

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getAnalyzeType_exchange() {
        return analyzeType_exchange;
    }

    public void setAnalyzeType_exchange(String analyzeType_exchange) {
        this.analyzeType_exchange = analyzeType_exchange;
    }
}
