/*
 * Lists map layers with a name and an on/off toggle image; tapping the toggle flips the layer's
 * open flag, rebinds that row, and then tells the registered listener so it can add or remove the
 * layer.
 */
package com.garralin.configtask.patrol.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garralin.configtask.R;
import com.garralin.core.mapload.config.ConfigLayer;
import com.garralin.core.baseadapter.BaseSimpleAdapter;
import com.garralin.core.baseadapter.GwHolder;

public class ConfigLayerAdapter extends BaseSimpleAdapter<ConfigLayer> {
    /**
     * Receives the layer after its open flag has been flipped, so isOpen() already gives the new
     * state.
     */
    public interface LayerClickListener{
        void openOrRemoveLayer(ConfigLayer data);
    }

    public void setLayerClickListener(LayerClickListener listener){
        this.layerClickListener = listener;
    }

    private LayerClickListener layerClickListener;

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_task_layer;
    }

    @Override
    public void bindData(GwHolder holder, final ConfigLayer data, final int position) {
        ImageView layer_img = holder.getView(R.id.task_layer_img);
        TextView layer_name = holder.getView(R.id.task_layer_name);
        final ImageView task_layer_is_open  = holder.getView(R.id.task_layer_isopen);
        layer_name.setText(data.getName());
        if (data.isOpen()) {
            task_layer_is_open.setImageResource(R.mipmap.toggle_on);
        } else {
            task_layer_is_open.setImageResource(R.mipmap.toggle_off);
        }
        task_layer_is_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.setOpen(!data.isOpen());
                // Rebinding shows the toggle image for the new state; the position used is the one
                // captured when this row was bound.
                notifyItemChanged(position);
                if(layerClickListener!=null){
                    layerClickListener.openOrRemoveLayer(data);
                }
            }
        });
    }


}
