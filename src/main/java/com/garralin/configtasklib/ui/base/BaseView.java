/*
 * Callbacks a presenter uses to drive a screen: messages, night mode, four display states, and a
 * context.
 */
package com.garralin.configtasklib.ui.base;

import android.content.Context;

public interface BaseView {

	void showErrorMsg(String str);

	void showSuccessMsg(String str);
	void useNightMode(boolean isNight);

	/**
	 * view的状态
	 */
	void stateError();

	void stateEmpty();

	void stateLoading();

	void stateMain();

	Context getContxt();
}
