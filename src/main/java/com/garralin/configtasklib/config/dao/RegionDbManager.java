/*
 * Answers administrative-region lookups against a separate SQLite file, Region.db under
 * PathConstant.ROOT_PATH, reading its xj table. One shared manager holds the open database:
 * getInstance caches it only after the file opens, and updateDb can swap in another file.
 * Coordinate lookups test a point against each row's f_xmin..f_xmax and f_ymin..f_ymax box, while
 * the other lookups filter on xzqdm, xzqmc or pcode. Each query method clears the caller's
 * StringBuffer first and writes error text into it on failure. The two static helpers store a
 * region version in SQLite's user_version as the version times ten.
 */
package com.garralin.configtasklib.config.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garralin.base.PathConstant;
import com.garralin.configtasklib.config.bean.RegionEntity;
import com.garralin.configtasklib.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 区划库管理器
 */
public class RegionDbManager {

	/**
	 * Handle to the region file. It stays null when the file is missing or fails to open, and
	 * every query method reads through it.
	 */
	private SQLiteDatabase m_DbRegion;
	/**
	 * Cached singleton. It is set only once a manager has opened its database, and it is cleared
	 * again when updateDb fails to reopen.
	 */
	private static RegionDbManager regionDbManager;
	private static final String Table_xj = "xj";
	private Context m_context;
	
	public static RegionDbManager getInstance(Context context)
	{
		if(null==regionDbManager)
		{
			RegionDbManager manager = new RegionDbManager(context);
			// A manager that failed to open is handed back without being cached, so the next call
			// tries to open Region.db again.
			if(null==manager.m_DbRegion)
				return manager;
			regionDbManager = manager;
		}
		
		return regionDbManager;
	}
	
	
	private RegionDbManager(Context context)
	{
		
		m_context = context;
		StringBuffer strErr=new StringBuffer();
		// The error text collected by initDb is discarded here; failure shows only as m_DbRegion
		// remaining null.
		if(!initDb(context,PathConstant.ROOT_PATH+ File.separator+"Region.db",strErr)){
			regionDbManager = null;
		}
	}
	
	private boolean initDb(Context context,String strDbPath,StringBuffer strErr)
	{
		strErr.setLength(0);
		// An already open handle is kept, and the method reports success without checking the
		// path.
		if(null==m_DbRegion){
				//验证路径
				File f=new File(strDbPath);
				// A missing file returns false before any open attempt, leaving strErr empty.
				if(!f.exists())
				{
					return false;
				}
				//打开数据库
				try {
					m_DbRegion = SQLiteDatabase.openDatabase(strDbPath, null, SQLiteDatabase.OPEN_READWRITE);
				} catch (Exception e) {
					strErr.append("initDb: "+e.getMessage());
					return false;
				}

				
		}
		return true;
	}	

	
	public boolean getRegionName(double locx,double locy,List<String> regionNameList,StringBuffer strErr)
	{
		strErr.setLength(0);
		regionNameList.clear();
		
		strErr.setLength(0);
		// Locale.US keeps the decimal point a dot, which SQL requires. %f prints six decimals, so
		// 113.25 becomes 113.250000. The comparisons are strict, so a point lying exactly on a box
		// edge does not match. Only county rows (level 3) are considered.
		String strSql=String.format(Locale.US, "select xzqmc from %s where %f < f_xmax and  %f>f_xmin and  %f< f_ymax and %f>f_ymin and level = 3", 
				Table_xj,locx,locx,locy,locy);

		Cursor cursor = null;
		try {
			cursor = m_DbRegion.rawQuery(strSql, null);

			// Every county whose box contains the point is added, so the list can hold several
			// names or none; finding none still returns true.
			while (cursor.moveToNext()) {
				regionNameList.add(cursor.getString(0));
			}
			cursor.close();
		}catch(Exception e){
			if(null!=cursor)
				cursor.close();
			strErr.append("getRegionName error: ");
			strErr.append(e.toString());
			return false;
		}
		return true;
	}
	
	
	public boolean getXzqdm(double locx,double locy,List<String> regionNameList,StringBuffer strErr)
	{
		strErr.setLength(0);
		regionNameList.clear();
		
		strErr.setLength(0);
		// Same box test as getRegionName, but collects region codes (xzqdm) instead of names into
		// the list.
		String strSql=String.format(Locale.US, "select xzqdm from %s where %f < f_xmax and  %f>f_xmin and  %f< f_ymax and %f>f_ymin and level = 3", 
				Table_xj,locx,locx,locy,locy);

		Cursor cursor = null;
		try {
			cursor = m_DbRegion.rawQuery(strSql, null);

			while (cursor.moveToNext()) {
				regionNameList.add(cursor.getString(0));
			}
			cursor.close();
		}catch(Exception e){
			if(null!=cursor)
				cursor.close();
			strErr.append("getRegionName error: ");
			strErr.append(e.toString());
			return false;
		}
		return true;
	}
	
