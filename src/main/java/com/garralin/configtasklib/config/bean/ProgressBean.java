/*
 * Download progress snapshot. The two-argument constructor leaves totalSize at 0, so readers see 0
 * when no total was given.
 */
package com.garralin.configtasklib.config.bean;

public class ProgressBean {
    public double totalSize;
    public double downSize;
    public int progress;

    public ProgressBean(double downSize, int progress) {
        this.downSize = downSize;
        this.progress = progress;
    }

    public ProgressBean(double totalSize, double downSize, int progress) {
        this.totalSize = totalSize;
        this.downSize = downSize;
        this.progress = progress;
    }
}
