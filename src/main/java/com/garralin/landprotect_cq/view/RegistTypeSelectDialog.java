/*
 * Shows a bottom-anchored, full-width list dialog for picking one or several strings. setType must
 * be called before the dialog is shown, because initView reads the mode and hands the caller's
 * data and selection lists to the adapter. The adapter keeps a reference to that same selection
 * list, so item clicks change the list in place and then refresh the rows. In single mode a tap
 * reports the choice at once and cancels the dialog 200ms later. In multi mode taps toggle items,
 * and the finish button checks the minimum count before reporting the list.
 */
package com.garralin.landprotect_cq.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garralin.core.util.ToastUtil;
import com.garralin.landprotect_cq.R;

import java.util.ArrayList;
import java.util.List;

public class RegistTypeSelectDialog extends Dialog {

    private ListView lv;
    /**
     * Both lists come from the caller and are shared, not copied. selStrs must be a non-null,
     * mutable list, since clicks clear it, add to it and remove from it.
     */
    private List<String> datas;
    private TypeSelectAdapter adapter;
    private int type;// 1为多选，-1为单选
    // 选择的字符串集合
    private List<String> selStrs;
    private TextView title, finishBtn,cancleBtn;
    /**
     * Checked only when finish is pressed in multi mode.
     */
    private int leastSelNum=0;//最少选择个数
    private String titleName;

    private View operate_divider;

    public static final int MULTI_SELECT = 1;
    public static final int SINGE_SELECT = -1;

    public RegistTypeSelectDialog(Context context) {
        super(context);
        init();
    }

