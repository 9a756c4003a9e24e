package com.tencent.ocr.sdk.holder;

/**
 * 识别页收检测框架事件的回调：frameworkCallback 处理提示与结果，stateCallback 另听状态
 */
public class FrameworkHolder {
    public FrameworkEventCallback frameworkCallback;
    public FrameworkEventCallback stateCallback;
}
