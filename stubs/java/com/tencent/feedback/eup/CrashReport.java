// Stand-in for the crash/beacon reporting SDK: does nothing (no reports leave the device).
package com.tencent.feedback.eup;

import android.content.Context;

import com.tencent.feedback.upload.UploadHandleListener;

public final class CrashReport {
    private CrashReport() {
    }

    public static void initCrashReport(Context context, CrashHandleListener crashListener, UploadHandleListener uploadListener,
                                       boolean autoUpload, CrashStrategyBean strategy) {
    }

    public static void initNativeCrashReport(Context context, String tombDir, boolean debug) {
    }

    public static void handleCatchException(Thread thread, Throwable exception, String mark, byte[] extraData, boolean syncUpload) {
    }

    public static void putUserData(Context context, String key, String value) {
    }

    public static void setDeviceId(Context context, String id) {
    }

    public static void setDeviceModel(Context context, String model) {
    }

    public static void setUserSceneTag(Context context, int tag) {
    }

    public static void setProductVersion(Context context, String version) {
    }

    public static void setProductID(Context context, String productId) {
    }

    public static void setLogAble(boolean log, boolean detail) {
    }

    public static void setCollectPrivacyInfo(Context context, boolean collect) {
    }
}
