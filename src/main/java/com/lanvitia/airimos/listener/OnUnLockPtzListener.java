package com.lanvitia.airimos.listener;

/**
 * 云台解锁结果。
 */
public interface OnUnLockPtzListener {

    /**
     * Uses the same errorCode and errorDesc shape as locking.
     */
    void onUnLockPtzResult(long errorCode, String errorDesc);
}
