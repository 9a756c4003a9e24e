package com.lanvitia.airimos.listener;

/**
 * 登出结果。
 */
public interface OnLogoutListener {

    /**
     * Uses the same errorCode and errorDesc pair as login.
     */
    void onLogoutResult(long errorCode, String errorDesc);
}
