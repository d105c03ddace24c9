/*
 * Holds the app's fixed storage layout, its database file names and its code tables, plus static
 * helpers that move a point between four forms: GwPoint with lat/lon in degrees, GeoPoint in
 * integer micro-degrees (E6), MapPos in WGS84 degrees with x as longitude, and MapPos in web
 * Mercator through EPSG3857. The path constants are strings composed once when the class loads,
 * and most later ones are built from APP_PATH or FileUtil.getRootPath(), so their declaration
 * order matters. Each code table is a nested class of int or String constants with a switch from
 * label to code and a switch from code to label; some also have lists that fix the order in which
 * options are offered. The only shared mutable state is the static lists in a few tables and the
 * lazily filled land-name cache in SdlxDef. No helper here needs to be called in a particular
 * order.
 */
package com.garralin.core.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.garralin.mobile.core.BinaryData;
import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.graphics.Bitmap;
import com.garralin.mobile.projections.EPSG3857;
import com.garralin.mobile.projections.Projection;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Polygon;

import garralin.tdtlibrary.util.GeoPoint;
import garralin.tdtlibrary.util.UtilsAssetsFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.Serializable;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 常量定义类
 *
 */
public class PubDef{
    /**app名称**/
    public static final String ROOTDIR="landprotect_tongliao";

    /**
     * Fixed for the life of the process from whatever FileUtil.getRootPath() returns when PubDef
     * is first loaded. It is not a compile-time constant, so Java computes it in the static
     * initializer in textual order. Every field below that reads it must stay declared after it; a
     * qualified reference placed earlier would see null and build paths starting with "null".
     */
    public static final String APP_PATH = FileUtil.getRootPath() + File.separator
            + PubDef.ROOTDIR;

    /**
     * Bare directory names like this one carry no separator and no parent; whatever uses them has
     * to join them onto a base path itself.
     */
    public static final String SAVEMEDIAS_NAME = "savemedias";

    public static final String CLOUD_DIR_NAME = "cloud";

    public static final String ERROR_LOG_DIR_NAME = "errlog";

    public static final String NET_LOG_DIR_NAME = "netlog";

    public static final String OPER_LOG_DIR_NAME = "operlog";

    public static final String PDF_DIR_NAME="pdf";
    /**
     * The initial mode and the password mode are both 0, so a login mode that was never set reads
     * as password login; LOGIN_MODE_PHONE is the only other value defined.
     */
    public static final int INIT_LOGIN_MODE = 0;
    public static final int LOGIN_MODE_PASSWORD = 0;
    public static final int LOGIN_MODE_PHONE = 1;
    public static final String LAYER_DIR_NAME = "layer";
    public static final String SAVEPIC_DIR_NAME = "savepics";
    public static final String CHAT_DIR_NAME = "chat";
    public static final String SHARE_DIR_NAME = "share";
    /**
     * Bare name only; MBTILE_PATH appends it under APP_PATH/offlinemaps to get the full directory.
     */
    public static final String MBTILES_DIR_NAME = "mbtiles";//mbtiles地图目录
    public static final String PIC_DIR_NAME = "pic";//我的图片
    public static final String VIDEO_DIR_NAME = "video";//我的视频
    public static final String SCREENSHOT_DIR_NAME = "screenshot";
    public static final String DAILYTASK_DIR_NAME = "dailytask"; //日常任务目录
    public static final String CONFIG_TASK_DIR_NAME = "config_task";//动态配置表
    /**
     * Unlike the APP_PATH-based paths, this one sits directly under the storage root, uses "/"
     * literally rather than File.separator, and ends with a trailing slash, so file names are
     * appended without adding another separator.
     */
    public static final String GWMAP_CACHEPATH = FileUtil.getRootPath() + "/geowaymap/cache/";
    public static final String _3D_DIR_NAME = "3dtitle";//倾斜
    public static final String GALLERY_DIR_NAME = "gallery";
    public static final String SHAPE_DIR_NAME = "shapefile";
    /**
     * Despite the _NAME suffix this is a full path, APP_PATH plus separator plus "region", and
     * must not be joined onto APP_PATH a second time.
     */
    public static final String REGION_DIR_NAME = APP_PATH + File.separator + "region";
    public static final String DB_DIR_NAME = "database";// 数据库文件目录

    public static final String TEMP_DIR_NAME = "temp";
    public static final String HELP_DIR_NAME = "help";// 帮助目录

    /**
     * Non-ASCII directory name; it becomes the last segment of LOGDIR.
     */
    public static final String LOG_DIR_NAME = "日志";

    /**
     * A compile-time constant built from ROOTDIR, so it is usable even before the non-constant
     * paths are initialised. It is the parent folder for the three log directories and for the
     * license directory.
     */
    public static final String BASE_LOG_DIR_NAME = "syslog_"+ROOTDIR;

    /**
     * BACKUP_PATH joins this directly onto the storage root, not onto APP_PATH.
     */
    public static final String BACKUP_DIR_NAME = "智能调查备份数据2018";

    /**
     * EXPORT_PATH joins this directly onto the storage root, in the same way as the backup folder.
     */
    public static final String EXPORT_DIR_NAME = "智能调查导出成果2018";

    /**
     * A file name with extension, not a directory; this class does not fix the folder it goes in.
     */
    public static final String EXPORT_EXCEL_FILENAME = "图斑信息核实记录表.xls";

    public static final String GALLERY_MEDIA_DIR_NAME = "media";

    public static final String SCAN_DIR_NAME = "scan";

    public static final String ARCHIVE_DIR_NAME = "archive";

    public static final String WYJZ_DIR_NAME = "wyjz";
    /**
     * Plain string append with no separator, so this is a sibling folder of APP_PATH rather than a
     * child: <root>/<ROOTDIR> becomes <root>/<ROOTDIR>_new.
     */
    public static final String APP_PATH_NEW = APP_PATH + "_new";

    /**
     * 文档材料库目录
     **/
    public static final String REPOSITORY_PATH = APP_PATH + File.separator + "文档材料";

    /**
     * 地图目录
     **/
    public static final String OFFLINE_MAPS = APP_PATH + "/offlineMap/";

    /**
     * 备份目录
     **/
    public static final String BACKUP_PATH = FileUtil.getRootPath() + File.separator
            + PubDef.BACKUP_DIR_NAME;

    /**
     * 导出目录
     **/
    public static final String EXPORT_PATH = FileUtil.getRootPath() + File.separator
            + PubDef.EXPORT_DIR_NAME;

    /**
     * shape目录
     **/
    public static final String SHAPE_PATH = APP_PATH + File.separator + "shapefile";
    /**
     * Resolves to APP_PATH + "/offlinemaps/" + "mbtiles". The middle folder is offlinemaps, a
     * different directory from OFFLINE_MAPS's offlineMap, so a file placed through one constant is
     * not found through the other.
     */
    public static final String MBTILE_PATH = APP_PATH + "/offlinemaps/" + MBTILES_DIR_NAME;
    //日志目录
    public static final String LOGDIR = APP_PATH+File.separator +   LOG_DIR_NAME;
    /**
     * The three log directories live under <root>/<BASE_LOG_DIR_NAME>, next to APP_PATH rather
     * than inside it; the error log folder, for example, is <root>/syslog_<ROOTDIR>/errlog.
     */
    public static final String ERROR_LOG_DIR = FileUtil.getRootPath() + File.separator
            + PubDef.BASE_LOG_DIR_NAME + File.separator + PubDef.ERROR_LOG_DIR_NAME;

    public static final String OPERATE_LOG_DIR = FileUtil.getRootPath() + File.separator
            + PubDef.BASE_LOG_DIR_NAME + File.separator + PubDef.OPER_LOG_DIR_NAME;

    /**
     * The license directory declared next uses the same BASE_LOG_DIR_NAME but puts it under
     * APP_PATH, so it is a different folder from the parent of these log directories.
     */
    public static final String NET_LOG_DIR = FileUtil.getRootPath() + File.separator
            + PubDef.BASE_LOG_DIR_NAME + File.separator + PubDef.NET_LOG_DIR_NAME;

    /**服务授权文件名称**/
    public static final String GARRALIN_LICESNE_NAME ="cloudquery.lic" ;

    /**服务授权文件目录**/
    public static final String GARRALIN_LICESNE_DIR = APP_PATH +  File.separator
            + PubDef.BASE_LOG_DIR_NAME;

    /**服务授权文件**/
    public static final String GARRALIN_LICESNE_PATH = PubDef.GARRALIN_LICESNE_DIR
            + File.separator + PubDef.GARRALIN_LICESNE_NAME;

    /**
     * A bare file name; the region directory it belongs in is composed separately.
     */
    public static final String REGION_INFO_FILENAME = "region.cr";

    /**
     * The database names from here down are bare file names; the directory each database lives in
     * is chosen where the file is opened, not here.
     */
    public static final String CHAT_DB_FILENAME = "chat.db";// 聊天数据库
    public static final String EXPORT_DB_FILENAME = "export.db";// 导出数据库
    public static final String IMPORT_DB_FILENAME = "import.db";// 导入数据库
    public static final String GALLERY_DB_FILENAME = "gallery.db";
    public static final String REGION_DB_FILENAME = "region.db";
    public static final String CLOUD_DB_FILENAME = "cloud.db";
    public static final String HELP_DB_FILENAME = "help.db";// 离线帮助文档内容数据库
    /**
     * The only entry whose constant name doesn't end in _DB_FILENAME. It is still a database file
     * name, and its upper-case letters matter on case-sensitive file systems.
     */
    public static final String TBJT = "TBJT.db";
    public static final String POI_DB_FILENAME = "poi.db";
    public static final String UPTMP_DB_FILENAME = "UPTMP.db";
    public static final String GALLERY_LOG_DB_FILENAME = "galleryLog.db";
    public static final String GALLERY_OPERRECORD_DB_FILENAME = "Gallery_OperRecord.db";

    public static final String GALLERY_UPTMP_DB_FILENAME = "Gallery_UPTMP.db";
    /**
     * The constant name and the file name differ: MISSION_DB_FILENAME resolves to "wyjz.db", which
     * matches WYJZ_DIR_NAME.
     */
    public static final String MISSION_DB_FILENAME = "wyjz.db";
    public static final String DAILYTASK_DB_FILENAME = "dailytask.db";
    public static final String LEGEND_DB_FILENAME = "legend.db";//图例数据库
    public static final String INTEREST_DB_FILENAME = "interest.db";
    public static final String VIDEO_DB_FILENAME = "video.db";//视频数据库

    public static final String USER_DB_FILENAME = "user.db";


    /**
     * Converts a degree-based GwPoint to a micro-degree GeoPoint with the same arithmetic as
     * GwPointToGeoPoint; despite the name, no offset is applied. A null point gives null.
     */
    public static GeoPoint GwPointOffGeoPoint(GwPoint ptin, Context con){
        if (ptin == null) {
            return null;
        }

        // GeoPoint takes latitude first, then longitude. Each degree value is multiplied by
        // 1,000,000 and cast to int, which truncates toward zero: 39.9123456 becomes 39912345, and
        // -0.0000009 becomes 0. Micro-degrees stay well inside the int range, since 180 degrees is
        // only 180,000,000.
        return new GeoPoint((int) (ptin.dLat * 1000000), (int) (ptin.dLon * 1000000));

    }



    /**
     * 逆偏离，点在平面上的采点，转到屏幕上
     *
     * @param ptin
     * @return
     */
    public static GeoPoint GwPoint(GwPoint ptin) {

        // 图斑纬度方向的固定偏移距
        double offsetDis_deg = 0.0045;

        // Lowers the latitude by the fixed 0.0045 degrees before the same E6 conversion and leaves
        // the longitude untouched. For dLat 40.0 the result is about 39995500, though the
        // truncating cast can land on 39995499 when the subtraction rounds just below. There is no
        // null check, so a null ptin throws NullPointerException here, unlike the other
        // converters. The GeoPoint overload shifts by a different amount.
        return new GeoPoint((int) ((ptin.dLat- offsetDis_deg) * 1000000), (int) (ptin.dLon * 1000000));
    }

    /**
     *  将assets中的文件导出到指定文件夹，已存在则不导出
     *
     * @param dirSDPath
     *            文件夹路径
     * @param fileName
     *            文件名称
     */
    public static void exportAssetFile(Context con,String dirSDPath, String fileName) {

        // Makes sure the target folder exists before the existence check and the copy, so the copy
        // has somewhere to write.
        FileUtil.mkDirs(dirSDPath);
        // The file keeps the asset's own name inside the target folder.
        String regionPath = dirSDPath + File.separator + fileName;
        File regionFile = new File(regionPath);

        // Any existing file of that name stops the copy, whatever its contents, so a changed asset
        // in a newer build never replaces a copy already on disk unless that file is deleted
        // first.
        if(regionFile.exists()){
            return;
        }
        // The asset is looked up by fileName alone and written to the joined path; the boolean
        // argument is passed through to UtilsAssetsFile unchanged.
        UtilsAssetsFile.exportAssetFile(con,fileName, regionPath,true);
    }


