package com.alipay.mobile.android.verify.sdk.interfaces;

import java.util.Map;

/**
 * 核身结果回调：resultStatus 等字段
 */
public interface ICallback {
    /**
     * Receives the outcome as string keys mapped to string values.
     */
    void onResponse(Map<String, String> result);
}
