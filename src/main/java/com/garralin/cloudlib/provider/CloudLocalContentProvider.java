/*
 * Serves read-only queries over per-user local cloud query databases. Each query picks the
 * database from the first projection entry, opens it through BaseDaoFactory and keeps it in a
 * field for later calls. It then queries the cloud table in the way chosen by the URI pattern.
 * query is synchronized because db and cursor are shared between calls.
 */
package com.garralin.cloudlib.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import com.garralin.base.CommonArgs;
import com.garralin.base.PathConstant;
import com.garralin.cloudlib.db.BaseDaoFactory;

import java.io.File;
import java.io.IOException;

public class CloudLocalContentProvider extends ContentProvider {
    private static final Uri NOTIFY_URI = Uri.parse("content://com.garralin.cloudprovider/localCloud");

    //所有请求的匹配码
    private static final int MATCH_ALL_CODE = 100;
    //匹配单个云查询的匹配码
    private static final int MATCH_ONE_CODE = 101;
    //匹配分享云查询的匹配码
    private static final int MATCH_SHARE_CODE = 102;
    //ContentProvider的权限
    private static final String AUTHORITY = "com.garralin.cloudprovider";
    //URL特征匹配器
    private static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * Opened lazily by the first query rather than in onCreate, and replaced whenever a projection
     * names a user.
     */
    private SQLiteDatabase db;
    private Cursor cursor = null;
    /**
     * Fixed column list for single-item URIs, because projection carries the user name and cannot
     * select columns.
     */
    private String[] allColumns = new String[]{
            "cloudId", "requestId", "isSuccess", "bhOrName", "mj"
    };

    static {
        uriMatcher.addURI(AUTHORITY, "localCloud", MATCH_ALL_CODE);
        uriMatcher.addURI(AUTHORITY, "localCloud/share", MATCH_SHARE_CODE);
        // The # pattern matches only numeric segments, so localCloud/share never falls into the
        // single-item code.
        uriMatcher.addURI(AUTHORITY, "localCloud/#", MATCH_ONE_CODE);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Log.i("path test", "query: " + CommonArgs.USERID + ", " + CommonArgs.BASEURL);
        // projection[0] is a user folder name, not a column. It picks which localCloud.db is
        // opened. With a null projection, the database from an earlier call is used again, or the
        // signed-in user's on the first call.
        if (null != projection || null == db) {
            String userName = null != projection ? projection[0] : CommonArgs.USERID;
            if (!isUserFolderName(userName)) {
                throw new IllegalArgumentException("Unkwon user:" + userName);
            }
            String path = PathConstant.ROOT_PATH + File.separator + userName + File.separator + "cloud" + File.separator + "database" + File.separator + "localCloud.db";
            //初始化本地数据库及数据表
            BaseDaoFactory.getInstance().init(path);
            // Read after init so that the handle belongs to the database just opened.
            db = BaseDaoFactory.getInstance().getSqLiteDatabase();
        }
        switch (uriMatcher.match(uri)) {
            case MATCH_ALL_CODE:
                cursor = db.query("cloud", null, selection, selectionArgs, null, null, null);
                break;
            case MATCH_ONE_CODE:
                cursor = db.query("cloud", allColumns, selection, selectionArgs, null, null, null);
                break;
            case MATCH_SHARE_CODE:
                // Groups by requestId to give one row per request, with the newest createTime
                // first.
                cursor = db.query("cloud", null, selection, selectionArgs, "requestId", null, "createTime DESC");
                break;
            default:
                throw new IllegalArgumentException("Unkwon Uri:" + uri.toString());
        }
        return cursor;
    }

    /**
     * Accepts a name only if it resolves, once canonicalized, to a direct child of ROOT_PATH. For
     * example, "u1" gives ROOT_PATH/u1, whose parent is the root, so the result is true. "../u1"
     * or "a/b" resolve outside the root or one level deeper, so the result is false. A null or
     * empty name, or an IOException while resolving, also gives false.
     */
    private static boolean isUserFolderName(String userName) {
        if (userName == null || userName.isEmpty()) {
            return false;
        }
        try {
            File root = new File(PathConstant.ROOT_PATH + File.separator).getCanonicalFile();
            File userDir = new File(PathConstant.ROOT_PATH + File.separator + userName).getCanonicalFile();
            return root.equals(userDir.getParentFile());
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * insert returns null, and delete and update report zero rows, leaving the database untouched.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
