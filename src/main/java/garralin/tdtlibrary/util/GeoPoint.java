/*
 * Holds a coordinate as integer microdegrees; equality and hashing both depend only on the two
 * fields.
 */
package garralin.tdtlibrary.util;

public class GeoPoint {
	public int mLat = 0;
	public int mLon = 0;

	public GeoPoint(int latitude, int longitude) {
		mLat = latitude;
		mLon = longitude;
	}

	public int getLatitudeE6() {
		return mLat;
	}

	public int getLongitudeE6() {
		return mLon;
	}

	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}

		if (obj.getClass() != this.getClass()) {
			return false;
		}

		GeoPoint point = (GeoPoint) obj;
		return ((point.mLat == mLat) && (point.mLon == mLon));
	}

	public int hashCode() {
		// 注意必须实现 hashCode
		return toString().hashCode();
	}

	public String toString() {
		return mLon + "," + mLat;
	}
	
	public String toDoubleString(){
		// Example: 39500000 becomes 39.5.
		double lon = (double)mLon / 1000000;
		double lat = (double)mLat / 1000000;
		return Double.toString(lon) + "," + Double.toString(lat);
	}
}
