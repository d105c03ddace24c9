/*
 * Column names shared by the data tables, held as public static strings so query and mapping code
 * can name columns such as f_id, f_status and the two shape columns through one constant each.
 */
package com.garralin.configtasklib.config.field;

public class BaseField {

    public static String fid = "f_id";

    public static String fstatus = "f_status";

    public static String fsign = "f_sign";


    public static String fismycreate = "f_ismycreate";

    public static String fcreatetime = "f_createtime";

    public static String fxzqdm = "f_xzqdm";

    public static String fxzqdmsys = "f_xzqdmsys";

    public static String frequestid = "f_requestid";

    //地理图形
    public static String fshape = "f_shape";
    public static String fshape1 = "f_shape1";

    public static String fismy = "f_ismy";

}
