package com.garralin.cloudlib.util;

import android.text.TextUtils;
import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Builds the token header of the cloud requests: a JWT (HS256) signed with the app secret.
 */
public class JwtUtils {

    /**
     * @param id        jti of the token
     * @param appKey    subject (the app key)
     * @param secret    signing key; without one no token is made and "" is returned
     * @param nowMillis issue time
     */
    public static String createJWT(String id, String appKey, String secret, long nowMillis) {
        if (TextUtils.isEmpty(secret)) {
            return "";
        }
        try {
            JSONObject header = new JSONObject().put("alg", "HS256").put("typ", "JWT");
            JSONObject payload = new JSONObject()
                    .put("jti", id)
                    .put("sub", appKey == null ? "" : appKey)
                    .put("iat", nowMillis / 1000);
            String content = encode(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                    + encode(payload.toString().getBytes(StandardCharsets.UTF_8));
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return content + "." + encode(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
