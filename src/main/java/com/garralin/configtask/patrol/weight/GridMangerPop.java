/*
 * Builds a full-screen PopupWindow from a context, a GridManagerBean and a zone code and name. The
 * constructor stores these in fields and then calls init(), which sets the content view, size,
 * focus, dimmed background and keyboard mode.
 */
package com.garralin.configtask.patrol.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garralin.configtask.patrol.bean.GridManagerBean;

/**
 * 网格员选择弹窗
 */
public class GridMangerPop extends PopupWindow {

    private Context context;//上下文
    private View rootLayout;
    private TextView tvDismiss;//关闭弹窗
    private TextView tvZoneName;//当前行政区名称
    private TextView tvZoneCode;//当前行政区代码
    private RecyclerView recyclerZoneUser;//当前行政区网格员

    private View viewGridManager;//网格员说明面板
    private View viewZoneTitle;//行政区选择面板
    private TextView tvThirdTitle;//第三级名称（可能为乡镇表村庄）

    private GridManagerBean managerBean;
    private String code,name;

    public GridMangerPop(Context context, GridManagerBean managerBean, String zoneCode, String zoneName) {
        super(context);
        this.context = context;
        this.managerBean = managerBean;
        code = zoneCode;
        name = zoneName;
        init();
    }

    private void init() {
        setContentView(rootLayout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Alpha 128 of 255 gives a roughly half-transparent black backdrop behind the content
        // across the whole screen.
        setBackgroundDrawable(new ColorDrawable(Color.argb(128, 0x00, 0x00, 0x00)));
        // With ADJUST_RESIZE the popup shrinks to make room when the soft keyboard opens.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
