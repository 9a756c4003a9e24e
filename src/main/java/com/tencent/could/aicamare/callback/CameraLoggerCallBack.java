package com.tencent.could.aicamare.callback;

/**
 * 相机模块的日志交给调用方输出
 */
public interface CameraLoggerCallBack {
    /**
     * CameraHolder always passes "CameraHolder" as the tag.
     */
    void logInfo(String tag, String msg);
}
