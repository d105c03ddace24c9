/*
 * Measures lines and polygons given as GeoPoints in millionths of a degree, and returns text
 * truncated to four decimals. getDistances sums whole-meter great-circle legs from distance and
 * converts the total to kilometers. getArea turns the points into degree lists without repeats.
 * calcArea sums the polygon's spherical interior angles and gets its area from the spherical
 * excess. Both results pass through getBigDecimalNum.
 */
package garralin.tdtlibrary.util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MeasureUtil {

    private static final int RADIUS_EARTH_METERS = 6378137;
    private static final float DEG2RAD = 0.017453292f;// 角度换算弧度系数
    private static int DEFAULT_NUM = 4;// 默认保留小数点位数
    /**
     * 获取测量距离
     *
     * @return 距离（公里）
     */
    public static String getDistances(List<GeoPoint> lis) {

        double distance = 0;
        // A null list gives -1, which is returned as "-0.0010"; empty and one-point lists give
        // "0.0000".
        if (lis == null) {
            distance = -1;
        } else if (lis.size() == 0) {
            distance = 0;
        } else if (lis.size() == 1) {
            distance = 0;
        } else {
            // n points give n-1 legs, and the last point is not joined back to the first.
            for (int i = 0, len = lis.size(); i < len - 1; i++) {
                distance = distance
                        + (double) MeasureUtil.distance(lis.get(i),
                        lis.get(i + 1));
            }
        }

        return getBigDecimalNum(distance / 1000).toString();
    }

    /**
     * 获取标注1,2之间的直线距离
     */
    private static int distance(GeoPoint point1, GeoPoint point2) {
        double lat1 = (DEG2RAD * point1.getLatitudeE6())
                / (double) (1E6f);// 弧度
        double lon1 = (DEG2RAD * point1.getLongitudeE6())
                / (double) (1E6f);
        double lat2 = (DEG2RAD * point2.getLatitudeE6())
                / (double) (1E6f);
        double lon2 = (DEG2RAD * point2.getLongitudeE6())
                / (double) (1E6f);

        // The acos argument is the dot product of the two points as unit vectors (cos lat cos lon,
        // cos lat sin lon, sin lat), so the arc in radians times the radius gives meters. The int
        // cast truncates that value, so 1234.9 m becomes 1234.
        return (int) (Math.acos(Math.cos(lon1) * Math.cos(lat1) * Math.cos(lat2) * Math.cos(lon2)
                + Math.cos(lat1) * Math.sin(lon1) * Math.cos(lat2) * Math.sin(lon2)
                + Math.sin(lat1) * Math.sin(lat2))
                * RADIUS_EARTH_METERS);
    }

    /**
     * 获得面积（平方公里）
     */
    public static String getArea(List<GeoPoint> listOfPoint) {
        ArrayList<Double> listX = new ArrayList<Double>();
        ArrayList<Double> listY = new ArrayList<Double>();
        // listOfPoint must not be null. Longitude goes to X and latitude to Y, in degrees. A point
        // equal to the one before it, or a last point equal to the first, as a closed ring has, is
        // skipped, since a zero-length edge has no angle.
        for (GeoPoint point : listOfPoint) {
            double x = point.getLongitudeE6() / 1E6, y = point.getLatitudeE6() / 1E6;
            int n = listX.size();
            if (n > 0 && listX.get(n - 1) == x && listY.get(n - 1) == y) continue;
            listX.add(x);
            listY.add(y);
        }
        int last = listX.size() - 1;
        if (last > 0 && listX.get(0).equals(listX.get(last)) && listY.get(0).equals(listY.get(last))) {
            listX.remove(last);
            listY.remove(last);
        }

        return calcArea(listX, listY, null);
    }


    private static String calcArea(ArrayList<Double> listPointX,
                                  ArrayList<Double> listPointY, String unit) {
        double area;

        int pointNumber = listPointX.size();

        // Fewer than three vertices returns "" rather than a number. The ring is closed
        // implicitly; getArea drops a repeated point, since a zero-length edge makes the angle NaN
        // and the result would then fall back to "0.0000".
        if (pointNumber > 2) {
            // The two sums collect the turning angles of vertices whose cross product is positive
            // or not, and the counts record how many vertices fell on each side.
            double angleSum;
            double clockWise = 0, antiClockWise = 0;
            int cwForVertexNum = 0, acwForVertexNum = 0;

            for (int i = 0; i < pointNumber; i++) {
                // 前一顶点、当前顶点、后一顶点（首尾相连）
                int prev = (i == 0) ? pointNumber - 1 : i - 1;
                int next = (i == pointNumber - 1) ? 0 : i + 1;

                double prevLon = listPointX.get(prev) * Math.PI / 180;
                double prevLat = listPointY.get(prev) * Math.PI / 180;
                double curLon = listPointX.get(i) * Math.PI / 180;
                double curLat = listPointY.get(i) * Math.PI / 180;
                double nextLon = listPointX.get(next) * Math.PI / 180;
                double nextLat = listPointY.get(next) * Math.PI / 180;

                // 单位球面上的三维坐标
                double curX = Math.cos(curLat) * Math.cos(curLon);
                double curY = Math.cos(curLat) * Math.sin(curLon);
                double curZ = Math.sin(curLat);
                double prevX = Math.cos(prevLat) * Math.cos(prevLon);
                double prevY = Math.cos(prevLat) * Math.sin(prevLon);
                double prevZ = Math.sin(prevLat);
                double nextX = Math.cos(nextLat) * Math.cos(nextLon);
                double nextY = Math.cos(nextLat) * Math.sin(nextLon);
                double nextZ = Math.sin(nextLat);

                // 将相邻顶点投影到当前顶点的切平面上，得到两条边向量
                double curNorm = curX * curX + curY * curY + curZ * curZ;
                // Scaling a neighbor by |cur|² over its dot product with cur moves it along its
                // ray onto the plane tangent at cur. Subtracting cur then leaves edge vectors b1
                // toward prev and b2 toward next.
                double prevScale = curNorm / (curX * prevX + curY * prevY + curZ * prevZ);
                double nextScale = curNorm / (curX * nextX + curY * nextY + curZ * nextZ);
                double b1x = prevX * prevScale - curX;
                double b1y = prevY * prevScale - curY;
                double b1z = prevScale * prevZ - curZ;
                double b2x = nextX * nextScale - curX;
                double b2y = nextY * nextScale - curY;
                double b2z = nextScale * nextZ - curZ;

                double vecAngle = Math.acos((b2x * b1x + b2y * b1y + b2z * b1z)
                        / (Math.sqrt(b2x * b2x + b2y * b2y + b2z * b2z)
                        * Math.sqrt(b1x * b1x + b1y * b1y + b1z * b1z)));

                // 叉积方向判断顶点转向
                double vecCross;
                // Both edges lie in the tangent plane, so b2 × b1 is parallel to cur. Dividing one
                // of its components by the matching component of cur gives its signed length along
                // cur, using the first nonzero of curX, curY, curZ.
                if (curX != 0) {
                    vecCross = (b2y * b1z - b2z * b1y) / curX;
                } else if (curY != 0) {
                    vecCross = (0 - (b1z * b2x - b2z * b1x)) / curY;
                } else {
                    vecCross = (b2x * b1y - b2y * b1x) / curZ;
                }

                if (vecCross > 0) {
                    clockWise += vecAngle;
                    cwForVertexNum++;
                } else {
                    antiClockWise += vecAngle;
                    acwForVertexNum++;
                }

            }

            // The larger sum is taken as the polygon's turning sense, and vertices on the smaller
            // side are reflex, counting 2π minus their angle. For example, three vertices summing
            // 4.4 one way and one of 0.5 the other give 4.4 + 2π − 0.5 ≈ 10.18.
            if (clockWise > antiClockWise) {
                angleSum = clockWise + (acwForVertexNum * Math.PI * 2
                        - antiClockWise);
            } else {
                angleSum = cwForVertexNum * Math.PI * 2 - clockWise
                        + antiClockWise;
            }

            // A spherical polygon's angle sum exceeds (n−2)π by area/R², so the excess times R² is
            // square meters, then divided down to km². An excess of 1e-6 rad gives about 40.68
            // km².
            area = Math.abs(angleSum - (pointNumber - 2) * Math.PI)
                    * 6.378E6 * 6.378E6 / 1e6;// 平方公里
        } else {
            return "";
        }

        return getBigDecimalNum(area).toString();
    }

    /**
     * NaN or infinity makes the constructor throw, and the value becomes 0. ROUND_DOWN truncates
     * toward zero, so 2.71829 gives 2.7182.
     */
    private static BigDecimal getBigDecimalNum(double num) {
        BigDecimal bigDecimal = null;
        try {
            bigDecimal = new BigDecimal(num);
        } catch (Exception e) {
            bigDecimal = new BigDecimal(0);
        }
        return bigDecimal.setScale(DEFAULT_NUM, BigDecimal.ROUND_DOWN);
    }

    /**
     * 米转千米
     */
    public static String metre2Km(int meter) {
        // 0 gives an empty string; otherwise the result is Float.toString of the kilometers, e.g.
        // 1500 gives "1.5公里".
        float distance = 0;
        String string = "";
        if (meter != 0) {
            distance = (float) meter / 1000;
            string = distance + "公里";
        }
        return string;
    }
}
