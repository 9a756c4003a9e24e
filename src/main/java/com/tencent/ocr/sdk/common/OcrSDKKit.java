package com.tencent.ocr.sdk.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.could.component.common.log.LogConfig;
import com.tencent.could.component.common.log.LogHolder;
import com.tencent.ocr.sdk.activity.OcrDetectActivity;
import com.tencent.ocr.sdk.activity.OcrLandDetectActivity;
import com.tencent.ocr.sdk.utils.OcrLogger;

import java.io.File;

/**
 * OCR SDK 入口：initWithConfig 设置密钥与识别选项，startProcessOcr 打开识别页（横屏或竖屏），
 * 结果经回调返回
 */
public class OcrSDKKit {
    private static final OcrSDKKit INSTANCE = new OcrSDKKit();
    /**
     * Returned by getVersion.
     */
    private static final String VERSION = "1.0.3";

    public static OcrSDKKit getInstance() {
        return INSTANCE;
    }

    public String getVersion() {
        return VERSION;
    }

    /**
     * 保存配置；openLog 时 SDK 日志写入应用外部文件目录下的 txy_ocr_log
     */
    public void initWithConfig(Context context, OcrSDKConfig config) {
        // The config is stored by reference, so later changes to it affect the next recognition.
        UiConfigHolder holder = UiConfigHolder.Holder.INSTANCE;
        holder.setContext(context);
        holder.ocrConfig.config = config;
        // The logger is built at most once per process. A later call cannot change its settings,
        // and openLog false does not remove it.
        if (config.isOpenLog() && OcrLogger.Holder.INSTANCE.logHolder == null) {
            LogConfig.Settings settings = new LogConfig.Settings();
            File dir = context.getExternalFilesDir(null);
            // getExternalFilesDir returns null when external storage is unavailable, so logs go to
            // the internal files dir instead.
            settings.logDir = new File(dir == null ? context.getFilesDir() : dir, "txy_ocr_log").getAbsolutePath();
            settings.filePrefix = "ocr";
            settings.tag = "OcrSDK";
            // Application context, so the logger does not hold an Activity.
            OcrLogger.Holder.INSTANCE.logHolder = new LogHolder(context.getApplicationContext(), new LogConfig(settings));
        }
    }

    /**
     * 打开识别页，结果交给 listener
     */
    public void startProcessOcr(Activity activity, OcrType type, CustomConfigUi customConfigUi,
                                ISDKKitResultListener listener) {
        // Only this listener is replaced. One of the other kind left from an earlier call remains
        // until release() runs.
        UiConfigHolder.Holder.INSTANCE.sdkKitResultListener = listener;
        start(activity, type, customConfigUi);
    }

    /**
     * 打开识别页，解析后的结果交给 listener
     */
    public void startProcessOcrResultEntity(Activity activity, OcrType type, CustomConfigUi customConfigUi,
                                            ISdkOcrEntityResultListener listener) {
        UiConfigHolder.Holder.INSTANCE.ocrEntityResultListener = listener;
        start(activity, type, customConfigUi);
    }

    private void start(Activity activity, OcrType type, CustomConfigUi customConfigUi) {
        UiConfigHolder holder = UiConfigHolder.Holder.INSTANCE;
        // A context saved by initWithConfig is kept; the activity is used only when none is held.
        if (holder.getContext() == null) {
            holder.setContext(activity);
        }
        holder.ocrType = type;
        // type must not be null. This overwrites the shared config's type, card side and action
        // for the new run.
        holder.ocrConfig.config.setOcrType(type);
        holder.customConfigUi = customConfigUi;
        // A null customConfigUi means portrait.
        boolean land = customConfigUi != null && customConfigUi.isLandscape();
        activity.startActivity(new Intent(activity, land ? OcrLandDetectActivity.class : OcrDetectActivity.class));
    }
}
