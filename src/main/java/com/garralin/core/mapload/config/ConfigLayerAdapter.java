/*
 * Binds a list of ConfigLayer items to rows that show a name and an on/off toggle icon. Tapping
 * the toggle flips the item's open flag in place and rebinds that row so the icon matches. It then
 * passes the changed layer to an optional listener, which decides whether to add or remove that
 * layer.
 */
package com.garralin.core.mapload.config;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garralin.core.R;
import com.garralin.core.baseadapter.BaseSimpleAdapter;
import com.garralin.core.baseadapter.GwHolder;

public class ConfigLayerAdapter extends BaseSimpleAdapter<ConfigLayer> {

    /**
     * Optional; when null, tapping still flips the item and redraws the row, but nothing else is
     * told.
     */
    private LayerClickListener layerClickListener;

    public void setLayerClickListener(LayerClickListener layerClickListener) {
        this.layerClickListener = layerClickListener;
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_conifg_layer;
    }

    @Override
    public void bindData(GwHolder holder, final ConfigLayer data, final int position) {
        ImageView layerImg = holder.getView(R.id.task_layer_img);
        TextView layerName = holder.getView(R.id.task_layer_name);
        ImageView layerIsOpen = holder.getView(R.id.task_layer_isopen);


        layerName.setText(data.getName());
        if (data.isOpen())
            layerIsOpen.setImageResource(R.mipmap.toggle_on);
        else
            layerIsOpen.setImageResource(R.mipmap.toggle_off);

        layerIsOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is flipped before notifying, so both the rebind and the listener see
                // the new state.
                data.setOpen(!data.isOpen());
                notifyItemChanged(position);
                if (layerClickListener != null)
                    layerClickListener.openOrRemoveLayer(data);
            }
        });
    }

    public interface LayerClickListener {
        void openOrRemoveLayer(ConfigLayer configLayer);
    }
}
