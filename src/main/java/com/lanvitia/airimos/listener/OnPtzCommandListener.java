package com.lanvitia.airimos.listener;

/**
 * 云台控制结果。
 */
public interface OnPtzCommandListener {

    /**
     * Reports the result of one command as a code plus text.
     */
    void onPtzCommandResult(long errorCode, String errorDesc);
}
