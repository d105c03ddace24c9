/*
 * Declares the operations of a map plotting tool that builds point or polygon geometry: points are
 * added one by one or WKT is entered directly, edits can be revoked or cleared, an adjust session
 * moves a point, and results are read back as WKT.
 */
package com.garralin.core.map;

import com.garralin.mobile.core.MapPos;

public interface PlotMapAction {

    // 开始
    void start();

    // 开始加点
    void multi();

    // 撤销
    void revoke();

    // 清空
    void clear();


    // 添加点
    void addPos(MapPos mapPos);

    // 直接输入
    boolean input(String wkt);

    // 要素加载到地图上不要再转换了
    void setWktWithOutCheck(String wkt);

    void adjust();

    void adjust(String geomType);

    void endAdjust();


    void removeAll();

    void moveAdjustPos(MoveOrientation DIRECTION, int scale);

    // 拿当前视野圆心，点或者多边形
    MapPos getCenter(DrawType drawType);

    // 获取wkt
    String getWkt();

    // 获取wkt，并且调整坐标系统为84
    void getWkt(String pg);

    // 获取之前的wkt，传入一种获取一种
    String[] getWkt(DrawType drawType);


}
