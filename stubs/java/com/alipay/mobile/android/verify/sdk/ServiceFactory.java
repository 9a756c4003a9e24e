// Stand-in for the Alipay face-verify SDK's ServiceFactory: the face engine does not run on the JVM,
// so every verification ends with resultStatus "4000" (system error), as the SDK reports it.
package com.alipay.mobile.android.verify.sdk;

import android.content.Context;

import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;
import com.alipay.mobile.android.verify.sdk.interfaces.IService;

import java.util.Collections;
import java.util.Map;

public final class ServiceFactory {
    private ServiceFactory() {
    }

    public static Builder create(Context context) {
        return new Builder();
    }

    public static final class Builder {
        public IService build() {
            return new IService() {
                @Override
                public String getBizCode() {
                    return "FACE_SDK";
                }

                @Override
                public void startService(Map<String, Object> params, boolean verifyConfig, ICallback callback) {
                    callback.onResponse(Collections.singletonMap("resultStatus", "4000"));
                }

                @Override
                public void startService(Map<String, Object> params, ICallback callback) {
                    startService(params, true, callback);
                }
            };
        }
    }
}
