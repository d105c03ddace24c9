/*
 * Builds GeoPoints, latitude first, in millionths of a degree, taking x as longitude.
 */
package garralin.tdtlibrary.util;

public class TDTUtil {

    public static GeoPoint createPoint(long x, long y) {
        // Takes whole degrees only: createPoint(116, 39) gives GeoPoint(39000000, 116000000).
        return new GeoPoint((int) (y * 1E6), (int) (x * 1E6));
    }

    // 解析 "x,y" 格式的整数坐标
    public static GeoPoint fromStr(String strPoint) {
        if (strPoint == null || strPoint.trim().length() <= 0) {
            return null;
        }
        if (!strPoint.contains(",")) {
            return null;
        }
        // The parts are already millionths and are not scaled. "1,2,3" and "1," give null, and a
        // decimal part throws NumberFormatException.
        String[] xy = strPoint.split(",");
        if (xy.length != 2) {
            return null;
        }
        int dX = Integer.valueOf(xy[0]);
        int dY = Integer.valueOf(xy[1]);
        return new GeoPoint(dY, dX);
    }

    public static void hiddenMark() {
    }

    public static void showMark() {
    }

    public static void hiddenFavorite() {
    }

    public static void showFavorite() {
    }

}
