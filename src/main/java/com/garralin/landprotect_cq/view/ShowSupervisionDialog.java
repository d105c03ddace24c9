package com.garralin.landprotect_cq.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.landprotect_cq.R;
import com.garralin.landprotect_cq.adapter.ShowSupervisionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Centered list of supervision tips. Back closes it, a tap outside does not.
 */
public class ShowSupervisionDialog extends BaseCenterDialog {
    private Context mContext;
    private List<String> strings = new ArrayList<>();

    ImageView dialog_close;
    RecyclerView rv_tips;

    private ShowSupervisionAdapter showSupervisionAdapter;

    @Override
    public boolean getCancelBack() {
        return true;
    }

    @Override
    public boolean getCancelOutside() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_show_supervision;
    }

    @Override
    protected void initView(View view) {
        // Keeps the screen on while the dialog is showing.
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        dialog_close = view.findViewById(R.id.dialog_close);
        rv_tips = view.findViewById(R.id.rv_tips);

        initRecyclerView();
        dialog_close.setOnClickListener((View v) -> {
            getDialog().dismiss();
        });
    }


    private void initRecyclerView(){
        // The guard keeps a second initView call from building a new adapter; the new view's list
        // still gets its layout manager and the adapter.
        if(null == showSupervisionAdapter){
            // Re-created by the system with no arguments to its constructor: the tips come from the
            // arguments the first one kept.
            if(strings.isEmpty() && null != getArguments()) strings.addAll(getArguments().getStringArrayList("strings"));
            showSupervisionAdapter = new ShowSupervisionAdapter(strings);
        }
        rv_tips.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        rv_tips.setAdapter(showSupervisionAdapter);
    }


    /** For the system, which re-creates the dialog with this constructor when its screen is re-created. */
    public ShowSupervisionDialog() {
    }

    public ShowSupervisionDialog(Context mContext, List<String> strings) {
        this.mContext = mContext;
        // Copies the caller's list, so later changes to it do not show here; null gives an empty
        // list. The copy is kept in the arguments too, for a re-created dialog.
        if(null != strings) this.strings.addAll(strings);
        Bundle args = new Bundle();
        args.putStringArrayList("strings", new ArrayList<>(this.strings));
        setArguments(args);
    }
}
