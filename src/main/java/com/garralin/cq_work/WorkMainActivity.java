/*
 * Hosts the work fragment, and on creation starts a login request. When login succeeds, a second
 * request fills CommonArgs.OssInfo with object-storage settings. Both requests run on the io
 * scheduler and deliver on the main thread. Each subscription goes into its own
 * CompositeDisposable nested in m_Disposables, and onDestroy clears that container to cancel
 * whatever is still running. getOssInfo is reached only from the login success path, so the
 * storage settings stay untouched if login fails.
 */
package com.garralin.cq_work;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.garralin.base.CommonArgs;
import com.garralin.core.net.NetManager;
import com.garralin.core.net.OOSConfig;
import com.garralin.core.util.MD5;
import com.garralin.cq_work.api.WorkApi;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class WorkMainActivity extends AppCompatActivity {

    /**
     * Parent container for every request subscription; clear disposes all of them while leaving
     * the container reusable.
     */
    private final CompositeDisposable m_Disposables = new CompositeDisposable();

    /**
     * 同步登录信息
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_main);
        // Context is handed to NetManager before any request is built below.
        NetManager.initContext(this);

        // Backend address comes from the backend.url system property, with a built-in default. It
        // is stored in the shared CommonArgs.BASEURL, which getOssInfo reuses.
        CommonArgs.BASEURL = System.getProperty("backend.url", "http://203.0.113.10:7080/landwork-appserver/");
        Observable<JsonObject> resObservable =
                NetManager.getInstance()
                        .getRetrofit(CommonArgs.BASEURL)
                        .create(WorkApi.class)
                        .loginApp("demo_user", MD5.getMD5("PASSWORD_PLACEHOLDER"),"","","1");
        // Nested container holding just this subscription, added to m_Disposables so onDestroy
        // also disposes it.
        CompositeDisposable m_SubscribeList = new CompositeDisposable();
        m_Disposables.add(m_SubscribeList);
        m_SubscribeList.add(
                resObservable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new Consumer<JsonObject>() {
                                    @Override
                                    public void accept(JsonObject jsonObject) throws Exception {
                                        // Gson tree is reparsed as org.json. getString throws when
                                        // the key is absent, and an exception thrown here is
                                        // delivered to the error consumer below.
                                        JSONObject jsonRst = new JSONObject(jsonObject.toString());
                                        String strStatus = jsonRst.getString("status");
                                        Log.i("syh", "loginApp::"+strStatus);
                                        // Status must equal "OK" exactly here, unlike the
                                        // case-insensitive check in getOssInfo. Any other status
                                        // throws with the server's message, which the error
                                        // consumer only logs.
                                        if(strStatus.equals("OK")) {
                                            getOssInfo();
                                        } else {
                                            throw new Exception(jsonRst.getString("message"));
                                        }
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        Log.i("syh", "loginApp::"+throwable.getMessage());
                                    }
                                }
                        )
        );

        // Adding only on a fresh start avoids a second WorkFragment when the activity is recreated
        // with saved state.
        if (savedInstanceState == null) {
            WorkFragment fragment = new WorkFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.frame, fragment).show(fragment).commit();
        }

    }


    /**
     * Requests object-storage settings and, when status is ok, writes type, key id, secret, token,
     * endpoint and bucket into the static CommonArgs.OssInfo fields. Any failure only reaches the
     * log.
     */
    public  void getOssInfo() {
        Observable<JsonObject> resObservable =
                NetManager.getInstance()
                        .getRetrofit(CommonArgs.BASEURL)
                        .create(WorkApi.class)
                        .getapplyOSS();

        CompositeDisposable m_SubscribeList = new CompositeDisposable();
        m_Disposables.add(m_SubscribeList);
        m_SubscribeList.add(
                resObservable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new Consumer<JsonObject>() {
                                    @Override
                                    public void accept(JsonObject jsonObject) throws Exception {

                                        JSONObject jsonRst = new JSONObject(jsonObject.toString());
                                        String strStatus = jsonRst.getString("status");
                                        // The response carries OSS credentials, so only the status is logged
                                        Log.i("syh", "getapplyOSS::"+strStatus);
                                        // Compared ignoring case, so "ok" and "OK" both pass.
                                        if("ok".equalsIgnoreCase(jsonRst.getString("status"))){
                                            JSONObject jsonIdentify = jsonRst.getJSONObject("identify");
                                            if(jsonIdentify != null){

                                                // Any ossType other than exactly "huawei", including
                                                // a different case, selects OOSConfig.A_LI.
                                                if("huawei".equals(jsonIdentify.getString("ossType")))
                                                    CommonArgs.OssInfo.TYPE = OOSConfig.HUA_WEI;
                                                else
                                                    CommonArgs.OssInfo.TYPE = OOSConfig.A_LI;

                                                // Fields are read one by one with getString, which
                                                // throws on a missing key. A block lacking "token",
                                                // for example, leaves the type, key id and secret
                                                // already updated and the rest unchanged.
                                                CommonArgs.OssInfo.ACCESSKEYID = jsonIdentify.getString("accessKeyId");
                                                CommonArgs.OssInfo.ACCESSKEYSECRET = jsonIdentify.getString("accessKeySecret");
                                                CommonArgs.OssInfo.TOKEN = jsonIdentify.getString("token");
                                                CommonArgs.OssInfo.ENDPOINT = jsonIdentify.getString("endPoint");
                                                CommonArgs.OssInfo.BUCKET = jsonIdentify.getString("bucket");
                                            }
                                        } else {
                                            throw new Exception(jsonRst.getString("message"));
                                        }
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        Log.i("syh", "getapplyOSS::"+throwable.getMessage());
                                    }
                                }
                        )
        );
    }

    @Override
    protected void onDestroy() {
        // Cleared before super so that neither request's consumers run against a destroyed
        // activity.
        m_Disposables.clear();
        super.onDestroy();
    }
}
