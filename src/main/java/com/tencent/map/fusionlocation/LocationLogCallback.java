package com.tencent.map.fusionlocation;

/**
 * 定位 SDK 的日志回调。
 */
public interface LocationLogCallback {
    /**
     * Receives log lines from the location SDK, with level and tag as it supplies them.
     */
    void onLog(int level, String tag, String msg);
}
