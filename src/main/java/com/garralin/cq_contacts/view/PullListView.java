/*
 * A ListView whose inflated header sits above the first row and is hidden by a top padding of
 * minus its measured height. The scroll listener records the first visible row, and onTouchEvent
 * uses it. A downward drag while row 0 is visible pulls the header in. The state flips between
 * PULL_DOWN_REFRESH and RELEASE_REFRESH as the padding crosses zero. Lifting in RELEASE_REFRESH
 * pins the header, enters REFRESHING and calls OnPullListener.loadHeaderData. Drags are then
 * ignored until hideHeaderView restores the hidden header.
 */
package com.garralin.cq_contacts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garralin.cq_contacts.R;

public class PullListView extends ListView {


    /**
     * Holds one of PULL_DOWN_REFRESH, RELEASE_REFRESH or REFRESHING and decides how moves and
     * lifts are handled.
     */
    private static final String TAG = "PullDownRefreshListView";
    private OnPullListener onPullListener;
    private View headerView;
    private int startY;
    private static final int PULL_DOWN_REFRESH = 1;
    private static final int RELEASE_REFRESH = 2;
    private static final int REFRESHING = 4;
    private int head_state = PULL_DOWN_REFRESH;
    private LinearLayout ll_head;
    private ProgressBar pb;
    private int ll_head_height;
    private TextView tv_header_state;
    private RotateAnimation animationDownToRelease;
    private RotateAnimation animationRelaseToDown;
    private int firstVisibleItem;
    private View footerView;
    private int footer_height;
    private boolean isLoadingData = false;

    public PullListView(Context context) {
        super(context);
        init();
    }



    public PullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PullListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        initHeader();
        setListener();
    }

    private void initHeader() {
        headerView = inflate(getContext(), R.layout.pull_down_refresh_lv_header_view, null);
        ll_head = headerView.findViewById(R.id.ll_head);
        pb = headerView.findViewById(R.id.pb);
        tv_header_state = headerView.findViewById(R.id.tv_header_state);

        addHeaderView(headerView);
        // Passing 0 for both specs measures the header unconstrained to its content size, because
        // its real height is still 0 before the first layout pass.
        ll_head.measure(0, 0);
        ll_head_height = ll_head.getMeasuredHeight();

        // 隐藏头布局
        headerView.setPadding(0, -ll_head_height, 0, 0);
        pb.setVisibility(VISIBLE);
    }

    private void setListener() {
        setOnScrollListener(new MyOnScrollListener());
    }

    private class MyOnScrollListener implements OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Copied into the outer field so onTouchEvent only pulls the header when the list is
            // scrolled to its top.
            PullListView.this.firstVisibleItem = firstVisibleItem;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Origin of the drag; every later move is measured from this y.
                startY = (int) event.getY();
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                //重新获取
                if (startY == 0) {
                    // startY is 0 before any ACTION_DOWN has been recorded, so the first move
                    // position serves as the origin instead.
                    startY = (int) event.getY();
                }
                // While refreshing, moves are passed to the list unchanged so the pinned header is
                // not dragged again.
                if (head_state == REFRESHING) {
                    break;
                }

                int moveY = (int) event.getY() - startY;

                if (firstVisibleItem == 0 && moveY > 0) {

                    // With a header height of 120, a 150 px drag gives padding 30, which is above
                    // zero and switches to RELEASE_REFRESH. Dragging back to 100 px gives -20,
                    // which returns to PULL_DOWN_REFRESH.
                    int paddingTop = moveY - ll_head_height;

                    if (head_state == PULL_DOWN_REFRESH && paddingTop > 0) {
                        head_state = RELEASE_REFRESH;
                        tv_header_state.setText("正在加载…");
                    } else if (head_state == RELEASE_REFRESH && paddingTop <= 0) {
                        head_state = PULL_DOWN_REFRESH;
                        tv_header_state.setText("正在加载…");
                    }

                    headerView.setPadding(0, paddingTop, 0, 0);

                    // Consuming the move keeps the ListView from scrolling while the header is
                    // being pulled.
                    return true;
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                //抬起  状态分为：1 下拉刷新  -》隐藏头布局    2放开刷新 -》 正在刷新，加载数据

                if (head_state == PULL_DOWN_REFRESH) {
                    // Not pulled far enough, so the header slides back out of sight.
                    headerView.setPadding(0, -ll_head_height, 0, 0);
                } else if (head_state == RELEASE_REFRESH) {
                    //放开刷新 -》 正在刷新，加载数据
                    headerView.setPadding(0, 0, 0, 0);
                    head_state = REFRESHING;
                    pb.setVisibility(VISIBLE);
                    tv_header_state.setText("正在加载…");
                    if (onPullListener != null) {
                        onPullListener.loadHeaderData();
                    } else {
                        // Without a listener nothing would ever end the refresh, so the header is
                        // hidden at once to avoid staying in REFRESHING.
                        hideHeaderView();
                    }
                }
            }
        }

        // Every event still reaches the ListView's own handling unless a header move returned
        // early above.
        return super.onTouchEvent(event);
    }

    /**
     * Callers invoke this after the data from loadHeaderData has loaded. It resets the state so
     * the next pull works, and hides the header again.
     */
    public void hideHeaderView() {
        // 隐藏头布局 -》 下拉刷新
        head_state = PULL_DOWN_REFRESH;
        pb.setVisibility(VISIBLE);
        tv_header_state.setText("正在加载…");
        headerView.setPadding(0, -ll_head_height, 0, 0);
    }

    /**
     * 下拉  刷新的回调
     */
    public interface OnPullListener {
        void loadHeaderData();
    }

    /**
     * May be null; onTouchEvent checks for null before calling it.
     */
    public void setOnPullListener(OnPullListener onPullListener) {
        this.onPullListener = onPullListener;
    }

}
