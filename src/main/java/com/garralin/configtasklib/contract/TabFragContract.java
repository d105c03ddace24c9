/*
 * Defines the view, model and presenter interfaces for a tab screen, linked by generics: the model
 * is parameterised by the presenter and the presenter by the view. The presenter works from
 * TaskTuban and TabTaskInfo data to produce field lists, group lookups and select lists. It also
 * lists, deletes and records audio media. The view's one added method, addNewAudio, takes a single
 * Media.
 */
package com.garralin.configtasklib.contract;

import com.garralin.configtasklib.config.bean.ControlTaskField;
import com.garralin.configtasklib.config.bean.SelectBean;
import com.garralin.configtasklib.config.bean.SelectGroupBean;
import com.garralin.configtasklib.config.bean.TabTaskInfo;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.fixtable.EnumDomain;
import com.garralin.configtasklib.config.fixtable.Media;
import com.garralin.configtasklib.config.fixtable.TaskFields;
import com.garralin.configtasklib.config.fixtable.TbTaskGroup;
import com.garralin.configtasklib.ui.base.BasePresenter;
import com.garralin.configtasklib.ui.base.BaseView;
import com.garralin.configtasklib.ui.base.IModel;

import java.util.List;

public interface TabFragContract {
    interface TabFragViewContract extends BaseView{

        void addNewAudio(Media media);
    }

    interface TabFragModelContract extends IModel<TabFragPresenterContract>{

    }

    interface TabFragPresenterContract extends BasePresenter<TabFragViewContract>{



        List<ControlTaskField> getControlFields(TaskTuban tb, TabTaskInfo tabInfo);

        TbTaskGroup getTbTaskGroupById(String taskId, String groupId);


        /**
         * This method and the next take the same enum domain list and task field and differ only
         * in the element type they return, SelectBean versus SelectGroupBean.
         */
        List<SelectBean> domainsToSelectBeen(List<EnumDomain> enumDomains,TaskFields taskField);

        List<SelectGroupBean> domainsToSelectGroupBeen(List<EnumDomain> enumDomains,TaskFields taskField);

        List<Media> getAudioMedias(String taskId, TaskTuban taskTuban);

        /**
         * BigPhotoPresenterContract.deleteMedia returns a boolean, but this one returns void, so
         * the caller cannot learn from the return value whether the delete succeeded.
         */
        void deleteMedia(String taskId, Media media);

        /**
         * The duration is a float and the file path a plain String, and the method returns void,
         * so no Media comes back to the caller from this call.
         */
        void dealAudioMedia(TaskTuban taskTuban, String taskId, float duration, String filePath);

        TabTaskInfo getTabTaskInfo();

        TbTaskGroup getGroupInfo(TabTaskInfo tabTaskInfo, String fieldName);



    }
}
