package com.tencent.ocr.sdk.fragment;

import com.tencent.could.aicamare.callback.CameraLoggerCallBack;
import com.tencent.ocr.sdk.utils.OcrLogger;

/**
 * 相机模块的日志写入 SDK 日志
 */
public class CameraLoggerCallback implements CameraLoggerCallBack {
    public final BaseFragment fragment;

    public CameraLoggerCallback(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void logInfo(String tag, String msg) {
        OcrLogger.Holder.INSTANCE.logInfo(tag, msg);
    }
}
