/*
 * Feeds an ExpandableListView with named groups of selectable options. Group rows show the group
 * name plus an expand or collapse label and an arrow. Child rows show the option name and a select
 * control. What a tap on that control does depends on the type given to the constructor: 0 hands
 * the bean to OnSelectListener and leaves its state alone, and any other value flips isSelect on
 * the bean and the view at once. Rows reuse views through holders kept in the view tag, and each
 * holder forces a 40 dp row height.
 */
package com.garralin.configtasklib.config.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garralin.configtasklib.R;
import com.garralin.configtasklib.config.bean.SelectBean;
import com.garralin.configtasklib.config.bean.SelectGroupBean;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.configtasklib.util.DensityUtil;

import java.util.List;

public class SelectGroupAdapter extends BaseExpandableListAdapter {
    private List<SelectGroupBean> groupBeen;
    private Context mContext;
    private int type;//0：回调监听，其他：直接切换选中状态
    private OnSelectListener onSelectListener;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public SelectGroupAdapter(Context context, int type, List<SelectGroupBean> groupBean) {
        this.groupBeen = groupBean;
        this.mContext = context;
        this.type = type;
    }

    @Override
    public int getGroupCount() {
        return groupBeen == null ? 0 : groupBeen.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null group entry or an empty option list counts as 0 children.
        return (groupBeen.get(groupPosition) == null || CollectionUtil.isEmpty(groupBeen.get(groupPosition).getSelectBeen())) ? 0 : groupBeen.get(groupPosition).getSelectBeen().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupBeen.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupBeen.get(groupPosition).getSelectBeen().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids and hasStableIds returns true, so the ids match their items only
        // while groups and options keep their order.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable in the list, so taps reach only the select control's own
        // listener below.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        UploadWeiHolder holder;
        if (convertView == null) {
            // Inflated with no parent, so the holder sets the row's layout params itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.upload_wei_group_layout, null);
            holder = new UploadWeiHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (UploadWeiHolder) convertView.getTag();
        }
        // The group icon and the group-select icon are hidden on every bind; only the name, label
        // and arrow are used.
        holder.group_iv.setVisibility(View.GONE);
        holder.selectGroupIv.setVisibility(View.GONE);
        holder.itemGroupName.setText(groupBeen.get(groupPosition).name);
        // Expanded groups show the collapse label and the up arrow; collapsed groups show the
        // expand label and the down arrow.
        if (isExpanded) {
            holder.openCloseTv.setText("收起");
            holder.arrorIv.setImageResource(R.drawable.arror_up);
        } else {
            holder.openCloseTv.setText("展开");
            holder.arrorIv.setImageResource(R.drawable.arror_down);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPos, final int chiledPos, boolean b, View convertView, ViewGroup viewGroup) {
        SelectHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_config_select_layout, null);
            holder = new SelectHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SelectHolder) convertView.getTag();
        }
        // Captured once per bind, so the toggle branch writes to the same bean this row shows.
        final SelectBean selectBean = groupBeen.get(groupPos).getSelectBeen().get(chiledPos);
        holder.select.setSelected(selectBean.isSelect);
        holder.name.setText(selectBean.name);
        holder.select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With type 0 the bean and the view are left untouched. The listener receives the
                // bean and the child position, not the group position. If no listener is set, the
                // tap has no effect.
                if (type == 0) {
                    if (onSelectListener != null) {
                        onSelectListener.onSelect(groupBeen.get(groupPos).getSelectBeen().get(chiledPos), chiledPos);
                    }
                } else {
                    // Toggles the bean and the view directly without notifying the adapter, so
                    // only this row's control changes.
                    selectBean.isSelect = !selectBean.isSelect;
                    v.setSelected(selectBean.isSelect);
                }

            }
        });
        return convertView;
    }

    private class UploadWeiHolder {
        View itemView;
        private ImageView group_iv;
        private TextView itemGroupName;
        private ImageView selectGroupIv;
        private ImageView arrorIv;
        private TextView openCloseTv;

        UploadWeiHolder(View view) {
            this.itemView = view;
            // Fixes the group row height at 40 dp converted to pixels for this screen, whatever
            // the layout file sets.
            this.itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext, 40)));
            group_iv = view.findViewById(R.id.group_iv);
            selectGroupIv = view.findViewById(R.id.select_group_iv);
            itemGroupName = view.findViewById(R.id.item_group_name);
            arrorIv = view.findViewById(R.id.arror_iv);
            openCloseTv = view.findViewById(R.id.open_close_tv);
        }
    }

    private class SelectHolder {
        private View itemView;
        private TextView name;
        private ViewGroup select;

        public SelectHolder(View itemView) {
            this.itemView = itemView;
            // Child rows get the same fixed 40 dp height.
            this.itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext, 40)));
            select = itemView.findViewById(R.id.select);
            name = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnSelectListener {
        //选中回调
        void onSelect(SelectBean bean, int childPos);

    }

}
