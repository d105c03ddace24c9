package garralin.tdtlibrary.util;

/**
 * 兴趣点: id, name, address, position (E6) and, for area results, the WKT outline.
 */
public class PoiInfo {
    public String mId = "";
    public String mStrName = "";
    public String mStrAdd = "";
    public String mWkt = "";
    public GeoPoint mPoint = new GeoPoint(0, 0);
}
