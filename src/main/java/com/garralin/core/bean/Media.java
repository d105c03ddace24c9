/*
 * Holds one media record: photo, video, audio, 3D title or another kind chosen by the type
 * constants. The record carries its position, orientation text, server and local paths, download
 * data and UI flags. Two setters carry fastjson names for JSON keys that differ from the field
 * names, and the class is Java-serializable. Three builders write the same core fields in org.json
 * form: one uses f_-prefixed keys, and two use plain keys, of which only getShareJson adds rname.
 * A notice object carries only the server path. The 3D section tracks download and unzip progress
 * using the _3DSTATE_ values.
 */
package com.garralin.core.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.garralin.core.util.StringUtil;

import java.io.File;
import java.io.Serializable;

import org.json.JSONObject;

public class Media implements Serializable {

    /**
     * Values stored in type; the JSON builders write them out as f_type or type.
     */
    public static final int TYPE_PHOTO = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;
    public static final int TYPE_3DTITLE = 4;
    public static final int TYPE_2DFLY = 5;
    public static final int TYPE_SCREENSHOT = 6;
    /**
     * 平面视频所对应的typetype
     */
    public static final int TYPE_PLANE_VEDIO = 7;
    /**
     * Download and unzip states for the 3D data, numbered 91 to 99, apart from the type values 1
     * to 7.
     */
    public static final int _3DSTATE_PASUE = 91;

    public static final int _3DSTATE_DOWNLOAD_ERROR = 92;
    public static final int _3DSTATE_UNZIPERROR = 93;
    public static final int _3DSTATE_UNZIPED = 94;
    public static final int _3DSTATE_UNZIPING = 95;
    public static final int _3DSTATE_UNZIP = 96;
    public static final int _3DSTATE_DODOWN = 97;
    public static final int _3DSTATE_DOWNLOING = 98;
    public static final int _3DSTATE_NODOWN = 99;

    /**
     * String fields start empty, so their getters return an empty string before any setter runs;
     * the builders still pass each one through StringUtil.getString with an empty default.
     */
    private String id = "";
    private String galleryOrDailyTaskId = "";
    /**
     * Holds one of the TYPE_ constants; the setter does not check the value.
     */
    private int type;

    private String time = "";
    private double lon;
    private double lat;
    private String azimuth = "";
    private String pitch = "";
    private String shape = "";

    /**
     * 云台
     */
    private double yuntai;
    private double altitude;

    public double getYuntai() {
        return yuntai;
    }

