package com.tencent.gaya.foundation.api.comps.monitor;

/**
 * 一次崩溃的信息。
 */
public interface CrashInfo {
    String crashType();

    String crashAddress();

    String crashStack();

    long crashTime();

    String crashUUID();

    boolean isNativeCrash();

    int nativeSignalCode();

    String processName();

    String deviceId();

    String userId();
}
