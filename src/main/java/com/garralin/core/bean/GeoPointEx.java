package com.garralin.core.bean;

import android.graphics.PointF;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * E6转换 类
 *
 */
public class GeoPointEx
{
    /**
     * 功能：点坐标转为矢量
     */
    public static GeoPoint PointF2GeoPoint(PointF p)
    {
        // GeoPoint takes latitude first, so y is passed first here and in the other converters.
        return new GeoPoint((int)(p.y*1E6),(int)(p.x*1E6));
    }
    /**
     *功能：点坐标转为矢量 Float
     * @param x 经度
     * @param y 维度
     * @return 转化好GeoPoint*/
    public static GeoPoint Float2GeoPoint(float x, float y)
    {
        // A float keeps about 7 significant digits, so values above 100 degrees lose the sixth
        // decimal before scaling.
        return new GeoPoint((int)(y*1E6),(int)(x*1E6));
    }
    /**
     *功能：点坐标转为矢量 Double
     * @param x 经度
     * @param y 维度
     * @return 转化好GeoPoint*/
    public static GeoPoint Double2GeoPoint(double x,double y)
    {
        return new GeoPoint((int)(y*1E6),(int)(x*1E6));
    }


    /**
     * 功能: 矢量转为点坐标 Float
     * @param g 矢量坐标
     * @return PointF
     */
    public static PointF GeoPoint2PoinF(GeoPoint g)
    {
        // The same float precision limit applies when converting back.
        return new PointF((float)g.getLongitudeE6()/1E6f,(float)g.getLatitudeE6()/1E6f);
    }

    /**
     *@param g 矢量坐标
     *@return Float 经度
     */
    public static float getfX(GeoPoint g)
    {
        return (float)g.getLongitudeE6()/1E6f;
    }
    /**
     *@param g 矢量坐标
     *@return Double 经度
     */
    public static double getdX(GeoPoint g)
    {
        return (double)g.getLongitudeE6()/1E6;
    }
    /**
     *@param g 矢量坐标
     *@return Float 纬度
     */
    public static float getfY(GeoPoint g)
    {
        return (float)g.getLatitudeE6()/1E6f;
    }
    /**
     *@param g 矢量坐标
     *@return Double 纬度
     */
    public static double getdY(GeoPoint g)
    {
        return (double)g.getLatitudeE6()/1E6;
    }

    /**
     *功能：矢量转为点坐标字符串 Double
     *@param g 矢量坐标
     *@return String double 经度+","+double纬度 的格式
     */
    public static String toDoubleString(GeoPoint g)
    {
        double dX = getdX(g);
        double dY = getdY(g);
        // Double.toString switches to scientific notation below 0.001, e.g. 500 E6 units print as
        // 5.0E-4.
        return Double.toString(dX)+ "," + Double.toString(dY);
    }

    /**
     *功能：将度数转成度分秒
     *@param dms 度数
     *@return String 度分秒  */
    public static String toSexagesimalString(double dms)
    {
        int dValue; //角度
        int mValue; //分钟
        double sValue;  //秒
        boolean nFlag = false;  //正负标志

        // The sign is kept apart because the degree part of a value like -0.5 is 0 and would lose
        // it.
        if(dms<0)//判断正负
        {
            nFlag = true;//负数
        }

        // Example: -116.5 gives 116 degrees, 30 minutes and 0.0 seconds, printed as -116°30′0.0″.
        dValue = (int) Math.floor(Math.abs(dms));//角度
        double dValue_dev = getDecimalPoint(Math.abs(dms)) * 60;//角度的的小数部分*60

        mValue = (int) Math.floor(dValue_dev);//分钟
        sValue = getDecimalPoint(dValue_dev) * 60;//分钟的的小数部分*60

        // The default locale may print the seconds with a comma as the decimal separator.
        if(nFlag)
            return String.format(Locale.getDefault(),"-%d°%d′%.1f″",dValue, mValue, sValue);
        else
            return String.format(Locale.getDefault(),"%d°%d′%.1f″", dValue, mValue, sValue);
    }

    /**
     *功能：获取小数点后面部分
     *@param  dev 数值
     *@return  小数部分
     */
    private static double getDecimalPoint(double dev)
    {
        // The subtraction is done as BigDecimal on the decimal string to avoid binary error, e.g.
        // 116.5 gives exactly 0.5. The result is then narrowed to float precision. Callers pass
        // only non-negative values.
        String sDev = Double.toString(dev);
        BigDecimal bigDev = new BigDecimal(sDev);

        String sValueDev = Integer.toString(((int) dev));
        BigDecimal valueDev = new BigDecimal(sValueDev);

        return bigDev.subtract(valueDev).floatValue();
    }


}
