package com.lanvitia.airimos.listener;

/**
 * 回放拖动结果。
 */
public interface OnDragReplayListener {

    /**
     * Takes the same errorCode and errorDesc pair as the login listener.
     */
    void onDragReplayResult(long errorCode, String errorDesc);
}
