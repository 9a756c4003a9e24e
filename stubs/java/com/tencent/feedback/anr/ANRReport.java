// Stand-in for the crash/beacon reporting SDK: does nothing (no reports leave the device).
package com.tencent.feedback.anr;

import android.content.Context;

public final class ANRReport {
    private ANRReport() {
    }

    public static void startANRMonitor(Context context) {
    }
}
