/*
 * Appends plain-text log records to per-day files: error and operation logs go to one file per
 * user and day, and network request logs go to one shared file per day. Each public method builds
 * a single record in a StringBuffer and hands it to saveLog. saveLog creates the folder and file
 * when needed, seeks to the end and appends the bytes. Error files also get a header of app
 * version and Build fields, but only when the file is created by that write.
 */
package com.garralin.cq_contacts.log;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.garralin.core.util.StringUtil;
import com.garralin.cq_contacts.PubDef;
import com.garralin.cq_contacts.log.bean.BackupLogEntity;
import com.garralin.cq_contacts.log.bean.BaseLogEntity;
import com.garralin.cq_contacts.log.bean.LoginLogEntity;
import com.garralin.cq_contacts.log.bean.NewAreaLogEntity;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日志操作类<br>
 * 
 */
public class LogManager {
	public static final int LOG_TYPE_ERROR = 1;// 错误日志

	public static final int LOG_TYPE_OPERATE = 2; // 操作日志

	private final static String LOG_FILE_SUFFIX = ".cr";// 文件后缀

	/**
	 * Separates a key from its value; with the separator below, records read like {Error
	 * time:yyyyMMddHHmmss, detail:msg}.
	 */
	private final static String SEPERATOR_IN_ATTR = ":";

	private final static String SEPERATOR_BETWEEN_ATTR = ", ";

	/**
	 * 写错误日志
	 * 
	 * @param detailMsg
	 *            错误信息
	 */
	public static void saveErrLog(Context context, String detailMsg) {
		SharedPreferences settings = context.getSharedPreferences("user", Context.MODE_PRIVATE);
		// A missing userId yields an empty string, so the file name becomes "_yyyyMMdd.cr".
		String userId = settings.getString("userId", "");

		String fileName = userId + "_"
				+ new SimpleDateFormat("yyyyMMdd").format(new Date())
				+ LOG_FILE_SUFFIX;
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		StringBuffer strError = new StringBuffer("");
		strError.append("{Error  ").append(
				"time" + SEPERATOR_IN_ATTR + formatter.format(new Date()))
				.append(
						SEPERATOR_BETWEEN_ATTR + "detail" + SEPERATOR_IN_ATTR
								+ detailMsg).append("}\n");
		// true asks for the device-info header, which saveLog adds only when it has just created
		// the file.
		saveLog(context, PubDef.ERROR_LOG_DIR, fileName, strError, true);
	}

	/**
	 * 写操作日志
	 * 
	 * @param logEntity
	 *            操作的实体对象
	 */
	public static void saveOperLog(Context context, BaseLogEntity logEntity) {
		SharedPreferences settings = context.getSharedPreferences("user", Context.MODE_PRIVATE);
		String userId = settings.getString("userId", "");

		String fileName = userId + "_"
				+ new SimpleDateFormat("yyyyMMdd").format(new Date())
				+ LOG_FILE_SUFFIX;
		// The user and day file name is built here, so every operation record from one user on one
		// day lands in the same file.
		saveOperLog(context, PubDef.OPERATE_LOG_DIR, fileName, logEntity);
	}

	/**
	 * 写操作日志
	 * 
	 * @param logEntity
	 *            操作的实体对象
	 */
	public static void saveOperLog(Context context, String folder,
			String filename, BaseLogEntity logEntity) {
		// Produces one line such as {Operate  type:T, time:S, isSuccess:true, areacode:A}; null
		// type or time becomes an empty value through StringUtil.getString.
		StringBuffer strOperate = new StringBuffer("");
		strOperate.append("{Operate");
		strOperate.append("  " + "type"
				+ SEPERATOR_IN_ATTR
				+ StringUtil.getString(logEntity.getOperateType(), ""));
		strOperate.append(SEPERATOR_BETWEEN_ATTR + "time"
				+ SEPERATOR_IN_ATTR
				+ StringUtil.getString(logEntity.getOperateTime(), ""));
		strOperate.append(SEPERATOR_BETWEEN_ATTR + "isSuccess"
				+ SEPERATOR_IN_ATTR + logEntity.isOperSuccess());

		// At most one subclass branch applies. Other BaseLogEntity types get only the three common
		// attributes. An empty area code or folder name is left out, while isOnline is always
		// written.
		if (logEntity instanceof NewAreaLogEntity) {
			String strAreacode = ((NewAreaLogEntity) logEntity).getAreacode();
			if (!TextUtils.isEmpty(strAreacode)) {
				strOperate.append(SEPERATOR_BETWEEN_ATTR + "areacode"
						+ SEPERATOR_IN_ATTR + strAreacode);
			}
		} else if (logEntity instanceof BackupLogEntity) {
			String strBackupName = ((BackupLogEntity) logEntity)
					.getBackupFolderName();
			if (!TextUtils.isEmpty(strBackupName)) {
				strOperate.append(SEPERATOR_BETWEEN_ATTR + "folderName"
						+ SEPERATOR_IN_ATTR + strBackupName);
			}
		} else if (logEntity instanceof LoginLogEntity) {
			strOperate.append(SEPERATOR_BETWEEN_ATTR + "isOnline"
					+ SEPERATOR_IN_ATTR
					+ ((LoginLogEntity) logEntity).isOnline());
		}

		strOperate.append("}\n");

		// Operation files never get the device-info header.
		saveLog(context, folder, filename, strOperate, false);
	}

