package com.tencent.ocr.sdk.fragment;

import com.tencent.ocr.sdk.common.ISDKKitResultListener;
import com.tencent.ocr.sdk.common.ISdkOcrEntityResultListener;
import com.tencent.ocr.sdk.common.UiConfigHolder;
import com.tencent.ocr.sdk.entity.OcrProcessResult;
import com.tencent.ocr.sdk.net.NetCallback;
import com.tencent.ocr.sdk.utils.OcrLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 识别请求的结果：关掉加载框、关闭识别页，把结果（或错误）交给调用方的回调
 */
public class RecognizeCallback implements NetCallback {
    public final BaseFragment fragment;

    public RecognizeCallback(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response, String requestId) {
        fragment.dismissDialog(fragment.loadingDialog);
        UiConfigHolder holder = UiConfigHolder.Holder.INSTANCE;
        ISDKKitResultListener listener = holder.sdkKitResultListener;
        if (listener != null) {
            listener.onProcessSucceed(response, fragment.imageBase64, requestId);
        }
        ISdkOcrEntityResultListener entityListener = holder.ocrEntityResultListener;
        if (entityListener != null) {
            try {
                entityListener.onProcessSucceed(OcrProcessResult.parse(fragment.ocrType, new JSONObject(response)),
                        fragment.imageBase64);
            } catch (JSONException e) {
                OcrLogger.Holder.INSTANCE.logInfo("RecognizeCallback", "parse result failed: " + e.getMessage());
            }
        }
        holder.release();
        fragment.finishActivity();
    }

    @Override
    public void onFailed(String errorCode, String message, String requestId) {
        fragment.dismissDialog(fragment.loadingDialog);
        OcrLogger.Holder.INSTANCE.logInfo("RecognizeCallback", "recognize failed: " + errorCode + " " + message);
        fragment.finishActivity();
        fragment.notifyProcessFailed(errorCode, message, requestId);
    }
}
