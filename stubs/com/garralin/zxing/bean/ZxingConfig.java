/* Stand-in for the QR scanner library's options (the public zxinglibrary, repackaged here and not
 * served): beep, vibrate, also decode bar codes, frame colours, scan area. */
package com.garralin.zxing.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {
    private boolean isPlayBeep = true;
    private boolean isShake = true;
    private boolean isDecodeBarCode = true;
    private int reactColor;
    private int frameLineColor;
    private int scanLineColor;
    private boolean isFullScreenScan = false;

    public boolean isPlayBeep() { return isPlayBeep; }
    public void setPlayBeep(boolean playBeep) { isPlayBeep = playBeep; }
    public boolean isShake() { return isShake; }
    public void setShake(boolean shake) { isShake = shake; }
    public boolean isDecodeBarCode() { return isDecodeBarCode; }
    public void setDecodeBarCode(boolean decodeBarCode) { isDecodeBarCode = decodeBarCode; }
    public int getReactColor() { return reactColor; }
    public void setReactColor(int reactColor) { this.reactColor = reactColor; }
    public int getFrameLineColor() { return frameLineColor; }
    public void setFrameLineColor(int frameLineColor) { this.frameLineColor = frameLineColor; }
    public int getScanLineColor() { return scanLineColor; }
    public void setScanLineColor(int scanLineColor) { this.scanLineColor = scanLineColor; }
    public boolean isFullScreenScan() { return isFullScreenScan; }
    public void setFullScreenScan(boolean fullScreenScan) { isFullScreenScan = fullScreenScan; }
}
