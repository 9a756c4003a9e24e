package com.tencent.ocr.sdk.common;

import android.content.Context;

import com.tencent.could.component.common.eventreport.utils.OcrUtils;
import com.tencent.youtu.sdkkitframework.framework.YtSDKKitFramework;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * 一次识别流程共用的状态：SDK 配置、本次识别类型、界面定制、结果回调、检测框架的配置；
 * 识别结束（成功、失败、取消）时 release() 清掉本次的回调与界面定制
 */
public class UiConfigHolder {
    /** 检测框架配置（assets） */
    public static final String FRAMEWORK_CONFIG_ASSET = "txy_ocr_framework_config.json";

    /**
     * The only instance; Holder.INSTANCE and InnerData.INSTANCE are aliases for it.
     */
    public static final UiConfigHolder INSTANCE = new UiConfigHolder();

    public final OcrConfig ocrConfig = new OcrConfig();
    public final YoutuTypeConfig youtuTypeConfig = new YoutuTypeConfig();
    public FrameworkType frameworkType = FrameworkType.OCR;
    public JSONObject frameworkConfig;
    public OcrType ocrType;
    public CustomConfigUi customConfigUi;
    public ISDKKitResultListener sdkKitResultListener;
    public ISdkOcrEntityResultListener ocrEntityResultListener;
    private WeakReference<Context> contextRef;

    public void setContext(Context context) {
        // Keeps the application context weakly. A null context leaves a reference to null, so
        // getContext returns null.
        contextRef = new WeakReference<>(context == null ? null : context.getApplicationContext());
    }

    public Context getContext() {
        return contextRef == null ? null : contextRef.get();
    }

    /**
     * 读取 assets 中的检测框架配置
     */
    public void loadFrameworkConfig(Context context) {
        try {
            // A JSON error or runtime exception leaves frameworkConfig null instead of throwing,
            // so readers must check for null.
            frameworkConfig = new JSONObject(OcrUtils.readAssetText(context, FRAMEWORK_CONFIG_ASSET).toString());
        } catch (JSONException | RuntimeException e) {
            frameworkConfig = null;
        }
    }

    /**
     * 结束本次识别：回调与界面定制不再保留
     */
    public void release() {
        // The SDK config, framework settings and context survive release.
        sdkKitResultListener = null;
        ocrEntityResultListener = null;
        customConfigUi = null;
        ocrType = null;
    }

    public static class OcrConfig {
        public OcrSDKConfig config = new OcrSDKConfig();
    }

    public static class YoutuTypeConfig {
        public int typeCode = YtSDKKitFramework.WorkMode.YT_FW_OCR_TYPE.code;
    }

    public static class Holder {
        public static final UiConfigHolder INSTANCE = UiConfigHolder.INSTANCE;
    }

    public static class InnerData {
        public static final UiConfigHolder INSTANCE = UiConfigHolder.INSTANCE;
    }
}
