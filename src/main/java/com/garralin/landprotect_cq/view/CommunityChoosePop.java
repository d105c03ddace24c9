/*
 * Shows a full-screen popup that lists communities as a checklist: tapping a choosable row toggles
 * its selected flag, and the confirm text in the title bar reports every checked row. The
 * constructor inflates the title bar and list in init. initRecycler then pre-checks each bean
 * whose getXzqdm matches a bean in previewChosenBeans, and binds the list. Selection is stored in
 * the beans themselves, so the caller's objects are changed in place and keep their flags after
 * the popup closes. The back view only dismisses. setOnSelectListener must be called before
 * confirm for anything to be reported.
 */
package com.garralin.landprotect_cq.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.core.baseadapter.BaseSimpleAdapter;
import com.garralin.core.baseadapter.BaseSimpleItemClickListener;
import com.garralin.core.baseadapter.GwHolder;
import com.garralin.core.util.CollectionUtil;
import com.garralin.landprotect_cq.R;
import com.garralin.landprotect_cq.bean.CommunityBean;

import java.util.ArrayList;
import java.util.List;

public class CommunityChoosePop extends PopupWindow {


    private Context mContext;
    private ViewGroup rootView;
    private View backView;
    private TextView titleTv;
    private TextView titleRightTv;
    private RecyclerView recycler;

    /**
     * The adapter shows and toggles these same objects, so this list is the only record of what is
     * checked.
     */
    private List<CommunityBean> beanList;//原数据
    /**
     * Read only once, during construction, to pre-check rows; later changes to this list are not
     * seen.
     */
    private List<CommunityBean> previewChosenBeans;//预选的

    private OnSelectListener onSelectListener;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void OnSelect(CommunityBean bean);
        void OnMultiSelect(List<CommunityBean> beanList);//多选添加监听
    }

    public CommunityChoosePop(Context context, List<CommunityBean> beanList,
                              List<CommunityBean> previewChosenBeans) {
        super(context);
        this.mContext = context;
        this.beanList = beanList;
        this.previewChosenBeans = previewChosenBeans;
        init();
        initRecycler();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = (ViewGroup) inflater.inflate(R.layout.pop_choose_communty, null);
        backView = rootView.findViewById(R.id.title_back);
        titleTv = rootView.findViewById(R.id.title_tv);
        titleRightTv = rootView.findViewById(R.id.title_right_tv);
        titleTv.setText("网格管理范围");
          titleRightTv.setText("确定");
        titleRightTv.setVisibility(View.VISIBLE);
        recycler = rootView.findViewById(R.id.recycler_pop);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        titleRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then collects rows that are both selected and choosable, so a
                // bean pre-checked by the preview list but not choosable is left out. An empty or
                // null source still calls back, with an empty list.
                dismiss();
                if(onSelectListener!=null){
                    List<CommunityBean> list = new ArrayList<>();
                    if(CollectionUtil.isNotEmpty(beanList)){
                        for (CommunityBean item : beanList) {
                            if(item.isSelect()&&item.isCanChoose()){
                                list.add(item);
                            }
                        }
                    }
                    onSelectListener.OnMultiSelect(list);
                }
            }
        });
        setContentView(rootView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Integer.MIN_VALUE read as an ARGB color is 0x80000000, a half-transparent black behind
        // the content.
        setBackgroundDrawable(new ColorDrawable(Integer.MIN_VALUE));
    }

    private void initRecycler() {

        // With a null source the list gets no layout manager or adapter and stays blank, though
        // the title bar still works.
        if (recycler == null || beanList == null) {
            return;
        }
        // Pre-checking only sets the flag and never clears it, so a bean left selected from an
        // earlier use stays selected even if it is absent from the preview list. For example,
        // source codes A, B, C with preview B marks only B, and the inner scan stops at the first
        // match.
        if (CollectionUtil.isNotEmpty(previewChosenBeans)&&CollectionUtil.isNotEmpty(beanList)) {
            for (CommunityBean mainBean : beanList) {
                for (CommunityBean previewBean : previewChosenBeans) {
                    if(mainBean.getXzqdm().equals(previewBean.getXzqdm())){
                        mainBean.setSelect(true);
                        break;
                    }
                }
            }
        }
        recycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        final BaseSimpleAdapter<CommunityBean> adapter = new BaseSimpleAdapter<CommunityBean>() {

            @Override
            protected void bindData(GwHolder holder, CommunityBean data, int postion) {
                ImageView icon = holder.getView(R.id.item_iv);
                TextView label = holder.getView(R.id.item_tv);

                label.setText(data.getXzqmc());
                // Rows that cannot be chosen are disabled and get the dimmed label color, and
                // their icon is always shown unselected.
                holder.itemView.setEnabled(data.isCanChoose());
                icon.setEnabled(data.isCanChoose());
                icon.setSelected(data.isCanChoose() && data.isSelect());
                if(!data.isCanChoose()){
                    label.setTextColor(Color.parseColor("#828B90"));
                }else {
                    label.setTextColor(Color.parseColor("#1B232C"));
                }
            }

            @Override
            protected int getLayout(int viewType) {
                return R.layout.item_choose_communty;
            }
        };

        adapter.setItemClickListener(new BaseSimpleItemClickListener<CommunityBean>() {
            @Override
            public void onClick(View view, CommunityBean data, int postion) {
                 // Taps on rows that cannot be chosen are ignored. For other rows the flag flips
                 // and only that row is rebound, which updates the icon's selected state.
                 if(data.isCanChoose()) {
                     data.setSelect(!data.isSelect());
                     adapter.notifyItemChanged(postion);
                 }
            }
        });

        adapter.setDatas(beanList);
        recycler.setAdapter(adapter);
    }
}
