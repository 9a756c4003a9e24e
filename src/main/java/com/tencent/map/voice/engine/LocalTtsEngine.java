package com.tencent.map.voice.engine;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.tencent.map.voice.TtsEngine;
import com.tencent.map.voice.TtsPlayListener;

import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 本地语音合成，用系统的 TextToSpeech 播报。
 */
public class LocalTtsEngine implements TtsEngine {
    private final Context context;
    private final CopyOnWriteArrayList<TtsPlayListener> listeners = new CopyOnWriteArrayList<>();
    private TextToSpeech tts;
    private float volume = 1f;
    /**
     * Volatile because the utterance callbacks write it and isPlaying reads it, possibly on
     * different threads.
     */
    private volatile boolean playing;

    public LocalTtsEngine(Context context) {
        this.context = context;
    }

    @Override
    public void init() {
        // onInit arrives asynchronously. The language is set only on SUCCESS, and a failed init
        // keeps the engine's default language.
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    tts.setLanguage(Locale.CHINA);
                }
            }
        });
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                for (TtsPlayListener l : listeners) {
                    l.onStart(utteranceId);
                }
            }

            @Override
            public void onDone(String utteranceId) {
                finished(utteranceId, false);
            }

            @Override
            public void onError(String utteranceId) {
                finished(utteranceId, true);
            }
        });
    }

    /**
     * The text parameter is the utterance id, which speak() sets to the spoken text. An error is
     * reported to listeners as canceled = true.
     */
    private void finished(String text, boolean canceled) {
        playing = false;
        for (TtsPlayListener l : listeners) {
            l.onStop(text, canceled);
        }
    }

    /**
     * After destroy, speak returns -1 until init() builds a new engine.
     */
    @Override
    public void destroy() {
        if (tts != null) {
            tts.shutdown();
            tts = null;
        }
    }

    @Override
    public int speak(String text) {
        if (tts == null) {
            return -1;
        }
        Bundle params = new Bundle();
        // Volume is read per call, so setVolume affects only later speak calls.
        params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, volume);
        // Set before speak, not after, so a fast onDone that clears the flag cannot be overwritten
        // back to true.
        playing = true;
        // QUEUE_FLUSH drops whatever is being spoken. The text doubles as the utterance id, so two
        // identical texts share one id.
        int ret = tts.speak(text, TextToSpeech.QUEUE_FLUSH, params, text);
        if (ret != TextToSpeech.SUCCESS) {
            playing = false;
        }
        return ret;
    }

    @Override
    public void stop() {
        if (tts != null) {
            tts.stop();
        }
        // Cleared here as well, even when no engine exists.
        playing = false;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
    }

    @Override
    public void addListener(TtsPlayListener listener) {
        // CopyOnWriteArrayList lets callbacks iterate while listeners are added. Adding the same
        // listener twice makes it fire twice.
        listeners.add(listener);
    }
}