    /** SHA-1 */
    public static String getSHA1(String val)
    {
        // The empty string is the failure result. If the algorithm is unavailable, or val is null
        // (getBytes then throws NullPointerException, which the catch below absorbs), the method
        // returns "" instead of throwing.
        String sha1 = "";
        try
        {
            MessageDigest crypt = MessageDigest.getInstance("SHA1");
            // getBytes() with no argument uses the platform default charset, so non-ASCII text
            // hashes according to that charset; ASCII-only input gives the same bytes under UTF-8
            // and most common charsets.
            crypt.update(val.getBytes());
            // The SHA-1 digest is 20 bytes, so a successful result is always 40 lowercase hex
            // characters.
            sha1 = bytesToHexString(crypt.digest());
        }
        catch (Exception e)
        {
        }
        return sha1;
    }
    /**
     * MD5
     *
     * @param val
     * @return
     */
    public static String getMD5(String val)
    {
        // Same pattern as getSHA1: "" on any failure, null input included, and the bytes come from
        // the default charset.
        String md5 = "";
        try
        {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(val.getBytes());
            // The 16-byte MD5 digest becomes a 32-character lowercase hex string.
            md5 = bytesToHexString(md.digest());
        }
        catch (Exception e)
        {
        }
        return md5;
    }
    /**
     * Turns each byte into exactly two lowercase hex digits and joins them in array order; an
     * empty array gives "", and a null array throws NullPointerException at src.length.
     */
    private static String bytesToHexString(byte[] src)
    {
        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < src.length; i++)
        {
            // Masking with 0xFF removes sign extension. Byte -1 would otherwise widen to int -1
            // and print as "ffffffff"; masked, it is 255 and prints as "ff".
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            // Integer.toHexString drops leading zeros, so values 0 to 15 come back as a single
            // digit. Padding keeps every byte at two characters, so 10 becomes "0a" instead of
            // "a"; without it the output length would vary with the data.
            if (hv.length() == 1)
            {
                stringBuilder.append('0');
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }
    /**
     * Applies an area's similarity transform to a point: scale both coordinates, rotate about the
     * origin by angle, then translate by offsetX and offsetY. The point comes back unchanged when
     * it is null, when isAdjustment is false, when there is no area, or when any of the four
     * parameters is empty or the literal text "null". A corrected point is a new GwPoint, and the
     * input is never modified.
     */
    public static GwPoint correctXY(GwPoint point, AreaEntity areaEntity,boolean isAdjustment) {
        if (point == null) {
            return null;
        }

        // This branch hands back the same instance the caller passed in, so later changes to the
        // result also change the original.
        if (!isAdjustment || areaEntity == null) {
            return  point;
        }

        GwPoint pointOffSet = new GwPoint();

        // The text "null" counts the same as an empty field, so a parameter stored as that text
        // turns correction off. These checks are the only guard before parsing; a non-numeric
        // value such as "1,5" still reaches Double.parseDouble and throws NumberFormatException
        // out of this method.
        if (TextUtils.isEmpty(areaEntity.offsetX) || TextUtils.isEmpty(areaEntity.offsetY) ||
            TextUtils.isEmpty(areaEntity.angle) || TextUtils.isEmpty(areaEntity.scale) ||
            "null".equals(areaEntity.offsetX) || "null".equals(areaEntity.offsetY) ||
            "null".equals(areaEntity.angle) || "null".equals(areaEntity.scale)){
            return  point;
        }

        // x is longitude and y is latitude, so the transform works in lon/lat degree space, not in
        // metres.
        double x = point.dLon;
        double y = point.dLat;

        double dScale = Double.parseDouble(areaEntity.scale);
        double dAngle = Double.parseDouble(areaEntity.angle);
        double dOffsetX = Double.parseDouble(areaEntity.offsetX);
        double dOffsetY = Double.parseDouble(areaEntity.offsetY);

        // The order is fixed: scale, then rotate, then translate. With scale 2, angle pi/2 and
        // offsets (10, 20), the point lon 1, lat 0 becomes (2, 0) after scaling, about (0, 2)
        // after rotation, and lon 10, lat 22 after the offsets.
        x *= dScale;
        y *= dScale;

        // Counter-clockwise rotation about (0, 0). Math.cos and Math.sin take radians, so angle
        // must be stored in radians; a value of 90 meant as degrees would rotate by 90 radians
        // instead.
        double xNew = x * Math.cos(dAngle) - y * Math.sin(dAngle);
        double yNew = x * Math.sin(dAngle) + y * Math.cos(dAngle);

        // The offsets are added after scaling and rotation, so they are in the same units as the
        // output and are not themselves scaled or turned.
        xNew += dOffsetX;
        yNew += dOffsetY;

        pointOffSet.dLon = xNew;
        pointOffSet.dLat = yNew;
        return pointOffSet;
    }
    /**
     * Builds the map library's Bitmap from an Android drawable resource by encoding the decoded
     * image as PNG bytes and passing those bytes to Bitmap.createFromCompressed.
     */
    public static Bitmap resIdToGwBitmap(Context con, int resID){
        // decodeResource returns null when the resource can't be decoded as an image, and the
        // compress call below would then throw NullPointerException.
        android.graphics.Bitmap bmSrc = BitmapFactory.decodeResource(con.getResources(), resID);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect and the decoded pixels, alpha
        // included, are kept; the whole encoded image is held in memory.
        bmSrc.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, baos);

        byte[] buf = baos.toByteArray();

        // toByteArray copies the stream's buffer into an array sized to the data, and that array
        // is wrapped for the map library's own decoder.
        return Bitmap.createFromCompressed(new BinaryData(buf));
    }
    /**
     * 屏幕投影点转web墨卡托
     *
     * @param ptin
     * @return
     */
    public static MapPos GeoPointToMapPosMec(GeoPoint ptin){
        if (ptin == null) {
            return null;
        }
        // GeoPoint stores micro-degrees, so dividing by 1,000,000 gives degrees: longitudeE6
        // 116397000 becomes 116.397. The 1.0 factor forces double arithmetic, because integer
        // division would drop every fraction. MapPos x is longitude and y is latitude.
        MapPos pos1= new MapPos(ptin.getLongitudeE6() * 1.0/1000000, ptin.getLatitudeE6() * 1.0/1000000);
        // A new EPSG3857 is created on each call; fromWgs84 turns the lon/lat degrees into web
        // Mercator metres.
        EPSG3857 projectinMec=new EPSG3857();
        return projectinMec.fromWgs84(pos1);
    }
    /**
     * 屏幕投影点转84坐标
     *
     * @param ptin
     * @return
     */
    public static MapPos GeoPointToMapPos84(GeoPoint ptin){
        if (ptin == null) {
            return null;
        }
        // No projection is applied: the MapPos just carries degrees, x longitude and y latitude,
        // which is the WGS84 form the other helpers here expect.
        return new MapPos(ptin.getLongitudeE6() * 1.0/1000000, ptin.getLatitudeE6() * 1.0/1000000);
    }

    /**
     * 转84坐标
     *
     * @param ptin
     * @return
     */
    public static MapPos GwPointToMapPos84(GwPoint ptin){
        // Goes through GeoPoint, so precision is cut to whole micro-degrees on the way: dLon
        // 116.3971234 comes out as 116.397123. A null point gives null because both steps pass
        // null through.
        GeoPoint gpt = GwPointToGeoPoint(ptin);
        return GeoPointToMapPos84(gpt);
    }
    /**
     * Degrees to micro-degrees with truncation, latitude first as GeoPoint expects; it inverts
     * GeoPointToGwPoint only up to the dropped fraction below one micro-degree.
     */
    public static GeoPoint GwPointToGeoPoint(GwPoint ptin){
        if (ptin == null) {
            return null;
        }
        // For dLat 39.9123456 and dLon 116.3971234 the result is (39912345, 116397123).
        return new GeoPoint((int) (ptin.dLat * 1000000), (int) (ptin.dLon * 1000000));
    }
    public static GwPoint GeoPointToGwPoint(GeoPoint ptin){
        if (ptin == null) {
            return null;
        }
        GwPoint gwPt  = new GwPoint();
        // The reverse of GwPointToGeoPoint: 39912345 becomes 39.912345, so a GwPoint to GeoPoint
        // to GwPoint round trip loses every digit past the sixth decimal.
        gwPt.dLon =  ptin.getLongitudeE6() * 1.0/1000000;
        gwPt.dLat =  ptin.getLatitudeE6() * 1.0/1000000;
        return gwPt;
    }
    /**
     *  墨卡托坐标转84
     *
     * @param ptin
     * @return
     */
    public static MapPos MapPosMecToPos84(MapPos ptin){
        // Web Mercator metres back to WGS84 degrees; getPosOnMapFromMerc does exactly the same.
        // Null gives null.
        if (ptin == null) {
            return null;
        }
        EPSG3857 projectinMec=new EPSG3857();
        return projectinMec.toWgs84(ptin);
    }
    /**
     *  84坐标转墨卡托坐标
     *
     * @param ptin
     * @return
     */
    public static MapPos MapPos84ToPosMec(MapPos ptin){
        // WGS84 degrees to web Mercator metres; getPosMecFromPosOnMap does exactly the same.
        if (ptin == null) {
            return null;
        }
        EPSG3857 projectinWeb=new EPSG3857();
        return projectinWeb.fromWgs84(ptin);
    }

    /**
     *  墨卡托坐标转屏幕点
     *
     * @param ptin
     * @return
     */
    public static GeoPoint MapPosMecToGeoPoint(MapPos ptin){
        // Chains Mercator to WGS84 to GeoPoint; this check covers both a null input and a null
        // from the projection step. The result is truncated to whole micro-degrees.
        MapPos pos84= MapPosMecToPos84(ptin);
        if (pos84 == null) {
            return null;
        }
        return MapPos84ToGeoPoint(pos84);
    }
    /**
     *  84坐标转屏幕点
     *
     * @param ptin
     * @return
     */
    public static GeoPoint MapPos84ToGeoPoint(MapPos ptin){
        if (ptin == null) {
            return null;
        }
        // getY is latitude and getX is longitude, swapped into GeoPoint's (latitude, longitude)
        // order. For x 116.397 and y 39.9 the result is about (39900000, 116397000), subject to
        // the truncating cast.
        return new GeoPoint((int) (ptin.getY() * 1000000), (int) (ptin.getX() * 1000000));
    }

    /**
     * 屏幕点有偏移
     *
     * @param ptin
     * @return
     */
    public static GeoPoint GwPoint(GeoPoint ptin) {
        // Takes an existing GeoPoint and shifts it; Java picks this overload over GwPoint(GwPoint)
        // by the argument's type.
        if (ptin == null) {
            return null;
        }
        // Subtracts 2000 micro-degrees, that is 0.002 degrees, from the latitude only: 39900000
        // becomes 39898000. This is a smaller shift than the 0.0045 degrees in the GwPoint
        // overload. The input is not modified.
        return new GeoPoint( ptin.getLatitudeE6() - 2000, ptin.getLongitudeE6() );
    }
    /**
     * 84转墨卡托
     *
     * @param point 从MapPos中取得的经纬度
     * @return
     */
    public static MapPos getPosMecFromPosOnMap(MapPos point){
        // Same conversion as MapPos84ToPosMec: WGS84 degrees in, web Mercator metres out, with
        // null passed through.
        if (point == null) {
            return null;
        }
        EPSG3857 projectinMec=new EPSG3857();
        return projectinMec.fromWgs84(point);
    }
    /**
     * mapview位置 转84坐标
     *
     * @param point   从MapPos中取得的经纬度
     * @return
     */
    public static GeoPoint getGeoPointFromPosOnMap(Projection mapProj, MapPos point){

        // getPos84FromPosOnMap returns its argument unchanged, so the map position is taken to be
        // WGS84 degrees already, whatever mapProj is; a null point gives null from both steps.
        MapPos projpt = getPos84FromPosOnMap(mapProj, point);

        // The degrees are truncated to whole micro-degrees, latitude first.
        return MapPos84ToGeoPoint(projpt);
    }
    /**
     * 墨卡托 转mapview位置
     *
     * @param posMerc
     * @return
     */
    public static MapPos getPosOnMapFromMerc(MapPos posMerc){
        // Same conversion as MapPosMecToPos84, including the null check.
        if (posMerc == null) {
            return null;
        }
        EPSG3857 projectinWeb=new EPSG3857();
        return projectinWeb.toWgs84(posMerc);

    }
    /**
     * 84 位置转mapview 屏幕点
     *
     * @param mapProj
     * @param gp
     * @return
     */
    public static MapPos getPosOnMapFromGeoPoint(Projection mapProj, GeoPoint gp){

        // GeoPointToMapPos84 already returns null for a null point, so both branches return
        // whatever it produced; mapProj plays no part, and the result is plain WGS84 degrees.
        MapPos pos = GeoPointToMapPos84(gp);
        if (pos == null) {
            return null;
        }else {
            return pos;
        }

    }
    /**
     * mapview位置 转84坐标
     *
     * @param projMap        地图空间参考
     * @param ptOnMapView 地图上的位置
     * @return
     */
    public static MapPos getPos84FromPosOnMap(Projection projMap, MapPos ptOnMapView) {
        // No conversion happens: the same object is returned, so map-view coordinates are assumed
        // to be WGS84 degrees and projMap is not consulted.
        if (ptOnMapView == null) {
            return null;
        }
        return ptOnMapView;
    }
    /**
     * 84转mapview位置
     *
     * @param projMap      地图空间参考
     * @param pt84        经纬度
     * @return
     */
    public static MapPos getPosOnMapFrom84(Projection projMap, MapPos pt84) {
        // Returns the same object it was given; it inverts getPos84FromPosOnMap under the same
        // assumption that map-view coordinates are WGS84 degrees.
        if (pt84 == null) {
            return null;
        }
        return pt84;
    }

    /**
     * 获得面的wkt文本
     *
     * @param pointList  面图形点序列（没有闭合点）
     * @return
     */
    public static String getPolygonWktFromMapPos84(List<MapPos> pointList){

        // Three vertices is the least a polygon can have, so fewer gives null instead of a
        // geometry. A null list throws NullPointerException at size().
        if (pointList.size()<3){
            return null;
        }

        // One extra slot holds the closing point, because the input list has none.
        Coordinate[] coor = new Coordinate[pointList.size()+1];
        for (int i=0; i<pointList.size();i++){
            coor[i] = new Coordinate(pointList.get(i).getX(),pointList.get(i).getY());
        }

        // JTS rejects a linear ring whose first and last points differ and needs at least four
        // coordinates; repeating the first point meets both rules for any list of three or more.
        // If the list already ends with its first point, the ring simply gets that point once
        // more.
        coor[pointList.size()] = coor[0];

        GeometryFactory factory = new GeometryFactory();
        // Passing null for the holes gives a polygon with only the outer ring. The points are not
        // reordered or validated, so a self-crossing outline still produces a WKT string.
        Polygon polygon = factory.createPolygon(factory.createLinearRing(coor), null);

        if (polygon != null){
            // toText writes WKT from x and y, longitude first: the points (0,0), (1,0), (0,1) give
            // POLYGON ((0 0, 1 0, 0 1, 0 0)).
            return polygon.toText();
        }

        return null;
    }

    /**
     * Maps a numeric result code to a user-facing message. Any code not listed keeps the "code:"
     * form, so -5 gives "code:-5" and 1 gives "code:1".
     */
    public static String getBaseErrorStr(int errCode){
        String errStr = "code:" + errCode;
        switch(errCode) {
            case 0:
                errStr = "成功";
                break;
            // -12 and -11 fall through to the same network-connection message.
            case -12:
            case -11:
                errStr = "网络连接异常";
                break;
            case -29:
                errStr = "文件不存在";
                break;
            case -28:
                errStr = "存储空间不足";
                break;
            case -27:
                errStr = "超过最大同时下载数";
                break;
            case -14:
                errStr = "网络连接超时";
                break;
            default:
                break;
        }

        return errStr;
    }

    /**
     * Integer states for offline map downloads, numbered 2 to 6; no constant here uses 0 or 1.
     */
    public static class OfflineMapState {
        public static final int DOWNLOAD_STOP = 2;
        public static final int DOWNLOAD_START = 3;
        public static final int DOWNLOAD_OVER = 4;
        public static final int DOWNLOAD_DEL = 5;
        public static final int DOWNLOAD_DATA = 6;
    }

    /**
     * 专家用户类别
     */
    public static class ExpertYhlb {
        /**
         * Four category codes numbered 1 to 4. getCodeFromStr returns 0 for anything else, and no
         * constant uses 0.
         */
        public static final int NATION_EXPERT = 1;
        public static final int PROVINCE_EXPERT = 2;
        public static final int NATION_ADMIN = 3;
        public static final int PROVINCE_ADMIN = 4;

        /**
         * Exact match on the Chinese label. TextUtils.isEmpty catches null and "" before the
         * switch, because switching on a null String throws NullPointerException; labels with
         * extra spaces or other wording fall through to 0.
         */
        public static int getCodeFromStr(String str) {
            if (TextUtils.isEmpty(str)) {
                return 0;
            }
            switch (str) {
                case "国家级管理员":
                    return NATION_ADMIN;
                case "省级管理员":
                    return PROVINCE_ADMIN;
                case "国家级专家":
                    return NATION_EXPERT;
                case "省级专家":
                    return PROVINCE_EXPERT;
                default:
                    return 0;
            }
        }

        /**
         * The inverse of getCodeFromStr for codes 1 to 4; any other code, 0 included, gives "".
         */
        public static String getStrFromCode(int code) {
            switch (code) {
                case NATION_EXPERT:
                    return "国家级专家";
                case PROVINCE_EXPERT:
                    return "省级专家";
                case NATION_ADMIN:
                    return "国家级管理员";
                case PROVINCE_ADMIN:
                    return "省级管理员";
                default:
                    return "";
            }
        }
    }

    /**
     * 公众用户类别
     */
    public static class PublicYhlb {
        /**
         * Three codes numbered 1 to 3; getCodeFromStr returns int 0 for empty or unrecognised
         * labels, as ExpertYhlb does.
         */
        public static final int PROVINCE = 1;
        public static final int CITY = 2;
        public static final int TEAM = 3;

        /**
         * Same guard and matching rules as ExpertYhlb.getCodeFromStr; the order of the cases has
         * no effect, since each label matches exactly one.
         */
        public static int getCodeFromStr(String str) {
            if (TextUtils.isEmpty(str)) {
                return 0;
            }
            switch (str) {
                case "市县级管理人员":
                    return CITY;
                case "作业队伍":
                    return TEAM;
                case "省级管理人员":
                    return PROVINCE;
                default:
                    return 0;
            }
        }

