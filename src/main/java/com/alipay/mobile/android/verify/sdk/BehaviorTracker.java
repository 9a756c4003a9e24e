/*
 * Logs each named action at info level under the BehaviorLogger tag.
 */
package com.alipay.mobile.android.verify.sdk;

import com.alipay.mobile.android.verify.logger.Logger;

public class BehaviorTracker {
    public static void trackBehavior(String action) {
        Logger.t("BehaviorLogger").i("click", action);
    }
}
