package com.garralin.cq_contacts.bean;

/**
 * 行政区（fastjson解析code、name、level）；作为extra "region"传递。The app's region bean, also
 * ordered by this module's RegionLevelComparator.
 */
public class RegionBean extends com.garralin.landprotect_cq.bean.RegionBean implements IRegionLevel {
}
