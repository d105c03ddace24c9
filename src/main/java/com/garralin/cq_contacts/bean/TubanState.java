/*
 * Integer survey states for a parcel, with TubanStateToStr turning one into its Chinese label. Any
 * value outside 0 to 3 falls through the switch and yields an empty string.
 */
package com.garralin.cq_contacts.bean;

public class TubanState {
    public static final int WJZ = 0;//未调查
    public static final int YJZ = 1;//已调查
    public static final int YQR = 2;//已查收
    public static final int CXJZ = 3;//重新调查

    public static String TubanStateToStr(int tubanState){
        String value = "";
        switch (tubanState){
            case WJZ:value="未调查";
                break;
            case YJZ:value="已调查";
                break;
            case YQR:value="已查收";
                break;
            case CXJZ:value="重新调查";
                break;
        }
        return value;
    }
}
