package com.garralin.cloudlib.adapter;

import com.garralin.cloudlib.db.table.LocalAnalyze;

import java.util.List;

/**
 * Grid of the analysis results of a request (one cell per tag), the selected one highlighted.
 */
public class CloudAnalyseTypeOpenAdapter extends TextGridAdapter<LocalAnalyze> {
    public CloudAnalyseTypeOpenAdapter(List<LocalAnalyze> analyzeList) {
        super(analyzeList);
    }

    @Override
    protected CharSequence text(LocalAnalyze analyze) {
        return analyze.tag + "";
    }

    @Override
    protected boolean selected(LocalAnalyze analyze) {
        return analyze.isSelected;
    }
}
