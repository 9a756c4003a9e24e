package com.lanvitia.airimos.listener;

/**
 * 停止回放结果。
 */
public interface OnStopReplayListener {

    /**
     * Uses the same errorCode and errorDesc pair as the other listeners.
     */
    void onStopReplayResult(long errorCode, String errorDesc);
}
