/*
 * Presenter base that holds its view through a weak reference and collects RxJava subscriptions so
 * they can be disposed on detach. The model is taken from getModel in the constructor.
 */
package com.garralin.core.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

/**
 * 功能描述:p层基类
 */

public abstract class RxPresenter<V extends BaseView,M extends IModel,Contract>  implements BasePresenter<V> {
    /**
     * The reference is weak so the presenter does not keep a destroyed view alive.
     */
    private WeakReference<V> vWeakReference;
    protected CompositeDisposable mCompositeDisposable;
    protected M model;
    public abstract Contract getAction();
    public RxPresenter( ) {
        // This runs from the constructor, before subclass fields are initialized, so getModel must
        // not depend on them.
        model=getModel();
    }

    protected abstract M getModel() ;

    protected void unSubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable.dispose();
        }
    }

    public void addSubscribe(Disposable subscription) {
        // A disposed container won't keep new subscriptions, so a fresh one replaces it, for
        // example after a detach.
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }


    @Override
    public void attachView( V view) {
        vWeakReference = new WeakReference<V>(view);
    }

    @Override
    public void detachView() {
        if (vWeakReference != null) {
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
        unSubscribe();

    }

    @Override
    public V getView() {
        // Callers must handle null: before attach, after detach, or after the view is collected.
        return vWeakReference != null ? vWeakReference.get() : null;
    }


}
