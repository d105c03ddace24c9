/*
 * Builds a keyword place search against one of three backends: a Tianditu query, a configured IME
 * place-search REST service, or a third default search server. It sends the request through
 * NetworkUtil and turns each backend's JSON reply into PoiInfo entries whose coordinates are
 * integer degrees times 1e6. The setters for IME host parts, Tianditu key, page size and start
 * offset only store fields, and each search reads them when it builds its URL, so call them before
 * searching. Both working search overloads clear the caller's list and message buffer first. They
 * report failure through the boolean return, with any exception text appended to strMsg. A reply
 * without a results member returns true and leaves the list empty.
 */
package garralin.tdtlibrary.search.support;

import android.content.Context;

import garralin.tdtlibrary.util.GeoPoint;
import garralin.tdtlibrary.util.JTSUtil;
import garralin.tdtlibrary.util.NetworkUtil;
import garralin.tdtlibrary.util.PoiInfo;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * POI 查询类
 */
public class PoiSearch
{
	public static class CityInfo
	{
		public String mStrName;  // 行政区域名称
		public String mStrNum;   // 数量
		public String mStrCode;  // code
	}

	/**
	 * Adds a per-province list of CityInfo entries to the name, count and code strings inherited
	 * from CityInfo.
	 */
	public static class ProvinceInfo extends CityInfo
	{
		ProvinceInfo()
		{
			mCityList = new ArrayList<CityInfo>();
		}

		public ArrayList<CityInfo> getCitys()
		{
			// Returns the held list itself, so changes a caller makes to it change this province.
			return mCityList;
		};

		/**
		 * The null initializer runs before the constructor body, which replaces it, so a
		 * constructed instance always holds a list.
		 */
		private ArrayList<CityInfo> mCityList = null;
	}

	// 申明变量和常量
	protected Context mCon;	// 上下文对象	

	private final static int MESSAGE_GET_POI_RESULT = 1;

	private static final int RESULT_TYPE_BUS = 102;

	private static final int SEARCHINVIEW = 2;
	private static final int SEARCHONLYPOI = 7;
	private static final int SUGGEST = 4;
	
	public PoiSearch(Context con)
	{
		mCon = con;
	}

	private StringBuffer m_StrErr = new StringBuffer();

	/**
	 * Sent as "start" to Tianditu; for IME it is divided by mCount to get a page index, e.g. start
	 * 60 with count 30 gives page_num 2.
	 */
	private int mStartNum = 0;				// 搜索的起始位置
	private int mAllCount = 0;				// 总的查询数目
	private String mRetKeyWord = null;
	/**
	 * Static, so setCount on any instance changes this value for every instance.
	 */
	private static int mMaxResultCnt = 300;
	/**
	 * Page size for Tianditu and IME requests; a zero value makes the IME page division throw
	 * ArithmeticException, which search catches and turns into false.
	 */
	private int mCount = 30;
	private String m_ip= "";
	private String m_port="";
	private String m_rootPath="";
	private String m_serviceName="";
	/**
	 * Sent as the tk parameter of Tianditu requests; it stays empty until setTdtKey is called.
	 */
	private String m_tdtKey = "";

	/**
	 * These four parts are used only in IME URLs, joined as
	 * host:port/rootPath/rest/serviceName/place/search.
	 */
	public void setImeIpPort(String ip, String port, String rootPath, String serviceName){
		m_ip = ip;
		m_port = port;
		m_rootPath = rootPath;
		m_serviceName = serviceName;
	}

	public void setSearchCount(int count){
		mCount = count;
	}
	/**
	 * 天地图KEY
	 */
	public void setTdtKey(String key){
		m_tdtKey = key;
	}

