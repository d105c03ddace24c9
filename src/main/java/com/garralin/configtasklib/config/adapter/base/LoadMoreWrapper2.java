/*
 * Puts a load-more footer after the wrapped adapter's items while setLoadMore is true and a footer
 * view is set. Binding the footer posts one call to onLoadMoreRequested and sets loading; further
 * binds do nothing until loadingComplete clears it. Inner positions are the same as wrapper
 * positions because the footer is always last, which lets change notifications and binds pass
 * through unchanged.
 */
package com.garralin.configtasklib.config.adapter.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a list adapter and adds a footer (the load-more view) while more rows can be loaded. When
 * the footer comes into view, OnLoadMoreListener.onLoadMoreRequested() is called once, until
 * loadingComplete() is called.
 */
public class LoadMoreWrapper2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This view type is chosen high to avoid the inner adapter's types; an inner type equal to it
     * would be taken for the footer.
     */
    private static final int ITEM_TYPE_LOAD_MORE = Integer.MAX_VALUE - 2;

    private final RecyclerView.Adapter innerAdapter;
    private View loadMoreView;
    /**
     * This defaults to true, so the footer appears as soon as a view is set.
     */
    private boolean loadMore = true;
    /**
     * This guard keeps a footer that is bound several times from asking for the same page more
     * than once.
     */
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;

    public LoadMoreWrapper2(RecyclerView.Adapter adapter) {
        this.innerAdapter = adapter;
        // Changes announced by the wrapped adapter reach the RecyclerView through the wrapper.
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is forwarded as a full change instead of a range move.
                notifyDataSetChanged();
            }
        });
    }

    public interface OnLoadMoreListener {
        void onLoadMoreRequested();
    }

    public LoadMoreWrapper2 setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
        return this;
    }

    /**
     * No notification is sent here, so the footer row appears or disappears only with the next
     * data change.
     */
    public LoadMoreWrapper2 setLoadMoreView(View view) {
        this.loadMoreView = view;
        return this;
    }

    /**
     * Whether more rows can be loaded; the footer is shown only then.
     */
    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
        // A full refresh is needed because the item count changes by one.
        notifyDataSetChanged();
    }

    /**
     * The requested page has arrived; the next time the footer shows, another page is asked for.
     */
    public void loadingComplete() {
        // Only the flag is reset; the next request happens when the footer is bound again, for
        // example after new rows push it off screen and it scrolls back in.
        this.loading = false;
    }

    private boolean showLoadMore() {
        return loadMore && loadMoreView != null;
    }

    /**
     * With 10 inner items, position 10 is the footer.
     */
    private boolean isLoadMorePosition(int position) {
        return showLoadMore() && position >= innerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoadMorePosition(position)) {
            return ITEM_TYPE_LOAD_MORE;
        }
        // Without a footer, every position goes to the inner adapter.
        return innerAdapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_LOAD_MORE) {
            // The single footer view is detached from any earlier holder, because a view can have
            // only one parent.
            if (loadMoreView.getParent() instanceof ViewGroup) {
                ((ViewGroup) loadMoreView.getParent()).removeView(loadMoreView);
            }
            FrameLayout holderView = new FrameLayout(parent.getContext());
            holderView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            holderView.addView(loadMoreView);
            // ViewHolder is abstract, so an empty anonymous subclass wraps the container.
            return new RecyclerView.ViewHolder(holderView) {
            };
        }
        // Any view type other than the footer's is created by the wrapped adapter.
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isLoadMorePosition(position)) {
            if (!loading && onLoadMoreListener != null) {
                // The flag is set before posting, so repeated binds before loadingComplete post
                // nothing.
                loading = true;
                // Posted so the listener may change the data outside of the layout pass.
                holder.itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is checked again because it may be cleared before the
                        // posted runnable runs.
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMoreRequested();
                        }
                    }
                });
            }
            return;
        }
        // The wrapper position is passed on unchanged, which is valid because inner positions are
        // never shifted.
        innerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // With 10 inner items and the footer shown, the count is 11; otherwise it is 10.
        return innerAdapter.getItemCount() + (showLoadMore() ? 1 : 0);
    }
}
