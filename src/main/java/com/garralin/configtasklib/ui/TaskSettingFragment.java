/*
 * Lets the user pick which lower-level tasks are shown and in what order, using two three-column
 * grids: a draggable grid of shown tasks and a grid of tasks that can still be added. The
 * presenter loads both lists and hands them to initRecycle, which creates the adapters once and
 * wires delete, add and drag callbacks that move items between the lists. Each move writes the
 * task orders into shared preferences under a key built from "sp_lower_task_setting" and the
 * current user id, one entry per bizId, with -1 for a task that is not shown. On destroy a
 * "synTaskList" bus event is sent so other screens can reload the task list.
 */
package com.garralin.configtasklib.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.garralin.base.CommonArgs;
import com.garralin.configtasklib.R;
import com.garralin.configtasklib.config.adapter.TaskAddAdapter;
import com.garralin.configtasklib.config.adapter.TaskDragAdapter;
import com.garralin.configtasklib.config.fixtable.LowerTaskNote;
import com.garralin.configtasklib.contract.TaskSettingContract.TaskSettingPresenterContract;
import com.garralin.configtasklib.contract.TaskSettingContract.TaskSettingViewContract;
import com.garralin.configtasklib.databus.RxBus;
import com.garralin.configtasklib.presenter.TaskSettingPresenter;
import com.garralin.configtasklib.ui.base.BaseFragment;
import com.garralin.configtasklib.util.SharedPrefrencesUtil;
import com.garralin.configtasklib.util.ToastUtil;
import com.garralin.configtasklib.widget.DragGridView;

import java.util.Collections;
import java.util.List;

public class TaskSettingFragment extends BaseFragment<TaskSettingPresenterContract, TaskSettingViewContract>
        implements TaskSettingViewContract {
    private View backView;
    private TextView tvTitle;
    private DragGridView mGridViewVisible;
    private GridView mGridViewInVisible;
    private TaskDragAdapter taskDragAdapter;
    private TaskAddAdapter taskAddAdapter;

    private List<LowerTaskNote> lowerTaskDragList; // 已经展示的待办
    private List<LowerTaskNote> lowerTaskAddList; // 还可添加的待办

    @Override
    protected TaskSettingPresenterContract getPresenter() {
        return new TaskSettingPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.task_setting_layout;
    }

    @Override
    public TaskSettingViewContract getAction() {
        return this;
    }

    @Override
    protected void initView() {
        backView = rootView.findViewById(R.id.title_back);
        tvTitle = rootView.findViewById(R.id.title_tv);
        tvTitle.setText("我的任务");
        mGridViewVisible = rootView.findViewById(R.id.grid_view_visible);
        mGridViewVisible.setNumColumns(3);
        mGridViewInVisible = rootView.findViewById(R.id.grid_view_invisible);
        mGridViewInVisible.setNumColumns(3);
        // The lists arrive later through initRecycle.
        mPresenter.getLowerTaskNoteList();
    }

    @Override
    protected void bindClick() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

    }

    @Override
    public void initRecycle(List<LowerTaskNote> dragList, List<LowerTaskNote> addList) {

        lowerTaskDragList = dragList;
        lowerTaskAddList = addList;
        if (taskDragAdapter == null) {
            taskDragAdapter = new TaskDragAdapter(lowerTaskDragList);
            taskDragAdapter.setDragAdapterListener(new TaskDragAdapter.DragAdapterListener() {
                @Override
                public void onDel(int position) {
                    // At least one task must stay shown, so removing the last one is refused with
                    // a toast.
                    if (lowerTaskDragList.size() > 1) {
                        // 将数据从dragList移动到addList中
                        lowerTaskDragList.get(position).setOrder(-1);
                        String bizId = lowerTaskDragList.get(position).bizId;

                        SharedPrefrencesUtil.saveData(getActivity(), "sp_lower_task_setting" + CommonArgs.USERID, bizId, -1);
                        // The item is copied into the add list before it is removed by position,
                        // because the remove changes what that position points to.
                        lowerTaskAddList.add(lowerTaskDragList.get(position));
                        taskAddAdapter.notifyDataSetChanged();
                        lowerTaskDragList.remove(position);
                        taskDragAdapter.notifyDataSetChanged();
                        // Renumbers the remaining shown tasks from 0 so the saved orders have no
                        // gap where the removed task was.
                        saveSP(lowerTaskDragList);

                    } else {
                        ToastUtil.showMsgInCenterLong(getActivity(), "最少保留一个展示项");
                    }
                }
            });
            mGridViewVisible.setAdapter(taskDragAdapter);

            mGridViewVisible.setOnChangeListener(new DragGridView.OnChanageListener() {
                @Override
                public void onChange(int from, int to) {
                    LowerTaskNote item = lowerTaskDragList.get(from);
                    // Adjacent swaps carry the dragged item from `from` to `to` and shift the
                    // items between by one. For example, [A,B,C,D] with from 0 and to 2 becomes
                    // [B,A,C,D] and then [B,C,A,D]; saveSP then stores B=0, C=1, A=2, D=3.
                    if (from < to) {
                        for (int i = from; i < to; i++) {
                            Collections.swap(lowerTaskDragList, i, i + 1);
                        }
                    } else if (from > to) {
                        for (int i = from; i > to; i--) {
                            Collections.swap(lowerTaskDragList, i, i - 1);
                        }
                    }
                    // Puts the dragged item at `to`; after the swaps it is already there.
                    lowerTaskDragList.set(to, item);
                    taskDragAdapter.notifyDataSetChanged();
                    saveSP(lowerTaskDragList);
                }
            });
        } else {
            taskDragAdapter.notifyDataSetChanged();
        }

        if (taskAddAdapter == null) {
            taskAddAdapter = new TaskAddAdapter(lowerTaskAddList);
            taskAddAdapter.setAddAdapterListener(new TaskAddAdapter.AddAdapterListener() {
                @Override
                public void onAdd(int position) {

                    // 将数据从addList中移动到dragList
                    lowerTaskAddList.get(position).setOrder(lowerTaskDragList.size());
                    lowerTaskDragList.add(lowerTaskAddList.get(position));
                    taskDragAdapter.notifyDataSetChanged();

                    String bizId = lowerTaskAddList.get(position).bizId;
                    SharedPrefrencesUtil.saveData(getActivity(), "sp_lower_task_setting" + CommonArgs.USERID, bizId, lowerTaskAddList.get(position).getOrder());
                    // The item is read by position for its bizId and order before it is removed
                    // from the add list.
                    lowerTaskAddList.remove(position);
                    taskAddAdapter.notifyDataSetChanged();

                }
            });
            mGridViewInVisible.setAdapter(taskAddAdapter);
        } else {
            taskAddAdapter.notifyDataSetChanged();
        }
    }

    private void saveSP(List<LowerTaskNote> lowerTaskNoteList) {
        // 将顺序写入sp
        for (int i = 0; i < lowerTaskNoteList.size(); i++) {
            lowerTaskNoteList.get(i).setOrder(i);
            SharedPrefrencesUtil.saveData(getActivity(), "sp_lower_task_setting" + CommonArgs.USERID, lowerTaskNoteList.get(i).bizId, i);
        }
    }

    @Override
    public void onDestroy() {
        // Sent before the super call.
        RxBus.getInstance().sendDataActoin("synTaskList", "taskSetting");
        super.onDestroy();
    }
}
