/*
 * Holds the app's shared constants and small static helpers: storage paths built once from
 * FileUtil.getRootPath(), SHA-1 and MD5 hashing to lowercase hex, drawable-to-map-bitmap
 * conversion, and coordinate conversions between GeoPoint (integer micro-degrees), GwPoint (double
 * degrees), WGS84 MapPos and EPSG:3857 Mercator MapPos. Most nested classes are code tables that
 * pair small int or String codes with display labels through getStrFromCode/getCodeFromStr pairs,
 * plus list builders that fix the order in which choices appear. The conversion helpers call one
 * another, so GwPointToMapPos84, for example, goes GwPoint to GeoPoint to MapPos, and each hop's
 * truncation and null handling carries forward. Static state is limited to the lists some code
 * tables fill at class load, the lazily filled land table in SdlxDef and one shared date format in
 * VideoAppointment. The remaining nested classes are public-field data holders such as AreaEntity,
 * GwPoint and GwMessage.
 */
package com.garralin.cq_contacts;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.garralin.core.util.FileUtil;
import com.garralin.cq_contacts.bean.Mission;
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

public class PubDef {

    /**
     * INIT_LOGIN_MODE and LOGIN_MODE_PASSWORD share the value 0, so the initial mode is the
     * password mode; GwLoginInfo.longMode also starts at LOGIN_MODE_PASSWORD, while
     * LOGIN_MODE_PHONE (1) is the only other mode defined here.
     */
    public static final int INIT_LOGIN_MODE = 0;
    public static final int LOGIN_MODE_PASSWORD = 0;
    public static final int LOGIN_MODE_PHONE	= 1;
    
    
    /**
     * Holds a single int map-state value, 6, with no lookup or label helpers; a new state added
     * here needs a value other than 6 to stay distinguishable.
     */
    public static class MapState{
        public static final int Main_Map         = 6;
    }
    
    /**
     * Version codes are Strings, not ints, so they must be compared with equals; "10" and "11" are
     * two-character strings, and declaration order does not follow numeric order (the "10" entry
     * is declared before "7"), so nothing here may rely on position.
     */
    public static class IpVersion{
        public static final String CESHI = "1";
        public static final String ZHENGSHI = "2";
        public static final String CHENLS = "3";
        public static final String LIUXUAN = "4";
        public static final String YANSHI = "5";
        public static final String ZHAOBIAO = "6";
        public static final String CUIWENJING = "10";
        
        public static final String XINGNENG = "7";
        public static final String HUAWEIYUN = "8";
        public static final String YAOZHIYONG = "9";
        
        public final static String ZHENGSHI_HTTPS = "11";
    }
    
    /**
     * Two fixed String tags, "others" and "self"; being Strings, they are matched with equals, and
     * the comparison is case-sensitive.
     */
    public static class ErrorType{
        public final static String OTHERS = "others";
        public final static String SELF = "self";
    }
    
    /**
     * Bare folder and file names with no separators; the full paths further down join some of them
     * with File.separator under FileUtil.getRootPath() or APP_PATH, so changing ROOTDIR moves
     * APP_PATH and every path built on it.
     */
    public static final String ROOTDIR             = "landprotect_tongliao";  
    public static final String SCREENSHOT_DIR_NAME  = "screenshot";
    public static final String TEMP_DIR_NAME        = "temp";
    /**
     * LOGDIR below repeats this same literal instead of referring to LOG_DIR_NAME, so changing one
     * of the two leaves the other as it was.
     */
    public static final String LOG_DIR_NAME         = "日志";
    /**
     * BASE_LOG_DIR_NAME is joined with ERROR_LOG_DIR_NAME, OPER_LOG_DIR_NAME and NET_LOG_DIR_NAME
     * to give three log folders directly under the storage root, not under APP_PATH.
     */
    public static final String BASE_LOG_DIR_NAME    = "syslog_landprotect_tongliao";
    public static final String ERROR_LOG_DIR_NAME   = "errlog";
    public static final String OPER_LOG_DIR_NAME    = "operlog";
    public static final String NET_LOG_DIR_NAME     = "netlog";
    public static final String BACKUP_DIR_NAME      = "智能调查备份数据2018";
    public static final String CHAT_DIR_NAME        = "chat";
    public static final String EXPORT_DIR_NAME      = "智能调查导出成果2018";
    /**
     * Written with Unicode escapes, which Java reads as the characters they name, so it behaves
     * like any other String literal; the name ends in .xls, so whatever writes it must produce
     * that workbook format.
     */
    public static final String EXPORT_EXCEL_FILENAME = "\u56fe\u6591\u4fe1\u606f\u6838\u5b9e\u8bb0\u5f55\u8868.xls";
    public static final String DB_DIR_NAME          = "database";
    /**
     * Database file names only, with no directory part; DB_DIR_NAME is a separate folder name, so
     * the full location of each file comes from joining names elsewhere.
     */
    public static final String MISSION_DB_FILENAME  = "wyjz.db";
    public static final String USER_DB_FILENAME     = "user.db" ;
    public static final String VIDEO_DB_FILENAME    = "video.db";
    public static final String POI_DB_FILENAME      = "poi.db"  ;
    public static final String REGION_DB_FILENAME   = "region.db"  ;
    public static final String REGION_INFO_FILENAME  = "region.cr"  ;
    public static final String LEGEND_DB_FILENAME   = "legend.db"  ;
    public static final String INTEREST_DB_FILENAME   = "interest.db"  ;
    public static final String HELP_DB_FILENAME      = "help.db"  ;
    public static final String CHAT_DB_FILENAME      = "chat.db"  ;
    public static final String DAILYTASK_DB_FILENAME = "dailytask.db";
    public static final String EXPORT_DB_FILENAME   = "export.db";
    public static final String IMPORT_DB_FILENAME   = "import.db";
    public static final String CLOUD_DB_FILENAME    = "cloud.db";
    public static final String MBTILES_DIR_NAME     = "mbtiles";
    public static final String SHAPE_DIR_NAME       = "shapefile";
    public static final String PIC_DIR_NAME         = "pic";
    public static final String VIDEO_DIR_NAME       = "video";
    public static final String CONFIG_TASK_DIR_NAME = "config_task";
    public static final String SHARE_DIR_NAME       = "share";
    public static final String HELP_DIR_NAME        = "help";
    public static final String CLOUD_DIR_NAME       = "cloud";
    public static final String DAILYTASK_DIR_NAME   = "dailytask";
    public static final String LAYER_DIR_NAME       = "layer";
    public static final String WYJZ_DIR_NAME        = "wyjz";
    public static final String GALLERY_DIR_NAME     = "gallery";
    public static final String GALLERY_MEDIA_DIR_NAME = "media";
    public static final String GALLERY_DB_FILENAME   = "gallery.db";
    public static final String GALLERY_OPERRECORD_DB_FILENAME = "Gallery_OperRecord.db";
    public static final String GALLERY_UPTMP_DB_FILENAME = "Gallery_UPTMP.db";
    public static final String UPTMP_DB_FILENAME = "UPTMP.db";
    public static final String GALLERY_LOG_DB_FILENAME = "galleryLog.db";
    public static final String SCAN_DIR_NAME = "scan";
    public static final String SAVEMEDIAS_NAME = "savemedias";
    public static final String SAVEPIC_DIR_NAME = "savepics";
    /**
     * The leading underscore is needed because a Java identifier cannot start with a digit.
     */
    public static final String _3D_DIR_NAME         = "3dtitle";

    public static final String PDF_DIR_NAME         = "pdf";
    public static final String ARCHIVE_DIR_NAME     = "archive";
    /**
     * TBJT.db is the only database file name here in upper case; on case-sensitive storage it must
     * be opened with exactly this spelling, and AreaEntity tracks its download through the tbjt
     * fields.
     */
    public static final String TBJT = "TBJT.db";
    
    /**
     * License file name; GARRALIN_LICESNE_PATH below appends it to the license folder under
     * APP_PATH.
     */
    public final static String GARRALIN_LICESNE_NAME = "cloudquery.lic";
    
    /**
     * These static finals are computed once, when PubDef is first loaded, from whatever
     * FileUtil.getRootPath() returns at that moment; for a root of /sdcard, APP_PATH is
     * /sdcard/landprotect_tongliao and later changes to the root are not reflected.
     */
    public final static String APP_PATH         = FileUtil.getRootPath() + File.separator + ROOTDIR;
    /**
     * A sibling folder next to APP_PATH, not inside it: with the example above it is
     * /sdcard/landprotect_tongliao_new.
     */
    public final static String APP_PATH_NEW     = APP_PATH + "_new";
    /**
     * The three log folders sit under the storage root, for example
     * /sdcard/syslog_landprotect_tongliao/errlog, so they survive removal of APP_PATH; they are
     * not the same folder as GARRALIN_LICESNE_DIR, which sits under APP_PATH.
     */
    public final static String ERROR_LOG_DIR    = FileUtil.getRootPath() + File.separator + BASE_LOG_DIR_NAME + File.separator + ERROR_LOG_DIR_NAME;
    public final static String OPERATE_LOG_DIR  = FileUtil.getRootPath() + File.separator + BASE_LOG_DIR_NAME + File.separator + OPER_LOG_DIR_NAME;
    public final static String NET_LOG_DIR      = FileUtil.getRootPath() + File.separator + BASE_LOG_DIR_NAME + File.separator + NET_LOG_DIR_NAME;
    /**
     * Built with a literal "/" and a trailing slash, so a file name can be appended directly;
     * "offlineMap" here and "offlinemaps" in MBTILE_PATH are different folders on case-sensitive
     * storage.
     */
    public static final String OFFLINE_MAPS         = APP_PATH + "/offlineMap/";
    /**
     * REPOSITORY_PATH and LOGDIR use literal folder names rather than constants, so they change
     * only by editing these lines.
     */
    public static final String REPOSITORY_PATH      = APP_PATH + File.separator + "文档材料";
    public static final String LOGDIR               = APP_PATH + File.separator + "日志";
    /**
     * Resolves to APP_PATH/offlinemaps/mbtiles, mixing literal "/" with the MBTILES_DIR_NAME
     * constant.
     */
    public final static String MBTILE_PATH           = APP_PATH      + "/offlinemaps/" + MBTILES_DIR_NAME;
    /**
     * Backup and export folders live at the storage root, beside APP_PATH rather than inside it,
     * so removing APP_PATH leaves them in place.
     */
    public final static String BACKUP_PATH      = FileUtil.getRootPath() + File.separator + BACKUP_DIR_NAME;
    public final static String EXPORT_PATH      = FileUtil.getRootPath() + File.separator + EXPORT_DIR_NAME;
    public final static String SHAPE_PATH            = APP_PATH      + File.separator + SHAPE_DIR_NAME;

    /**
     * A root-level cache folder ending in "/", kept apart from APP_PATH.
     */
    public static final String GWMAP_CACHEPATH = FileUtil.getRootPath() + "/geowaymap/cache/";

    /**
     * The literal here has the same text as BASE_LOG_DIR_NAME, but it is placed under APP_PATH,
     * giving APP_PATH/syslog_landprotect_tongliao, a different folder from the root-level log
     * folders.
     */
    public static final String GARRALIN_LICESNE_DIR   = APP_PATH + File.separator + "syslog_landprotect_tongliao";
    /**
     * Repeats the folder literal instead of building on GARRALIN_LICESNE_DIR, so both lines must
     * change together to keep the file inside that folder.
     */
    public final static String GARRALIN_LICESNE_PATH  = APP_PATH + File.separator + "syslog_landprotect_tongliao" + File.separator + GARRALIN_LICESNE_NAME;
    /**
     * Despite the NAME suffix this holds a full path, APP_PATH plus "region", not a bare folder
     * name like the other NAME constants.
     */
    public static final String REGION_DIR_NAME      = APP_PATH + File.separator + "region";

    
    /**
     * Copies the asset named fileName into dirPath/fileName only when no file exists there yet;
     * the directory is created first so the copy has a target, and an existing file is left
     * untouched, so a changed asset does not replace an older copy already on disk.
     */
    public static void exportAssetFile(Context context, String dirPath, String fileName){
        FileUtil.mkDirs(dirPath);
        String filePath = dirPath + File.separator + fileName;
        if(!new File(filePath).exists()){
            UtilsAssetsFile.exportAssetFile(context, fileName, filePath, true);
        }
    }

