package com.tencent.ocr.sdk.net;

import com.tencent.could.component.common.net.ResponseListener;
import com.tencent.ocr.sdk.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析识别服务的返回：{"Response": {...字段, "RequestId"}}，出错时 Response 含 Error{Code, Message}
 */
public class OcrResponseHandler implements ResponseListener {
    public static final String NETWORK_ERROR = "OcrSdk.NetworkError";
    public static final String RESPONSE_ERROR = "OcrSdk.ResponseError";

    private final NetCallback callback;

    public OcrResponseHandler(NetCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String text) {
        if (callback == null) {
            return;
        }
        if (text == null || text.isEmpty()) {
            callback.onFailed(RESPONSE_ERROR, "empty response", "");
            return;
        }
        try {
            JSONObject response = new JSONObject(text).getJSONObject("Response");
            String requestId = response.optString("RequestId");
            JSONObject error = response.optJSONObject("Error");
            if (error != null) {
                callback.onFailed(error.optString("Code"), error.optString("Message"), requestId);
            } else {
                callback.onSuccess(response.toString(), requestId);
            }
        } catch (JSONException e) {
            Logger.Holder.INSTANCE.error("OcrResponseHandler", "parse response failed: " + e.getMessage());
            callback.onFailed(RESPONSE_ERROR, e.getMessage(), "");
        }
    }

    @Override
    public void onFailure(String error) {
        if (callback != null) {
            callback.onFailed(NETWORK_ERROR, error, "");
        }
    }
}
