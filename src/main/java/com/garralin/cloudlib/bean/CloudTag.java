package com.garralin.cloudlib.bean;

import java.util.List;

/**
 * The query items of one tag, grouped across nodes; isSelected marks it in choice lists.
 */
public class CloudTag {
    private String tag;
    private String nodeId;
    private List<CloudQueryItem> items;
    public boolean isSelected;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public List<CloudQueryItem> getItems() {
        return items;
    }

    public void setItems(List<CloudQueryItem> items) {
        this.items = items;
    }
}
