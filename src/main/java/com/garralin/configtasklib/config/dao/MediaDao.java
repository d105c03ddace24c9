/*
 * Looks up Media rows by f_id, using a template object that carries only that id.
 * saveOrUpdateMedia picks update or insert depending on whether such a row already exists.
 */
package com.garralin.configtasklib.config.dao;

import com.garralin.configtasklib.basedb.dao.BaseDao;
import com.garralin.configtasklib.config.fixtable.Media;
import com.garralin.configtasklib.util.CollectionUtil;

import java.util.List;

public class MediaDao extends BaseDao<Media> {

	/**
	 * 判断指定媒体信息是否存在
	 */
	public boolean isMediaExist(String f_id){
		Media media = new Media();
		media.f_id = f_id;
		List<Media> list = query(media);
		return CollectionUtil.isNotEmpty(list);
	}

	/**
	 * 根据f_id获取媒体信息实体
	 */
	public Media getMediaById(String f_id){
		Media media = new Media();
		media.f_id = f_id;

		List<Media> medias = query(media);
		if(CollectionUtil.isEmpty(medias)){
			return null;
		}
		// When several rows share the f_id, the first one the query returns is used.
		return medias.get(0);
	}

	/**
	 * 保存或者更新
	 */
	public boolean saveOrUpdateMedia(Media m){
		Media media = new Media();
		media.f_id = m.f_id;

		List<Media> list = query(media);
		if(CollectionUtil.isNotEmpty(list)){
			// Success here means the BaseDao call did not return -1; the same test is applied to
			// insert below.
			return update(m, media)!=-1;
		}else{
			return insert(m)!=-1;
		}
	}
}
