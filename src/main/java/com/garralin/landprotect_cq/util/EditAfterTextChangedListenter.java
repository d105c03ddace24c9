/*
 * No-op TextWatcher base: all three callbacks do nothing, so a subclass overrides only the one it
 * needs, typically afterTextChanged.
 */
package com.garralin.landprotect_cq.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 只需处理输入完成事件时使用，按需覆写afterTextChanged
 */
public class EditAfterTextChangedListenter implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
