/*
 * A bottom-anchored dialog that lists items of any type in a vertical RecyclerView and passes the
 * tapped item to a listener. Items can be supplied before or after the dialog is created: setDatas
 * stores the list, and initViews hands the stored list to the adapter once the adapter exists.
 * Tapping a row marks it selected and disables the list. After a 200 ms timer on the main thread,
 * the dialog dismisses, re-enables the list and calls the listener with the row's item. Clicking
 * the root view dismisses the dialog without a choice.
 */
package com.garralin.cq_report.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.core.baseadapter.BaseSimpleAdapter;
import com.garralin.core.baseadapter.GwHolder;
import com.garralin.core.baseadapter.ItemDecorationPowerful;
import com.garralin.core.util.DensityUtil;
import com.garralin.cq_report.R;
import com.garralin.cq_report.bean.SelectBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GwBottomChooseDialog<T> extends Dialog {
    private View rootView;
    private RecyclerView recycler;
    private Adapter adapter;
    /**
     * Kept so that a list set before onCreate (when adapter is still null) can be applied once
     * initViews builds the adapter.
     */
    private List<T> datas;
    /**
     * Raw listener type, so onChose receives the row item typed only as the listener's own T.
     */
    private OnGwBottomDgListener onGwBottomDgListener;

    public void setOnGwBottomDgListener(OnGwBottomDgListener onGwBottomDgListener) {
        this.onGwBottomDgListener = onGwBottomDgListener;
    }

    public GwBottomChooseDialog(Context context) {
        super(context);
    }

    public GwBottomChooseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected GwBottomChooseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.choose_report_type_layout);
        // With a transparent window background only the layout's own background shows; the window
        // then spans the full width, fits its content height and sits at the screen bottom.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        initViews();
    }

    private void initViews() {
        rootView = findViewById(R.id.choose_report_type_root);

        recycler = findViewById(R.id.choose_report_type_rv);


        recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recycler.addItemDecoration(new ItemDecorationPowerful(ItemDecorationPowerful.VERTICAL_DIV, Color.parseColor("#E4E8EF"), DensityUtil.dip2px(getContext(), 1.0F)));
        adapter = new Adapter();
        recycler.setAdapter(adapter);
        // Covers setDatas being called before the dialog was first shown, when only the field was
        // filled.
        if (datas != null) {
            adapter.setDatas(datas);
        }

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }




    /**
     * Before onCreate the adapter is null, so the list is only stored; afterwards it is also
     * pushed to the adapter right away.
     */
    public void setDatas(List<T> datas) {
        this.datas = datas;
        if (adapter != null) adapter.setDatas(datas);
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    private class Adapter extends BaseSimpleAdapter<T> {
        @Override
        public int getLayout(int viewType) {
            return R.layout.item_gw_bottom_chose_dialog_layout;
        }

        @Override
        protected void bindData(GwHolder holder, final T data, int postion) {
            final TextView view = holder.getView(R.id.tv);
            final ImageView select = holder.getView(R.id.select);
            // Integer and the final branch both use string concatenation; a null item fails every
            // instanceof test and is shown as "null".
            if (data instanceof String) {

                view.setText((String) data);
            } else if (data instanceof Integer) {
                view.setText(data + "");
            } else if(data instanceof SelectBean){
                view.setText(((SelectBean)data).name);
            }else {
                view.setText(data + "");
            }
            // The selected state comes from the bean only for SelectBean rows; for other types it
            // is not set here.
            if(data instanceof SelectBean){
                select.setSelected(((SelectBean)data).isSelect);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //防止连点
                    if (!recycler.isEnabled()) {
                        return;
                    }
                    // The RecyclerView's enabled flag is the double-tap guard; it is restored only
                    // in the timer callback, so any tap within those 200 ms returns early.
                    recycler.setEnabled(false);
                    // The row is marked at once, so the mark shows for 200 ms before the dialog
                    // closes.
                    select.setSelected(true);
                    Observable.timer(200, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    // Dismissal comes before the callback, so the listener runs
                                    // with the dialog already closed and the list re-enabled for a
                                    // later show.
                                    dismiss();
                                    recycler.setEnabled(true);
                                    if (onGwBottomDgListener != null) {
                                        onGwBottomDgListener.onChose(data);
                                    }
                                }
                            });

                }
            });
        }
    }

    /**
     * Its T is separate from the dialog's T; the dialog stores it as a raw type.
     */
    public interface OnGwBottomDgListener<T> {
        void onChose(T code);
    }

}
