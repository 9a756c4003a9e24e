// Stand-in for the Alipay face-verify SDK's service interface (its bundled BaseVerifyService is not built).
package com.alipay.mobile.android.verify.sdk.interfaces;

import java.util.Map;

public interface IService {
    String getBizCode();

    void startService(Map<String, Object> params, boolean verifyConfig, ICallback callback);

    void startService(Map<String, Object> params, ICallback callback);
}
