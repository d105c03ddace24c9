/*
 * Launches an installed flight-control app through a deep link that points at a boundary file
 * written to local storage. callUAV finds which of four known packages are installed and checks
 * that a shape was given. It then writes the shape under Common.SHAPE_PATH with a timestamped name
 * and either launches the single installed app directly or lets the user pick one in
 * ApkSelectDialog. goToThirdApp turns the chosen package into a URL scheme, adds stored user
 * credentials for the autopilot package only, and starts the activity. The optional AfterGotoApp
 * callback runs right after the launch call returns.
 */
package com.garralin.core.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.garralin.core.Common;
import com.garralin.core.widget.ApkSelectDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class UAVutil {
    /**
     * The pattern gives year through seconds followed by milliseconds padded to at least two
     * digits, so two calls within the same millisecond produce the same file name and the later
     * write targets the same file.
     */
    protected static final SimpleDateFormat sdf = new SimpleDateFormat(
            "yyyyMMddHHmmssSS", Locale.getDefault());

    /**
     * Called synchronously after startActivity returns; it receives nothing back from the launched
     * app.
     */
    public interface AfterGotoApp {
        void afterGotoApp();
    }

    //跳转飞控应用
    public static void callUAV(final Context mContext, final String galleryId,
                               String shape, final String tag, final String name, final AfterGotoApp afterGotoApp) {
        // Keys are package names and values are the URL schemes used in the deep link. HashMap
        // iteration order is unspecified, so installedPkgNameList comes out in no fixed order;
        // ApkSelectDialog reorders it.
        final Map<String, String> appInfoMap = new HashMap<String, String>() {{
            put("com.tescomm.sofly0", "tudou");
            put("com.ztsw.uav.zngl", "ztsw");
            put("com.kingoit.drone.module", "kingoit");
            put("com.garralin.autopilot","garralin");
        }};

        List<String> installedPkgNameList = new ArrayList<String>();
        for(String pkgName : appInfoMap.keySet())
        {
            if(GwPackageManager.isInstalled(mContext, pkgName)) {
                installedPkgNameList.add(pkgName);
            }
        }

        // The installed-app check runs before the shape check, so with no app installed the
        // install prompt wins even when the shape is also empty.
        if(CollectionUtil.isEmpty(installedPkgNameList)) {
            ToastUtil.showMsgInCenterLong(mContext, "请先安装飞控应用");
            return;
        }

        if (TextUtils.isEmpty(shape)) {
            ToastUtil.showMsgInCenterLong(mContext,
                    "请先勾绘图斑");
            return;
        }

        // Only the exact pair comma-space is collapsed, e.g. "1.0 2.0, 3.0 4.0" becomes "1.0
        // 2.0,3.0 4.0"; other whitespace is kept.
        final String finalShape = shape.replace(", ", ",");
        final String shapeFileName = sdf.format(new Date()) + ".txt";
        // On a failed write the method returns before any launch, so neither the app nor
        // afterGotoApp is reached.
        if (!FileUtil.writeStrToFile(
                finalShape,
                Common.SHAPE_PATH, shapeFileName)) {
            ToastUtil.showMsgInCenterLong(mContext,
                    "图斑边界信息写入本地失败!");
            return;
        }

        // With exactly one installed app no dialog is shown and the callback runs immediately
        // after the launch.
        if(installedPkgNameList.size() == 1)
        {
            goToThirdApp(mContext, galleryId, tag, name,  appInfoMap, installedPkgNameList.get(0), finalShape, shapeFileName);
            if(afterGotoApp != null)
            {
                afterGotoApp.afterGotoApp();
            }
        }
        else {
            // ApkSelectDialog sorts installedPkgNameList in place. The callback only runs if the
            // user picks an entry; dismissing the dialog without a choice launches nothing.
            final ApkSelectDialog dialog = new ApkSelectDialog(mContext, installedPkgNameList);
            dialog.setOnChoiceDialogListener(new ApkSelectDialog.OnChoiceDialogListener() {
                @Override
                public void choice(String pkgname) {
                    goToThirdApp(mContext, galleryId, tag, name, appInfoMap, pkgname, finalShape, shapeFileName);
                    dialog.dismiss();
                    if(afterGotoApp != null)
                    {
                        afterGotoApp.afterGotoApp();
                    }
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
            dialog.show();
            // setWidth casts the dialog's context to Activity, so mContext must be an Activity on
            // this path; the width becomes half the display width.
            dialog.setWidth(0.5d);
        }
    }

    /**
     * Builds a deep link of the form
     * "<scheme>://flydata/task?businesstype=0&&id=..&&shapefile=<path>". The tag pair is added
     * only when tag is non-empty. Only the autopilot package also receives user id, name, token,
     * app key and name, read from the "user" preferences with "" as the default. Tag, name, user
     * name and token are percent-encoded; other values are inserted into the URL as given.
     */
    protected static void goToThirdApp(Context mContext, final String galleryId, final String tag, final String name,
                                       Map<String, String> appInfoMap, String installedPkgName,
                                       String shape, String shapeFileName) {
        // If the target package has no activity for this URI, startActivity throws
        // ActivityNotFoundException, which propagates to callUAV's caller.
        Intent intent = new Intent();
        String url;
        String userName = (String)SharedPrefrencesUtil.getData(
                mContext, "user", "rname", "");
        String userToken = (String)SharedPrefrencesUtil.getData(
                mContext, "user", "login_token", "");
        String userId = (String)SharedPrefrencesUtil.getData(
                mContext, "user", "userId", "");
        if (TextUtils.isEmpty(tag)) {
            if("com.garralin.autopilot".equals(installedPkgName)) {
                url = String
                        .format(Locale.getDefault(),
                                "%s://flydata/task?businesstype=%s&&id=%s&&shape=%s&&shapefile=%s&userid=%s&username=%s&token=%s&&appkey=%s&&name=%s",
                                appInfoMap.get(installedPkgName), "0", galleryId, "",
                                Common.SHAPE_PATH + File.separator + shapeFileName, userId, Uri.encode(userName), Uri.encode(userToken), "YOUR_APP_KEY", Uri.encode(name));
            }
            else
            {
                url = String
                        .format(Locale.getDefault(),
                                "%s://flydata/task?businesstype=%s&&id=%s&&shape=%s&&shapefile=%s",
                                appInfoMap.get(installedPkgName), "0", galleryId, "",
                                Common.SHAPE_PATH + File.separator + shapeFileName);
            }

        } else {
            if("com.garralin.autopilot".equals(installedPkgName)) {
                url = String
                        .format(Locale.getDefault(),
                                "%s://flydata/task?businesstype=%s&&id=%s&&shape=%s&&tag=%s&&shapefile=%s&userid=%s&username=%s&token=%s&&appkey=%s&&name=%s",
                                appInfoMap.get(installedPkgName), "0", galleryId, "", Uri.encode(tag),
                                Common.SHAPE_PATH + File.separator + shapeFileName, userId, Uri.encode(userName), Uri.encode(userToken), "YOUR_APP_KEY", Uri.encode(name));
            }
            else
            {
                url = String
                        .format(Locale.getDefault(),
                                "%s://flydata/task?businesstype=%s&&id=%s&&shape=%s&&tag=%s&&shapefile=%s",
                                appInfoMap.get(installedPkgName), "0", galleryId, "", Uri.encode(tag),
                                Common.SHAPE_PATH + File.separator + shapeFileName);
            }
        }
        intent.setData(Uri.parse(url));
        // Restricting the intent to the chosen package keeps another app that handles the same
        // scheme from receiving the link.
        intent.setPackage(installedPkgName);
        // NEW_TASK lets the activity start even when mContext is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Variant without gallery id, tag or name: the link carries only businesstype and the shape
     * file path, plus user id, encoded user name and token, and app key for the autopilot package.
     * The file must already exist under Common.SHAPE_PATH, since this method writes nothing.
     */
    protected static void goToThirdApp(Context mContext,
                                       Map<String, String> appInfoMap, String installedPkgName,
                                       String shapeFileName) {
        Intent intent = new Intent();
        String url;
        String userName = (String)SharedPrefrencesUtil.getData(
                mContext, "user", "rname", "");
        String userToken = (String)SharedPrefrencesUtil.getData(
                mContext, "user", "login_token", "");
        String userId = (String)SharedPrefrencesUtil.getData(
                mContext, "user", "userId", "");
        if("com.garralin.autopilot".equals(installedPkgName)) {
            url = String
                    .format(Locale.getDefault(),
                            "%s://flydata/task?businesstype=%s&&shapefile=%s&userid=%s&username=%s&token=%s&&appkey=%s",
                            appInfoMap.get(installedPkgName), "0", Common.SHAPE_PATH + File.separator + shapeFileName,
                            userId, Uri.encode(userName), Uri.encode(userToken), "YOUR_APP_KEY");
        }
        else {
            url = String
                    .format(Locale.getDefault(),
                            "%s://flydata/task?businesstype=%s&&shapefile=%s",
                            appInfoMap.get(installedPkgName), "0", Common.SHAPE_PATH + File.separator + shapeFileName);
        }
        intent.setData(Uri.parse(url));
        intent.setPackage(installedPkgName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

}