    public RegistTypeSelectDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    public RegistTypeSelectDialog(Context context, boolean cancelable,
            DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * Zero decor padding plus MATCH_PARENT width lets the dialog span the full screen width at the
     * bottom.
     */
    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.BOTTOM);// 对话框出现的位置
        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_typeselect);
        initView();
    }

    /**
     * 设置信息
     * 
     * @param type
     * @param selStr
     * @param datas
     */
    public void setType(int type, List<String> selStr, List<String> datas) {
        setType(type, selStr, datas, 0);
    }

    /**
     * 
     * 设置信息
     * 
     * @param type
     * @param selStr
     * @param datas
     * @param leastSelNum
     *            至少选择个数
     */
    public void setType(int type, List<String> selStr, List<String> datas,
            int leastSelNum) {
        this.type = type;
        this.selStrs = selStr;
        this.datas = datas;
        this.leastSelNum=leastSelNum;
    }

    /**
     * Before onCreate, title is still null; the text is kept and applied when the view is created.
     */
    public void setTitle(String titleName) {
        this.titleName = titleName;
        if (title != null) {
            title.setText(titleName);
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        title = findViewById(R.id.dlg_typesel_title);
        if (titleName != null) {
            title.setText(titleName);
        }
        finishBtn = findViewById(R.id.dlg_typesel_finish);
        lv = findViewById(R.id.dlg_typesel_content);
        operate_divider = findViewById(R.id.dlg_typesel_operate_divider);
        cancleBtn=findViewById(R.id.dlg_typesel_cancel);
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                RegistTypeSelectDialog.this.cancel();
            }
        });
        
        // In single mode the operation divider is hidden along with finish, so only cancel
        // remains.
        if (type == SINGE_SELECT) {
            finishBtn.setVisibility(View.GONE);
            operate_divider.setVisibility(View.GONE);
        }else {
            finishBtn.setVisibility(View.VISIBLE);
        }
        adapter = new TypeSelectAdapter();
        adapter.updataDatasAndSelStrs(datas, selStrs);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // The gray marks the tapped row; the adapter resets it to white the next time that
                // row is bound.
                view.setBackgroundColor(Color.parseColor("#E9E9EB"));
                if (type == SINGE_SELECT) {
                    if(selCallback != null){
                        // Clearing before adding leaves exactly one entry, which the adapter shows
                        // with a tick before the delay ends. This happens only when a callback is
                        // set.
                        if (selStrs.size() != 0) {
                            selStrs.clear();
                        }
                        selStrs.add(datas.get(position));
                        adapter.notifyDataSetChanged();
                        selCallback.onSelCallback(position, datas.get(position));
                    }
                    
                    // The 200ms delay lets the tick show before the dialog is cancelled, and the
                    // cancel happens even when no callback is set.
                    Handler h=new Handler();
                    h.postDelayed(new Runnable() {
                        
                        @Override
                        public void run() {
                            RegistTypeSelectDialog.this.cancel();
                        }
                    }, 200);
                } else if (type == MULTI_SELECT) {
                    // contains and remove compare with equals, and remove drops only the first
                    // matching entry.
                    if (selStrs.contains(datas.get(position))) {
                        selStrs.remove(datas.get(position));
                    } else {
                        selStrs.add(datas.get(position));
                    }
                    adapter.notifyDataSetChanged();
                }

            }

        });
        finishBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (type == MULTI_SELECT) {
                    // For example, with leastSelNum 2 and one item ticked, a toast asks for at
                    // least 2 items and the dialog stays open.
                    if(selStrs.size()<leastSelNum){
                        ToastUtil.showMsg(RegistTypeSelectDialog.this.getContext(), "至少选择"+leastSelNum+"项");
                    }else{
                        // Without a callback, finish neither reports nor dismisses.
                        if (selCallback != null) {
                            selCallback.onMultiSelFinish(selStrs);
                            dismiss();
                        }
                    }
                }
            }
        });
    }

    /**
     * Binds each string as HTML text, ticked and coloured blue2 when the shared selection list
     * contains its raw string.
     */
    class TypeSelectAdapter extends BaseAdapter {

        private List<String> strList = new ArrayList<String>();
        private List<String> selStrs;

        /**
         * 更新数据和选择的数据
         * 
         * @param strList
         * @param selStrs
         */
        public void updataDatasAndSelStrs(List<String> strList,
                List<String> selStrs) {
            this.strList = strList;
            this.selStrs = selStrs;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return strList.size();
        }

        @Override
        public Object getItem(int position) {
            return strList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_typeselect, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Rows are recycled, so the white background is restored on every bind to undo the
            // gray set on a tapped row.
            convertView.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.tv_str.setText(Html.fromHtml(strList.get(position)));
            if (selStrs != null && selStrs.contains(strList.get(position))) {
                holder.tv_str.setTextColor(parent.getContext().getResources()
                        .getColor(R.color.blue2));
                holder.iv_tick.setVisibility(View.VISIBLE);
            } else {
                holder.tv_str.setTextColor(parent.getContext().getResources()
                        .getColor(R.color.normal_text_color));
                holder.iv_tick.setVisibility(View.GONE);
            }
            // The last row hides its divider; every other row shows one.
            if (position != (strList.size() - 1)) {
                holder.dividerView.setVisibility(View.VISIBLE);
            } else {
                holder.dividerView.setVisibility(View.GONE);
            }

            return convertView;
        }

        class ViewHolder {
            private TextView tv_str;
            private ImageView iv_tick;
            private View dividerView;

            public ViewHolder(View view) {
                tv_str = view.findViewById(R.id.item_typesel_tv);
                iv_tick = view.findViewById(R.id.item_typesel_tick);
                dividerView = view
                        .findViewById(R.id.item_typesel_divider);
            }
        }
    }

    /**
     * Receives onSelCallback in single mode and onMultiSelFinish in multi mode; while it is null,
     * single-mode taps do not change the selection.
     */
    public ISelCallback selCallback;

    /**
     * 设置选择回调
     * 
     * @param selCallback
     */
    public void setSelCallback(ISelCallback selCallback) {
        this.selCallback = selCallback;
    }

    /**
     * 选择回调
     */
    public interface ISelCallback {
        /**
         * 多选完成
         * 
         * @param selStrs
         */
        public void onMultiSelFinish(List<String> selStrs);

        /**
         * 选择回调
         * 
         * @param position
         * @param selStr
         */
        public void onSelCallback(int position, String selStr);
    }

}
