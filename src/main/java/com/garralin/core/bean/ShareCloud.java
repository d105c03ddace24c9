/*
 * Plain data holder for one shared cloud record; every field except isSelect carries the @Parse
 * annotation, so isSelect is the only one left unannotated.
 */
package com.garralin.core.bean;

import com.garralin.core.parse.Parse;

public class ShareCloud {
    @Parse
    public String cloudId;
    @Parse
    public String requestId;
    @Parse
    public String tag;
    @Parse
    public String localName;
    @Parse
    public double mj;
    @Parse
    public String wkt;
    @Parse
    public String bhOrName;
    @Parse
    public String noteId;
    @Parse
    public int isSuccess;
    @Parse
    public String analyzeType_exchange;
    @Parse
    public long createTime;
    public boolean isSelect;
}
