/*
 * Holds a region database version string and its url, both public and unset until assigned.
 */
package com.garralin.configtasklib.config.bean;

public class RegionDbInfo {
    public String version;
    public String url;
}
