/*
 * Shows current points in the title and the list of earning tasks. afterJfChanged asks the
 * presenter for both, and they come back through showJf and showJfTasks. Tapping a task either
 * leaves for the report page or claims its points through addTaskFraction. tasks holds the latest
 * list so a click's row position maps to its task.
 */
package com.garralin.landprotect_cq.ui.jf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.core.base.BaseFragment;
import com.garralin.landprotect_cq.R;
import com.garralin.landprotect_cq.adapter.JfTaskAdapter;
import com.garralin.landprotect_cq.bean.JfTaskInfo;
import com.garralin.landprotect_cq.contract.JfEarnContract;
import com.garralin.landprotect_cq.presenter.JfEarnPresenter;
import com.garralin.landprotect_cq.ui.MainActivity;

import java.util.List;

/**
 * 赚取积分：当前积分与积分任务列表
 */
public class JfEarnFragment extends BaseFragment<JfEarnContract.JfEarnPresenterContract, JfEarnContract.JfEarnViewContract> implements JfEarnContract.JfEarnViewContract {
    private TextView tvTitle;
    private JfTaskAdapter adapter;
    /**
     * Null until showJfTasks first runs; the click handler indexes it by adapter position, so it
     * must hold the same list the adapter shows.
     */
    private List<JfTaskInfo> tasks;

    @Override
    protected int getLayout() {
        return R.layout.fragment_jf_list;
    }

    @Override
    protected void initView() {
        tvTitle = rootView.findViewById(R.id.fragment_jf_list_title);
        tvTitle.setText("赚取积分");
        RecyclerView recyclerView = rootView.findViewById(R.id.fragment_jf_list_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new JfTaskAdapter(null);
        // 上报类任务去上报页完成，其余任务直接领取积分
        adapter.setOnItemClickListener(pos -> {
            JfTaskInfo task = tasks.get(pos);
            // The null check lets tasks without a button label fall through to claiming points.
            if (task.getButtonname() != null && task.getButtonname().contains("上报")) {
                ((MainActivity) getActivity()).exitToReport();
            } else {
                mPresenter.addTaskFraction(task.getId());
            }
        });
        recyclerView.setAdapter(adapter);
        // The first load uses the same path as a refresh after a change, fetching points and tasks
        // together.
        afterJfChanged();
    }

    @Override
    protected void bindClick() {
        rootView.findViewById(R.id.fragment_jf_list_back).setOnClickListener(v -> getActivity().onBackPressed());
    }

    @Override
    public void showJf(int jf) {
        // Puts the count in the title, e.g. jf 120 gives 赚取积分（120）.
        tvTitle.setText("赚取积分（" + jf + "）");
        // 积分变化通知顶部积分与积分页刷新
        getContext().sendBroadcast(new Intent("com.garralin.landprotect_tongliao.jf.change").putExtra("jf", jf));
    }

    @Override
    public void showJfTasks(List<JfTaskInfo> jfTaskList) {
        // Stored before the adapter update so clicks on the new rows index the matching list.
        tasks = jfTaskList;
        adapter.updateData(jfTaskList);
    }

    @Override
    public void afterJfChanged() {
        // Points and task list are refetched together so finish counts and the title total stay
        // consistent after a claim.
        mPresenter.getJf();
        mPresenter.getJfTasks();
    }

    @Override
    protected JfEarnContract.JfEarnPresenterContract getPresenter() {
        return mPresenter == null ? new JfEarnPresenter() : mPresenter;
    }

    @Override
    public JfEarnContract.JfEarnViewContract getAction() {
        return this;
    }
}
