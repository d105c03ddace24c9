package garralin.tdtlibrary.search.support;

import garralin.tdtlibrary.util.GeoPoint;

/**
 * 查询参数 (keyword / bus line / route search, see SearchRequest).
 */
public class SearchParam {
    public String mUuid = "";
    public String mStrSeachName = "";
    /** "minLon,minLat,maxLon,maxLat" */
    public String mMapbound = "";
    /** Numeric string; "3" is a search around mPointLonlat within mDistance. */
    public String mQuerytype = "1";
    public int mScale;
    public int mStartNum;
    public int mCount = 10;
    public int mDistance;
    public String mPointLonlat = "";
    public String mAdminCode = "";
    public int mQueryTerminal;
    public GeoPoint mStartPosition;
    public GeoPoint mEndPosition;
    public int mLineType;
    /** 0 天地图, otherwise the other bus server. */
    public int mServiceType;
    public String mCity = "";
}
