/*
 * Shows a full-width dialog at the bottom of the screen that lists items of type T. Tapping an
 * item marks it, waits 200 ms, closes the dialog and passes the item, together with the TaskFields
 * given at construction, to OnGwBottomDgListener. Data and title may be set before or after show.
 * They are kept in fields and applied in initViews() during onCreate, or applied to the views
 * directly once those exist. Tapping the root layout closes the dialog.
 */
package com.garralin.configtasklib.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.configtasklib.R;
import com.garralin.configtasklib.config.adapter.base.BaseSimpleAdapter;
import com.garralin.configtasklib.config.adapter.base.GwHolder;
import com.garralin.configtasklib.config.bean.SelectBean;
import com.garralin.configtasklib.config.fixtable.TaskFields;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 底部选择窗
 */
public class GwBottomChoseDialog<T> extends Dialog {
    private View rootView ;
    private TextView title ;
    private RecyclerView recycler ;
    private Adapter adapter ;
    /**
     * Holds the data until onCreate builds the adapter; later setDatas calls go straight to the
     * adapter.
     */
    private List<T> datas ;

    public void setOnGwBottomDgListener(OnGwBottomDgListener onGwBottomDgListener) {
        this.onGwBottomDgListener = onGwBottomDgListener;
    }

    private OnGwBottomDgListener onGwBottomDgListener ;
    /**
     * Set only by the first constructor and null with the others; it is passed to onChose
     * unchanged.
     */
    private TaskFields field ;
    private String titleText ;

    public GwBottomChoseDialog(@NonNull Context context , TaskFields field) {
        super(context);
        this.field = field ;
    }

    public GwBottomChoseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected GwBottomChoseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features can't be requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.gw_bottom_dialog_layout);
        // A fully transparent window background, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full screen width, height fitted to the
        // list.
        getWindow().setLayout(-1, -2);
        getWindow().setGravity(Gravity.BOTTOM);
        initViews() ;
    }

    private void initViews() {
        rootView = findViewById(R.id.root) ;
        title = findViewById(R.id.title_name) ;
        recycler = findViewById(R.id.recycler) ;
        if(titleText!=null){
            title.setText(titleText);
        }
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recycler.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        adapter = new Adapter() ;
        recycler.setAdapter(adapter);
        if(datas!=null){
            adapter.setDatas(datas);
        }
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Before onCreate the adapter is null, so the list is only stored; initViews() applies it
     * later.
     */
    public void setDatas(List<T> datas) {
        this.datas = datas;
        if(adapter!=null){
            adapter.setDatas(datas);
        }
    }

    /**
     * This overloads the platform setTitle(CharSequence). A title set before onCreate is kept
     * and applied there.
     */
    public void setTitle(String title){
        this.titleText = title;
        if(this.title!=null){
            this.title.setText(title);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private class Adapter extends BaseSimpleAdapter<T>{

        @Override
        public int getLayout(int viewType) {
            return R.layout.item_gw_bottom_chose_dialog_layout;
        }

        /**
         * Strings, Integers and SelectBean names are shown as text; any other type falls back to
         * string concatenation, so a null item shows as "null".
         */
        @Override
        protected void bindData(GwHolder holder, final T data, int postion) {
            TextView view  = holder.getView(R.id.tv) ;
            final ImageView select  = holder.getView(R.id.select) ;
            if(data instanceof String){
                view.setText((String) data);
            }else if(data instanceof Integer){
                view.setText(data+"");
            }else if(data instanceof SelectBean){
                view.setText(((SelectBean) data).name);
            }else{
                view.setText(data+"");
            }
            // Only SelectBean carries a selected state; other types are reset to unselected
            // because holders are reused.
            if (data instanceof SelectBean) {
                select.setSelected(((SelectBean) data).isSelect);
            } else {
                select.setSelected(false);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The recycler's enabled flag acts as a lock, so taps on any row are ignored
                    // until the timer below re-enables it.
                    if(!recycler.isEnabled()){
                        return;
                    }
                    recycler.setEnabled(false);
                    select.setSelected(true);
                    // The 200 ms timer lets the check mark show before closing; the result is
                    // moved to the main thread, because the views are touched there.
                    Observable.timer(200, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    recycler.setEnabled(true);
                                    dismiss();
                                    // Runs after dismiss(), so the listener sees the dialog
                                    // already closing.
                                    if(onGwBottomDgListener!=null){
                                        onGwBottomDgListener.onChose(field ,data);
                                    }
                                }
                            });
                }
            });
        }
    }

    /**
     * The dialog stores this listener without a type argument, so onChose is called with the
     * dialog's T and no type check at compile time.
     */
    public interface OnGwBottomDgListener<T>{
        void onChose(TaskFields field , T data) ;
    }
}
