/*
 * Shows a task's map screen. It builds a map view inside the root given by the parent class, loads
 * satellite imagery through the shared MapHelper, and hands the map to a TubanMapManager. On every
 * map move that manager asks for a query filter, and the listener here answers it by loading this
 * task's parcels through the presenter. Work-area regions come either from the server, which also
 * caches the JSON in shared preferences, or from that cache, and one region is picked by the last
 * known location. Manage mode swaps the toolbar for batch delete, receive and drone actions.
 * onDestroyView releases the manager, subscriptions, overlay, map state and bus registration in
 * turn.
 */
package com.garralin.configtask.ui.frag;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garralin.base.CommonArgs;
import com.garralin.configtask.ConfigCommon;
import com.garralin.configtask.R;
import com.garralin.configtask.map.TubanMapManager;
import com.garralin.configtask.util.TaskUAVutil;
import com.garralin.configtasklib.config.api.ConfigApi;
import com.garralin.configtasklib.config.bean.RegionEntity;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.field.BaseField;
import com.garralin.configtasklib.config.fixtable.LowerTaskNote;
import com.garralin.configtasklib.config.fixtable.TaskFields;
import com.garralin.configtasklib.config.fixtable.TbTaskGroup;
import com.garralin.configtasklib.contract.TaskTubanMapContract;
import com.garralin.configtasklib.ui.TaskTubanMapFragment;
import com.garralin.configtasklib.ui.base.IOnBackPressd;
import com.garralin.configtasklib.util.DensityUtil;
import com.garralin.configtasklib.util.StringUtil;
import com.garralin.configtasklib.util.ToastUtil;
import com.garralin.configtasklib.widget.GwEditText;
import com.garralin.core.Common;
import com.garralin.core.bean.GeoPoint;
import com.garralin.core.databus.RegisterRxBus;
import com.garralin.core.databus.RxBus;
import com.garralin.core.location.LocationRefreshBean;
import com.garralin.core.location.MapLocationOverlay;
import com.garralin.core.location.MySensorListener;
import com.garralin.core.mapload.MapHelper;
import com.garralin.core.net.NetManager;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.GCJ02Util;
import com.garralin.core.util.MapUtil;
import com.garralin.core.util.NetworkUtils;
import com.garralin.core.util.SharedPrefrencesUtil;
import com.garralin.core.util.UAVutil;
import com.garralin.mobile.core.MapBounds;
import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.core.ScreenBounds;
import com.garralin.mobile.core.ScreenPos;
import com.garralin.mobile.projections.Projection;
import com.garralin.mobile.ui.MapView;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:地图模块
 */

public class  TestMapFragment extends TaskTubanMapFragment implements IOnBackPressd {

	/**
	 * Created lazily by getOnlineTaskRegions. onDestroyView disposes it and sets it back to null,
	 * so a later call builds a fresh one.
	 */
	private CompositeDisposable compositeDisposable;

	private TubanMapManager mapManager;
	private MapView mapView;
	/**
	 * Region picked by getChosenRegion. It stays null until regions load, when none exist, or
	 * after the online load fails, and locateToMyWorkArea does nothing while it is null.
	 */
	private RegionEntity mChosenRegion=null;
	/**
	 * True only when this fragment ran MapHelper.init. onDestroyView then destroys the whole
	 * helper instead of only clearing this map's cache.
	 */
	private boolean isMapHelperLoad;
	/**
	 * Base projection, read once after the map helper is set up; locateToMyWorkArea converts
	 * region coordinates with it.
	 */
	private Projection m_proj;
	/**
	 * Location marker. refreshLocation moves it and sets its accuracy, and the sensor listener is
	 * given it for orientation.
	 */
	private MapLocationOverlay overlay;
	//传感器
	private MySensorListener sensorListener;
	private SensorManager mSensorManager;
	/**
	 * Orientation sensor, looked up in registLocation and registered in onResume.
	 */
	private Sensor mSensor;

	public TestMapFragment(String bizId) {
		super(bizId);
	}

