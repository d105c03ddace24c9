/*
 * Shows a tree of selectable enum values in a list where each row can nest a child list built by
 * another instance of this adapter. The level limit given to the constructor decides which rows
 * show a checkbox and which rows can expand; 0 means no limit. Tapping a row either flips its
 * selection or flips its expansion. Each adapter reports selection changes to its parent through
 * OnItemClickListener, and the parent recomputes its own mark from its children, passing any
 * change further up while its level is above 1.
 */
package com.garralin.configtasklib.config.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.configtasklib.R;
import com.garralin.configtasklib.config.adapter.base.BaseSimpleAdapter;
import com.garralin.configtasklib.config.adapter.base.GwHolder;
import com.garralin.configtasklib.config.bean.SelectEnumDomain;

public class PopConfigFilterValueAdapter extends BaseSimpleAdapter<SelectEnumDomain> {
    /**
     * Level limit from the constructor. With 0, every row shows a checkbox and any row with
     * children can expand. With a positive value, only rows of exactly that level show a checkbox,
     * and expansion stops at that level.
     */
    private int fieldDicLevel;
    /**
     * Null until setOnItemClickListener is called; every upward call checks it first.
     */
    private OnItemClickListener onItemClickListener;

    public PopConfigFilterValueAdapter(int fieldDicLevel) {
        this.fieldDicLevel = fieldDicLevel;
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_pop_config_filter_layout;
    }


    @Override
    protected void bindData(GwHolder holder, final SelectEnumDomain data, final int postion) {
        final Context context = holder.itemView.getContext();
        final View selectView = holder.getView(R.id.select);
        ImageView select_iv = holder.getView(R.id.iv_select);
        TextView name_tv = holder.getView(R.id.tv_name);
        TextView open_close_tv = holder.getView(R.id.open_close_tv);
        View filterChild = holder.getView(R.id.item_pop_filter_child);
        RecyclerView filterRv = holder.getView(R.id.item_pop_filter_rv);
        //创建默认的线性LayoutManager
        filterRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        name_tv.setText(data.getEnumDomain().f_name);
        // Example: with fieldDicLevel 2, a level-2 row shows its checkbox and a level-1 row hides
        // it.
        if (fieldDicLevel == 0 || fieldDicLevel == data.getEnumDomain().f_level) {
            select_iv.setVisibility(View.VISIBLE);
            select_iv.setSelected(data.isSel());
        } else {
            select_iv.setVisibility(View.GONE);
        }
        // A row counts as a leaf when it sits at or below a nonzero limit, or when it has no
        // children. Example: with limit 2, a level-2 row that has children is still a leaf, so its
        // children are never shown. With limit 0, only a null or empty child list makes a leaf.
        if (fieldDicLevel != 0 && data.getEnumDomain().f_level >= fieldDicLevel || data.getChildEnumDomains() == null || data.getChildEnumDomains().size() <= 0) {
            open_close_tv.setVisibility(View.GONE);
            filterChild.setVisibility(View.GONE);
            // On a leaf the icon takes no taps of its own, so the whole row acts as the toggle.
            select_iv.setOnClickListener(null);
            select_iv.setClickable(false);
            selectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    data.setTreeSel(data.isSel() ? false : true);
                    // Rebinds only this row, using the position captured when it was bound.
                    notifyItemChanged(postion);
                    //往上传递
                    if (data.getEnumDomain().f_level > 1 && onItemClickListener != null) {
                        onItemClickListener.onItemSel(postion);
                    }

                }
            });
        } else {
            open_close_tv.setVisibility(View.VISIBLE);
            //子级适配器
            PopConfigFilterValueAdapter filterValueAdapter = new PopConfigFilterValueAdapter(fieldDicLevel);
            //设置接口监听
            filterValueAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemSel(int position) {
                    //处理子view点击
                    boolean isChildSelect = true;
                    // The parent counts as selected only when every child is selected; the loop
                    // stops at the first unselected child.
                    for (int i = 0; i < data.getChildEnumDomains().size(); i++) {
                        if (!data.getChildEnumDomains().get(i).isSel()) {
                            isChildSelect = false;
                            break;
                        }
                    }
                    // Acts only when the computed state differs from the parent's flag. Example:
                    // if all 3 children are selected while the parent is not, the parent becomes
                    // selected; if one child is then cleared, the parent is cleared. When nothing
                    // changes, propagation stops here.
                    if (isChildSelect && !data.isSel() || !isChildSelect && data.isSel()) {
                        // Writes the parent's flag with setSel, not with the setTreeSel used for
                        // taps.
                        data.setSel(isChildSelect);
                        notifyItemChanged(postion);
                        if (data.getEnumDomain().f_level > 1 && onItemClickListener != null) {
                            onItemClickListener.onItemSel(postion);
                        }
                    }
                }

                @Override
                public void onMoreClicked() {
                }
            });
            filterValueAdapter.setDatas(data.getChildEnumDomains());
            filterRv.setAdapter(filterValueAdapter);

            // Expansion state is kept in the data, so a rebind restores it. The label reads
            // collapse when the row is open and expand when it is closed.
            if (data.isExpand()) {
                open_close_tv.setText("收起");
                filterChild.setVisibility(View.VISIBLE);
            } else {
                open_close_tv.setText("展开");
                filterChild.setVisibility(View.GONE);
            }
            selectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On a row with children, tapping the row toggles expansion, while the icon
                    // below toggles selection.
                    data.setExpand(data.isExpand() ? false : true);
                    notifyItemChanged(postion);
                }
            });
            select_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    data.setTreeSel(data.isSel() ? false : true);
                    notifyItemChanged(postion);
                    if (data.getEnumDomain().f_level > 1 && onItemClickListener != null) {
                        onItemClickListener.onItemSel(postion);
                    }
                }
            });
        }
    }

    // 设置监听接口
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Package-private; onItemSel receives the position of the child row whose selection changed.
     */
    interface OnItemClickListener {
        void onMoreClicked();

        void onItemSel(int postion);
    }
}
