/*
 * Runs the splash screen's startup work. It unpacks bundled web resources from assets, checks for
 * a newer app build, finds the business server address (falling back to a cached one), logs the
 * user in, fetches object-storage credentials and checks five plugins. Network calls are Retrofit
 * services from NetManager, run as RxJava streams on the io scheduler and observed on the main
 * thread, each registered through addSubscribe. Results go back through view callbacks such as
 * afterCheckApkVersion, startLogin, afterLogin, pluginLoadSuccess and pluginLoadFail. State is
 * shared through static fields of CommonArgs and Common, DataHolder and the "user" shared
 * preferences. Login and OSS requests read CommonArgs.BASEURL, so getAppServerUrl or getOfflineUrl
 * must have set it first.
 */
package com.garralin.landprotect_cq.presenter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.garralin.base.CommonArgs;
import com.garralin.base.DataHolder;
import com.garralin.base.PathConstant;
import com.garralin.configtasklib.util.IUnZipProgress;
import com.garralin.configtasklib.util.ZipUtils;
import com.garralin.core.base.RxPresenter;
import com.garralin.core.databus.RxBus;
import com.garralin.core.navigation.ARouterManager;
import com.garralin.core.navigation.NavigaCommon;
import com.garralin.core.net.NetManager;
import com.garralin.core.net.OOSConfig;
import com.garralin.core.networkobsever.NetType;
import com.garralin.core.networkobsever.NetworkManager;
import com.garralin.core.util.FileUtil;
import com.garralin.core.util.MD5;
import com.garralin.core.util.NetworkUtils;
import com.garralin.core.util.PhoneUtil;
import com.garralin.core.util.SharedPrefrencesUtil;
import com.garralin.core.util.StringUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.landprotect_cq.Common;
import com.garralin.landprotect_cq.MyApp;
import com.garralin.landprotect_cq.api.AppConfigApi;
import com.garralin.landprotect_cq.api.LoginApi;
import com.garralin.landprotect_cq.api.OssApi;
import com.garralin.landprotect_cq.aspecj.CheckAspect;
import com.garralin.landprotect_cq.aspecj.NetOnlineCheck;
import com.garralin.landprotect_cq.bean.ApkInfo;
import com.garralin.landprotect_cq.bean.GwLoginInfo;
import com.garralin.landprotect_cq.bean.LoginMode;
import com.garralin.landprotect_cq.contract.SplashContract;
import com.garralin.landprotect_cq.util.AppInfoUtil;
import com.garralin.landprotect_cq.util.UpdateApkUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the splash contract; it is its own presenter contract, as getAction returns this
 * instance.
 */
public class SplashPresenter extends RxPresenter<SplashContract.SplashViewContract, SplashContract.SplashModelContract, SplashContract.SplashPresenterContract> implements SplashContract.SplashPresenterContract {
    /**
     * No model object is supplied; every request in this presenter is built directly from
     * NetManager.
     */
    @Override

    protected SplashContract.SplashModelContract getModel() {
        return null;
    }

