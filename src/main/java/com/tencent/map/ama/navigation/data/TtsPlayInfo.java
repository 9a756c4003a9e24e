/*
 * Holds speech playback data and builds it from a PlayTtsInfo, returning null for null input.
 */
package com.tencent.map.ama.navigation.data;

import com.tencent.map.navigation.guidance.data.PlayTtsInfo;

/**
 * 上层用的播报数据
 */
public class TtsPlayInfo {
    public String text;
    public int beepType;
    public int ttsType;
    public int priority;

    /**
     * Starts at -1; fromPlayTtsInfo sets it to 0 and leaves priority at 0.
     */
    public int source = -1;

    public static TtsPlayInfo fromPlayTtsInfo(PlayTtsInfo input) {
        if (input == null) {
            return null;
        }
        TtsPlayInfo info = new TtsPlayInfo();
        info.text = input.text;
        if (input != null) {
            info.beepType = input.beepType;
            info.ttsType = input.ttsType;
        }
        info.source = 0;
        return info;
    }
}
