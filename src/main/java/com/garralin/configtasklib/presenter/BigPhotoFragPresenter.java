/*
 * Presenter for the full-size photo screen, whose real work is deleteMedia: it removes a Media row
 * by f_id from the task's database and then deletes the photo file on disk. getModel returns null
 * and getAction returns the presenter itself.
 */
package com.garralin.configtasklib.presenter;

import com.garralin.configtasklib.basedb.BaseDaoFactory;
import com.garralin.configtasklib.config.TaskDataManagerFactory;
import com.garralin.configtasklib.config.dao.MediaDao;
import com.garralin.configtasklib.config.fixtable.Media;
import com.garralin.configtasklib.contract.BigPhotoFragContract;
import com.garralin.configtasklib.ui.base.RxPresenter;

import java.io.File;

/**
 * 描述：大图显示的presenter
 */
public class BigPhotoFragPresenter extends RxPresenter<BigPhotoFragContract.BigPhotoViewContract, BigPhotoFragContract.BigPhotoModelContract, BigPhotoFragContract.BigPhotoPresenterContract> implements BigPhotoFragContract.BigPhotoPresenterContract {

    @Override
    public BigPhotoFragContract.BigPhotoPresenterContract getAction() {
        return this;
    }

    @Override
    protected BigPhotoFragContract.BigPhotoModelContract getModel() {
        return null;
    }

    @Override
    public boolean deleteMedia(String bizId, Media photo){
        boolean isDeleted = false;
        try {
            // If the factory has no manager for bizId, getDaoFactory throws, the exception is
            // caught, and the method returns false.
            BaseDaoFactory baseDaoFactory = TaskDataManagerFactory.getTaskDataManager(bizId).getDaoFactory();
            if (baseDaoFactory != null) {
                MediaDao mediaDao = baseDaoFactory.getBaseDao(MediaDao.class, Media.class);
                Media condition = new Media();
                condition.f_id = photo.f_id;
                long deleteCount = mediaDao.delete(condition);
                // Only -1 counts as failure, so a delete that matched 0 rows still counts as
                // success and the file is removed.
                isDeleted = (deleteCount != -1);
                if(isDeleted){
                    //删除成功
                    File localFile = new File(photo.f_localpath);
                    if(localFile.exists()){
                        // The result of File.delete is ignored; the return value reflects only the
                        // database delete.
                        localFile.delete();
                    }
                }
            }
        } catch (Exception e) {
            isDeleted = false;
            e.printStackTrace();
        }
        return isDeleted;
    }
}
