// Stand-in for Tencent's X5 web engine (a renderer): no X5 core on the JVM, so pages use the system WebView.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            // Calls back at once and always reports no X5 core, unlike the X5 SDK, which can load
            // its core.
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
