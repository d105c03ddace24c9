package com.garralin.cloudlib.adapter;

import com.garralin.cloudlib.bean.TemporalAnalyseEntity;

import java.util.List;

/**
 * Grid of the display names of a time series, the selected one highlighted.
 */
public class CloudTypeOpenAdapter extends TextGridAdapter<TemporalAnalyseEntity> {
    public CloudTypeOpenAdapter(List<TemporalAnalyseEntity> list) {
        super(list);
    }

    @Override
    protected CharSequence text(TemporalAnalyseEntity entity) {
        return entity.getDisplayName();
    }

    @Override
    protected boolean selected(TemporalAnalyseEntity entity) {
        return entity.isSel();
    }
}
