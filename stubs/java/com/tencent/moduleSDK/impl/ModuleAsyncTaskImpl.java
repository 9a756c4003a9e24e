// Stand-in for the crash/beacon reporting SDK: does nothing (no reports leave the device).
package com.tencent.moduleSDK.impl;

import android.content.Context;
import android.util.Log;

/** The location module's core log and crash upload: core log lines go to the device log only. */
public final class ModuleAsyncTaskImpl {
    private static final ModuleAsyncTaskImpl INSTANCE = new ModuleAsyncTaskImpl();

    public static ModuleAsyncTaskImpl getInstance() {
        return INSTANCE;
    }

    public static ModuleAsyncTaskImpl getInstance(Context context) {
        return INSTANCE;
    }

    public void writeCoreLog(String tag, String msg) {
        Log.i(tag, msg);
    }

    public void uploadCoreLog() {
    }

    public void selfCatchUpload(Throwable e, boolean sync, String tag) {
    }
}