	/**
	 * serverType 0 selects Tianditu, 1 selects IME, and any other value selects the third server;
	 * ptMin and ptMax are the box corners in degrees times 1e6.
	 */
	public boolean search(int serverType, String strKeyword, GeoPoint ptMin, GeoPoint ptMax, List<PoiInfo> infos, StringBuffer strMsg){
		infos.clear();
		strMsg.setLength(0);
		try {
			// The keyword goes straight into the query string, so it is UTF-8 percent-encoded
			// first, with spaces becoming '+'.
			strKeyword = URLEncoder.encode(strKeyword, "utf-8");
			NetworkUtil.HttpConfig config = new NetworkUtil.HttpConfig();
			config.isFullUrl = true;
			if(serverType == 0){// 天地图
				// Locale.US keeps '.' as the decimal mark in %f, which prints six decimals, e.g.
				// 120150000 becomes 120.150000; the backend.url system property replaces the
				// default host.
				config.strUrl = String.format(Locale.US, System.getProperty("backend.url", "http://api.tianditu.gov.cn/") + "search?type=query&" +
						"postStr={\"keyWord\":\"%s\",\"mapBound\":\"%f,%f,%f,%f\",\"queryType\":\"2\",\"level\":\"13\",\"start\":%d,\"count\":%d}"
						+"&tk=%s",
						strKeyword,
						ptMin.mLon* 1.0 / 1e6,
						ptMin.mLat* 1.0 / 1e6,
						ptMax.mLon* 1.0 / 1e6,
						ptMax.mLat* 1.0 / 1e6,
						mStartNum,
						mCount,
						m_tdtKey);
			}else if(serverType == 1){// IME服务
				// IME bounds take lat,lon order, the reverse of the Tianditu request.
				// page_num counts pages of page_size from 0, so the start offset gives its page.
				config.strUrl =String.format(Locale.US, "http://%s:%s/%s/rest/%s/place/search?format=json&page_num=%d&page_size=%d&q=%s&sq_type=bounds"
								+"&bounds=%f,%f,%f,%f",
						m_ip, m_port, m_rootPath, m_serviceName,
						mStartNum / mCount,
						mCount,
						strKeyword,
						ptMin.mLat* 1.0 / 1e6,
						ptMin.mLon* 1.0 / 1e6,
						ptMax.mLat* 1.0 / 1e6,
						ptMax.mLon* 1.0 / 1e6);
			}else {
				// This backend takes the rectangle as "lon lat,lon lat" with a fixed start of 1,
				// so mStartNum and mCount are not sent.
				config.strUrl = String.format(Locale.US, System.getProperty("backend.url", "http://dh.ditu.zj.cn:18828/") + "search?area=\"RECT(%f %f,%f %f)\"&start=1&output=json&keyword=%s",
						ptMin.mLon* 1.0 / 1e6,
						ptMin.mLat* 1.0 / 1e6,
						ptMax.mLon* 1.0 / 1e6,
						ptMax.mLat* 1.0 / 1e6,
						strKeyword);
			}

			StringBuffer strResult = new StringBuffer();
			// On failure strMsg keeps whatever NetworkUtil wrote; the separate error buffer is
			// thrown away.
			if(!NetworkUtil.SendToServer_Get_Thread(config, strResult, new StringBuffer(), strMsg)){
				return false;
			}
			// A reply that is not a JSON object throws JSONException here, which the catch below
			// turns into false.
			JSONObject resultJson = new JSONObject(strResult.toString());
			if(serverType == 0){
				if(resultJson.has("pois")){
					JSONArray pioArr = resultJson.getJSONArray("pois");
					for(int i = 0; i<pioArr.length(); i++){
						PoiInfo poiInfo = new PoiInfo();
						// hotPointID is optional, so mId keeps PoiInfo's default when it is
						// absent.
						if(pioArr.getJSONObject(i).has("hotPointID")){
							poiInfo.mId = pioArr.getJSONObject(i).getString("hotPointID");
						}
						poiInfo.mStrName = pioArr.getJSONObject(i).getString("name");
						poiInfo.mStrAdd = pioArr.getJSONObject(i).getString("address");
						// lonlat is "lon lat" split on one space, e.g. "120.15 30.28" gives
						// 120150000 and 30280000; the int cast truncates toward zero.
						String strLonLat = pioArr.getJSONObject(i).getString("lonlat");
						String[] strs = strLonLat.split(" ");
						poiInfo.mPoint.mLon = (int)(Double.valueOf(strs[0]) * 1e6);
						poiInfo.mPoint.mLat = (int)(Double.valueOf(strs[1])  * 1e6);
						infos.add(poiInfo);
					}
				}else{
					return true;
				}
			}else if(serverType == 1){
				// The IME status is compared case-insensitively; a non-OK status returns false and
				// leaves strMsg empty.
				String status = resultJson.getString("status");
				if(status.toUpperCase().equals("OK") == false)
					return false;
				if(resultJson.has("results")){
					JSONArray pioArr = resultJson.getJSONArray("results");
					for(int i = 0; i<pioArr.length(); i++){
						PoiInfo poiInfo = new PoiInfo();
						poiInfo.mId = pioArr.getJSONObject(i).getString("oid");
						poiInfo.mStrName = pioArr.getJSONObject(i).getString("name");
						poiInfo.mStrAdd = pioArr.getJSONObject(i).getString("address");
						JSONObject locationObj = pioArr.getJSONObject(i).getJSONObject("location");
						double y = locationObj.getDouble("lat");
						double x = locationObj.getDouble("lon");
						poiInfo.mPoint.mLon = (int)(x * 1e6);
						poiInfo.mPoint.mLat = (int)(y  * 1e6);
						// The shape text is copied into mWkt only when the result carries one.
						if(pioArr.getJSONObject(i).has("shape")){
							poiInfo.mWkt = pioArr.getJSONObject(i).getString("shape");
						}
						infos.add(poiInfo);
					}
				}else{
					return true;
				}
			}else{
				// Both status and total are read before the check, so a reply missing either
				// throws and the method returns false.
				int status = resultJson.getInt("status"); // status=0 正常
				int nTotal = resultJson.getInt("total");
				if(status != 0)
					return false;
				if(nTotal > 0){
					JSONObject pioObj = resultJson.getJSONObject("pois");
					JSONArray pioArr = pioObj.getJSONArray("poi");
					for(int i = 0; i<pioArr.length(); i++){
						PoiInfo poiInfo = new PoiInfo();
						poiInfo.mId = pioArr.getJSONObject(i).getString("id");
						poiInfo.mStrName = pioArr.getJSONObject(i).getString("name");
						poiInfo.mStrAdd = pioArr.getJSONObject(i).getString("address");
						JSONObject geoObj = pioArr.getJSONObject(i).getJSONObject("geo");
						String strGeo = geoObj.getString("value");
						// The geometry string in geo.value is parsed by JTSUtil.getPoint, and its
						// E6 values are copied into the result.
						GeoPoint pt = JTSUtil.getPoint(strGeo);
						poiInfo.mPoint.mLon = pt.getLongitudeE6();
						poiInfo.mPoint.mLat = pt.getLatitudeE6();
						infos.add(poiInfo);
					}
				}else{
					return true;
				}
			}
		} catch (Exception e) {
			// StringBuffer.append of a null message writes the text "null", so strMsg is never
			// left empty on this path.
			strMsg.append(e.getMessage());
			return false;
		}
		return true;
	}

