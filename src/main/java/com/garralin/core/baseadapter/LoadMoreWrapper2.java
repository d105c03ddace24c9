/*
 * Wraps another RecyclerView adapter and appends one footer row after its items while loadMore is
 * true and a footer view or layout id is set. Positions below the inner count go to the inner
 * adapter unchanged, and the footer sits at the inner count. Binding the footer asks the listener
 * for more, and the loading flag blocks further requests until loadingComplete is called. Every
 * change in the inner adapter is passed on as a full refresh.
 */
package com.garralin.core.baseadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a list adapter and adds a footer row while setLoadMore(true). When the footer is shown,
 * the listener is asked for the next page once; loadingComplete allows the next request.
 */
public class LoadMoreWrapper2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A view type near Integer.MAX_VALUE, so it is unlikely to clash with the inner adapter's own
     * types.
     */
    private static final int ITEM_TYPE_LOAD_MORE = Integer.MAX_VALUE - 2;

    private final RecyclerView.Adapter innerAdapter;
    private View loadMoreView;
    private int loadMoreLayoutId;
    private boolean loadMore = true;
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;

    public LoadMoreWrapper2(RecyclerView.Adapter adapter) {
        this.innerAdapter = adapter;
        // Every inner change becomes notifyDataSetChanged because the footer position depends on
        // the inner count.
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public LoadMoreWrapper2 setLoadMoreView(View loadMoreView) {
        this.loadMoreView = loadMoreView;
        return this;
    }

    /**
     * Used only when no view was set through the other overload; 0 means none.
     */
    public LoadMoreWrapper2 setLoadMoreView(int layoutId) {
        this.loadMoreLayoutId = layoutId;
        return this;
    }

    public LoadMoreWrapper2 setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
        return this;
    }

    /**
     * true while more pages may follow: the footer shows and asks for them.
     */
    public void setLoadMore(boolean loadMore) {
        // Refreshes so the footer row is added or removed at once.
        this.loadMore = loadMore;
        notifyDataSetChanged();
    }

    public void loadingComplete() {
        // Must be called after each page, whether it loaded or not; until then binding the footer
        // requests nothing.
        loading = false;
    }

    private boolean showLoadMore() {
        return loadMore && (loadMoreView != null || loadMoreLayoutId != 0);
    }

    private boolean isLoadMoreItem(int position) {
        // With 20 inner items getItemCount is 21 and only position 20 is the footer.
        return showLoadMore() && position >= innerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoadMoreItem(position)) {
            return ITEM_TYPE_LOAD_MORE;
        }
        return innerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_LOAD_MORE) {
            View view = loadMoreView;
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(loadMoreLayoutId, parent, false);
            } else if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return new GwHolder(view);
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isLoadMoreItem(position)) {
            // The request fires when the footer is bound, that is when it scrolls into view, and
            // only once per loading round.
            if (!loading && onLoadMoreListener != null) {
                loading = true;
                onLoadMoreListener.onLoadMoreRequested();
            }
            return;
        }
        innerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return innerAdapter.getItemCount() + (showLoadMore() ? 1 : 0);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        innerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            // The previous lookup is kept so inner items keep their spans while the footer takes a
            // full row; this applies only if the layout manager is set before the adapter is
            // attached.
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isLoadMoreItem(position) ? grid.getSpanCount() : old.getSpanSize(position);
                }
            });
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMoreRequested();
    }
}
