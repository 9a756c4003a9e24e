package com.tencent.ocr.sdk.entity;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 识别结果：识别类型、请求号和服务返回的各文字字段
 */
public class OcrProcessResult {
    public String ocrType;
    public String requestId;
    public final Map<String, String> fields = new LinkedHashMap<>();

    /**
     * 从识别服务的 Response 取出文字字段（RequestId 另存）
     */
    public static OcrProcessResult parse(String ocrType, JSONObject response) {
        OcrProcessResult result = new OcrProcessResult();
        result.ocrType = ocrType;
        result.requestId = response.optString("RequestId");
        Iterator<String> keys = response.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = response.opt(key);
            if (!"RequestId".equals(key) && value instanceof String) {
                result.fields.put(key, (String) value);
            }
        }
        return result;
    }
}