	/**
	 * 获取指定范围内指的区域实体，用于定位
	 * @param level 1-省级 2-地级 3-县级
	 */
	public RegionEntity getRegionByLevel(double locx,double locy,int level,StringBuffer strErr) {
		strErr.setLength(0);
		strErr.setLength(0);
		// Same box test with a caller-chosen level. Only the first matching row is turned into an
		// entity.
		String strSql=String.format(Locale.US, "select xzqdm, xzqmc, level, pcode" +
				" from %s where %f < f_xmax and  %f > f_xmin and  %f < f_ymax and %f > f_ymin and level = %d",
				Table_xj, locx, locx, locy, locy, level);
		
		Cursor cursor = null;
		try {
			cursor = m_DbRegion.rawQuery(strSql, null);

			while (cursor.moveToNext()) {
				RegionEntity entity = new RegionEntity();
				entity.setCode(StringUtil.getString(cursor.getString(0), "null", ""));
				entity.setName(StringUtil.getString(cursor.getString(1), "null", ""));
				entity.setLevel(cursor.getInt(2));
				entity.setPcode(StringUtil.getString(cursor.getString(3), "null", ""));
				// Returning from inside the loop still runs the finally block, which closes the
				// cursor.
				return entity;
			}
		}catch(Exception e){
			strErr.append("getRegionName error: ");
			strErr.append(e.toString());
			return null;
		}finally {
			if(cursor != null){
				cursor.close();
			}
		}
		// Null is returned both when nothing matches and, above, on error; an empty strErr marks
		// the no-match case.
		return null;
	}
	
	/**
	 * 根据区域编码获取名字
	 */
	public String getRegionNameByCode(String regioncode, StringBuffer strErr){
		strErr.setLength(0);
		Cursor cursor = null;
		try {
			String strSql=String.format(Locale.getDefault(), "select xzqmc from %s where xzqdm = ?", 
					Table_xj);
			// The code is bound as a parameter rather than formatted into the SQL; the formatting
			// only inserts the table name.
			cursor = m_DbRegion.rawQuery(strSql, new String[]{String.valueOf(regioncode)});
			while (cursor.moveToNext()) {
				return StringUtil.getString(cursor.getString(0), "null", "");
			}
		}catch (Exception e) {
			e.printStackTrace();
			strErr.append("getRegionNameByCode error: "+e.getMessage());
			
		}finally {
			if(cursor != null){
				cursor.close();
			}
		}
		// Reached when no row matches or the query threw; only the second case leaves text in
		// strErr.
		return null;
		
	}
	
	/**
	 * 根据区域名称获取行政区代码
	 */
	public String getRegionCodeByName(String regionName, StringBuffer strErr){
		
		strErr.setLength(0);
		Cursor cursor = null;
		try {
			String strSql=String.format(Locale.getDefault(), "select xzqdm from %s where xzqmc = ?", 
					Table_xj);
			cursor = m_DbRegion.rawQuery(strSql, new String[]{String.valueOf(regionName)});
			while (cursor.moveToNext()) {
				return StringUtil.getString(cursor.getString(0), "null", "");
			}
		}catch (Exception e) {
			e.printStackTrace();
			strErr.append("getRegionCodeByName error: "+e.getMessage());
		}finally {
			if(cursor != null){
				cursor.close();
			}
		}
		return null;
	}
	
	/**
	 * 根据区域代码获取上级区域代码
	 */
	public String getPCode(String regionCode, StringBuffer strErr){
		
		strErr.setLength(0);
		Cursor cursor = null;
		try {
			String strSql=String.format(Locale.getDefault(), "select pcode from %s where xzqdm = ?",
					Table_xj);
			// Returns the pcode of the first row with this code, or null when there is none.
			cursor = m_DbRegion.rawQuery(strSql, new String[]{String.valueOf(regionCode)});
			while (cursor.moveToNext()) {
				return StringUtil.getString(cursor.getString(0), "null", "");
			}
		}catch (Exception e) {
			e.printStackTrace();
			strErr.append("getRegionNameByCode error: "+e.getMessage());
		}finally {
			if(cursor != null){
				cursor.close();
			}
		}
		return null;
	}
	
