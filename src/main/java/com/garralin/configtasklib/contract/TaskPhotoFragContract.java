/*
 * Declares the view, model and presenter interfaces for a photo and media screen. Here the model
 * carries methods of its own. It reads the pictures and videos for a task id and tbId, and its
 * delete, save and update methods each return a boolean. Every presenter method returns void
 * except cheackPicNums. The view has two refreshAdapter overloads, one taking a Media and one with
 * no argument.
 */
package com.garralin.configtasklib.contract;

import com.garralin.configtasklib.config.bean.FlyResult;
import com.garralin.configtasklib.config.bean.PicConfig;
import com.garralin.configtasklib.config.fixtable.Media;
import com.garralin.configtasklib.ui.base.BasePresenter;
import com.garralin.configtasklib.ui.base.BaseView;
import com.garralin.configtasklib.ui.base.IModel;

import java.util.List;

public interface TaskPhotoFragContract {
    interface TaskPhotoFragVeiwContract extends BaseView{
        void showMedias(List<Media> list);

        void refreshAdapter(Media media);

        void showPicConfig(List<PicConfig> picConfigs);

        void showCloudMedia(List<Media> list);

        void refreshAdapter();
    }
    interface TaskPhotoFragModel extends IModel<TaskPhotoFragPresenter>{

        List<Media> getTbPicAndVideos(String taskId, String tbId);

        boolean delete3DMediaInfos(String taskId, String tbId);

        boolean deleteFly2DMediaInfos(String taskId, String tbId);

        boolean deleteMedia(String taskId, Media media);

        boolean saveFlyMedia(String taskId, FlyResult flyResult, Media media);
        
        boolean updateMediaLocalPath(String taskId, String mediaId, String path); 
        
        boolean deleteMediaById(String taskId, String mediaId);
    }
    interface TaskPhotoFragPresenter extends BasePresenter<TaskPhotoFragVeiwContract>{

        void getAllMedias(String taskId, String tbId);

        boolean cheackPicNums(String taskId, String tbId, PicConfig picConfig);

        void getPicConfig(String taskId);

        void downLoad3Dtitle(String taskId, Media media);

        /**
         * Takes tbId before taskId, the reverse of getAllMedias, so swapping these two String
         * arguments by mistake still compiles.
         */
        void getCloudMedias(String tbId, String taskId);
    }
}
