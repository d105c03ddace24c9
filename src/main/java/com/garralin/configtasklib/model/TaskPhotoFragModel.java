/*
 * Reads, updates, deletes and saves Media records in one task's database. Each method looks up
 * that task's TaskDataManager by id, takes its dao factory and a MediaDao, and passes a Media
 * whose fields are set as the filter. Exceptions are caught and printed, and the method then
 * returns null or false. saveFlyMedia sets f_type from the fly format or the tile state. For a
 * record that already exists, it resets the download fields only when nothing was downloaded or no
 * local archive or folder is left.
 */
package com.garralin.configtasklib.model;

import android.text.TextUtils;

import com.garralin.configtasklib.basedb.BaseDaoFactory;
import com.garralin.configtasklib.config.Common;
import com.garralin.configtasklib.config.TaskDataManagerFactory;
import com.garralin.configtasklib.config.bean.FlyResult;
import com.garralin.configtasklib.config.dao.MediaDao;
import com.garralin.configtasklib.config.fixtable.Media;
import com.garralin.configtasklib.config.manager.TaskDataManager;
import com.garralin.configtasklib.contract.TaskPhotoFragContract;
import com.garralin.configtasklib.ui.base.BaseModel;
import com.garralin.configtasklib.util.CollectionUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields of its own; the presenter goes to BaseModel, and each call reads the database
 * again from the task id.
 */
public class TaskPhotoFragModel extends BaseModel<TaskPhotoFragContract.TaskPhotoFragPresenter, TaskPhotoFragContract.TaskPhotoFragModel> implements TaskPhotoFragContract.TaskPhotoFragModel {

    public TaskPhotoFragModel(TaskPhotoFragContract.TaskPhotoFragPresenter taskPhotoFragPresenterContract) {
        super(taskPhotoFragPresenterContract);
    }

