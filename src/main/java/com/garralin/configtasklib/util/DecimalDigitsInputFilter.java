/*
 * An Android InputFilter that checks the text an edit would produce and rejects the edit when its
 * decimal part is not allowed.
 */
package com.garralin.configtasklib.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits a number field to the given count of digits after the decimal point (0 = no point).
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final int decimalDigits;

    public DecimalDigitsInputFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would be after the edit; returning null keeps the edit as typed,
        // while returning "" drops it.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        if (dot < 0) {
            return null;
        }
        // Example with 2 digits: "3.14" plus "1" gives "3.141", with the dot at 1, so 5-1-1 = 3
        // decimals and the edit is rejected. A second dot is rejected as well.
        if (decimalDigits == 0 || result.indexOf('.', dot + 1) >= 0
                || result.length() - dot - 1 > decimalDigits) {
            return "";
        }
        return null;
    }
}