        /**
         * Codes outside 1 to 3, including 0, give "".
         */
        public static String getStrFromCode(int code) {
            switch (code) {
                case PROVINCE:
                    return "省级管理人员";
                case CITY:
                    return "市县级管理人员";
                case TEAM:
                    return "作业队伍";
                default:
                    return "";
            }
        }
    }

    /**
     * 部门名称
     */
    public static class JflzBmmc {
        /**
         * Twenty codes numbered 1 to 20 without gaps, one for each label handled below.
         */
        public static final int ZZ = 1;
        public static final int FG = 2;
        public static final int JY = 3;
        public static final int KJ = 4;
        public static final int GX = 5;
        public static final int GA = 6;
        public static final int MZ = 7;
        public static final int SF = 8;
        public static final int CZ = 9;
        public static final int RS = 10;
        public static final int ZRZY = 11;
        public static final int STHJ = 12;
        public static final int ZJ = 13;
        public static final int JTYS = 14;
        public static final int SL = 15;
        public static final int NYNC = 16;
        public static final int WL = 17;
        public static final int WSJK = 18;
        public static final int FPB = 19;
        public static final int QT = 20;
        /**
         * Built once in the static block, in numeric order, and shared by every caller. The field
         * is public and non-final, so reassigning it, or adding and removing items, changes what
         * every later reader sees.
         */
        public static List<Integer> list;

        static {
            list = new ArrayList<>();
            list.add(ZZ);
            list.add(FG);
            list.add(JY);
            list.add(KJ);
            list.add(GX);
            list.add(GA);
            list.add(MZ);
            list.add(SF);
            list.add(CZ);
            list.add(RS);
            list.add(ZRZY);
            list.add(STHJ);
            list.add(ZJ);
            list.add(JTYS);
            list.add(SL);
            list.add(NYNC);
            list.add(WL);
            list.add(WSJK);
            list.add(FPB);
            list.add(QT);
        }

        /**
         * Unlike the tables above, this returns the code as a String, "16" rather than 16, and has
         * no empty check: a null str throws NullPointerException from the switch, while "" or an
         * unknown label gives "0".
         */
        public static String getCodeFromStr(String str) {
            switch (str) {
                case "农业农村部门":
                    return String.valueOf(NYNC);
                case "卫生健康部门":
                    return String.valueOf(WSJK);
                case "扶贫办":
                    return String.valueOf(FPB);
                case "住建部门":
                    return String.valueOf(ZJ);
                case "人社部门":
                    return String.valueOf(RS);
                case "其他部门":
                    return String.valueOf(QT);
                case "公安部门":
                    return String.valueOf(GA);
                case "发改部门":
                    return String.valueOf(FG);
                case "司法部门":
                    return String.valueOf(SF);
                case "工信部门":
                    return String.valueOf(GX);
                case "自然资源部门":
                    return String.valueOf(ZRZY);
                case "文旅部门":
                    return String.valueOf(WL);
                case "教育部门":
                    return String.valueOf(JY);
                case "水利部门":
                    return String.valueOf(SL);
                case "民政部门":
                    return String.valueOf(MZ);
                case "科技部门":
                    return String.valueOf(KJ);
                case "组织部门":
                    return String.valueOf(ZZ);
                case "财政部门":
                    return String.valueOf(CZ);
                case "生态环境部门":
                    return String.valueOf(STHJ);
                case "交通运输部门":
                    return String.valueOf(JTYS);
                default:
                    return "0";
            }
        }

        /**
         * Inverse for codes 1 to 20, with "" for anything else. Because getCodeFromStr returns a
         * String, a round trip needs Integer.parseInt between the two calls.
         */
        public static String getStrFromCode(int code) {
            switch (code) {
                case ZZ:
                    return "组织部门";
                case FG:
                    return "发改部门";
                case JY:
                    return "教育部门";
                case KJ:
                    return "科技部门";
                case GX:
                    return "工信部门";
                case GA:
                    return "公安部门";
                case MZ:
                    return "民政部门";
                case SF:
                    return "司法部门";
                case CZ:
                    return "财政部门";
                case RS:
                    return "人社部门";
                case ZRZY:
                    return "自然资源部门";
                case STHJ:
                    return "生态环境部门";
                case ZJ:
                    return "住建部门";
                case JTYS:
                    return "交通运输部门";
                case SL:
                    return "水利部门";
                case NYNC:
                    return "农业农村部门";
                case WL:
                    return "文旅部门";
                case WSJK:
                    return "卫生健康部门";
                case FPB:
                    return "扶贫办";
                case QT:
                    return "其他部门";
                default:
                    return "";
            }
        }
    }

    /**
     * 利用情况
     */
    public static class JflzLyqk {
        /**
         * Three codes numbered 1 to 3.
         */
        public static final int XZ = 1;
        public static final int HSSY = 2;
        public static final int JCSY = 3;
        /**
         * The same shared, mutable, statically built kind of list as in JflzBmmc, holding 1, 2 and
         * 3 in that order.
         */
        public static List<Integer> list;

        static {
            list = new ArrayList<>();
            list.add(XZ);
            list.add(HSSY);
            list.add(JCSY);
        }

        /**
         * Returns a String as in JflzBmmc: null throws NullPointerException, and an unknown label
         * gives "0".
         */
        public static String getCodeFromStr(String str) {
            switch (str) {
                case "闲置":
                    return String.valueOf(XZ);
                case "很少使用":
                    return String.valueOf(HSSY);
                case "经常使用":
                    return String.valueOf(JCSY);
                default:
                    return "0";
            }
        }

        /**
         * Codes other than 1 to 3 give "".
         */
        public static String getStrFromCode(int code) {
            switch (code) {
                case XZ:
                    return "闲置";
                case HSSY:
                    return "很少使用";
                case JCSY:
                    return "经常使用";
                default:
                    return "";
            }
        }
    }

    /**
     * 没有获得合规用地手续原因
     */
    public static class JflzMyhfhgydsx {
        /**
         * Seven codes numbered 1 to 7; getList offers only six of them at a time.
         */
        public static final int WSQBLYDSX = 1;
        public static final int BFHSQTJ = 2;
        public static final int WYDJHZB = 3;
        public static final int TB = 4;
        public static final int BFHGH = 5;
        public static final int WJF = 6;
        public static final int QT = 7;

        /**
         * Builds a fresh list on each call, so the caller may change it freely. type 1 offers TB
         * but leaves out QT; every other type, 0 and 2 included, offers QT instead of TB. The
         * other five codes appear in the same order either way.
         */
        public static List<Integer> getList(int type) {
            List<Integer> list = new ArrayList<>();
            if (type == 1) {
                list.add(WSQBLYDSX);
                list.add(BFHSQTJ);
                list.add(WYDJHZB);
                list.add(TB);
                list.add(BFHGH);
                list.add(WJF);
            } else {
                list.add(WSQBLYDSX);
                list.add(BFHSQTJ);
                list.add(WYDJHZB);
                list.add(BFHGH);
                list.add(WJF);
                list.add(QT);
            }
            return list;
        }

        /**
         * Matching is by exact label, so the order of the cases has no effect; null throws, and an
         * unknown label gives "0".
         */
        public static String getCodeFromStr(String str) {
            switch (str) {
                case "不符合规划":
                    return String.valueOf(BFHGH);
                case "不符合申请条件":
                    return String.valueOf(BFHSQTJ);
                case "停批":
                    return String.valueOf(TB);
                case "其他":
                    return String.valueOf(QT);
                case "未缴费":
                    return String.valueOf(WJF);
                case "无用地计划指标":
                    return String.valueOf(WYDJHZB);
                case "未申请办理用地手续":
                    return String.valueOf(WSQBLYDSX);
                default:
                    return "0";
            }
        }

        /**
         * Unlike getList, this maps all seven codes, so both TB and QT have labels whatever type a
         * list was built for.
         */
        public static String getStrFromCode(int code) {
            switch (code) {
                case WSQBLYDSX:
                    return "未申请办理用地手续";
                case BFHSQTJ:
                    return "不符合申请条件";
                case WYDJHZB:
                    return "无用地计划指标";
                case TB:
                    return "停批";
                case BFHGH:
                    return "不符合规划";
                case WJF:
                    return "未缴费";
                case QT:
                    return "其他";
                default:
                    return "";
            }
        }
    }

    /**
     * 用地手续
     */
    public static class JflzYdsx {
        /**
         * WXZ is 0, the same value getCodeFromStr returns for an unknown label; it has no label of
         * its own and no place in list.
         */
        public static final int WXZ = 0;
        public static final int WSX = 1;
        public static final int SXBQ = 2;
        public static final int YSXDBHG = 3;
        public static List<Integer> list;

        static {
            // list holds only 1, 2 and 3 in this order, without WXZ; it is shared and mutable like
            // the other static lists.
            list = new ArrayList<>();
            list.add(WSX);
            list.add(SXBQ);
            list.add(YSXDBHG);
        }

        /**
         * Null throws from the switch; an unknown label gives "0", which equals WXZ.
         */
        public static String getCodeFromStr(String str) {
            switch (str) {
                case "无手续":
                    return String.valueOf(WSX);
                case "有手续但是不合规":
                    return String.valueOf(YSXDBHG);
                case "手续不全":
                    return String.valueOf(SXBQ);
                default:
                    return "0";
            }
        }

        /**
         * WXZ and any other unlisted code give "".
         */
        public static String getStrFromCode(int code) {
            switch (code) {
                case WSX:
                    return "无手续";
                case SXBQ:
                    return "手续不全";
                case YSXDBHG:
                    return "有手续但是不合规";
                default:
                    return "";
            }
        }
    }

    /**
     * 占用耕地类型
     */
    public static class JflzZygdlx {
        /**
         * As in JflzYdsx, WXZ is 0, has no label and is left out of list; the seven listed codes
         * are 1 to 7.
         */
        public static final int WXZ = 0;
        public static final int CGD = 1;
        public static final int XGLHGD = 2;
        public static final int GDGLYLZKYD = 3;
        public static final int SSNYD = 4;
        public static final int XCGCYD = 5;
        public static final int ZRZYGLQYD = 6;
        public static final int QTGD = 7;
        public static List<Integer> list;

        static {
            list = new ArrayList<>();
            list.add(CGD);
            list.add(XGLHGD);
            list.add(GDGLYLZKYD);
            list.add(SSNYD);
            list.add(XCGCYD);
            list.add(ZRZYGLQYD);
            list.add(QTGD);
        }

        /**
         * The long labels must match character for character, full-width commas and other
         * punctuation included; any difference gives "0", which is also WXZ's value.
         */
        public static String getCodeFromStr(String str) {
            switch (str) {
                case "休耕、撂荒的耕地":
                    return String.valueOf(XGLHGD);
                case "按照耕地管理的设施农用地":
                    return String.valueOf(SSNYD);
                case "自然资源管理部门认定为耕地，但林业管理部门认定为林地、草原管理部门认定为草地的土地":
                    return String.valueOf(ZRZYGLQYD);
                case "纯耕地":
                    return String.valueOf(CGD);
                case "按照耕地管理的园地、林地、草地、坑塘等用地":
                    return String.valueOf(GDGLYLZKYD);
                case "其他耕地":
                    return String.valueOf(QTGD);
                case "按照耕地管理的地面已硬化的乡村广场等用地":
                    return String.valueOf(XCGCYD);
                default:
                    return "0";
            }
        }

        /**
         * The inverse for codes 1 to 7; WXZ and other codes give "".
         */
        public static String getStrFromCode(int code) {
            switch (code) {
                case CGD:
                    return "纯耕地";
                case XGLHGD:
                    return "休耕、撂荒的耕地";
                case GDGLYLZKYD:
                    return "按照耕地管理的园地、林地、草地、坑塘等用地";
                case SSNYD:
                    return "按照耕地管理的设施农用地";
                case XCGCYD:
                    return "按照耕地管理的地面已硬化的乡村广场等用地";
                case ZRZYGLQYD:
                    return "自然资源管理部门认定为耕地，但林业管理部门认定为林地、草原管理部门认定为草地的土地";
                case QTGD:
                    return "其他耕地";
                default:
                    return "";
            }
        }
    }

    /**
     * 一户多宅原因
     */
    public static class JflzYhdzyy {
        /**
         * Eight codes numbered 1 to 8, all placed in list in numeric order.
         */
        public static final int BFHFHTJ = 1;
        public static final int XJWCJ = 2;
        public static final int CSHZJ = 3;
        public static final int CDZ = 4;
        public static final int JC = 5;
        public static final int ZY = 6;
        public static final int GM = 7;
        public static final int QT = 8;
        public static List<Integer> list;

        static {
            list = new ArrayList<>();
            list.add(BFHFHTJ);
            list.add(XJWCJ);
            list.add(CSHZJ);
            list.add(CDZ);
            list.add(JC);
            list.add(ZY);
            list.add(GM);
            list.add(QT);
        }

        /**
         * Null throws and an unknown label gives "0". "其他" maps to 8 here but to other numbers in
         * other tables, so a label's code depends on which table is asked.
         */
        public static String getCodeFromStr(String str) {
            switch (str) {
                case "出售后再建":
                    return String.valueOf(CSHZJ);
                case "不符合分户条件":
                    return String.valueOf(BFHFHTJ);
                case "其他":
                    return String.valueOf(QT);
                case "继承":
                    return String.valueOf(JC);
                case "购买":
                    return String.valueOf(GM);
                case "赠予":
                    return String.valueOf(ZY);
                case "纯多占":
                    return String.valueOf(CDZ);
                case "建新未拆旧":
                    return String.valueOf(XJWCJ);
                default:
                    return "0";
            }
        }

        public static String getStrFromCode(int code) {
            switch (code) {
                case BFHFHTJ:
                    return "不符合分户条件";
                case XJWCJ:
                    return "建新未拆旧";
                case CSHZJ:
                    return "出售后再建";
                case CDZ:
                    return "纯多占";
                case JC:
                    return "继承";
                case ZY:
                    return "赠予";
                case GM:
                    return "购买";
                case QT:
                    return "其他";
                default:
                    return "";
            }
        }
    }

    /**
     * 房屋类别
     */
    public static class JflzFwlb {
        /**
         * Twelve codes numbered 1 to 12, split into two groups by the list methods; QITA, 12,
         * belongs to both.
         */
        public static final int LWBG = 1;
        public static final int JY = 2;
        public static final int FW = 3;
        public static final int WHYL = 4;
        public static final int YLWS = 5;
        public static final int JT = 6;
        public static final int NCPJG = 7;
        public static final int GYSC = 8;
        public static final int LY = 9;
        public static final int CCWL = 10;
        public static final int SY = 11;
        public static final int QITA = 12;

        /**
         * A fresh list of codes 7 to 12; QITA is included.
         */
        public static List<Integer> getChanYeList() {
            List<Integer> list = new ArrayList<>();
            list.add(NCPJG);
            list.add(GYSC);
            list.add(LY);
            list.add(CCWL);
            list.add(SY);
            list.add(QITA);
            return list;
        }

        /**
         * A fresh list of codes 1 to 6 followed by QITA, 12. A code's group is only implied by
         * these lists; getCodeFromStr accepts labels from either group.
         */
        public static List<Integer> getGgfwList() {
            List<Integer> list = new ArrayList<>();
            list.add(LWBG);
            list.add(JY);
            list.add(FW);
            list.add(WHYL);
            list.add(YLWS);
            list.add(JT);
            list.add(QITA);
            return list;
        }

