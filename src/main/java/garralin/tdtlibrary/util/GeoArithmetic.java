/*
 * Measures shapes given as microdegree points: path length in kilometers from summed great-circle
 * legs, and area in square kilometers from spherical excess. Both public results go through
 * getBigDecimalNum, which truncates to four decimals.
 */
package garralin.tdtlibrary.util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 计算算法的工具函数
 */
public class GeoArithmetic {

	private static int DEFAULT_NUM = 4;
	private static final int RADIUS_EARTH_METERS = 6378137; // 地球半径
	private static final float    DEG2RAD = 0.017453292f;

	/** 计算总距离 */
	public static String getDistances(List<GeoPoint> pntList) {
		// A null list keeps -1, which reaches the caller as -0.0010 after the divide and
		// truncation; empty or single-point lists give 0.0000.
		double distances = -1;
		if (pntList != null) {
			distances = 0;
			if ((pntList.size() != 0) && (pntList.size() != 1)) {
				for (int i = 0; i < pntList.size() - 1; i++) {
					GeoPoint geoPoint1 = pntList.get(i);
					GeoPoint geoPoint2 = pntList.get(i + 1);
					// Each leg is already truncated to whole meters, so the total can lose up to
					// one meter per leg.
					distances += (double) distance(geoPoint1, geoPoint2);
				}
			}
		}

		distances = distances / 1000; // 转换为KM
		return getBigDecimalNum(distances).toString();
	}

	/**
	 * 功能：计算两点之间的距离，地球两经纬度点距离计算（单位：米）
	 */
	private static int distance(GeoPoint pt1, GeoPoint pt2) {
		double lon1 = DEG2RAD * pt1.getLongitudeE6() / 1E6;
		double lat1 = DEG2RAD * pt1.getLatitudeE6() / 1E6;
		double lon2 = DEG2RAD * pt2.getLongitudeE6() / 1E6;
		double lat2 = DEG2RAD * pt2.getLatitudeE6() / 1E6;

		// Spherical law of cosines, so c is the central angle in radians. Example: two equator
		// points one degree apart give c ≈ 0.01745, about 111319 meters.
		double c = Math.acos(Math.cos(lon1) * Math.cos(lat1) * Math.cos(lat2) * Math.cos(lon2) + Math.cos(lat1) * Math.sin(lon1) * Math.cos(lat2) * Math.sin(lon2) + Math.sin(lat1) * Math.sin(lat2));
		return (int) (c * RADIUS_EARTH_METERS);
	}

	/**
	 * 计算面积
	 */
	public static String getArea(List<GeoPoint> geoPointList) {
		// Plain degrees; the ring is closed implicitly, because calcArea wraps the last vertex to
		// the first.
		ArrayList<Double> x = new ArrayList<Double>();
		ArrayList<Double> y = new ArrayList<Double>();
		for (GeoPoint geoPoint : geoPointList) {
			x.add((double) geoPoint.getLongitudeE6() / 1E6);
			y.add((double) geoPoint.getLatitudeE6() / 1E6);
		}
		return calcArea(x, y, null);
	}
	
