/*
 * Fixed role identifiers, kept as strings, that are compared against role ids such as the
 * comma-separated roleIds a Personal may carry.
 */
package com.garralin.cq_contacts.bean;

public class RoleIdDef {
    //角色id
    public static final String ROLE_NATION =  "10012";//国家角色
    public static final String ROLE_PROVINCE = "10003" ;
    public static final String ROLE_CITY = "10018";
    public static final String ROLE_COUNTY = "10019";
    public static final String ROLE_ADMIN = "10022";//管理员
    public static final String ROLE_LIANLUOYUAN = "10020";
    public static final String ROLE_PUBLIC = "10007"; //公众
}
