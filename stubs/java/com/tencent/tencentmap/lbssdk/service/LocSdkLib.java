// Replacement of the location SDK's native library behind LocSdkJni, in Java: libtencentloc.so
// (stubs/native/tencentloc.c, built by the build) forwards each native method here.
package com.tencent.tencentmap.lbssdk.service;

import java.util.HashMap;
import java.util.Map;

public final class LocSdkLib {
    private static final Map<String, String> OPTIONS = new HashMap<>();
    private static boolean started;

    private LocSdkLib() {
    }

    public static synchronized void startupLocation() {
        started = true;
    }

    public static synchronized void shutdownLocation() {
        started = false;
    }

    public static synchronized void setLocationOption(String key, String value) {
        OPTIONS.put(key, value);
    }
}
