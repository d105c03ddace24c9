/*
 * Converts between GeoPoints and WKT text through JTS, at two scales. The GeoPoint methods without
 * E6 in their names treat WKT coordinates as degrees and scale by 1E6 to and from microdegrees.
 * The E6 methods write the raw microdegree integers into WKT and truncate them back. Parsing uses
 * WKTReader, and its ParseException reaches the caller.
 */
package garralin.tdtlibrary.util;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.geom.Polygon;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKTReader;
import com.vividsolutions.jts.io.WKTWriter;

import java.util.ArrayList;
import java.util.List;

public class JTSUtil {


	/**
	 * 生成线的WKT字符
	 */
	public static String createLineStringWKT(Coordinate... coordinates){
		LineString line = new GeometryFactory().createLineString(coordinates);
		return new WKTWriter().write(line);
	}

	/**
	 * 从WKT中获取点对象
	 * 
	 * @param coordinateStr 点的WKT字符
	 * @throws ParseException
	 */
	public static GeoPoint getPointFromE6(String coordinateStr) throws ParseException {
		// Returns null for text that StringUtil rejects or for WKT that is not a point; malformed
		// text throws instead.
		if(!StringUtil.isNotEmpty(coordinateStr)){
			return null;
		}

		WKTReader wktReader = new WKTReader();
		Geometry geometry = wktReader.read(coordinateStr);
		if (geometry != null && geometry instanceof Point) {
			Point point = (Point) geometry;
			// The values are taken as microdegrees and truncated toward zero, with y as latitude
			// and x as longitude.
			int x = new Double(point.getX()).intValue();
			int y = new Double(point.getY()).intValue();
			return new GeoPoint(y, x);
		} else {
			return null;
		}
	}
	
	public static GeoPoint getPoint(String coordinateStr) throws ParseException {
		if(!StringUtil.isNotEmpty(coordinateStr)){
			return null;
		}

		WKTReader wktReader = new WKTReader();
		Geometry geometry = wktReader.read(coordinateStr);
		if (geometry != null && geometry instanceof Point) {
			Point point = (Point) geometry;
			double x = point.getX();
			double y = point.getY();
			// Degrees to microdegrees by truncation: POINT (116.5 39.5) gives lat 39500000 and lon
			// 116500000.
			int latE6 = (int)(y * 1E6);
			int lonE6 = (int)(x * 1E6);
			return new GeoPoint(latE6, lonE6);
		} else {
			return null;
		}
	}

	/**
	 * 根据点来生成WKT
	 */
	public static String createPointWKTE6(GeoPoint point){
		// A null point gives null rather than WKT.
		Coordinate coordinate = geoPoint2CoordinateE6(point);
		if(coordinate != null){
			Point pt = new GeometryFactory().createPoint(coordinate);
			return pt.toText();
		}
		return null;
	}
	
	public static String createPointWKT(GeoPoint point){
		Coordinate coordinate = geoPoint2Coordinate(point);
		if(coordinate != null){
			Point pt = new GeometryFactory().createPoint(coordinate);
			return pt.toText();
		}
		return null;
	}

	/**
	 * 地图点对象转换成几何点对象
	 */
	private static Coordinate geoPoint2Coordinate(GeoPoint point){
		Coordinate coord = null;
		if(point != null){
			// Microdegrees to degrees, so 116500000 becomes 116.5; x is longitude and y latitude,
			// as WKT expects.
			double lon = ((double)point.getLongitudeE6() * 1) / 1000000;
			double lat = (double)point.getLatitudeE6() / 1000000;
			coord = new Coordinate(lon, lat);
		}
		return coord;
	}
	
	private static Coordinate geoPoint2CoordinateE6(GeoPoint point){
		Coordinate coord = null;
		if(point != null){
			double lon = point.getLongitudeE6();
			double lat = point.getLatitudeE6();
			coord = new Coordinate(lon, lat);
		}
		return coord;
	}

	/**
	 * 生成线的几何
	 */
	public static String createLineWKT(List<GeoPoint> pntList){
		if(CollectionUtil.isNotEmpty(pntList)){
			int size = pntList.size();
			Coordinate[] coordinates = new Coordinate[size];
			for(int i = 0; i < size; i++){
				GeoPoint point = pntList.get(i);
				Coordinate coord = geoPoint2Coordinate(point);
				coordinates[i] = coord;
			}
			// The coordinates are passed as degrees, the same scale that getPointList reads back.
			return createLineStringWKT(coordinates);
		}
		return null;
	}

