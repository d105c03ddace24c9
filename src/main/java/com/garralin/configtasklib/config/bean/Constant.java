/*
 * Turns an azimuth, in degrees clockwise from north, into one of twelve Chinese direction labels,
 * and holds a format string for server media paths.
 */
package com.garralin.configtasklib.config.bean;

public class Constant {

    public static String formatAzimuth(double dAzimuthDeg) {
        //dAzimuthDeg为正北方向顺时针旋转的角度,例如东南是135度
        int nCount = (int) Math.round(dAzimuthDeg);
        // Rounds, then buckets into 30-degree sectors centred on multiples of 30. 135 gives
        // (135+15)/30 = 5, which is 南偏东. 14 gives 0 and 15 gives 1. Division truncates toward
        // zero, so -20 gives 0 and 350 gives 12.
        nCount = (nCount + 15) / 30;

        String azimuth = "正北";
        // Results outside 0 to 11 match no case and keep the 正北 default. Examples are 12, from 345
        // to 374 degrees, and -1, from -45 degrees down.
        switch (nCount) {
            case 0:
                azimuth = "正北";
                break;
            case 1:
                azimuth = "北偏东";
                break;
            case 2:
                azimuth = "东偏北";
                break;
            case 3:
                azimuth = "正东";
                break;
            case 4:
                azimuth = "东偏南";
                break;
            case 5:
                azimuth = "南偏东";
                break;
            case 6:
                azimuth = "正南";
                break;
            case 7:
                azimuth = "南偏西";
                break;
            case 8:
                azimuth = "西偏南";
                break;
            case 9:
                azimuth = "正西";
                break;
            case 10:
                azimuth = "西偏北";
                break;
            case 11:
                azimuth = "北偏西";
                break;
        }
        return azimuth;
    }

    /**
     * String.format fills the six %s slots in order. The last slot follows a dot, so it takes an
     * extension without its own dot.
     */
    public final static String FORMAT_SERVER_MEDIA_PATH = "media/%s/%s/%s/%s/%s.%s";
}
