/*
 * Receives the callback intent that the SDK sends back after an authorization or share request,
 * and passes it to IWXAPI.handleIntent, which calls onReq or onResp on this activity. onResp turns
 * an authorization response into a broadcast carrying its code and a share response into a
 * broadcast carrying its errCode. Each broadcast is delivered only within this app's package, and
 * the activity then closes.
 */
package com.garralin.landprotect_cq.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * These are two action/extra pairs: a receiver listening for BROADCAST_WX reads the String
     * extra CODE_WX, and one listening for BROADCAST_SHARE_WX reads the int extra CODE_SHARE_WX.
     */
    public static final String BROADCAST_WX = "BROADCAST_WX";
    public static final String CODE_WX = "CODE_WX";
    public static final String BROADCAST_SHARE_WX = "BROADCAST_SHARE_WX";
    public static final String CODE_SHARE_WX = "CODE_SHARE_WX";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("haha", "onCreate: " + this);
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.i("haha", "onReq: " + baseReq);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        finish();
        return super.onKeyDown(keyCode, event);
    }
    /**
     * 授权结果广播code，分享结果广播errCode
     */
    @Override
    public void onResp(BaseResp baseResp) {
        Log.i("haha", "onResp: " + baseResp);
        if (baseResp instanceof SendAuth.Resp) {
            String code = ((SendAuth.Resp) baseResp).code;
            Intent intent = new Intent();
            intent.putExtra(CODE_WX, code);
            intent.setAction(BROADCAST_WX);
            // setPackage limits delivery to receivers inside this app.
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
            finish();
        } else if (baseResp instanceof SendMessageToWX.Resp){
            Intent intent = new Intent();
            intent.putExtra(CODE_SHARE_WX, baseResp.errCode);
            intent.setAction(BROADCAST_SHARE_WX);
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
            finish();
        }

    }
}
