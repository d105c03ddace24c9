/*
 * Converts coordinates between WGS84 and GCJ02 by delegating to TransformUtil and rounding each
 * result to seven decimal places. The overloads accept a GeoPoint holding microdegrees, a raw
 * latitude and longitude, or a MapPos, and return a MapPos or a GeoPoint. Null points give null.
 */
package com.garralin.core.util;

import com.garralin.core.bean.GeoPoint;
import com.garralin.mobile.core.MapPos;

import java.util.Locale;

/**
 * WGS84 与 GCJ02 坐标互相转换的工具类，结果保留七位小数
 */
public class GCJ02Util {


	public static MapPos gps84ToGcj02(GeoPoint point) {// 传入一个原始坐标，传出的是一个加密之后的坐标
		if (point == null) {
			return null;
		}
		// Microdegree integers become degrees; for example, 39908692 becomes 39.908692.
		double x = point.getLongitudeE6() * 1.0 / 1000000, y = point.getLatitudeE6() * 1.0 / 1000000;
		double[] zb = TransformUtil.gps84ToGcj02(y, x);
		// Locale.US keeps a dot as the decimal separator so parseDouble accepts the text; for
		// example, 116.39748123 becomes 116.3974812.
		double lon = Double.parseDouble(String.format(Locale.US, "%.7f", zb[0]));
		double lat = Double.parseDouble(String.format(Locale.US, "%.7f", zb[1]));

		return new MapPos(lat, lon);

	}

	public static MapPos gps84ToGcj02(double lat,double lon) {

		double[] zb = TransformUtil.gps84ToGcj02(lat,lon);

		double first = Double.parseDouble(String.format(Locale.US, "%.7f", zb[0]));
		double second = Double.parseDouble(String.format(Locale.US, "%.7f", zb[1]));

		return new MapPos(second, first);

	}

	public static GeoPoint gps84ToGcj02Geo(GeoPoint point) {// 传入一个原始坐标，传出的是一个加密之后的坐标
		if (point == null) {
			return null;
		}
		double x = point.getLongitudeE6() * 1.0 / 1000000, y = point.getLatitudeE6() * 1.0 / 1000000;
		double[] zb = TransformUtil.gps84ToGcj02(y,x);

		double lat = Double.parseDouble(String.format(Locale.US, "%.7f", zb[0]));
		double lon = Double.parseDouble(String.format(Locale.US, "%.7f", zb[1]));

		// Scaling back to microdegrees with an int cast truncates toward zero; for example,
		// 39.9101234 becomes 39910123.
		return new GeoPoint((int) (lat*1000000),(int)(lon*1000000));

	}

	public static MapPos gcj02ToGps84(MapPos point) {// 传入 GCJ02 坐标，传出 WGS84 坐标
		if (point == null) {
			return null;
		}
		// getY is passed to TransformUtil first and getX second.
		double x = point.getX(), y = point.getY();
		double[] zb =  TransformUtil.gcj02ToGps84(y,x);

		double lon = Double.parseDouble(String.format(Locale.US, "%.7f", zb[1]));
		double lat = Double.parseDouble(String.format(Locale.US, "%.7f", zb[0]));

		return new MapPos(lon, lat);

	}

	//gps转gcj02
	public static MapPos gps84ToGcj02(MapPos point) {// 传入一个原始坐标，传出的是一个加密之后的坐标
		if (point == null) {
			return null;
		}
		double x = point.getX(), y = point.getY();
		double[] zb =  TransformUtil.gps84ToGcj02(y, x);
		double lon = Double.parseDouble(String.format(Locale.US, "%.7f", zb[1]));
		double lat = Double.parseDouble(String.format(Locale.US, "%.7f", zb[0]));

		return new MapPos(lon, lat);

	}

}
