/*
 * Shows a title-less list dialog with one row per id in idList. Each row's label comes from the
 * TaskTuban that tubanMap holds under that id. Tapping a row dismisses the dialog and passes that
 * row's id to the OnChoiceDialogListener. The listener must be set before the user taps a row. If
 * setWH is used, the context must be an Activity, because setWH reads that Activity's display
 * size.
 */
package com.garralin.configtask.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garralin.configtask.R;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.fixtable.TaskFields;

import java.util.List;
import java.util.Map;

public class ConfigTaskTbClickSelectDialog extends Dialog {
    private Context context;
    private OnChoiceDialogListener onDialogListener;
    private List<String> idList;
    private Map<String,TaskTuban> tubanMap;
    private String configFieldName;

    public void setOnChoiceDialogListener(OnChoiceDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    /**
     * The w and h values are fractions of the default display's size. For example, w = 0.8 on a
     * display 1080 pixels wide gives (int)(1080 * 0.8) = 864 pixels. The context is cast to
     * Activity here, so any other Context type fails.
     */
    public void setWH(Double w, Double h) {
        Window dialogWindow = this.getWindow();
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = (int) (d.getHeight() * h);
        lp.width = (int) (d.getWidth() * w);
        dialogWindow.setAttributes(lp);
    }

    public ConfigTaskTbClickSelectDialog(Context context, String configFieldName, List<String> idList, Map tubanMap) {
        super(context);
        // A window feature must be requested before the content view is set, and the constructor
        // always runs before onCreate calls setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题栏
        this.context = context;
        this.configFieldName=configFieldName;
        this.idList = idList;
        // The raw Map is stored unchecked, so its values must really be TaskTuban, because getView
        // reads them that way.
        this.tubanMap=tubanMap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_overlay);

        ((TextView) findViewById(R.id.dlg_logoff_btn_cancel)).setText("请选择");

        ListView lv = findViewById(R.id.lv);// 找到listview控件。
        MyAdapter adapter = new MyAdapter();// 创建adapter对象。
        lv.setAdapter(adapter);// listView从适配器中获取内容。

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                // Adapter positions follow idList order, so the position maps straight to the
                // chosen id.
                onDialogListener.choice(idList.get(position));
            }
        });
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null idList gives an empty list instead of a crash.
            return idList == null ? 0 : idList.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v_item = LayoutInflater.from(context).inflate(R.layout.item_areasel, null);

            TextView tv = v_item.findViewById(R.id.item_areasel_tv);
            tv.setMaxLines(1);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setTextSize(18);
            tv.setText("");
            String tbmcVal=null;
            String tbbhVal=null;
            String showVal="";
            // Every id in idList is expected to be a key in tubanMap, because the fields of the
            // result are read next.
            TaskTuban tuban = tubanMap.get(idList.get(position));
            // A single pass collects f_tbmc, f_tbbh and the configured field. If a field name
            // repeats, the last match wins.
            for(TaskFields field:tuban.tbFields){
                if (field.f_fieldname.equals("f_tbmc")) {
                    tbmcVal= field.value == null ? null : (String) field.value;
                } else if (field.f_fieldname.equals("f_tbbh")) {
                    tbbhVal= field.value == null ? null : (String) field.value;
                }
                if(!TextUtils.isEmpty(configFieldName)&& field.f_fieldname.equals(configFieldName)){
                    showVal=field.getShowValue();
                }
            }

            // The label follows this precedence: the configured field's show value, then f_tbmc,
            // then f_tbbh, then blank. For example, if showVal is empty, f_tbmc is null and f_tbbh
            // is "B7", the row shows "B7". If all are empty, the earlier setText("") leaves the
            // row blank.
            if (!TextUtils.isEmpty(showVal)) {
                tv.setText(showVal);
            }else{
                if(TextUtils.isEmpty(tbmcVal)) {
                    tbmcVal=tbbhVal;
                }
                if(!TextUtils.isEmpty(tbmcVal)) {
                    tv.setText(tbmcVal);
                }
            }


            return v_item;
        }

        @Override
        public Object getItem(int arg0) {
            // The click handler reads idList itself, so getItem and getItemId go unused here.
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }
    }

    public interface OnChoiceDialogListener {
        void choice(String tbId);
    }
}
