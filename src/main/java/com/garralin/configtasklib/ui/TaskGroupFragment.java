/*
 * Browses task groups in two levels: the presenter delivers one flat list, which loadGroupInfos
 * splits into top-level groups (parentId "-1") for the left list and attaches each group's
 * children to its taskGroups list. The right list shows the children of whichever left group is
 * selected. Tapping a right item opens a single reused TaskListFragment over this one. bindClick
 * relies on the views and adapters that initView creates, and it triggers the first load.
 * Pull-to-refresh asks the presenter again, and the same callback stops the spinner.
 */
package com.garralin.configtasklib.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garralin.configtasklib.R;
import com.garralin.configtasklib.config.adapter.TaskGroupAdapter;
import com.garralin.configtasklib.config.adapter.base.BaseSimpleItemClickListener;
import com.garralin.configtasklib.config.bean.TaskGroup;
import com.garralin.configtasklib.contract.TaskGroupContract.TaskGroupPresenterContract;
import com.garralin.configtasklib.contract.TaskGroupContract.TaskGroupViewContract;
import com.garralin.configtasklib.presenter.TaskGroupPresenter;
import com.garralin.configtasklib.ui.base.BaseFragment;
import com.garralin.configtasklib.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskGroupFragment extends BaseFragment<TaskGroupPresenterContract, TaskGroupViewContract> implements TaskGroupViewContract {

    private View backView;
    private TextView title;
    private TaskGroupAdapter leftAdapter;
    private RecyclerView leftRecycler, rightRecycler;
    /**
     * Top-level groups shown on the left. loadGroupInfos refills this same list in place and then
     * calls only notifyDataSetChanged on the left adapter, never setDatas again.
     */
    private List<TaskGroup> leftGroups = new ArrayList<>();
    private TaskGroupAdapter rightAdapter;
    private SwipeRefreshLayout swipeRefresh;
    private TaskListFragment taskListFragment;

    @Override
    protected void initView() {
        backView = rootView.findViewById(R.id.title_back);
        title = rootView.findViewById(R.id.title_tv);
        rootView.findViewById(R.id.title_right).setVisibility(View.GONE);

        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        leftRecycler = rootView.findViewById(R.id.left_recycler);
        rightRecycler = rootView.findViewById(R.id.right_recycler);
        leftAdapter = new TaskGroupAdapter();
        leftRecycler.setAdapter(leftAdapter);
        leftAdapter.setDatas(leftGroups);
        rightAdapter = new TaskGroupAdapter();
        rightRecycler.setAdapter(rightAdapter);

        swipeRefresh.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.GRAY,Color.YELLOW);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads from the presenter; the refreshing spinner is turned off when
                // loadGroupInfos receives the result.
                mPresenter.loadTaskGroupInfos();
            }
        });
    }

    @Override
    protected void bindClick() {

        leftRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rightRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        title.setText("业务应用中心");
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // First load; its result arrives through loadGroupInfos.
        mPresenter.loadTaskGroupInfos();

        leftAdapter.setItemClickListener(new BaseSimpleItemClickListener<TaskGroup>() {
            @Override
            public void onClick(View view, TaskGroup data, int position) {
                // Selection is by object identity, so exactly the tapped group is flagged and the
                // right list is replaced with its children. For example, tapping the second of
                // three groups clears the flags on the first and third.
                for (TaskGroup group:leftAdapter.getData()){
                    group.isSelected = (data == group);
                    if(group.isSelected){
                        rightAdapter.setDatas(data.taskGroups);
                    }
                }
                leftAdapter.notifyDataSetChanged();
            }
        });

        rightAdapter.setItemClickListener(new BaseSimpleItemClickListener<TaskGroup>() {
            @Override
            public void onClick(View view, TaskGroup data, int position) {
                showTaskList(data);
            }
        });
    }

    /**
     * 具体的某个任务列表
     * @param data
     */
    private void showTaskList(TaskGroup data) {
        // One TaskListFragment instance is kept and reused; if it is already attached, a second
        // tap does nothing instead of adding it twice.
        if(taskListFragment==null){
            taskListFragment = new TaskListFragment();
        }
        if(taskListFragment.isAdded()){
            return;
        }

        // The group is set before the transaction so it is already in place when the list fragment
        // builds its view and queries tasks.
        taskListFragment.setTaskGroup(data);
        // Adding the list and hiding this fragment keeps this one's views and selection, and the
        // back stack entry lets Back remove the list and show this fragment again.
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.frame,taskListFragment)
                .show(taskListFragment)
                .hide(this)
                .addToBackStack(null)
                .commit();
        // Running the transaction immediately makes isAdded accurate for the next tap, so a fast
        // double tap cannot add the fragment twice.
        getActivity().getSupportFragmentManager().executePendingTransactions();
    }


    @Override
    public void loadGroupInfos(List<TaskGroup> allTaskGroups) {
        // Stops the spinner only when the load came from a pull-to-refresh.
        if(swipeRefresh.isRefreshing()){
            swipeRefresh.setRefreshing(false);
        }
        leftGroups.clear();
        if(CollectionUtil.isNotEmpty(allTaskGroups)){
            for(TaskGroup group:allTaskGroups){
                // A parentId of "-1" marks a top-level group; all other groups are treated as
                // children.
                if("-1".equals(group.parentId)){
                    leftGroups.add(group);
                }
            }
        }

        if(CollectionUtil.isNotEmpty(leftGroups)){
            // Attaches children by comparing each top-level id with every group's parentId. For
            // example, parents A (id "1") and B (id "2") and a child c with parentId "1" give
            // A.taskGroups = [c] and leave B's list unchanged.
            for(TaskGroup group:leftGroups){
                for(TaskGroup groupChild:allTaskGroups){
                    if(group.id.equals(groupChild.parentId)){
                        group.taskGroups.add(groupChild);
                    }
                }
            }
            // Runs only when at least one top-level group exists, so get(0) is in range; the first
            // group starts selected and its children fill the right list.
            leftGroups.get(0).isSelected = true;
            List<TaskGroup> taskGroups = leftGroups.get(0).taskGroups;
            leftAdapter.notifyDataSetChanged();
            rightAdapter.setDatas(taskGroups);
        }
    }


    @Override
    protected TaskGroupPresenterContract getPresenter() {
        return new TaskGroupPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_task_group_layout;
    }

    @Override
    public TaskGroupViewContract getAction() {
        return this;
    }
}
