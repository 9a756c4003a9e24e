/*
 * Static entry points that forward TTS playback and playing-state queries to the shared TtsHelper
 * instance.
 */
package com.tencent.map.voice;

import android.content.Context;

import com.tencent.map.navi.data.NaviTts;

public class TtsFacade {

    public static void playTts(NaviTts tts, Context context, boolean bol) {
        TtsHelper.getInstance().playTts(tts, context, bol);
    }

    public static boolean isPlaying() {
        return TtsHelper.getInstance().isPlaying();
    }
}
