/*
 * Shows a read-only list of name/value field pairs in a RecyclerView, each row showing a field's
 * name and its value. The list comes in through the constructor or later through setData, and both
 * paths end in initData, which keeps one adapter over fieldList. onCreate refills fieldList from
 * the arguments when it is empty, so a re-created fragment gets back the list it was built with.
 * onCreateView then inflates the layout and attaches the adapter.
 */
package com.garralin.configtask.patrol.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.configtask.R;
import com.garralin.configtask.patrol.bean.ApproveBaseFieldBean;
import com.garralin.core.baseadapter.BaseSimpleAdapter;
import com.garralin.core.baseadapter.GwHolder;
import com.garralin.core.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ApproveBaseInfoFragment extends Fragment {
    private View rootView;
    private RecyclerView recyclerView;
    private BaseSimpleAdapter<ApproveBaseFieldBean> commonAdapter;
    /**
     * Holds the items that the adapter shows, with the constructor, onCreate and setData all
     * writing into it.
     */
    private List<ApproveBaseFieldBean> fieldList = new ArrayList<>();

    public ApproveBaseInfoFragment(){
    }
    /**
     * Copies the given items into this fragment's own list, so a null or empty argument leaves the
     * list empty instead of failing. The copy is kept in the arguments too, for the system to
     * re-create the fragment.
     */
    public ApproveBaseInfoFragment(List<ApproveBaseFieldBean> baseList){
        if(CollectionUtil.isNotEmpty(baseList)){
            fieldList.addAll(baseList);
        }
        Bundle args = new Bundle();
        args.putSerializable("fieldList", new ArrayList<>(fieldList));
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The list constructor has already filled fieldList, so the arguments are read only when
        // it is empty, which is the case after re-creation through the no-argument constructor.
        // The arguments hold the list from construction, not changes made later by setData.
        if (fieldList.isEmpty() && getArguments() != null) {
            fieldList.addAll((List<ApproveBaseFieldBean>) getArguments().getSerializable("fieldList"));
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must run before initData, because initData attaches the adapter only when
        // recyclerView has been found.
        rootView = inflater.inflate(R.layout.fragment_approve_base_info,container,false);
        initView();
        initData();
        return rootView;
    }

    private void initView(){
        recyclerView = rootView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }
    private void initData(){
        // The adapter is built only once and is bound to fieldList, so later calls only need to
        // refresh it after fieldList has changed and attach it to the current view, if any.
        if(commonAdapter == null){
            commonAdapter = new BaseSimpleAdapter<ApproveBaseFieldBean>() {
                @Override
                protected int getLayout(int viewType) {
                    return R.layout.item_config_tab_ui_recycler;
                }

                @Override
                protected void bindData(GwHolder viewHolder, ApproveBaseFieldBean approveBaseFieldBean, int postion) {
                    TextView fieldAliNameTv = viewHolder.getView(R.id.field_aliname);
                    TextView fieldNameTv = viewHolder.getView(R.id.field_name);
                    fieldAliNameTv.setText(approveBaseFieldBean.getName());
                    fieldNameTv.setText(approveBaseFieldBean.getValue());
                }
            };
            commonAdapter.setDatas(fieldList);
        }else {
            commonAdapter.notifyDataSetChanged();
        }
        // After the view is re-created, the new RecyclerView has no adapter and gets the existing
        // one here, while a repeat call on the same view skips setAdapter.
        if(recyclerView != null && recyclerView.getAdapter() != commonAdapter){
            recyclerView.setAdapter(commonAdapter);
        }
    }

    /**
     * Safe to call before the view exists: initData then only builds or refreshes the adapter, and
     * onCreateView attaches it later.
     */
    public void setData(List<ApproveBaseFieldBean> baseList){
        this.fieldList.clear();
        if(CollectionUtil.isNotEmpty(baseList)){
            fieldList.addAll(baseList);
        }
        initData();
    }
}
