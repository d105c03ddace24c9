/*
 * Binds each TaskTuban record to one row of the item_task_approve_tb_recycler layout. Each row
 * shows its 1-based position, one or two name fields chosen by the TbTaskGroup list given to the
 * constructor, a formatted creation time and two status labels picked from getStatus(). Share,
 * approve, checkbox and whole-row clicks go to a single OnItemClickListener, and each call is
 * skipped while none is set. A select mode makes each row show either the share control or the
 * checkbox. Checkbox clicks store the choice in the record's isSelected flag, so getSelectedTbs
 * and the reported count read the records rather than the views.
 */
package com.garralin.configtasklib.config.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garralin.configtasklib.R;
import com.garralin.configtasklib.config.adapter.base.BaseSimpleAdapter;
import com.garralin.configtasklib.config.adapter.base.GwHolder;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.fixtable.TbTaskGroup;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.configtasklib.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TaskApproveTubanAdapter extends BaseSimpleAdapter<TaskTuban>{

    private OnItemClickListener onItemClickListener;
    /**
     * One formatter per adapter, reused for every bound row; the pattern gives 24-hour time to the
     * minute in the default time zone and locale.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Read only inside bindData, so a change made through setSelectType reaches a row only when
     * that row is next bound.
     */
    private boolean isSeletModule;
    /**
     * Ordered field descriptors: the f_fieldname of the first entry fills the main name view and
     * that of the second fills the secondary view; entries past the second are never read.
     */
    private List<TbTaskGroup> groups;

    public TaskApproveTubanAdapter(List<TbTaskGroup> groups) {
        this.groups = groups;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_task_approve_tb_recycler;
    }

    @Override
    protected void bindData(GwHolder holder, final TaskTuban data, final int postion) {
        TextView numTv=holder.getView(R.id.item_task_num_tv);
        TextView prjNameTv=holder.getView(R.id.item_task_prj_name_tv);
        TextView prjSecondNameTv=holder.getView(R.id.item_task_prj_second_name_tv);
        TextView prjTimeTv=holder.getView(R.id.item_task_prj_time_tv);
        TextView dcStateTv=holder.getView(R.id.item_task_prj_dcstate_tv);
        TextView prjStateTv=holder.getView(R.id.item_task_prj_state_tv);
        ImageView ivSel=holder.getView(R.id.iv_sel);
        // Position is 0-based but the label is 1-based. Position 999 gives "1000", four
        // characters, so 16f. Position 9999 gives "10000", so 13f. Any other length uses 22f.
        String num=String.valueOf(postion+1);
        // shrink the index text for four- and five-digit positions
        if(num.length()==4){
            numTv.setTextSize(16f);
        }else if(num.length()==5){
            numTv.setTextSize(13f);
        }else{
            numTv.setTextSize(22f);
        }
        numTv.setText(num);
        // When groups is null or empty, the name views are not updated here.
        if(CollectionUtil.isNotEmpty(groups)){
            // With exactly one group the secondary view is hidden. With two or more it is made
            // visible again, because the same view may have been hidden by an earlier bind.
            if(groups.size()==1){
                prjNameTv.setText(String.valueOf(data.getShowValue(groups.get(0).f_fieldname)));
                prjSecondNameTv.setVisibility(View.GONE);
            }else if(groups.size()>=2){
                prjNameTv.setText(String.valueOf(data.getShowValue(groups.get(0).f_fieldname)));
                prjSecondNameTv.setVisibility(View.VISIBLE);
                prjSecondNameTv.setText(String.valueOf(data.getShowValue(groups.get(1).f_fieldname)));
            }
        }

        // A creation time that comes out as 0, including the default handed to getLong, leaves the
        // time text empty; any other value is read by Date as milliseconds since the epoch.
        long createTime= StringUtil.getLong(data.getCreateTime(),0);
        if(createTime==0)
            prjTimeTv.setText("");
        else
            prjTimeTv.setText(sdf.format(new Date(createTime)));

        View lyShare=holder.getView(R.id.ly_share);
        // Listeners are set again on each bind so they capture the record now shown in this row.
        // The listener field is read at click time, so a listener set after binding is still
        // reached.
        lyShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null)
                    onItemClickListener.onShare(data);
            }
        });

        // Approve taps are forwarded in the same way as share taps, with the same null check.
        holder.getView(R.id.ly_approve).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null)
                    onItemClickListener.onApprove(data);
            }
        });

        // Status codes 3 to 8 each fix both label texts and both colors; any other code falls to
        // the final branch. Every branch sets both views, so no label keeps a value from a
        // previous bind. The negative numbers are packed ARGB ints, as setTextColor expects.
        if (data.getStatus() == 3) {
            dcStateTv.setTextColor(-13982976);
            dcStateTv.setText("已调查");

            prjStateTv.setText("未提交");
            prjStateTv.setTextColor(-42920);
        } else if (data.getStatus() == 4) {

            dcStateTv.setTextColor(-13982976);
            dcStateTv.setText("已调查");

            prjStateTv.setText("已提交");
            prjStateTv.setTextColor(-13982976);
        } else if (data.getStatus() ==5) {
            dcStateTv.setText("补充调查");
            dcStateTv.setTextColor(-12417025);

            prjStateTv.setText("未提交");
            prjStateTv.setTextColor(-42920);
        } else if (data.getStatus() == 6) {
            dcStateTv.setText("未完成");
            dcStateTv.setTextColor(-42920);

            prjStateTv.setText("未提交");
            prjStateTv.setTextColor(-42920);
        } else if (data.getStatus() == 7) {
            dcStateTv.setText("未完成");
            dcStateTv.setTextColor(-42920);

            prjStateTv.setText("打回");
            prjStateTv.setTextColor(-42920);
        } else if (data.getStatus() == 8) {
            dcStateTv.setText("已调查");
            dcStateTv.setTextColor(-13982976);

            prjStateTv.setText("已提报");
            prjStateTv.setTextColor(-6747555);
        } else {
            dcStateTv.setText("未调查");
            dcStateTv.setTextColor(-42920);
            prjStateTv.setText("未提交");
            prjStateTv.setTextColor(-42920);
        }

        // Exactly one of the share area and the checkbox is visible, decided by the select mode at
        // bind time.
        if(isSeletModule){
            lyShare.setVisibility(View.GONE);
            ivSel.setVisibility(View.VISIBLE);
        }else{
            lyShare.setVisibility(View.VISIBLE);
            ivSel.setVisibility(View.GONE);
        }
        // The checkbox state comes from the record, so the view matches this record whatever an
        // earlier bind left in it.
        ivSel.setSelected(data.isSelected);
        ivSel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's state is flipped first and then copied into the record, which keeps
                // the two in step.
                v.setSelected(!v.isSelected());
                data.isSelected=v.isSelected();

                // The count comes from scanning all records, not from adding or subtracting one,
                // so it stays right however the flags were set. For example, two records already
                // flagged plus this one newly flagged reports 3.
                int num=0;
                for (TaskTuban tuban : getData()) {
                    if(tuban.isSelected) num++;
                }
                if(onItemClickListener!=null) onItemClickListener.onSelectedNum(num);
            }
        });

        // A tap anywhere else in the row goes to onItemClick.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null)
                    onItemClickListener.onItemClick(data);
            }
        });
    }

    /**
     * Only stores the flag and triggers no rebind.
     */
    public void setSelectType(boolean seletModule) {
        isSeletModule = seletModule;
    }

    /**
     * Builds a new list of the records whose isSelected is true, in adapter order; the list is
     * empty when none are flagged.
     */
    public List<TaskTuban> getSelectedTbs(){
        List<TaskTuban> list=new ArrayList<>();
        for (TaskTuban tuban : getData()) {
            if(tuban.isSelected)
                list.add(tuban);
        }
        return list;
    }

    /**
     * onSelectedNum receives the total count of selected records after each checkbox tap.
     */
    public interface OnItemClickListener{
        public void onItemClick(TaskTuban data);
        public void onShare(TaskTuban data);
        public void onApprove(TaskTuban data);
        public void onSelectedNum(int num);
    }
}