    /**
     * Returns the photos and videos of gallery tbid, or an empty list when there are none. It
     * returns null when the dao factory is missing or anything throws, including a null
     * TaskDataManager.
     */
    @Override
    public List<Media> getTbPicAndVideos(String taskid, String tbid) {
        try {
            TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(taskid);
            BaseDaoFactory daoFactory = taskDataManager.getDaoFactory();
            if (daoFactory != null) {
                MediaDao baseDao = daoFactory.getBaseDao(MediaDao.class, Media.class);
                // Only f_galleryid is set on this example object, so the query is keyed on the
                // gallery id.
                Media where = new Media();
                where.f_galleryid = tbid;
                List<Media> medias = baseDao.query(where);
                List<Media> mediaPhotoVideoList = new ArrayList<>();
                if (CollectionUtil.isNotEmpty(medias)){
                    for (Media media:medias){
                        // Types 3 and 6 are dropped; stored types 1, 3 and 5 give a list holding
                        // the type 1 and type 5 records.
                        if (media.f_type!=3&&media.f_type!=6){
                            mediaPhotoVideoList.add(media);
                        }
                    }
                }
                return mediaPhotoVideoList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * imgName is matched against the record id, and only the first matching record has its local
     * path replaced. It returns false when no record matches or the update returns -1.
     */
    @Override
    public boolean updateMediaLocalPath(String taskid, String imgName, String currentPhotoPath) {
        try {
            TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(taskid);
            BaseDaoFactory daoFactory = taskDataManager.getDaoFactory();
            if (daoFactory != null) {
                MediaDao baseDao = daoFactory.getBaseDao(MediaDao.class, Media.class);
                Media where = new Media();
                where.f_id = imgName;
                List<Media> medias = baseDao.query(where);
                if (CollectionUtil.isNotEmpty(medias)) {
                    Media media1 = medias.get(0);
                    media1.f_localpath = currentPhotoPath;
                    // The same id filter that found the record picks the row to update.
                    long result = baseDao.update(media1, where);
                    return result != -1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Removes the type 5 records of a gallery, which saveFlyMedia assigns to jpg fly media; the
     * type 7 mp4 ones stay. Blank ids return false without touching the database.
     */
    @Override
    public boolean deleteFly2DMediaInfos(String taskid, String tbid) {
        if (!TextUtils.isEmpty(taskid) && !TextUtils.isEmpty(tbid)) {
            try {
                TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(taskid);
                BaseDaoFactory daoFactory = taskDataManager.getDaoFactory();
                if (daoFactory != null) {
                    MediaDao baseDao = daoFactory.getBaseDao(MediaDao.class, Media.class);
                    Media where = new Media();
                    where.f_galleryid = tbid;
                    where.f_type = 5;
                    long result = baseDao.delete(where);
                    return result != -1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Removes the type 4 records of a gallery, which saveFlyMedia assigns when the tile state is
     * 2.
     */
    @Override
    public boolean delete3DMediaInfos(String taskid, String tbid) {
        if (!TextUtils.isEmpty(taskid) && !TextUtils.isEmpty(tbid)) {
            try {
                TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(taskid);
                BaseDaoFactory daoFactory = taskDataManager.getDaoFactory();
                if (daoFactory != null) {
                    MediaDao baseDao = daoFactory.getBaseDao(MediaDao.class, Media.class);
                    Media where = new Media();
                    where.f_galleryid = tbid;
                    where.f_type = 4;
                    long result = baseDao.delete(where);
                    return result != -1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * A null media returns false; otherwise the work is done by deleteMediaById using the media's
     * f_id.
     */
    @Override
    public boolean deleteMedia(String taskid, Media media) {
        if (media != null) {
            return deleteMediaById(taskid, media.f_id);
        }
        return false;
    }

    /**
     * Deletes every record matching mediaId and counts any result other than -1 as success, even
     * when nothing matched.
     */
    @Override
    public boolean deleteMediaById(String taskid, String mediaId) {
        if (!TextUtils.isEmpty(taskid) && !TextUtils.isEmpty(mediaId)) {
            try {
                TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(taskid);
                BaseDaoFactory daoFactory = taskDataManager.getDaoFactory();
                if (daoFactory != null) {
                    MediaDao baseDao = daoFactory.getBaseDao(MediaDao.class, Media.class);
                    Media where = new Media();
                    where.f_id = mediaId;
                    long result = baseDao.delete(where);
                    return result != -1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Returns false for null arguments, a missing manager, factory or DAO, or an exception.
     * Otherwise it returns the save result, or true when nothing needed writing.
     */
    @Override
    public boolean saveFlyMedia(String id,FlyResult flyResult, Media media_) {
        if (flyResult!=null&&media_!=null){
            try {
                TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(id);
                if (taskDataManager == null) {
                    return false;
                }
                BaseDaoFactory baseDaoFactory = taskDataManager.getDaoFactory();
                if (baseDaoFactory == null) {
                    return false;
                }
                MediaDao mediaDao = baseDaoFactory.getBaseDao(MediaDao.class, Media.class);
                if (mediaDao == null) {
                    return false;
                }

                // The format check runs before the tile state, so jpg always becomes type 5 and
                // mp4 always type 7, whatever getTilestate returns.
                if ("jpg".equals(media_._2dflyFormat)){
                    media_.f_type = 5;
                    media_.f_isApply = 1;
                    return mediaDao.saveOrUpdateMedia(media_);
                }else if ("mp4".equals(media_._2dflyFormat)){
                    media_.f_type = 7;
                    media_.f_isApply = 1;
                    return mediaDao.saveOrUpdateMedia(media_);
                }

                // Only tile state 2 stores 3D data. Any other state, with a format other than jpg
                // or mp4, skips all writes and returns true.
                if (flyResult.getTilestate() == 2) {
                    media_._3DdownLoadUrl = flyResult.getTileurl();
                    media_._3DdataLoadState = 99;
                    media_.f_type = 4;
                    // media_ has already been marked type 4 with the tile url and state 99, but
                    // that object is saved only when no record with its f_id exists.
                    boolean isMediaExist = mediaDao.isMediaExist(media_.f_id);

                    if (!isMediaExist){
                        media_.f_isApply = 1;
                        return mediaDao.saveOrUpdateMedia(media_);
                    }else {
                        //已存在时：未下载过或本地没有压缩包/解压目录，则重置下载信息
                        Media mediaById = mediaDao.getMediaById(media_.f_id);
                        int lastState = mediaById._3DdataLoadState;
                        // A stored download size of 0 means nothing was downloaded, so the stored
                        // record, not media_, gets the new url, state 99 and zip state 0.
                        if (mediaById._3DdownSize == 0) {
                            mediaById._3DdownLoadUrl = flyResult.getTileurl();
                            mediaById._3DdataLoadState = 99;
                            mediaById._3DzipState = 0;
                            return mediaDao.saveOrUpdateMedia(mediaById);
                        } else {
                            boolean isExistZip = false;
                            // For id m1 this looks for m1.rar, or a folder named m1, inside the
                            // task media folder. A missing media folder counts as no local copy.
                            String downMediaFolder = Common.getConfigTaskMediaPath();
                            File downFile = new File(downMediaFolder);
                            if (downFile.exists()) {
                                File fileZip = new File(downMediaFolder, mediaById.f_id + ".rar");
                                File fileDirName = new File(downMediaFolder + File.separator + mediaById.f_id);
                                if (fileZip.exists() || fileDirName.exists()) {
                                    isExistZip = true;
                                }
                            }
                            // If either local copy exists, the stored record is left as it is and
                            // the method falls through to return true.
                            if (!isExistZip) {
                                mediaById._3DdownLoadUrl = flyResult.getTileurl();
                                mediaById._3DdataLoadState = 99;
                                mediaById._3DzipState = 0;
                                return mediaDao.saveOrUpdateMedia(mediaById);
                            }
                        }
                    }
                }
                // Reached after a tile state other than 2, or when the record already has
                // downloaded data on disk.
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    /**
     * Gives callers this instance as the model contract.
     */
    @Override
    public TaskPhotoFragContract.TaskPhotoFragModel getAction() {
        return this;
    }
}