	/**
	 * The radius is sent only in the Tianditu request; serverType 0 selects Tianditu and every
	 * other value selects IME.
	 */
	public boolean search(int serverType, String strKeyword, GeoPoint pt, int radius, List<PoiInfo> infos, StringBuffer strMsg){		
		infos.clear();
		strMsg.setLength(0);
		// A box of ±10000 units (±0.01°) is built around pt, e.g. lon 120150000 spans 120.14 to
		// 120.16; GeoPoint takes latitude first.
		GeoPoint ptMin = new GeoPoint(pt.mLat-10000, pt.mLon-10000);
		GeoPoint ptMax = new GeoPoint(pt.mLat+10000, pt.mLon+10000);
		try {
			strKeyword = URLEncoder.encode(strKeyword, "utf-8");
			NetworkUtil.HttpConfig config = new NetworkUtil.HttpConfig();
			config.isFullUrl = true;
			if(serverType == 0){// 天地图
				// queryType 3 is the nearby query, which adds queryRadius and the centre as
				// pointLonlat to the same bound, start and count fields.
				config.strUrl = String.format(Locale.US, System.getProperty("backend.url", "http://api.tianditu.gov.cn/") + "search?type=query&" +
								"postStr={\"keyWord\":\"%s\",\"mapBound\":\"%f,%f,%f,%f\"," +
								"\"queryType\":\"3\",\"level\":\"13\",\"start\":%d,\"count\":%d,\"queryRadius\":%d," +
								"\"pointLonlat\":\"%f,%f\"}"
								+"&tk=%s",
						strKeyword,
						ptMin.mLon* 1.0 / 1e6,
						ptMin.mLat* 1.0 / 1e6,
						ptMax.mLon* 1.0 / 1e6,
						ptMax.mLat* 1.0 / 1e6,
						mStartNum,
						mCount,
						radius,
						pt.mLon* 1.0 / 1e6,
						pt.mLat* 1.0 / 1e6,
						m_tdtKey);
			}else {// IME服务
				// The IME request carries only the ±0.01° box built above.
				config.strUrl =String.format(Locale.US, "http://%s:%s/%s/rest/%s/place/search?format=json&page_num=%d&page_size=%d&q=%s&sq_type=bounds"
								+"&bounds=%f,%f,%f,%f",
						m_ip, m_port, m_rootPath, m_serviceName,
						mStartNum / mCount,
						mCount,
						strKeyword,
						ptMin.mLat* 1.0 / 1e6,
						ptMin.mLon* 1.0 / 1e6,
						ptMax.mLat* 1.0 / 1e6,
						ptMax.mLon* 1.0 / 1e6);
			}

			StringBuffer strResult = new StringBuffer();
			if(!NetworkUtil.SendToServer_Get_Thread(config, strResult, new StringBuffer(), strMsg)){
				return false;
			}
			JSONObject resultJson = new JSONObject(strResult.toString());
			if(serverType == 0){
				if(resultJson.has("pois")){
					JSONArray pioArr = resultJson.getJSONArray("pois");
					for(int i = 0; i<pioArr.length(); i++){
						PoiInfo poiInfo = new PoiInfo();
						if(pioArr.getJSONObject(i).has("hotPointID")){
							poiInfo.mId = pioArr.getJSONObject(i).getString("hotPointID");
						}
						poiInfo.mStrName = pioArr.getJSONObject(i).getString("name");
						poiInfo.mStrAdd = pioArr.getJSONObject(i).getString("address");
						String strLonLat = pioArr.getJSONObject(i).getString("lonlat");
						String[] strs = strLonLat.split(" ");
						poiInfo.mPoint.mLon = (int)(Double.valueOf(strs[0]) * 1e6);
						poiInfo.mPoint.mLat = (int)(Double.valueOf(strs[1])  * 1e6);
						infos.add(poiInfo);
					}
				}else{
					return true;
				}
			}else{
				String status = resultJson.getString("status");
				if(status.toUpperCase().equals("OK") == false)
					return false;
				if(resultJson.has("results")){
					JSONArray pioArr = resultJson.getJSONArray("results");
					for(int i = 0; i<pioArr.length(); i++){
						PoiInfo poiInfo = new PoiInfo();
						poiInfo.mId = pioArr.getJSONObject(i).getString("oid");
						poiInfo.mStrName = pioArr.getJSONObject(i).getString("name");
						poiInfo.mStrAdd = pioArr.getJSONObject(i).getString("address");
						JSONObject locationObj = pioArr.getJSONObject(i).getJSONObject("location");
						double y = locationObj.getDouble("lat");
						double x = locationObj.getDouble("lon");
						poiInfo.mPoint.mLon = (int)(x * 1e6);
						poiInfo.mPoint.mLat = (int)(y  * 1e6);
						if(pioArr.getJSONObject(i).has("shape")){
							poiInfo.mWkt = pioArr.getJSONObject(i).getString("shape");
						}
						infos.add(poiInfo);
					}
				}else{
					return true;
				}
			}
		} catch (Exception e) {
			strMsg.append(e.getMessage());
			return false;
		}
		return true;
	}

	/**
	 * This sets the static mMaxResultCnt; the page size sent in requests is set by setSearchCount.
	 */
	public void setCount(int count){
		mMaxResultCnt = count;
	}
	
	/**
	 * The next search starts at this offset; it stays in place until the caller changes it.
	 */
	public void setStartNum(int startNum){
		mStartNum = startNum;
	}
	
	public int getAllCount(){
		return mAllCount;
	}
	
	public void search(String strPoi){
		
	}
	
	public void search(String strBusline, String strCity){
			
	}
	/**取消当前的查询操作*/
	public void cancelSearch()
	{
	}	
	
}
