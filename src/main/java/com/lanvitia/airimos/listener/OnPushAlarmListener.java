package com.lanvitia.airimos.listener;

/**
 * 推送报警结果。
 */
public interface OnPushAlarmListener {

    /**
     * Carries the same two values as the other result listeners.
     */
    void onPushAlarmResult(long errorCode, String errorDesc);
}
