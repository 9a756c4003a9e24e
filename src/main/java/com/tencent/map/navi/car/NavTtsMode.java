/*
 * Voice-broadcast modes, each carrying the integer that getCode returns, which is independent of
 * its ordinal.
 */
package com.tencent.map.navi.car;

public enum NavTtsMode {

    // 毫无播报
    MODE_TTS_SILENT(4),
    // 简洁播报
    MODE_TTS_CONCISE(1),
    // 全面的播报
    MODE_TTS_NORMAL(0);

    private final int code;

    NavTtsMode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
