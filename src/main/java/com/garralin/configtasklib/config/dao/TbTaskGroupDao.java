/*
 * Queries TbTaskGroup configuration rows by group code, either unordered or ordered by
 * f_fieldorder. getTabInfos additionally turns the TAB group's rows into tabs: it orders them by
 * f_grouporder, collects them into TabTaskInfo entries by subgroup name, then orders each tab's
 * rows by f_fieldorder.
 */
package com.garralin.configtasklib.config.dao;

import android.os.Build;

import com.garralin.configtasklib.basedb.dao.BaseDao;
import com.garralin.configtasklib.config.bean.GroupCode;
import com.garralin.configtasklib.config.bean.TabTaskInfo;
import com.garralin.configtasklib.config.fixtable.TbTaskGroup;
import com.garralin.configtasklib.util.CollectionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class TbTaskGroupDao extends BaseDao<TbTaskGroup> {

	/***
	 * 根据组Code获取当前对应的配置信息
	 */
	public List<TbTaskGroup> getTaskGroupInfosByGroupCode(GroupCode groupInfo) {
		TbTaskGroup group = new TbTaskGroup();
		// getCode takes the enum constant as an argument, so the constant is passed to its own
		// method.
		group.f_groupcode = groupInfo.getCode(groupInfo);
		return query(group);
	}

	/***
	 * 根据组Code有序查询所有的字段的配置信息
	 * @param groupInfo 组类型编码
	 */
	public List<TbTaskGroup> getTaskGroupInfosByGroupCodeWithOrderAsc(GroupCode groupInfo){
		TbTaskGroup group = new TbTaskGroup();
		group.f_groupcode = groupInfo.getCode(groupInfo);
		// Adds an ascending f_fieldorder ordering to the query; the two nulls leave the query's
		// remaining options unset.
		return query(group, "f_fieldorder ASC", null, null);
	}

	/**
	 * 根据配置信息ID，获取当前的配置信息
	 */
	public TbTaskGroup getGroupInfoById(String id){
		TbTaskGroup taskGroup = new TbTaskGroup();
		taskGroup.f_id = id;
		List<TbTaskGroup> tbFileInfos = query(taskGroup);
		if(CollectionUtil.isNotEmpty(tbFileInfos)){
			// The first row returned is used if several share the id.
			return  tbFileInfos.get(0);
		}
		return null;
	}

	/**
	 * 获取对应TabCode的配置信息
	 */
	public List<TabTaskInfo> getTabInfos(){
		TbTaskGroup group = new TbTaskGroup();
		group.f_groupcode = GroupCode.TAB.getCode(GroupCode.TAB);
		// 从数据库读取数据
		List<TbTaskGroup> taskInfos = query(group);
		// 排序
		if(CollectionUtil.isNotEmpty(taskInfos)) {

			// Sorting by f_grouporder first means tabs are created in the order of their
			// lowest-ordered row.
			Collections.sort(taskInfos, new Comparator<TbTaskGroup>() {
				@Override
				public int compare(TbTaskGroup o1, TbTaskGroup o2) {
					return o1.f_grouporder - o2.f_grouporder;
				}
			});

			// 生成结果
			List<TabTaskInfo> tabs = new ArrayList<>();
			// Rows are grouped by f_subgroupname using a linear search over the tabs built so far.
			// Example: rows (order 1, "A"), (2, "B"), (3, "A") give tab A with rows 1 and 3, then
			// tab B with row 2.
			for(TbTaskGroup groupInfo:taskInfos){
				boolean sign = false;
				Iterator<TabTaskInfo> iterator = tabs.iterator();
				while(iterator.hasNext()){
					TabTaskInfo info = iterator.next();
					if(info.tabName.equals(groupInfo.f_subgroupname)){
						info.groupInfos.add(groupInfo);
						sign = true;
						break;
					}
				}
				if(!sign){
					TabTaskInfo taskInfo = new TabTaskInfo();
					tabs.add(taskInfo);

					// subCode comes from the first row seen for that subgroup name; later rows
					// with a different code do not change it.
					taskInfo.subCode = groupInfo.f_subgroupcode;
					taskInfo.tabName = groupInfo.f_subgroupname;
					taskInfo.groupInfos = new ArrayList<>();
					taskInfo.groupInfos.add(groupInfo);
				}
			}
			if(CollectionUtil.isNotEmpty(tabs)) {

				for (TabTaskInfo tab : tabs) {
					if(CollectionUtil.isNotEmpty(tab.groupInfos)){
						// List.sort exists only from API 24 (Android N); older devices use
						// Collections.sort with the same comparator.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
							tab.groupInfos.sort(new Comparator<TbTaskGroup>() {
								@Override
								public int compare(TbTaskGroup o1, TbTaskGroup o2) {
									// Orders by f_fieldorder through plain subtraction, so the
									// smallest value comes first.
									return o1.f_fieldorder - o2.f_fieldorder;
								}
							});
						}else {
							Collections.sort(tab.groupInfos, new Comparator<TbTaskGroup>() {
								@Override
								public int compare(TbTaskGroup o1, TbTaskGroup o2) {
									return o1.f_fieldorder - o2.f_fieldorder;
								}
							});
						}


					}
				}
			}
			return tabs;
		}else{
			// Null, not an empty list, signals that the TAB group has no rows.
			return null;
		}
	}

	/**
	 * 根据组Code按字段顺序获取配置信息
	 */
	public List<TbTaskGroup> getTbTaskGroupsByGroupCode(GroupCode groupCode){
		TbTaskGroup group = new TbTaskGroup();
		group.f_groupcode = groupCode.getCode(groupCode);
		// Runs the same ordered query as getTaskGroupInfosByGroupCodeWithOrderAsc.
		return query(group, "f_fieldorder ASC", null, null);
	}
}
