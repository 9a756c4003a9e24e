/*
 * Binds the verification service to one Activity. The bizCode lookup and every start request go to
 * BaseVerifyService, with that stored activity used as both the context and the launcher.
 */
package com.alipay.mobile.android.verify.sdk;

import android.app.Activity;

import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;

import java.util.Map;

public class ActivityVerifyService extends BaseVerifyService {

    private final Activity activity;

    ActivityVerifyService(final Activity activity) {
        CrashHandler.install();
        this.activity = activity;
    }

    /**
     * 获取 bizCode
     */
    @Override
    public String getBizCode() {
        // The value depends on whether the device can resolve an alipays scheme intent.
        return this.getBizCodeValue(this.activity);

    }

    /**
     * 启动服务
     */
    @Override
    public void startService(final Map<String, Object> params, boolean verifyConfig, final ICallback callback) {
        startByBizCode(this.activity, params, callback);
    }

    @Override
    public void startService(Map<String, Object> params, ICallback callback) {
        startService(params, true, callback);
    }
}
