/*
 * Callbacks for when a spoken prompt starts and stops, including cancellation.
 */
package com.tencent.map.voice;

public interface TtsPlayListener {
    void onStart(String playInfoForTest);

    void onStop(String playInfoForTest,boolean isCanceled);
}
