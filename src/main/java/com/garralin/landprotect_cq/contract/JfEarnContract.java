/*
 * MVP contract for earning points. The presenter loads the balance and the task list and credits a
 * task by its missionId. The view shows the int balance and the JfTaskInfo list, and has
 * afterJfChanged for refreshing.
 */
package com.garralin.landprotect_cq.contract;

import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;
import com.garralin.landprotect_cq.bean.JfTaskInfo;

import java.util.List;

/**
 * Description:积分赚取相关协议
 */
public interface JfEarnContract {
    public interface JfEarnPresenterContract extends BasePresenter<JfEarnViewContract> {
        public void getJf();

        public void getJfTasks();

        //任务完成之后，增加积分
        public void addTaskFraction(String missionId);
    }

    public interface JfEarnViewContract extends BaseView {
        public void showJf(int jf);

        public void showJfTasks(List<JfTaskInfo> jfTaskList);

        //当积分改变之后刷新界面
        public void afterJfChanged();
    }

    public interface JfEarnModelContract extends IModel<JfEarnPresenterContract> {

    }
}
