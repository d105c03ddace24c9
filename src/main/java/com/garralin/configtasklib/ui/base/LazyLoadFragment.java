/*
 * Loads data at most once per view: onResume and un-hiding both try, and the load happens only
 * when the fragment is not hidden and rootView is inflated; destroying the view re-arms it.
 */
package com.garralin.configtasklib.ui.base;

/**
 * BaseFragment that calls loadData() the first time it is resumed while visible.
 */
public abstract class LazyLoadFragment<T extends BasePresenter, Contract> extends BaseFragment<T, Contract> {

    private boolean loaded;

    protected abstract void loadData();

    @Override
    public void onResume() {
        super.onResume();
        tryLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            tryLoad();
        }
    }

    private void tryLoad() {
        if (!loaded && !isHidden() && rootView != null) {
            loaded = true;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        loaded = false;
        super.onDestroyView();
    }
}
