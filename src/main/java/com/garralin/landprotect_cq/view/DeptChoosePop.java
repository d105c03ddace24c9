/*
 * Shows a full-screen popup with a flat list of departments by name; tapping a row dismisses the
 * popup and passes that department to the listener. init builds the title bar, whose back view
 * only dismisses. initRecycler binds the list once, with a plain text row per department. Nothing
 * is reported if no listener was set or if the popup is closed with the back view.
 */
package com.garralin.landprotect_cq.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.core.baseadapter.BaseSimpleAdapter;
import com.garralin.core.baseadapter.BaseSimpleItemClickListener;
import com.garralin.core.baseadapter.GwHolder;
import com.garralin.landprotect_cq.R;
import com.garralin.landprotect_cq.bean.DeptBean;

import java.util.List;

public class DeptChoosePop extends PopupWindow {


    private Context mContext;
    private ViewGroup rootView;
    private View backView;
    private TextView titleTv;
    private RecyclerView recycler;

    private List<DeptBean> beanList;

    private OnSelectListener onSelectListener;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void OnSelect(DeptBean bean);
    }

    public DeptChoosePop(Context context, List<DeptBean> beanList) {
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
        titleTv.setText("请选择单位");
        recycler = rootView.findViewById(R.id.recycler_pop);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setContentView(rootView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Integer.MIN_VALUE read as ARGB is 0x80000000, a half-transparent black backdrop.
        setBackgroundDrawable(new ColorDrawable(Integer.MIN_VALUE));
    }

    private void initRecycler() {

        // A null list leaves the popup with only its title bar and no adapter.
        if (recycler == null || beanList == null) {
            return;
        }
        recycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        BaseSimpleAdapter<DeptBean> adapter = new BaseSimpleAdapter<DeptBean>() {

            @Override
            protected void bindData(GwHolder holder, DeptBean data, int postion) {

                // Only the name is bound; the row needs no selection marker because a tap closes
                // the popup at once.
                TextView label = holder.getView(R.id.item_choose_str_left_tv);

                label.setText(data.getOrganizationName());
            }

            @Override
            protected int getLayout(int viewType) {
                return R.layout.item_choose_str_left;
            }
        };

        adapter.setItemClickListener(new BaseSimpleItemClickListener<DeptBean>() {
            @Override
            public void onClick(View view, DeptBean data, int postion) {
                // Dismisses before notifying, so the listener runs after the popup has already
                // closed.
                dismiss();
                if(onSelectListener!=null){
                    onSelectListener.OnSelect(data);
                }
            }
        });

        adapter.setDatas(beanList);
        recycler.setAdapter(adapter);
    }
}
