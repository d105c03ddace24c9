/*
 * Holds one process-wide azimuth difference in a static field; setDifAzimugh writes it and
 * getDifAzimuth reads it.
 */
package com.garralin.configtasklib.ui.camera.entity;

public class AzimuthData {
    private static float difAzimuth;

    public  static float getDifAzimuth() {
        return difAzimuth;
    }

    public static void setDifAzimugh(float difAzimuth){
        AzimuthData.difAzimuth = difAzimuth;
    }
}
