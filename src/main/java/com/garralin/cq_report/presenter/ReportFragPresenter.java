/*
 * Keeps a local enumeration database file in step with the server. getConfigEnumDb reads the
 * SQLite user version of the local file, or 0 when the file is absent, and asks the server for
 * enums with that version. It turns the reply into a download path and stores the offered version
 * in enumVersion. Empty paths stop the chain; otherwise the file is downloaded, and the subscriber
 * writes the stored version into the new file and reloads the dictionary. The two fields carry
 * state between the steps of one chain.
 */
package com.garralin.cq_report.presenter;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.garralin.base.CommonArgs;
import com.garralin.configtasklib.config.Common;
import com.garralin.configtasklib.config.api.ConfigApi;
import com.garralin.configtasklib.config.api.MessageApi;
import com.garralin.configtasklib.config.down.DownLoadManager;
import com.garralin.configtasklib.config.manager.EnumDataManager;
import com.garralin.configtasklib.util.RxUtil;
import com.garralin.core.base.RxPresenter;
import com.garralin.core.net.NetManager;
import com.garralin.cq_report.contract.ReportFragContract;
import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.File;

import org.json.JSONObject;

public class ReportFragPresenter extends RxPresenter<ReportFragContract.ReportViewContract, ReportFragContract.ReportModelContract, ReportFragContract.ReportPresenterContract> implements ReportFragContract.ReportPresenterContract {
    /**
     * Version from the latest server reply; the subscriber writes it into the downloaded file as
     * its SQLite user version, so the next call sends it.
     */
    private int enumVersion;
    /**
     * Download address: first the path from the reply, then replaced by the signed URL if that
     * request answers with a non-empty one.
     */
    private String downEnumUrl;

    @Override
    public ReportFragContract.ReportPresenterContract getAction() {
        return this;
    }

    @Override
    protected ReportFragContract.ReportModelContract getModel() {
        return null;
    }

    @Override
    public void getConfigEnumDb() {
        File dbFile = new File(Common.ENUMPATH, "EUMN.DB");
        int dbVersion = 0;  //默认版本号为0
        if (dbFile.exists()) {
            SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            if (sqLiteDatabase != null) {
                // getVersion reads the SQLite user_version header field, the same field that
                // setVersion writes in the subscriber.
                dbVersion = sqLiteDatabase.getVersion();
                sqLiteDatabase.close();
            }
        }
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(ConfigApi.class)
                .getEnums(dbVersion)
                .map(new Function<JsonObject, String>() {
                    @Override
                    public String apply(JsonObject jsonObject) throws Exception {
                        JSONObject jsonObj = new JSONObject(jsonObject.toString());   //String转化为JsonObject
                        // getString throws when data is absent, and that error ends the chain in
                        // the empty error consumer, so nothing is downloaded.
                        String data = jsonObj.getString("data");
                        // The text check also catches a data value that reads as null, such as a
                        // JSON null, and maps it to an empty path.
                        if (!TextUtils.isEmpty(data) && !data.equalsIgnoreCase("null")) {
                            JSONObject proObj = jsonObj.getJSONObject("data");
                            String filePath = "";
                            if (proObj != null) {
                                filePath = proObj.getString("path");
                                // enumVersion is set here, before the path is known to be usable;
                                // a reply with an empty path still overwrites it but never reaches
                                // the subscriber that writes it into the file.
                                enumVersion = proObj.getInt("version");
                                if (filePath == null) {
                                    filePath = "";
                                }
                            }
                            return filePath;
                        } else {
                            return "";
                        }
                    }
                })
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        // Drops empty paths, so replies that carry no file end the chain with no
                        // download and no view call.
                        return !TextUtils.isEmpty(s);
                    }
                })
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String filePath) throws Exception {
                        downEnumUrl = filePath;
                        if (!TextUtils.isEmpty(filePath)) {
                            // The signed-URL request is a separate subscription; its result only
                            // updates downEnumUrl, and its errors are ignored.
                            addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                                    .create(MessageApi.class)
                                    .getSignUrl(filePath)
                                    .subscribe(new Consumer<JsonObject>() {
                                        @Override
                                        public void accept(JsonObject jsonObject) throws Exception {
                                            JSONObject responseJson = new JSONObject(jsonObject.toString());
                                            String url = responseJson.getString("data");
                                            if (!TextUtils.isEmpty(url)) {
                                                downEnumUrl = url;
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {

                                        }
                                    }));
                        }
                        //下载
                        File dbFile = new File(Common.ENUMPATH, "EUMN.DB");
                        // The download goes to a temporary name and replaces the old file only
                        // when it succeeds, so a failed download keeps the old file and version.
                        // A failed download becomes an error, and the empty error consumer below
                        // drops it without telling the view.
                        if (!DownLoadManager.getInstance().downloadAndReplace(downEnumUrl, Common.ENUMPATH, "EUMN.DB")) {
                            throw new Exception("下载失败!");
                        }
                        return dbFile.getAbsolutePath();
                    }
                })
                .compose(RxUtil.transToMain())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        File dbFile = new File(s);
                        // The version is written only if the file is present; a missing file
                        // carries no version, so the next call sends 0 again.
                        if (dbFile.exists()) {
                            SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
                            if (sqLiteDatabase != null) {
                                // Stamping the file with enumVersion records which server version
                                // it holds; for example, a reply with version 5 makes the next
                                // getEnums call pass 5.
                                sqLiteDatabase.setVersion(enumVersion);
                                sqLiteDatabase.close();
                            }
                            // the dictionary was opened once at start: read the fresh file
                            EnumDataManager.getInstance().reload();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));

    }
}
