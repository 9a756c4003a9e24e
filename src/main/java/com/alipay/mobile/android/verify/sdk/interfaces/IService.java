package com.alipay.mobile.android.verify.sdk.interfaces;

import java.util.Map;

/**
 * 核身服务：ServiceFactory 给出，BaseVerifyService 实现
 */
public interface IService {
    String getBizCode();

    void startService(Map<String, Object> params, boolean verifyConfig, ICallback callback);

    /**
     * The same as the three-argument form, without the verifyConfig flag.
     */
    void startService(Map<String, Object> params, ICallback callback);
}
