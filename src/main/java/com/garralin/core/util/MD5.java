/*
 * Hashes UTF-8 text with MD5 and renders digests as hex; FileUtil.getMD5Three also uses toHex.
 */
package com.garralin.core.util;

import java.security.MessageDigest;

public class MD5 {

    /**
     * 32 lowercase hex characters of the MD5 of str; "" on null or failure.
     */
    public static String getMD5(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return toHex(digest.digest(str.getBytes("UTF-8")));
        } catch (Exception e) {
            return "";
        }
    }

    static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            // b & 0xff gives 0..255, so byte -1 becomes 255 and prints "ff"; %02x pads, so 10
            // prints "0a" and each byte yields exactly two characters.
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }
}