        /**
         * Labels include full-width quotation marks and punctuation that must match exactly; null
         * throws, and an unknown label gives "0".
         */
        public static String getCodeFromStr(String str) {
            switch (str) {
                case "敬老院等养老服务设施":
                    return String.valueOf(FW);
                case "其他工业生产":
                    return String.valueOf(GYSC);
                case "学校、幼儿园等教育设施":
                    return String.valueOf(JY);
                case "农产品加工":
                    return String.valueOf(NCPJG);
                case "图书馆、阅览室、礼堂及硬化了的公共广场等文化娱乐设施":
                    return String.valueOf(WHYL);
                case "村“两委”办公用房":
                    return String.valueOf(LWBG);
                case "祠堂、寺庙、教堂等设施":
                    return String.valueOf(JT);
                case "其他":
                    return String.valueOf(QITA);
                case "商业":
                    return String.valueOf(SY);
                case "旅游":
                    return String.valueOf(LY);
                case "仓储物流":
                    return String.valueOf(CCWL);
                case "卫生站、垃圾处理站、公共厕所等医疗卫生设施":
                    return String.valueOf(YLWS);
                default:
                    return "0";
            }
        }

        /**
         * Every code 1 to 12 has a label here, whichever list offered it.
         */
        public static String getStrFromCode(int code) {
            switch (code) {
                case LWBG:
                    return "村“两委”办公用房";
                case JY:
                    return "学校、幼儿园等教育设施";
                case FW:
                    return "敬老院等养老服务设施";
                case WHYL:
                    return "图书馆、阅览室、礼堂及硬化了的公共广场等文化娱乐设施";
                case YLWS:
                    return "卫生站、垃圾处理站、公共厕所等医疗卫生设施";
                case JT:
                    return "祠堂、寺庙、教堂等设施";
                case NCPJG:
                    return "农产品加工";
                case GYSC:
                    return "其他工业生产";
                case LY:
                    return "旅游";
                case CCWL:
                    return "仓储物流";
                case SY:
                    return "商业";
                case QITA:
                    return "其他";
                default:
                    return "";
            }
        }
    }

    /**
     * 建设单位性质
     */
    public static class JflzJsdwxz {
        /**
         * Five codes numbered 1 to 5, offered by getList in numeric order.
         */
        public static final int JGSYDW = 1;
        public static final int GYQY = 2;
        public static final int JTJJZZ = 3;
        public static final int SRQY = 4;
        public static final int QITA = 5;

        /**
         * A fresh list on each call, so changing it affects no other caller.
         */
        public static List<Integer> getList() {
            List<Integer> list = new ArrayList<>();
            list.add(JGSYDW);
            list.add(GYQY);
            list.add(JTJJZZ);
            list.add(SRQY);
            list.add(QITA);
            return list;
        }

        public static String getCodeFromStr(String str) {
            switch (str) {
                case "机关事业单位":
                    return String.valueOf(JGSYDW);
                case "集体经济组织":
                    return String.valueOf(JTJJZZ);
                case "其他":
                    return String.valueOf(QITA);
                case "国有企业":
                    return String.valueOf(GYQY);
                case "私人企业":
                    return String.valueOf(SRQY);
                // An unknown label gives "" here, not "0", so a check for "0" alone misses the
                // no-match case for this table; null still throws.
                default:
                    return "";
            }
        }

        public static String getStrFromCode(int code) {
            switch (code) {
                case JGSYDW:
                    return "机关事业单位";
                case GYQY:
                    return "国有企业";
                case JTJJZZ:
                    return "集体经济组织";
                case SRQY:
                    return "私人企业";
                case QITA:
                    return "其他";
                default:
                    return "";
            }
        }
    }

    /**
     * 总体规划情况
     */
    public static class JflzZtghqk {
        /**
         * Three codes numbered 1 to 3. The same labels are numbered differently in JflzCxghqk,
         * where "符合" is 2 rather than 1 because "未编制规划" takes 1.
         */
        public static final int FUHE = 1;
        public static final int BFFH = 2;
        public static final int BFH = 3;

        public static List<Integer> getList() {
            List<Integer> list = new ArrayList<>();
            list.add(FUHE);
            list.add(BFFH);
            list.add(BFH);
            return list;
        }

        /**
         * Null throws from the switch; an unknown label gives "".
         */
        public static String getCodeFromStr(String str) {
            switch (str) {
                case "符合":
                    return String.valueOf(FUHE);
                case "不符合":
                    return String.valueOf(BFH);
                case "部分符合":
                    return String.valueOf(BFFH);
                default:
                    return "";
            }
        }

        public static String getStrFromCode(int code) {
            switch (code) {
                case FUHE:
                    return "符合";
                case BFFH:
                    return "部分符合";
                case BFH:
                    return "不符合";
                default:
                    return "";
            }
        }
    }

    /**
     * 村庄规划情况
     */
    public static class JflzCxghqk {
        /**
         * WU takes 1 and shifts the other codes up by one compared with JflzZtghqk.
         */
        public static final int WU = 1;
        public static final int FUHE = 2;
        public static final int BFFH = 3;
        public static final int BFH = 4;

        public static List<Integer> getList() {
            List<Integer> list = new ArrayList<>();
            list.add(WU);
            list.add(FUHE);
            list.add(BFFH);
            list.add(BFH);
            return list;
        }

        /**
         * An unknown label gives "0" here, unlike JflzZtghqk's "".
         */
        public static String getCodeFromStr(String str) {
            switch (str) {
                case "未编制规划":
                    return String.valueOf(WU);
                case "符合":
                    return String.valueOf(FUHE);
                case "不符合":
                    return String.valueOf(BFH);
                case "部分符合":
                    return String.valueOf(BFFH);
                default:
                    return "0";
            }
        }

        public static String getStrFromCode(int code) {
            switch (code) {
                case WU:
                    return "未编制规划";
                case FUHE:
                    return "符合";
                case BFFH:
                    return "部分符合";
                case BFH:
                    return "不符合";
                default:
                    return "";
            }
        }
    }

    /**
     * 是否自然保护地
     */
    public static class JflzSfzrbhd {
        /**
         * Three codes numbered 1 to 3; getCodeFromStr returns "" for unknown labels and throws for
         * null.
         */
        public static final int FOU = 1;
        public static final int HXQ = 2;
        public static final int YBKZQ = 3;

        public static List<Integer> getList() {
            List<Integer> list = new ArrayList<>();
            list.add(FOU);
            list.add(HXQ);
            list.add(YBKZQ);
            return list;
        }

        public static String getCodeFromStr(String str) {
            switch (str) {
                case "一般控制区":
                    return String.valueOf(YBKZQ);
                case "否":
                    return String.valueOf(FOU);
                case "核心区":
                    return String.valueOf(HXQ);
                default:
                    return "";
            }
        }

        public static String getStrFromCode(int code) {
            switch (code) {
                case FOU:
                    return "否";
                case HXQ:
                    return "核心区";
                case YBKZQ:
                    return "一般控制区";
                default:
                    return "";
            }
        }
    }

    /**
     * 是否基本农田
     */
    public static class JflzSfjbnt {
        /**
         * Same values, labels and list as JflzSfcz, kept as a separate table.
         */
        public static final int FOU = 1;
        public static final int BUFEN = 2;
        public static final int QUANBU = 3;

        public static List<Integer> getList() {
            List<Integer> list = new ArrayList<>();
            list.add(FOU);
            list.add(BUFEN);
            list.add(QUANBU);
            return list;
        }

        public static String getCodeFromStr(String str) {
            switch (str) {
                case "否":
                    return String.valueOf(FOU);
                case "全部":
                    return String.valueOf(QUANBU);
                case "部分":
                    return String.valueOf(BUFEN);
                default:
                    return "";
            }
        }

        public static String getStrFromCode(int code) {
            switch (code) {
                case FOU:
                    return "否";
                case BUFEN:
                    return "部分";
                case QUANBU:
                    return "全部";
                default:
                    return "";
            }
        }
    }

    /**
     * 耕种状态
     */
    public static class JflzSZqgzzt {
        /**
         * Three codes numbered 1 to 3; unknown labels give "0".
         */
        public static final int QGPHLXLNYS = 1;
        public static final int ZAGZ = 2;
        public static final int QTZYY = 3;

        public static List<Integer> getList() {
            List<Integer> list = new ArrayList<>();
            list.add(QGPHLXLNYS);
            list.add(ZAGZ);
            list.add(QTZYY);
            return list;
        }

        public static String getCodeFromStr(String str) {
            switch (str) {
                case "其他种养业":
                    return String.valueOf(QTZYY);
                case "弃耕抛荒连续两年以上":
                    return String.valueOf(QGPHLXLNYS);
                case "正在耕种":
                    return String.valueOf(ZAGZ);
                default:
                    return "0";
            }
        }

        public static String getStrFromCode(int code) {
            switch (code) {
                case QGPHLXLNYS:
                    return "弃耕抛荒连续两年以上";
                case ZAGZ:
                    return "正在耕种";
                case QTZYY:
                    return "其他种养业";
                default:
                    return "";
            }
        }
    }

    /**
     * 房屋形式
     */
    public static class JflzFwxs {
        /**
         * Two codes, 1 and 2; unknown labels give "".
         */
        public static final int DMDHZZ = 1;
        public static final int DHCTZZ = 2;

        public static List<Integer> getList() {
            List<Integer> list = new ArrayList<>();
            list.add(DMDHZZ);
            list.add(DHCTZZ);
            return list;
        }

        public static String getCodeFromStr(String str) {
            switch (str) {
                case "单户住宅":
                    return String.valueOf(DMDHZZ);
                case "多户住宅":
                    return String.valueOf(DHCTZZ);
                default:
                    return "";
            }
        }

        public static String getStrFromCode(int code) {
            switch (code) {
                case DMDHZZ:
                    return "单户住宅";
                case DHCTZZ:
                    return "多户住宅";
                default:
                    return "";
            }
        }
    }

    /**
     * 建房原因
     */
    public static class JflzJfyy {
        /**
         * Seven codes. CQAZ is 7, yet getList places it before QITA, 6, so list position and
         * numeric code differ for the last two entries.
         */
        public static final int FH = 1;
        public static final int YMBQ = 2;
        public static final int YDFPBQ = 3;
        public static final int DZZHBQ = 4;
        public static final int STZZBQ = 5;
        public static final int QITA = 6;
        public static final int CQAZ = 7;

        /**
         * A fresh list in the order 1 to 5, then 7, then 6.
         */
        public static List<Integer> getList() {
            List<Integer> list = new ArrayList<>();
            list.add(FH);
            list.add(YMBQ);
            list.add(YDFPBQ);
            list.add(DZZHBQ);
            list.add(STZZBQ);
            list.add(CQAZ);
            list.add(QITA);
            return list;
        }

        /**
         * Null throws and an unknown label gives "0".
         */
        public static String getCodeFromStr(String str) {
            switch (str) {
                case "地质灾害搬迁":
                    return String.valueOf(DZZHBQ);
                case "其他":
                    return String.valueOf(QITA);
                case "分户":
                    return String.valueOf(FH);
                case "异地扶贫搬迁":
                    return String.valueOf(YDFPBQ);
                case "拆迁安置":
                    return String.valueOf(CQAZ);
                case "移民搬迁":
                    return String.valueOf(YMBQ);
                case "生态整治搬迁":
                    return String.valueOf(STZZBQ);
                default:
                    return "0";
            }
        }

        public static String getStrFromCode(int code) {
            switch (code) {
                case FH:
                    return "分户";
                case YMBQ:
                    return "移民搬迁";
                case YDFPBQ:
                    return "异地扶贫搬迁";
                case DZZHBQ:
                    return "地质灾害搬迁";
                case STZZBQ:
                    return "生态整治搬迁";
                case QITA:
                    return "其他";
                case CQAZ:
                    return "拆迁安置";
                default:
                    return "";
            }
        }
    }

    /**
     * 身份
     */
    public static class JflzSf {
        /**
         * Three codes numbered 1 to 3. getList puts QUNZHONG, 3, first, so the first option
         * offered is not code 1.
         */
        public static final int ZGDY = 1;
        public static final int GANBU = 2;
        public static final int QUNZHONG = 3;

        public static List<Integer> getList() {
            List<Integer> list = new ArrayList<>();
            list.add(QUNZHONG);
            list.add(ZGDY);
            list.add(GANBU);
            return list;
        }

        /**
         * Null throws and an unknown label gives "0".
         */
        public static String getCodeFromStr(String str) {
            switch (str) {
                case "干部":
                    return String.valueOf(GANBU);
                case "群众":
                    return String.valueOf(QUNZHONG);
                case "中共党员":
                    return String.valueOf(ZGDY);
                default:
                    return "0";
            }
        }

        public static String getStrFromCode(int code) {
            switch (code) {
                case ZGDY:
                    return "中共党员";
                case GANBU:
                    return "干部";
                case QUNZHONG:
                    return "群众";
                default:
                    return "";
            }
        }
    }

    /**
     * 是否本村村民
     */
    public static class JflzSfbccm {
        /**
         * Four codes numbered 1 to 4, listed in numeric order; unknown labels give "0".
         */
        public static final int BCCM = 1;
        public static final int WCCM = 2;
        public static final int CZJM = 3;
        public static final int QITA = 4;

        public static List<Integer> getList() {
            List<Integer> list = new ArrayList<>();
            list.add(BCCM);
            list.add(WCCM);
            list.add(CZJM);
            list.add(QITA);
            return list;
        }

        public static String getCodeFromStr(String str) {
            switch (str) {
                case "其他":
                    return String.valueOf(QITA);
                case "外村村民":
                    return String.valueOf(WCCM);
                case "城镇居民":
                    return String.valueOf(CZJM);
                case "本村村民":
                    return String.valueOf(BCCM);
                default:
                    return "0";
            }
        }

        public static String getStrFromCode(int code) {
            switch (code) {
                case BCCM:
                    return "本村村民";
                case WCCM:
                    return "外村村民";
                case CZJM:
                    return "城镇居民";
                case QITA:
                    return "其他";
                default:
                    return "";
            }
        }
    }

    /**
     * 建设主体
     */
    public static class JflzJszt {
        /**
         * Six codes numbered 1 to 6. BCCM and CZJM share names and values with JflzSfbccm, but
         * code 2 has a different label: "非本村村民" here and "外村村民" there. Unknown labels give "".
         */
        public static final int BCCM = 1;
        public static final int FBCCM = 2;
        public static final int CZJM = 3;
        public static final int CJT = 4;
        public static final int QIYE = 5;
        public static final int QTZT = 6;

        public static List<Integer> getList() {
            List<Integer> list = new ArrayList<>();
            list.add(BCCM);
            list.add(FBCCM);
            list.add(CZJM);
            list.add(CJT);
            list.add(QIYE);
            list.add(QTZT);
            return list;
        }

        public static String getCodeFromStr(String str) {
            switch (str) {
                case "非本村村民":
                    return String.valueOf(FBCCM);
                case "企业":
                    return String.valueOf(QIYE);
                case "村集体":
                    return String.valueOf(CJT);
                case "其他主体":
                    return String.valueOf(QTZT);
                case "城镇居民":
                    return String.valueOf(CZJM);
                case "本村村民":
                    return String.valueOf(BCCM);
                default:
                    return "";
            }
        }

        public static String getStrFromCode(int code) {
            switch (code) {
                case BCCM:
                    return "本村村民";
                case FBCCM:
                    return "非本村村民";
                case CZJM:
                    return "城镇居民";
                case CJT:
                    return "村集体";
                case QIYE:
                    return "企业";
                case QTZT:
                    return "其他主体";
                default:
                    return "";
            }
        }
    }

    /**
     * 项目类型
     */
    public static class JflzXmlx {
        /**
         * Four codes numbered 1 to 4, listed in numeric order; unknown labels give "".
         */
        public static final int NCZJD = 1;
        public static final int NMGY = 2;
        public static final int NMXC = 3;
        public static final int QITA = 4;

        public static List<Integer> getList() {
            List<Integer> list = new ArrayList<>();
            list.add(NCZJD);
            list.add(NMGY);
            list.add(NMXC);
            list.add(QITA);
            return list;
        }

        public static String getCodeFromStr(String str) {
            switch (str) {
                case "农村宅基地":
                    return String.valueOf(NCZJD);
                case "其他":
                    return String.valueOf(QITA);
                case "农民公寓":
                    return String.valueOf(NMGY);
                case "农民新村":
                    return String.valueOf(NMXC);
                default:
                    return "";
            }
        }

