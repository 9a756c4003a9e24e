// Stand-in for the crash/beacon reporting SDK: does nothing (no reports leave the device).
package com.tencent.feedback.eup;

public interface CrashHandleListener {
    byte[] getCrashExtraData(boolean nativeCrash, String crashType, String crashAddress, String crashStack, int nativeSignalCode, long time);

    String getCrashExtraMessage(boolean nativeCrash, String crashType, String crashAddress, String crashStack, int nativeSignalCode, long time);

    boolean onCrashHandleEnd(boolean nativeCrash);

    void onCrashHandleStart(boolean nativeCrash);

    boolean onCrashSaving(boolean nativeCrash, String crashType, String crashAddress, String crashStack, int nativeSignalCode,
                          long time, String userId, String deviceId, String crashUUID, String processName);
}
