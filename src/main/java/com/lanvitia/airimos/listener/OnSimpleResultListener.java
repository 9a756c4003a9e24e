package com.lanvitia.airimos.listener;

/**
 * 只有成功与否的结果。
 */
public interface OnSimpleResultListener {

    /**
     * Carries no error code or description, only a success flag.
     */
    void onResult(boolean success);
}
