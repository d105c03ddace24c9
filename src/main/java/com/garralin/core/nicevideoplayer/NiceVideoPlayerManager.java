/*
 * Keeps the player that started last; when another one starts, the old one is released, and
 * releaseNiceVideoPlayer stops the current player.
 */
package com.garralin.core.nicevideoplayer;

/**
 * 同一时刻只有一个播放器在播：记住当前的，离开时释放。
 */
public class NiceVideoPlayerManager {
    private static final NiceVideoPlayerManager INSTANCE = new NiceVideoPlayerManager();
    private NiceVideoPlayer current;

    public static NiceVideoPlayerManager instance() {
        return INSTANCE;
    }

    void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        // Starting the same player again does not release it, so its playback goes on.
        if (current != null && current != player) current.release();
        current = player;
    }

    /** 返回键由播放器处理时返回 true（全屏时退出全屏）；这里没有全屏，总是 false。 */
    public boolean onBackPressd() {
        return false;
    }

    public void releaseNiceVideoPlayer() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
