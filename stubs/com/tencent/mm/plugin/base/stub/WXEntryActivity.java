/*
 * Stand-in for the WeChat app's entry screen, which the WeChat OpenSDK starts with a request
 * (com.tencent.mm / com.tencent.mm.plugin.base.stub.WXEntryActivity). It plays the sign-in part
 * only: it shows the app's SendAuth request for the WeChat account signed in here (system property
 * wechat.openid), and on 同意 has WeChat's sign-in service (the backend stand-in, backend.url)
 * issue a code; 拒绝 denies. The answer goes back through the SDK's own channel to the calling
 * app's <package>.wxapi.WXEntryActivity, as WeChat answers.
 */
package com.tencent.mm.plugin.base.stub;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class WXEntryActivity extends Activity {
    private String appId;
    private SendAuth.Req req;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String content = getIntent().getStringExtra("_mmessage_content");
        appId = content == null ? null : Uri.parse(content).getQueryParameter("appid");
        req = new SendAuth.Req(getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView ask = new TextView(this);
        ask.setText("微信登录：应用 " + appId + " 申请获取你的昵称和头像（" + req.scope + "）");
        root.addView(ask);
        Button agree = new Button(this);
        agree.setText("同意");
        agree.setOnClickListener(v -> new Thread(this::authorize).start());
        root.addView(agree);
        Button deny = new Button(this);
        deny.setText("拒绝");
        deny.setOnClickListener(v -> answer(BaseResp.ErrCode.ERR_AUTH_DENIED, null));
        root.addView(deny);
        setContentView(root);
    }

    /** Asks the sign-in service for a code for this app and the signed-in account. */
    private void authorize() {
        String code = null;
        try {
            String openid = System.getProperty("wechat.openid", "oWx_wangwu");
            URL url = new URL(System.getProperty("backend.url", "https://open.weixin.qq.com/") + "wx/authorize?appid="
                    + Uri.encode(appId) + "&openid=" + Uri.encode(openid));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                code = new JSONObject(out.toString("UTF-8")).optString("code", null);
            }
        } catch (Exception ignored) {
            // no code: the app gets a failed answer
        }
        String result = code;
        runOnUiThread(() -> answer(result == null ? BaseResp.ErrCode.ERR_COMM : BaseResp.ErrCode.ERR_OK, result));
    }

    private void answer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = req.state;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = getIntent().getStringExtra("_mmessage_appPackage");
        args.content = "weixin://sendresp?appid=" + appId;
        args.bundle = bundle;
        MMessageActV2.send(this, args);
        finish();
    }
}
