/*
 * Shows a full-screen popup for picking a department from a tree. Tapping a name with children
 * replaces the list with those children, and tapping a leaf name or any row's icon closes the
 * popup and reports that department. showList tracks which list is on screen and is compared by
 * reference with the root list. Back returns straight to the root list from any depth, and closes
 * the popup when already at the root. The adapter is kept in a field so the row click handlers and
 * back can swap its data.
 */
package com.garralin.landprotect_cq.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.core.baseadapter.BaseSimpleAdapter;
import com.garralin.core.baseadapter.GwHolder;
import com.garralin.core.util.CollectionUtil;
import com.garralin.landprotect_cq.R;
import com.garralin.landprotect_cq.bean.DeptBean;

import java.util.List;

public class DeptAcrossChoosePop extends PopupWindow {


    private Context mContext;
    private ViewGroup rootView;
    private View backView;
    private TextView titleTv;
    private RecyclerView recycler;

    private List<DeptBean> beanList;
    /**
     * Holds either beanList itself or the children list of the last department drilled into; back
     * relies on it being the same object as beanList when at the root.
     */
    private List<DeptBean> showList;

    private OnSelectListener onSelectListener;
    private BaseSimpleAdapter<DeptBean> adapter;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void OnSelect(DeptBean bean);
    }

    public DeptAcrossChoosePop(Context context, List<DeptBean> beanList) {
        super(context);
        this.mContext = context;
        this.beanList = beanList;
        init();
        initRecycler();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = (ViewGroup) inflater.inflate(R.layout.pop_choose_dept, null);
        backView = rootView.findViewById(R.id.title_back);
        titleTv = rootView.findViewById(R.id.title_tv);
        titleTv.setText("请选择系统角色");
        recycler = rootView.findViewById(R.id.recycler_pop);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
        setContentView(rootView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Integer.MIN_VALUE as an ARGB color is a half-transparent black backdrop.
        setBackgroundDrawable(new ColorDrawable(Integer.MIN_VALUE));
    }

    private void initRecycler() {

        if (recycler == null || beanList == null) {
            return;
        }
        recycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        adapter = new BaseSimpleAdapter<DeptBean>() {

            @Override
            protected void bindData(GwHolder holder, DeptBean data, int postion) {

                ImageView icon = holder.getView(R.id.img_select);
                // The icon lets a department that has children be picked directly, since tapping
                // its name only drills down.
                icon.setVisibility(View.VISIBLE);
                TextView label = holder.getView(R.id.tv_name);

                label.setText(data.getOrganizationName());
                // Listeners are set on every bind, so a recycled row always acts on the department
                // it currently shows.
                label.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // drill down into children, or select a leaf
                        if(CollectionUtil.isNotEmpty(data.getChildren())){
                            showList = data.getChildren();
                            adapter.setDatas(data.getChildren());
                            // This calls the enclosing adapter's notifyDataSetChanged, so the
                            // whole list is redrawn with the children just set.
                            notifyDataSetChanged();
                        }else {
                            dismiss();
                            if(onSelectListener!=null){
                                onSelectListener.OnSelect(data);
                            }
                        }
                    }
                });

                icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                        if(onSelectListener!=null){
                            onSelectListener.OnSelect(data);
                        }
                    }
                });
            }

            @Override
            protected int getLayout(int viewType) {
                return R.layout.item_organiza_select_layout;
            }
        };

        showList = beanList;
        adapter.setDatas(beanList);
        recycler.setAdapter(adapter);
    }

    private void back() {
        // Closes when already at the root or when either list is empty. Otherwise it jumps to the
        // root in one step, so from two levels down a single back press returns to the top rather
        // than to the level above.
        if (CollectionUtil.isEmpty(showList) || CollectionUtil.isEmpty(beanList) || showList == beanList) {
            dismiss();
        } else {
            showList = beanList;

            adapter.setDatas(beanList);
            adapter.notifyDataSetChanged();

        }
    }
}
