package com.lanvitia.airimos.listener;

/**
 * 云台锁定结果。
 */
public interface OnLockPtzListener {

    /**
     * Uses the same errorCode and errorDesc shape as unlocking does.
     */
    void onLockPtzResult(long errorCode, String errorDesc);
}
