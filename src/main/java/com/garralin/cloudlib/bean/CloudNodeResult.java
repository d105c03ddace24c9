/*
 * Has getters only and no constructor arguments, so its four fields stay null unless they are
 * filled reflectively, for example by a JSON converter.
 */
package com.garralin.cloudlib.bean;

/**
 * A cloud query node as listed by listByAppkey.
 */
public class CloudNodeResult {
    private String id;
    private String ip;
    private String name;
    private String regioncode;

    public String getId() {
        return id;
    }

    public String getIp() {
        return ip;
    }

    public String getName() {
        return name;
    }

    public String getRegioncode() {
        return regioncode;
    }
}