        public static String getStrFromCode(int code) {
            switch (code) {
                case NCZJD:
                    return "农村宅基地";
                case NMGY:
                    return "农民公寓";
                case NMXC:
                    return "农民新村";
                case QITA:
                    return "其他";
                default:
                    return "";
            }
        }
    }

    /**
     * Same values, labels and list as JflzSfjbnt, kept as a separate table.
     */
    public static class JflzSfcz {
        public static final int FOU = 1;
        public static final int BUFEN = 2;
        public static final int QUANBU = 3;

        public static List<Integer> getList() {
            List<Integer> list = new ArrayList<>();
            list.add(FOU);
            list.add(BUFEN);
            list.add(QUANBU);
            return list;
        }

        public static String getCodeFromStr(String str) {
            switch (str) {
                case "否":
                    return String.valueOf(FOU);
                case "全部":
                    return String.valueOf(QUANBU);
                case "部分":
                    return String.valueOf(BUFEN);
                default:
                    return "";
            }
        }

        public static String getStrFromCode(int code) {
            switch (code) {
                case FOU:
                    return "否";
                case BUFEN:
                    return "部分";
                case QUANBU:
                    return "全部";
                default:
                    return "";
            }
        }
    }

    /**
     * 建设状况
     */
    public static class JflzJszk {
        /**
         * Two codes: JIANCHENG is 1 and ZAIJIAG is 2; unknown labels give "".
         */
        public static final int JIANCHENG = 1;
        public static final int ZAIJIAG = 2;

        public static List<Integer> getList() {
            List<Integer> list = new ArrayList<>();
            list.add(JIANCHENG);
            list.add(ZAIJIAG);
            return list;
        }

        public static String getCodeFromStr(String str) {
            switch (str) {
                case "在建":
                    return String.valueOf(ZAIJIAG);
                case "建成":
                    return String.valueOf(JIANCHENG);
                default:
                    return "";
            }
        }

        public static String getStrFromCode(int code) {
            switch (code) {
                case JIANCHENG:
                    return "建成";
                case ZAIJIAG:
                    return "在建";
                default:
                    return "";
            }
        }
    }

    /**
     * 土地取得方式
     */
    public static class JflzTdqdfs {
        /**
         * Eight codes numbered 1 to 8, offered through three list methods.
         */
        public static final int CBD = 1;
        public static final int ZLD = 2;
        public static final int JTZY = 3;
        public static final int ZL = 4;
        public static final int GM = 5;
        public static final int LZ = 6;
        public static final int ZJRG = 7;
        public static final int QITA = 8;

        /**
         * Seven codes: all except ZJRG, 7.
         */
        public static List<Integer> getZhuZhaiList() {
            List<Integer> list = new ArrayList<>();
            list.add(CBD);
            list.add(ZLD);
            list.add(JTZY);
            list.add(ZL);
            list.add(GM);
            list.add(LZ);
            list.add(QITA);
            return list;
        }

        /**
         * All eight codes, with ZJRG in its numeric place before QITA.
         */
        public static List<Integer> getChanYeList() {
            List<Integer> list = new ArrayList<>();
            list.add(CBD);
            list.add(ZLD);
            list.add(JTZY);
            list.add(ZL);
            list.add(GM);
            list.add(LZ);
            list.add(ZJRG);
            list.add(QITA);
            return list;
        }

        /**
         * Same contents and order as getZhuZhaiList, returned as a separate fresh list.
         */
        public static List<Integer> getGgfwList() {
            List<Integer> list = new ArrayList<>();
            list.add(CBD);
            list.add(ZLD);
            list.add(JTZY);
            list.add(ZL);
            list.add(GM);
            list.add(LZ);
            list.add(QITA);
            return list;
        }

        /**
         * An unknown label gives "0"; ZJRG resolves even though two of the three lists don't offer
         * it.
         */
        public static String getCodeFromStr(String str) {
            switch (str) {
                case "其他":
                    return String.valueOf(QITA);
                case "流转":
                    return String.valueOf(LZ);
                case "租赁":
                    return String.valueOf(ZL);
                case "购买":
                    return String.valueOf(GM);
                case "承包地":
                    return String.valueOf(CBD);
                case "自留地":
                    return String.valueOf(ZLD);
                case "作价入股":
                    return String.valueOf(ZJRG);
                case "集体自营":
                    return String.valueOf(JTZY);
                default:
                    return "0";
            }
        }

        public static String getStrFromCode(int code) {
            switch (code) {
                case CBD:
                    return "承包地";
                case ZLD:
                    return "自留地";
                case JTZY:
                    return "集体自营";
                case ZL:
                    return "租赁";
                case GM:
                    return "购买";
                case LZ:
                    return "流转";
                case ZJRG:
                    return "作价入股";
                case QITA:
                    return "其他";
                default:
                    return "";
            }
        }
    }

    /**
     * 违法类型
     */
    public static class JflzWflx {
        /**
         * Three codes numbered 1 to 3; unknown labels give "".
         */
        public static final int WFZD = 1;
        public static final int WFPD = 2;
        public static final int WFZR = 3;

        public static List<Integer> getList() {
            List<Integer> list = new ArrayList<>();
            list.add(WFZD);
            list.add(WFPD);
            list.add(WFZR);
            return list;
        }

        public static String getCodeFromStr(String str) {
            switch (str) {
                case "违法占地":
                    return String.valueOf(WFZD);
                case "违法批地":
                    return String.valueOf(WFPD);
                case "违法转让":
                    return String.valueOf(WFZR);
                default:
                    return "";
            }
        }

        public static String getStrFromCode(int code) {
            switch (code) {
                case WFZD:
                    return "违法占地";
                case WFPD:
                    return "违法批地";
                case WFZR:
                    return "违法转让";
                default:
                    return "";
            }
        }
    }

    /**
     * 建设类型
     */
    public static class JflzJslx {
        /**
         * Three codes numbered 1 to 3. LzgdJslx numbers the same names differently, CHANYE 2 and
         * GGFW 3, so a value from one table can't be read with the other.
         */
        public static final int ZHUZAI = 1;
        public static final int GGFW = 2;
        public static final int CHANYE = 3;

        public static List<Integer> getList() {
            List<Integer> list = new ArrayList<>();
            list.add(ZHUZAI);
            list.add(GGFW);
            list.add(CHANYE);
            return list;
        }

        /**
         * Returns an int, not a String, and checks TextUtils.isEmpty first, so null gives 0
         * instead of throwing; unknown labels also give 0.
         */
        public static int getCodeFromStr(String str) {
            if (TextUtils.isEmpty(str)) {
                return 0;
            }
            switch (str) {
                case "产业类":
                    return CHANYE;
                case "住宅类":
                    return ZHUZAI;
                case "公共管理服务类":
                    return GGFW;
                default:
                    return 0;
            }
        }

        /**
         * The inverse for codes 1 to 3; 0 and other codes give "".
         */
        public static String getStrFromCode(int code) {
            switch (code) {
                case ZHUZAI:
                    return "住宅类";
                case GGFW:
                    return "公共管理服务类";
                case CHANYE:
                    return "产业类";
                default:
                    return "";
            }
        }
    }

    /**
     * 房屋类别
     */
    public static class LzgdFwlb {
        /**
         * Twenty-two codes numbered 1 to 22; getList offers all of them in numeric order.
         */
        public static final int DYLCTZZ = 1;
        public static final int DDZF = 2;
        public static final int JGSYBG = 3;
        public static final int JTYS = 4;
        public static final int SHUILI = 5;
        public static final int JIAOYU = 6;
        public static final int YLWS = 7;
        public static final int KEYAN = 8;
        public static final int WENHUA = 9;
        public static final int YINHANG = 10;
        public static final int YUANLIN = 11;
        public static final int LVHUA = 12;
        public static final int TIYU = 13;
        public static final int YOUZHENG = 14;
        public static final int TONGXUN = 15;
        public static final int NONGYONG = 16;
        public static final int ZONGJIAO = 17;
        public static final int LINGYUAN = 18;
        public static final int GONGYE = 19;
        public static final int CANGCHU = 20;
        public static final int YULE = 21;
        public static final int SHANGYE = 22;

        public static List<Integer> getList() {
            List<Integer> list = new ArrayList<>();
            list.add(DYLCTZZ);
            list.add(DDZF);
            list.add(JGSYBG);
            list.add(JTYS);
            list.add(SHUILI);
            list.add(JIAOYU);
            list.add(YLWS);
            list.add(KEYAN);
            list.add(WENHUA);
            list.add(YINHANG);
            list.add(YUANLIN);
            list.add(LVHUA);
            list.add(TIYU);
            list.add(YOUZHENG);
            list.add(TONGXUN);
            list.add(NONGYONG);
            list.add(ZONGJIAO);
            list.add(LINGYUAN);
            list.add(GONGYE);
            list.add(CANGCHU);
            list.add(YULE);
            list.add(SHANGYE);
            return list;
        }

        /**
         * Unknown labels give ""; "商业" maps to 22 here but to 11 in JflzFwlb.
         */
        public static String getCodeFromStr(String str) {
            switch (str) {
                case "机关事业办公":
                    return String.valueOf(JGSYBG);
                case "单元楼成套住宅":
                    return String.valueOf(DYLCTZZ);
                case "仓储":
                    return String.valueOf(CANGCHU);
                case "体育":
                    return String.valueOf(TIYU);
                case "农用":
                    return String.valueOf(NONGYONG);
                case "商业":
                    return String.valueOf(SHANGYE);
                case "园林":
                    return String.valueOf(YUANLIN);
                case "娱乐":
                    return String.valueOf(YULE);
                case "宗教":
                    return String.valueOf(ZONGJIAO);
                case "工业":
                    return String.valueOf(GONGYE);
                case "文化":
                    return String.valueOf(WENHUA);
                case "教育":
                    return String.valueOf(JIAOYU);
                case "水利":
                    return String.valueOf(SHUILI);
                case "科研":
                    return String.valueOf(KEYAN);
                case "绿化":
                    return String.valueOf(LVHUA);
                case "邮政":
                    return String.valueOf(YOUZHENG);
                case "通讯":
                    return String.valueOf(TONGXUN);
                case "陵园":
                    return String.valueOf(LINGYUAN);
                case "银行":
                    return String.valueOf(YINHANG);
                case "交通运输":
                    return String.valueOf(JTYS);
                case "医疗卫生":
                    return String.valueOf(YLWS);
                case "独栋住房":
                    return String.valueOf(DDZF);
                default:
                    return "";
            }
        }

        /**
         * Every code 1 to 22 has a label; others give "".
         */
        public static String getStrFromCode(int code) {
            switch (code) {
                case DYLCTZZ:
                    return "单元楼成套住宅";
                case DDZF:
                    return "独栋住房";
                case JGSYBG:
                    return "机关事业办公";
                case JTYS:
                    return "交通运输";
                case SHUILI:
                    return "水利";
                case JIAOYU:
                    return "教育";
                case YLWS:
                    return "医疗卫生";
                case KEYAN:
                    return "科研";
                case WENHUA:
                    return "文化";
                case YINHANG:
                    return "银行";
                case YUANLIN:
                    return "园林";
                case LVHUA:
                    return "绿化";
                case TIYU:
                    return "体育";
                case YOUZHENG:
                    return "邮政";
                case TONGXUN:
                    return "通讯";
                case NONGYONG:
                    return "农用";
                case ZONGJIAO:
                    return "宗教";
                case LINGYUAN:
                    return "陵园";
                case GONGYE:
                    return "工业";
                case CANGCHU:
                    return "仓储";
                case YULE:
                    return "娱乐";
                case SHANGYE:
                    return "商业";
                default:
                    return "";
            }
        }
    }

    /**
     * 地块土地来源方式
     */
    public static class LzgdTdly {
        /**
         * Six codes numbered 1 to 6, all offered in numeric order.
         */
        public static final int XFPZJD=1;//新分配宅基地
        public static final int JCZJD = 2;//继承宅基地
        public static final int ZJDJY=3;//宅基地交易
        public static final int SZZD=4;//擅自占地
        public static final int LZHDTD=5;//流转获得土地
        public static final int FFJYTD=6;//非法交易土地

        public static List<Integer> getList() {
            List<Integer> list = new ArrayList<>();
            list.add(XFPZJD);
            list.add(JCZJD);
            list.add(ZJDJY);
            list.add(SZZD);
            list.add(LZHDTD);
            list.add(FFJYTD);
            return list;
        }

        /**
         * Null throws from the switch and an unknown label gives "".
         */
        public static String getCodeFromStr(String str) {
            switch (str) {
                case "流转获得土地":
                    return String.valueOf(LZHDTD);
                case "继承宅基地":
                    return String.valueOf(JCZJD);
                case "擅自占地":
                    return String.valueOf(SZZD);
                case "宅基地交易":
                    return String.valueOf(ZJDJY);
                case "新分配宅基地":
                    return String.valueOf(XFPZJD);
                case "非法交易土地":
                    return String.valueOf(FFJYTD);
                default:
                    return "";
            }
        }

        public static String getStrFromCode(int code) {
            switch (code) {
                case XFPZJD:
                    return "新分配宅基地";
                case JCZJD:
                    return "继承宅基地";
                case ZJDJY:
                    return "宅基地交易";
                case SZZD:
                    return "擅自占地";
                case LZHDTD:
                    return "流转获得土地";
                case FFJYTD:
                    return "非法交易土地";
                default:
                    return "";
            }
        }
    }

    /**
     * 建房原因
     */
    public static class LzgdJfyy {
        /**
         * The same first six codes and labels as JflzJfyy, without CQAZ, so "拆迁安置" gives "0" here.
         */
        public static final int FH = 1;
        public static final int YMBQ = 2;
        public static final int YDFPBQ = 3;
        public static final int DZZHBQ = 4;
        public static final int STZZBQ = 5;
        public static final int QITA = 6;

        public static List<Integer> getList() {
            List<Integer> list = new ArrayList<>();
            list.add(FH);
            list.add(YMBQ);
            list.add(YDFPBQ);
            list.add(DZZHBQ);
            list.add(STZZBQ);
            list.add(QITA);
            return list;
        }

        public static String getCodeFromStr(String str) {
            switch (str) {
                case "地质灾害搬迁":
                    return String.valueOf(DZZHBQ);
                case "其他":
                    return String.valueOf(QITA);
                case "分户":
                    return String.valueOf(FH);
                case "异地扶贫搬迁":
                    return String.valueOf(YDFPBQ);
                case "移民搬迁":
                    return String.valueOf(YMBQ);
                case "生态整治搬迁":
                    return String.valueOf(STZZBQ);
                default:
                    return "0";
            }
        }

        public static String getStrFromCode(int code) {
            switch (code) {
                case FH:
                    return "分户";
                case YMBQ:
                    return "移民搬迁";
                case YDFPBQ:
                    return "异地扶贫搬迁";
                case DZZHBQ:
                    return "地质灾害搬迁";
                case STZZBQ:
                    return "生态整治搬迁";
                case QITA:
                    return "其他";
                default:
                    return "";
            }
        }
    }

    /**
     * 建设状况
     */
    public static class LzgdJszk {
        /**
         * Three codes; ZAIJIAN is 1 here, whereas "在建" is 2 in JflzJszk.
         */
        public static final int ZAIJIAN = 1;
        public static final int TINGGONG = 2;
        public static final int JUNGONG = 3;

        public static List<Integer> getList() {
            List<Integer> list = new ArrayList<>();
            list.add(ZAIJIAN);
            list.add(TINGGONG);
            list.add(JUNGONG);
            return list;
        }

        public static String getCodeFromStr(String str) {
            switch (str) {
                case "停工":
                    return String.valueOf(TINGGONG);
                case "在建":
                    return String.valueOf(ZAIJIAN);
                case "竣工":
                    return String.valueOf(JUNGONG);
                default:
                    return "";
            }
        }

