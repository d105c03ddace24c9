/*
 * Keeps one live Activity per class name in an insertion-ordered map, reached through a singleton
 * that is created on first use. SimpleActivity adds each activity in onCreate and removes it in
 * onDestroy. The other methods finish, look up or list activities from that map. Because the key
 * is the class name, the order in which each class was first added decides which entry counts as
 * the top one.
 */
package com.garralin.core.base;

import android.app.Activity;
import android.util.Log;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ActivityController {
	/*
	 * 应用中的所有Activity的子类都要加入ActivityController里面，
	 */

	private static ActivityController controller;

	public static ActivityController getInstance() {
		if (controller == null)
			controller = new ActivityController();
		return controller;
	}

	private ActivityController() {
	}

	/**
	 * The key is the fully qualified class name, and LinkedHashMap keeps the order in which
	 * classes were first added.
	 */
	private LinkedHashMap<String, Activity> activityMap = new LinkedHashMap<>();

	/***
	 * 添加一个活着的Activity
	 *
	 * @param activity 活着的Activity
	 */
	public void putAcitivity(Activity activity) {
		Log.i("yk-->", "ActivityController 添加了" + activity.getClass().getName());
		// A second instance of a class that is already stored is neither stored nor moved to the
		// end.
		Activity act = activityMap.get(activity.getClass().getName());
		if (act == null)
			activityMap.put(activity.getClass().getName(), activity);
	}

	/***
	 * Activity 销毁的时候调用
	 */
	public void onDestroy(Activity activity) {
		// Removal goes by class name, so destroying any instance of a class drops the stored entry
		// for that class.
		activityMap.remove(activity.getClass().getName());
		Log.i("yk-->", "ActivityController 移除了" + activity.getClass().getName());

	}

	/***
	 * 移除并结束这个指定的例
	 */
	public void removeActivity(Class<?> clz) {
		if(activityMap!=null) {
			Activity act = null;
			for (String key : activityMap.keySet()) {
				act = activityMap.get(key);
				// This matches on the simple name, so classes with the same simple name in
				// different packages count as one.
				if(act!=null && act.getClass().getSimpleName().equals(clz.getSimpleName())){

					activityMap.remove(act.getClass().getName());
					act.finish();
					// Leaving the loop right after the removal stops iteration from continuing
					// over the changed map.
					break;
				}
			}

		}
	}

	/***
	 * 结束所有的Activity
	 */
	public void onAllFinish() {
		if (activityMap != null) {
			for (String key : activityMap.keySet()) {
				// Entries are not removed here; each one leaves the map when its onDestroy reaches
				// ActivityController.onDestroy.
				activityMap.get(key).finish();
			}
		}

	}

	/***
	 * 结束除指定Activity以外的所有Activity
	 *
	 * @param activity 保留的Activity
	 */
	public void onFinishAllotherAcitivtys(Activity activity) {
		if (activityMap != null) {
			for (String key : activityMap.keySet()) {
				if (activityMap.get(key) != activity) {
					activityMap.get(key).finish();
				}
			}
		}

	}

	/***
	 * 返回所有的Activity 的集合
	 *
	 * @return Activitymap
	 */
	public Map<String, Activity> getAliveActivitys() {
		// This is the live map, not a copy, so changes made by a caller change this controller's
		// state.
		return activityMap;
	}

	/***
	 * 返回当前栈顶的Activity
	 */
	public Activity getTopActivity() {
		int size = activityMap.size();
		if (size != 0) {
			int i = 0;
			// Walks to the last key in insertion order. For example, adding A, then B, then A
			// again leaves A, B and returns B.
			for (String key : activityMap.keySet()) {
				i++;
				if (i == activityMap.size()) {
					return activityMap.get(key);
				}
			}
		}
		return null;
	}

	/***
	 * 容器中是否包含这个Activity
	 */
	public boolean containActivity(Class<? extends Activity> tClass) {
		if (tClass == null) {
			return false;
		}
		if (activityMap != null) {
			for (String key : activityMap.keySet()) {
				if (activityMap.get(key).getClass().getName().equals(tClass.getName())) {
					return true;
				}
			}
		}
		return false;
	}
}
