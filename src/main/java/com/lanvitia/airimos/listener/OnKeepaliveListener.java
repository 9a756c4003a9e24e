package com.lanvitia.airimos.listener;

/**
 * 保活结果。
 */
public interface OnKeepaliveListener {

    /**
     * Carries only the code and its description, with no data.
     */
    void onKeepaliveResult(long errorCode, String errorDesc);
}
