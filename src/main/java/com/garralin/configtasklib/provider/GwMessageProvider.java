/*
 * Exposes the Message table of the database held by GwMessageManager through a content provider
 * under one authority. Queries read that database directly, and updates and inserts go through
 * GwMessageManager to mark a message read or to add one. Each method first matches the URI to one
 * of the four registered codes and returns null or 0 for anything else.
 */
package com.garralin.configtasklib.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import com.garralin.configtasklib.config.message.GwLogManager;
import com.garralin.configtasklib.config.message.GwMessageManager;
import com.garralin.configtasklib.config.message.Message;

public class GwMessageProvider extends ContentProvider {
    private static final String AUTHORITY = "com.garralin.GwMessageProvider";

    // UriMatcher是ContentProvider用来判断uri是匹配哪个调用者所传入的,如果匹配到相应值则执行相应的操作
    private static final UriMatcher sURIMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    private static final int QUERYSUCCESS = 0;
    private static final int QUERYONE = 1;
    private static final int UpdateOneMgs = 2;
    private static final int InsertOneMgs = 3;


    static {
        // A path segment of "#" matches only digits, so the Update and Insert URIs need a trailing
        // number even though update and insert never read it.
        sURIMatcher.addURI(AUTHORITY, "GwMessage", QUERYSUCCESS);
        sURIMatcher.addURI(AUTHORITY, "GwMessage/#", QUERYONE);
        sURIMatcher.addURI(AUTHORITY, "GwMessage/Update/#", UpdateOneMgs);
        sURIMatcher.addURI(AUTHORITY, "GwMessage/Insert/#", InsertOneMgs);
    }

    @Override
    public boolean onCreate() {
        // Provider creation is reported as successful only when the log manager has already been
        // initialised.
        return GwLogManager.getInstance().isInit();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {

        // In either query case a null database skips the inner block and falls through:
        // QUERYSUCCESS drops into QUERYONE, which fetches the database again, and both end at
        // default, returning null.
        switch (sURIMatcher.match(uri)){
            case QUERYSUCCESS:
                SQLiteDatabase sqLiteDatabase = GwMessageManager.getInstance().getSqLiteDatabase();
                if (sqLiteDatabase != null) {
                    Log.i("yk-->", "GwMessageProvider : " + sqLiteDatabase.getPath());
                    try {
                        return sqLiteDatabase.query("Message", projection, selection,
                                selectionArgs, null, null, sortOrder);
                    } catch (Exception e) {
                        Log.e("yk-->", "GwMessageProvider query failed", e);
                        return null;
                    }
                }
            case QUERYONE:
                sqLiteDatabase = GwMessageManager.getInstance().getSqLiteDatabase();
                if (sqLiteDatabase != null) {
                    Log.i("yk-->", "GwMessageProvider : " + sqLiteDatabase.getPath());
                    try {
                        // The caller's selection is ANDed with the row id taken from the URI. For
                        // example, "GwMessage/5" with selection "title = ?" and args ["x"] becomes
                        // "(title = ?) AND (id = ?)" with args ["x", "5"].
                        selection = DatabaseUtils.concatenateWhere(selection, "id = ?");
                        selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                        return sqLiteDatabase.query("Message", projection, selection,
                                selectionArgs, null, null, sortOrder);
                    } catch (Exception e) {
                        Log.e("yk-->", "GwMessageProvider query failed", e);
                        return null;
                    }
                }
            default:
                return null;

        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {

        switch (sURIMatcher.match(uri)){
            case UpdateOneMgs:
                SQLiteDatabase sqLiteDatabase = GwMessageManager.getInstance().getSqLiteDatabase();
                // The message id comes from the first selection argument, not from the URI number,
                // and values and selection are ignored. When the database is null or no argument
                // is given, control falls through to default and returns 0.
                if (sqLiteDatabase != null && selectionArgs != null && selectionArgs.length > 0) {
                    String id = selectionArgs[0];
                    // One row is reported as changed when the manager marks the message read,
                    // otherwise none.
                    return GwMessageManager.getInstance().setMessageIsRead(id) ? 1 : 0;
                }
            default:
                return 0;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        switch (sURIMatcher.match(uri)) {
            case InsertOneMgs:
                // Only these five keys are read, and any key that is absent leaves its field null.
                // Empty values fall through to default and return null.
                if (values.size() > 0){
                    Message message = new Message();
                    message.id = values.getAsString("id");
                    message.taskBizId = values.getAsString("taskBizId");
                    message.title = values.getAsString("title");
                    message.content = values.getAsString("content");
                    message.senddate = values.getAsString("senddate");
                    // On success the request URI itself is returned, not a URI for the new row.
                    return GwMessageManager.getInstance().addMessage(message) ? uri : null;
                }

            default:
                return null;
        }
    }


    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deletion is not supported, so every call reports zero rows removed.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is given for any URI.
        return null;
    }
}