	/**
	 * 根据区域代码获取区域信息实体
	 */
	public RegionEntity getRegionByCode(String regioncode, StringBuffer strErr){
		strErr.setLength(0);
		Cursor cursor = null;
		try {
			String strSql=String.format(Locale.getDefault(), "select xzqdm, xzqmc, level, pcode from %s where xzqdm = ?",
					Table_xj);
			// Same lookup as getRegionNameByCode, but fills a whole entity from the first matching
			// row.
			cursor = m_DbRegion.rawQuery(strSql, new String[]{String.valueOf(regioncode)});

			while (cursor.moveToNext()) {
				RegionEntity entity = new RegionEntity();
				entity.setCode(StringUtil.getString(cursor.getString(0), "null", ""));
				entity.setName(StringUtil.getString(cursor.getString(1), "null", ""));
				entity.setLevel(cursor.getInt(2));
				entity.setPcode(StringUtil.getString(cursor.getString(3), "null", ""));
				return entity;
			}
		}catch(Exception e){
			e.printStackTrace();
			strErr.append("getRegionByCode error: ").append(e.getMessage());
			return null;
		}finally {
			if(cursor != null){
				cursor.close();
			}
		}
		return null;
	}
	
	
	/**
	 * 根据区域pcode获取区域列表
	 */
	public List<RegionEntity> getRegionListByPCode(String pcode, StringBuffer strErr){
		strErr.setLength(0);
		List<RegionEntity> regionList = new ArrayList<>();
		Cursor cursor = null;
		try {
			String strSql=String.format(Locale.getDefault(), "select xzqdm, xzqmc, level, pcode from %s where pcode = ?",
					Table_xj);
			cursor = m_DbRegion.rawQuery(strSql, new String[]{String.valueOf(pcode)});

			// Collects every region whose pcode equals the argument, so an unknown parent yields
			// an empty list rather than null.
			while (cursor.moveToNext()) {
				RegionEntity entity = new RegionEntity();
				entity.setCode(StringUtil.getString(cursor.getString(0), "null", ""));
				entity.setName(StringUtil.getString(cursor.getString(1), "null", ""));
				entity.setLevel(cursor.getInt(2));
				entity.setPcode(StringUtil.getString(cursor.getString(3), "null", ""));
				regionList.add(entity);
			}
			cursor.close();
		}catch(Exception e){
			e.printStackTrace();
			if(null!=cursor)
				cursor.close();
			strErr.append("getRegionByCode error: ").append(e.getMessage());
			// Null here, unlike the empty list above, means the query itself failed.
			return null;
		}
		return regionList;
	}


	/**
	 * 根据区域代码获取区域名称
	 */
	public String getXzqmcByCode(String regioncode, StringBuffer strErr){
		strErr.setLength(0);
		Cursor cursor = null;
		try {
			String strSql=String.format(Locale.getDefault(), "select xzqmc from %s where xzqdm = ?",
					Table_xj);
			cursor = m_DbRegion.rawQuery(strSql, new String[]{String.valueOf(regioncode)});

			while (cursor.moveToNext()) {
				return StringUtil.getString(cursor.getString(0), "null", "");
			}
		}catch(Exception e){
			e.printStackTrace();
			strErr.append("getRegionByCode error: ").append(e.getMessage());
		}finally {
			if(cursor != null){
				cursor.close();
			}
		}
		// Unlike getRegionNameByCode, a missing code or a failure yields an empty string rather
		// than null.
		return "";
	}
	
	/**
	 * 升级数据库
	 */
	public boolean updateDb(String strDbPath,StringBuffer strErr)
	{
		strErr.setLength(0);
		File f = new File(strDbPath);
	

		if(!f.exists())
		{
			return false;
		}
	
		try {
			// The current file is closed before the new path is opened; later queries use
			// whichever file opened last.
			if(m_DbRegion!=null){
				m_DbRegion.close();
			}
			m_DbRegion = SQLiteDatabase.openDatabase(strDbPath, null, SQLiteDatabase.OPEN_READWRITE);
		} catch (Exception e) {
			// On failure the singleton is dropped, so the next getInstance builds a new manager
			// from the default Region.db path.
			regionDbManager = null;
			strErr.append("updateDb: "+e.getMessage());
			return false;
		}
		return true;
	}


	public static boolean saveRegionVersionIntoFile(String version, File file){
		if(file == null || version == null){
			return false;
		}

		SQLiteDatabase database = null;
		try{
			database = SQLiteDatabase.openDatabase(file.getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE);
			// The text version is stored as an integer tenfold: "1.5" becomes user_version 15.
			// Text that cannot be parsed is caught below and returns false.
			database.setVersion((int)(Double.parseDouble(version)*10));
			database.close();
		}catch (Exception e){
			if(database != null && database.isOpen())
				database.close();
			e.printStackTrace();
			return false;
		}
		return true;
	}

	public static String getLocalRegionVersion(File file){
		if(file == null || !file.exists()){
			return null;
		}

		try{
			SQLiteDatabase database = SQLiteDatabase.openDatabase(file.getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE);
			// Reverses the tenfold scaling, so user_version 15 reads back as "1.5" and 20 as
			// "2.0".
			String version = String.valueOf(database.getVersion()/10.0D);
			database.close();
			return version;
		}catch (Exception e){
			e.printStackTrace();
		}

		return null;
	}

}