        public static String getStrFromCode(int code) {
            switch (code) {
                case ZAIJIAN:
                    return "在建";
                case TINGGONG:
                    return "停工";
                case JUNGONG:
                    return "竣工";
                default:
                    return "";
            }
        }
    }

    /**
     * 使用主体取得房屋方式
     */
    public static class LzgdSyztqdfwfs {
        /**
         * Three codes numbered 1 to 3; unknown labels give "".
         */
        public static final int ZL = 1;
        public static final int JIAOYI = 2;
        public static final int JIEYONG = 3;

        public static List<Integer> getList() {
            List<Integer> list = new ArrayList<>();
            list.add(ZL);
            list.add(JIAOYI);
            list.add(JIEYONG);
            return list;
        }

        public static String getCodeFromStr(String str) {
            switch (str) {
                case "交易":
                    return String.valueOf(JIAOYI);
                case "借用":
                    return String.valueOf(JIEYONG);
                case "租赁":
                    return String.valueOf(ZL);
                default:
                    return "";
            }
        }

        public static String getStrFromCode(int code) {
            switch (code) {
                case ZL:
                    return "租赁";
                case JIAOYI:
                    return "交易";
                case JIEYONG:
                    return "借用";
                default:
                    return "";
            }
        }
    }

    /**
     * 建设主体性质
     */
    public static class LzgdJsztXz {
        /**
         * Five codes numbered 1 to 5, offered through three list methods.
         */
        public static final int JTJJZZ = 1;
        public static final int GYQY = 2;
        public static final int SRQY = 3;
        public static final int GR = 4;
        public static final int QT = 5;

        /**
         * Same contents and order as getList, returned as a separate fresh list.
         */
        public static List<Integer> getChanYeList() {
            List<Integer> list = new ArrayList<>();
            list.add(JTJJZZ);
            list.add(GYQY);
            list.add(SRQY);
            list.add(GR);
            list.add(QT);
            return list;
        }

        public static List<Integer> getList() {
            List<Integer> list = new ArrayList<>();
            list.add(JTJJZZ);
            list.add(GYQY);
            list.add(SRQY);
            list.add(GR);
            list.add(QT);
            return list;
        }

        /**
         * Only two codes: JTJJZZ, 1, and QT, 5.
         */
        public static List<Integer> getGgfwList() {
            List<Integer> list = new ArrayList<>();
            list.add(JTJJZZ);
            list.add(QT);
            return list;
        }

        /**
         * An unknown label gives "0". "私人企业" is 3 here but 4 in JflzJsdwxz.
         */
        public static String getCodeFromStr(String str) {
            switch (str) {
                case "集体经济组织":
                    return String.valueOf(JTJJZZ);
                case "个人":
                    return String.valueOf(GR);
                case "其他":
                    return String.valueOf(QT);
                case "国有企业":
                    return String.valueOf(GYQY);
                case "私人企业":
                    return String.valueOf(SRQY);
                default:
                    return "0";
            }
        }

        public static String getStrFromCode(int code) {
            switch (code) {
                case JTJJZZ:
                    return "集体经济组织";
                case GYQY:
                    return "国有企业";
                case SRQY:
                    return "私人企业";
                case GR:
                    return "个人";
                case QT:
                    return "其他";
                default:
                    return "";
            }
        }
    }

    /**
     * 政治面貌
     */
    public static class LzgdZzmm {
        /**
         * Three codes numbered 1 to 3, listed in numeric order; unknown labels give "".
         */
        public static final int DANGYUAN = 1;
        public static final int YBDANGYUAN = 2;
        public static final int QUNZHONG = 3;

        public static List<Integer> getList() {
            List<Integer> list = new ArrayList<>();
            list.add(DANGYUAN);
            list.add(YBDANGYUAN);
            list.add(QUNZHONG);
            return list;
        }

        public static String getCodeFromStr(String str) {
            switch (str) {
                case "党员":
                    return String.valueOf(DANGYUAN);
                case "群众":
                    return String.valueOf(QUNZHONG);
                case "预备党员":
                    return String.valueOf(YBDANGYUAN);
                default:
                    return "";
            }
        }

        public static String getStrFromCode(int code) {
            switch (code) {
                case DANGYUAN:
                    return "党员";
                case YBDANGYUAN:
                    return "预备党员";
                case QUNZHONG:
                    return "群众";
                default:
                    return "";
            }
        }
    }

    /**
     * 房屋使用情况
     */
    public static class LzgdFwsyqk {
        /**
         * Two codes; getList puts ZZSY, 2, before MYSY, 1.
         */
        public static final int MYSY = 1;
        public static final int ZZSY = 2;

        public static List<Integer> getList() {
            List<Integer> list = new ArrayList<>();
            list.add(ZZSY);
            list.add(MYSY);
            return list;
        }

        public static String getCodeFromStr(String str) {
            switch (str) {
                case "未在使用":
                    return String.valueOf(MYSY);
                case "正在使用":
                    return String.valueOf(ZZSY);
                default:
                    return "";
            }
        }

        public static String getStrFromCode(int code) {
            switch (code) {
                case MYSY:
                    return "未在使用";
                case ZZSY:
                    return "正在使用";
                default:
                    return "";
            }
        }
    }

    /**
     * 建设类型
     */
    public static class LzgdJslx {
        /**
         * Five codes, but getList offers only the first three; SSNY and LSYD can still be parsed
         * and displayed.
         */
        public static final int ZHUZAI = 1;
        public static final int CHANYE = 2;
        public static final int GGFW = 3;
        public static final int SSNY = 4;
        public static final int LSYD = 5;

        public static List<Integer> getList() {
            List<Integer> list = new ArrayList<>();
            list.add(ZHUZAI);
            list.add(CHANYE);
            list.add(GGFW);
            return list;
        }

        /**
         * The same int-returning, null-guarded shape as JflzJslx.getCodeFromStr, but with
         * different labels: "公共服务类" here and "公共管理服务类" there, so a label from one table gives 0 in
         * the other.
         */
        public static int getCodeFromStr(String str) {
            if (TextUtils.isEmpty(str)) {
                return 0;
            }
            switch (str) {
                case "公共服务类":
                    return GGFW;
                case "设施农业类":
                    return SSNY;
                case "产业类":
                    return CHANYE;
                case "住宅类":
                    return ZHUZAI;
                case "临时用地":
                    return LSYD;
                default:
                    return 0;
            }
        }

        /**
         * Labels exist for all five codes, including the two that getList leaves out.
         */
        public static String getStrFromCode(int code) {
            switch (code) {
                case ZHUZAI:
                    return "住宅类";
                case CHANYE:
                    return "产业类";
                case GGFW:
                    return "公共服务类";
                case SSNY:
                    return "设施农业类";
                case LSYD:
                    return "临时用地";
                default:
                    return "";
            }
        }
    }

    /**
     * 用户类型
     */
    public static class UserType {
        /**
         * Two codes, 1 and 2; 0 stands for empty or unrecognised input.
         */
        public static final int PUBLIC = 1;
        public static final int EXPERT = 2;

        /**
         * The empty check comes first so null returns 0 rather than throwing from the switch.
         */
        public static int getCodeFromStr(String str) {
            if (TextUtils.isEmpty(str)) {
                return 0;
            }
            switch (str) {
                case "专家":
                    return EXPERT;
                case "公众":
                    return PUBLIC;
                default:
                    return 0;
            }
        }

        public static String getStrFromCode(int code) {
            switch (code) {
                case PUBLIC:
                    return "公众";
                case EXPERT:
                    return "专家";
                default:
                    return "";
            }
        }
    }

    /**
     * String codes "1" to "11", with no lookup method. Being strings, they match only an identical
     * string, so "01" or " 1" count as different values.
     */
    public static class IpVersion {
        public static final String CESHI = "1";
        public static final String ZHENGSHI = "2";
        public static final String CHENLS = "3";
        public static final String LIUXUAN = "4";
        public static final String YANSHI = "5";
        public static final String ZHAOBIAO = "6";
        public static final String XINGNENG = "7";
        public static final String HUAWEIYUN = "8";
        public static final String YAOZHIYONG = "9";
        public static final String CUIWENJING = "10";
        public static final String ZHENGSHI_HTTPS = "11";
    }

    /**
     * Two fixed string tags compared by their text.
     */
    public static class ErrorType {
        public static final String OTHERS = "others";
        public static final String SELF = "self";
    }

    /**
     * fileName defaults to "" rather than null, and isExpand stays false until set.
     */
    public static class BackupEntity {
        public long fileSize;
        public String fileName = "";
        public boolean isExpand = false;
    }

    /**
     * 用户类型定义
     */
    public static class UserTypeDef {
        /**
         * Two codes, 1 and 2; any other code, 0 included, gets the default label "其他".
         */
        public static final int JZ = 1;
        public static final int HC = 2;

        /**
         * Starts from the default label and overwrites it only for JZ or HC.
         */
        public static String UserTypeCodeToStr (int index) {
            String str = "其他";

            switch (index) {
                case PubDef.UserTypeDef.JZ:
                    str = "举证用户";
                    break;

                case PubDef.UserTypeDef.HC:
                    str = "核查用户";
                    break;

                default:
                    break;
            }

            return str;
        }
    }

    /**
     * Two codes, 1 and 2, matching the deviceType values in RegisterInfo.
     */
    public static class DeviceTypeDef {
        public static final int GJXF = 1; //国家下发
        public static final int ZXCG = 2; //自行采购

        public static String DeviceTypeCodeToStr (int index) {
            // The starting value equals ZXCG's label, so any unknown index, 0 or 3 for example,
            // also reads as ZXCG's label and can't be told apart from it.
            String str = "自行采购";
            switch (index) {
                case PubDef.DeviceTypeDef.GJXF:
                    str = "国家下发";
                    break;

                case PubDef.DeviceTypeDef.ZXCG:
                    str = "自行采购";
                    break;

                default:
                    break;
            }

            return str;
        }
    }

    public static class Bgfw {
        public static final int ztbg = 1; //整图斑变更
        public static final int bfbg = 2; //部分变更

        /**
         * An unknown index gives "".
         */
        public static String BgfwCodeToStr (int index) {
            String str = "";
            switch (index) {
                case PubDef.Bgfw.ztbg:
                    str = "整图斑变更";
                    break;

                case PubDef.Bgfw.bfbg:
                    str = "部分变更";
                    break;

                default:
                    break;
            }

            return str;
        }
    }

    /**
     * A single state code, 6.
     */
    public static class MapState {
        public static final int Main_Map = 6;
    }

    /**
     * id, name, institution and orgId default to "", the other strings to null, and the numbers to
     * 0 until filled in.
     */
    public static class UserAccount {
        public String id = "";
        public String name = "";
        public String accid;
        public String token;
        public int yhlb;
        public String ywlx;
        public String institution = "";
        public int userType;
        public String orgId = "";
        public String involveProvince;
        public float dCenterLon;
        public float dCenterLat;
        public String regionCode;
    }

    /**
     * A mutable box around one byte array, null until set; whoever holds the box sees a buffer
     * assigned to it later.
     */
    public static class GwBytes {
        public byte[] buf = null;
    }

    /**
     * Serializable, so every field here is part of its serialized form; correctXY reads offsetX,
     * offsetY, angle and scale from it.
     */
    public static class AreaEntity implements Serializable {
        public String countyCode = ""; //行政区代码
        public String countyName = ""; //行政区名称
        public int isCurrent = 0;      //是否当前范围
        public String acceptTime = ""; //领取时间
        public String submitTime = ""; //下发时间
        /**
         * The transform parameters are kept as strings and parsed only inside correctXY; null, ""
         * or "null" in any one of the four turns correction off for every point.
         */
        public String offsetX = null;       //平移
        public String offsetY = null;       //平移
        /**
         * Passed straight to Math.cos and Math.sin, so it must hold radians.
         */
        public String angle = null;         //弧度
        public String scale = null;         //缩放
        /**
         * The three loaded flags start true, so a new instance reads as already downloaded until
         * something sets them to false.
         */
        public boolean hasBgdcLoad = true;  //是否已经下载变更调查数据
        public boolean hasTdtLoad = true;   //是否已经下载图斑图数据
        public boolean hasWxypLoad = true;  //是否已经下载地图
        public boolean isLoading = false;   //是否正在加载region.db
        public long version = 0;            //变更调查版本号
        public String dataUrl = "";         //url
        public long mbtileVersion = 0;      //地图版本号
        public String mbtileUrl = "";       //地图url
        public long tbjtVersion = 0;        //图斑底图版本号
        public String tbjtUrl = "";         //图斑底图url
        public boolean isShowUpdate = false;    //是否显示更新按钮
        /**
         * The loading-version fields record which version a download started for, separately from
         * the current mbtileVersion and tbjtVersion.
         */
        public long tbjtLoadingVersion = 0;     //图斑底图开始下载的版本
        public boolean isTbjtStop = false;  //图斑底图是否停止
        public boolean isTbjtDownloading = false;  //图斑底图是否正在下载中
        public long mbtileLoadingVersion = 0;     //地图开始下载的版本
        public boolean isMbtileStop = false;  //地图是否停止
        public boolean isMbtileDownloading = false;  //地图是否正在下载中
        /**
         * Progress pairs of finished and total lengths as ints. Both start at 0, so a percentage
         * needs a guard against a zero total.
         */
        public int mbtileFinishedLength; //地图已完成下载长度
        public int mbtileLength;  //地图下载总长度
        public int tbjtFinishedLength; //图斑底图已完成下载长度
        public int tbjtLength;  //图斑底图下载总长度
        public double latitude; //中心纬度
        public double longitude; //中心经度
    }

    /**
     * Both fields default to "" rather than null.
     */
    public static class UserManualInfo {
        public String path = "";
        public String version = "";
    }

    /**
     * Every field is a string defaulting to "", isForce included, so that flag has to be compared
     * as text.
     */
    public static class ApkInfo {
        public String vname = "";
        public String path = "";
        public String createTime = "";
        public String version = "";
        public String log = "";
        public String isForce = "";
    }

    /**
     * 行政区信息
     *
     */
    public static class CountyInfo {
        /**
         * Both fields default to "" rather than null.
         */
        public String name = ""; //行政区名称
        public String code = "";  //行政区代码
    }

    /**
     * Two message kinds with values 1 and 4; no constant here uses 2 or 3.
     */
    public static class MessageType {
        public static final int MESSAGE_MASS = 1;
        public static final int MESSAGE_SINGEL = 4;
    }

    /**
     * Boxed Integer constants rather than int; comparing two Integer objects needs equals, while
     * comparing one with an int unboxes it.
     */
    public static class ReformTaskMessageAction {
        public static final Integer ACTION_SUMMARY = 0;
        public static final Integer ACTION_ASSIGN = 1;
        public static final Integer ACTION_REVOKE = 2;
        public static final Integer ACTION_ADD = 3;
        public static final Integer ACTION_UPDATE = 4;
        public static final Integer ACTION_MISSION_DEL = 5;
        /**
         * Declared out of numeric order; the values cover 0 to 11 with no repeats, and
         * ACTION_TASK_DEL holds 10.
         */
        public static final Integer ACTION_TASK_DEL = 10;
        public static final Integer ACTION_REVIEW = 6;
        public static final Integer ACTION_STRUCT_CHANGE = 7;
        public static final Integer ACTION_DISPLAY_CHANGE = 8;
        public static final Integer ACTION_ZYQ_REVIEW = 9;
        public static final Integer ACTION_DH = 11;
    }

