package com.garralin.mobile;

//公共数据结构
public class PubDef {
    //飞行参数
    public static class FLY_PARA{
        public double lon;		//经度
        public double lat;		//纬度
        public double altitude;	//高度(米)
        public double ang;		//射影平面的旋转角度
        public boolean isAngAuto;  //是否自动计算角度
        public double tilt;		//倾斜角度
        public double time;		//秒
    }
}
