/*
 * Maps each group kind to a numeric string code. getCode reads only its argument, not the constant
 * it is called on, so LIST.getCode(TAB) returns 202.
 */
package com.garralin.configtasklib.config.bean;

public enum GroupCode {
    LIST, FILTER, SEARCH, TAB;

    public String getCode(GroupCode groupCode){
        switch (groupCode){
            case TAB:
                return "202";
            case LIST:
                return "100";
            case FILTER:
                return "101";
            case SEARCH:
                return "102";
            default:
                return null;
        }
    }
}
