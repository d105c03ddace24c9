/*
 * Holds process-wide patrol state in static fields: fixed values for a tag and a page size of 20,
 * plus flags and a role number that other code writes and reads, such as PatrolApproveListAdapter
 * branching on userRole.
 */
package com.garralin.configtask.patrol;

public class PatrolArgs {
    public static final String DTXC="DTXC";
    public static final int PAGE_SIZE = 20;
    public static boolean traceRecord;
    //标识是否有已办页面
    public static boolean hasApproveView = false;
    //标识是否有审批步骤
    public static boolean hasApproveStep = false;
    //标识是否有巡查任务
    public static boolean hasPatrolTask = false;
    //当前登录用户在业务系统里的角色
    public static int userRole = 0;
}