    /**
     * Values 1 to 16 and 18, with nothing at 17; these are boxed Integers as in
     * ReformTaskMessageAction.
     */
    public static class MessageAction {
        public static final Integer ACTION_TEXT = 1;
        public static final Integer ACTION_ASSIGN = 2;
        public static final Integer ACTION_REVOKE = 3;
        public static final Integer ACTION_CONFIRMED = 4;
        public static final Integer ACTION_REPROOF = 5;
        public static final Integer ACTION_CONFIRMED_CANCEL = 6;
        public static final Integer ACTION_CLOUD_NEW = 7;
        public static final Integer ACTION_APPLY_AREA = 8;
        public static final Integer ACTION_REVOKE_AREA = 9;
        public static final Integer ACTION_VIDEO_ACCEPT = 10;
        public static final Integer ACTION_VIDEO_REFUSE = 11;
        public static final Integer ACTION_VIDEO_FINISH = 12;
        public static final Integer ACTION_AFTER_SUBMIT = 13;
        public static final Integer ACTION_MISSION_DEL = 14;
        public static final Integer ACTION_TASK_DEL = 15;
        public static final Integer ACTION_TASK_DCZF_ASSIGN = 16;
        public static final Integer ACTION_WORK_GROUP_DISMISS = 18;
    }

    /**
     * isNew defaults to true, isHandled to false and count to 1, so a freshly built message counts
     * as one new, unhandled item.
     */
    public static class GwMessage implements Serializable {
       public  String id;
       public String bizId;
       public  String content;
       public  String time;
       public  int type;
       public String replyId = "";
       public boolean isNew=true;
       public boolean isHandled=false;
       public int count=1;
       public String title ;
       public String data;
       public String areaCode;
       public boolean isUpdate=false;
       public String userData;
       public boolean isSel = false;
       public int action;
       public int taskMode;
       public String taskOrigId;
       public int taskOrigType;
       public static final int TYPE_SYSTEM = 1;                 //系统推送
       public static final int TYPE_TASK = 2;                   //任务推送
       public static final int TYPE_CONFIG_TASK = 3;            //配置型任务
       /**
        * The two ORIGIN constants reuse 1 and 2, the same values as TYPE_SYSTEM and TYPE_TASK, so
        * a bare number doesn't say which group it came from; no TYPE constant uses 4 or 5.
        */
       public static final int TYPE_ORIGIN_ORGAN = 1;           //机关事业单位
       public static final int TYPE_ORIGIN_WORKGROUP = 2;       //作业队伍
       public static final int TYPE_WORK_GROUP = 7;             //工作群组
       public static final int TYPE_VIDEO=6;
       public static final int TYPE_PROSECUTE = 8;             //举证推送
    }

    /**
     * The codes are not contiguous: 0, 1 to 4, 6, 51 and 52; nothing uses 5.
     */
    public static class VideoStatusDef{
        public static final int SUSPENDING = 1;//待受理
        public static final int REJECTED = 2;//已拒绝
        public static final int READY = 3;//受理同意
        public static final int CANCELED = 4;//已取消
        public static final int DEPRECATED = 6;//已过期
        public static final int COMPLETED_SELF = 51;//已完成（自己）
        public static final int COMPLETED_OTHERS = 52;//已完成（其他）
        public static final int NONE = 0;

        public static String VideoStatusCodeToStr (int index) {
            // The starting label covers NONE and every code not listed, 5 included.
            String str = "未预约";
            switch (index) {
                case PubDef.VideoStatusDef.SUSPENDING:
                    str = "待受理";
                    break;

                case PubDef.VideoStatusDef.REJECTED:
                    str = "已拒绝";
                    break;

                case PubDef.VideoStatusDef.READY:
                    str = "受理同意";
                    break;

                case PubDef.VideoStatusDef.CANCELED:
                    str = "已取消";
                    break;

                case PubDef.VideoStatusDef.DEPRECATED:
                    str = "已过期";
                    break;

                // Both completion codes map to the same label, so the text alone doesn't show
                // which of the two it was.
                case PubDef.VideoStatusDef.COMPLETED_SELF:
                case PubDef.VideoStatusDef.COMPLETED_OTHERS:
                    str = "已完成";
                    break;

                default:
                    break;
            }

            return str;
        }
    }

    public static class VideoAppointment implements Serializable {
        public String videoID = "";                //预约视频ID
        public String missionId = "";              //所属任务ID
        public String missionYbh = "";             //所属任务编号
        /**
         * Times are stored as long timestamps; the shared format below turns them into text.
         */
        public long appointStartTimeStamp;         //预约开始时间(时间戳)
        public long appointEndTimeStamp;           //预约结束时间(时间戳)
        public String content = "";                //预约内容
        public String xzqdm = "";                  //行政区代码
        public String xzqmc = "";                  //行政区名称
        public int layerType;                      //图层类型
        public int taskType;                       //关联对象类型
        public long realStartTimeStamp;            //实际开始时间(时间戳)
        public long realEndTimeStamp;              //实际结束时间(时间戳)
        public int status = 0;                     //预约状态
        /**
         * One static instance shared by every VideoAppointment. SimpleDateFormat keeps mutable
         * state while formatting and parsing, so calls from more than one thread at once must be
         * serialized. Its pattern stops at minutes and uses the device's default time zone.
         */
        public static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");  //定义时间格式
    }

    public static class GwLoginInfo {
        /**
         * Default 0 equals both LOGIN_MODE_PASSWORD and INIT_LOGIN_MODE.
         */
        public int longMode = 0;
        public String loginName = "";
        public String passWord = "";
        public String tel = "";
        public String verifyCode = "";
        public String token = "";
        public String institution = "";
    }

    /**
     * 注册设备参数信息
     *
     */
    public static class RegisterInfo {
        /**
         * Most fields default to ""; post, vertify, ywlx, roleId, bizRegion and involveProvince
         * start as null, and deviceType starts at 0, which is neither 1 nor 2.
         */
        public String loginName = ""; //登录名
        public String password = ""; //密码
        public String rname = "";
        public String imei = "";  // 设备imei
        public String guid = "";  // 设备唯一号
        public String phonemobile = ""; // 手机号
        public String email = ""; // 邮箱
        public String sex = "";// 性别
        public String postId = "";// 岗位ID
        public String reason = ""; // 申请原因
        public String regionCode = ""; // 行政区代码
        public String regionName = ""; // 行政区名称
        public String isroot = "";// 是否root
        public String model = "";// 设备型号
        public String producter = "";// 生产商
        public String phoneType = "";// 品牌
        public String institution = ""; // 机构名
        public String institutionId = "";// 机构ID

        public String parentDepNo = "";//机构代码
        public String post;//岗位名称
        public String vertify; //是否需要强制审核
        /**
         * The expected values are DeviceTypeDef.GJXF and DeviceTypeDef.ZXCG.
         */
        public  int deviceType; //设备来源 1国家下发，2自行采购
        public  String ywlx;

        public  String roleId;
        public  String bizRegion; //调查域
        public  String involveProvince;//跨省功能使用
    }

    /**
     * canSubmit stays false until set; timeStamp starts at 0.
     */
    public static class ServerInfo {
        public long timeStamp;
        public boolean canSubmit = false;
    }

    public static class ApplyOss {

        public String accessKeyId = "";
        public String accessKeySecret = "";
        public String token = "";
        public String endpoint = "";
        public String bucket = "";
        public int type;

        public boolean isValid() {
            return false;
        }
    }

    /**
     * type starts at -1 rather than 0, and version and url start as "".
     */
    public static class VersionEntity {
        public int type = -1;
        public String version = ""; //版本号，可用于比较大小
        public String url = "";     //url
    }

    /**
     * 对话框颜色类型
     */
    public static class DialogColorType {
        /**
         * Six color modes numbered 1 to 6.
         */
        public static final int RED = 1;//红色
        public static final int BLACK = 2;//黑色
        public static final int Part_RED = 3;//一部分红色
        public static final int Title_Part_RED = 4;//标题一部分是红色
        public static final int Content_Part_RED = 5;//内容一部分是红色
        public static final int GREEN = 6;//绿色
    }

    /**
     * dLat and dLon default to 0.0, so a point whose fields are never set sits at 0,0 rather than
     * being null.
     */
    public static class GwPoint implements Serializable {
	    /**
	     * 纬度
	     */
	   public double dLat;
	    /**
	     * 经度
	     */
	   public  double dLon;

    }

    public static class Sfba{

        /**
         * Codes 0 to 2 have labels. Any other code returns "", because the switch has no default
         * branch and str keeps its starting value.
         */
        public static String getStrFromCode(int code){

            String str = "";

            switch (code){

                case 0:
                    str = "未备案";
                    break;
                case 1:
                    str = "已备案";
                    break;
                case 2:
                    str = "非建设用地";
                    break;

            }
            return str;
        }
    }

    /**
     * Only 0 and 1 have labels; any other code gives "".
     */
    public static class Sfzyjbnt{
        public static String getStrFromCode(int code){

            String str = "";

            switch (code){

                case 0:
                    str = "不占用";
                    break;
                case 1:
                    str = "占用";
                    break;

            }
            return str;
        }
    }

    /**
     * 未变更原因
     */
    public static class Wbgyy {
        /**
         * Thirteen codes, 1 to 13, have labels; anything else, 0 included, gives "".
         */
        public static String WbgyyCodeToStr(int code) {
            String str = "";
            switch (code) {
                case 1:
                    str = "设施农用地";
                    break;
                case 2:
                    str = "依法批准的临时用地";
                    break;
                case 3:
                    str = "农村道路";
                    break;
                case 4:
                    str = "已恢复的管线施工等临时用地，或推平未实质建设的图斑";
                    break;
                case 5:
                    str = "受灾土地（如洪水、泥石流、滑坡、塌陷等受灾土地）";
                    break;
                case 6:
                    str = "临时堆场（如废品、沙土、砖瓦、建筑构件等临时堆放地）";
                    break;
                case 7:
                    str = "违法用地，实地已拆除";
                    break;
                case 8:
                    str = "塑料（竹、草等）大棚或地膜覆盖地等";
                    break;
                case 9:
                    str = "因地表覆盖变化等原因，引起的影像特征变化，地类未变化（如盐碱地地表变化、坑塘水位变化、山林过火、作物种植品种改变等）";
                    break;
                case 10:
                    str = "季节性晾晒场（如木材、药材、水产品等晾晒场）或打谷场";
                    break;
                case 11:
                    str = "土地开发复垦整理等土地整治施工、滩涂围垦、农业结构调整、河流整治等";
                    break;
                case 12:
                    str = "道路类型图斑（7类图斑）路基未确定或道路未贯通的";
                    break;
                case 13:
                    str = "其他原因，需在备注栏详细说明";
                    break;
                default:
                    break;
            }
            return str;
        }
    }

    /**
     * Two-digit string codes; GY_OWN to JT_USE are 10 to 40 in steps of ten, and CMXZ to QT are 31
     * to 34.
     */
    public static class Qsxz {
        public static final String GY_OWN = "10";//国有土地所有权
        public static final String GY_USE = "20";//国有土地使用权
        public static final String JT_OWN = "30";//集体土地所有权
        public static final String JT_USE = "40";//集体土地使用权

        public static final String CMXZ = "31";//村民小组
        public static final String CJZ = "32";//村集体经济组织
        public static final String XJZ = "33";//乡集体经济组织
        public static final String QT = "34";//其它农民集体经济组织

        //土地权属性质代码码表
        public static String qsxzCodeToDetail(String strJc) {
            // Null returns null, and unknown codes also return null rather than "", so whoever
            // calls it must handle null.
            if (strJc == null) {
                return null;
            }

            String strDetail = null;
            switch (strJc) {
                case PubDef.Qsxz.GY_OWN:
                    strDetail = "国有土地所有权";
                    break;

                case PubDef.Qsxz.GY_USE:
                    strDetail = "国有土地使用权";
                    break;

                case PubDef.Qsxz.JT_OWN:
                    strDetail = "集体土地所有权";
                    break;

                case PubDef.Qsxz.JT_USE:
                    strDetail = "集体土地使用权";
                    break;

                case PubDef.Qsxz.CMXZ:
                    strDetail = "村民小组";
                    break;

                case PubDef.Qsxz.CJZ:
                    strDetail = "村集体经济组织";
                    break;

                case PubDef.Qsxz.XJZ:
                    strDetail = "乡集体经济组织";
                    break;

                case PubDef.Qsxz.QT:
                    strDetail = "其它农民集体经济组织";
                    break;

                default:
                    break;
            }

            return strDetail;
        }
    }

    /**
     * 城镇村属性码
     */
    public static class Czcbz {
        /**
         * String codes 201 to 205, with "A" variants of 201 to 203. Matching is exact, so a
         * lower-case "201a" is unknown.
         */
        public static final String CS = "201";
        public static final String CSA = "201A";
        public static final String JZZ = "202";
        public static final String JZZA = "202A";
        public static final String CZ = "203";
        public static final String CZA = "203A";
        public static final String CK = "204";
        public static final String FJMS = "205";

        /**
         * Null input and unknown codes both give null.
         */
        public static String czcbzJcToDetail(String strJc) {
            if (strJc == null) {
                return null;
            }

            String strDetail = null;
            switch (strJc) {
                case CS:
                    strDetail = "城市";
                    break;
                case JZZ:
                    strDetail = "建制镇";
                    break;
                case CZ:
                    strDetail = "村庄";
                    break;
                case CK:
                    strDetail = "采矿用地";
                    break;
                case FJMS:
                    strDetail = "风景名胜及特殊用地";
                    break;
                case CSA:
                    strDetail = "城市独立工业用地";
                    break;
                case JZZA:
                    strDetail = "建制镇独立工业用地";
                    break;
                case CZA:
                    strDetail = "村庄独立工业用地";
                    break;
                default:
                    break;
            }

            return strDetail;
        }
    }

    /**
     * 耕地细化标注
     */
    public static class Gdxhbz {
        /**
         * Five upper-case tags, each equal to its own name; matching is case-sensitive.
         */
        public static final String HDGD = "HDGD";
        public static final String HQGD = "HQGD";
        public static final String LQGD = "LQGD";
        public static final String MQGD = "MQGD";
        public static final String SHGD = "SHGD";

        /**
         * Null input and unknown tags both give null.
         */
        public static String gdxhbzJcToDetail(String strJc) {
            if (strJc == null) {
                return null;
            }

            String strDetail = null;
            switch (strJc) {
                case HDGD:
                    strDetail = "河道内或滩涂上耕地";
                    break;
                case HQGD:
                    strDetail = "湖区或滩涂上耕地";
                    break;
                case LQGD:
                    strDetail = "林区内的耕地";
                    break;
                case MQGD:
                    strDetail = "牧区内的耕地";
                    break;
                case SHGD:
                    strDetail = "荒漠化沙化耕地";
                    break;
                default:
                    break;
            }

            return strDetail;
        }
    }

    /**
     * 图斑边界
     */
    public static class Tbbj {
        /**
         * Four string tags, each equal to its own name; matching is exact and case-sensitive.
         */
        public static final String BB = "BB";
        public static final String BC = "BC";
        public static final String CT = "CT";
        public static final String XZ = "XZ";

        /**
         * Null input and unknown tags both give null.
         */
        public static String tbbjJcToDetail(String strJc) {
            if (strJc == null) {
                return null;
            }

            String strDetail = null;
            switch (strJc) {
                case BB:
                    strDetail = "图斑边界不变";
                    break;
                case BC:
                    strDetail = "图斑边界变化见高精度补测数据";
                    break;
                case CT:
                    strDetail = "图斑边界变化见调绘草图";
                    break;
                case XZ:
                    strDetail = "图斑分割或新增图斑";
                    break;
                default:
                    break;
            }

            return strDetail;
        }
    }

    /**
     * 无举证类型
     */
    public static class Wjzlx {
        /**
         * Six string tags, each equal to its own name; the lookup method below is named
         * WbglxJcToDetail.
         */
        public static final String LXJZ = "LXJZ";
        public static final String PY = "PY";
        public static final String QT = "QT";
        public static final String XTB = "XTB";
        public static final String YBZ = "YBZ";
        public static final String YXYZ = "YXYZ";