    /**
     * Hashes the String's bytes in the platform default charset with SHA-1 and returns 40
     * lowercase hex characters; any exception, including the NullPointerException from a null str,
     * is caught and turned into an empty String.
     */
    public static String getSHA1(String str){
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA1");
            digest.update(str.getBytes());
            return bytesToHexString(digest.digest());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same scheme as getSHA1 with MD5, giving 32 lowercase hex characters; a null input or any
     * other exception yields an empty String instead of throwing.
     */
    public static String getMD5(String str){
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(str.getBytes());
            return bytesToHexString(digest.digest());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Turns each byte into exactly two lowercase hex digits, so the result is twice the input
     * length: 20 SHA-1 bytes give 40 characters and 16 MD5 bytes give 32.
     */
    private static String bytesToHexString(byte[] bytes){
        StringBuilder builder = new StringBuilder();
        for(int i=0; i<bytes.length; i++){
            // Masking with 0xff stops sign extension: byte -1 would otherwise print as ffffffff,
            // but as 255 it prints as ff.
            String hex = Integer.toHexString(bytes[i] & 0xff);
            // Integer.toHexString drops leading zeros, so byte 10 gives "a"; the padding turns it
            // into "0a" and keeps every byte at two characters.
            if(hex.length() == 1)
                builder.append('0');
            builder.append(hex);
        }
        return builder.toString();
    }

    /**
     * Decodes the drawable resource into an Android bitmap, re-encodes it as PNG into memory and
     * wraps those bytes in BinaryData for the map library's Bitmap.createFromCompressed;
     * BitmapFactory.decodeResource returns null for a resource it cannot decode, and the compress
     * call then throws.
     */
    public static Bitmap resIdToGwBitmap(Context context, int resId){
        android.graphics.Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the output; the stream
        // is read whole with toByteArray right after.
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, stream);
        return Bitmap.createFromCompressed(new BinaryData(stream.toByteArray()));
    }

    /**
     * Maps a numeric result code to a display label: 0 and a handful of negative codes have fixed
     * labels, -11 and -12 share one, and any other code falls to the default, so -5 returns
     * "code:-5".
     */
    public static String getBaseErrorStr(int code){
        switch (code){
            case 0:
                return "\u6210\u529f";
            case -11:
            case -12:
                return "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38";
            case -14:
                return "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6";
            case -27:
                return "\u8d85\u8fc7\u6700\u5927\u540c\u65f6\u4e0b\u8f7d\u6570";
            case -28:
                return "\u5b58\u50a8\u7a7a\u95f4\u4e0d\u8db3";
            case -29:
                return "\u6587\u4ef6\u4e0d\u5b58\u5728";
            default:
                return "code:" + code;
        }
    }
    
    // Applies the area's scale, rotation angle and offset to the point
    public static  GwPoint correctXY(GwPoint pt, AreaEntity area, boolean isCorrectXY){
        // A null point returns null before anything else is checked, so callers need no null check
        // of their own.
        if(null == pt)
            return null;
        
        // With correction turned off or no area given, the same point object is returned, not a
        // copy, so changes to the result also change the input.
        if(!isCorrectXY || null == area)
            return pt;
        
        GwPoint newPoint = new GwPoint();
        // All four area parameters must be present; an empty String or the literal text "null" in
        // any of them skips the correction and returns the input unchanged.
        if(TextUtils.isEmpty(area.offsetX) || TextUtils.isEmpty(area.offsetY) || TextUtils.isEmpty(area.angle) 
                || TextUtils.isEmpty(area.scale) || "null".equals(area.offsetX) || "null".equals(area.offsetY)
                || "null".equals(area.angle) || "null".equals(area.scale))
            return pt;
        
        double B,L;
        double L0,B0,flat,theta,m;
        L0 = pt.dLon;
        B0 = pt.dLat;
        // The parameters are parsed on each call; a non-numeric value throws NumberFormatException
        // from here, since only emptiness and the text "null" are screened above.
        m = Double.parseDouble(area.scale);
        theta = Double.parseDouble(area.angle);
        L = Double.parseDouble(area.offsetX);
        B = Double.parseDouble(area.offsetY);
        // Scales by m, rotates by theta (taken as radians by Math.cos and Math.sin) and then
        // shifts by the offsets; with lon 1, lat 0, m 2, theta 0, offsetX 0.5 and offsetY -0.5,
        // the result is lon 2.5 and lat -0.5.
        flat = Math.cos(theta)*(L0*m) - Math.sin(theta)*(B0*m) + L;
        // B is reused: offsetY is read on the right-hand side before B is overwritten with the new
        // latitude, so this line must come after offsetY has been loaded into B.
        B = (L0*m)*Math.sin(theta) + (B0*m)*Math.cos(theta) + B;
        // The new longitude is held in flat until the latitude line is done, and only then copied
        // into L.
        L = flat;

        newPoint.dLon = L;
        newPoint.dLat = B;
        return newPoint;
    }
    
    /**
     * Chooses whether to correct from the mission: with no mission the point is never corrected,
     * otherwise only points of a mission whose isMyCreate is false are corrected.
     */
    public static  GwPoint correctXY(GwPoint pt, AreaEntity area, Mission mission){
        if(null == mission)
            return correctXY(pt, area, false);
        
        return correctXY(pt, area, !mission.isMyCreate);
    }
    
    /**
     * Returns a new GeoPoint whose latitude is 2000 micro-degrees lower and whose longitude is
     * unchanged; a latitude of 30000000 becomes 29998000.
     */
    public static GeoPoint GwPoint(GeoPoint pt){
        if(null == pt)
            return null;
        return new GeoPoint(pt.getLatitudeE6()-2000, pt.getLongitudeE6());
    }
    
    /**
     * Unlike the other converters this has no null check, so a null point throws
     * NullPointerException; it lowers the latitude by 0.0045 degrees before scaling, so dLat 30.0
     * and dLon 120.0 give 29995500 and 120000000, with the int cast truncating toward zero.
     */
    public static GeoPoint GwPoint(GwPoint pt){
        return new GeoPoint((int)((pt.dLat-0.0045)* 1E6), (int)(pt.dLon * 1E6));
    }
    
    /**
     * Divides the micro-degree ints by 1e6 into doubles, so 39999999 becomes 39.999999; this
     * direction loses no precision.
     */
    public static GwPoint GeoPointToGwPoint(GeoPoint pt){
        if(null == pt)
            return null;
        
        GwPoint ret = new GwPoint();
        ret.dLon = (double)pt.getLongitudeE6()*1.0/1E6;
        ret.dLat = (double)pt.getLatitudeE6()*1.0/1E6;
        return ret;
    }
    
    /**
     * Scales degrees to micro-degrees and truncates with the int cast, so 39.9999999 becomes
     * 39999999; any digit beyond the sixth decimal is lost, and a round trip through
     * GeoPointToGwPoint does not restore it.
     */
    public static GeoPoint GwPointToGeoPoint(GwPoint pt){
        if(null == pt)
            return null;
        return new GeoPoint((int)(pt.dLat * 1E6), (int)(pt.dLon * 1E6));
    }
    
    /**
     * Gives the same result as GwPointToGeoPoint; the Context argument is not read.
     */
    public static GeoPoint GwPointOffGeoPoint(GwPoint pt, Context context){
        
        if(null == pt)
            return null;
        return new GeoPoint((int)(pt.dLat * 1E6), (int)(pt.dLon * 1E6));
    }

    /**
     * Returns the position it is given and does not read proj, so map positions are treated as
     * WGS84 already; a null input returns null.
     */
    public static MapPos getPos84FromPosOnMap(Projection proj, MapPos posOnMap){
        if(null == posOnMap)
            return null;
        return posOnMap;
    }
    
    /**
     * The reverse of getPos84FromPosOnMap and equally an identity: the given WGS84 position is
     * returned as the map position and proj is not read.
     */
    public static MapPos getPosOnMapFrom84(Projection proj, MapPos pos84){
        if(null == pos84)
            return null;
        return pos84;
    }
    
    /**
     * Converts the GeoPoint to a WGS84 MapPos and returns that directly as the map position, in
     * line with the identity mapping above; a null GeoPoint returns null.
     */
    public static MapPos getPosOnMapFromGeoPoint(Projection proj, GeoPoint gPoint)
    {
        MapPos pos84 = GeoPointToMapPos84(gPoint);
        if(null == pos84)
            return null;
        return pos84;
    }
    
    /**
     * Treats the input as EPSG:3857 metres and converts it to WGS84 degrees; a new EPSG3857
     * projection is created per call.
     */
    public static MapPos getPosOnMapFromMerc(MapPos posMercator)
    {
        if(null == posMercator)
            return null;
        return new EPSG3857().toWgs84(posMercator);
    }
    
    /**
     * Passes through the identity mapping and then into MapPos84ToGeoPoint, so a null position
     * returns null and the degrees are truncated to whole micro-degrees.
     */
    public static GeoPoint getGeoPointFromPosOnMap(Projection proj, MapPos posWgs84){
        MapPos pos84 = getPos84FromPosOnMap(proj, posWgs84);
        return MapPos84ToGeoPoint(pos84);
    }
    
    /**
     * The name says map position, but the input is taken as WGS84 and converted into EPSG:3857
     * Mercator metres; null returns null.
     */
    public static MapPos getPosMecFromPosOnMap(MapPos posWgs84){
        if(null == posWgs84)
            return null;
        return new EPSG3857().fromWgs84(posWgs84);
    }

    /**
     * MapPos keeps longitude in x and latitude in y, while the GeoPoint constructor takes latitude
     * first, so the axes are swapped here; values are truncated to whole micro-degrees.
     */
    public static GeoPoint MapPos84ToGeoPoint(MapPos pos84){
        if(null == pos84)
            return null;
        return new GeoPoint((int)(pos84.getY() * 1E6), (int)(pos84.getX() * 1E6));
    }
    
    /**
     * Builds a MapPos with longitude as x and latitude as y from micro-degrees, so latitudeE6
     * 30000000 and longitudeE6 120000000 give x 120.0 and y 30.0.
     */
    public static MapPos GeoPointToMapPos84(GeoPoint pg)
    {
        if(pg == null)
            return null;
        return new MapPos(pg.getLongitudeE6()*1.0/1E6, pg.getLatitudeE6()*1.0/1E6);
    }
    
    /**
     * WGS84 degrees to EPSG:3857 metres, using a fresh projection per call; null returns null.
     */
    public static MapPos MapPos84ToPosMec(MapPos pos84)
    {
        if(null == pos84)
            return null;
        return new EPSG3857().fromWgs84(pos84);
    }

    /**
     * EPSG:3857 metres back to WGS84 degrees; null returns null.
     */
    public static MapPos MapPosMecToPos84(MapPos posMec)
    {
        if(null == posMec)
            return null;
        return new EPSG3857().toWgs84(posMec);
    }

    /**
     * Chains MapPosMecToPos84 and MapPos84ToGeoPoint, so the result carries micro-degree
     * truncation; a null input returns null at the first step.
     */
    public static GeoPoint MapPosMecToGeoPoint(MapPos posMerc){
        MapPos pos84 = MapPosMecToPos84(posMerc);
        if(pos84 == null)
            return null;
        return MapPos84ToGeoPoint(pos84);
    }
    
    /**
     * Goes GeoPoint to WGS84 MapPos and then into Mercator; the early null check matters because
     * fromWgs84 would otherwise receive null.
     */
    public static MapPos GeoPointToMapPosMec(GeoPoint gp) {
        if(gp == null)
            return null;

        MapPos pos84 = GeoPointToMapPos84(gp);
        EPSG3857 prj = new EPSG3857();
        return prj.fromWgs84(pos84);
    }
    
    /**
     * Passes through a GeoPoint, so the result is rounded toward zero to six decimals even though
     * both ends hold doubles; a null GwPoint returns null because both helpers check for null.
     */
    public static MapPos GwPointToMapPos84(GwPoint pt){
        return GeoPointToMapPos84(GwPointToGeoPoint(pt));
    }
    
    /**
     * Needs at least three points, else it returns null; a null list throws NullPointerException
     * on size(). The points are read as x = longitude and y = latitude, and the ring is closed
     * here, so callers pass it unclosed.
     */
    public static String getPolygonWktFromMapPos84(List<MapPos> pts){
        
        if(pts.size() < 3)
            return null;
        // One extra slot holds the closing coordinate, so three points make four coordinates, the
        // least a JTS LinearRing accepts.
        Coordinate[] coords = new Coordinate[pts.size()+1];
        for(int i=0; i<pts.size(); i++)
        {
            coords[i] = new Coordinate(pts.get(i).getX(), pts.get(i).getY());
        }
        // Reuses the first Coordinate object as the last one, which closes the ring; a caller list
        // that is already closed therefore ends with the start point twice.
        coords[pts.size()] = coords[0];

        GeometryFactory geometryFactory = new GeometryFactory();
        // No holes are given, and toText returns the JTS WKT form, such as POLYGON ((x y, ...)),
        // with x before y.
        Polygon poly = geometryFactory.createPolygon(geometryFactory.createLinearRing(coords), null);
        if(poly != null){
            return poly.toText();
        }
        return null;
    }
    

    /**
     * User-type codes 1 and 2 with their labels; both directions return a neutral value (0 or an
     * empty String) for anything unknown instead of throwing.
     */
    public static class UserType{
        public static final int PUBLIC  = 1;
        public static final int EXPERT  = 2;
        
        /**
         * Any code other than PUBLIC or EXPERT returns an empty String, including 0.
         */
        public static String getStrFromCode(int type){
            switch (type) {
            case PUBLIC:
                return "公众";
            case EXPERT:
               return "专家";
            default:
                return "";
            }
        }
        
        /**
         * TextUtils.isEmpty screens out null and empty text, which would otherwise make the String
         * switch throw; unknown text maps to 0, the same value an empty String gives.
         */
        public static int getCodeFromStr(String str){
            if(TextUtils.isEmpty(str))
                return 0;
            
            switch (str) {
            case "公众":
                return PUBLIC;
            case "专家":
                return EXPERT;
            default:
                return 0;
            }
        }
    }

    /**
     * Codes 1 to 3 with labels written as Unicode escapes; the String-to-code lookup is null-safe
     * and returns 0 for unknown text, and the reverse returns an empty String.
     */
    public static class PublicYhlb {
        public static final int PROVINCE = 1;
        public static final int CITY     = 2;
        public static final int TEAM     = 3;

        public static int getCodeFromStr(String str) {
            if(TextUtils.isEmpty(str))
                return 0;

            switch (str) {
              case "\u7701\u7ea7\u7ba1\u7406\u4eba\u5458":
                  return PROVINCE;
              case "\u5e02\u53bf\u7ea7\u7ba1\u7406\u4eba\u5458":
                  return CITY;
              case "\u4f5c\u4e1a\u961f\u4f0d":
                  return TEAM;
              default:
                  return 0;
            }
        }

        public static String getStrFromCode(int code) {
            switch (code) {
              case PROVINCE:
                  return "\u7701\u7ea7\u7ba1\u7406\u4eba\u5458";
              case CITY:
                  return "\u5e02\u53bf\u7ea7\u7ba1\u7406\u4eba\u5458";
              case TEAM:
                  return "\u4f5c\u4e1a\u961f\u4f0d";
              default:
                  return "";
            }
        }
    }

    /**
     * Twenty codes, 1 through 20, each paired with one label in both lookups; getCodeFromStr
     * returns the code as a String ("0" for unknown), while getStrFromCode takes an int.
     */
    public static class JflzBmmc {
        public static final int ZZ   = 1;
        public static final int FG   = 2;
        public static final int JY   = 3;
        public static final int KJ   = 4;
        public static final int GX   = 5;
        public static final int GA   = 6;
        public static final int MZ   = 7;
        public static final int SF   = 8;
        public static final int CZ   = 9;
        public static final int RS   = 10;
        public static final int ZRZY = 11;
        public static final int STHJ = 12;
        public static final int ZJ   = 13;
        public static final int JTYS = 14;
        public static final int SL   = 15;
        public static final int NYNC = 16;
        public static final int WL   = 17;
        public static final int WSJK = 18;
        public static final int FPB  = 19;
        public static final int QT   = 20;
        /**
         * Filled once in the static block in code order 1 to 20 and exposed as a public mutable
         * field, so every caller shares the same instance and any change made through it is seen
         * everywhere.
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
         * The switch on a String throws NullPointerException for null input, since there is no
         * isEmpty guard here; matching is exact, so surrounding spaces make text fall to "0".
         */
        public static String getCodeFromStr(String str) {
            switch (str) {
              case "\u7ec4\u7ec7\u90e8\u95e8":
                  return String.valueOf(ZZ);
              case "\u53d1\u6539\u90e8\u95e8":
                  return String.valueOf(FG);
              case "\u6559\u80b2\u90e8\u95e8":
                  return String.valueOf(JY);
              case "\u79d1\u6280\u90e8\u95e8":
                  return String.valueOf(KJ);
              case "\u5de5\u4fe1\u90e8\u95e8":
                  return String.valueOf(GX);
              case "\u516c\u5b89\u90e8\u95e8":
                  return String.valueOf(GA);
              case "\u6c11\u653f\u90e8\u95e8":
                  return String.valueOf(MZ);
              case "\u53f8\u6cd5\u90e8\u95e8":
                  return String.valueOf(SF);
              case "\u8d22\u653f\u90e8\u95e8":
                  return String.valueOf(CZ);
              case "\u4eba\u793e\u90e8\u95e8":
                  return String.valueOf(RS);
              case "\u81ea\u7136\u8d44\u6e90\u90e8\u95e8":
                  return String.valueOf(ZRZY);
              case "\u751f\u6001\u73af\u5883\u90e8\u95e8":
                  return String.valueOf(STHJ);
              case "\u4f4f\u5efa\u90e8\u95e8":
                  return String.valueOf(ZJ);
              case "\u4ea4\u901a\u8fd0\u8f93\u90e8\u95e8":
                  return String.valueOf(JTYS);
              case "\u6c34\u5229\u90e8\u95e8":
                  return String.valueOf(SL);
              case "\u519c\u4e1a\u519c\u6751\u90e8\u95e8":
                  return String.valueOf(NYNC);
              case "\u6587\u65c5\u90e8\u95e8":
                  return String.valueOf(WL);
              case "\u536b\u751f\u5065\u5eb7\u90e8\u95e8":
                  return String.valueOf(WSJK);
              case "\u6276\u8d2b\u529e":
                  return String.valueOf(FPB);
              case "\u5176\u4ed6\u90e8\u95e8":
                  return String.valueOf(QT);
              default:
                  return "0";
            }
        }

        /**
         * Codes outside 1 to 20 return an empty String, so getStrFromCode(0) gives the same result
         * as any invalid code.
         */
        public static String getStrFromCode(int code) {
            switch (code) {
              case ZZ:
                  return "\u7ec4\u7ec7\u90e8\u95e8";
              case FG:
                  return "\u53d1\u6539\u90e8\u95e8";
              case JY:
                  return "\u6559\u80b2\u90e8\u95e8";
              case KJ:
                  return "\u79d1\u6280\u90e8\u95e8";
              case GX:
                  return "\u5de5\u4fe1\u90e8\u95e8";
              case GA:
                  return "\u516c\u5b89\u90e8\u95e8";
              case MZ:
                  return "\u6c11\u653f\u90e8\u95e8";
              case SF:
                  return "\u53f8\u6cd5\u90e8\u95e8";
              case CZ:
                  return "\u8d22\u653f\u90e8\u95e8";
              case RS:
                  return "\u4eba\u793e\u90e8\u95e8";
              case ZRZY:
                  return "\u81ea\u7136\u8d44\u6e90\u90e8\u95e8";
              case STHJ:
                  return "\u751f\u6001\u73af\u5883\u90e8\u95e8";
              case ZJ:
                  return "\u4f4f\u5efa\u90e8\u95e8";
              case JTYS:
                  return "\u4ea4\u901a\u8fd0\u8f93\u90e8\u95e8";
              case SL:
                  return "\u6c34\u5229\u90e8\u95e8";
              case NYNC:
                  return "\u519c\u4e1a\u519c\u6751\u90e8\u95e8";
              case WL:
                  return "\u6587\u65c5\u90e8\u95e8";
              case WSJK:
                  return "\u536b\u751f\u5065\u5eb7\u90e8\u95e8";
              case FPB:
                  return "\u6276\u8d2b\u529e";
              case QT:
                  return "\u5176\u4ed6\u90e8\u95e8";
              default:
                  return "";
            }
        }
    }

    /**
     * Codes 1 to 3 with a shared static list in code order; getCodeFromStr returns "0" for unknown
     * text and throws NullPointerException for null.
     */
    public static class JflzLyqk {
        public static final int XZ   = 1;
        public static final int HSSY = 2;
        public static final int JCSY = 3;
        public static List<Integer> list;

        static {
            list = new ArrayList<>();
            list.add(XZ);
            list.add(HSSY);
            list.add(JCSY);
        }

        public static String getCodeFromStr(String str) {
            switch (str) {
              case "\u95f2\u7f6e":
                  return String.valueOf(XZ);
              case "\u5f88\u5c11\u4f7f\u7528":
                  return String.valueOf(HSSY);
              case "\u7ecf\u5e38\u4f7f\u7528":
                  return String.valueOf(JCSY);
              default:
                  return "0";
            }
        }

        public static String getStrFromCode(int code) {
            switch (code) {
              case XZ:
                  return "\u95f2\u7f6e";
              case HSSY:
                  return "\u5f88\u5c11\u4f7f\u7528";
              case JCSY:
                  return "\u7ecf\u5e38\u4f7f\u7528";
              default:
                  return "";
            }
        }
    }

    /**
     * Codes 1 to 3; unlike most tables here getCodeFromStr returns an int and guards against null
     * and empty text, returning 0 for both and for unknown labels.
     */
    public static class JflzJslx {
        public static final int ZHUZAI  = 1;
        public static final int GGFW    = 2;
        public static final int CHANYE   = 3;
        
        public static int getCodeFromStr(String str) {
            if(TextUtils.isEmpty(str))
                return 0;
            
            switch (str) {
            case "住宅类":
                return ZHUZAI;
              case "公共管理服务类":
                  return GGFW;
              case "产业类":
                  return CHANYE;
              default:
                  return 0;
            }
        }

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

        /**
         * Builds a new list on each call, so callers may change it without affecting one another;
         * the order is 1, 2, 3.
         */
        public static List<Integer> getList(){
            List<Integer> list = new ArrayList<>();
            list.add(ZHUZAI);
            list.add(GGFW);
            list.add(CHANYE);
            return list;
        }
    }

    /**
     * Five codes 1 to 5 with a null-safe int lookup; a label of a code lower down maps to that
     * same code in getCodeFromStr.
     */
    public static class LzgdJslx {
        public static final int ZHUZAI  = 1;
        public static final int CHANYE    = 2;
        public static final int GGFW   = 3;
        public static final int SSNY       = 4;
        public static final int LSYD      = 5;
        
        public static int getCodeFromStr(String str) {
            if(TextUtils.isEmpty(str))
                return 0;
            
            switch (str) {
            case "住宅类":
                return ZHUZAI;
            case "产业类":
                return CHANYE;
              case "公共服务类":
                  return GGFW;
              case "设施农业类":
                  return SSNY;
              case "临时用地":
                  return LSYD;
              default:
                  return 0;
            }
        }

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

        /**
         * Returns only ZHUZAI, CHANYE and GGFW, in that order, as a new list; SSNY and LSYD still
         * convert both ways through the two lookups.
         */
        public static List<Integer> getList(){
            List<Integer> list = new ArrayList<>();
            list.add(ZHUZAI);
            list.add(CHANYE);
            list.add(GGFW);
            return list;
        }
    }

    /**
     * WXZ is 0 and appears in neither the list nor getStrFromCode, so getStrFromCode(0) returns an
     * empty String; the list is static, shared and filled once with 1, 2, 3.
     */
    public static class JflzYdsx {
        public static final int WXZ   = 0;
        public static final int WSX   = 1;
        public static final int SXBQ  = 2;
        public static final int YSXDBHG = 3;
        public static List<Integer> list;

        static {
            list = new ArrayList<>();
            list.add(WSX);
            list.add(SXBQ);
            list.add(YSXDBHG);
        }
        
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
        
        /**
         * Unknown text returns "0", the same text as String.valueOf(WXZ), so an unmatched label
         * and WXZ cannot be told apart; null throws NullPointerException.
         */
        public static String getCodeFromStr(String str) {
            switch (str) {
              case "无手续":
                  return String.valueOf(WSX);
              case "手续不全":
                  return String.valueOf(SXBQ);
              case "有手续但是不合规":
                  return String.valueOf(YSXDBHG);
              default:
                  return "0";
            }
        }
    }

    /**
     * Constants are declared out of numeric order, but the static list is filled by value, so it
     * runs 1 to 7: CGD, XGLHGD, GDGLYLZKYD, SSNYD, XCGCYD, ZRZYGLQYD, QTGD; WXZ (0) is left out
     * and has no label.
     */
    public static class JflzZygdlx {
      public static final int WXZ = 0;
      public static final int CGD = 1;
      public static final int GDGLYLZKYD = 3;
      public static final int SSNYD = 4;
      public static final int ZRZYGLQYD = 6;
      public static final int QTGD = 7;
      public static final int XCGCYD = 5;
      public static final int XGLHGD = 2;
      public static List<Integer> list;

      static {
         // Shared static list built once at class load; since it is public and mutable, a change
         // made through it is seen by every reader.
         list = new ArrayList<>();
         list.add(CGD);
         list.add(XGLHGD);
         list.add(GDGLYLZKYD);
         list.add(SSNYD);
         list.add(XCGCYD);
         list.add(ZRZYGLQYD);
         list.add(QTGD);
      }

     public static String getStrFromCode(int code) {
             switch (code) {
               case CGD:
                   return "纯耕地";
               case GDGLYLZKYD:
                   return "按照耕地管理的园地、林地、草地、坑塘等用地";
               case XGLHGD:
                   return "休耕、抛荒的耕地";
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
     public static String getCodeFromStr(String str) {
            switch (str) {
              case "纯耕地":
                  return String.valueOf(CGD);
              case "休耕、抛荒的耕地":
                  return String.valueOf(XGLHGD);
              case "按照耕地管理的园地、林地、草地、坑塘等用地":
                  return String.valueOf(GDGLYLZKYD);
              case "按照耕地管理的设施农用地":
                  return String.valueOf(SSNYD);
              case "按照耕地管理的地面已硬化的乡村广场等用地":
                  return String.valueOf(XCGCYD);
              case "自然资源管理部门认定为耕地，但林业管理部门认定为林地、草原管理部门认定为草地的土地":
                  return String.valueOf(ZRZYGLQYD);
              case "其他耕地":
                  return String.valueOf(QTGD);
              default:
                  return "0";
            }
        }

    }
    /**
     * Seven codes 1 to 7 with labels; getCodeFromStr returns "0" for unknown text and throws
     * NullPointerException for null.
     */
    public static class JflzMyhfhgydsx {
      public static final int WSQBLYDSX = 1;
      public static final int BFHSQTJ = 2;
      public static final int WYDJHZB = 3;
      public static final int TB =  4;
      public static final int BFHGH = 5;
      public static final int WJF = 6;
      public static final int QT = 7;

     public static String getStrFromCode(int code) {
             switch (code) {
               case WSQBLYDSX:
                   return "未申请办理用地手续";
               case BFHSQTJ:
                   return "不符合申请条件";
               case WYDJHZB:
                   return "无用地计划指标";
               case BFHGH:
                   return "不符合规划";
               case WJF:
                   return "未缴费";
               case TB:
                   return "停批";
               case QT:
                   return "其他";
               default:
                   return "";
             }
         }
     public static String getCodeFromStr(String str) {
            switch (str) {
              case "未申请办理用地手续":
                  return String.valueOf(WSQBLYDSX);
              case "不符合申请条件":
                  return String.valueOf(BFHSQTJ);
              case "无用地计划指标":
                  return String.valueOf(WYDJHZB);
              case "不符合规划":
                  return String.valueOf(BFHGH);
              case "未缴费":
                  return String.valueOf(WJF);
              case "停批":
                  return String.valueOf(TB);
              case "其他":
                  return String.valueOf(QT);
              default:
                  return "0";
            }
        }
     /**
      * The choices depend on dkxz: 1 gives codes 1, 2, 3, 4, 5, 6 (TB included, QT left out) and
      * any other value gives 1, 2, 3, 5, 6, 7 (QT included, TB left out); each call builds a new
      * list.
      */
     public static List<Integer> getList(int dkxz){
         List<Integer> list = new ArrayList<>();
         if(dkxz == 1){
             list.add(WSQBLYDSX);
             list.add(BFHSQTJ);
             list.add(WYDJHZB);
             list.add(TB);
             list.add(BFHGH);
             list.add(WJF);
         }
         else {
             list.add(WSQBLYDSX);
             list.add(BFHSQTJ);
             list.add(WYDJHZB);
             list.add(BFHGH);
             list.add(WJF);
             list.add(QT);
         }
         return list;
     }

    }

    /**
     * Only 1 and 0 have labels; every other value, including -1, returns an empty String, and
     * there is no reverse lookup.
     */
    public static class Sfzyjbnt {

     public static String getStrFromCode(int code) {
             switch (code) {
               case 1:
                   return "占用";
               case 0:
                   return "不占用";
               default:
                   return "";
             }
         }

    }

    /**
     * Labels for 0, 1 and 2, each written as Unicode escapes; any other code returns an empty
     * String, and there is no reverse lookup.
     */
    public static class Sfba {

        public static String getStrFromCode(int code) {
            switch (code) {
              case 0:
                  return "\u672a\u5907\u6848";
              case 1:
                  return "\u5df2\u5907\u6848";
              case 2:
                  return "\u975e\u5efa\u8bbe\u7528\u5730";
              default:
                  return "";
            }
        }
    }

    /**
     * ZL is 4 and JTZY is 3 although they are declared in the other order; the list builders add
     * JTZY before ZL, so lists still run in rising value except that QITA, 8, sits after ZJRG, 7,
     * only in getChanYeList.
     */
    public static class JflzTdqdfs {

      public static final int CBD = 1;
      public static final int ZLD = 2;
      public static final int ZL = 4;
      public static final int JTZY = 3;
      public static final int GM = 5;
      public static final int LZ = 6;
      public static final int ZJRG = 7;
      public static final int QITA = 8;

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
      public static String getCodeFromStr(String str) {
             switch (str) {
               case "承包地":
                   return String.valueOf(CBD);
               case "自留地":
                   return String.valueOf(ZLD);
               case "集体自营":
                   return String.valueOf(JTZY);
               case "流转":
                   return String.valueOf(LZ);
               case "租赁":
                   return String.valueOf(ZL);
               case "购买":
                   return String.valueOf(GM);
               case "作价入股":
                   return String.valueOf(ZJRG);
               case "其他":
                   return String.valueOf(QITA);
               default:
                   return "0";
             }
         }
      /**
       * getZhuZhaiList and getGgfwList return the same codes in the same order, 1, 2, 3, 4, 5, 6,
       * 8, and only getChanYeList adds ZJRG, so changing one of the first two does not change the
       * other.
       */
      public static List<Integer> getZhuZhaiList(){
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
      public static List<Integer> getChanYeList(){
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
      public static List<Integer> getGgfwList(){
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

    }

    /**
     * Eight codes 1 to 8 kept in a shared static list in code order; getCodeFromStr lists its
     * cases in a different order, which has no effect because each case is matched exactly.
     */
    public static class JflzYhdzyy {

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
      public static String getCodeFromStr(String str) {
             switch (str) {
               case "不符合分户条件":
                   return String.valueOf(BFHFHTJ);
               case "建新未拆旧":
                   return String.valueOf(XJWCJ);
               case "出售后再建":
                   return String.valueOf(CSHZJ);
               case "继承":
                   return String.valueOf(JC);
               case "赠予":
                   return String.valueOf(ZY);
               case "购买":
                   return String.valueOf(GM);
               case "纯多占":
                   return String.valueOf(CDZ);
               case "其他":
                   return String.valueOf(QT);
               default:
                   return "0";
             }
         }

    }

    /**
     * Twelve codes split into two choice lists: getChanYeList returns 7 to 12 and getGgfwList
     * returns 1 to 6 followed by 12, so QITA is the only code both lists offer.
     */
    public static class JflzFwlb {
        public static final int LWBG  = 1;
        public static final int JY    = 2;
        public static final int FW    = 3;
        public static final int WHYL  = 4;
        public static final int YLWS  = 5;
        public static final int JT    = 6;
        public static final int NCPJG = 7;
        public static final int GYSC  = 8;
        public static final int LY    = 9;
        public static final int CCWL  = 10;
        public static final int SY    = 11;
        public static final int QITA  = 12;

        /**
         * A new list on each call, in order NCPJG, GYSC, LY, CCWL, SY, QITA.
         */
        public static List<Integer> getChanYeList(){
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
         * A new list on each call, LWBG through JT and then QITA; codes 7 to 11 are not in it.
         */
        public static List<Integer> getGgfwList(){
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

        public static String getCodeFromStr(String str) {
            switch (str) {
              case "\u6751\u201c\u4e24\u59d4\u201d\u529e\u516c\u7528\u623f":
                  return String.valueOf(LWBG);
              case "\u5b66\u6821\u3001\u5e7c\u513f\u56ed\u7b49\u6559\u80b2\u8bbe\u65bd":
                  return String.valueOf(JY);
              case "\u656c\u8001\u9662\u7b49\u517b\u8001\u670d\u52a1\u8bbe\u65bd":
                  return String.valueOf(FW);
              case "\u56fe\u4e66\u9986\u3001\u9605\u89c8\u5ba4\u3001\u793c\u5802\u53ca\u786c\u5316\u4e86\u7684\u516c\u5171\u5e7f\u573a\u7b49\u6587\u5316\u5a31\u4e50\u8bbe\u65bd":
                  return String.valueOf(WHYL);
              case "\u536b\u751f\u7ad9\u3001\u5783\u573e\u5904\u7406\u7ad9\u3001\u516c\u5171\u5395\u6240\u7b49\u533b\u7597\u536b\u751f\u8bbe\u65bd":
                  return String.valueOf(YLWS);
              case "\u7960\u5802\u3001\u5bfa\u5e99\u3001\u6559\u5802\u7b49\u8bbe\u65bd":
                  return String.valueOf(JT);
              case "\u519c\u4ea7\u54c1\u52a0\u5de5":
                  return String.valueOf(NCPJG);
              case "\u5176\u4ed6\u5de5\u4e1a\u751f\u4ea7":
                  return String.valueOf(GYSC);
              case "\u65c5\u6e38":
                  return String.valueOf(LY);
              case "\u4ed3\u50a8\u7269\u6d41":
                  return String.valueOf(CCWL);
              case "\u5546\u4e1a":
                  return String.valueOf(SY);
              case "\u5176\u4ed6":
                  return String.valueOf(QITA);
              default:
                  return "0";
            }
        }

        public static String getStrFromCode(int code) {
            switch (code) {
              case LWBG:
                  return "\u6751\u201c\u4e24\u59d4\u201d\u529e\u516c\u7528\u623f";
              case JY:
                  return "\u5b66\u6821\u3001\u5e7c\u513f\u56ed\u7b49\u6559\u80b2\u8bbe\u65bd";
              case FW:
                  return "\u656c\u8001\u9662\u7b49\u517b\u8001\u670d\u52a1\u8bbe\u65bd";
              case WHYL:
                  return "\u56fe\u4e66\u9986\u3001\u9605\u89c8\u5ba4\u3001\u793c\u5802\u53ca\u786c\u5316\u4e86\u7684\u516c\u5171\u5e7f\u573a\u7b49\u6587\u5316\u5a31\u4e50\u8bbe\u65bd";
              case YLWS:
                  return "\u536b\u751f\u7ad9\u3001\u5783\u573e\u5904\u7406\u7ad9\u3001\u516c\u5171\u5395\u6240\u7b49\u533b\u7597\u536b\u751f\u8bbe\u65bd";
              case JT:
                  return "\u7960\u5802\u3001\u5bfa\u5e99\u3001\u6559\u5802\u7b49\u8bbe\u65bd";
              case NCPJG:
                  return "\u519c\u4ea7\u54c1\u52a0\u5de5";
              case GYSC:
                  return "\u5176\u4ed6\u5de5\u4e1a\u751f\u4ea7";
              case LY:
                  return "\u65c5\u6e38";
              case CCWL:
                  return "\u4ed3\u50a8\u7269\u6d41";
              case SY:
                  return "\u5546\u4e1a";
              case QITA:
                  return "\u5176\u4ed6";
              default:
                  return "";
            }
        }
    }

    /**
     * Five codes 1 to 5; unlike the tables that return "0", getCodeFromStr here returns an empty
     * String for unknown text, which Integer.parseInt would reject with NumberFormatException.
     */
    public static class JflzJsdwxz {
        public static final int JGSYDW = 1;
        public static final int GYQY   = 2;
        public static final int JTJJZZ = 3;
        public static final int SRQY   = 4;
        public static final int QITA   = 5;

        public static List<Integer> getList(){
            List<Integer> list = new ArrayList<>();
            list.add(JGSYDW);
            list.add(GYQY);
            list.add(JTJJZZ);
            list.add(SRQY);
            list.add(QITA);
            return list;
        }

        /**
         * Null input throws NullPointerException from the String switch; only an exact label match
         * returns a code.
         */
        public static String getCodeFromStr(String str) {
            switch (str) {
              case "\u673a\u5173\u4e8b\u4e1a\u5355\u4f4d":
                  return String.valueOf(JGSYDW);
              case "\u56fd\u6709\u4f01\u4e1a":
                  return String.valueOf(GYQY);
              case "\u96c6\u4f53\u7ecf\u6d4e\u7ec4\u7ec7":
                  return String.valueOf(JTJJZZ);
              case "\u79c1\u4eba\u4f01\u4e1a":
                  return String.valueOf(SRQY);
              case "\u5176\u4ed6":
                  return String.valueOf(QITA);
              default:
                  return "";
            }
        }

        public static String getStrFromCode(int code) {
            switch (code) {
              case JGSYDW:
                  return "\u673a\u5173\u4e8b\u4e1a\u5355\u4f4d";
              case GYQY:
                  return "\u56fd\u6709\u4f01\u4e1a";
              case JTJJZZ:
                  return "\u96c6\u4f53\u7ecf\u6d4e\u7ec4\u7ec7";
              case SRQY:
                  return "\u79c1\u4eba\u4f01\u4e1a";
              case QITA:
                  return "\u5176\u4ed6";
              default:
                  return "";
            }
        }
    }

    /**
     * Codes 1 to 3 with labels in Unicode escapes; getCodeFromStr returns an empty String for
     * unknown text and throws NullPointerException for null.
     */
    public static class JflzSfzrbhd {
        public static final int FOU   = 1;
        public static final int HXQ   = 2;
        public static final int YBKZQ = 3;

        public static List<Integer> getList(){
            List<Integer> list = new ArrayList<>();
            list.add(FOU);
            list.add(HXQ);
            list.add(YBKZQ);
            return list;
        }

        public static String getCodeFromStr(String str) {
            switch (str) {
              case "\u5426":
                  return String.valueOf(FOU);
              case "\u6838\u5fc3\u533a":
                  return String.valueOf(HXQ);
              case "\u4e00\u822c\u63a7\u5236\u533a":
                  return String.valueOf(YBKZQ);
              default:
                  return "";
            }
        }

        public static String getStrFromCode(int code) {
            switch (code) {
              case FOU:
                  return "\u5426";
              case HXQ:
                  return "\u6838\u5fc3\u533a";
              case YBKZQ:
                  return "\u4e00\u822c\u63a7\u5236\u533a";
              default:
                  return "";
            }
        }
    }

    /**
     * CQAZ is 7 and QITA is 6, so getList, which adds CQAZ before QITA, yields 1, 2, 3, 4, 5, 7,
     * 6; the last choice shown is therefore QITA, not code 7.
     */
    public static class JflzJfyy {

      public static final int FH = 1;
      public static final int YMBQ = 2;
      public static final int YDFPBQ = 3;
      public static final int DZZHBQ = 4;
      public static final int STZZBQ = 5;
      public static final int CQAZ = 7;
      public static final int QITA = 6;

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
      public static String getCodeFromStr(String str) {
             switch (str) {
               case "分户":
                   return String.valueOf(FH);
               case "移民搬迁":
                   return String.valueOf(YMBQ);
               case "异地扶贫搬迁":
                   return String.valueOf(YDFPBQ);
               case "拆迁安置":
                   return String.valueOf(CQAZ);
               case "地质灾害搬迁":
                   return String.valueOf(DZZHBQ);
               case "生态整治搬迁":
                   return String.valueOf(STZZBQ);
               case "其他":
                   return String.valueOf(QITA);
               default:
                   return "0";
             }
         }

      /**
       * Builds a new list on each call; add codes here only if they also appear in both lookups,
       * or their label comes out empty.
       */
      public static List<Integer> getList(){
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
    }


    /**
     * Two codes, 1 and 2; getCodeFromStr returns an empty String for unknown text and throws
     * NullPointerException for null.
     */
    public static class JflzJszk {
      public static final int JIANCHENG  = 1;
      public static final int ZAIJIAG = 2;

        public static List<Integer> getList(){
            List<Integer> list = new ArrayList<>();
            list.add(JIANCHENG);
            list.add(ZAIJIAG);
            return list;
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
     public static String getCodeFromStr(String str) {
            switch (str) {
              case "建成":
                  return String.valueOf(JIANCHENG);
              case "在建":
                  return String.valueOf(ZAIJIAG);
              default:
                  return "";
            }
        }

    }

    /**
     * Three codes 1 to 3, listed in code order; an unknown label gives an empty String, not "0".
     */
    public static class LzgdJszk {
      public static final int ZAIJIAN  = 1;
      public static final int TINGGONG = 2;
      public static final int JUNGONG = 3;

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
     public static String getCodeFromStr(String str) {
            switch (str) {
              case "在建":
                  return String.valueOf(ZAIJIAN);
              case "停工":
                  return String.valueOf(TINGGONG);
              case "竣工":
                  return String.valueOf(JUNGONG);
              default:
                  return "";
            }
        }
     public static List<Integer> getList(){
         List<Integer> list = new ArrayList<>();
         list.add(ZAIJIAN);
         list.add(TINGGONG);
         list.add(JUNGONG);
         return list;
     }

    }

    /**
     * Three codes 1 to 3 with labels; unknown text gives an empty String and null throws
     * NullPointerException.
     */
    public static class JflzZtghqk {
      public static final int FUHE = 1;
      public static final int BFFH = 2;
      public static final int BFH = 3;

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
     public static String getCodeFromStr(String str) {
            switch (str) {
              case "符合":
                  return String.valueOf(FUHE);
              case "部分符合":
                  return String.valueOf(BFFH);
              case "不符合":
                  return String.valueOf(BFH);
              default:
                  return "";
            }
        }
     public static List<Integer> getList(){
         List<Integer> list = new ArrayList<>();
         list.add(FUHE);
         list.add(BFFH);
         list.add(BFH);
         return list;
     }

    }

    /**
     * Four codes with WU as 1, so the remaining three labels sit one value higher than the same
     * labels in JflzZtghqk; the two tables cannot share stored codes. Unknown text gives "0".
     */
    public static class JflzCxghqk {
            public static final int WU = 1;
            public static final int FUHE = 2;
            public static final int BFFH = 3;
            public static final int BFH = 4;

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
           public static String getCodeFromStr(String str) {
                  switch (str) {
                    case "未编制规划":
                        return String.valueOf(WU);
                    case "符合":
                        return String.valueOf(FUHE);
                    case "部分符合":
                        return String.valueOf(BFFH);
                    case "不符合":
                        return String.valueOf(BFH);
                    default:
                        return "0";
                  }
              }
           public static List<Integer> getList(){
               List<Integer> list = new ArrayList<>();
               list.add(WU);
               list.add(FUHE);
               list.add(BFFH);
               list.add(BFH);
               return list;
           }

      }
    /**
     * Three codes 1 to 3 in a new list per call; getCodeFromStr returns "0" for unknown text and
     * throws NullPointerException for null.
     */
    public static class JflzSZqgzzt {
      public static final int QGPHLXLNYS  = 1;
      public static final int ZAGZ = 2;
      public static final int QTZYY = 3;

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
     public static String getCodeFromStr(String str) {
            switch (str) {
              case "弃耕抛荒连续两年以上":
                  return String.valueOf(QGPHLXLNYS);
              case "正在耕种":
                  return String.valueOf(ZAGZ);
              case "其他种养业":
                  return String.valueOf(QTZYY);
              default:
                  return "0";
            }
        }

     public static List<Integer> getList(){
         List<Integer> list = new ArrayList<>();
         list.add(QGPHLXLNYS);
         list.add(ZAGZ);
         list.add(QTZYY);
         return list;
     }

    }

    /**
     * Codes 1 to 3, but getList puts QUNZHONG (3) first, so the choices appear as 3, 1, 2.
     */
    public static class JflzSf {
      public static final int ZGDY  = 1;
      public static final int GANBU = 2;
      public static final int QUNZHONG = 3;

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
     public static String getCodeFromStr(String str) {
            switch (str) {
              case "中共党员":
                  return String.valueOf(ZGDY);
              case "干部":
                  return String.valueOf(GANBU);
              case "群众":
                  return String.valueOf(QUNZHONG);
              default:
                  return "0";
            }
        }
     /**
      * Each call builds a new list; the order above is kept only by this method.
      */
     public static List<Integer> getList(){
         List<Integer> list = new ArrayList<>();
         list.add(QUNZHONG);
         list.add(ZGDY);
         list.add(GANBU);
         return list;
     }

    }
    /**
     * Four codes 1 to 4 in code order; unknown text gives "0".
     */
    public static class JflzSfbccm {
      public static final int BCCM  = 1;
      public static final int WCCM = 2;
      public static final int CZJM = 3;
      public static final int QITA = 4;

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
     public static String getCodeFromStr(String str) {
            switch (str) {
              case "本村村民":
                  return String.valueOf(BCCM);
              case "外村村民":
                  return String.valueOf(WCCM);
              case "城镇居民":
                  return String.valueOf(CZJM);
              case "其他":
                  return String.valueOf(QITA);
              default:
                  return "0";
            }
        }
     public static List<Integer> getList(){
         List<Integer> list = new ArrayList<>();
         list.add(BCCM);
         list.add(WCCM);
         list.add(CZJM);
         list.add(QITA);
         return list;
     }

    }

    /**
     * Six codes 1 to 6 in code order; unknown text gives an empty String, and null throws
     * NullPointerException from the String switch.
     */
    public static class JflzJszt {
      public static final int BCCM  = 1;
      public static final int FBCCM = 2;
      public static final int CZJM = 3;
      public static final int CJT = 4;
      public static final int QIYE = 5;
      public static final int QTZT = 6;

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
      public static String getCodeFromStr(String str) {
               switch (str) {
                 case "本村村民":
                     return String.valueOf(BCCM);
                 case "非本村村民":
                     return String.valueOf(FBCCM);
                 case "城镇居民":
                     return String.valueOf(CZJM);
                 case "村集体":
                     return String.valueOf(CJT);
                 case "企业":
                     return String.valueOf(QIYE);
                 case "其他主体":
                     return String.valueOf(QTZT);
                 default:
                     return "";
               }
           }
     public static List<Integer> getList(){
         List<Integer> list = new ArrayList<>();
         list.add(BCCM);
         list.add(FBCCM);
         list.add(CZJM);
         list.add(CJT);
         list.add(QIYE);
         list.add(QTZT);
         return list;
     }

    }

    /**
     * Four codes 1 to 4; getCodeFromStr returns an empty String for unknown text.
     */
    public static class JflzXmlx {
      public static final int NCZJD  = 1;
      public static final int NMGY = 2;
      public static final int NMXC = 3;
      public static final int QITA = 4;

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
     public static String getCodeFromStr(String str) {
            switch (str) {
              case "农村宅基地":
                  return String.valueOf(NCZJD);
              case "农民公寓":
                  return String.valueOf(NMGY);
              case "农民新村":
                  return String.valueOf(NMXC);
              case "其他":
                  return String.valueOf(QITA);
              default:
                  return "";
            }
        }
     public static List<Integer> getList(){
         List<Integer> list = new ArrayList<>();
         list.add(NCZJD);
         list.add(NMGY);
         list.add(NMXC);
         list.add(QITA);
         return list;
     }
    }
    /**
     * FOU is 1 and BUFEN 2 though declared the other way round; getList returns them by value, 1,
     * 2, 3. JflzSfjbnt below holds the same values and labels.
     */
    public static class JflzSfcz {
      public static final int BUFEN  = 2;
      public static final int FOU = 1;
      public static final int QUANBU = 3;

     public static String getStrFromCode(int code) {
             switch (code) {
               case BUFEN:
                   return "部分";
               case FOU:
                   return "否";
               case QUANBU:
                   return "全部";
               default:
                   return "";
             }
         }
     public static String getCodeFromStr(String str) {
            switch (str) {
              case "部分":
                  return String.valueOf(BUFEN);
              case "否":
                  return String.valueOf(FOU);
              case "全部":
                  return String.valueOf(QUANBU);
              default:
                  return "";
            }
        }
     public static List<Integer> getList(){
         List<Integer> list = new ArrayList<>();
         list.add(FOU);
         list.add(BUFEN);
         list.add(QUANBU);
         return list;
     }
    }
    /**
     * Same codes and labels as JflzSfcz, kept as a separate class, so a change to one table does
     * not reach the other.
     */
    public static class JflzSfjbnt {
      public static final int BUFEN = 2;
      public static final int FOU = 1;
      public static final int QUANBU = 3;

     public static String getStrFromCode(int code) {
             switch (code) {
               case BUFEN:
                   return "部分";
               case FOU:
                   return "否";
               case QUANBU:
                   return "全部";
               default:
                   return "";
             }
         }
     public static String getCodeFromStr(String str) {
            switch (str) {
              case "部分":
                  return String.valueOf(BUFEN);
              case "否":
                  return String.valueOf(FOU);
              case "全部":
                  return String.valueOf(QUANBU);
              default:
                  return "";
            }
        }
     public static List<Integer> getList(){
         List<Integer> list = new ArrayList<>();
         list.add(FOU);
         list.add(BUFEN);
         list.add(QUANBU);
         return list;
     }

    }

    /**
     * Twenty-two codes 1 to 22 with labels in Unicode escapes; getList returns all of them in
     * rising order, and getCodeFromStr returns an empty String for unknown text.
     */
    public static class LzgdFwlb {
        public static final int DYLCTZZ  = 1;
        public static final int DDZF     = 2;
        public static final int JGSYBG   = 3;
        public static final int JTYS     = 4;
        public static final int SHUILI   = 5;
        public static final int JIAOYU   = 6;
        public static final int YLWS     = 7;
        public static final int KEYAN    = 8;
        public static final int WENHUA   = 9;
        public static final int YINHANG  = 10;
        public static final int YUANLIN  = 11;
        public static final int LVHUA    = 12;
        public static final int TIYU     = 13;
        public static final int YOUZHENG = 14;
        public static final int TONGXUN  = 15;
        public static final int NONGYONG = 16;
        public static final int ZONGJIAO = 17;
        public static final int LINGYUAN = 18;
        public static final int GONGYE   = 19;
        public static final int CANGCHU  = 20;
        public static final int YULE     = 21;
        public static final int SHANGYE  = 22;

        public static List<Integer> getList(){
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

        public static String getCodeFromStr(String str) {
            switch (str) {
              case "\u5355\u5143\u697c\u6210\u5957\u4f4f\u5b85":
                  return String.valueOf(DYLCTZZ);
              case "\u72ec\u680b\u4f4f\u623f":
                  return String.valueOf(DDZF);
              case "\u673a\u5173\u4e8b\u4e1a\u529e\u516c":
                  return String.valueOf(JGSYBG);
              case "\u4ea4\u901a\u8fd0\u8f93":
                  return String.valueOf(JTYS);
              case "\u6c34\u5229":
                  return String.valueOf(SHUILI);
              case "\u6559\u80b2":
                  return String.valueOf(JIAOYU);
              case "\u533b\u7597\u536b\u751f":
                  return String.valueOf(YLWS);
              case "\u79d1\u7814":
                  return String.valueOf(KEYAN);
              case "\u6587\u5316":
                  return String.valueOf(WENHUA);
              case "\u94f6\u884c":
                  return String.valueOf(YINHANG);
              case "\u56ed\u6797":
                  return String.valueOf(YUANLIN);
              case "\u7eff\u5316":
                  return String.valueOf(LVHUA);
              case "\u4f53\u80b2":
                  return String.valueOf(TIYU);
              case "\u90ae\u653f":
                  return String.valueOf(YOUZHENG);
              case "\u901a\u8baf":
                  return String.valueOf(TONGXUN);
              case "\u519c\u7528":
                  return String.valueOf(NONGYONG);
              case "\u5b97\u6559":
                  return String.valueOf(ZONGJIAO);
              case "\u9675\u56ed":
                  return String.valueOf(LINGYUAN);
              case "\u5de5\u4e1a":
                  return String.valueOf(GONGYE);
              case "\u4ed3\u50a8":
                  return String.valueOf(CANGCHU);
              case "\u5a31\u4e50":
                  return String.valueOf(YULE);
              case "\u5546\u4e1a":
                  return String.valueOf(SHANGYE);
              default:
                  return "";
            }
        }

        public static String getStrFromCode(int code) {
            switch (code) {
              case DYLCTZZ:
                  return "\u5355\u5143\u697c\u6210\u5957\u4f4f\u5b85";
              case DDZF:
                  return "\u72ec\u680b\u4f4f\u623f";
              case JGSYBG:
                  return "\u673a\u5173\u4e8b\u4e1a\u529e\u516c";
              case JTYS:
                  return "\u4ea4\u901a\u8fd0\u8f93";
              case SHUILI:
                  return "\u6c34\u5229";
              case JIAOYU:
                  return "\u6559\u80b2";
              case YLWS:
                  return "\u533b\u7597\u536b\u751f";
              case KEYAN:
                  return "\u79d1\u7814";
              case WENHUA:
                  return "\u6587\u5316";
              case YINHANG:
                  return "\u94f6\u884c";
              case YUANLIN:
                  return "\u56ed\u6797";
              case LVHUA:
                  return "\u7eff\u5316";
              case TIYU:
                  return "\u4f53\u80b2";
              case YOUZHENG:
                  return "\u90ae\u653f";
              case TONGXUN:
                  return "\u901a\u8baf";
              case NONGYONG:
                  return "\u519c\u7528";
              case ZONGJIAO:
                  return "\u5b97\u6559";
              case LINGYUAN:
                  return "\u9675\u56ed";
              case GONGYE:
                  return "\u5de5\u4e1a";
              case CANGCHU:
                  return "\u4ed3\u50a8";
              case YULE:
                  return "\u5a31\u4e50";
              case SHANGYE:
                  return "\u5546\u4e1a";
              default:
                  return "";
            }
        }
    }

    /**
     * Six codes 1 to 6 in code order; getCodeFromStr returns an empty String for unknown text and
     * throws NullPointerException for null.
     */
    public static class LzgdTdly {
        public static final int XFPZJD = 1;
        public static final int JCZJD  = 2;
        public static final int ZJDJY  = 3;
        public static final int SZZD   = 4;
        public static final int LZHDTD = 5;
        public static final int FFJYTD = 6;

        public static List<Integer> getList(){
            List<Integer> list = new ArrayList<>();
            list.add(XFPZJD);
            list.add(JCZJD);
            list.add(ZJDJY);
            list.add(SZZD);
            list.add(LZHDTD);
            list.add(FFJYTD);
            return list;
        }

        public static String getCodeFromStr(String str) {
            switch (str) {
              case "\u65b0\u5206\u914d\u5b85\u57fa\u5730":
                  return String.valueOf(XFPZJD);
              case "\u7ee7\u627f\u5b85\u57fa\u5730":
                  return String.valueOf(JCZJD);
              case "\u5b85\u57fa\u5730\u4ea4\u6613":
                  return String.valueOf(ZJDJY);
              case "\u64c5\u81ea\u5360\u5730":
                  return String.valueOf(SZZD);
              case "\u6d41\u8f6c\u83b7\u5f97\u571f\u5730":
                  return String.valueOf(LZHDTD);
              case "\u975e\u6cd5\u4ea4\u6613\u571f\u5730":
                  return String.valueOf(FFJYTD);
              default:
                  return "";
            }
        }

        public static String getStrFromCode(int code) {
            switch (code) {
              case XFPZJD:
                  return "\u65b0\u5206\u914d\u5b85\u57fa\u5730";
              case JCZJD:
                  return "\u7ee7\u627f\u5b85\u57fa\u5730";
              case ZJDJY:
                  return "\u5b85\u57fa\u5730\u4ea4\u6613";
              case SZZD:
                  return "\u64c5\u81ea\u5360\u5730";
              case LZHDTD:
                  return "\u6d41\u8f6c\u83b7\u5f97\u571f\u5730";
              case FFJYTD:
                  return "\u975e\u6cd5\u4ea4\u6613\u571f\u5730";
              default:
                  return "";
            }
        }
    }

    /**
     * Six codes 1 to 6 in code order; unknown text gives "0". The Jflz variant above has a seventh
     * code with a different numbering, so stored codes from the two tables are not
     * interchangeable.
     */
    public static class LzgdJfyy {
        public static final int FH     = 1;
        public static final int YMBQ   = 2;
        public static final int YDFPBQ = 3;
        public static final int DZZHBQ = 4;
        public static final int STZZBQ = 5;
        public static final int QITA   = 6;

        public static List<Integer> getList(){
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
              case "\u5206\u6237":
                  return String.valueOf(FH);
              case "\u79fb\u6c11\u642c\u8fc1":
                  return String.valueOf(YMBQ);
              case "\u5f02\u5730\u6276\u8d2b\u642c\u8fc1":
                  return String.valueOf(YDFPBQ);
              case "\u5730\u8d28\u707e\u5bb3\u642c\u8fc1":
                  return String.valueOf(DZZHBQ);
              case "\u751f\u6001\u6574\u6cbb\u642c\u8fc1":
                  return String.valueOf(STZZBQ);
              case "\u5176\u4ed6":
                  return String.valueOf(QITA);
              default:
                  return "0";
            }
        }

        public static String getStrFromCode(int code) {
            switch (code) {
              case FH:
                  return "\u5206\u6237";
              case YMBQ:
                  return "\u79fb\u6c11\u642c\u8fc1";
              case YDFPBQ:
                  return "\u5f02\u5730\u6276\u8d2b\u642c\u8fc1";
              case DZZHBQ:
                  return "\u5730\u8d28\u707e\u5bb3\u642c\u8fc1";
              case STZZBQ:
                  return "\u751f\u6001\u6574\u6cbb\u642c\u8fc1";
              case QITA:
                  return "\u5176\u4ed6";
              default:
                  return "";
            }
        }
    }

    /**
     * Five codes 1 to 5; getChanYeList and getList return the same five in the same order, while
     * getGgfwList offers only JTJJZZ and QT.
     */
    public static class LzgdJsztXz {
        public static final int JTJJZZ = 1;
        public static final int GYQY   = 2;
        public static final int SRQY   = 3;
        public static final int GR     = 4;
        public static final int QT     = 5;

        public static List<Integer> getChanYeList(){
            List<Integer> list = new ArrayList<>();
            list.add(JTJJZZ);
            list.add(GYQY);
            list.add(SRQY);
            list.add(GR);
            list.add(QT);
            return list;
        }

        public static List<Integer> getList(){
            List<Integer> list = new ArrayList<>();
            list.add(JTJJZZ);
            list.add(GYQY);
            list.add(SRQY);
            list.add(GR);
            list.add(QT);
            return list;
        }

        /**
         * A new two-item list, codes 1 and 5; codes 2 to 4 still convert both ways through the
         * lookups.
         */
        public static List<Integer> getGgfwList(){
            List<Integer> list = new ArrayList<>();
            list.add(JTJJZZ);
            list.add(QT);
            return list;
        }

        public static String getCodeFromStr(String str) {
            switch (str) {
              case "\u96c6\u4f53\u7ecf\u6d4e\u7ec4\u7ec7":
                  return String.valueOf(JTJJZZ);
              case "\u56fd\u6709\u4f01\u4e1a":
                  return String.valueOf(GYQY);
              case "\u79c1\u4eba\u4f01\u4e1a":
                  return String.valueOf(SRQY);
              case "\u4e2a\u4eba":
                  return String.valueOf(GR);
              case "\u5176\u4ed6":
                  return String.valueOf(QT);
              default:
                  return "0";
            }
        }

        public static String getStrFromCode(int code) {
            switch (code) {
              case JTJJZZ:
                  return "\u96c6\u4f53\u7ecf\u6d4e\u7ec4\u7ec7";
              case GYQY:
                  return "\u56fd\u6709\u4f01\u4e1a";
              case SRQY:
                  return "\u79c1\u4eba\u4f01\u4e1a";
              case GR:
                  return "\u4e2a\u4eba";
              case QT:
                  return "\u5176\u4ed6";
              default:
                  return "";
            }
        }
    }

    /**
     * Three codes 1 to 3 in code order; unknown text gives an empty String.
     */
    public static class LzgdZzmm {
        public static final int DANGYUAN   = 1;
        public static final int YBDANGYUAN = 2;
        public static final int QUNZHONG   = 3;

        public static List<Integer> getList(){
            List<Integer> list = new ArrayList<>();
            list.add(DANGYUAN);
            list.add(YBDANGYUAN);
            list.add(QUNZHONG);
            return list;
        }

        public static String getCodeFromStr(String str) {
            switch (str) {
              case "\u515a\u5458":
                  return String.valueOf(DANGYUAN);
              case "\u9884\u5907\u515a\u5458":
                  return String.valueOf(YBDANGYUAN);
              case "\u7fa4\u4f17":
                  return String.valueOf(QUNZHONG);
              default:
                  return "";
            }
        }

        public static String getStrFromCode(int code) {
            switch (code) {
              case DANGYUAN:
                  return "\u515a\u5458";
              case YBDANGYUAN:
                  return "\u9884\u5907\u515a\u5458";
              case QUNZHONG:
                  return "\u7fa4\u4f17";
              default:
                  return "";
            }
        }
    }

    /**
     * Two codes with a list that puts ZZSY (2) before MYSY (1), so the in-use label is offered
     * first.
     */
    public static class LzgdFwsyqk {
        public static final int MYSY = 1;
        public static final int ZZSY = 2;

        /**
         * Each call builds a fresh list, so callers may reorder or trim it freely.
         */
        public static List<Integer> getList(){
            List<Integer> list = new ArrayList<>();
            list.add(ZZSY);
            list.add(MYSY);
            return list;
        }

        public static String getCodeFromStr(String str) {
            switch (str) {
              case "\u672a\u5728\u4f7f\u7528":
                  return String.valueOf(MYSY);
              case "\u6b63\u5728\u4f7f\u7528":
                  return String.valueOf(ZZSY);
              default:
                  return "";
            }
        }

        public static String getStrFromCode(int code) {
            switch (code) {
              case MYSY:
                  return "\u672a\u5728\u4f7f\u7528";
              case ZZSY:
                  return "\u6b63\u5728\u4f7f\u7528";
              default:
                  return "";
            }
        }
    }
    
    /**
     * Download states with values 2 to 6 declared out of order; no state uses 0 or 1, so a
     * zero-initialised int matches none of them.
     */
    public static class OfflineMapState{
        public final static int DOWNLOAD_OVER    = 4;
        public final static int DOWNLOAD_STOP    = 2;
        public final static int DOWNLOAD_START   = 3;
        public final static int DOWNLOAD_DEL     = 5;
        public final static int DOWNLOAD_DATA    = 6;
    }

    /**
     * Per-area settings and download progress, Serializable so an instance can be passed whole;
     * every field is public and most start empty, zero or false.
     */
    public static class AreaEntity implements Serializable {
        public String countyCode = "";
        public String countyName = "";
        public int isCurrent = 0;
        public String acceptTime = "";
        public String submitTime = "";
        /**
         * Stored as Strings and left null until set; correctXY parses them as doubles and skips
         * correction while any of them is null, empty or the literal text "null".
         */
        public String offsetX = null;
        public String offsetY = null;
        public String angle = null;
        public String scale = null;
        /**
         * These three load flags start as true, unlike the other flags in this class, which start
         * false.
         */
        public boolean hasBgdcLoad = true;
        public boolean hasTdtLoad = true;
        public boolean hasWxypLoad = true;
        public boolean isLoading = false;
        /**
         * Doubles that default to 0.0, a valid coordinate, so an unset area cannot be told from
         * one at 0, 0 by these fields alone.
         */
        public double latitude;
        public double longitude;

        /**
         * version and dataUrl start at 0 and an empty String.
         */
        public long version = 0;
        public String dataUrl = "";

        /**
         * The mbtile and tbjt groups each hold a version, a URL, a finished count and a total
         * count; the counts are int, so neither can exceed 2,147,483,647.
         */
        public long mbtileVersion = 0L;
        public String mbtileUrl = "";
        /**
         * finished and total counts both default to 0.
         */
        public int mbtileFinishedLength;
        public int mbtileLength;


        public long tbjtVersion = 0L;
        public String tbjtUrl = "";
        public int tbjtFinishedLength;
        public int tbjtLength;

        public boolean isShowUpdate = false;

        /**
         * Separate loading version and stop and downloading flags for each of the two downloads,
         * so each one's state is tracked on its own.
         */
        public long tbjtLoadingVersion = 0L;
        public boolean isTbjtStop = false;
        public boolean isTbjtDownloading = false;

        public long mbtileLoadingVersion = 0L;
        public boolean isMbtileStop = false;
        public boolean isMbtileDownloading = false;
    }


    /**
     * Two-digit String codes; lookup is by exact equals, so "30" and "31" are distinct entries and
     * padded or numeric forms such as "30 " do not match.
     */
    public static class Qsxz{
    public static final String GY_OWN = "10";
    public static final String GY_USE = "20";
    public static final String JT_OWN = "30";
    public static final String JT_USE = "40";
    
    public static final String CMXZ = "31";
    public static final String CJZ = "32";
    public static final String XJZ = "33";
    public static final String QT = "34";


    /**
     * Returns null for a null code and also for any code not listed, so callers cannot tell absent
     * input from unknown input; matching is case- and whitespace-sensitive.
     */
    public static String qsxzCodeToDetail(String strJc)
        {
            if (strJc == null)
            {
                return null;
            }
            else if (strJc.equals(GY_OWN))
            {
                return "国有土地所有权";
            }
            else if (strJc.equals(GY_USE))
            {
                return "国有土地使用权";
            }
            else if (strJc.equals(JT_OWN))
            {
                return "集体土地所有权";
            }
            else if (strJc.equals(JT_USE))
            {
                return "集体土地使用权";
            }
            else if (strJc.equals(CMXZ))
            {
                return "村民小组";
            }
            else if (strJc.equals(CJZ))
            {
                return "村集体经济组织";
            }
            else if (strJc.equals(XJZ))
            {
                return "乡集体经济组织";
            }
            else if (strJc.equals(QT))
            {
                return "其它农民集体经济组织";
            }
            else
            {
                return null;
            }
        }
    }

    /**
     * Three-digit codes with "A" variants; "203A" and "203" are separate entries, and because
     * equals is case-sensitive, "203a" matches neither.
     */
    public static class Czcbz{
        public static final String CS = "201";
        public static final String JZZ = "202";
        public static final String CZ = "203";
        public static final String CZA = "203A";
        public static final String JZZA = "202A";
        public static final String CSA = "201A";
        public static final String CK = "204";
        public static final String FJMS = "205";
        
        /**
         * Tests each code in turn and returns null for null or unmatched input; the order of the
         * checks does not matter, since every comparison is exact.
         */
        public static String czcbzJcToDetail(String strJc){
            if(strJc == null){
                return null;
            }
            else if(strJc.equals(CS)){
                return "城市";
            }
            else if(strJc.equals(JZZ)){
                return "建制镇";
            }
            else if(strJc.equals(CZ)){
                return "村庄";
            }
            else if(strJc.equals(CK)){
                return "采矿用地";
            }
            else if(strJc.equals(FJMS)){
                return "风景名胜及特殊用地";
            }
            else if(strJc.equals(CSA)){
                return "城市独立工业用地";
            }
            else if(strJc.equals(JZZA)){
                return "建制镇独立工业用地";
            }
            else if(strJc.equals(CZA)){
                return "村庄独立工业用地";
            }
            else {
                return null;
            }
        }
    }

    /**
     * Four-letter upper-case codes compared with equals, so "hqgd" returns null; null input also
     * returns null.
     */
    public static class Gdxhbz{
        public static final String HQGD = "HQGD";
        public static final String MQGD = "MQGD";

        public static final String LQGD = "LQGD";
        public static final String SHGD = "SHGD";

        public static final String HDGD = "HDGD";
        
        public static String gdxhbzJcToDetail(String strJc){
            if(strJc == null){
                return null;
            }
            else if(strJc.equals(HQGD)){
                return "湖区或滩涂上耕地";
            }
            else if(strJc.equals(MQGD)){
                return "牧区内的耕地";
            }
            else if(strJc.equals(LQGD)){
                return "林区内的耕地";
            }
            else if(strJc.equals(SHGD)){
                return "荒漠化沙化耕地";
            }
            else if(strJc.equals(HDGD)){
                return "河道内或滩涂上耕地";
            }
            else {
                return null;
            }
        }
    }

    /**
     * Two-letter codes compared exactly, case-sensitive; null and unknown codes return null.
     */
    public static class Tbbj{
        public final static String BB = "BB";
        public final static String BC = "BC";
        public final static String CT = "CT";
        public final static String XZ = "XZ";
        public static String tbbjJcToDetail(String strJc){
            if(strJc == null){
                return null;
            }
            else if(strJc.equals(BB)){
                return "图斑边界不变";
            }
            else if(strJc.equals(BC)){
                return "图斑边界变化见高精度补测数据";
            }
            else if(strJc.equals(CT)){
                return "图斑边界变化见调绘草图";
            }
            else if(strJc.equals(XZ)){
                return "图斑分割或新增图斑";
            }
            else {
                return null;
            }
        }
    }


    /**
     * Labels for codes 1 to 13; the switch has no default branch, so any other code falls through
     * to the empty String after it.
     */
    public static class Wbgyy{
        public static String WbgyyCodeToStr(int code)
        {
            switch (code)
            {
                case 1:
                    return "设施农用地";
                case 2:
                    return "依法批准的临时用地";
                case 3:
                    return "农村道路";
                case 4:
                    return "已恢复的管线施工等临时用地，或推平未实质建设的图斑";
                case 5:
                    return "受灾土地（如洪水、泥石流、滑坡、塌陷等受灾土地）";
                case 6:
                    return "临时堆场（如废品、沙土、砖瓦、建筑构件等临时堆放地）";
                case 7:
                    return "违法用地，实地已拆除";
                case 8:
                    return "塑料（竹、草等）大棚或地膜覆盖地等";
                case 9:
                    return "因地表覆盖变化等原因，引起的影像特征变化，地类未变化（如盐碱地地表变化、坑塘水位变化、山林过火、作物种植品种改变等）";
                case 10:
                    return "季节性晾晒场（如木材、药材、水产品等晾晒场）或打谷场";
                case 11:
                    return "土地开发复垦整理等土地整治施工、滩涂围垦、农业结构调整、河流整治等";
                case 12:
                    return "道路类型图斑（7类图斑）路基未确定或道路未贯通的";
                case 13:
                    return "其他原因，需在备注栏详细说明";

            }
        // Reached for every code outside 1 to 13, including 0 and negative values.
        return "";
        }

    }

    /**
     * Upper-case String codes compared with equals; WbglxJcToDetail returns null both for null and
     * for any code not listed.
     */
    public static class Wjzlx{
        public static final String PY = "PY";
        public static final String XTB = "XTB";
        public static final String YBZ = "YBZ";
        public static final String YXYZ = "YXYZ";
        public static final String LXJZ = "LXJZ";
        public static final String QT = "QT";
        public static String WbglxJcToDetail(String strJc){
            if(strJc == null){
                return null;
            }
            else if(strJc.equals(PY)){
                return "偏移图斑";
            }
            else if(strJc.equals(XTB)){
                return "不一致部分为狭长或小图斑";
            }
            else if(strJc.equals(YBZ)){
                return "已标注种植属性图斑";
            }
            else if(strJc.equals(YXYZ)){
                return "调查地类与影像特征明显一致图斑";
            }
            else if(strJc.equals(LXJZ)){
                return "同一道路或影像特征明显的同类型图斑可按类型举证（需在外业备注中填写按类型举证的典型图斑编号）";
            }
            else if(strJc.equals(QT)){
                return "其他情况";
            }
            else {
                return null;
            }
        }
    }

    /**
     * Six int color styles, 1 to 6, with no default for 0.
     */
    public static class DialogColorType {
        public static final int RED       = 1;
        public static final int BLACK     = 2;
        public static final int Part_RED       = 3;
        public static final int Title_Part_RED = 4;
        public static final int Content_Part_RED = 5;
        public static final int GREEN     = 6;
    }

    /**
     * fileSize is a long, so it holds sizes beyond the int range; fileName starts empty and
     * isExpand false.
     */
    public static class BackupEntity {
        public long fileSize;
        public String fileName = "";
        public boolean isExpand = false;
    }

    /**
     * A label with a selection flag; the no-argument constructor leaves name null.
     */
    public static class ChooseEntity {
        public boolean isChoose;
        public String name;

        public ChooseEntity() {
            isChoose = false;
        }

        public ChooseEntity(String name, boolean isChoose) {
            this.name = name;
            this.isChoose = isChoose;
        }
    }

    /**
     * Fields id, name, institution and orgId start empty; accid, token and the other String fields
     * start null.
     */
    public static class UserAccount {
        public String accid;
        /**
         * Stored as float, which holds about seven significant digits, so a coordinate such as
         * 116.397446 keeps only about five decimals.
         */
        public float dCenterLat;
        public float dCenterLon;
        public String involveProvince;
        public String regionCode;
        public String token;
        public int userType;
        public int yhlb;
        public String ywlx;
        public String id = "";
        public String name = "";
        public String institution = "";
        public String orgId = "";
    }

    /**
     * Land-type tables: instances hold one first-level group and its second-level entries, and the
     * static getLandNameByCode searches a flat table built on first use.
     */
    public static class SdlxDef {
        /**
         * Shared by every caller and filled once by getLandNameByCode; it holds second-level
         * codes, plus the group codes "05" and "09" and the extra entry "1107A", which the
         * constructor lists do not contain.
         */
        private static List<TwoSdlxDef> lands = new ArrayList<>();
        public List<TwoSdlxDef> secondSdlx;
        public int index;
        public String stairName;

        public SdlxDef() {
            secondSdlx = new ArrayList<>();
        }

        /**
         * index keeps the given group number, and stairName comes from SdlxCodeToStr; second-level
         * codes are the group as two digits followed by two digits, so group 7 yields "0701" and
         * "0702". Codes outside 1 to 12 give an empty stairName and list.
         */
        public SdlxDef(int code) {
            index = code;
            stairName = SdlxCodeToStr(code);
            secondSdlx = new ArrayList<>();
            switch (code) {
                case 1:
                    secondSdlx.add(new TwoSdlxDef("\u6c34\u7530", "0101"));
                    secondSdlx.add(new TwoSdlxDef("\u6c34\u6d47\u5730", "0102"));
                    secondSdlx.add(new TwoSdlxDef("\u65f1\u5730", "0103"));
                    break;
                case 2:
                    secondSdlx.add(new TwoSdlxDef("\u679c\u56ed", "0201"));
                    secondSdlx.add(new TwoSdlxDef("\u8336\u56ed", "0202"));
                    secondSdlx.add(new TwoSdlxDef("\u6a61\u80f6\u56ed", "0203"));
                    secondSdlx.add(new TwoSdlxDef("\u5176\u5b83\u56ed\u5730", "0204"));
                    break;
                case 3:
                    secondSdlx.add(new TwoSdlxDef("\u4e54\u6728\u6797\u5730", "0301"));
                    secondSdlx.add(new TwoSdlxDef("\u7af9\u6797\u5730", "0302"));
                    secondSdlx.add(new TwoSdlxDef("\u7ea2\u6811\u6797\u5730", "0303"));
                    secondSdlx.add(new TwoSdlxDef("\u68ee\u6797\u6cbc\u6cfd", "0304"));
                    secondSdlx.add(new TwoSdlxDef("\u704c\u6728\u6797\u5730", "0305"));
                    secondSdlx.add(new TwoSdlxDef("\u704c\u4e1b\u6cbc\u6cfd", "0306"));
                    secondSdlx.add(new TwoSdlxDef("\u5176\u4ed6\u6797\u5730", "0307"));
                    break;
                case 4:
                    secondSdlx.add(new TwoSdlxDef("\u5929\u7136\u7267\u8349\u5730", "0401"));
                    secondSdlx.add(new TwoSdlxDef("\u6cbc\u6cfd\u8349\u5730", "0402"));
                    secondSdlx.add(new TwoSdlxDef("\u4eba\u5de5\u7267\u8349\u5730", "0403"));
                    secondSdlx.add(new TwoSdlxDef("\u5176\u4ed6\u8349\u5730", "0404"));
                    break;
                case 5:
                    secondSdlx.add(new TwoSdlxDef("\u96f6\u552e\u5546\u4e1a\u7528\u5730", "0501"));
                    secondSdlx.add(new TwoSdlxDef("\u6279\u53d1\u5e02\u573a\u7528\u5730", "0502"));
                    secondSdlx.add(new TwoSdlxDef("\u9910\u996e\u7528\u5730", "0503"));
                    secondSdlx.add(new TwoSdlxDef("\u65c5\u9986\u7528\u5730", "0504"));
                    secondSdlx.add(new TwoSdlxDef("\u5546\u52a1\u91d1\u878d\u7528\u5730", "0505"));
                    secondSdlx.add(new TwoSdlxDef("\u5a31\u4e50\u7528\u5730", "0506"));
                    secondSdlx.add(new TwoSdlxDef("\u5176\u4ed6\u5546\u670d\u7528\u5730", "0507"));
                    break;
                case 6:
                    secondSdlx.add(new TwoSdlxDef("\u5de5\u4e1a\u7528\u5730", "0601"));
                    secondSdlx.add(new TwoSdlxDef("\u91c7\u77ff\u7528\u5730", "0602"));
                    secondSdlx.add(new TwoSdlxDef("\u76d0\u7530", "0603"));
                    secondSdlx.add(new TwoSdlxDef("\u4ed3\u50a8\u7528\u5730", "0604"));
                    break;
                case 7:
                    secondSdlx.add(new TwoSdlxDef("\u57ce\u9547\u4f4f\u5b85\u7528\u5730", "0701"));
                    secondSdlx.add(new TwoSdlxDef("\u519c\u6751\u5b85\u57fa\u5730", "0702"));
                    break;
                case 8:
                    secondSdlx.add(new TwoSdlxDef("\u673a\u5173\u56e2\u4f53\u7528\u5730", "0801"));
                    secondSdlx.add(new TwoSdlxDef("\u65b0\u95fb\u51fa\u7248\u7528\u5730", "0802"));
                    secondSdlx.add(new TwoSdlxDef("\u6559\u80b2\u7528\u5730", "0803"));
                    secondSdlx.add(new TwoSdlxDef("\u79d1\u7814\u7528\u5730", "0804"));
                    secondSdlx.add(new TwoSdlxDef("\u533b\u7597\u536b\u751f\u7528\u5730", "0805"));
                    secondSdlx.add(new TwoSdlxDef("\u793e\u4f1a\u798f\u5229\u7528\u5730", "0806"));
                    secondSdlx.add(new TwoSdlxDef("\u6587\u5316\u8bbe\u65bd\u7528\u5730", "0807"));
                    secondSdlx.add(new TwoSdlxDef("\u4f53\u80b2\u7528\u5730", "0808"));
                    secondSdlx.add(new TwoSdlxDef("\u516c\u7528\u8bbe\u65bd\u7528\u5730", "0809"));
                    secondSdlx.add(new TwoSdlxDef("\u516c\u56ed\u4e0e\u7eff\u5730", "0810"));
                    break;
                case 9:
                    secondSdlx.add(new TwoSdlxDef("\u519b\u4e8b\u8bbe\u65bd\u7528\u5730", "0901"));
                    secondSdlx.add(new TwoSdlxDef("\u4f7f\u9886\u9986\u7528\u5730", "0902"));
                    secondSdlx.add(new TwoSdlxDef("\u76d1\u6559\u573a\u6240\u7528\u5730", "0903"));
                    secondSdlx.add(new TwoSdlxDef("\u5b97\u6559\u7528\u5730", "0904"));
                    secondSdlx.add(new TwoSdlxDef("\u6ba1\u846c\u7528\u5730", "0905"));
                    secondSdlx.add(new TwoSdlxDef("\u98ce\u666f\u540d\u80dc\u8bbe\u65bd\u7528\u5730", "0906"));
                    break;
                case 10:
                    secondSdlx.add(new TwoSdlxDef("\u94c1\u8def\u7528\u5730", "1001"));
                    secondSdlx.add(new TwoSdlxDef("\u8f68\u9053\u4ea4\u901a\u7528\u5730", "1002"));
                    secondSdlx.add(new TwoSdlxDef("\u516c\u8def\u7528\u5730", "1003"));
                    secondSdlx.add(new TwoSdlxDef("\u57ce\u9547\u6751\u9053\u8def\u7528\u5730", "1004"));
                    secondSdlx.add(new TwoSdlxDef("\u4ea4\u901a\u670d\u52a1\u573a\u7ad9\u7528\u5730", "1005"));
                    secondSdlx.add(new TwoSdlxDef("\u519c\u6751\u9053\u8def", "1006"));
                    secondSdlx.add(new TwoSdlxDef("\u673a\u573a\u7528\u5730", "1007"));
                    secondSdlx.add(new TwoSdlxDef("\u6e2f\u53e3\u7801\u5934\u7528\u5730", "1008"));
                    secondSdlx.add(new TwoSdlxDef("\u7ba1\u9053\u8fd0\u8f93\u7528\u5730", "1009"));
                    break;
                case 11:
                    secondSdlx.add(new TwoSdlxDef("\u6cb3\u6d41\u6c34\u9762", "1101"));
                    secondSdlx.add(new TwoSdlxDef("\u6e56\u6cca\u6c34\u9762", "1102"));
                    secondSdlx.add(new TwoSdlxDef("\u6c34\u5e93\u6c34\u9762", "1103"));
                    secondSdlx.add(new TwoSdlxDef("\u5751\u5858\u6c34\u9762", "1104"));
                    secondSdlx.add(new TwoSdlxDef("\u6cbf\u6d77\u6ee9\u6d82", "1105"));
                    secondSdlx.add(new TwoSdlxDef("\u5185\u9646\u6ee9\u6d82", "1106"));
                    secondSdlx.add(new TwoSdlxDef("\u6c9f\u6e20", "1107"));
                    secondSdlx.add(new TwoSdlxDef("\u6cbc\u6cfd\u5730", "1108"));
                    secondSdlx.add(new TwoSdlxDef("\u6c34\u5de5\u5efa\u7b51\u7528\u5730", "1109"));
                    secondSdlx.add(new TwoSdlxDef("\u51b0\u5ddd\u53ca\u6c38\u4e45\u79ef\u96ea", "1110"));
                    break;
                case 12:
                    secondSdlx.add(new TwoSdlxDef("\u7a7a\u95f2\u5730", "1201"));
                    secondSdlx.add(new TwoSdlxDef("\u8bbe\u65bd\u519c\u7528\u5730", "1202"));
                    secondSdlx.add(new TwoSdlxDef("\u7530\u574e", "1203"));
                    secondSdlx.add(new TwoSdlxDef("\u76d0\u78b1\u5730", "1204"));
                    secondSdlx.add(new TwoSdlxDef("\u6c99\u5730", "1205"));
                    secondSdlx.add(new TwoSdlxDef("\u88f8\u571f\u5730", "1206"));
                    secondSdlx.add(new TwoSdlxDef("\u88f8\u5ca9\u77f3\u783e\u5730", "1207"));
                    break;
                default:
                    break;
            }
        }

        /**
         * Returns an empty String for null or unknown codes; "0102" finds its entry, but "0501"
         * returns an empty String because for that group the table holds only "05".
         */
        public static String getLandNameByCode(String code) {
            if (code == null)
                return "";
            // Lookup table is filled on first use
            if (lands.size() == 0) {
                lands.add(new TwoSdlxDef("\u6c34\u7530", "0101"));
                lands.add(new TwoSdlxDef("\u6c34\u6d47\u5730", "0102"));
                lands.add(new TwoSdlxDef("\u65f1\u5730", "0103"));
                lands.add(new TwoSdlxDef("\u679c\u56ed", "0201"));
                lands.add(new TwoSdlxDef("\u8336\u56ed", "0202"));
                lands.add(new TwoSdlxDef("\u6a61\u80f6\u56ed", "0203"));
                lands.add(new TwoSdlxDef("\u5176\u5b83\u56ed\u5730", "0204"));
                lands.add(new TwoSdlxDef("\u4e54\u6728\u6797\u5730", "0301"));
                lands.add(new TwoSdlxDef("\u7af9\u6797\u5730", "0302"));
                lands.add(new TwoSdlxDef("\u7ea2\u6811\u6797\u5730", "0303"));
                lands.add(new TwoSdlxDef("\u68ee\u6797\u6cbc\u6cfd", "0304"));
                lands.add(new TwoSdlxDef("\u704c\u6728\u6797\u5730", "0305"));
                lands.add(new TwoSdlxDef("\u704c\u4e1b\u6cbc\u6cfd", "0306"));
                lands.add(new TwoSdlxDef("\u5176\u4ed6\u6797\u5730", "0307"));
                lands.add(new TwoSdlxDef("\u5929\u7136\u7267\u8349\u5730", "0401"));
                lands.add(new TwoSdlxDef("\u6cbc\u6cfd\u8349\u5730", "0402"));
                lands.add(new TwoSdlxDef("\u4eba\u5de5\u7267\u8349\u5730", "0403"));
                lands.add(new TwoSdlxDef("\u5176\u4ed6\u8349\u5730", "0404"));
                lands.add(new TwoSdlxDef("\u5546\u670d\u7528\u5730", "05"));
                lands.add(new TwoSdlxDef("\u5de5\u4e1a\u7528\u5730", "0601"));
                lands.add(new TwoSdlxDef("\u91c7\u77ff\u7528\u5730", "0602"));
                lands.add(new TwoSdlxDef("\u76d0\u7530", "0603"));
                lands.add(new TwoSdlxDef("\u4ed3\u50a8\u7528\u5730", "0604"));
                lands.add(new TwoSdlxDef("\u57ce\u9547\u4f4f\u5b85\u7528\u5730", "0701"));
                lands.add(new TwoSdlxDef("\u519c\u6751\u5b85\u57fa\u5730", "0702"));
                lands.add(new TwoSdlxDef("\u673a\u5173\u56e2\u4f53\u7528\u5730", "0801"));
                lands.add(new TwoSdlxDef("\u65b0\u95fb\u51fa\u7248\u7528\u5730", "0802"));
                lands.add(new TwoSdlxDef("\u6559\u80b2\u7528\u5730", "0803"));
                lands.add(new TwoSdlxDef("\u79d1\u7814\u7528\u5730", "0804"));
                lands.add(new TwoSdlxDef("\u533b\u7597\u536b\u751f\u7528\u5730", "0805"));
                lands.add(new TwoSdlxDef("\u793e\u4f1a\u798f\u5229\u7528\u5730", "0806"));
                lands.add(new TwoSdlxDef("\u6587\u5316\u8bbe\u65bd\u7528\u5730", "0807"));
                lands.add(new TwoSdlxDef("\u4f53\u80b2\u7528\u5730", "0808"));
                lands.add(new TwoSdlxDef("\u516c\u7528\u8bbe\u65bd\u7528\u5730", "0809"));
                lands.add(new TwoSdlxDef("\u516c\u56ed\u4e0e\u7eff\u5730", "0810"));
                lands.add(new TwoSdlxDef("\u7279\u6b8a\u7528\u5730", "09"));
                lands.add(new TwoSdlxDef("\u94c1\u8def\u7528\u5730", "1001"));
                lands.add(new TwoSdlxDef("\u8f68\u9053\u4ea4\u901a\u7528\u5730", "1002"));
                lands.add(new TwoSdlxDef("\u516c\u8def\u7528\u5730", "1003"));
                lands.add(new TwoSdlxDef("\u57ce\u9547\u6751\u9053\u8def\u7528\u5730", "1004"));
                lands.add(new TwoSdlxDef("\u4ea4\u901a\u670d\u52a1\u573a\u7ad9\u7528\u5730", "1005"));
                lands.add(new TwoSdlxDef("\u519c\u6751\u9053\u8def", "1006"));
                lands.add(new TwoSdlxDef("\u673a\u573a\u7528\u5730", "1007"));
                lands.add(new TwoSdlxDef("\u6e2f\u53e3\u7801\u5934\u7528\u5730", "1008"));
                lands.add(new TwoSdlxDef("\u7ba1\u9053\u8fd0\u8f93\u7528\u5730", "1009"));
                lands.add(new TwoSdlxDef("\u6cb3\u6d41\u6c34\u9762", "1101"));
                lands.add(new TwoSdlxDef("\u6e56\u6cca\u6c34\u9762", "1102"));
                lands.add(new TwoSdlxDef("\u6c34\u5e93\u6c34\u9762", "1103"));
                lands.add(new TwoSdlxDef("\u5751\u5858\u6c34\u9762", "1104"));
                lands.add(new TwoSdlxDef("\u6cbf\u6d77\u6ee9\u6d82", "1105"));
                lands.add(new TwoSdlxDef("\u5185\u9646\u6ee9\u6d82", "1106"));
                lands.add(new TwoSdlxDef("\u6c9f\u6e20", "1107"));
                lands.add(new TwoSdlxDef("\u5e72\u6e20", "1107A"));
                lands.add(new TwoSdlxDef("\u6cbc\u6cfd\u5730", "1108"));
                lands.add(new TwoSdlxDef("\u6c34\u5de5\u5efa\u7b51\u7528\u5730", "1109"));
                lands.add(new TwoSdlxDef("\u51b0\u5ddd\u53ca\u6c38\u4e45\u79ef\u96ea", "1110"));
                lands.add(new TwoSdlxDef("\u7a7a\u95f2\u5730", "1201"));
                lands.add(new TwoSdlxDef("\u8bbe\u65bd\u519c\u7528\u5730", "1202"));
                lands.add(new TwoSdlxDef("\u7530\u574e", "1203"));
                lands.add(new TwoSdlxDef("\u76d0\u78b1\u5730", "1204"));
                lands.add(new TwoSdlxDef("\u6c99\u5730", "1205"));
                lands.add(new TwoSdlxDef("\u88f8\u571f\u5730", "1206"));
                lands.add(new TwoSdlxDef("\u88f8\u5ca9\u77f3\u783e\u5730", "1207"));
            }
            // A linear scan that returns the first match; coding is compared with equals, so "101"
            // does not find "0101".
            for (TwoSdlxDef def : lands) {
                if (code.equals(def.coding))
                    return def.name;
            }
            return "";
        }

        /**
         * Expects two-digit text such as "01"; "1" falls to the empty default, and null throws
         * NullPointerException from the String switch.
         */
        public static String nydlCodeToStr(String code) {
            switch (code) {
                case "01":
                    return "\u8015\u5730";
                case "02":
                    return "\u56ed\u5730";
                case "03":
                    return "\u6797\u5730";
                case "04":
                    return "\u8349\u5730";
                case "05":
                    return "\u5546\u670d\u7528\u5730";
                case "06":
                    return "\u5de5\u77ff\u4ed3\u50a8\u7528\u5730";
                case "07":
                    return "\u4f4f\u5b85\u7528\u5730";
                case "08":
                    return "\u516c\u5171\u7ba1\u7406\u4e0e\u516c\u5171\u670d\u52a1\u7528\u5730";
                case "09":
                    return "\u7279\u6b8a\u7528\u5730";
                case "10":
                    return "\u4ea4\u901a\u8fd0\u8f93\u7528\u5730";
                case "11":
                    return "\u6c34\u57df\u53ca\u6c34\u5229\u8bbe\u65bd\u7528\u5730";
                case "12":
                    return "\u5176\u4ed6\u571f\u5730";
                default:
                    return "";
            }
        }

        /**
         * Returns for each int group the same label as nydlCodeToStr gives for its two-digit form,
         * so SdlxCodeToStr(7) equals nydlCodeToStr("07").
         */
        public static String SdlxCodeToStr(int code) {
            switch (code) {
                case 1:
                    return "\u8015\u5730";
                case 2:
                    return "\u56ed\u5730";
                case 3:
                    return "\u6797\u5730";
                case 4:
                    return "\u8349\u5730";
                case 5:
                    return "\u5546\u670d\u7528\u5730";
                case 6:
                    return "\u5de5\u77ff\u4ed3\u50a8\u7528\u5730";
                case 7:
                    return "\u4f4f\u5b85\u7528\u5730";
                case 8:
                    return "\u516c\u5171\u7ba1\u7406\u4e0e\u516c\u5171\u670d\u52a1\u7528\u5730";
                case 9:
                    return "\u7279\u6b8a\u7528\u5730";
                case 10:
                    return "\u4ea4\u901a\u8fd0\u8f93\u7528\u5730";
                case 11:
                    return "\u6c34\u57df\u53ca\u6c34\u5229\u8bbe\u65bd\u7528\u5730";
                case 12:
                    return "\u5176\u4ed6\u571f\u5730";
                default:
                    return "";
            }
        }

        /**
         * A name and code pair with a selection flag that starts false; coding keeps its leading
         * zero because it is a String.
         */
        public static class TwoSdlxDef {
            public boolean ischose = false;
            public String name;
            public String coding;

            public TwoSdlxDef(String name, String coding) {
                this.name = name;
                this.coding = coding;
            }
        }
    }

    /**
     * Two message kinds with values 1 and 4; no constants exist for 2 or 3.
     */
    public static class MessageType {
        public static final int MESSAGE_MASS   = 1;
        public static final int MESSAGE_SINGEL = 4;
    }

    /**
     * Three codes 1 to 3 in code order; unknown text gives an empty String and null throws
     * NullPointerException.
     */
    public static class LzgdSyztqdfwfs {
        public static final int ZL = 1;
        public static final int JIAOYI = 2;
        public static final int JIEYONG = 3;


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

        public static String getCodeFromStr(String str) {
            switch (str) {
                case "租赁":
                    return String.valueOf(ZL);
                case "交易":
                    return String.valueOf(JIAOYI);
                case "借用":
                    return String.valueOf(JIEYONG);
                default:
                    return "";
            }
        }

        public static List<Integer> getList() {
            List<Integer> list = new ArrayList<>();
            list.add(ZL);
            list.add(JIAOYI);
            list.add(JIEYONG);
            return list;
        }
    }
    /**
     * Three codes 1 to 3; the list is built fresh in code order, and unknown text returns an empty
     * String.
     */
    public static class JflzWflx {
        public static final int WFZD = 1;
        public static final int WFPD = 2;
        public static final int WFZR = 3;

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

        public static List<Integer> getList() {
            List<Integer> list = new ArrayList<>();
            list.add(WFZD);
            list.add(WFPD);
            list.add(WFZR);
            return list;
        }

    }

    /**
     * Two codes, 1 and 2; getCodeFromStr returns an empty String for unknown text.
     */
    public static class JflzFwxs {

        public static final int DMDHZZ = 1;
        public static final int DHCTZZ= 2;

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

        public static List<Integer> getList() {
            List<Integer> list = new ArrayList<>();
            list.add(DMDHZZ);
            list.add(DHCTZZ);
            return list;
        }

    }


    /**
     * These constants are Integer objects, so comparing two Integer values with == tests identity;
     * equals or unboxing to int compares the numbers.
     */
    public static class ReformTaskMessageAction {
        public static final Integer ACTION_SUMMARY         = 0;
        public static final Integer ACTION_ASSIGN          = 1;
        public static final Integer ACTION_REVOKE          = 2;
        public static final Integer ACTION_ADD             = 3;
        public static final Integer ACTION_UPDATE          = 4;
        public static final Integer ACTION_MISSION_DEL     = 5;
        /**
         * ACTION_TASK_DEL is 10 though declared between 5 and 6, so the values run 0 to 11 with
         * none missing, just not in declaration order.
         */
        public static final Integer ACTION_TASK_DEL        = 10;
        public static final Integer ACTION_REVIEW          = 6;
        public static final Integer ACTION_STRUCT_CHANGE   = 7;
        public static final Integer ACTION_DISPLAY_CHANGE  = 8;
        public static final Integer ACTION_ZYQ_REVIEW      = 9;
        public static final Integer ACTION_DH              = 11;
    }

    /**
     * Integer constants 1 to 16 and then 18; no action uses 17. As above, use equals or unboxing
     * to compare them by value.
     */
    public static class MessageAction {
        public static final Integer ACTION_TEXT             = 1;
        public static final Integer ACTION_ASSIGN           = 2;
        public static final Integer ACTION_REVOKE           = 3;
        public static final Integer ACTION_CONFIRMED        = 4;
        public static final Integer ACTION_REPROOF          = 5;
        public static final Integer ACTION_CONFIRMED_CANCEL = 6;
        public static final Integer ACTION_CLOUD_NEW        = 7;
        public static final Integer ACTION_APPLY_AREA       = 8;
        public static final Integer ACTION_REVOKE_AREA      = 9;
        public static final Integer ACTION_VIDEO_ACCEPT     = 10;
        public static final Integer ACTION_VIDEO_REFUSE     = 11;
        public static final Integer ACTION_VIDEO_FINISH     = 12;
        public static final Integer ACTION_AFTER_SUBMIT     = 13;
        public static final Integer ACTION_MISSION_DEL      = 14;
        public static final Integer ACTION_TASK_DEL         = 15;
        public static final Integer ACTION_TASK_DCZF_ASSIGN = 16;

        /**
         * Declared apart from the run above, with value 18.
         */
        public static final Integer ACTION_WORK_GROUP_DISMISS        = 18;
    }

    /**
     * Codes 1 and 2 with labels; any other code returns a fixed fallback label rather than an
     * empty String.
     */
    public static class UserTypeDef {
        public static final int JZ         = 1;
        public static final int HC         = 2;

        public static String UserTypeCodeToStr(int code){
            switch (code){
                case JZ:
                    return "举证用户";
                case HC:
                    return "核查用户";
                default:
                    return "其他";
            }
        }
    }

    /**
     * Only GJXF has its own case, so ZXCG, 0 and any other value all return the second label;
     * adding a new device type needs its own case here.
     */
    public static class DeviceTypeDef {
        public static final int GJXF    = 1;
        public static final int ZXCG    = 2;

        public static String DeviceTypeCodeToStr(int code){
            switch (code){
                case GJXF:
                    return "国家下发";
                default:
                    return "自行采购";
            }
        }
    }


    /**
     * Constants named in lower case; codes 1 and 2 have labels, and everything else returns an
     * empty String.
     */
    public static class Bgfw{
        public final static int ztbg  = 1;
        public final static int bfbg = 2;

        public static String BgfwCodeToStr(int code){
            switch (code){
                case ztbg:
                    return "整图斑变更";
                case bfbg:
                    return "部分变更";
                default:
                    return "";
            }
        }
    }


    /**
     * type starts at -1, which does not match a zero default, while version and url start empty.
     */
    public static class VersionEntity {
        public int type = -1;
        public String version = "";
        public String url = "";
    }
    /**
     * Both fields start empty, not null.
     */
    public static class UserManualInfo {
        public String path = "";
        public String version = "";
    }

    /**
     * All six fields are Strings starting empty, including isForce, which therefore has to be read
     * as text, not as a boolean.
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
     * Most fields start empty, but vertify, post, roleId, involveProvince, bizRegion and ywlx
     * start null, and deviceType starts at 0, which matches neither DeviceTypeDef constant.
     */
    public static class RegisterInfo {
        public String loginName = "";
        public String password = "";
        public String rname = "";
        public int deviceType;
        public String imei = "";
        public String guid = "";
        public String vertify;
        public String phonemobile = "";
        public String email = "";
        public String sex = "";
        public String postId = "";
        public String reason = "";
        public String regionCode = "";
        public String regionName = "";
        public String isroot = "";
        public String model = "";
        public String post;
        public String producter = "";
        public String roleId;
        public String phoneType = "";
        public String institution = "";
        public String institutionId = "";
        public String involveProvince;
        public String bizRegion;
        public String parentDepNo = "";

        public String ywlx;

    }


    /**
     * Name and code, both starting empty.
     */
    public static class CountyInfo {
        public String name = "";
        public String code = "";
    }


    /**
     * Four codes 1 to 4; getCodeFromStr guards against null and empty text and returns 0 for them
     * and for unknown labels, while getStrFromCode returns an empty String for unknown codes.
     */
    public static class ExpertYhlb {
        public static final int NATION_EXPERT  = 1;
        public static final int PROVINCE_EXPERT = 2;
        public static final int NATION_ADMIN = 3;
        public static final int PROVINCE_ADMIN = 4;

        public static int getCodeFromStr(String str) {
            if(TextUtils.isEmpty(str)){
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
     * timeStamp defaults to 0 and canSubmit to false.
     */
    public static class ServerInfo{
        public long timeStamp;
        public boolean canSubmit = false;
    }

    /**
     * Fields default to empty Strings and type to 0; the no-argument constructor sets nothing
     * further.
     */
    public static class ApplyOss{
        public int type;
        public String accessKeyId    = "";
        public String accessKeySecret = "";
        public String token        = "";
        public String endpoint     = "";
        public String bucket       = "";
        
        public ApplyOss(){}
        public boolean isValid(){
            return false;
        }
    }
    
    /**
     * buf stays null until assigned, so readers must check it before use.
     */
    public static class GwBytes extends Object{
        public byte[] buf = null;
    }

    /**
     * All text fields start empty, and longMode starts at LOGIN_MODE_PASSWORD.
     */
    public static class GwLoginInfo {
        public int longMode = LOGIN_MODE_PASSWORD;
        public String loginName = "";
        public String passWord  = "";
        public String tel       = "";
        public String verifyCode = "";
        public String token      = "";
        public String institution = "";
    }

    /**
     * Latitude and longitude in plain double degrees, both defaulting to 0.0; correctXY and the
     * GeoPoint converters read and write these two fields.
     */
    public static class GwPoint implements Serializable {
        public double dLat;
        public double dLon;
    }



    /**
     * Message record with public fields; count starts at 1, isNew starts true, and replyId starts
     * empty while the other Strings start null.
     */
    public static class GwMessage implements Serializable
    {
        public final static int TYPE_SYSTEM = 1;
        public final static int TYPE_TASK = 2;
        public final static int TYPE_CONFIG_TASK = 3;
        /**
         * TYPE_ORIGIN_ORGAN and TYPE_ORIGIN_WORKGROUP reuse the values 1 and 2 of TYPE_SYSTEM and
         * TYPE_TASK, so the meaning of a 1 or a 2 depends on which field it is read from.
         */
        public final static int TYPE_ORIGIN_ORGAN = 1;
        public final static int TYPE_ORIGIN_WORKGROUP = 2;
        public final static int TYPE_VIDEO = 6;
        public final static int TYPE_WORK_GROUP = 7;
        public final static int TYPE_PROSECUTE = 8;

        public String id;
        public int type;
        public int action;
        public String title;
        public String content;
        public String data;
        public String userData;
        public String time;
        public String bizId;
        public String taskOrigId;
        public int taskOrigType;
        public int taskMode;
        /**
         * replyId, isNew, isHandled, count, isUpdate and isSel carry non-null defaults, so a fresh
         * message is unread, unhandled and counted once.
         */
        public String replyId = "";
        public boolean isNew = true;
        public boolean isHandled = false;
        public String areaCode;
        public int count = 1;
        public boolean isUpdate = false;
        public boolean isSel = false;
    }

    /**
     * Appointment record whose timestamps are longs defaulting to 0; status starts at 0, the value
     * of VideoStatusDef.NONE.
     */
    public static class VideoAppointment implements Serializable{

        /**
         * One shared SimpleDateFormat for every instance, with minute precision, a four-digit year
         * and a 24-hour clock, using the default locale and time zone.
         */
        public static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        public String videoID = "";
        public String missionId = "";
        public String missionYbh = "";
        public String content = "";
        public String xzqdm = "";
        public String xzqmc = "";
        public int status  = 0;
        public int layerType = 0;
        public int taskType = 0;
        public long appointStartTimeStamp;
        public long appointEndTimeStamp;
        public long realStartTimeStamp;
        public long realEndTimeStamp;

    }

    /**
     * Status values with gaps, 0 to 4, 6, 51 and 52; nothing uses 5, and the two completed values
     * share one label.
     */
    public static class VideoStatusDef {
        public final static int NONE   = 0;
        public final static int SUSPENDING  = 1;
        public final static int REJECTED  = 2;
        public final static int READY  = 3;
        public final static int CANCELED  = 4;
        public final static int DEPRECATED  = 6;
        public final static int COMPLETED_SELF  = 51;
        public final static int COMPLETED_OTHERS  = 52;


        /**
         * Starts from the NONE label and overwrites it only for known statuses, so an unknown
         * value such as 5 or 99 shows the same text as NONE.
         */
        public static String VideoStatusCodeToStr(int status) {
            // This initial value is also the result for every status outside the listed cases.
            String str = "未预约";
            switch (status) {
              case NONE:
                  str = "未预约";
                  break;
              case CANCELED:
                  str = "已取消";
                  break;
              case SUSPENDING:
                  str = "待受理";
                  break;
              case REJECTED:
                  str = "已拒绝";
                  break;
              case READY:
                  str = "受理同意";
                  break;
              case DEPRECATED:
              	str = "已过期";
              	break;
              case COMPLETED_OTHERS:
              case COMPLETED_SELF:
                  str = "已完成";
                  break;
              default:
                  break;
            }
            return str;
        }
    }


}