	@Override
	protected void initMapView(ViewGroup mapRootView) {
		super.initMapView(mapRootView);
		// Enables bus delivery to methods such as refreshLocation; onDestroyView unregisters it.
		RxBus.getInstance().register(this);
		//创建客户端自定义控件
		View mapClientview = LayoutInflater.from(getActivity()).inflate(R.layout.map_layout, mapRootView, false);
		// Inflated with attachToRoot false, so the view is added here explicitly.
		mapRootView.addView(mapClientview);

		mapView = mapClientview.findViewById(R.id.mapview);
		//设置 mapview 线程数
		mapView.getOptions().setTileThreadPoolSize(8);
		//隐藏缩放控件
		mapView.getOptions().setZoomViewEnble(false);
		mapView.getOptions().setRotatable(false);
		//设置 比列尺 位置
		mapView.getOptions().setScaleBarPadding(new ScreenPos(DensityUtil.dip2px(getContext(),10),
				DensityUtil.dip2px(getContext(),60)));

		// The first map inits the helper. Later maps load a new map and keep its id in
		// ConfigCommon.mapLoaduuid, which the satellite load, the layer popup and cache clearing
		// all use.
		if (!MapHelper.isInit()) {
			MapHelper.init(getContext().getApplicationContext(), mapView);
			isMapHelperLoad = true;
		} else {
			ConfigCommon.mapLoaduuid = MapHelper.loadNewMap(mapView,true);
		}
		//加载卫星图
		MapHelper.getInstance().initSatellite(ConfigCommon.mapLoaduuid);
		// Read after the helper setup above, which uses this mapView.
		m_proj = mapView.getOptions().getBaseProjection();

		//定位相关
		overlay = new MapLocationOverlay(getActivity(), mapView);

		// Runs before the map manager exists. The online path finishes asynchronously, so
		// mChosenRegion can still be null right after this call.
		refreshAndChooseWorkArea(bizId);//设置工作区

		//创建图斑地图管理，随后调用 init 进行初始定位
		mapManager = new TubanMapManager(getActivity(), mapView);
		// For each filter, the selection and its arguments are logged, the matching parcels of
		// this task are queried, and the result is added as overlays. Any failure only shows an
		// error message.
		mapManager.setOnMapMovedListener(new TubanMapManager.OnMapMovedListener() {
			@Override
			public void getDataFilter(String selection, String[] selectionArgs, String limit) {
				StringBuilder sb = new StringBuilder("getDataFilter: ");
				sb.append(selection);
				sb.append(", ");
				// A null or empty argument array logs only the selection.
				if (selectionArgs != null && selectionArgs.length > 0) {
					for (int i = 0; i < selectionArgs.length; i++) {
						sb.append(selectionArgs[i]);
						sb.append("  ");
					}
				}
				Log.i("haha", sb.toString());
				try {
					List<TaskTuban> list = mPresenter.getTaskTubans(bizId, selection, selectionArgs, limit);
					Log.i("haha", "getDataFilter: " + list.size());
					mapManager.addOverlays(list);
				} catch (Exception e) {
					showErrorMsg("地图移动获取数据失败：" + e.getLocalizedMessage());
				}
			}
		});

		mapManager.setShowDetailListener(new TubanMapManager.ShowDetailListener() {
			@Override
			public void showTbDetail(TaskTuban tb) {
				showTubanDetail(tb);
			}
		});

		try {
			TaskTuban task = mPresenter.getTaskTuban(bizId);
			List<TbTaskGroup> list = mPresenter.getListTbGroups(bizId);
			// An empty group list passes a null group to init.
			TbTaskGroup firstGroup = CollectionUtil.isEmpty(list) ? null : list.get(0);

			// The true flag is passed through unchanged; its meaning lies in TubanMapManager.
			mapManager.init(task, firstGroup, true);
		} catch (Exception e) {
			showErrorMsg("获取数据失败：" + e.getLocalizedMessage());
		}
		// The first data refresh is posted 500 ms later on this thread's looper instead of running
		// at once.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				mapManager.refreshOnMapMoved();
			}
		},500);
		// Only fine location is checked here. When it is granted, the sensor listener is created
		// and the map centers on the last location. Otherwise both location permissions are
		// requested with code 11, which onRequestPermissionsResult handles without re-centering.
		int checkPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
		if (checkPermission == PackageManager.PERMISSION_GRANTED) {
			registLocation();
			startLocation("list map");
		} else {
			requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 11);
		}
	}

	@Override
	protected void bindClick() {
		super.bindClick();
		// The screen always starts in normal mode.
		refreshManageView(false);

		rootView.findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().onBackPressed();
			}
		});
		//搜搜控件监听
		gwEdit.setOnClearListener(new GwEditText.OnClearListener() {
			@Override
			public void OnClear() {
				if (mapManager != null) {
					// Clearing the search text reloads the parcels for the current view.
					mapManager.refreshOnMapMoved();
				}
			}
		});
		//切换图层
		switchLayerIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MapHelper.getInstance().showChosePop(v,ConfigCommon.mapLoaduuid);
			}
		});
		//管理模式
		iv_manage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mapManager == null) {
					return;
				}
				// Only enters manage mode; onBackPressed is the way out.
				if (!mapManager.isManage()) {
					mapManager.setManage(true);
					refreshManageView(true);
				}
			}
		});
		//地图中心点定位
		iv_locate_center.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mapManager != null) {
					// The refresh runs 700 ms after the zoom rather than right away.
					mapManager.zoomToTask();//缩放到任务边框
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							mapManager.refreshOnMapMoved();//刷新显示
						}
					},700);
				}
			}
		});
		//定位
		locateIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Returns only when both fine and coarse location are denied, so coarse alone is
				// enough here.
				if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
						&& ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
					return;
				}
				startLocation("list map");
			}
		});
		//定位到我的工作区
		locateWorkIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The refresh is still posted when locateToMyWorkArea returns false and the map
				// did not move.
				locateToMyWorkArea();
				if (mapManager != null) {
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							mapManager.refreshOnMapMoved();
						}
					},700);
				}
			}
		});

		//管理模式-删除图斑
		manageDel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deleteTubans();
			}
		});
		//管理模式-批量接收图斑
		manageReceive.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<TaskTuban> selTbs = mapManager.getClickedTubans();
				if (CollectionUtil.isEmpty(selTbs)) {
					ToastUtil.showMsgInCenterLong(getContext(), "请先选择图斑");
					return;
				}
				List<TaskTuban> noRecordTbs = new ArrayList<>();
				// A selected parcel counts as not yet mine when both fismy and fismycreate are
				// zero or missing, or when it has no fields at all.
				for (TaskTuban task : selTbs) {

					boolean isMine = false;
					boolean isMineCreate = false;
					//fismy 为 1 表示我的图斑
					if (com.garralin.configtasklib.util.CollectionUtil.isNotEmpty(task.tbFields)) {
						int fismyValue=0,fismycreateValue = 0;
						int found = 0;
						// Other fields are skipped by continue. The loop stops once either flag is
						// 1 or both have been read. Example: [fismy=0, other, fismycreate=1] reads
						// fismy (found 1), skips other, reads fismycreate=1 and breaks, so the
						// parcel is excluded.
						for (TaskFields field : task.tbFields) {
							if (BaseField.fismy.equals(field.f_fieldname)) {
								fismyValue=(int)field.value;
								found++;
							}
							else if (BaseField.fismycreate.equals(field.f_fieldname)) {
								fismycreateValue=(int)field.value;
								found++;
							} else {
								continue;
							}
							//任一字段为 1 或两个字段都已读取时结束
							if (fismyValue == 1 || fismycreateValue == 1 || found >= 2) {
								break;
							}
						}
						// Any nonzero value counts as mine, though only 1 ends the loop early.
						isMine = fismyValue != 0;
						isMineCreate = fismycreateValue != 0;
					}
					if (!isMine && !isMineCreate) {
						noRecordTbs.add(task);
					}
				}

				// When every selected parcel is already mine, a message is shown and no receive
				// check runs.
				if (com.garralin.configtasklib.util.CollectionUtil.isEmpty(noRecordTbs)) {
					showErrorMsg("勾选的图斑已经是您的图斑");
					return;
				}

				checkReceive(noRecordTbs);
			}
		});
		//无人机作业
		manageUav.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<TaskTuban> selTbs = mapManager.getClickedTubans();
				if (CollectionUtil.isEmpty(selTbs)) {
					ToastUtil.showMsgInCenterLong(getContext(), "请先选择图斑");
					return;
				}

				// Unlike receive, the drone action sends every selected parcel with no ownership
				// filter.
				callUAV(selTbs);
			}
		});
	}

	private void checkReceive(List<TaskTuban> selTbs) {
		// Only parcels that passed the ownership filter reach the presenter's record check.
		mPresenter.checkRecordByTbIds(bizId , selTbs);
	}

	private void callUAV(List<TaskTuban> selTbs) {

		try {
			List<TbTaskGroup> groups = mPresenter.getListTbGroups(bizId);
			// Uses the field name of the first task group, or null when there are no groups.
			String groupField = CollectionUtil.isEmpty(groups) ? null : groups.get(0).f_fieldname;

			TaskUAVutil.callUAV(getContext(),selTbs,groupField,""
			,new UAVutil.AfterGotoApp(){
				@Override
				public void afterGotoApp() {
					// Once the drone app is opened, this screen is closed through a back press.
					afterCallUav();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtil.showMsg(getContext(), "获取数据失败：" + e.getMessage());
		}
	}

	private void afterCallUav() {
		getActivity().onBackPressed();
	}


	private void deleteTubans() {
		// The selection is captured when the button is pressed, so the dialog acts on that list.
		final List<TaskTuban> selTbs = mapManager.getClickedTubans();
		if (CollectionUtil.isEmpty(selTbs)) {
			ToastUtil.showMsgInCenterLong(getContext(), "请选择要删除的图斑");
			return;
		}

		new AlertDialog.Builder(getActivity()).setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				try {
					// After the delete, the map and count are refreshed, "refreshList" and
					// "synTaskList" are posted on the library bus, and the screen closes. A
					// failure only prints the stack trace and leaves the screen open.
					mPresenter.deleteTbs(bizId,selTbs);
					if (mapManager != null) {
						mapManager.refreshOnMapMoved();
					}
					refreshNum();

					com.garralin.configtasklib.databus.RxBus.getInstance().sendDataActoin("refreshList", "del tb on map");
					com.garralin.configtasklib.databus.RxBus.getInstance().sendDataActoin("synTaskList", "del tb");
					getActivity().onBackPressed();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).setTitle("提示").setMessage("确定删除?").setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				dialogInterface.dismiss();
			}
		}).create().show();
	}


	/**
	 * 刷新图斑管理界面
	 */
	private void refreshManageView(boolean isManager) {
		// Manage mode shows the batch title, tips and manage bar, and hides the bottom bar, right
		// panel, search and state filter.
		if (isManager) {//管理模式
			titleTv.setText("批量操作");
			view__choose_tips.setVisibility(View.VISIBLE);
			manageLayout.setVisibility(View.VISIBLE);
			manageUav.setVisibility(View.VISIBLE);
			bottomLayout.setVisibility(View.GONE);

			//随机模式 且 全部图斑
			LowerTaskNote lowerTaskNote = mPresenter.getLowerTaskNote(bizId);
			// Receive shows only for a lower-task note with mode 2 while the all-parcels view is
			// selected; a null note hides it.
			if (lowerTaskNote != null && lowerTaskNote.mode == 2 && allTbView.isSelected()) {
				manageReceive.setVisibility(View.VISIBLE);
			} else {
				manageReceive.setVisibility(View.GONE);
			}

			rightView.setVisibility(View.GONE);
			searchView.setVisibility(View.GONE);
			stateFilterView.setVisibility(View.GONE);
		} else {
			// Normal mode restores the task name as title, with an empty-string fallback, and
			// shows the bottom controls again.
			titleTv.setText(StringUtil.getString(mPresenter.getTaskName(bizId), ""));
			view__choose_tips.setVisibility(View.GONE);
			manageLayout.setVisibility(View.GONE);
			bottomLayout.setVisibility(View.VISIBLE);
			rightView.setVisibility(View.VISIBLE);
			searchView.setVisibility(View.VISIBLE);
			stateFilterView.setVisibility(View.VISIBLE);
		}
	}

	/*此处刷新位置*/
	private void startLocation(String times) {
		// The argument is used only in the log line.
		Log.i("yk--->", times + "进行了定位!");
		// Uses the cached last location and does nothing when there is none.
		LocationRefreshBean location = ConfigCommon.aMapUtil.getLastLocation();
		if (location != null) {
			MapPos netPos = new MapPos(location.getLon(), location.getLat());
			// Converts WGS84 lon/lat to a map position, focuses it, zooms to 16, then refreshes
			// parcels 500 ms later.
			mapView.setFocusPos(MapUtil.getPosOnMapFrom84(mapView.getOptions().getBaseProjection(), netPos), 0.1f);
			mapView.setZoom(16f, 1.5f);
			if (mapManager != null) {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						mapManager.refreshOnMapMoved();
					}
				},500);
			}
		}
	}

	/**
	 * 刷新工作区数据，选择当前定位所在的工作区，否则选择第一个工作区
	 */
	private void refreshAndChooseWorkArea(String bizId) {
		List<RegionEntity> taskRegions;
		// With online login and a connection, regions are fetched asynchronously. Otherwise the
		// cache is read and a region is chosen at once.
		if (CommonArgs.IS_ONLINE_LOGIN && NetworkUtils.isConnectInternet(getContext())) {
			getOnlineTaskRegions(bizId);
		} else {
			taskRegions = getOfflineTaskRegions(getContxt(), bizId);
			mChosenRegion = getChosenRegion(taskRegions);
		}
	}

	private void getOnlineTaskRegions(final String bizId) {
		if (compositeDisposable == null) {
			compositeDisposable = new CompositeDisposable();
		}
		// The request runs on the io scheduler, its result arrives on the main thread, and the
		// subscription is held so onDestroyView can dispose it.
		compositeDisposable.add(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(ConfigApi.class)
				.findBizArea(bizId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<JsonObject>() {
			@Override
			public void accept(JsonObject jsonObject) throws Exception {
				// The Gson object is re-parsed as org.json. A status other than "ok" (any case)
				// throws the server message into the error consumer, which clears mChosenRegion.
				JSONObject object = new JSONObject(jsonObject.toString());
				String status = object.getString("status");
				if (!"ok".equalsIgnoreCase(status)) {
					String message = object.getString("message");
					throw new Exception(message);
				}

				// The data text is cached under the user's preference file, keyed by bizId, before
				// parsing, so getOfflineTaskRegions later reads the same array.
				String dataStr = StringUtil.getString(object.getString("data"), "null", "");
				SharedPrefrencesUtil.saveData(getContext(), "file_task_region" + CommonArgs.USERID,
						bizId, dataStr);

				List<RegionEntity> taskRegions = new ArrayList<>();
				// getJSONArray throws when data is not an array, which also ends in the error
				// consumer, after the cache has been written.
				JSONArray jsonArray = object.getJSONArray("data");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject son = jsonArray.getJSONObject(i);
						RegionEntity regionEntity = new RegionEntity();
						if (son.has("code")) {
							regionEntity.setCode(son.getString("code"));
						}
						if (son.has("name")) {
							regionEntity.setName(son.getString("name"));
						}
						if (son.has("x")) {
							// x and y arrive as strings and fall back to 0, while the bounds are
							// read as numbers.
							regionEntity.setLon(StringUtil.getDouble(son.getString("x"), 0));
						}
						if (son.has("y")) {
							regionEntity.setLat(StringUtil.getDouble(son.getString("y"), 0));
						}
						if (son.has("xmin")) {
							regionEntity.setXmin(son.getDouble("xmin"));
						}
						if (son.has("ymin")) {
							regionEntity.setYmin(son.getDouble("ymin"));
						}
						if (son.has("xmax")) {
							regionEntity.setXmax(son.getDouble("xmax"));
						}
						if (son.has("ymax")) {
							regionEntity.setYmax(son.getDouble("ymax"));
						}
						// Entries missing a code or a name are dropped.
						if (!TextUtils.isEmpty(regionEntity.getCode()) && !TextUtils.isEmpty(regionEntity.getName())) {
							taskRegions.add(regionEntity);
						}
					}
				}
				mChosenRegion = getChosenRegion(taskRegions);
			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) throws Exception {
				mChosenRegion = null;
			}
		}));

	}

	//获取本地缓存工作区数据
	public List<RegionEntity> getOfflineTaskRegions(Context mContext, String bizId) {

		List<RegionEntity> list = new ArrayList<>();
		// Reads what getOnlineTaskRegions cached; an empty value or the text "null" gives an empty
		// list.
		String result = (String) SharedPrefrencesUtil.getData(mContext, "file_task_region" + CommonArgs.USERID, bizId, "");
		if (!TextUtils.isEmpty(result) && !result.equals("null")) {
			JSONArray jsonArray;
			try {
				jsonArray = new JSONArray(result);
				if (jsonArray.length() > 0)
					for (int i = 0; i < jsonArray.length(); i++) {
						RegionEntity regionEntity = new RegionEntity();
						JSONObject son = (JSONObject) jsonArray.get(i);
						if (son.has("code")) {
							regionEntity.setCode(son.getString("code"));
						}
						if (son.has("name")) {
							regionEntity.setName(son.getString("name"));
						}
						if (son.has("x")) {
							regionEntity.setLon(com.garralin.core.util.StringUtil.getDouble(son.getString("x"), 0));
						}
						if (son.has("y")) {
							regionEntity.setLat(com.garralin.core.util.StringUtil.getDouble(son.getString("y"), 0));
						}
						if (son.has("xmin")) {
							regionEntity.setXmin(son.getDouble("xmin"));
						}
						if (son.has("ymin")) {
							regionEntity.setYmin(son.getDouble("ymin"));
						}
						if (son.has("xmax")) {
							regionEntity.setXmax(son.getDouble("xmax"));
						}
						if (son.has("ymax")) {
							regionEntity.setYmax(son.getDouble("ymax"));
						}

						// && binds tighter than ||, so an entry is kept when it has both code and
						// name, or when its sub-region list is non-empty.
						if (!TextUtils.isEmpty(regionEntity.getCode()) && !TextUtils.isEmpty(regionEntity.getName()) || CollectionUtil.isNotEmpty(regionEntity.getRegionEntityList()))
							list.add(regionEntity);

					}
			} catch (JSONException e) {
				e.printStackTrace();
				// A parse error drops any regions read so far and returns an empty list.
				list.clear();
			}
		}
		return list;
	}

	//根据定位信息，选择定位到的工作区，如果定位不到，选择一个已存在的工作区
	private RegionEntity getChosenRegion(List<RegionEntity> taskRegions) {

		if (CollectionUtil.isEmpty(taskRegions)) {
			return null;
		}

		// Bounds use strict inequalities, so a point on an edge is outside. Example: xmin 100,
		// xmax 110, ymin 20, ymax 30 with lon 105, lat 25 matches; lon 110 does not. With no match
		// or no location, the first region is returned.
		LocationRefreshBean location = ConfigCommon.aMapUtil.getLastLocation();
		//如果定位成功，当前选择定位所在的任务区域
		if (location != null) {
			for (RegionEntity regionEntity : taskRegions) {
				if (location.getLon() < regionEntity.getXmax() && location.getLon() > regionEntity.getXmin() &&
						location.getLat() < regionEntity.getYmax() && location.getLat() > regionEntity.getYmin()) {
					return regionEntity;
				}
			}
		}

		return taskRegions.get(0);
	}

	//定位到我的工作区
	public boolean locateToMyWorkArea() {
		if (mChosenRegion == null) {
			return false;
		}

		// A bound of exactly 0 counts as missing, so the center point is used instead. It returns
		// false if lat or lon is also 0. Example: xmin 0, lat 30, lon 114 zooms to 14 and focuses
		// that point.
		if (mChosenRegion.getXmin() == 0 || mChosenRegion.getXmax() == 0 || mChosenRegion.getYmin() == 0 || mChosenRegion.getYmax() == 0) {
			if(mChosenRegion.getLat()==0.0||mChosenRegion.getLon()==0.0)
			{
				return false;
			}
			else{
				mapView.setZoom(14,0.5f);
				if (Common.is_gcj02) {
					mapView.setFocusPos(MapUtil.getPosOnMapFrom84(m_proj, GCJ02Util.gps84ToGcj02(mChosenRegion.getLat(), mChosenRegion.getLon())), 0.5f);
				} else {
					// GeoPoint takes microdegrees, truncated by the int cast: lat 30.5 gives
					// 30500000.
					GeoPoint center = new GeoPoint((int) (mChosenRegion.getLat() * 1000000), (int) (mChosenRegion.getLon() * 1000000));
					mapView.setFocusPos(MapUtil.getPosOnMapFromGeoPoint(m_proj, center), 0.5f);
				}
				return true;
			}
		}
		// With all bounds set, both corners are converted the same way as the center, GCJ-02 first
		// when that flag is on.
		MapPos leftBottom;
		MapPos rightTop;
		if (Common.is_gcj02) {
			leftBottom = MapUtil.getPosOnMapFrom84(m_proj, GCJ02Util.gps84ToGcj02(new MapPos(mChosenRegion.getXmin(), mChosenRegion.getYmin())));
			rightTop = MapUtil.getPosOnMapFrom84(m_proj, GCJ02Util.gps84ToGcj02(new MapPos(mChosenRegion.getXmax(), mChosenRegion.getYmax())));
		} else {
			leftBottom = MapUtil.getPosOnMapFrom84(m_proj, new MapPos(mChosenRegion.getXmin(), mChosenRegion.getYmin()));
			rightTop = MapUtil.getPosOnMapFrom84(m_proj, new MapPos(mChosenRegion.getXmax(), mChosenRegion.getYmax()));
		}
		MapBounds mapBounds = new MapBounds(leftBottom, rightTop);

		// The map is fit into the area from below the status bar to the full screen size, animated
		// over 0.5 s.
		ScreenPos screenLeftLB = new ScreenPos(0, DensityUtil.getStatusBarHeight(getContext()));
		ScreenPos screenRightRT = new ScreenPos(DensityUtil.getScreenWidth(getContext()), DensityUtil.getScreenHeight(getContext()));
		ScreenBounds screenBounds = new ScreenBounds(screenLeftLB, screenRightRT);
		mapView.moveToFitBounds(mapBounds, screenBounds, false, 0.5f);

		return true;
	}

	@Override
	protected void showOverlays(List<TaskTuban> mapTubans) {
		// Overlays that arrive before the manager exists are dropped.
		if (mapManager != null) {
			mapManager.addOverlays(mapTubans);
		}
	}

	private void registLocation() {
		// Only creates the listener and links it to the overlay; onResume registers it with the
		// sensor manager.
		mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
		mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
		sensorListener = new MySensorListener();
		sensorListener.setMapLocationOverlay(overlay);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 11) {
			// An empty result, such as a cancelled request, does nothing. Any denied permission
			// leaves the sensor unregistered, and only a full grant registers the sensor.
			if (grantResults.length > 0) {
				for (int grantResult : grantResults) {
					if (grantResult != PackageManager.PERMISSION_GRANTED) {
						return;
					}
				}
				registLocation();
			}
		}
	}

	/**
	 * The bus delivers location updates to this method by the name "refreshLocation"; they are
	 * ignored until the overlay exists.
	 */
	@RegisterRxBus(method = "refreshLocation")
	private void refreshLocation(LocationRefreshBean refreshBean) {
		//刷新地图定位点
		if (overlay != null) {
			overlay.onRefreshAccuracy(refreshBean.getLon(), refreshBean.getLat(), refreshBean.getAccuracy());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mSensorManager != null) {
			// Skipped until registLocation has set the sensor manager.
			mSensorManager.registerListener(sensorListener, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	/**
	 * 传感器必须要注册和解绑，停止时解绑传感器
	 */
	@Override
	public void onStop() {
		super.onStop();
		if (mSensorManager != null) {
			mSensorManager.unregisterListener(sensorListener);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (mapManager != null) {
			// The manager's overlays go first, then subscriptions, the location overlay and map
			// state, and the bus registration last.
			mapManager.removeAll();
		}
		if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
			compositeDisposable.dispose();
			compositeDisposable = null;
		}
		if (overlay != null) {
			overlay.removeOverlay();
		}
		// Only the fragment that inited MapHelper destroys it; otherwise just its own map's cache
		// is cleared.
		if (isMapHelperLoad) {
			MapHelper.onDestroy();
		} else {
			MapHelper.clearCache(ConfigCommon.mapLoaduuid);
		}
		RxBus.getInstance().unRegister(this);
	}

	@Override
	public boolean onBackPressed() {
		// In manage mode a back press only leaves manage mode and returns false; otherwise it
		// returns true.
		if (mapManager != null && mapManager.isManage()) {
			mapManager.setManage(false);
			refreshManageView(false);
			return false;
		}
		return true;
	}
}