        /**
         * Null input and unknown tags both give null.
         */
        public static String WbglxJcToDetail(String strJc) {
            if (strJc == null) {
                return null;
            }

            String strDetail = null;
            switch (strJc) {
                case PY:
                    strDetail = "偏移图斑";
                    break;
                case QT:
                    strDetail = "其他情况";
                    break;
                case XTB:
                    strDetail = "不一致部分为狭长或小图斑";
                    break;
                case YBZ:
                    strDetail = "已标注种植属性图斑";
                    break;
                case LXJZ:
                    strDetail = "同一道路或影像特征明显的同类型图斑可按类型举证（需在外业备注中填写按类型举证的典型图斑编号）";
                    break;
                case YXYZ:
                    strDetail = "调查地类与影像特征明显一致图斑";
                    break;
                default:
                    break;
            }

            return strDetail;
        }
    }

    /**
     * Plays two roles: an instance describes one top-level land class together with its
     * second-level entries, and the static helpers look up names by code.
     */
    public static class SdlxDef {
        /**
         * A lazily filled cache for getLandNameByCode, shared by all callers; it starts empty and
         * is filled the first time that lookup runs.
         */
        private static List<TwoSdlxDef> lands = new ArrayList<>();
        public int index;//标识一级地类
        public List<TwoSdlxDef> secondSdlx;
        public String stairName;

        /**
         * Leaves index at 0 and stairName null, with an empty child list.
         */
        public SdlxDef(){
            secondSdlx = new ArrayList<TwoSdlxDef>();
        }

        /**
         * An index from 1 to 12 sets stairName through SdlxCodeToStr and fills the child list. Any
         * other index gives stairName "" and an empty list, because the switch has no default.
         */
        public SdlxDef(int index) {
            this.index = index;
            this.stairName = SdlxCodeToStr(index);

            secondSdlx = new ArrayList<PubDef.SdlxDef.TwoSdlxDef>();
            switch (index) {

                case 1:
                    // Each code is the two-digit class number followed by a two-digit item number;
                    // class 1, for example, gives 0101 to 0103.
                    secondSdlx.add(new TwoSdlxDef("水田","0101"));
                    secondSdlx.add(new TwoSdlxDef("水浇地","0102"));
                    secondSdlx.add(new TwoSdlxDef("旱地","0103"));
                    break;

                case 2:
                    secondSdlx.add(new TwoSdlxDef("果园","0201"));
                    secondSdlx.add(new TwoSdlxDef("茶园","0202"));
                    secondSdlx.add(new TwoSdlxDef("橡胶园","0203"));
                    secondSdlx.add(new TwoSdlxDef("其它园地","0204"));
                    break;

                case 3:
                    secondSdlx.add(new TwoSdlxDef("乔木林地","0301"));
                    secondSdlx.add(new TwoSdlxDef("竹林地","0302"));
                    secondSdlx.add(new TwoSdlxDef("红树林地","0303"));
                    secondSdlx.add(new TwoSdlxDef("森林沼泽","0304"));
                    secondSdlx.add(new TwoSdlxDef("灌木林地","0305"));
                    secondSdlx.add(new TwoSdlxDef("灌丛沼泽","0306"));
                    secondSdlx.add(new TwoSdlxDef("其他林地","0307"));
                    break;

                case 4:
                    secondSdlx.add(new TwoSdlxDef("天然牧草地","0401"));
                    secondSdlx.add(new TwoSdlxDef("沼泽草地","0402"));
                    secondSdlx.add(new TwoSdlxDef("人工牧草地","0403"));
                    secondSdlx.add(new TwoSdlxDef("其他草地","0404"));
                    break;

                case 5:
                    secondSdlx.add(new TwoSdlxDef("零售商业用地","0501"));
                    secondSdlx.add(new TwoSdlxDef("批发市场用地","0502"));
                    secondSdlx.add(new TwoSdlxDef("餐饮用地","0503"));
                    secondSdlx.add(new TwoSdlxDef("旅馆用地","0504"));
                    secondSdlx.add(new TwoSdlxDef("商务金融用地","0505"));
                    secondSdlx.add(new TwoSdlxDef("娱乐用地","0506"));
                    secondSdlx.add(new TwoSdlxDef("其他商服用地","0507"));
                    break;

                case 6:
                    secondSdlx.add(new TwoSdlxDef("工业用地","0601"));
                    secondSdlx.add(new TwoSdlxDef("采矿用地","0602"));
                    secondSdlx.add(new TwoSdlxDef("盐田","0603"));
                    secondSdlx.add(new TwoSdlxDef("仓储用地","0604"));
                    break;

                case 7:
                    secondSdlx.add(new TwoSdlxDef("城镇住宅用地","0701"));
                    secondSdlx.add(new TwoSdlxDef("农村宅基地","0702"));
                    break;

                case 8:
                    secondSdlx.add(new TwoSdlxDef("机关团体用地","0801"));
                    secondSdlx.add(new TwoSdlxDef("新闻出版用地","0802"));
                    secondSdlx.add(new TwoSdlxDef("教育用地","0803"));
                    secondSdlx.add(new TwoSdlxDef("科研用地","0804"));
                    secondSdlx.add(new TwoSdlxDef("医疗卫生用地","0805"));
                    secondSdlx.add(new TwoSdlxDef("社会福利用地","0806"));
                    secondSdlx.add(new TwoSdlxDef("文化设施用地","0807"));
                    secondSdlx.add(new TwoSdlxDef("体育用地","0808"));
                    secondSdlx.add(new TwoSdlxDef("公用设施用地","0809"));
                    secondSdlx.add(new TwoSdlxDef("公园与绿地","0810"));
                    break;

                case 9:
                    secondSdlx.add(new TwoSdlxDef("军事设施用地","0901"));
                    secondSdlx.add(new TwoSdlxDef("使领馆用地","0902"));
                    secondSdlx.add(new TwoSdlxDef("监教场所用地","0903"));
                    secondSdlx.add(new TwoSdlxDef("宗教用地","0904"));
                    secondSdlx.add(new TwoSdlxDef("殡葬用地","0905"));
                    secondSdlx.add(new TwoSdlxDef("风景名胜设施用地","0906"));
                    break;

                case 10:
                    secondSdlx.add(new TwoSdlxDef("铁路用地","1001"));
                    secondSdlx.add(new TwoSdlxDef("轨道交通用地","1002"));
                    secondSdlx.add(new TwoSdlxDef("公路用地","1003"));
                    secondSdlx.add(new TwoSdlxDef("城镇村道路用地","1004"));
                    secondSdlx.add(new TwoSdlxDef("交通服务场站用地","1005"));
                    secondSdlx.add(new TwoSdlxDef("农村道路","1006"));
                    secondSdlx.add(new TwoSdlxDef("机场用地","1007"));
                    secondSdlx.add(new TwoSdlxDef("港口码头用地","1008"));
                    secondSdlx.add(new TwoSdlxDef("管道运输用地","1009"));
                    break;

                case 11:
                    secondSdlx.add(new TwoSdlxDef("河流水面","1101"));
                    secondSdlx.add(new TwoSdlxDef("湖泊水面","1102"));
                    secondSdlx.add(new TwoSdlxDef("水库水面","1103"));
                    secondSdlx.add(new TwoSdlxDef("坑塘水面","1104"));
                    secondSdlx.add(new TwoSdlxDef("沿海滩涂","1105"));
                    secondSdlx.add(new TwoSdlxDef("内陆滩涂","1106"));
                    secondSdlx.add(new TwoSdlxDef("沟渠","1107"));
                    secondSdlx.add(new TwoSdlxDef("沼泽地","1108"));
                    secondSdlx.add(new TwoSdlxDef("水工建筑用地","1109"));
                    secondSdlx.add(new TwoSdlxDef("冰川及永久积雪","1110"));
                    break;

                case 12:
                    secondSdlx.add(new TwoSdlxDef("空闲地","1201"));
                    secondSdlx.add(new TwoSdlxDef("设施农用地","1202"));
                    secondSdlx.add(new TwoSdlxDef("田坎","1203"));
                    secondSdlx.add(new TwoSdlxDef("盐碱地","1204"));
                    secondSdlx.add(new TwoSdlxDef("沙地","1205"));
                    secondSdlx.add(new TwoSdlxDef("裸土地","1206"));
                    secondSdlx.add(new TwoSdlxDef("裸岩石砾地","1207"));
                    break;
            }
        }

        /**
         * Names for int codes 1 to 12; any other code gives "".
         */
        public static String SdlxCodeToStr(int code){
            String str = "";
            switch (code) {
                case 1:
                    str = "耕地";
                    break;

                case 2:
                    str = "园地";
                    break;

                case 3:
                    str = "林地";
                    break;

                case 4:
                    str = "草地";
                    break;

                case 5:
                    str = "商服用地";
                    break;

                case 6:
                    str = "工矿仓储用地";
                    break;

                case 7:
                    str = "住宅用地";
                    break;

                case 8:
                    str = "公共管理与公共服务用地";
                    break;

                case 9:
                    str = "特殊用地";
                    break;

                case 10:
                    str = "交通运输用地";
                    break;

                case 11:
                    str = "水域及水利设施用地";
                    break;

                case 12:
                    str = "其他土地";
                    break;
            }
            return str;
        }

        /**
         * 根据两位地类代码获取一级地类名称
         * @param index
         * @return
         */
        public static String nydlCodeToStr(String index) {
            // The same names keyed by two-digit strings "01" to "12". "1" without the leading zero
            // gives "", and a null index throws NullPointerException from the switch.
            String str = "";
            switch (index) {
                case "01":
                    str = "耕地";
                    break;
                case "02":
                    str = "园地";
                    break;
                case "03":
                    str = "林地";
                    break;
                case "04":
                    str = "草地";
                    break;
                case "05":
                    str = "商服用地";
                    break;
                case "06":
                    str = "工矿仓储用地";
                    break;
                case "07":
                    str = "住宅用地";
                    break;
                case "08":
                    str = "公共管理与公共服务用地";
                    break;
                case "09":
                    str = "特殊用地";
                    break;
                case "10":
                    str = "交通运输用地";
                    break;
                case "11":
                    str = "水域及水利设施用地";
                    break;
                case "12":
                    str = "其他土地";
                    break;
            }
            return str;
        }

        /**
         * Looks up a name by exact code, returning "" for null or unknown codes.
         */
        public static String getLandNameByCode(String coding) {
            String name = "";
            if (coding == null) {
                return name;
            }

            // Filled only while empty, so the 63 entries are built once and then reused.
            if (0 == lands.size()) {
                lands.add(new TwoSdlxDef("水田","0101"));
                lands.add(new TwoSdlxDef("水浇地","0102"));
                lands.add(new TwoSdlxDef("旱地","0103"));
                lands.add(new TwoSdlxDef("果园","0201"));
                lands.add(new TwoSdlxDef("茶园","0202"));
                lands.add(new TwoSdlxDef("橡胶园","0203"));
                lands.add(new TwoSdlxDef("其它园地","0204"));
                lands.add(new TwoSdlxDef("乔木林地","0301"));
                lands.add(new TwoSdlxDef("竹林地","0302"));
                lands.add(new TwoSdlxDef("红树林地","0303"));
                lands.add(new TwoSdlxDef("森林沼泽","0304"));
                lands.add(new TwoSdlxDef("灌木林地","0305"));
                lands.add(new TwoSdlxDef("灌丛沼泽","0306"));
                lands.add(new TwoSdlxDef("其他林地","0307"));
                lands.add(new TwoSdlxDef("天然牧草地","0401"));
                lands.add(new TwoSdlxDef("沼泽草地","0402"));
                lands.add(new TwoSdlxDef("人工牧草地","0403"));
                lands.add(new TwoSdlxDef("其他草地","0404"));
                // Classes 05 and 09 appear here only as two-digit codes carrying the top-level
                // name, while the constructor lists their four-digit items; a code such as "0501"
                // therefore returns "" from this lookup.
                lands.add(new TwoSdlxDef("商服用地","05"));
                lands.add(new TwoSdlxDef("工业用地","0601"));
                lands.add(new TwoSdlxDef("采矿用地","0602"));
                lands.add(new TwoSdlxDef("盐田","0603"));
                lands.add(new TwoSdlxDef("仓储用地","0604"));
                lands.add(new TwoSdlxDef("城镇住宅用地","0701"));
                lands.add(new TwoSdlxDef("农村宅基地","0702"));
                lands.add(new TwoSdlxDef("机关团体用地","0801"));
                lands.add(new TwoSdlxDef("新闻出版用地","0802"));
                lands.add(new TwoSdlxDef("教育用地","0803"));
                lands.add(new TwoSdlxDef("科研用地","0804"));
                lands.add(new TwoSdlxDef("医疗卫生用地","0805"));
                lands.add(new TwoSdlxDef("社会福利用地","0806"));
                lands.add(new TwoSdlxDef("文化设施用地","0807"));
                lands.add(new TwoSdlxDef("体育用地","0808"));
                lands.add(new TwoSdlxDef("公用设施用地","0809"));
                lands.add(new TwoSdlxDef("公园与绿地","0810"));
                lands.add(new TwoSdlxDef("特殊用地","09"));
                lands.add(new TwoSdlxDef("铁路用地","1001"));
                lands.add(new TwoSdlxDef("轨道交通用地","1002"));
                lands.add(new TwoSdlxDef("公路用地","1003"));
                lands.add(new TwoSdlxDef("城镇村道路用地","1004"));
                lands.add(new TwoSdlxDef("交通服务场站用地","1005"));
                lands.add(new TwoSdlxDef("农村道路","1006"));
                lands.add(new TwoSdlxDef("机场用地","1007"));
                lands.add(new TwoSdlxDef("港口码头用地","1008"));
                lands.add(new TwoSdlxDef("管道运输用地","1009"));
                lands.add(new TwoSdlxDef("河流水面","1101"));
                lands.add(new TwoSdlxDef("湖泊水面","1102"));
                lands.add(new TwoSdlxDef("水库水面","1103"));
                lands.add(new TwoSdlxDef("坑塘水面","1104"));
                lands.add(new TwoSdlxDef("沿海滩涂","1105"));
                lands.add(new TwoSdlxDef("内陆滩涂","1106"));
                lands.add(new TwoSdlxDef("沟渠","1107"));
                // "1107A" exists only in this cache, not in the constructor's lists.
                lands.add(new TwoSdlxDef("干渠","1107A"));
                lands.add(new TwoSdlxDef("沼泽地","1108"));
                lands.add(new TwoSdlxDef("水工建筑用地","1109"));
                lands.add(new TwoSdlxDef("冰川及永久积雪","1110"));
                lands.add(new TwoSdlxDef("空闲地","1201"));
                lands.add(new TwoSdlxDef("设施农用地","1202"));
                lands.add(new TwoSdlxDef("田坎","1203"));
                lands.add(new TwoSdlxDef("盐碱地","1204"));
                lands.add(new TwoSdlxDef("沙地","1205"));
                lands.add(new TwoSdlxDef("裸土地","1206"));
                lands.add(new TwoSdlxDef("裸岩石砾地","1207"));
            }

            // A linear scan in which the first match wins; matching is exact and case-sensitive.
            for (TwoSdlxDef val : lands) {
                if (coding.equals(val.coding)) {
                    name = val.name;
                    break;
                }
            }

            return name;
        }

        /**
         * One second-level entry. ischose belongs to each instance, so every list built by the
         * SdlxDef constructor carries its own selection flags, while the entries cached in lands
         * are shared by all lookups.
         */
        public static class TwoSdlxDef {
            public String name;
            public String coding;
            public boolean ischose = false;

            public TwoSdlxDef(String name, String coding) {
                this.name = name;
                this.coding = coding;
            }

        }

    }

    /**
     * A name with a selection flag; the no-argument constructor leaves name null and isChoose
     * false.
     */
    public static class ChooseEntity{
        public String name;
        public boolean isChoose = false;

        public ChooseEntity(){}

        public ChooseEntity(String name, boolean isChoose) {
            this.name = name;
            this.isChoose = isChoose;
        }
    }
}
