// Stand-in for the Getui push SDK's com.igexin.sdk.PushManager (not served by any reachable
// registry). There is no push server here: initialize() only notes the context and the alias is
// kept on the device (SharedPreferences "getui_push", key "alias").
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public class PushManager {

    private static final String PREFS = "getui_push";
    private static final String KEY_ALIAS = "alias";

    private static final PushManager INSTANCE = new PushManager();

    private Context appContext;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Binds the device to alias; false before initialize or with an empty alias.
     */
    public boolean bindAlias(Context context, String alias) {
        if (appContext == null || alias == null || alias.isEmpty()) {
            return false;
        }
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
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
