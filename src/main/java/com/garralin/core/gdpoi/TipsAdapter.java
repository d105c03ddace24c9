/*
 * Shows input tips as rows of the history_item layout, writing each tip's name and address into
 * two text views and forwarding row clicks to an optional listener. Tips arrive through setDatas,
 * for instance from GPoiSearchListener once this adapter is passed to registTip.
 */
package com.garralin.core.gdpoi;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.garralin.core.R;

public class TipsAdapter extends SimpleAdapter<Tip> {

    private Context mContext;

    private OnTipClickListener onTipClickListener;

    public TipsAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Read at click time, so it may be set or replaced after rows are bound; with none set, clicks
     * do nothing.
     */
    public void setOnTipClickListener(OnTipClickListener onTipClickListener) {
        this.onTipClickListener = onTipClickListener;
    }

    @Override
    public int getLayout() {
        return R.layout.history_item;
    }

    @Override
    public void bindData(final Tip data, SimpleHolder holder, int position) {
        LatLonPoint point = data.getPoint();
        String typeCode = data.getTypeCode();
        String poiID = data.getPoiID();
        String name = data.getName();
        String adcode = data.getAdcode();
        String district = data.getDistrict();
        String address = data.getAddress();

        // Logs every tip field on each bind, which runs again whenever a row scrolls back into
        // view.
        Log.i("tip","getPoint-->"+data.getPoint()+"getTypeCode-->"+data.getTypeCode()+"getPoiID-->"+data.getPoiID()+"getName-->"+data.getName()+"getAdcode-->"+data.getAdcode()+"getDistrict-->"+data.getDistrict()+"getAddress-->"+data.getAddress());
        TextView historyItemTitle = holder.getView(R.id.historyItemTitle);
        historyItemTitle.setText(data.getName());
        TextView historyItemAddr = holder.getView(R.id.historyItemAddr);
        historyItemAddr.setText(data.getAddress());

        // The click listener is replaced on each bind, so a recycled row always reports the tip
        // now bound to it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTipClickListener != null) {
                    onTipClickListener.onTipClick(data);
                }

            }
        });

    }


    /**
     * Callback that receives the full Tip of the clicked row, including its point, POI id and
     * address.
     */
    public interface OnTipClickListener {
        void onTipClick(Tip tip);
    }
}
