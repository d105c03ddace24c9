/*
 * Turns a SearchParam into a transit request and returns the raw response text, or null when
 * sending fails. For service type 0 it packs the parameters into a JSON postStr for the Tianditu
 * transit endpoint, choosing a bus route, a line lookup by uuid or a general query. For any other
 * service type it sends origin, destination and city to a bus route service.
 */
package garralin.tdtlibrary.search.support;

import com.garralin.mobile.ui.MapView;

import garralin.tdtlibrary.util.GeoPoint;
import garralin.tdtlibrary.util.NetworkUtil;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索请求
 */
public class SearchRequest 
{  
	private MapView mMapView = null;                                   

	public static final int REQUEST_POI = 1;
	public static final int REQUEST_SINGLE_LINE = 2;
	public static final int REQUEST_BUS_ROUTE = 3;
	public static final int REQUEST_STATION = 4;
	private final int TIME_OUT_CONNECTION = 20000;
	private final int TIME_OUT_LONG = 20000;
	private String m_tdtKey = "";
	public SearchRequest(){
	}
	public SearchRequest(MapView mapView){
		this.mMapView = mapView;
	}

	/**
	 * 天地图KEY
	 */
	public void setTdtKey(String key){
		m_tdtKey = key;
	}

	public static final int SEARCHNEARBY = 3;

	/**
	 * Only the uuid is sent; if put fails, the error is printed and "{}" is returned.
	 */
	private String packagelineJson(SearchParam sParam){
		JSONObject requestJson = new JSONObject();
		try {
			requestJson.put("uuid", sParam.mUuid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return requestJson.toString();
	}

	/**
	 * mQuerytype must parse as an integer, otherwise the NumberFormatException escapes, since only
	 * JSONException is caught.
	 */
	private String packageJson(SearchParam sParam){
		JSONObject requestJson = new JSONObject();
		try {
			requestJson.put("keyWord", sParam.mStrSeachName);
			requestJson.put("mapBound", sParam.mMapbound);
			requestJson.put("queryType", sParam.mQuerytype);
			requestJson.put("level", sParam.mScale);
			requestJson.put("start", sParam.mStartNum);
			requestJson.put("count", sParam.mCount);
			// A nearby query (type 3) must also carry the radius and the centre point.
			if(Integer.parseInt(sParam.mQuerytype) == SEARCHNEARBY)  //queryType=3   query.pointLonlat,query.queryRadius 必填
			{
				requestJson.put("queryRadius", sParam.mDistance);
				requestJson.put("pointLonlat", sParam.mPointLonlat);
			}
			if(sParam.mAdminCode!=null && !sParam.mAdminCode.equals(""))
				requestJson.put("specifyAdminCode", sParam.mAdminCode);
			// The position comes from a new GeoPoint(0, 0), so positionLonlat is always "0.0,0.0".
			GeoPoint pos = new GeoPoint(0, 0);
			String strLon = pos.getLongitudeE6()/1e6 +",";
			requestJson.put("positionLonlat", strLon + pos.getLatitudeE6()/1e6);
			requestJson.put("queryTerminal", sParam.mQueryTerminal);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return requestJson.toString();
	}

	/**
	 * Each endpoint becomes "lon,lat|", e.g. 120150000,30280000 gives "120.15,30.28|".
	 */
	private String packageBusJson(SearchParam sParam){
		JSONObject postObj = new JSONObject();
		try {
			double sLon = sParam.mStartPosition.getLongitudeE6()/1e6;
			double sLat = sParam.mStartPosition.getLatitudeE6()/1e6;
			double eLon = sParam.mEndPosition.getLongitudeE6()/1e6;
			double eLat = sParam.mEndPosition.getLatitudeE6()/1e6;
			String strPtS = String.valueOf(sLon) + "," + String.valueOf(sLat)
			+ "|";
			String strPtE = String.valueOf(eLon) + "," + String.valueOf(eLat)
			+ "|";
			postObj.put("startposition", strPtS);
			postObj.put("endposition", strPtE);
			postObj.put("linetype", sParam.mLineType);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return postObj.toString();
	}

	public void getBoundAndScale(SearchParam sParam){
	}
	
	public String searchRequest(SearchParam sParam, int requestType) throws ClientProtocolException, IOException, JSONException
	{  
		if(sParam.mServiceType == 0){
			String postStr = "";
			String strService = "busline";
			if (requestType == REQUEST_BUS_ROUTE) {
				postStr = packageBusJson(sParam);
			} else {
				// A non-empty uuid keeps the busline service with the uuid payload; otherwise the
				// general payload goes to the query service.
				if (sParam.mUuid != null && !sParam.mUuid.equals("")){
					postStr = packagelineJson(sParam);
				}else {
					postStr = packageJson(sParam);
					strService = "query";
				}
			}

			NetworkUtil.HttpConfig config = new NetworkUtil.HttpConfig();
			config.isFullUrl = true;
			// The whole JSON postStr is URL-encoded; the format has only %s fields, so the default
			// locale does not affect it.
			config.strUrl = String.format(System.getProperty("backend.url", "http://api.tianditu.gov.cn/") + "transit?type=%s&postStr=%s&tk=%s", strService, URLEncoder.encode(postStr, "utf-8"), m_tdtKey);
			StringBuffer strMsg = new StringBuffer();
			StringBuffer strErr = new StringBuffer();
			StringBuffer strResult = new StringBuffer();
			// This parses as (!sent) == true, so null is returned exactly when sending fails.
			if(!NetworkUtil.SendToServer_Get_Thread(config, strResult, strErr, strMsg) == true){
				return null;
			}
			return strResult.toString();

		} else {
			NetworkUtil.HttpConfig config = new NetworkUtil.HttpConfig();
			config.isFullUrl = true;
			config.strUrl = String.format(System.getProperty("backend.url", "http://dh.ditu.zj.cn:8880/") + "bus/getBusBigCity.json?orig=%s&dest=%s&encode=utf-8&city=%s&all=1&walkShow=1&customer=2"
					, sParam.mStartPosition.toDoubleString(), sParam.mEndPosition.toDoubleString(), URLEncoder.encode(sParam.mCity, "utf-8"));

			StringBuffer strMsg = new StringBuffer();
			StringBuffer strErr = new StringBuffer();
			StringBuffer strResult = new StringBuffer();
			if(!NetworkUtil.SendToServer_Get_Thread(config, strResult, strErr, strMsg) == true){
				return null;
			}
			return strResult.toString();
		}
	}
}
