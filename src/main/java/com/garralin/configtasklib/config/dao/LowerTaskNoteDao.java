/*
 * Reads and writes LowerTaskNote rows keyed by bizId. It can rewrite a note's region fields and
 * counters in place, list the notes that lack a classId, and turn an insert of an existing bizId
 * into an update.
 */
package com.garralin.configtasklib.config.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.garralin.configtasklib.basedb.dao.BaseDao;
import com.garralin.configtasklib.config.bean.RegionEntity;
import com.garralin.configtasklib.config.fixtable.LowerTaskNote;
import com.garralin.configtasklib.util.CollectionUtil;

import java.util.List;

public class LowerTaskNoteDao extends BaseDao<LowerTaskNote> {

	/**
	 * Sets workArea from the region's name and areaCode from its code; returns true when at least
	 * one row with this bizId changed.
	 */
	public boolean updateRegion(String bizId, RegionEntity region){
		ContentValues cv = new ContentValues();
		cv.put("workArea", region.getName());
		cv.put("areaCode", region.getCode());
		return this.database.update("LowerTaskNote", cv, " bizId =? ", new String[]{bizId}) > 0;

	}

	/**
	 * Writes the same region fields as the two-argument overload, plus the tuban counters; UpNum
	 * is stored in the uploadedTbs column.
	 */
	public boolean updateRegion(String bizId, RegionEntity region, int totalTuban, int myTuban,int UpNum){
		ContentValues cv = new ContentValues();
		cv.put("workArea", region.getName());
		cv.put("areaCode", region.getCode());
		cv.put("totalTuban", totalTuban);
		cv.put("myTuban", myTuban);
		cv.put("uploadedTbs",UpNum);
		return this.database.update("LowerTaskNote", cv, " bizId =? ", new String[]{bizId}) > 0;

	}

	public List<LowerTaskNote> queryEmptyClassIdNotes(){
		// Both tests are needed because in SQL `classId = ''` never matches a NULL value.
		Cursor cursor = this.database.rawQuery("select * from LowerTaskNote where classId is null or classId = ''", null);
		return getResult(cursor);
	}

	/**
	 * Inserts only when no row has the bean's bizId. The query template carries nothing but bizId.
	 */
	@Override
	public long insert(LowerTaskNote bean) {
		if(bean != null){
			LowerTaskNote tbLowerTaskNote = new LowerTaskNote();
			tbLowerTaskNote.bizId = bean.bizId;
			List<LowerTaskNote> existing = query(tbLowerTaskNote);
			if(CollectionUtil.isEmpty(existing)){
				return super.insert(bean);
			}else{
				// An existing row is overwritten with the bean and -1 is returned, so callers
				// cannot tell an update from a null bean, which also returns -1 without touching
				// the database.
				update(bean, tbLowerTaskNote);
				return -1;
			}
		}
		return -1;
	}
}