    /**
     * Moves the asset copy off the caller's thread by emitting one dummy item on the io scheduler.
     * Errors reach an empty handler, because copyWebResource already catches everything it throws.
     */
    @Override
    public void copyAssets() {
        addSubscribe(Observable.just(1)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        copyWebResource();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    /**
     * 复制web资源
     */
    private void copyWebResource(){
        // Any exception during the copy deletes the whole target directory in the catch block
        // below. Because directory existence is the "already done" marker, this lets a later
        // launch retry from scratch.
        try {
            File curPath = new File(PathConstant.WEB_RESOURCE_PATH);
            // The directory's existence alone decides whether work is done. If it exists, nothing
            // is copied, even if individual files inside are missing or stale.
            if(!curPath.exists()){
                curPath.mkdirs();
            }else
                return;
            // Needs an attached view for its context; this runs on an io thread, so the view must
            // still be attached when the work starts.
            AssetManager assetManager =  getView().getContxt().getAssets();

            // Lists only the top level of the "webRes" asset folder; names are relative, so they
            // are re-prefixed with "webRes/" when opened.
            String[] files = assetManager.list("webRes");
            // An empty or missing asset folder leaves the freshly created, empty directory in
            // place, so later calls will skip copying.
            if(files == null  || files.length <= 0)
                return;
            for(String strFileName:files){
                File dataFile = new File(PathConstant.WEB_RESOURCE_PATH, strFileName);
                // An existing target file is not overwritten or re-extracted.
                if(dataFile.exists())
                    continue;
                InputStream myInput = assetManager.open("webRes/" + strFileName);
                // The nested try/finally blocks close the output stream before the input stream,
                // even when a read or write fails.
                try {
                    OutputStream myOutput = new FileOutputStream(dataFile);
                    try {
                        // Copies in 1 KB chunks; for example, a 2500-byte asset takes three reads
                        // of 1024, 1024 and 452 bytes before read returns -1.
                        byte[] buffer = new byte[1024];
                        int length;
                        while ((length = myInput.read(buffer)) != -1) {
                            myOutput.write(buffer, 0, length);
                        }

                        myOutput.flush();
                    } finally {
                        myOutput.close();
                    }
                } finally {
                    myInput.close();
                }
                // Archives are extracted into the same directory they were copied to, so their
                // contents sit beside the archive file itself.
                if(strFileName.endsWith(".zip"))
                {
                    ZipUtils.UnZipFolder(PathConstant.WEB_RESOURCE_PATH+ File.separator+strFileName,PathConstant.WEB_RESOURCE_PATH,new IUnZipProgress() {
                        @Override
                        public void onStart(long totalLength) {

                        }

                        @Override
                        public void onProgress(long progress, long total) {

                        }

                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onFail(Exception e) {
                            // A failed extraction removes the whole resource directory, not just
                            // the archive, so the existence check at the top triggers a full retry
                            // next time.
                            FileUtil.deleteDirWihtFile(new File(PathConstant.WEB_RESOURCE_PATH));
                        }
                    });
                } else if(strFileName.endsWith(".rar")){
                    // RAR archives follow the same path as ZIP ones, with extraction into the
                    // resource directory and full deletion on failure.
                    ZipUtils.UnRarFolder(PathConstant.WEB_RESOURCE_PATH+ File.separator+strFileName,PathConstant.WEB_RESOURCE_PATH,new IUnZipProgress() {
                        @Override
                        public void onStart(long totalLength) {

                        }

                        @Override
                        public void onProgress(long progress, long total) {

                        }

                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onFail(Exception e) {
                            FileUtil.deleteDirWihtFile(new File(PathConstant.WEB_RESOURCE_PATH));
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Removes the partly filled directory so the next call sees it missing and copies
            // again.
            FileUtil.deleteDirWihtFile(new File(PathConstant.WEB_RESOURCE_PATH));
        }
    }

    /**
     * 获取本地版本号
     */
    @Override
    public String getLocalVersion() {
        // Reads versionName from the package manager. It returns null if the package lookup throws
        // NameNotFoundException, which only gets a stack trace here.
        Context mContext = getView().getContxt();
        String localVersion = null;
        try {
            PackageInfo packageInfo = mContext.getApplicationContext().getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            localVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }

    /**
     * Every branch, including offline and request failure, ends in afterCheckApkVersion, so the
     * view always gets to continue its startup.
     */
    @Override
    public void getApkVersion(String currentVersion, String productid) {
        if (NetworkUtils.isConnectInternet(getView().getContxt())) {
            // The update service URL comes from the "backend.url" system property, with a built-in
            // default when it is unset.
            addSubscribe(NetManager.getInstance()
                    .getRetrofit(System.getProperty("backend.url", "https://cloud.appvendor.example:5443"))
                    .create(AppConfigApi.class)
                    .findUpdate(currentVersion, productid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<JsonObject>() {
                        @Override
                        public void accept(JsonObject jsonObject) throws Exception {

                            MyApp applicationContext = (MyApp) getView().getContxt().getApplicationContext();
                            // Converts the Gson tree to an org.json object so "data" can be read
                            // as a raw string; a JSON null arrives as the text "null", which is
                            // checked next.
                            JSONObject result = new JSONObject(jsonObject.toString());
                            String data = result.getString("data");
                            if (data != null && !"null".equals(data)) {
                                ApkInfo apkInfo = new Gson().fromJson(data, ApkInfo.class);
                                // A server version strictly newer than the installed versionName
                                // stores the full ApkInfo under "appinfo"; anything equal or older
                                // stores only the version number.
                                if (UpdateApkUtil.compareVersion(apkInfo.version, AppInfoUtil.getVersionName(getView().getContxt().getApplicationContext())) > 0) {
                                    //大于当前版本的时候记录数据
                                    DataHolder.getInstance().setData("appinfo", apkInfo);
                                } else {
                                    //不高于当前版本的时候只记录版本号
                                    ApkInfo apkInfoEmpty = new ApkInfo();
                                    apkInfoEmpty.version = apkInfo.version;
                                    DataHolder.getInstance().setData("appinfo", apkInfoEmpty);
                                    // Only in the not-newer case is the raw server JSON kept in
                                    // the "user" preferences under "apk_version_info".
                                    SharedPrefrencesUtil.saveData(getView().getContxt(), "user", "apk_version_info", data);
                                }
                            } else {
                                // With no server data, "appinfo" records the installed version, so
                                // readers of DataHolder always find a version string.
                                ApkInfo apkInfo = new ApkInfo();
                                apkInfo.version = AppInfoUtil.getVersionName(getView().getContxt().getApplicationContext());
                                DataHolder.getInstance().setData("appinfo", apkInfo);
                            }
                            getView().afterCheckApkVersion();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A request failure is shown to the user but does not block startup,
                            // since afterCheckApkVersion still follows.
                            getView().showErrorMsg("获取应用版本信息失败：" + throwable.getMessage());
                            getView().afterCheckApkVersion();
                        }
                    }));
        } else {
            getView().afterCheckApkVersion();
        }
    }

    /**
     * The request is sent with CommonArgs.AREACODE and Common.PRODUCT_ID rather than the two
     * parameters. The productId parameter is only what gets saved to preferences on success.
     */
    @Override
    public void getAppServerUrl(String areacode, String productId) {
        addSubscribe(NetManager.getInstance()
                .getRetrofit(System.getProperty("backend.url", "https://cloud.appvendor.example:5443"))
                .create(AppConfigApi.class)
                .getAppServer(CommonArgs.AREACODE, Common.PRODUCT_ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // Any exception thrown in this success consumer is routed by RxJava to the
                        // error consumer below, which then tries the cached address.
                        JSONObject result = new JSONObject(jsonObject.toString());
                        String status = result.getString("status");
                        // The status check ignores case, so both "ok" and "OK" pass.
                        if (!"ok".equalsIgnoreCase(status)) {
                            throw new Exception(result.getString("message"));
                        }

                        // The literal text "null" and an empty replacement are passed to
                        // StringUtil.getString, so a JSON null data field can fail the emptiness
                        // check that follows.
                        String data= StringUtil.getString(result.getString("data"),"null","");
                        if(TextUtils.isEmpty(data))
                        {
                            throw new Exception("服务地址为空");
                        }

                        // Reads "fServerurl" from the "data" object; an empty value is treated the
                        // same as a missing data block.
                        String serverurl = result.getJSONObject("data").getString("fServerurl");
                        if (TextUtils.isEmpty(serverurl)) {
                            throw new Exception("服务地址为空");
                        }
                        if (serverurl.endsWith("/") == false) {
                            serverurl += "/";
                        }

                        // The login and OSS requests later read this static field, so it must be
                        // set before startLogin.
                        CommonArgs.BASEURL = serverurl;
                        // The product id and address are cached together; getOfflineUrl only
                        // trusts the cached address when the stored product id matches the running
                        // product.
                        SharedPrefrencesUtil.saveData(getView().getContxt(), "user", "productid", productId);
                        SharedPrefrencesUtil.saveData(getView().getContxt(), "user", "serverurl", serverurl);
                        //只要走了到了这一步，就直接启动登陆
                        getView().startLogin();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showErrorMsg("获取服务地址失败：" + throwable.getMessage());
                        // On failure, the cached address is tried. If that also fails, the process
                        // is killed 1000 ms later on the main looper, after the error message has
                        // been posted.
                        if (getOfflineUrl() == false) {
                            //如果离线状态也没缓存成功，直接结束程序
                            new android.os.Handler(Looper.getMainLooper())
                                    .postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            android.os.Process.killProcess(android.os.Process.myPid());
                                            // Exit code 10 is passed to System.exit after
                                            // killProcess.
                                            System.exit(10);
                                        }
                                    }, 1000);
                        } else {
                            //缓存成功直接启动登陆
                            getView().startLogin();
                        }
                    }
                }));
    }

    /**
     * Restores CommonArgs.BASEURL from preferences and returns true only when both the stored
     * product id matches Common.PRODUCT_ID and a non-empty address was saved. Each failure shows a
     * toast and returns false.
     */
    @Override
    public boolean getOfflineUrl() {
        // A missing entry defaults to "", which never equals a real product id, so a first launch
        // without network always returns false here.
        String productid = (String)SharedPrefrencesUtil.getData(getView().getContxt(), "user", "productid", "");
        if(!productid.equals(Common.PRODUCT_ID))
        {
            //产品号不同，不做处理
            ToastUtil.showMsg(getView().getContxt(),"获取serverurl失败");
            return false;
        }
        String serverurl = (String)SharedPrefrencesUtil.getData(getView().getContxt(), "user", "serverurl", "");
        if(TextUtils.isEmpty(serverurl)) {
            ToastUtil.showMsg(getView().getContxt(),"缓存serverurl为空");
            return false;
        }
        CommonArgs.BASEURL = serverurl;
        return true;
    }

    /**
     * Caches the NetOnlineCheck annotation of onlineLogin after the first reflective lookup; it is
     * static, so it is shared by all instances.
     */
    private  static Annotation onlineLoginAnnotation;

    /**
     * AspectJ static join point for onlineLogin, built once in the static initializer.
     */
    private static JoinPoint.StaticPart onlineLoginJoinPoint;

    static {
        // Runs once when the class loads, so the join point exists before any onlineLogin call.
        preClinit();
    }

    private static void preClinit() {
        // Uses AspectJ's runtime Factory to describe onlineLogin: a method execution with one
        // GwLoginInfo parameter named loginInfo and a void return.
        Factory factory=new Factory("SplashPresenter.java",SplashPresenter.class);

        onlineLoginJoinPoint=factory.makeSJP("method-execution",
                factory.makeMethodSig("1","onlineLogin","com.garralin.landprotect_cq.presenter.SplashPresenter",
                        "com.garralin.landprotect_cq.bean.GwLoginInfo","loginInfo",
                        "","void"),350);
    }
    /**
     * The annotation here sets isNeedCheckOnline to false, so the login body runs whenever the
     * network check selected by isNeedCheckNet passes.
     */
    @Override
    @NetOnlineCheck(isNeedCheckOnline = false)
    public void onlineLogin(GwLoginInfo loginInfo) {
        try {
            // Builds a runtime join point with this instance as both this and target, and
            // loginInfo as the argument.
            JoinPoint joinPoint = Factory.makeJP(this.onlineLoginJoinPoint,this,this,loginInfo);
            CheckAspect aspectOf = CheckAspect.aspectOf();
            // The join point is cast to ProceedingJoinPoint and handed on; onlineLoginBody
            // receives it but does not use it.
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = this.onlineLoginAnnotation;
            // Looks up the annotation reflectively only on the first call and reuses the cached
            // value afterwards.
            if(annotation == null) {
                annotation = SplashPresenter.class.getDeclaredMethod("onlineLogin",GwLoginInfo.class).getAnnotation(NetOnlineCheck.class);
                this.onlineLoginAnnotation = annotation;
            }
            onlineLoginAdvice(this,loginInfo,joinPoint,aspectOf,proceedingJoinPoint,(NetOnlineCheck) annotation);
        } catch (Throwable throwable) {
            // Any Throwable is rethrown unchanged through sneakyThrow, so checked exceptions
            // escape without being wrapped or declared.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Applies the NetOnlineCheck rules before running the login. Network presence comes from
     * NetworkManager, and "online" means CommonArgs.IS_ONLINE_LOGIN is true. When a required check
     * fails, the login is skipped and "checkNetAndOnline" is sent on the RxBus "CheckAspect"
     * channel instead. With no annotation, the body runs unconditionally.
     */
    private static final void onlineLoginAdvice(SplashPresenter presenter, GwLoginInfo loginInfo, JoinPoint joinPoint , CheckAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint, NetOnlineCheck annotation){
        if(null != annotation)
        {
            boolean needCheckNet = annotation.isNeedCheckNet();
            boolean needCheckOnline = annotation.isNeedCheckOnline();
            // Both checks: proceed only when a network type other than NONE is reported and a
            // previous online login has succeeded.
            if(needCheckNet && needCheckOnline)
            {
                //是否有网络
                NetType netType = NetworkManager.getDefalut().getNetType();
                Log.i("yk-->","sendDataActoin(\"CheckAspect\"");
                if(netType != NetType.NONE  && CommonArgs.IS_ONLINE_LOGIN)
                {
                    //继续执行方法
                    onlineLoginBody(presenter,loginInfo,proceedingJoinPoint);
                }else{
                    RxBus.getInstance().sendDataActoin("CheckAspect","checkNetAndOnline");
                    Log.i("yk-->","sendDataActoin(\"CheckAspect\"");
                }
            }else if(needCheckNet && !needCheckOnline)
            {
                //是否有网络
                NetType netType = NetworkManager.getDefalut().getNetType();
                if(netType != NetType.NONE)
                {
                    //继续执行方法
                    onlineLoginBody(presenter,loginInfo,proceedingJoinPoint);
                }else{
                    RxBus.getInstance().sendDataActoin("CheckAspect","checkNetAndOnline");

                }
            }else if(!needCheckNet && !needCheckOnline)
            {
                //不需要检查网络和在线 继续执行方法
                onlineLoginBody(presenter,loginInfo,proceedingJoinPoint);
            }else if(!needCheckNet && needCheckOnline)
            {
                //只需要检查是否在线
                if( CommonArgs.IS_ONLINE_LOGIN)
                {
                    //继续执行方法
                    onlineLoginBody(presenter,loginInfo,proceedingJoinPoint);

                }else{
                    //发送异常信息
                    RxBus.getInstance().sendDataActoin("CheckAspect","checkNetAndOnline");

                }
            }
        }else {
            onlineLoginBody(presenter,loginInfo,proceedingJoinPoint);
        }
    }

    /**
     * Sends the login request to CommonArgs.BASEURL. On status "OK", it fills the shared
     * CommonArgs and Common fields, persists the user profile to the "user" preferences, requests
     * OSS credentials and reports afterLogin(true, null). Otherwise it reports afterLogin(false,
     * message).
     */
    private static final void onlineLoginBody(SplashPresenter presenter, GwLoginInfo loginInfo, JoinPoint joinPoint) {
        Observable<JsonObject> observable = null;
        // Phone mode logs in with phone number, device IMEI and a token. Every other mode sends
        // login name, MD5 of the password, IMEI, UUID, app version, login type and the optional
        // WeChat token and openid.
        if (loginInfo.longMode == LoginMode.MODE_PHONE) {
            observable = NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                    .create(LoginApi.class)
                    .loginAppByToken(loginInfo.tel,
                            PhoneUtil.getIMEI(presenter.getView().getContxt()),
                            loginInfo.token);
        } else {
            String strPwd = MD5.getMD5(loginInfo.passWord);
            observable = NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                    .create(LoginApi.class)
                    .loginApp(loginInfo.loginName,
                            strPwd,
                            PhoneUtil.getIMEI(presenter.getView().getContxt()),
                            PhoneUtil.getMyUUID(presenter.getView().getContxt()),
                            presenter.getLocalVersion(),
                            loginInfo.type, loginInfo.wx_access_token, loginInfo.openid);
        }
        presenter.addSubscribe(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        JSONObject result = new JSONObject(jsonObject.toString());
                        String status = result.getString("status");
                        // The status comparison here is case-sensitive "OK", unlike the other
                        // responses in this presenter, which are compared ignoring case.
                        if (status.equals("OK")) {
                            String token = result.getString("token");
                            int userid = result.getInt("userId");

                            // Account id and tokens are written to both Common and CommonArgs, so
                            // readers of either class see the same session.
                            Common.ACCID = result.getString("accid");
                            Common.TOKEN = result.getString("token");
                            CommonArgs.ACCID = result.getString("accid");
                            CommonArgs.TOKEN = result.getString("token");
                            CommonArgs.ACCESSTOKEN = StringUtil.getString(result.getString("accessToken"), "null", "");

                            CommonArgs.USERID = String.valueOf(userid);
                            CommonArgs.USERNAME = result.getString("username");
                            CommonArgs.PHONE = result.getString("tel");
                            Common.UISTOKEN = result.getString("uistoken");
                            CommonArgs.UISTOKEN = result.getString("uistoken");
                            CommonArgs.REGIONNAME = result.getString("regionName");

                            Common.USER_ICON_URL =result.getString("imgUrl");
                            CommonArgs.USER_ICON_URL =result.getString("imgUrl");
                            // Setting this flag is what lets later calls pass the "online" check
                            // in onlineLoginAdvice.
                            CommonArgs.IS_ONLINE_LOGIN = true;
                            Common.institution =  result.getString("dept");
                            Common.orgId =  result.getString("orgId");

                            // The map centre defaults to 0,0. Any error while reading centerPoint
                            // leaves both values at 0, and they are still stored and saved below.
                            float x = 0;
                            float y = 0;
                            try {
                                JSONObject json = result.getJSONObject("centerPoint");
                                if(json==null){
                                    x = 0;
                                    y = 0;
                                }else{
                                    // Doubles are narrowed to float before storage; for example,
                                    // 106.55 becomes about 106.55f and is saved to preferences
                                    // under "lon"/"lat".
                                    x = (float)json.getDouble("centerX");
                                    y = (float)json.getDouble("centerY");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            com.garralin.core.Common.dCenterLon = x;
                            com.garralin.core.Common.dCenterLat = y;
                            SharedPrefrencesUtil.saveData(presenter.getView().getContxt(), "user", "lon", x);
                            SharedPrefrencesUtil.saveData(presenter.getView().getContxt(), "user", "lat", y);

                            CommonArgs.REGION_CODE = result.getString("regionCode");
                            // "6" is passed as the fallback level to StringUtil.getInt when
                            // reading userLevel.
                            final int userLevel = StringUtil.getInt(result.getString("userLevel"), 6);
                            CommonArgs.USER_LEVER = userLevel;
                            // After the first plugin load has finished, a new login also triggers
                            // ARouterManager.reLogin so loaded modules pick up the new session.
                            if (Common.isFristLoadPluginFinish) {
                                ARouterManager.getInstance().reLogin(presenter.getView().getContxt());  //重新登录，大于第一次登录
                            }
                            // username and userId pass through getStringIgnoreCase and the other
                            // fields through getString, each with the literal "null" and an empty
                            // replacement.
                            SharedPrefrencesUtil.saveData(presenter.getView().getContxt(), "user", "username", StringUtil.getStringIgnoreCase(result.getString("username"), "null", ""));

                            SharedPrefrencesUtil.saveData(presenter.getView().getContxt(), "user", "userId", StringUtil.getStringIgnoreCase(result.getString("userId"), "null", ""));

                            SharedPrefrencesUtil.saveData(presenter.getView().getContxt(), "user", "rname", StringUtil.getString(result.getString("rname"), "null", ""));

                            SharedPrefrencesUtil.saveData(presenter.getView().getContxt(), "user", "phone_num", StringUtil.getString(result.getString("tel"), "null", ""));

                            SharedPrefrencesUtil.saveData(presenter.getView().getContxt(), "user", "dept", StringUtil.getString(result.getString("dept"), "null", ""));

                            // regionName is saved under two keys, "xqfw" and "region_name".
                            SharedPrefrencesUtil.saveData(presenter.getView().getContxt(), "user", "xqfw", StringUtil.getStringIgnoreCase(result.getString("regionName"), "null", ""));

                            SharedPrefrencesUtil.saveData(presenter.getView().getContxt(), "user", "userLevel", userLevel);

                            SharedPrefrencesUtil.saveData(presenter.getView().getContxt(), "user", "qq", StringUtil.getString(result.getString("qqNumber"), "null", ""));

                            SharedPrefrencesUtil.saveData(presenter.getView().getContxt(), "user", "wxCode", StringUtil.getString(result.getString("wxCode"), "null", ""));

                            SharedPrefrencesUtil.saveData(presenter.getView().getContxt(), "user", "bz", StringUtil.getString(result.getString("desc"), "null", ""));

                            SharedPrefrencesUtil.saveData(presenter.getView().getContxt(), "user", "region_name", StringUtil.getString(result.getString("regionName"), "null", ""));

                            JSONArray array = result.getJSONArray("roles");
                            // roleFlag is reset to false first, so a login without roles never
                            // keeps a flag from an earlier user.
                            SharedPrefrencesUtil.saveData(presenter.getView().getContxt(), "user", "roleFlag", false);
                            if (array != null && array.length() > 0) {
                                try {
                                    // Stops at the first role whose id is one of three fixed codes
                                    // and saves true. Each non-matching role rewrites false. For
                                    // example, roles with ids X then 11032 save false, then true.
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject role = array.getJSONObject(i);
                                        if (role != null) {
                                            //特定角色编码时置 roleFlag
                                            if (role.optString("id").equals("10007") || role.optString("id").equals("11032") || role.optString("id").equals("11039")) {
                                                SharedPrefrencesUtil.saveData(presenter.getView().getContxt(), "user", "roleFlag", true);
                                                break;
                                            }
                                            SharedPrefrencesUtil.saveData(presenter.getView().getContxt(), "user", "roleFlag", false);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            // A missing outTime field means the password is treated as not
                            // expired; the flag is saved as the integer 1 or 0.
                            boolean pwdOutofDate = false;
                            try {
                                if (result.has("outTime")) {
                                    pwdOutofDate = result.getBoolean("outTime");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            SharedPrefrencesUtil.saveData(presenter.getView().getContxt(), "user", "pwd_out_of_date", pwdOutofDate ? 1 : 0);

                            // Community code and name are cleared before parsing, so a user
                            // without a community list never inherits the previous user's values.
                            CommonArgs.COMMUNITY_CODE = "";
                            CommonArgs.COMMUNITY_NAME = "";
                            try {
                                if (result.has("userCommunityList") == true) {
                                    JSONArray list = result.getJSONArray("userCommunityList");
                                    if (list.length() > 0) {
                                        StringBuilder sbCode = new StringBuilder();
                                        StringBuilder sbName = new StringBuilder();

                                        // Joins the non-empty, non-"null" codes and names with
                                        // commas, each list independently. For example, entries
                                        // (A1,"East") and ("null","West") give code "A1" and name
                                        // "East,West".
                                        for (int i = 0; i < list.length(); i++) {
                                            JSONObject community = list.getJSONObject(i);
                                            String code = community.getString("regionCode");

                                            if (TextUtils.isEmpty(code) == false && "null".equalsIgnoreCase(code) == false) {
                                                if (sbCode.length() > 0) {
                                                    sbCode.append(",");
                                                }
                                                sbCode.append(code);
                                            }
                                            String name = community.getString("regionName");
                                            if (TextUtils.isEmpty(name) == false && "null".equalsIgnoreCase(name) == false) {
                                                if (sbName.length() > 0) {
                                                    sbName.append(",");
                                                }
                                                sbName.append(name);
                                            }
                                        }

                                        CommonArgs.COMMUNITY_CODE = sbCode.toString();
                                        CommonArgs.COMMUNITY_NAME = sbName.toString();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            //获取oss上传证书
                            presenter.getOssInfo();

                            presenter.getView().afterLogin(true, null);
                        } else {
                            presenter.getView().afterLogin(false, result.getString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        presenter.getView().afterLogin(false, throwable.getMessage());
                    }
                }));
    }

    /**
     * Loads object-storage credentials from the business server into CommonArgs.OssInfo; failures
     * are only logged.
     */
    @Override
    public void getOssInfo() {
        addSubscribe(NetManager.getInstance()
                .getRetrofit(CommonArgs.BASEURL)
                .create(OssApi.class)
                .getapplyOSS()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        JSONObject result = new JSONObject(jsonObject.toString());
                        String status = result.getString("status");
                        if (status.equalsIgnoreCase("ok")) {
                            JSONObject object = result.getJSONObject("identify");
                            if (object != null) {
                                String ossType = object.getString("ossType");
                                // Only the exact string "huawei" selects HUA_WEI; any other
                                // ossType, including an empty one, falls back to A_LI.
                                if ("huawei".equals(ossType)) {
                                    CommonArgs.OssInfo.TYPE = OOSConfig.HUA_WEI;
                                } else {
                                    CommonArgs.OssInfo.TYPE = OOSConfig.A_LI;
                                }
                                CommonArgs.OssInfo.ACCESSKEYID = object.getString("accessKeyId");
                                CommonArgs.OssInfo.ACCESSKEYSECRET = object.getString("accessKeySecret");
                                CommonArgs.OssInfo.TOKEN = object.getString("token");
                                CommonArgs.OssInfo.ENDPOINT = object.getString("endPoint");
                                CommonArgs.OssInfo.BUCKET = object.getString("bucket");

                                if (!TextUtils.isEmpty(CommonArgs.USER_ICON_URL)) {
                                    if (CommonArgs.USER_ICON_URL.contains(CommonArgs.OssInfo.BUCKET) == false) {
                                        CommonArgs.USER_ICON_URL = String.format(Locale.getDefault(), "http://%s.%s/%s", CommonArgs.OssInfo.BUCKET, CommonArgs.OssInfo.ENDPOINT,CommonArgs.USER_ICON_URL);
                                    }
                                }
                            }
                        } else {
                            // Thrown inside the success consumer, so RxJava routes it to the
                            // logging error consumer below.
                            throw new Exception(result.getString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("SplashPresenter", "getOssInfo failed: " + throwable.getMessage(), throwable);
                    }
                }));
    }

    /**
     * The presenter is its own action interface.
     */
    @Override
    public SplashContract.SplashPresenterContract getAction() {
        return this;
    }

    //region 检查插件更新
    @Override
    public void checkPlugin() {
        // Five fixed plugin ids are checked, and the view is told that total first. Each plugin
        // reports independently through pluginLoadSuccess or pluginLoadFail, with no ordering
        // between them.
        List<String> plugins = new ArrayList<>();
        plugins.add("report");
        plugins.add("work");
        plugins.add("cloud");
        plugins.add("config");
        plugins.add("contacts");
        getView().showProgress(plugins.size());
        for (String pluginId : plugins) {
            checkPlugin(pluginId);
        }
    }

    //检查某个插件
    private void checkPlugin(String plugin) {
        // An installed plugin APK under PLUGIN_PATH supplies its versionName as the local version;
        // a missing file uses "0", which forces a download whenever the server offers a version.
        String fileName = NavigaCommon.getPluginApkName(plugin);
        if (new File(NavigaCommon.PLUGIN_PATH, fileName).exists()) {
            getPlugin(plugin, AppInfoUtil.getVersionName(getView().getContxt(), NavigaCommon.PLUGIN_PATH + File.separator + fileName));
        } else {
            getPlugin(plugin, "0");
        }
    }

    /**
     * Asks the update service for a newer build of one plugin, passing product id, app version,
     * plugin id and local version. Every outcome ends in pluginLoadSuccess, a download, or
     * pluginLoadFail through the error consumer.
     */
    public void getPlugin(String pluginId, String localVersion) {
        final String productVersion = AppInfoUtil.getVersionName(getView().getContxt());
        final String productId = Common.PRODUCT_ID;
        addSubscribe(NetManager.getInstance()
                .getRetrofit(System.getProperty("backend.url", "https://cloud.appvendor.example:5443"))
                .create(AppConfigApi.class)
                .findPluginUpdate(productId, productVersion, pluginId, localVersion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        JSONObject result = new JSONObject(jsonObject.toString());
                        // Success requires a "code" field equal to "200"; otherwise the server's
                        // errorMessage becomes the failure text.
                        if (result.has("code") && "200".equalsIgnoreCase(result.getString("code"))) {
                            String data = result.getString("data");
                            if (TextUtils.isEmpty(data) || "null".equals(data)) {
                                // With no newer build offered, a local version above 0 counts as
                                // loaded. With no local copy (version "0"), the plugin is reported
                                // missing.
                                if (StringUtil.getDouble(localVersion,0)>0) {
                                    getView().updateProgress(100);
                                    getView().pluginLoadSuccess(pluginId);
                                } else {
                                    throw new Exception("抱歉，未获取到插件！");
                                }
                            } else {
                                ApkInfo apkInfo = new Gson().fromJson(data, ApkInfo.class);
                                if (apkInfo == null) {
                                    throw new Exception("解析插件信息失败！");
                                }
                                // Versions are compared as doubles with fallback 0. For example,
                                // local "1.2" and server "1.5" triggers a download, while equal
                                // values count as up to date.
                                double localVersionValue = StringUtil.getDouble(localVersion, 0);
                                double netVersion = StringUtil.getDouble(apkInfo.version, 0);
                                if (netVersion > localVersionValue) {
                                    // A newer version without a download path fails the plugin
                                    // rather than skipping it.
                                    if (TextUtils.isEmpty(apkInfo.path)) {
                                        throw new Exception("插件地址为空");
                                    } else {
                                        //下载插件
                                        downloadPlugin(pluginId, apkInfo);
                                    }
                                } else {
                                    //认为当前已下载了最新版本的插件了
                                    getView().updateProgress(100);
                                    getView().pluginLoadSuccess(pluginId);
                                }
                            }
                        } else {
                            throw new Exception(result.getString("errorMessage"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Exceptions thrown in the success consumer above also land here, so each
                        // failure path for this plugin ends in pluginLoadFail.
                        getView().showErrorMsg("插件加载失败：" + throwable.getMessage());
                        getView().pluginLoadFail();
                    }
                }));
    }

    //endregion

    //region 下载插件
    public void downloadPlugin(final String pluginId, ApkInfo apkInfo) {
        // Downloads the plugin APK into PLUGIN_PATH under the name from getPluginApkName, so a
        // later checkPlugin finds it by the same name. The false argument is passed through to
        // UpdateApkUtil.downFile.
        UpdateApkUtil.downFile(getView().getContxt(),
                apkInfo,
                NavigaCommon.getPluginApkName(pluginId),
                NavigaCommon.PLUGIN_PATH,
                false,
                new UpdateApkUtil.DownloadCallBack() {
                    @Override
                    public void downloadFailed(String errorMsg) {
                        getView().showErrorMsg("下载插件失败\n" + errorMsg);
                        getView().pluginLoadFail();
                    }

                    @Override
                    public void downloadProgress(int progress) {
                        // Download progress goes to the same view progress as the other plugins;
                        // there is no per-plugin split.
                        getView().updateProgress(progress);
                    }

                    @Override
                    public void downloadSuccess() {
                        getView().pluginLoadSuccess(pluginId);
                    }
                });
    }
    //endregion

    //不经包装地重新抛出任意异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic type erasure makes this cast unchecked, so the original Throwable is thrown as
        // is; the RuntimeException return type only lets callers write "throw sneakyThrow(t)".
        throw (T) thrown;
    }
}
