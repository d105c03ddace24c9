/*
 * Groups the CloudAnalyseEntity items of one time factor under a display name, with a sort order
 * and a selection flag. The list passed in is stored as given, not copied, so changes made by the
 * caller show up here.
 */
package com.garralin.cloudlib.bean;

import com.garralin.cloudlib.manager.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class TemporalAnalyseEntity {
    private String displayName;
    private List<CloudAnalyseEntity> subClouds = new ArrayList<>();
    private boolean isSel;
    private int order;
    public TemporalAnalyseEntity(String displayName, int order, List<CloudAnalyseEntity> subClouds) {
        this(displayName, order, subClouds, false);
    }

    public TemporalAnalyseEntity(String displayName, int order, List<CloudAnalyseEntity> subClouds, boolean isSel) {
        this.displayName = displayName;
        this.order = order;
        this.subClouds = subClouds;
        this.isSel = isSel;
    }
    // 传入的数据只有displayName和subClouds有效
    public TemporalAnalyseEntity(String displayName, List<CloudAnalyseEntity> subClouds) {
        // Starts with order 99 and then takes the sort of the first sub-cloud's item when there is
        // one. For example, a first item with sort 3 gives order 3, and an empty list keeps 99.
        this(displayName, 99, subClouds, false);
        // Any null along the chain of list, first entry or its item leaves the default of 99.
        if(CollectionUtil.isNotEmpty(subClouds)&&subClouds.get(0)!=null&& subClouds.get(0).cloudQueryItem!=null){
            order = subClouds.get(0).cloudQueryItem.getSort();
        }
    }




    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public List<CloudAnalyseEntity> getSubClouds() {
        return subClouds;
    }

    public void setSubClouds(List<CloudAnalyseEntity> subClouds) {
        this.subClouds = subClouds;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
