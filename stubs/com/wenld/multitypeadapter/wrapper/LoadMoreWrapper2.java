// Stand-in for LoadMoreWrapper2 of the wenld MultiTypeAdapter library (JitPack, not served):
// wraps an adapter and, while loading more is on, adds a footer row; when the footer is shown
// it asks the listener for the next page once, until loadingComplete().
package com.wenld.multitypeadapter.wrapper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class LoadMoreWrapper2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_LOAD_MORE = Integer.MAX_VALUE - 2;

    public interface OnLoadMoreListener {
        void onLoadMoreRequested();
    }

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter inner;
    private int loadMoreLayoutId;
    private OnLoadMoreListener listener;
    private boolean loadMore = true;
    private boolean loading;

    @SuppressWarnings("rawtypes")
    public LoadMoreWrapper2(RecyclerView.Adapter adapter) {
        this.inner = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public void setLoadMoreView(int layoutId) {
        this.loadMoreLayoutId = layoutId;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setLoadMore(boolean loadMore) {
        if (this.loadMore != loadMore) {
            this.loadMore = loadMore;
            notifyDataSetChanged();
        }
    }

    public void loadingComplete() {
        loading = false;
    }

    private boolean hasFooter() {
        return loadMore && loadMoreLayoutId != 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (hasFooter() && position == inner.getItemCount()) {
            return TYPE_LOAD_MORE;
        }
        return inner.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOAD_MORE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(loadMoreLayoutId, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_LOAD_MORE) {
            if (!loading && listener != null) {
                loading = true;
                listener.onLoadMoreRequested();
            }
            return;
        }
        inner.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + (hasFooter() ? 1 : 0);
    }
}
