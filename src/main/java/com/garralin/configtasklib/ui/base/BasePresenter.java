/*
 * Presenter contract: a view is attached, read back through getView, then detached.
 */
package com.garralin.configtasklib.ui.base;

public interface BasePresenter<T extends BaseView> {
	T getView();

	void attachView(T view);

	void detachView();
}
