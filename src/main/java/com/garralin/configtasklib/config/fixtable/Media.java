/*
 * Serializable row of table Media for one media file: position, local and server paths, size,
 * duration and the state of an optional 3D model download. Numeric fields start at -98762345,
 * while several @TableField entries also declare a column default through defaultIntValue or
 * defaultDoubleValue. isCloud and picConfig have no annotation, and isFlyMedia classifies a row by
 * f_type alone.
 */
package com.garralin.configtasklib.config.fixtable;

import com.garralin.configtasklib.basedb.annotation.Table;
import com.garralin.configtasklib.basedb.annotation.TableField;
import com.garralin.configtasklib.config.bean.PicConfig;

import java.io.Serializable;

@Table(value = "Media")
public class Media implements Serializable {
    /**
     * The only field flagged isQue and isNotNull, marking f_id as this table's keyed column.
     */
    @TableField(fieldName = "f_id", isQue = true, isNotNull = true)
    public String f_id;

    @TableField(fieldName = "f_fileid")
    public String f_fileid;

    @TableField(fieldName = "f_type")
    public int f_type = -98762345;

    @TableField(fieldName = "f_lon")
    public double f_lon = -98762345;

    @TableField(fieldName = "f_lat")
    public double f_lat = -98762345;

    @TableField(fieldName = "f_shape")
    public String f_shape;

    @TableField(fieldName = "f_time")
    public String f_time;

    @TableField(fieldName = "f_localpath")
    public String f_localpath;

    @TableField(fieldName = "f_serverpath")
    public String f_serverpath;

    @TableField(fieldName = "f_downloadurl")
    public String f_downloadurl;

    @TableField(fieldName = "f_azimuth")
    public String f_azimuth;

    @TableField(fieldName = "f_pitch")
    public String f_pitch;

    @TableField(fieldName = "f_mediatimelength", defaultIntValue = 0)
    public int f_mediatimelength = -98762345;//单位为秒，音视频文件应为正数，其他为-1

    @TableField(fieldName = "f_mediasize", defaultDoubleValue = 0)
    public double f_mediasize = -98762345;// 单位为字节

    @TableField(fieldName = "f_mark", defaultIntValue = 0)
    public int f_mark = -98762345;

    @TableField(fieldName = "f_galleryid")
    public String f_galleryid;//外业采集自带为null

    //无人机模块使用
    public boolean isCloud = false;
    @TableField(fieldName = "f_altitude", defaultDoubleValue = 0)
    public double f_altitude = -98762345;//海拔高 单位为米
    //无人机会议标签,
    @TableField(fieldName = "f_videorecord")
    public String f_videorecord;

    @TableField(fieldName = "f_yuntai", defaultDoubleValue = 0)
    public double f_yuntai = -98762345;//云台高度

    public PicConfig picConfig;

    @TableField(fieldName = "f_typetype", defaultIntValue = 0)
    public int f_typetype = -98762345;//照片选择类型 0为上传服务器，2为查看

    @TableField(fieldName = "f_isApply", defaultIntValue = 0)
    public int f_isApply = -98762345;//1为强制应用到模版



    //---------------3d模型rtt用这几个参数标记状态   下载是否完成1为完成，0为没完成 //压缩状态1为已经解压
    @TableField(fieldName = "_3DdataLoadState" , defaultIntValue = 99)
    public int _3DdataLoadState = -98762345;//默认为99,手动置-1为下载失败，下载完成置1
    /**
     * The declared column default, 96, is not the field's starting value: a newly built object
     * holds -98762345 until it is assigned.
     */
    @TableField(fieldName = "_3DzipState", defaultIntValue = 96)
    public int _3DzipState = -98762345 ;//默认为96,用于记录解压状态,手动置为97则为解压完成
    @TableField(fieldName = "_3DdownLoadUrl")
    public String _3DdownLoadUrl ;//下载url
    @TableField(fieldName = "_3DtotalSize", defaultDoubleValue = 0)
    public double _3DtotalSize = -98762345 ;//未下载完成前为默认
    @TableField(fieldName = "_3DdownSize", defaultDoubleValue = 0)
    public double _3DdownSize = -98762345;//未下载过为默认0
    @TableField(fieldName = "_3dUnzipPath")
    public String _3dUnzipPath;//3d模型解压路径
    @TableField(fieldName = "_2dflyFormat")
    public String _2dflyFormat;//倾斜模型 格式
    @TableField(fieldName = "_2dflyViewUrl")
    public String _2dflyViewUrl;//倾斜模型查看URL

    /**
     * True only for f_type 4, 5 or 7; any other value, including the starting -98762345, gives
     * false.
     */
    public boolean isFlyMedia() {
        return f_type ==5 || f_type==7 || f_type ==4;
    }
}
