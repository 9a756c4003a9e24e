package com.alipay.mobile.android.verify.sdk;

import android.app.Activity;
import android.content.Context;

import com.alipay.mobile.android.verify.sdk.interfaces.IService;

/**
 * 核身服务工厂：为发起核身的页面创建服务
 */
public final class ServiceFactory {
    private final Activity activity;

    private ServiceFactory(Activity activity) {
        this.activity = activity;
    }

    public static ServiceFactory create(Context context) {
        // The Context must be an Activity. Any other Context fails this cast with a
        // ClassCastException at creation time.
        return new ServiceFactory((Activity) context);
    }

    /**
     * Each call returns a new service for the same activity.
     */
    public IService build() {
        return new ActivityVerifyService(activity);
    }
}
