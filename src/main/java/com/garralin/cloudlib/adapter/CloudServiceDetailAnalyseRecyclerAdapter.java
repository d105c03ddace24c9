/*
 * Shows each CloudAnalyseEntity's showAnalyseName in the shared TextRowAdapter row and highlights
 * it by isSel. Taps come back from the base class and go to the listener with the entity and its
 * adapter position.
 */
package com.garralin.cloudlib.adapter;

import com.garralin.cloudlib.bean.CloudAnalyseEntity;

import java.util.List;

/**
 * Row of the analysis types of a result; the one with isSel is highlighted.
 */
public class CloudServiceDetailAnalyseRecyclerAdapter extends TextRowAdapter<CloudAnalyseEntity> {
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(CloudAnalyseEntity analyse, int position);
    }

    public CloudServiceDetailAnalyseRecyclerAdapter(List<CloudAnalyseEntity> list) {
        super(list);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected CharSequence text(CloudAnalyseEntity analyse) {
        return analyse.showAnalyseName;
    }

    @Override
    protected boolean selected(CloudAnalyseEntity analyse) {
        return analyse.isSel;
    }

    @Override
    protected void onItemClick(CloudAnalyseEntity analyse, int position) {
        // A tap before a listener is set is dropped. The adapter never changes isSel itself, so
        // moving the highlight is up to the listener.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(analyse, position);
        }
    }
}
