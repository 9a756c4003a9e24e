package com.lanvitia.airimos.listener;

/**
 * 停止对讲结果。
 */
public interface OnStopTalkbackListener {

    /**
     * Gives a code and description, with no further data.
     */
    void onStopTalkbackResult(long errorCode, String errorDesc);
}
