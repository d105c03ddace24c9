package com.garralin.configtasklib.unrar;

import java.io.File;

/**
 * Rar解压 回调接口
 */
public interface UnrarCallback {

    /**
     * 文件路径
     */
    boolean isNextVolumeReady(File file);

    /**
     * 当前位置 ， 长度
     */
    void volumeProgressChanged(long pos, long length);
}
