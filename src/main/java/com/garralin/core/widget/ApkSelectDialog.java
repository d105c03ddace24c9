/*
 * Title-less dialog that lists package names as app labels and reports the tapped package name to
 * a listener. The constructor sorts the caller's list in place so the autopilot package comes
 * first. The adapter and click handler read that same list by position, so its order is both what
 * the user sees and what is returned. setWidth and setWH size the window relative to the display
 * and need an Activity context.
 */
package com.garralin.core.widget;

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

import com.garralin.core.R;
import com.garralin.core.util.PhoneUtil;
import com.garralin.core.util.StringUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ApkSelectDialog extends Dialog {
    private Context context;

    private List<String> mPkgNameList;

    private OnChoiceDialogListener onDialogListener;

    public void setOnChoiceDialogListener(OnChoiceDialogListener listener) {
        this.onDialogListener = listener;
    }

    /**
     * Width is a fraction of display width, e.g. 0.5 on a 1080 px display gives 540 px. The
     * context cast throws ClassCastException for a non-Activity context.
     */
    public void setWidth(Double w) {
        Window dialogWindow = this.getWindow();
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参值
        lp.width = (int) (d.getWidth() * w); // 宽度
        dialogWindow.setAttributes(lp);
    }

    /**
     * Same as setWidth for both axes, e.g. 0.8 and 0.5 on 1080 x 1920 give 864 x 960 px.
     */
    public void setWH(Double w, Double h) {
        Window dialogWindow = this.getWindow();
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参值
        lp.height = (int) (d.getHeight() * h); // 高度
        lp.width = (int) (d.getWidth() * w); // 宽度
        dialogWindow.setAttributes(lp);
    }

    public ApkSelectDialog(Context context,
                           List<String> mPkgNameList) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去标题栏
        this.context = context;
        this.mPkgNameList = mPkgNameList;
        // The autopilot package sorts before any other entry and every other pair compares equal.
        // Collections.sort is stable, so the remaining packages keep their incoming order.
        Collections.sort(mPkgNameList, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                if(o1.equals("com.garralin.autopilot"))
                {
                    return -1;
                }
                else if(o2.equals("com.garralin.autopilot"))
                {
                    return 1;
                }

                return 0;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on the first show(), so views exist only after the dialog has been shown.
        setContentView(R.layout.dlg_choose_str);

        TextView dlg_choose_str_title = findViewById(R.id.dlg_choose_str_title);
        dlg_choose_str_title.setText("请选择");

        ListView lv_choose_str = findViewById(R.id.dlg_choose_str_lv);
        lv_choose_str.setAdapter(new MyAdapter());

        lv_choose_str.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // The dialog closes before the listener runs. A listener must be set before the
                // user taps, since it is called without a null check.
                dismiss();
                onDialogListener.choice(mPkgNameList.get(position));
            }
        });
    }


    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mPkgNameList == null ? 0 : mPkgNameList.size();
        }

        /**
         * Items and ids are not provided; the click handler reads mPkgNameList by position
         * instead.
         */
        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        @Override
        public View getView(int position, View arg1, ViewGroup parent) {
            // A new row is inflated on every call; the recycled view argument is ignored.
            View v = LayoutInflater.from(context).inflate(R.layout.item_choose_str, null);
            TextView tv = v.findViewById(R.id.item_choose_str_tv);
            tv.setMaxLines(1);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setTextSize(18);
            // The visible label comes from the package's app name, passed through
            // StringUtil.getString with an empty default.
            tv.setText(StringUtil.getString(PhoneUtil.getApknameByPkgname2(parent.getContext(), mPkgNameList.get(position)),""));
            return v;
        }
    }

    public interface OnChoiceDialogListener {
        void choice(String pkgName);
    }
}
