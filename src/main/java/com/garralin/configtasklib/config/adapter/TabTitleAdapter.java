/*
 * Binds a row of tab titles that together span the screen width. After a tap, exactly one tab is
 * selected, and the tapped tab is reported to an optional listener.
 */
package com.garralin.configtasklib.config.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garralin.configtasklib.R;
import com.garralin.configtasklib.config.adapter.base.BaseSimpleAdapter;
import com.garralin.configtasklib.config.adapter.base.GwHolder;
import com.garralin.configtasklib.config.bean.TabTaskInfo;
import com.garralin.configtasklib.util.DensityUtil;

public class TabTitleAdapter extends BaseSimpleAdapter<TabTaskInfo> {
    private OnTabClickListener onTabClickListener;

    public interface OnTabClickListener {
        void onTabClick(TabTaskInfo bean);
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_tab_title_recycler_layout;
    }


    @Override
    protected void bindData(GwHolder holder, final TabTaskInfo data, int postion) {
        ((TextView) holder.getView(R.id.tab_tv)).setText(data.tabName);
        View item = holder.getView(R.id.item);
        int screenWidth = DensityUtil.getScreenWidth(holder.itemView.getContext());
        int size = getData().size();
        // Each tab gets an equal share of the screen width by integer division. Example: a 1080 px
        // screen with 4 tabs gives 270 px per tab; with 7 tabs each gets 154 px, leaving 2 px
        // unused.
        holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(screenWidth / size, ViewGroup.LayoutParams.MATCH_PARENT));
        item.setSelected(data.isSelect);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reference comparison selects only the tapped tab and clears the rest. The rebind
                // that follows then updates every tab's highlight.
                for (TabTaskInfo info:getData()){
                    info.isSelect = info==data;
                }
                notifyDataSetChanged();
                if (onTabClickListener != null) {
                    onTabClickListener.onTabClick(data);
                }
            }
        });
    }
}
