/*
 * Callbacks a presenter uses to drive its screen: messages, night mode, the four display states,
 * and a context.
 */
package com.garralin.core.base;

import android.content.Context;

/**
 * 功能描述: View 层基类
 */

public interface BaseView {

    void showSuccessMsg(String msg);

    void showErrorMsg(String msg);

    void useNightMode(boolean isNight);

    void stateLoading();

    void stateError();

    void stateEmpty();

    void stateMain();

    Context getContxt();


}
