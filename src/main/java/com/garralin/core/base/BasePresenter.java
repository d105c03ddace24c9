/*
 * Contract between a presenter and its view: attach the view, detach it, and read the current
 * view.
 */
package com.garralin.core.base;

public interface BasePresenter<T extends BaseView> {

    void attachView(T view);

    void detachView();

    T getView();
}
