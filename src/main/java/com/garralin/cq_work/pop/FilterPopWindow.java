/*
 * Shows a drop-down list of names in a popup, highlights the selected one and passes taps to a
 * listener. The caller supplies a list of PBean through setDatas, marks one by name with
 * setSeletData, and toggles the popup with showPopupWindow. The inner adapter binds the same list
 * object, so selection flags set on it show up on the next redraw. A tap only reports the name,
 * and moving the highlight is left to the caller, which does it through setSeletData.
 */
package com.garralin.cq_work.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.cq_work.R;

import java.util.ArrayList;
import java.util.List;

/*
* 过滤选项弹窗
* */
public class FilterPopWindow extends PopupWindow {
    public final static int SCANNIN_QRREQUEST_CODE = 1024;

    /**
     * Starts empty so the adapter has a non-null list before setDatas runs; setDatas replaces it
     * by reference, so setSeletData changes the caller's own beans.
     */
    private List<PBean> datas = new ArrayList<>();

    private OnItemClickListener onItemClickListener;
    private CompanyAdapter companyAdapter;

    public FilterPopWindow(final Activity context) {
        LayoutInflater mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.popupwindow_filter, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, so the popup takes focus and a touch outside it closes
        // it.
        setFocusable(true);
        setOutsideTouchable(true);
        update();

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        RecyclerView recyclerView = view.findViewById(R.id.company_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        companyAdapter = new CompanyAdapter();
        recyclerView.setAdapter(companyAdapter);
        companyAdapter.setData(datas);
    }

    public void setDatas(List<PBean> datas) {
        this.datas = datas;
        if (companyAdapter != null) {
            companyAdapter.setData(datas);
            companyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets isSelect on each bean whose name matches case-insensitively and clears it on the rest,
     * so duplicate names are all marked; it relies on the adapter built in the constructor.
     */
    public void setSeletData(String name) {
        for (PBean bean : datas) {
            if (bean.name.equalsIgnoreCase(name)) {
                bean.isSelect = true;
            } else {
                bean.isSelect = false;
            }
        }
        companyAdapter.notifyDataSetChanged();
    }

    public void setItemClick(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Toggles: a call while hidden shows the popup just below parent with no offset, and a call
     * while showing dismisses it.
     */
    public void showPopupWindow(View parent) {
        if (!isShowing()) {
            showAsDropDown(parent, 0, 0);
        } else {
            dismiss();
        }
    }

    public interface OnItemClickListener {
        public void onClick(String name);
    }

    class CompanyAdapter extends RecyclerView.Adapter<CompanyAdapter.Holder> {
        List<PBean> companies;

        public void setData(List<PBean> companies) {
            this.companies = companies;
            notifyDataSetChanged();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_filter, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final PBean data = companies.get(position);
            // Both branches set the colour, blue2 when selected and the normal text colour
            // otherwise, because RecyclerView reuses holders and a stale colour would otherwise
            // stay.
            if (data.isSelect) {
                holder.name.setTextColor(holder.itemView.getResources().getColor(R.color.blue2));
            } else {
                holder.name.setTextColor(holder.itemView.getResources().getColor(R.color.normal_text_color));
            }
            holder.name.setText(data.name);
            // The click only reports the name and leaves isSelect alone, so the highlight moves
            // only when the caller calls setSeletData.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(data.name);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return companies == null ? 0 : companies.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            private TextView name;

            public Holder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.name);
            }
        }
    }

    /**
     * One row: a display name and its selection flag, which starts false.
     */
    public static class PBean {
        public PBean(String name) {
            this.name = name;
        }

        boolean isSelect;
        String name;
    }
}