	/**
	 * Fewer than three vertices give an empty string. Each vertex's interior angle is measured on
	 * the unit sphere, and the turn direction picks the angle or its complement to 2π.
	 */
	private static String calcArea(ArrayList<Double> listX, ArrayList<Double> listY, String coordinateSys) {
		int listLength = listX.size();
		if (listLength <= 2)
			return "";
		double areaPos = 0, areaNeg = 0, countPos = 0, countNeg = 0, area = 0;
		for (int i = 0; i < listLength; i++) {
			double xnow, ynow, xbefore, ybefore, vx1, vy1, vz1, vx2, vy2, vz2;
			double xnext, ynext;
			if (i == 0) {
				xbefore = listX.get(listLength - 1).doubleValue() * Math.PI / 180;
				ybefore = listY.get(listLength - 1).doubleValue() * Math.PI / 180;
				xnow = listX.get(0).doubleValue() * Math.PI / 180;
				ynow = listY.get(0).doubleValue() * Math.PI / 180;
				xnext = listX.get(1).doubleValue() * Math.PI / 180;
				ynext = listY.get(1).doubleValue() * Math.PI / 180;

			} else if (i == listLength - 1) {
				xbefore = listX.get(listLength - 2).doubleValue() * Math.PI / 180;
				ybefore = listY.get(listLength - 2).doubleValue() * Math.PI / 180;
				xnow = listX.get(listLength - 1).doubleValue() * Math.PI / 180;
				ynow = listY.get(listLength - 1).doubleValue() * Math.PI / 180;
				xnext = listX.get(0).doubleValue() * Math.PI / 180;
				ynext = listY.get(0).doubleValue() * Math.PI / 180;
			} else {
				xbefore = listX.get(i - 1).doubleValue() * Math.PI / 180;
				ybefore = listY.get(i - 1).doubleValue() * Math.PI / 180;
				xnow = listX.get(i).doubleValue() * Math.PI / 180;
				ynow = listY.get(i).doubleValue() * Math.PI / 180;
				xnext = listX.get(i + 1).doubleValue() * Math.PI / 180;
				ynext = listY.get(i + 1).doubleValue() * Math.PI / 180;
			}
			// 三点在单位球上的空间坐标
			double nowX = Math.cos(ynow) * Math.cos(xnow);
			double nowY = Math.cos(ynow) * Math.sin(xnow);
			double nowZ = Math.sin(ynow);
			double beforeX = Math.cos(ybefore) * Math.cos(xbefore);
			double beforeY = Math.cos(ybefore) * Math.sin(xbefore);
			double beforeZ = Math.sin(ybefore);
			double nextX = Math.cos(ynext) * Math.cos(xnext);
			double nextY = Math.cos(ynext) * Math.sin(xnext);
			double nextZ = Math.sin(ynext);
			// 将前后两点投影到当前点的切平面上
			double nowSq = nowX * nowX + nowY * nowY + nowZ * nowZ;
			// These factors slide each neighbour along its ray onto the plane tangent at the
			// current point, so v1 and v2 are tangent edge directions.
			double kBefore = nowSq / (nowX * beforeX + nowY * beforeY + nowZ * beforeZ);
			double kNext = nowSq / (nowX * nextX + nowY * nextY + nowZ * nextZ);
			vx1 = beforeX * kBefore - nowX;
			vy1 = beforeY * kBefore - nowY;
			vz1 = kBefore * beforeZ - nowZ;
			vx2 = nextX * kNext - nowX;
			vy2 = nextY * kNext - nowY;
			vz2 = kNext * nextZ - nowZ;
			double fenzi = vx2 * vx1 + vy2 * vy1 + vz2 * vz1;
			double fenmu = Math.sqrt(vx1 * vx1 + vy1 * vy1 + vz1 * vz1) * Math.sqrt(vx2 * vx2 + vy2 * vy2 + vz2 * vz2);
			double jiaodu = Math.acos(fenzi / fenmu);// 余弦定理求夹角
			// v2 × v1 is parallel to the current position vector, so nxt is their signed ratio,
			// read from any nonzero coordinate; its sign gives the turn direction.
			double nxt = 0;
			if (nowX != 0) {
				nxt = (vy2 * vz1 - vz2 * vy1) / nowX;
			} else if (nowY != 0) {
				nxt = (vz1 * vx2 - vx1 * vz2) / nowY;
				nxt = -nxt;
			} else {
				nxt = (vx2 * vy1 - vy2 * vx1) / nowZ;
			}
			if (nxt > 0) {
				areaPos += jiaodu;
				countPos++;
			} else {
				areaNeg += jiaodu;
				countNeg++;
			}
		}
		// The larger sum is taken as the interior angles and the other group becomes 2π minus
		// each, so winding direction does not matter.
		if (areaPos > areaNeg) {
			area = areaPos + (countNeg * 2 * Math.PI - areaNeg);
		} else {
			area = (countPos * 2 * Math.PI - areaPos) + areaNeg;
		}
		// Excess is the angle sum minus (n−2)π, times radius squared in m², divided by 1E6 for
		// km².
		area = Math.abs(area - (listLength - 2) * Math.PI) * 6.378E6 * 6.378E6 / 1E6;
		return getBigDecimalNum(area).toString();
	}

	/**
	 * 截断保留4位小数
	 */
	private static BigDecimal getBigDecimalNum(double value) {
		BigDecimal decimal;
		try {
			// NaN or infinite input, for example from acos of a rounded argument above 1, makes
			// the constructor throw and becomes 0.
			decimal = new BigDecimal(value);
		} catch (Exception e) {
			decimal = new BigDecimal(0);
		}

		// Truncates toward zero: 1.23456 becomes 1.2345.
		return decimal.setScale(DEFAULT_NUM, BigDecimal.ROUND_DOWN);
	}

	/**
	 * Zero yields an empty string; otherwise 1500 gives 1.5 followed by a fixed unit suffix.
	 */
	public static String metre2Km(int distances) {
		String result = "";
		if (distances != 0)
			result = distances / (float) 1000 + "\u5343\u7c73";
		return result;
	}
}
