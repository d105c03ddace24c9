/*
 * Three nested holders of plain int codes rather than Java enums. Any int can therefore be passed
 * where one of these codes is expected, and the holders must be checked by value.
 */
package com.garralin.configtasklib.config.bean;

public class MediaEnum {
    /**
     * Codes fall in two bands: 101 and 102, then 201 to 205.
     */
    public static class MediaTypeType {
        public static final int ZZQ = 101;
        public static final int ZZH = 102;
        public static final int FWZP = 201;
        public static final int ZDFT = 202;
        public static final int FWFT = 203;     // 房屋范图
        public static final int ZS = 204;       // 证书
        public static final int SFZ = 205;      // 身份证
    }

    /**
     * Consecutive codes from 1 to 8.
     */
    public static class MediaType {
        public static final int PHOTO = 1; //照片
        public static final int VIDEO = 2; //视频
        public static final int AUDIO = 3; //音频
        public static final int _3DTILE = 4; //三维
        public static final int _2DFLY = 5; //多媒体,包括视频和照片
        public static final int SCREENSHOT = 6; //截屏地图
        public static final int PLANE_VIDEO = 7; //飞行视频
        public static final int SYNC = 8; //协同
    }

    /**
     * Nine states from 91 to 99. Their range does not overlap the 1 to 8 media type codes, so the
     * two sets can be told apart by value.
     */
    public static class DownLoadState {
        public static final int _3DSTATE_PASUE = 91;
        public static final int _3DSTATE_DOWNLOAD_ERROR = 92; //3d下载失败
        public static final int _3DSTATE_UNZIPERROR = 93; //3d解压失败
        public static final int _3DSTATE_UNZIPED = 94;
        public static final int _3DSTATE_UNZIPING = 95;
        public static final int _3DSTATE_UNZIP = 96; //3d待解压
        public static final int _3DSTATE_DODOWN = 97; //3d待下载
        public static final int _3DSTATE_DOWNLOING = 98; //3d下载中
        public static final int _3DSTATE_NODOWN = 99; //本地没有，服务器有资源

    }
}
