/* Stand-in for the noober FloatMenu library (not served): a small popup list of items shown at a
 * touch point. Only the members the app calls. */
package com.noober.menu;

import android.app.Activity;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class FloatMenu extends PopupWindow {
    public interface OnItemClickListener {
        void onClick(View v, int position);
    }

    private final Activity activity;
    private final LinearLayout menuLayout;
    private OnItemClickListener onItemClickListener;

    public FloatMenu(Activity activity) {
        super(activity);
        this.activity = activity;
        menuLayout = new LinearLayout(activity);
        menuLayout.setOrientation(LinearLayout.VERTICAL);
        menuLayout.setBackgroundColor(0xFFFFFFFF);
        setContentView(menuLayout);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void items(String... items) {
        menuLayout.removeAllViews();
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            TextView item = new TextView(activity);
            item.setText(items[i]);
            item.setTextColor(0xFF333333);
            item.setPadding(40, 24, 40, 24);
            item.setOnClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.onClick(v, position);
            });
            menuLayout.addView(item);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** 在触摸点（屏幕坐标）弹出。 */
    public void show(Point point) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.START, point.x, point.y);
    }
}
