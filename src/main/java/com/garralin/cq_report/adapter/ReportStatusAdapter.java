/*
 * Generic single-choice list for a bottom chooser dialog. Each row shows a label derived from its
 * item and, for SelectBean items, a check mark reflecting isSelect. Tapping a label marks its
 * check view selected and then reports the item to the listener on the main thread.
 */
package com.garralin.cq_report.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garralin.core.baseadapter.BaseSimpleAdapter;
import com.garralin.core.baseadapter.GwHolder;
import com.garralin.cq_report.R;
import com.garralin.cq_report.bean.SelectBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ReportStatusAdapter<T> extends BaseSimpleAdapter<T> {
    @Override
    public int getLayout(int viewType) {
        return R.layout.item_gw_bottom_chose_dialog_layout;
    }

    @Override
    protected void bindData(GwHolder holder, final T data, int postion) {
        TextView label = holder.getView(R.id.tv);
        ImageView select = holder.getView(R.id.select);

        // Strings are shown as they are and SelectBean items by their name. Anything else goes
        // through string concatenation, so an Integer 5 shows "5" and a null item shows "null".
        if (data instanceof String) {
            label.setText((String) data);
        } else if (data instanceof Integer) {
            label.setText(data + "");
        } else if (data instanceof SelectBean) {
            label.setText(((SelectBean) data).name);
        } else {
            label.setText(data + "");
        }
        // Only SelectBean items set the check mark's state and visibility. For other item types
        // the view keeps whatever state it already had.
        if (data instanceof SelectBean) {
            SelectBean selectBean = (SelectBean) data;
            select.setSelected(selectBean.isSelect);
            select.setVisibility(selectBean.isSelect ? View.VISIBLE : View.INVISIBLE);
        }

        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check view is marked at once, even for items that are not SelectBean. The
                // listener is told only after the timer fires.
                select.setSelected(true);
                // short delay so the selection state is visible before the choice is reported
                Observable.timer(200, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                if (onItemClickListner != null) {
                                    onItemClickListner.onChoose(data);
                                }
                            }
                        });
            }
        });
    }

    public interface OnItemClickListner<T> {
        void onChoose(T t);
    }

    /**
     * Raw type, so the listener receives items as they are stored, with no compile-time check
     * against T.
     */
    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    private OnItemClickListner onItemClickListner;
}
