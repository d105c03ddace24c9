package com.garralin.cloudlib.bean;

/**
 * Int codes stored in CloudAnalyseEntity.state. That field's default of -1 equals None.
 */
public class CloudAnalyzeState {
    /**
     * 分析状态：
     *   None -1; 未分析/未知
     *   Fail 0; 失败
     *   Success 1; 成功
     *   Partial_Success 2; 部分成功
     *   Analysing 3;  分析中
     * */
    public final static int None = -1;
    public final static int Fail = 0;
    public final static int Success = 1;
    public final static int Partial_Success = 2;
    public final static int Analysing = 3;
}
