/*
 * Checks phone-number strings against one precompiled, anchored pattern.
 */
package com.garralin.core.util;

import java.util.regex.Pattern;

public class PhoneNumUtil {
    /**
     * The pattern is compiled once and used with matches(), so the whole string must fit; a
     * twelfth digit makes the check fail.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * A mainland mobile number: 11 digits starting 13-19.
     */
    public static boolean isMobileNO(String mobiles) {
        return mobiles != null && MOBILE.matcher(mobiles).matches();
    }
}