    public void setYuntai(double yuntai) {
        this.yuntai = yuntai;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    /**
     * 媒体类型同一type下的分类
     */
    private int typeType;
    private String videorecord = "";
    private VideoLocation videoLocation;
    private String serverpath = "";
    private int timeLength;
    /**
     * Written to JSON as a double, so org.json rejects a NaN or infinite size with an exception
     * and the builders then return null.
     */
    private double mediaSize;

    //视频下载录制
    private String fileId = "";
    private String downloadUrl = "";
    /**
     * Serialized as 1 or 0 under f_mark or mark, not as a boolean.
     */
    private boolean isMark;

    private boolean isStart;

    private String localPath = "";

    //cloud 平台
    private String rname = "";
    /**
     * isCloud, localPath, isStart, yuntai, altitude and videoLocation appear in none of the JSON
     * builders.
     */
    private boolean isCloud = false;

    public int getTypeType() {
        return typeType;
    }

    public void setTypeType(int typeType) {
        this.typeType = typeType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGalleryOrDailyTaskId() {
        return galleryOrDailyTaskId;
    }

    /**
     * fastjson maps the JSON key galleryid onto this field; the builders write it back as
     * f_galleryid or galleryid.
     */
    @JSONField(name = "galleryid")
    public void setGalleryOrDailyTaskId(String galleryid) {
        this.galleryOrDailyTaskId = galleryid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /**
     * Returns the stored path unchanged when it is null or empty, the path when a file exists
     * there, and null otherwise. A path to a deleted file therefore yields null, while an unset
     * path yields an empty string.
     */
    public String getValidLocalPath() {
        if(TextUtils.isEmpty(localPath)){
            return localPath;
        }
        // Checks the file system on every call.
        if (new File(localPath).exists()) {
            return localPath;
        }
        return null;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getAzimuth() {
        return azimuth;
    }

    public void setAzimuth(String azimuth) {
        this.azimuth = azimuth;
    }

    public String getPitch() {
        return pitch;
    }

    public void setPitch(String pitch) {
        this.pitch = pitch;
    }

    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public String getVideorecord() {
        return videorecord;
    }

    public void setVideorecord(String videorecord) {
        this.videorecord = videorecord;
    }

    public VideoLocation getVideoLocation() {
        return videoLocation;
    }

    public void setVideoLocation(VideoLocation videoLocation) {
        this.videoLocation = videoLocation;
    }

    public String getServerpath() {
        return serverpath;
    }

    public void setServerpath(String serverpath) {
        this.serverpath = serverpath;
    }

    public int getTimeLength() {
        return timeLength;
    }

    /**
     * Accepts the JSON key mediatimelength, the same name the share builders write.
     */
    @JSONField(name = "mediatimelength")
    public void setTimeLength(int timeLength) {
        this.timeLength = timeLength;
    }

    public double getMediaSize() {
        return mediaSize;
    }

    public void setMediaSize(double mediaSize) {
        this.mediaSize = mediaSize;
    }

    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public boolean isMark() {
        return isMark;
    }

    public void setMark(boolean mark) {
        isMark = mark;
    }

    /**
     * Builds f_-prefixed JSON text from the core fields; any exception from put is printed and
     * makes the whole result null.
     */
    public String getOperJsonString() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("f_id", StringUtil.getString(id, ""));
            obj.put("f_galleryid", StringUtil.getString(galleryOrDailyTaskId, ""));
            obj.put("f_type", type);
            obj.put("f_time", StringUtil.getString(time, ""));
            obj.put("f_lon", lon);
            obj.put("f_lat", lat);
            obj.put("f_azimuth", StringUtil.getString(azimuth, ""));
            obj.put("f_pitch", StringUtil.getString(pitch, ""));
            obj.put("f_shape", StringUtil.getString(shape, ""));
            obj.put("f_videorecord",StringUtil.getString(videorecord, ""));
            obj.put("f_serverpath", StringUtil.getString(serverpath, ""));
            obj.put("f_mediatimelength", timeLength);
            obj.put("f_mediasize", mediaSize);

            // These keys are all lower case, unlike the camel-case fileId and downloadUrl that the
            // share builders write.
            obj.put("f_fileid", StringUtil.getString(fileId, ""));
            obj.put("f_downloadurl", StringUtil.getString(downloadUrl, ""));
            obj.put("f_mark", isMark ? 1 : 0);
            obj.put("f_typetype",typeType);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return obj.toString();
    }

    /**
     * Same fields as getOperJsonString under unprefixed keys, returned as text, and without rname.
     */
    public String getShareJsonString() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", StringUtil.getString(id, ""));
            obj.put("galleryid", StringUtil.getString(galleryOrDailyTaskId, ""));
            obj.put("type", type);
            obj.put("time", StringUtil.getString(time, ""));
            obj.put("lon", lon);
            obj.put("lat", lat);
            obj.put("azimuth", StringUtil.getString(azimuth, ""));
            obj.put("pitch", StringUtil.getString(pitch, ""));
            obj.put("shape", StringUtil.getString(shape, ""));
            obj.put("videorecord", StringUtil.getString(videorecord, ""));
            obj.put("serverpath", StringUtil.getString(serverpath, ""));
            obj.put("mediatimelength", timeLength);
            obj.put("mediasize", mediaSize);

            obj.put("fileId", StringUtil.getString(fileId, ""));
            obj.put("downloadUrl", StringUtil.getString(downloadUrl, ""));
            obj.put("mark", isMark ? 1 : 0);
            obj.put("typetype",typeType);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return obj.toString();
    }

    /**
     * Returns the share fields as a JSONObject and adds rname; it is the only builder that writes
     * rname.
     */
    public JSONObject getShareJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", StringUtil.getString(id, ""));
            obj.put("galleryid", StringUtil.getString(galleryOrDailyTaskId, ""));
            obj.put("type", type);
            obj.put("time", StringUtil.getString(time, ""));
            obj.put("lon", lon);
            obj.put("lat", lat);
            obj.put("azimuth", StringUtil.getString(azimuth, ""));
            obj.put("pitch", StringUtil.getString(pitch, ""));
            obj.put("shape", StringUtil.getString(shape, ""));
            obj.put("videorecord", StringUtil.getString(videorecord, ""));
            obj.put("serverpath", StringUtil.getString(serverpath, ""));
            obj.put("mediatimelength", timeLength);
            obj.put("mediasize", mediaSize);

            obj.put("fileId", StringUtil.getString(fileId, ""));
            obj.put("downloadUrl", StringUtil.getString(downloadUrl, ""));
            obj.put("mark", isMark ? 1 : 0);
            obj.put("typetype",typeType);
            // rname is put directly, without the StringUtil.getString wrapper used for the other
            // strings.
            obj.put("rname",rname);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return obj;
    }

    /**
     * Carries only serverpath, or returns null if the put throws.
     */
    public JSONObject getNoticeJson(){
        JSONObject obj = new JSONObject();
        try {
            obj.put("serverpath", StringUtil.getString(serverpath, ""));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return obj;
    }

    private boolean isApplied;

    public boolean isApplied() {
        return isApplied;
    }

    public void setApplied(boolean applied) {
        isApplied = applied;
    }

    /**
     * The fly view URL, its sign and its format start empty and are left out of every JSON
     * builder.
     */
    private String flyViewUrl = "";
    public String getFlyViewUrl() {
        return flyViewUrl;
    }

    public void setFlyViewUrl(String flyViewUrl) {
        this.flyViewUrl = flyViewUrl;
    }

    private String flyViewUrlSign = "";

    public String getFlyViewUrlSign() {
        return flyViewUrlSign;
    }

    public void setFlyViewUrlSign(String flyViewUrlSign) {
        this.flyViewUrlSign = flyViewUrlSign;
    }

    private String flyFormat = "";

    public String getFlyFormat() {
        return flyFormat;
    }

    public void setFlyFormat(String flyFormat) {
        this.flyFormat = flyFormat;
    }

    //region cloud
    public String getRname() {
        return rname;
    }

    public boolean isCloud() {
        return isCloud;
    }

    public void setCloud(boolean isCloud) {
        this.isCloud = isCloud;
    }

    public void setRname(String rname) {
        this.rname = rname;
    }
    //endregion

    //region 三维
    //下载状态
    private int _3DdataLoadState;
    //已下载大小
    private double _3DdownSize;
    private double _3DtotalSize;
    //下载地址
    private String _3DdownLoadUrl;

    /**
     * Unlike the string fields above, the 3D URL and unzip path start as null, so their getters
     * return null until a setter runs.
     */
    public String get_3DdownLoadUrl() {
        return _3DdownLoadUrl;
    }

    public void set_3DdownLoadUrl(String _3DdownLoadUrl) {
        this._3DdownLoadUrl = _3DdownLoadUrl;
    }

    public double get_3DtotalSize() {
        return _3DtotalSize;
    }

    public void set_3DtotalSize(double _3DtotalSize) {
        this._3DtotalSize = _3DtotalSize;
    }

    //解压地址
    private String _3dUnzipPath;

    public String get_3dUnzipPath() {
        return _3dUnzipPath;
    }

    public void set_3dUnzipPath(String _3dUnzipPath) {
        this._3dUnzipPath = _3dUnzipPath;
    }

    public int get_3DdataLoadState() {
        return _3DdataLoadState;
    }
    /**
     * 设置下载状态,取值见 _3DSTATE_* 常量
     */
    public void set_3DdataLoadState(int _3DdataLoadState) {
        this._3DdataLoadState = _3DdataLoadState;
    }

    /**
     * 解压状态
     */
    private int _3DzipState;

    /**
     * Kept separately from _3DdataLoadState; setting one never changes the other.
     */
    public int get_3DzipState() {
        return _3DzipState;
    }

    public void set_3DzipState(int _3DzipState) {
        this._3DzipState = _3DzipState;
    }


    /**
     * Stored as given, with no check against _3DtotalSize.
     */
    public double get_3DdownSize() {
        return _3DdownSize;
    }

    public void set_3DdownSize(double _3DdownSize) {
        this._3DdownSize = _3DdownSize;
    }

    //endregion

    //region flyNeedProgrees 悬浮球是否需要进度条

    private boolean isFlyNeedProgrees;

    public boolean isFlyNeedProgrees() {
        return isFlyNeedProgrees;
    }

    public void setFlyNeedProgrees(boolean flyNeedProgrees) {
        isFlyNeedProgrees = flyNeedProgrees;
    }

    //endregion

    private boolean isSel;

    /**
     * Selection flag; like the other UI flags, it is not part of any JSON output.
     */
    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }
}
