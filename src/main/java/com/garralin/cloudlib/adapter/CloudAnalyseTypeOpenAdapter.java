package com.garralin.cloudlib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garralin.cloudlib.R;
import com.garralin.cloudlib.db.table.LocalAnalyze;

import java.util.List;

/**
 * Grid of the analysis results of a request (one cell per tag), the selected one highlighted.
 */
public class CloudAnalyseTypeOpenAdapter extends BaseAdapter {
    private final List<LocalAnalyze> analyzeList;

    public CloudAnalyseTypeOpenAdapter(List<LocalAnalyze> analyzeList) {
        this.analyzeList = analyzeList;
    }

    @Override
    public int getCount() {
        return analyzeList == null ? 0 : analyzeList.size();
    }

    @Override
    public Object getItem(int position) {
        return analyzeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.clib_item_cloudservice_detail_analyse, parent, false);
        }
        LocalAnalyze analyze = analyzeList.get(position);
        TextView tv = convertView.findViewById(R.id.item_cloudservice_detail_analyse_tv);
        tv.setText(analyze.tag + "");
        tv.setSelected(analyze.isSelected);
        return convertView;
    }
}
