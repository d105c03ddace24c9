/*
 * Lists the map drawing operations: starting and clearing a sketch, undoing, adding points by
 * hand, and loading points from a file and nudging them. The result is read back as WKT strings or
 * as a center point for a draw type.
 */
package com.garralin.cloudquery2.map;

import com.garralin.core.map.DrawType;
import com.garralin.core.map.MoveOrientation;
import com.garralin.mobile.core.MapPos;

/**
 * @描述 PLOT相关操作
 */
public interface PlotMapAction {

    void start();

    void clear();

    void revoke();   //回撤功能

    //****************绘制相关**********************

    void multi();

    void addPos(MapPos pos);   //手动添加点

    String[] getWkt(DrawType drawType);

    //***************点位输入************************
    boolean input(String filePath);    //已有点位录入
    void adjust();  //点位调整
    void endAdjust();   //结束调整
    void removeAll();
    void moveAdjustPos(MoveOrientation mo, int moveStep);     //移动调整点

    MapPos getCenter(DrawType drawType);    //获取中心点
}