	/**
	 * 生成面的WKT
	 */
	public static String createPolygonWKT(List<GeoPoint> pntList){
		if(CollectionUtil.isNotEmpty(pntList)){
			// 有必须有一个封闭面
			GeoPoint first = pntList.get(0);	//第一个点
			GeoPoint last = pntList.get(pntList.size() - 1);	//最后一个点
			if(first.getLatitudeE6() != last.getLatitudeE6() || first.getLongitudeE6() != last.getLongitudeE6()){
				// The closing point is appended to the caller's own list, so the list must accept
				// add and keeps the extra point afterwards. Three distinct points become four and
				// pass the check; two become three and return null.
				pntList.add(first);
			}
			
			// The count is checked after the closing point has been added; a ring needs four.
			if(pntList.size() < 4){
				return null;
			}

			// 地图面对象转换成几何点对象
			int size = pntList.size();
			Coordinate[] coordinates = new Coordinate[size];
			for(int i = 0; i < size; i++){
				GeoPoint point = pntList.get(i);
				Coordinate coord = geoPoint2Coordinate(point);
				coordinates[i] = coord;
			}

			// The first and last coordinates are now equal, which JTS requires of a polygon shell.
			Polygon polygon = new GeometryFactory().createPolygon(coordinates);
			return new WKTWriter().write(polygon);
		}
		return null;
	}
	
	private static GeoPoint coordinate2GeoPoint(Coordinate coord){
		GeoPoint point = null;
		if(coord != null){
			double lon = coord.x;
			double lat = coord.y;
			int latE6 = (int)(lat * 1E6);
			int lonE6 = (int)(lon * 1E6);
			point = new GeoPoint(latE6, lonE6);
		}
		return point;
	}
	
	private static GeoPoint coordinateE62GeoPoint(Coordinate coord){
		GeoPoint point = null;
		if(coord != null){
			// The values are truncated to int without scaling, which mirrors
			// geoPoint2CoordinateE6.
			int lon = (int)coord.x;
			int lat = (int)coord.y;
			point = new GeoPoint(lat, lon);
		}
		return point;
	}

	/**
	 * 从Geometry中获取点的列表
	 * 
	 * @param coordinateStr 线和面的WKT字符
	 * @throws ParseException
	 */
	public static List<GeoPoint> getPointList(String coordinateStr) throws ParseException{
		// Stays null unless the text parses to a line or a polygon that has coordinates.
		List<GeoPoint> pntList = null;
		if(StringUtil.isNotEmpty(coordinateStr)){
			WKTReader wktReader = new WKTReader();
			Geometry geometry = wktReader.read(coordinateStr);
			// 判断线对象
			if(geometry != null && geometry instanceof LineString){
				LineString line = (LineString) geometry;
				Coordinate[] coords = line.getCoordinates();
				if(coords != null && coords.length > 0){
					pntList = new ArrayList<GeoPoint>(coords.length);
					for(Coordinate coord : coords){
						GeoPoint point = coordinate2GeoPoint(coord);
						if(point != null){
							pntList.add(point);
						}
					}
				}
			}
			// 判断面对象
			if(geometry != null && geometry instanceof Polygon){
				Polygon polygon = (Polygon) geometry;
				// Only the outer ring is read and holes are ignored; its last point repeats the
				// first.
				LineString lineString = polygon.getExteriorRing();
				Coordinate[] coords = lineString.getCoordinates();
				if(coords != null && coords.length > 0){
					pntList = new ArrayList<GeoPoint>(coords.length);
					for(Coordinate coord : coords){
						GeoPoint point = coordinate2GeoPoint(coord);
						if(point != null){
							pntList.add(point);
						}
					}
				}
			}
		}
		return pntList;
	}
	
	public static ArrayList<GeoPoint> getPointListFromE6(String coordinateStr) throws ParseException{
		// Unlike getPointList, this returns an empty list instead of null when nothing matches.
		ArrayList<GeoPoint> pntList = new ArrayList<GeoPoint>(5);
		if(StringUtil.isNotEmpty(coordinateStr)){
			WKTReader wktReader = new WKTReader();
			Geometry geometry = wktReader.read(coordinateStr);
			// 判断线或面对象
			if(geometry != null && (geometry instanceof LineString || geometry instanceof Polygon)){
				// For a polygon, getCoordinates includes the hole rings after the shell, so every
				// ring ends up in one flat list.
				Coordinate[] coords = geometry.getCoordinates();
				if(coords != null && coords.length > 0){
					for(Coordinate coord : coords){
						GeoPoint point = coordinateE62GeoPoint(coord);
						if(point != null){
							pntList.add(point);
						}
					}
				}
			}
		}
		return pntList;
	}
}
