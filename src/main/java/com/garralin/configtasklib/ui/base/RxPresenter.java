/*
 * Presenter base that holds its view through a weak reference and gathers Rx subscriptions in one
 * CompositeDisposable. detachView releases the view and cancels every subscription.
 */
package com.garralin.configtasklib.ui.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public abstract class RxPresenter<V extends BaseView,M extends IModel,Contract> implements BasePresenter<V>{

	protected M model;
	protected CompositeDisposable mCompositeDisposable;


	private WeakReference<V> vWeakReference;

	public RxPresenter() {
		super();
		// Runs inside the superclass constructor, before subclass field initialisers, so getModel
		// must not rely on the subclass's own fields.
		model = getModel();

	}

	protected abstract M getModel();

	/**
	 * 取消订阅
	 */
	protected void unSubscribe() {
		if (mCompositeDisposable != null ) {
			mCompositeDisposable.clear();// 保证activity结束时取消所有正在执行的订阅
			mCompositeDisposable.dispose();// 保证activity结束时取消所有正在执行的订阅
		}
	}

	public void addSubscribe(Disposable subscription) {
		// A disposed CompositeDisposable disposes anything added at once, so a new one is made and
		// adding still works after detachView.
		if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
			mCompositeDisposable = new CompositeDisposable();
		}
		mCompositeDisposable.add(subscription);

	}

	@Override
	public void attachView(V view) {
		vWeakReference = new WeakReference<V>(view);

	}




	@Override
	public void detachView() {
		if(vWeakReference != null){
			vWeakReference.clear();
			vWeakReference = null;
			System.gc();
		}
		unSubscribe();
	}

	@Override
	public V getView() {
		// Null before attachView, after detachView, or once the view has been garbage-collected;
		// callers must check.
		if(vWeakReference != null)
			return vWeakReference.get();

		return null;
    }

	public abstract  Contract getAction();


}
