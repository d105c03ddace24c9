/*
 * Shows each TemporalAnalyseEntity's display name in the shared TextRowAdapter row, highlighted by
 * isSel. Taps are reported by index only, so the caller looks the entity up in its own list.
 */
package com.garralin.cloudlib.adapter;

import com.garralin.cloudlib.bean.TemporalAnalyseEntity;

import java.util.List;

/**
 * Row of the display names of a time series; the selected one is highlighted.
 */
public class TemporalDisplayNameAdapter extends TextRowAdapter<TemporalAnalyseEntity> {
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public TemporalDisplayNameAdapter(List<TemporalAnalyseEntity> list) {
        super(list);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected CharSequence text(TemporalAnalyseEntity entity) {
        return entity.getDisplayName();
    }

    @Override
    protected boolean selected(TemporalAnalyseEntity entity) {
        return entity.isSel();
    }

    @Override
    protected void onItemClick(TemporalAnalyseEntity entity, int index) {
        // A tap before setOnItemClickListener is dropped. The index is the holder's adapter
        // position read at click time.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(index);
        }
    }
}