	/**
	 * 记录网络请求日志
	 * 
	 * @param comment
	 *            注释
	 */
	public static void saveNetLog(String comment, long reqTime) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		// No user id is used here, so every request of a day shares net_yyyyMMdd.cr.
		String fileName = "net" + "_" + formatter.format(new Date()) + LOG_FILE_SUFFIX;

		StringBuffer strNet = new StringBuffer("");
		formatter = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
		// The timestamp comes from reqTime rather than the moment of writing, followed by a tab
		// and the comment.
		strNet.append(formatter.format(new Date(reqTime))).append("\t");
		strNet.append(comment).append("\n");
		// A null context works here because collectDeviceInfo, the only user of the context, runs
		// only when the header flag is true.
		saveLog(null, PubDef.NET_LOG_DIR, fileName, strNet, false);
	}

	/**
	 * 保存日志到文件
	 * 
	 * @param context
	 *            上下文
	 * @param folder
	 *            保存的文件夹
	 * @param fileName
	 *            保存的文件名
	 * @param strContent
	 *            保存的内容
	 * @param isFirstSuperInfo
	 *            是否将设备信息作为第一行保存
	 */
	private static void saveLog(Context context, String folder,
			String fileName, StringBuffer strContent, boolean isFirstSuperInfo) {
		RandomAccessFile writer = null;
		try {
			File fileLog = new File(folder, fileName);
			boolean isNewFile = false;
			// isNewFile records whether this call created the file, which decides whether the
			// header is written.
			if (!fileLog.exists()) {
				File fileFolder = new File(folder);
				if (!fileFolder.exists()) {
					fileFolder.mkdirs();
				}
				fileLog.createNewFile();
				isNewFile = true;
			}
			writer = new RandomAccessFile(fileLog, "rw");
			// Seeking to the current length makes the write an append instead of overwriting
			// earlier records.
			writer.seek(fileLog.length());

			if (isNewFile && isFirstSuperInfo) {
				StringBuffer strCollect = new StringBuffer();
				collectDeviceInfo(context, strCollect);
				// The header is put in front of the caller's buffer, so header and record go out
				// in one write.
				strContent.insert(0, strCollect.toString());
			}

			// getBytes uses the platform default charset.
			writer.write(strContent.toString().getBytes());
		} catch (Exception ex) {
			// Every failure, including on mkdirs, create or write, is only printed, so logging
			// never throws to the caller and the record is lost.
			ex.printStackTrace();
		} finally {
			if (null != writer) {
				try {
					writer.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
	}

	/**
	 * 收集设备参数信息
	 * 
	 * @param ctx
	 *            范围上下文
	 * @param strDeviceInfo
	 *            设备信息
	 */
	private static void collectDeviceInfo(Context ctx,
			StringBuffer strDeviceInfo) {
		// Clears the buffer so that only freshly collected info is returned.
		strDeviceInfo.setLength(0);
		try {
			PackageManager pm = ctx.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(),
					PackageManager.GET_ACTIVITIES);
			if (pi != null) {
				// versionName防止为空
				String versionName = pi.versionName == null ? "not set"
						: pi.versionName;
				strDeviceInfo.append("versionName" + SEPERATOR_IN_ATTR
						+ versionName).append("\n");
				strDeviceInfo.append("versionCode" + SEPERATOR_IN_ATTR
						+ String.valueOf(pi.versionCode)).append("\n");
			}
		} catch (PackageManager.NameNotFoundException ex) {
			// When the package lookup fails, the version lines are skipped but Build fields are
			// still collected.
			Log.e("ContentValues", "Error while collect package info", ex);
		}
		// Reads every declared field of android.os.Build by reflection with a null target, one
		// name:value line each. A field that fails is logged and skipped, so the loop always
		// finishes.
		Field[] arrField = android.os.Build.class.getDeclaredFields();
		for (Field fdSub : arrField) {
			try {
				// 设置可访问
				fdSub.setAccessible(true);
				strDeviceInfo.append(fdSub.getName() + SEPERATOR_IN_ATTR
						+ fdSub.get(null)).append("\n");
			} catch (Exception ex) {
				Log.e("ContentValues", "Error while collect crash info", ex);
			}
		}
	}
}
