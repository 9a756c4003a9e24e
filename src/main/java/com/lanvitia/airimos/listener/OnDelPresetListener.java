package com.lanvitia.airimos.listener;

/**
 * 删除预置位结果。
 */
public interface OnDelPresetListener {

    /**
     * Reports with a long errorCode plus its text, like the other listeners.
     */
    void delPresetListener(long errorCode, String errorDesc);
}
