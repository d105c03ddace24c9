/*
 * Shows a list of plain strings, putting each one unchanged into the text view of the
 * item_simple_text layout; the position argument is not used.
 */
package com.garralin.configtask.patrol.adapter;

import android.widget.TextView;

import com.garralin.configtask.R;
import com.garralin.core.baseadapter.BaseSimpleAdapter;
import com.garralin.core.baseadapter.GwHolder;

/**
 * 纯文本列表adapter
 */
public class SimpleTextAdapter extends BaseSimpleAdapter<String> {

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_simple_text;
    }

    @Override
    protected void bindData(GwHolder holder, String data, int postion) {
        TextView text = holder.getView(R.id.text);
        text.setText(data);
    }
}
