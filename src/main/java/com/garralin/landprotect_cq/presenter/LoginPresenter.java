/*
 * Drives the login screen: it builds one of three login requests, and on success copies the
 * account fields of the JSON reply into the static holders Common, CommonArgs and core Common and
 * into the "user" shared-preferences file, then requests object-storage credentials and tells the
 * view. Every request is subscribed on the io scheduler, observed on the Android main thread and
 * handed to addSubscribe, and its outcome reaches the view only through afterOnlineLogin,
 * showAfterSendVerifyCode or afterWxLogin. The WeChat path chains getWxToken into getWxUserInfo,
 * which returns nickname, unionid, access token and openid to the view, and a username login can
 * carry that token and openid in its request. getOssInfo runs after the login fields are stored
 * because it rewrites CommonArgs.USER_ICON_URL, which the login handler sets first.
 */
package com.garralin.landprotect_cq.presenter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.garralin.base.CommonArgs;
import com.garralin.core.base.RxPresenter;
import com.garralin.core.navigation.ARouterManager;
import com.garralin.core.net.NetManager;
import com.garralin.core.net.OOSConfig;
import com.garralin.core.util.MD5;
import com.garralin.core.util.PhoneUtil;
import com.garralin.core.util.SharedPrefrencesUtil;
import com.garralin.core.util.StringUtil;
import com.garralin.landprotect_cq.Common;
import com.garralin.landprotect_cq.api.LoginApi;
import com.garralin.landprotect_cq.api.OssApi;
import com.garralin.landprotect_cq.bean.GwLoginInfo;
import com.garralin.landprotect_cq.bean.LoginMode;
import com.garralin.landprotect_cq.contract.LoginContract;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends RxPresenter<LoginContract.LoginViewContract, LoginContract.LoginModelContract, LoginContract.LoginPresenterContract>
        implements LoginContract.LoginPresenterContract {

    /**
     * Reads versionName of the installed package through the view's context and returns null when
     * the package manager cannot find it; the password and phone logins send this value as their
     * version argument.
     */
    @Override
    public String getLocalVersion() {
        Context context = getView().getContxt();
        String localVersion = null;
        try {
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0);
            localVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }

    @Override
    public void login(GwLoginInfo info) {
        // The typed password is sent as its MD5 hash, and only the username request uses it.
        String pwd = MD5.getMD5(info.passWord);

        Observable<JsonObject> observable = null;
        // Username mode sends name, hashed password, IMEI, device UUID, app version and the type,
        // wx_access_token and openid fields; every other mode is treated as a phone login.
        if (info.longMode == LoginMode.MODE_USERNAME) {
            observable = NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(LoginApi.class)
                    .loginApp(info.loginName, pwd, PhoneUtil.getIMEI(getView().getContxt()), PhoneUtil.getMyUUID(getView().getContxt()), getLocalVersion(), info.type, info.wx_access_token, info.openid);
        } else {
            // A stored token is used only when no code was typed, e.g. verifyCode "" with token
            // "abc" takes the token request; a typed code wins even if a token exists, and with
            // both empty the code request is sent with an empty code.
            if (TextUtils.isEmpty(info.verifyCode) && !TextUtils.isEmpty(info.token)) {
                observable = NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(LoginApi.class)
                        .loginAppByToken(info.tel, PhoneUtil.getIMEI(getView().getContxt()), info.token);
            } else {
                observable = NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(LoginApi.class)
                        .loginAppByPhone(info.tel, info.verifyCode, PhoneUtil.getIMEI(getView().getContxt()), PhoneUtil.getMyUUID(getView().getContxt()), getLocalVersion());
            }
        }
        // Work runs on the io scheduler and the consumers run on the main thread, so they may call
        // the view directly; an exception thrown inside the success consumer is passed on to the
        // error consumer.
        addSubscribe(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // The Gson tree is reparsed as org.json so the strict getters can be used;
                        // any of them throws JSONException on a missing key, which turns the whole
                        // reply into a failed login with that exception's message.
                        JSONObject object = new JSONObject(jsonObject.toString());
                        // Only the exact upper-case "OK" counts here, while the other requests
                        // compare case-insensitively; any other status shows the server's message.
                        if (object.getString("status").equals("OK")) {
                            int userId = object.getInt("userId");
                            // accid and token are written to both Common and CommonArgs through
                            // the same StringUtil call, so the two holders carry equal values.
                            Common.ACCID = StringUtil.getString(object.getString("accid"), "null", "");
                            Common.TOKEN = StringUtil.getString(object.getString("token"), "null", "");

                            CommonArgs.ACCID = StringUtil.getString(object.getString("accid"), "null", "");
                            CommonArgs.TOKEN = StringUtil.getString(object.getString("token"), "null", "");
                            CommonArgs.ACCESSTOKEN = StringUtil.getString(object.getString("accessToken"), "null", "");
                            // The token is also persisted under login_token in the "user"
                            // preferences file so it outlives this process.
                            SharedPrefrencesUtil.saveData(getView().getContxt(), "user", "login_token", Common.TOKEN);

                            //存储用户信息
                            CommonArgs.USERID = String.valueOf(userId);
                            CommonArgs.USERNAME = object.getString("username");
                            CommonArgs.PHONE = object.getString("tel");
                            Common.UISTOKEN = object.getString("uistoken");
                            CommonArgs.UISTOKEN = object.getString("uistoken");
                            CommonArgs.REGIONNAME = object.getString("regionName");
                            // Flags the session as logged in online, as opposed to any offline
                            // state set elsewhere.
                            CommonArgs.IS_ONLINE_LOGIN = true;
                            
                            Common.USER_ICON_URL = object.getString("imgUrl");
                            CommonArgs.USER_ICON_URL =  object.getString("imgUrl");

                            //机构名称
                            Common.institution = object.getString("dept");
                            //orgId
                            Common.orgId = object.getString("orgId");

                            // 登录之后获取用户所在区域
                            float lon=0, lat=0;
                            // centerPoint is optional: a missing key or a bad coordinate is only
                            // logged and the value stays 0, e.g. centerX 106.5 with no centerY
                            // gives lon 106.5 and lat 0, and a reply without centerPoint stores
                            // 0,0.
                            try {
                                JSONObject centerPoint =  object.getJSONObject("centerPoint");
                                if(centerPoint != null) {
                                    lon = (float) centerPoint.getDouble("centerX");
                                    lat = (float) centerPoint.getDouble("centerY");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The centre is kept both in core Common for this run and as floats in
                            // preferences.
                            com.garralin.core.Common.dCenterLon = lon;
                            com.garralin.core.Common.dCenterLat = lat;
                            
                            SharedPrefrencesUtil.saveData(getView().getContxt(), "user", "lon", lon);
                            SharedPrefrencesUtil.saveData(getView().getContxt(), "user", "lat", lat);
                            CommonArgs.REGION_CODE = object.getString("regionCode");
                            // userLevel goes through StringUtil.getInt with 6 as the fallback
                            // argument.
                            CommonArgs.USER_LEVER = StringUtil.getInt(object.getString("userLevel"), 6);

                            // The router's reLogin is asked for only after the first plugin load
                            // has finished.
                            if (Common.isFristLoadPluginFinish) {
                                ARouterManager.getInstance().reLogin(getView().getContxt());
                            }

                            // username and userId use the ignore-case StringUtil variant with
                            // "null" and "" arguments, the other saved fields the plain one.
                            SharedPrefrencesUtil.saveData(getView().getContxt(), "user", "username", StringUtil.getStringIgnoreCase(object.getString("username"), "null", ""));
                            SharedPrefrencesUtil.saveData(getView().getContxt(), "user", "userId", StringUtil.getStringIgnoreCase(object.getString("userId"), "null", ""));
                            SharedPrefrencesUtil.saveData(getView().getContxt(), "user", "rname", StringUtil.getString(object.getString("rname"), "null", ""));
                            SharedPrefrencesUtil.saveData(getView().getContxt(), "user", "wxCode", StringUtil.getString(object.getString("wxCode"), "null", ""));
                            //手机号
                            SharedPrefrencesUtil.saveData(getView().getContxt(), "user", "phone_num", StringUtil.getString(object.getString("tel"), "null", ""));
                            //区划名称
                            SharedPrefrencesUtil.saveData(getView().getContxt(), "user", "region_name", StringUtil.getString(object.getString("regionName"), "null", ""));

                            // 根据角色id记录角色标记
                            JSONArray roles = object.getJSONArray("roles");
                            // roleFlag is reset to false before the roles are checked so a
                            // previous account's flag is not kept; getJSONArray above throws when
                            // "roles" is absent, ending in the failure callback.
                            SharedPrefrencesUtil.saveData(getView().getContxt(), "user", "roleFlag",false);
                            if (roles != null && roles.length() > 0) {
                                try {
                                    for (int i = 0; i < roles.length(); i++) {
                                        JSONObject role = roles.getJSONObject(i);
                                        if(role!=null){
                                            // The flag turns true at the first role whose id
                                            // matches one of the three listed ids and the loop
                                            // stops, e.g. ids "1" then "11032" save false then
                                            // true; roles that match none leave it false.
                                            if(role.optString("id").equals("10007")
                                                    || role.optString("id").equals("11032")
                                                    || role.optString("id").equals("11039")){
                                                SharedPrefrencesUtil.saveData(getView().getContxt(), "user", "roleFlag",true);
                                                break;
                                            }else {
                                                SharedPrefrencesUtil.saveData(getView().getContxt(), "user", "roleFlag",false);
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            
                            // 密码是否过期，true表示已过期
                            boolean pwdOutOfDate = false;
                            // outTime is read only when present, and a value that is not a boolean
                            // is logged and treated as not expired.
                            try {
                                if (object.has("outTime")) {
                                    pwdOutOfDate = object.getBoolean("outTime");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                            // Stored as the int 1 or 0, not as a boolean, so readers must use the
                            // int key type.
                            SharedPrefrencesUtil.saveData(getView().getContxt(), "user", "pwd_out_of_date", pwdOutOfDate ? 1 : 0);

                            // 当前用户对应的社区编码和社区名称，逗号分隔
                            CommonArgs.COMMUNITY_CODE = "";
                            CommonArgs.COMMUNITY_NAME = "";
                            // Each entry's regionCode and regionName are joined with commas, each
                            // skipped on its own when empty or "null", so the lists can differ in
                            // length, e.g. entries (A, X) and ("null", Y) give code "A" and name
                            // "X,Y"; the fields are assigned only after the loop, so an error in
                            // any entry leaves both at "".
                            try {
                                if(object.has("userCommunityList")){
                                    JSONArray array = object.getJSONArray("userCommunityList");
                                    if(array.length()>0){
                                        StringBuilder codeValue = new StringBuilder();
                                        StringBuilder nameValue = new StringBuilder();
                                        for (int i = 0; i < array.length(); i++) {
                                            JSONObject dataObject = array.getJSONObject(i);
                                            String regionCode = dataObject.getString("regionCode");
                                            if(!TextUtils.isEmpty(regionCode) && !"null".equalsIgnoreCase(regionCode)){
                                                if(codeValue.length()>0){
                                                    codeValue.append(",");
                                                }
                                                codeValue.append(regionCode);
                                            }
                                            String communityName = dataObject.getString("regionName");
                                            if(!TextUtils.isEmpty(communityName) && !"null".equalsIgnoreCase(communityName)){
                                                if(nameValue.length()>0){
                                                    nameValue.append(",");
                                                }
                                                nameValue.append(communityName);
                                            }
                                        }
                                        CommonArgs.COMMUNITY_CODE = codeValue.toString();
                                        CommonArgs.COMMUNITY_NAME = nameValue.toString();
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            // getOssInfo runs asynchronously and the view is told of success
                            // straight after, so the view can proceed before storage credentials
                            // arrive.
                            getOssInfo();

                            getView().afterOnlineLogin(true, null);
                        } else {
                            getView().afterOnlineLogin(false, object.getString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parse errors alike report failure with the throwable's
                        // message, which may be null.
                        getView().afterOnlineLogin(false, throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getVerifyCode(String phoneNum) {
        // Asks the server to send a login verification code to phoneNum; a status other than ok,
        // in any case, is thrown so it and network errors both reach showAfterSendVerifyCode with
        // false and a message.
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(LoginApi.class)
                .getLoginVerifyCode(phoneNum).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        JSONObject object = new JSONObject(jsonObject.toString());
                        if(!"ok".equalsIgnoreCase(object.getString("status"))){
                            throw new Exception(object.getString("message"));
                        }
                        getView().showAfterSendVerifyCode(true, null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showAfterSendVerifyCode(false, throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getOssInfo() {
        // Loads object-storage credentials into CommonArgs.OssInfo, where
        // MineFragPresenter.uploadHead reads them when building its client.
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(OssApi.class)
                .getapplyOSS().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        JSONObject object = new JSONObject(jsonObject.toString());
                        if(!"ok".equalsIgnoreCase(object.getString("status"))){
                            throw new Exception(object.getString("message"));
                        }


                        JSONObject json_identify = object.getJSONObject("identify");
                        if (null != json_identify) {
                            String ossType = json_identify.getString("ossType");
                            // Any ossType other than exactly "huawei", including another case or a
                            // missing value, selects A_LI.
                            if ("huawei".equals(ossType)) {
                                CommonArgs.OssInfo.TYPE = OOSConfig.HUA_WEI;
                            } else {
                                CommonArgs.OssInfo.TYPE = OOSConfig.A_LI;
                            }
                            CommonArgs.OssInfo.ACCESSKEYID = json_identify.getString("accessKeyId");
                            CommonArgs.OssInfo.ACCESSKEYSECRET = json_identify.getString("accessKeySecret");
                            CommonArgs.OssInfo.TOKEN = json_identify.getString("token");
                            CommonArgs.OssInfo.ENDPOINT = json_identify.getString("endPoint");
                            CommonArgs.OssInfo.BUCKET = json_identify.getString("bucket");
                            if (!TextUtils.isEmpty(CommonArgs.USER_ICON_URL) && !CommonArgs.USER_ICON_URL.contains(CommonArgs.OssInfo.BUCKET)) {
                                CommonArgs.USER_ICON_URL = String.format(Locale.getDefault(), "http://%s.%s/%s",
                                        CommonArgs.OssInfo.BUCKET, CommonArgs.OssInfo.ENDPOINT, CommonArgs.USER_ICON_URL);
                            }
                        }



                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only logged; the view is not told, since login has already
                        // reported success.
                        Log.e("LoginPresenter", "getOssInfo failed: " + throwable.getMessage(), throwable);
                    }
                }));
    }

    //微信相关
    @Override
    public void getWxToken(String appid, String secret, String code) {
        // Exchanges the authorization code for an access token with grant type authorization_code,
        // against the host in the system property backend.url or else the WeChat API host; a reply
        // with a non-empty access_token goes on to getWxUserInfo.
        addSubscribe(NetManager.getInstance().getRetrofit(System.getProperty("backend.url", "https://api.weixin.qq.com")).create(LoginApi.class)
                .getWxAccessToken(appid, secret, code, "authorization_code").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        JSONObject object = new JSONObject(jsonObject.toString());

                        if(object.has("access_token") && !TextUtils.isEmpty(object.getString("access_token"))){
                            getWxUserInfo(object.getString("access_token"), object.getString("openid"));

                        } else {
                            // The error text is errcode and errmsg joined by "_"; if either key is
                            // missing, the JSONException from getString is what the view sees
                            // instead.
                            throw new Exception(object.getString("errcode") + "_" + object.getString("errmsg"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().afterWxLogin(false, null,null, null,null, throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getWxUserInfo(String access_token, String openid) {
        // Success is judged by a non-empty nickname; the token and openid passed in are handed
        // back to the view with the nickname and unionid, and a missing unionid throws and reports
        // failure.
        addSubscribe(NetManager.getInstance().getRetrofit(System.getProperty("backend.url", "https://api.weixin.qq.com")).create(LoginApi.class)
                .getWxUser(access_token, openid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        Log.i("wxTest", "accept: " + jsonObject.toString());
                        JSONObject object = new JSONObject(jsonObject.toString());

                        if(object.has("nickname") && !TextUtils.isEmpty(object.getString("nickname"))){
                            getView().afterWxLogin(true, object.getString("nickname"), object.getString("unionid"), access_token, openid, null);
                        } else {
                            throw new Exception(object.getString("errcode") + "_" + object.getString("errmsg"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().afterWxLogin(false, null,null, null,null, throwable.getMessage());
                    }
                }));
    }

    @Override
    public void registerOther(String username, String password, String type, String wx_access_token, String openid) {
        // Sends the given credentials with the WeChat token and openid; only a failure, from the
        // server status or the network, reaches the view through afterWxLogin, and an ok reply
        // calls nothing.
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(LoginApi.class)
                .registerOther(username, password, type, wx_access_token, openid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        JSONObject object = new JSONObject(jsonObject.toString());
                        if(!"ok".equalsIgnoreCase(object.getString("status"))){
                            throw new Exception(object.getString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().afterWxLogin(false, null,null, null,null, throwable.getMessage());
                    }
                }));
    }

    @Override
    public LoginContract.LoginPresenterContract getAction() {
        return this;
    }

    /**
     * There is no model layer: every request in this presenter goes straight through NetManager's
     * Retrofit.
     */
    @Override
    protected LoginContract.LoginModelContract getModel() {
        return null;
    }
}
