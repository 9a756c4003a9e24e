package com.lanvitia.airimos.listener;

/**
 * 调用预置位结果。
 */
public interface OnUsePresetListener {

    /**
     * Gives a code and description; the method name is usePresetResult.
     */
    void usePresetResult(long errorCode, String errorDesc);
}
