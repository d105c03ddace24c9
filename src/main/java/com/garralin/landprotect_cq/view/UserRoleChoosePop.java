/*
 * Shows a full-screen popup that lists user roles by name and hands the tapped one to a listener.
 * The constructor first inflates the layout and sets the title and window properties in init, then
 * fills the list in initRecycler, so the list is fixed once the popup is built. A tap closes the
 * popup and then gives the chosen bean to the listener, if one was set.
 */
package com.garralin.landprotect_cq.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.core.baseadapter.BaseSimpleAdapter;
import com.garralin.core.baseadapter.BaseSimpleItemClickListener;
import com.garralin.core.baseadapter.GwHolder;
import com.garralin.landprotect_cq.R;
import com.garralin.landprotect_cq.bean.UserRoleBean;

import java.util.List;

public class UserRoleChoosePop extends PopupWindow {

    private Context mContext;

    private ViewGroup rootView;

    /**
     * Used as the caller passes it; null leaves the list without an adapter.
     */
    private List<UserRoleBean> beanList;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Read only at tap time, so it may be set after construction; while null, a tap just closes
     * the popup.
     */
    private OnSelectListener onSelectListener;

    private View backView;
    private TextView titleTv;
    private RecyclerView recycler;

    public interface OnSelectListener{
        void OnSelect(UserRoleBean userRoleBean);
    }

    public UserRoleChoosePop(Context context,List<UserRoleBean> beans) {
        super(context);
        mContext = context;
        beanList = beans;
        init();
        initRecycler();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = (ViewGroup) inflater.inflate(R.layout.pop_choose_dept, null);

        backView = rootView.findViewById(R.id.title_back);
        titleTv = rootView.findViewById(R.id.title_tv);
        titleTv.setText("系统角色");
        recycler = rootView.findViewById(R.id.recycler_pop);

        backView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setContentView(rootView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take key input, such as the back key.
        this.setFocusable(true);
        // Half-transparent black behind the content; since the window fills the screen, everything
        // beneath is dimmed.
        this.setBackgroundDrawable(new ColorDrawable(0x80000000));
    }

    private void initRecycler() {
        // Either a missing list view or a null list skips the adapter, leaving an empty popup.
        if (recycler != null && beanList != null) {
            recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            BaseSimpleAdapter<UserRoleBean> userRoleBeanBaseSimpleAdapter = new BaseSimpleAdapter<UserRoleBean>() {
                @Override
                protected void bindData(GwHolder holder, UserRoleBean data, int postion) {
                    // Each row shows only the bean's name.
                    TextView tv = holder.getView(R.id.item_choose_str_left_tv);
                    tv.setText(data.getName());
                }

                @Override
                protected int getLayout(int viewType) {
                    return R.layout.item_choose_str_left;
                }
            };
            userRoleBeanBaseSimpleAdapter.setItemClickListener(new BaseSimpleItemClickListener<UserRoleBean>() {
                @Override
                public void onClick(View items, UserRoleBean data, int pos) {
                    // The popup closes before the listener runs, whether or not a listener is set.
                    dismiss();
                    if (onSelectListener != null){
                        onSelectListener.OnSelect(data);
                    }
                }
            });
            userRoleBeanBaseSimpleAdapter.setDatas(beanList);
            recycler.setAdapter(userRoleBeanBaseSimpleAdapter);
        }
    }

}
