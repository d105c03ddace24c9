/*
 * Converts positions between WGS84 longitude/latitude, Web Mercator (EPSG3857) and the map's own
 * projection, and between double-degree MapPos values and GeoPoint integers scaled by 1E6. WKT
 * strings are parsed with JTS and walked by geometry type to collect points, sum areas, find
 * centres or build map polygons; MultiPolygon inputs recurse into their member polygons. The
 * vector-element builders (labels, lines, polygons, markers) take WGS84 positions and place them
 * with getPosOnMapFrom84. Every method is static, and the only shared value is EARTH_RADIUS.
 */
package com.garralin.core.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.text.TextUtils;

import com.garralin.core.bean.GeoBound;
import com.garralin.core.bean.GeoPoint;
import com.garralin.mobile.core.BinaryData;
import com.garralin.mobile.core.MapBounds;
import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.core.MapPosVector;
import com.garralin.mobile.core.MapPosVectorVector;
import com.garralin.mobile.graphics.Bitmap;
import com.garralin.mobile.graphics.Color;
import com.garralin.mobile.projections.EPSG3857;
import com.garralin.mobile.projections.EPSG4326;
import com.garralin.mobile.projections.Projection;
import com.garralin.mobile.styles.LineStyle;
import com.garralin.mobile.styles.LineStyleBuilder;
import com.garralin.mobile.styles.MarkerStyle;
import com.garralin.mobile.styles.MarkerStyleBuilder;
import com.garralin.mobile.styles.PointStyle;
import com.garralin.mobile.styles.PolygonStyle;
import com.garralin.mobile.styles.PolygonStyleBuilder;
import com.garralin.mobile.styles.TextStyle;
import com.garralin.mobile.styles.TextStyleBuilder;
import com.garralin.mobile.vectorelements.Line;
import com.garralin.mobile.vectorelements.Marker;
import com.garralin.mobile.vectorelements.Point;
import com.garralin.mobile.vectorelements.Text;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.MultiPolygon;
import com.vividsolutions.jts.geom.Polygon;
import com.vividsolutions.jts.io.WKTReader;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MapUtil {

	/**
	 * Equatorial radius in metres, used by getMoveLng and getMoveLat to turn metre offsets into
	 * degrees.
	 */
	public static final double EARTH_RADIUS = 6378137.0;

	/**
	 * x is longitude and y is latitude, in the degrees Location reports; a null input gives null.
	 */
	public static MapPos GeoPointToMapPos84(Location point) {
		if (point == null) {
			return null;
		}
		return new MapPos(point.getLongitude() * 1.0, point.getLatitude() * 1);
	}

	/**
	 * GeoPoint holds microdegrees as ints, so dividing by 1E6 gives degrees; e.g. longitudeE6
	 * 116397000 becomes x = 116.397.
	 */
	public static MapPos GeoPointToMapPos84(GeoPoint point) {
		if (point == null) {
			return null;
		}
		return new MapPos(point.getLongitudeE6() * 1.0 / 1E6, point.getLatitudeE6() * 1.0 / 1E6);
	}

	/**
	 * Same microdegree-to-degree conversion for the other GeoPoint type.
	 */
	public static MapPos GeoPointToMapPos84(garralin.tdtlibrary.util.GeoPoint point) {
		if (point == null) {
			return null;
		}
		return new MapPos(point.getLongitudeE6() * 1.0 / 1E6, point.getLatitudeE6() * 1.0 / 1E6);
	}

	/**
	 * Uses a new EPSG3857 instance on each call to turn Mercator units into WGS84 degrees.
	 */
	public static MapPos MapPosMecToPos84(MapPos pos) {
		if (pos == null) {
			return null;
		}
		Projection mercator = new EPSG3857();
		return mercator.toWgs84(pos);
	}

	/**
	 * Chains the Mercator-to-WGS84 step with MapPos84ToGeoPoint; a null input stays null through
	 * both.
	 */
	public static GeoPoint MapPosMecToGeoPoint(MapPos pos) {
		pos = MapPosMecToPos84(pos);
		if (pos == null) {
			return null;
		}
		return MapPos84ToGeoPoint(pos);
	}

	/**
	 * Inverse of MapPosMecToPos84, again with a new EPSG3857 per call.
	 */
	public static MapPos MapPos84ToPosMec(MapPos pos) {
		if (pos == null) {
			return null;
		}
		Projection mercator = new EPSG3857();
		return mercator.fromWgs84(pos);
	}

	/**
	 * The int cast truncates toward zero, so latitude 39.9087654 becomes 39908765; y is passed
	 * first and x second, the order GeoPointToMapPos84 reads back.
	 */
	public static GeoPoint MapPos84ToGeoPoint(MapPos point) {
		if (point == null) {
			return null;
		}
		return new GeoPoint((int) (point.getY() * 1E6), (int) (point.getX() * 1E6));
	}

	/**
	 * 由地图投影下坐标得到墨卡托坐标系
	 *
	 * @param proj
	 * @param posOnMap
	 * @return
	 */
	public static MapPos getPosMecFromPosOnMap(Projection proj, MapPos posOnMap) {
		// Only EPSG4326 maps need a conversion here; for any other projection the input is
		// returned unchanged.
		if (posOnMap == null || proj == null) {
			return null;
		}
		if (proj instanceof EPSG4326) {
			return MapPos84ToPosMec(posOnMap);
		}
		return posOnMap;
	}

	/**
	 * 由地图下坐标系得到84坐标系
	 *
	 * @param proj
	 * @param posOnMap
	 * @return
	 */
	public static MapPos getPos84FromPosOnMap(Projection proj, MapPos posOnMap) {
		// Unlike getPosMecFromPosOnMap, a null projection is not rejected: it falls back to
		// EPSG3857 below.
		if (posOnMap == null) {
			return null;
		}
		if (proj instanceof EPSG4326) {
			return posOnMap;
		}
		if (proj == null) {
			proj = new EPSG3857();
		}
		return proj.toWgs84(posOnMap);
	}

	/**
	 * 由地图下坐标系得到geoPoint坐标系
	 *
	 * @param proj
	 * @param posOnMap
	 * @return
	 */
	public static GeoPoint getGeoPointFromPosOnMap(Projection proj, MapPos posOnMap) {
		return MapPos84ToGeoPoint(getPos84FromPosOnMap(proj, posOnMap));
	}

	/**
	 * 由墨卡托坐标系的栅格坐标系
	 *
	 * @param proj
	 * @param posMerc
	 * @return
	 */
	public static MapPos getPosOnMapFromMerc(Projection proj, MapPos posMerc) {
		// Mirror of getPosMecFromPosOnMap: EPSG4326 maps get WGS84 degrees, and any other
		// projection gets the Mercator input back.
		if (posMerc == null || proj == null) {
			return null;
		}
		if (proj instanceof EPSG4326) {
			return MapPosMecToPos84(posMerc);
		}
		return posMerc;
	}

	/**
	 * 由84坐标系的栅格坐标系
	 *
	 * @param proj
	 * @param pos84
	 * @return
	 */
	public static MapPos getPosOnMapFrom84(Projection proj, MapPos pos84) {
		// The WGS84-to-map step used by every element builder in this class; EPSG4326 maps take
		// degrees directly, while any other projection, or null treated as EPSG3857, goes through
		// fromWgs84.
		if (pos84 == null) {
			return null;
		}
		if (proj instanceof EPSG4326) {
			return pos84;
		}
		if (proj == null) {
			proj = new EPSG3857();
		}
		return proj.fromWgs84(pos84);
	}

	/**
	 * 由84坐标系的栅格坐标系
	 *
	 * @param proj
	 * @param gp
	 * @return
	 */
	public static MapPos getPosOnMapFromGeoPoint(Projection proj, GeoPoint gp) {
		// Same as getPosOnMapFrom84 after scaling the GeoPoint's microdegrees to degrees.
		MapPos pos84 = GeoPointToMapPos84(gp);
		if (pos84 == null) {
			return null;
		}
		if (proj instanceof EPSG4326) {
			return pos84;
		}
		if (proj == null) {
			proj = new EPSG3857();
		}
		return proj.fromWgs84(pos84);
	}

	/**
	 * 字符串WKT转换为GeoPoint List
	 * 
	 * @param WKT
	 * @return
	 */
	public static List<GeoPoint> getListPoints(String WKT) {

		// Empty or unparsable WKT gives null rather than an empty list; any exception from the
		// reader is swallowed.
		if (WKT == null || TextUtils.isEmpty(WKT)) {
			return null;
		}

		Geometry geom = null;
		WKTReader fromText = new WKTReader();
		try {
			geom = fromText.read(WKT);
		} catch (Exception e) {
			return null;
		}

		return getListPoints(geom);
	}

	/**
	 * Geometry 转换为GeoPoint List
	 * 
	 * @param geom
	 * @return
	 */
	public static List<GeoPoint> getListPoints(Geometry geom) {

		if (geom == null) {
			return null;
		}

		List<GeoPoint> pointList = new ArrayList<GeoPoint>();

		// For a Polygon, the exterior ring and then each interior ring are appended into one flat
		// list, so ring boundaries are lost and each closed ring adds its repeated closing point.
		String StrType = geom.getGeometryType();
		if (StrType.equalsIgnoreCase("Polygon")) {
			Polygon poly = (Polygon) geom;
			Geometry exterior = poly.getExteriorRing();
			Coordinate[] extCoors = exterior.getCoordinates();
			for (int i = 0; i < extCoors.length; i++) {
				pointList.add(new GeoPoint((int) (extCoors[i].y * 1e6), (int) (extCoors[i].x * 1e6)));
			}
			for (int i = 0; i < poly.getNumInteriorRing(); i++) {
				Geometry interior = poly.getInteriorRingN(i);
				Coordinate[] inteCoors = interior.getCoordinates();
				for (int j = 0; j < inteCoors.length; j++) {
					pointList.add(new GeoPoint((int) (inteCoors[j].y * 1e6), (int) (inteCoors[j].x * 1e6)));
				}
			}
		} else if (StrType.equalsIgnoreCase("MultiPolygon")) {
			// Each member of a MultiPolygon is a non-null geometry, so the recursive call returns
			// a list that is safe to addAll.
			MultiPolygon multipoly = (MultiPolygon) geom;
			int geomCount = multipoly.getNumGeometries();
			for (int i = 0; i < geomCount; i++)
				pointList.addAll(getListPoints(multipoly.getGeometryN(i)));
		} else {
			// Any other type, such as a point or a line, contributes all of its coordinates with
			// the same x-to-longitude mapping.
			Coordinate[] coors = geom.getCoordinates();
			if (coors != null) {
				for (int i = 0; i < coors.length; i++)
					pointList.add(new GeoPoint((int) (coors[i].y * 1e6), (int) (coors[i].x * 1e6)));
			}
		}

		return pointList;
	}

	/**
	 * 获取文本标注（几千米）
	 * @param mContext
	 * @param proj
	 * @param start
	 * @param end
	 * @return
	 */
	public static Text getText(Context mContext, Projection proj, MapPos start, MapPos end) {
		// Builds a distance label; sizes come from DensityUtil, so they follow screen density.
		TextStyleBuilder builder = new TextStyleBuilder();
		int fontSize = DensityUtil.dip2px(mContext, 4.0f);
		builder.setFontSize(fontSize);
		float strokeWidth = DensityUtil.dip2px(mContext, 0.01f);
		builder.setStrokeWidth(strokeWidth);
		Color strokeColor = new Color(-14352640);
		builder.setStrokeColor(strokeColor);
		Color color = new Color(-14352640);
		builder.setColor(color);
		builder.setHideIfOverlapped(false);

		// Distances over 1000 switch to kilometres; e.g. 1534.2 becomes "1.53千米", while 850
		// becomes "850.00米".
		DecimalFormat format = new DecimalFormat("##0.00");
		// start and end must be non-null WGS84 positions; they are truncated to microdegrees
		// first, and Spatialcalculate's result is treated as metres.
		float dis = Spatialcalculate.toMetersComplete(MapUtil.MapPos84ToGeoPoint(start), MapUtil.MapPos84ToGeoPoint(end));
		String info;
		if (dis > 1000) {
			info = format.format(dis / 1000) + "千米";
		} else {
			info = format.format(dis) + "米";
		}

		// The label sits at the midpoint of the two ends, averaged in degrees and only then
		// projected.
		return new Text(getPosOnMapFrom84(proj, new MapPos((start.getX() + end.getX()) / 2, (start.getY() + end.getY()) / 2)), builder.buildStyle(), info);
	}
	// 84坐标系添加一条直线
	public static Line getLine(Projection proj, MapPos mStartPos, MapPos mEndPos, LineStyle lineStyle) {
		// Both ends are projected from WGS84; a null style falls back to getDefaultLinestyle.
		MapPosVector conList = new MapPosVector();
		conList.add(getPosOnMapFrom84(proj, mStartPos));
		conList.add(getPosOnMapFrom84(proj, mEndPos));
		return new Line(conList, lineStyle == null?getDefaultLinestyle():lineStyle);
	}
	// 84坐标系下根据list添加多边形
	public static com.garralin.mobile.vectorelements.Polygon getPolygon(Projection proj, List<MapPos> pointList, PolygonStyle polygonStyle) {
		// Fewer than three vertices cannot form a polygon, so null is returned; unlike getLine, a
		// null projection is rejected here.
		if (proj == null || pointList == null || pointList.size() < 3) {
			return null;
		}

		MapPosVector conList = new MapPosVector();
		for (MapPos mapPos : pointList) {
			conList.add(getPosOnMapFrom84(proj, mapPos));
		}
		return new com.garralin.mobile.vectorelements.Polygon(conList, polygonStyle == null?getDefaultPolygonStyle():polygonStyle);
	}
	// 84坐标系下添加点图层
	public static Point getPoint(MapPos mapPos, PointStyle pointStyle) {
		// No getPosOnMapFrom84 step is applied, so the position is used exactly as given.
		return new Point(mapPos, pointStyle);
	}
	/**
	 * Default for getLine: width 2 and a fixed colour.
	 */
	private static LineStyle getDefaultLinestyle() {
		LineStyleBuilder lineStyleBuilder = new LineStyleBuilder();
		lineStyleBuilder.setWidth(2);
		lineStyleBuilder.setColor(new Color(0xff0000ff));
		return lineStyleBuilder.buildStyle();
	}
	/**
	 * Default fill for getPolygon, with the colour int packed from components by shifts.
	 */
	private static PolygonStyle getDefaultPolygonStyle() {
		PolygonStyleBuilder polygonStyleBuilder = new PolygonStyleBuilder();
		polygonStyleBuilder.setColor(new Color((102 << 24) | (0 << 16) | (102 << 8) | (204)));
		return polygonStyleBuilder.buildStyle();
	}

	/**
	 * 添加标注删除按钮
	 * @param mContext
	 * @param m_proj
	 * @param m_pointList
	 * @param resDraw
	 * @return
	 */
	public static Marker addPolygonDeleteIv(Context mContext, Projection m_proj, List<MapPos> m_pointList, int resDraw) {
		// The marker goes at the mean of the vertices, not the area centroid; e.g. (0,0), (2,0),
		// (2,2), (0,2) put it at (1, 1).
		double sumx = 0;
		double sumy = 0;
		for (MapPos mapPos : m_pointList) {
			sumx += mapPos.getX();
			sumy += mapPos.getY();
		}

		MarkerStyleBuilder markerStyleBuilder = new MarkerStyleBuilder();
		// The drawable is re-encoded through resIdToGwBitmap, and size 20 scales with screen DPI.
		markerStyleBuilder.setBitmap(MapUtil.resIdToGwBitmap(mContext, resDraw));
		markerStyleBuilder.setScaleWithDPI(true);
		markerStyleBuilder.setSize(20);
		// 1E-6 is added to the y sum before dividing, which moves the marker north by 1E-6 / n
		// degrees, e.g. 2.5E-7 for four vertices.
		MapPos pt = getPosOnMapFrom84(m_proj, new MapPos(sumx / m_pointList.size(), (sumy + 1E-6) / m_pointList.size()));
		MarkerStyle markerStyle = markerStyleBuilder.buildStyle();

		return new Marker(pt, markerStyle);
	}
	//文本背景（多少亩地）
	public static Text addTextOverlay(Context mContext, Projection m_proj, List<MapPos> m_pointList, TextStyle textStyle) {
		// Like addPolygonDeleteIv, the label goes at the vertex mean; its text is the area from
		// Spatialcalculate.toAreaMapPos divided by 666.66 and labelled in mu, e.g. 2000 gives
		// "3.00亩".
		double sumx = 0;
		double sumy = 0;
		for (MapPos mapPos : m_pointList) {
			sumx += mapPos.getX();
			sumy += mapPos.getY();
		}
		DecimalFormat format = new DecimalFormat("##0.00");

		return new Text(getPosOnMapFrom84(m_proj, new MapPos(sumx / m_pointList.size(), sumy / m_pointList.size())), 
				textStyle == null?getDefaultTextStyle(mContext):textStyle, format.format(Spatialcalculate.toAreaMapPos(m_pointList) / 666.66) + "亩");
	}

	/**
	 * Default style for addTextOverlay: 6 dip text with a 0.1 dip stroke in a single fixed colour,
	 * never hidden when overlapped.
	 */
	private static TextStyle getDefaultTextStyle(Context mContext) {
		TextStyleBuilder builder = new TextStyleBuilder();
		int fontSize = DensityUtil.dip2px(mContext, 6.0f);
		builder.setFontSize(fontSize);
		float strokeWidth = DensityUtil.dip2px(mContext, 0.1f);
		builder.setStrokeWidth(strokeWidth);
		Color strokeColor = new Color(0xffff0000);
		builder.setStrokeColor(strokeColor);
		Color color = new Color(0xffff0000);
		builder.setColor(color);
		builder.setHideIfOverlapped(false);
		return builder.buildStyle();
	}

	// lng移动
	public static double getMoveLng(double startLat, double X) {
		// Converts an east-west offset X in metres into degrees of longitude at latitude startLat:
		// one degree spans PI*R/180 metres at the equator, scaled by cos(latitude); e.g. at 60
		// degrees, 1000 m gives about 0.01797 degrees, and the result grows without bound toward
		// the poles.
		return 180.0 / (Math.cos(Math.toRadians(startLat)) * (Math.PI * EARTH_RADIUS)) * X;
	}

	// lat移动
	public static double getMoveLat(double Y) {
		// North-south offset in metres to degrees of latitude; 1000 m gives about 0.008983
		// degrees.
		return 180.0 / (Math.PI * EARTH_RADIUS) * Y;
	}

	// 获取视野范围
	public static MapBounds getMapBounds(Projection proj, ArrayList<GeoPoint> pointList) {
		// The corners come from GeoBound's bottom/left and top/right, are projected, then padded
		// by 10% of the width on each side horizontally and 30% of the height vertically; e.g. a
		// projected box 100 wide and 50 tall grows to 120 by 80.
		if (proj == null || pointList == null) {
			return null;
		}
		GeoBound geoBound_1 = new GeoBound(pointList);// 84坐标系
		GeoPoint gp_min_1 = new GeoPoint(geoBound_1.getBottom(), geoBound_1.getLeft());
		GeoPoint gp_max_1 = new GeoPoint(geoBound_1.getTop(), geoBound_1.getRight());
		MapPos MapPos84_min = MapUtil.GeoPointToMapPos84(gp_min_1);
		MapPos MapPos84_max = MapUtil.GeoPointToMapPos84(gp_max_1);
		MapPos min_1 = getPosOnMapFrom84(proj, MapPos84_min);
		MapPos max_1 = getPosOnMapFrom84(proj, MapPos84_max);

		MapPos min = new MapPos(min_1.getX() - (max_1.getX() - min_1.getX()) * 0.1, min_1.getY() - (max_1.getY() - min_1.getY()) * 0.3);
		MapPos max = new MapPos(max_1.getX() + (max_1.getX() - min_1.getX()) * 0.1, max_1.getY() + (max_1.getY() - min_1.getY()) * 0.3);
		return new MapBounds(min, max);
	}
	// 84坐标转为gcj02坐标后生成多边形列表
	public static List<com.garralin.mobile.vectorelements.Polygon> getGcj02PolygonListFromGeom(Projection proj, Geometry geom, int fillColor, int strokColor) {
		// A null geometry, or any type other than Polygon and MultiPolygon, gives an empty list,
		// never null; each vertex is shifted with GCJ02Util.gps84ToGcj02, given latitude then
		// longitude, before projection.
		List<com.garralin.mobile.vectorelements.Polygon> polygonList = new ArrayList<com.garralin.mobile.vectorelements.Polygon>();
		if (geom == null) {
			return polygonList;
		}
		String StrType = geom.getGeometryType();
		if (StrType.equalsIgnoreCase("Polygon")) {
			// Each interior ring becomes one hole vector, in the order JTS reports the rings.
			MapPosVectorVector holes = new MapPosVectorVector();
			MapPosVector vecPolyPoints = new MapPosVector();
			Polygon poly = (Polygon) geom;
			Geometry exterior = poly.getExteriorRing();
			Coordinate[] extCoors = exterior.getCoordinates();
			for (int i = 0; i < extCoors.length; i++) {
				vecPolyPoints.add(getPosOnMapFrom84(proj, GCJ02Util.gps84ToGcj02(extCoors[i].y, extCoors[i].x)));
			}
			for (int i = 0; i < poly.getNumInteriorRing(); i++) {
				MapPosVector vecPolyPoints_inner = new MapPosVector();
				Geometry interior = poly.getInteriorRingN(i);
				Coordinate[] inteCoors = interior.getCoordinates();
				for (int j = 0; j < inteCoors.length; j++) {
					vecPolyPoints_inner.add(getPosOnMapFrom84(proj, GCJ02Util.gps84ToGcj02(inteCoors[j].y, inteCoors[j].x)));
				}
				holes.add(vecPolyPoints_inner);
			}

			// Fill and outline colours are used as raw ints, and the outline width is fixed at 2.
			Color fillcolor = new Color(fillColor);// 设置填充区域颜色
			Color strokcolor = new Color(strokColor);// 设置边线颜色
			PolygonStyleBuilder styleBuilder = new PolygonStyleBuilder();
			styleBuilder.setColor(fillcolor);
			LineStyleBuilder lineStyleBuilder = new LineStyleBuilder();
			lineStyleBuilder.setWidth(2);
			lineStyleBuilder.setColor(strokcolor);
			styleBuilder.setLineStyle(lineStyleBuilder.buildStyle());
			PolygonStyle polygonStyle = styleBuilder.buildStyle();

			com.garralin.mobile.vectorelements.Polygon polygon1 = new com.garralin.mobile.vectorelements.Polygon(vecPolyPoints, holes, polygonStyle);
			polygon1.autoNotifyElementChanged(true);
			polygonList.add(polygon1);
		} else if (StrType.equalsIgnoreCase("MultiPolygon")) {
			MultiPolygon multipoly = (MultiPolygon) geom;
			int geomCount = multipoly.getNumGeometries();
			for (int i = 0; i < geomCount; i++) {
				// Each member polygon becomes its own element, and all of them share the same
				// colours.
				polygonList.addAll(getGcj02PolygonListFromGeom(proj, multipoly.getGeometryN(i), fillColor, strokColor));
			}
		}

		return polygonList;
	}

	/**
	 * Same as getGcj02PolygonListFromGeom, except coordinates go straight from WGS84 to the map
	 * with no GCJ02 shift, with x as longitude and y as latitude.
	 */
	public static List<com.garralin.mobile.vectorelements.Polygon> getPolygonListFromGeom(Projection proj, Geometry geom, int fillColor, int strokColor) {
		List<com.garralin.mobile.vectorelements.Polygon> polygonList = new ArrayList<com.garralin.mobile.vectorelements.Polygon>();
		if (geom == null) {
			return polygonList;
		}
		String StrType = geom.getGeometryType();
		if (StrType.equalsIgnoreCase("Polygon")) {
			MapPosVectorVector holes = new MapPosVectorVector();
			MapPosVector vecPolyPoints = new MapPosVector();
			Polygon poly = (Polygon) geom;
			Geometry exterior = poly.getExteriorRing();
			Coordinate[] extCoors = exterior.getCoordinates();
			for (int i = 0; i < extCoors.length; i++) {
				MapPos GemMapPos = new MapPos(extCoors[i].x, extCoors[i].y);
				vecPolyPoints.add(getPosOnMapFrom84(proj, GemMapPos));
			}
			for (int i = 0; i < poly.getNumInteriorRing(); i++) {
				MapPosVector vecPolyPoints_inner = new MapPosVector();
				Geometry interior = poly.getInteriorRingN(i);
				Coordinate[] inteCoors = interior.getCoordinates();
				for (int j = 0; j < inteCoors.length; j++) {
					vecPolyPoints_inner.add(getPosOnMapFrom84(proj, new MapPos(inteCoors[j].x, inteCoors[j].y)));
				}
				holes.add(vecPolyPoints_inner);
			}

			Color fillcolor = new Color(fillColor);//设置填充区域颜色
			Color strokcolor = new Color(strokColor);//设置边线颜色
			PolygonStyleBuilder styleBuilder = new PolygonStyleBuilder();
			styleBuilder.setColor(fillcolor);
			LineStyleBuilder lineStyleBuilder = new LineStyleBuilder();
			lineStyleBuilder.setWidth(2);
			lineStyleBuilder.setColor(strokcolor);
			styleBuilder.setLineStyle(lineStyleBuilder.buildStyle());
			PolygonStyle polygonStyle = styleBuilder.buildStyle();

			com.garralin.mobile.vectorelements.Polygon polygon1 = new com.garralin.mobile.vectorelements.Polygon(vecPolyPoints, holes, polygonStyle);
			polygon1.autoNotifyElementChanged(true);
			polygonList.add(polygon1);
		} else if (StrType.equalsIgnoreCase("MultiPolygon")) {
			MultiPolygon multipoly = (MultiPolygon) geom;
			int geomCount = multipoly.getNumGeometries();
			for (int i = 0; i < geomCount; i++) {
				polygonList.addAll(getPolygonListFromGeom(proj, multipoly.getGeometryN(i), fillColor, strokColor));
			}
		}

		return polygonList;
	}

	/**
	 * 把资源文件转换为GWBitmap格式
	 * 
	 * @param mContext
	 * @param resId
	 * @return
	 */
	public static Bitmap resIdToGwBitmap(Context mContext, int resId) {
		// resId must name a decodable image: decodeResource returns null otherwise, and compress
		// would then throw; the image is re-encoded as PNG at quality 100 and the bytes are handed
		// to the map library's Bitmap.
		android.graphics.Bitmap mbitmap = BitmapFactory.decodeResource(mContext.getResources(), resId);
		ByteArrayOutputStream mByteArrayOutputStream = new ByteArrayOutputStream();
		mbitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, mByteArrayOutputStream);
		BinaryData data = new BinaryData(mByteArrayOutputStream.toByteArray());
		return Bitmap.createFromCompressed(data);
	}

	/**
	 * 根据wkt格式，获得面积
	 * 
	 * @param WKT
	 */
	public static double getArea(String WKT) {
		// Empty or unparsable WKT gives 0, which callers cannot tell apart from a zero-area shape.
		double area = 0;
		if (WKT == null || TextUtils.isEmpty(WKT)) {
			return area;
		}

		Geometry geom = null;
		WKTReader fromText = new WKTReader();
		try {
			geom = fromText.read(WKT);
		} catch (Exception e) {
			return area;
		}

		return getArea(geom);
	}

	/**
	 * 获得geom面积
	 * 
	 * @param geom
	 * @return
	 */
	public static double getArea(Geometry geom) {

		if (geom == null) {
			return 0;
		}

		double area = 0;

		// A polygon's area is its exterior ring's area minus each interior ring's, all from
		// Spatialcalculate.toArea on microdegree points; e.g. an exterior of 500 with holes of 100
		// and 50 gives 350. Types other than Polygon and MultiPolygon give 0.
		List<GeoPoint> pointList = new ArrayList<GeoPoint>();

		String StrType = geom.getGeometryType();
		if (StrType.equalsIgnoreCase("Polygon")) {
			Polygon poly = (Polygon) geom;
			Geometry exterior = poly.getExteriorRing();
			Coordinate[] extCoors = exterior.getCoordinates();
			for (int i = 0; i < extCoors.length; i++) {
				pointList.add(new GeoPoint((int) (extCoors[i].y * 1e6), (int) (extCoors[i].x * 1e6)));
			}
			area += Spatialcalculate.toArea(pointList);
			for (int i = 0; i < poly.getNumInteriorRing(); i++) {
				// Clearing the reused list keeps each hole's area from being computed over the
				// exterior points as well.
				pointList.clear();
				Geometry interior = poly.getInteriorRingN(i);
				Coordinate[] inteCoors = interior.getCoordinates();
				for (int j = 0; j < inteCoors.length; j++) {
					pointList.add(new GeoPoint((int) (inteCoors[j].y * 1e6), (int) (inteCoors[j].x * 1e6)));
				}
				area -= Spatialcalculate.toArea(pointList);
			}
		} else if (StrType.equalsIgnoreCase("MultiPolygon")) {
			MultiPolygon multipoly = (MultiPolygon) geom;
			int geomCount = multipoly.getNumGeometries();
			for (int i = 0; i < geomCount; i++) {
				area += getArea(multipoly.getGeometryN(i));
			}
		}

		return area;
	}

	/**
	 * 获得地图绘制区域的中心点
	 * 
	 * @param WKT
	 */
	public static GeoPoint getCenterGeoPos(String WKT) {
		// Returns null for empty or bad WKT, and also for any type other than Polygon or
		// MultiPolygon, since getGeoPos then returns an empty list.
		if (WKT == null || TextUtils.isEmpty(WKT)) {
			return null;
		}
		Geometry geom = null;
		WKTReader fromText = new WKTReader();
		try {
			geom = fromText.read(WKT);
		} catch (Exception e) {
			return null;
		}

		return getCenterGeoPos(getGeoPos(geom));
	}

	/**
	 * 获得四点定位区域的List_GeoPoint
	 */
	private static List<GeoPoint> getGeoPos(Geometry geom) {
		// Like getListPoints(Geometry), except that other geometry types give an empty list
		// instead of their coordinates.
		if (geom == null) {
			return null;
		}

		List<GeoPoint> pointList = new ArrayList<GeoPoint>();
		String StrType = geom.getGeometryType();
		if (StrType.equalsIgnoreCase("Polygon")) {
			Polygon poly = (Polygon) geom;
			Geometry exterior = poly.getExteriorRing();
			Coordinate[] extCoors = exterior.getCoordinates();
			for (int i = 0; i < extCoors.length; i++) {
				pointList.add(new GeoPoint((int) (extCoors[i].y * 1e6), (int) (extCoors[i].x * 1e6)));
			}
			for (int i = 0; i < poly.getNumInteriorRing(); i++) {
				Geometry interior = poly.getInteriorRingN(i);
				Coordinate[] inteCoors = interior.getCoordinates();
				for (int j = 0; j < inteCoors.length; j++) {
					pointList.add(new GeoPoint((int) (inteCoors[j].y * 1e6), (int) (inteCoors[j].x * 1e6)));
				}
			}
		} else if (StrType.equalsIgnoreCase("MultiPolygon")) {
			MultiPolygon multipoly = (MultiPolygon) geom;
			int geomCount = multipoly.getNumGeometries();
			for (int i = 0; i < geomCount; i++)
				pointList.addAll(getGeoPos(multipoly.getGeometryN(i)));
		}

		return pointList;
	}

	/**
	 * 获得四点的中心点
	 * 
	 * @param pointList
	 * @return
	 */
	public static GeoPoint getCenterGeoPos(List<GeoPoint> pointList) {
		// Plain mean of the microdegree values, summed in doubles so the sums cannot overflow int,
		// and truncated at the end. A ring's repeated closing point is counted twice: (0,0),
		// (2,0), (2,2), (0,2), (0,0) gives (0.8, 0.8).
		if (pointList == null || pointList.size() == 0) {
			return null;
		}
		double x = 0;
		double y = 0;
		for (GeoPoint geoPoint : pointList) {
			x += geoPoint.getLongitudeE6();
			y += geoPoint.getLatitudeE6();
		}
		x /= pointList.size();
		y /= pointList.size();
		return new GeoPoint((int) y, (int) x);
	}
	
	/**
	 * 获取拍摄范围方位角的wkt
	 * @param X
	 * @param Y
	 * @param azimuth
	 * @return
	 */
	public static String getPhotoRangeWkt(double X, double Y,double azimuth) {
	    // X and Y are WGS84 longitude and latitude, truncated to microdegrees and then worked in
	    // Mercator units; the result is a rectangle ahead of the point along the heading,
	    // converted back to WGS84 and closed into WKT by getWkt.
	    List<MapPos> points = new ArrayList<>();
	    MapPos mapPos = MapUtil.GeoPointToMapPos84(new GeoPoint((int)(Y*1e6), (int)(X*1e6)));
	    mapPos = MapUtil.MapPos84ToPosMec(mapPos);
	    double y = mapPos.getY();
	    double x = mapPos.getX();
	    // Turns a clockwise-from-north azimuth into a counter-clockwise-from-east angle: azimuth 0
	    // gives 90 (north), and azimuth 90 gives 360 (east).
	    double angele = 90 + (360 - azimuth) % 360;
	    double r1 = 15;
	    // Moves the centre 15 units along the heading before placing the corners.
	    double y1 = y + r1 * Math.sin(Math.toRadians(angele));
	    double x1 = x + r1 * Math.cos(Math.toRadians(angele));
	    mapPos = new MapPos(x1, y1);
	    // Each corner lies at distance sqrt(125) from the moved centre, at angle offsets built
	    // from atan(2) and atan(0.5); this gives local offsets (along, across) of (5,10), (-5,10),
	    // (-5,-10) and (5,-10), i.e. 10 deep and 20 wide, spanning 10 to 20 units from the point.
	    double y2 = mapPos.getY() + Math.sqrt(125) * Math.sin((angele + Math.toDegrees(Math.atan(2)))/180 * Math.PI);
	    double x2 = mapPos.getX() + Math.sqrt(125) * Math.cos((angele + Math.toDegrees(Math.atan(2)))/180 * Math.PI);
	    MapPos m_1 = MapUtil.MapPosMecToPos84(new MapPos(x2, y2));
	    double y3 = mapPos.getY() + Math.sqrt(125) * Math.sin((angele + 90 + Math.toDegrees(Math.atan(0.5)))/180 * Math.PI);
	    double x3 = mapPos.getX() + Math.sqrt(125) * Math.cos((angele + 90 + Math.toDegrees(Math.atan(0.5)))/180 * Math.PI);
	    MapPos m_2 = MapUtil.MapPosMecToPos84(new MapPos(x3, y3));
	    double y4 = mapPos.getY() + Math.sqrt(125) * Math.sin((angele + 180 + Math.toDegrees(Math.atan(2)))/180 * Math.PI);
	    double x4 = mapPos.getX() + Math.sqrt(125) * Math.cos((angele +180 + Math.toDegrees(Math.atan(2)))/180 * Math.PI);
	    MapPos m_3 = MapUtil.MapPosMecToPos84(new MapPos(x4, y4));
	    double y5 = mapPos.getY() + Math.sqrt(125) * Math.sin((angele + 270 + Math.toDegrees(Math.atan(0.5)))/180 * Math.PI);
	    double x5 = mapPos.getX() + Math.sqrt(125) * Math.cos((angele + 270 + Math.toDegrees(Math.atan(0.5)))/180 * Math.PI);
	    MapPos m_4 = MapUtil.MapPosMecToPos84(new MapPos(x5, y5));
	    points.add(m_1);
	    points.add(m_2);
	    points.add(m_3);
	    points.add(m_4);
	    
	    return MapUtil.getWkt(points);
	}

	/**
	 * Closes the ring by repeating the first coordinate; an empty list returns null, and JTS needs
	 * at least four coordinates in a ring, so three or more points are required. The WKT lists x
	 * before y.
	 */
	public static String getWkt(List<MapPos> pointList) {
		if (pointList.size() == 0)
			return null;
		Coordinate[] coordinates = new Coordinate[pointList.size() + 1];
		for (int i = 0; i < pointList.size(); i++)
			coordinates[i] = new Coordinate(pointList.get(i).getX(), pointList.get(i).getY());
		coordinates[pointList.size()] = coordinates[0];

		GeometryFactory factory = new GeometryFactory();
		Polygon polygon = factory.createPolygon(factory.createLinearRing(coordinates), null);
		return polygon.toText();
	}
}
