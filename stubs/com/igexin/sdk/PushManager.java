// Stand-in for the Getui push SDK's com.igexin.sdk.PushManager (not served by any reachable
// registry). The alias is kept on the device (SharedPreferences "getui_push", key "alias"). The
// push server is the backend stand-in at backend.url: once an alias is bound, this client asks it
// for what was pushed to the alias (getui/pushes) and starts the app's GTIntentService (declared in
// its manifest with GTIntentService.ACTION_MESSAGE) with each message, on the main thread.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

public class PushManager {

    private static final String PREFS = "getui_push";
    private static final String KEY_ALIAS = "alias";

    private static final PushManager INSTANCE = new PushManager();

    private volatile Context appContext;
    private Thread receiver;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        appContext = context.getApplicationContext();
    }

    /** From the first binding on, what is pushed to the bound alias is asked for and delivered. */
    private synchronized void startReceiving() {
        if (receiver != null) return;
        receiver = new Thread(new Runnable() {
            @Override
            public void run() {
                String alias = null;
                String server = null;
                long after = 0;
                while (true) {
                    try {
                        Thread.sleep(300);
                        String now = prefs(appContext).getString(KEY_ALIAS, null);
                        String base = System.getProperty("backend.url");
                        if (now == null || base == null) continue;
                        if (!now.equals(alias) || !base.equals(server)) {
                            // another alias or push server: its pushes are new to this device
                            alias = now;
                            server = base;
                            after = 0;
                        }
                        JSONObject reply = pushes(base, alias, after);
                        JSONArray data = reply.getJSONArray("data");
                        for (int i = 0; i < data.length(); i++) deliver(data.getJSONObject(i));
                        after = reply.getLong("seq");
                    } catch (InterruptedException e) {
                        return;
                    } catch (Exception e) {
                        // push server unreachable: ask again
                    }
                }
            }
        }, "getui-receive");
        receiver.setDaemon(true);
        receiver.start();
    }

    private static JSONObject pushes(String base, String alias, long after) throws Exception {
        URL url = new URL((base.endsWith("/") ? base : base + "/") + "getui/pushes?alias="
                + URLEncoder.encode(alias, "UTF-8") + "&after=" + after);
        try (InputStream in = url.openStream(); Scanner all = new Scanner(in, "UTF-8")) {
            return new JSONObject(all.useDelimiter("\\A").next());
        }
    }

    /** Starts each receiving service the app declares with the message, on the main thread. */
    private void deliver(final JSONObject push) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Context context = appContext;
                Intent query = new Intent(GTIntentService.ACTION_MESSAGE).setPackage(context.getPackageName());
                for (ResolveInfo service : context.getPackageManager().queryIntentServices(query, 0)) {
                    Intent intent = new Intent(GTIntentService.ACTION_MESSAGE)
                            .setClassName(service.serviceInfo.packageName, service.serviceInfo.name);
                    if (push.has("payload")) {
                        intent.putExtra(GTIntentService.EXTRA_TRANSMIT,
                                new GTTransmitMessage(Base64.decode(push.optString("payload"), Base64.DEFAULT)));
                    } else {
                        intent.putExtra(GTIntentService.EXTRA_NOTIFICATION, new GTNotificationMessage(push.optString("taskId"),
                                push.optString("messageId"), push.optString("title"), push.optString("content")));
                    }
                    context.startService(intent);
                }
            }
        });
    }

    /**
     * Binds the device to alias; false before initialize or with an empty alias.
     */
    public boolean bindAlias(Context context, String alias) {
        if (appContext == null || alias == null || alias.isEmpty()) {
            return false;
        }
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
        startReceiving();
        return true;
    }

    /**
     * Removes the binding when it is the given alias. isSeq (this device only or all devices of
     * the alias) makes no difference with a single device.
     */
    public boolean unBindAlias(Context context, String alias, boolean isSeq) {
        if (appContext == null || alias == null) {
            return false;
        }
        SharedPreferences prefs = prefs(context);
        if (!alias.equals(prefs.getString(KEY_ALIAS, null))) {
            return false;
        }
        prefs.edit().remove(KEY_ALIAS).apply();
        return true;
    }

    private SharedPreferences prefs(Context context) {
        Context c = context != null ? context : appContext;
        return c.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
