/*
 * Binds TaskGroup entries, using the left layout for entries whose parentId is "-1" and the right
 * layout for all others. Names in the left layout get a background that cycles through three fixed
 * colors by position.
 */
package com.garralin.configtasklib.config.adapter;

import android.widget.TextView;

import com.garralin.configtasklib.R;
import com.garralin.configtasklib.config.adapter.base.BaseSimpleAdapter;
import com.garralin.configtasklib.config.adapter.base.GwHolder;
import com.garralin.configtasklib.config.bean.TaskGroup;

public class TaskGroupAdapter extends BaseSimpleAdapter<TaskGroup>{

    @Override
    protected int getLayout(int viewType) {
        if (viewType == 1) {
            return R.layout.item_config_task_group_left_recycler_layout;
        }
        return R.layout.item_config_task_group_right_recycler_layout;
    }

    @Override
    protected void bindData(GwHolder holder, TaskGroup data, int postion) {

        if (1 == getItemViewType(postion)) {
            TextView view=holder.getView(R.id.left_tv_name);
            view.setText(data.name);
            // For non-negative positions, (postion+3) % 3 equals postion % 3. So positions 0, 1, 2
            // and 3 pick colors 0, 1, 2 and 0; for example, position 4 gives 7 % 3 = 1.
            int colorPos = (postion+3) % 3;
            int[] array = new int[]{-3679235, -407933, -9085314};
            view.setBackgroundColor(array[colorPos]);
        } else {
            TextView view=holder.getView(R.id.tv_name);
            view.setText(data.name);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 means a parentId equal to "-1". A null parentId yields 2, since the constant is
        // the receiver of equals.
        if ("-1".equals(datas.get(position).parentId))
            return 1;
        return 2;
    }
}
