package com.lanvitia.airimos.listener;

/**
 * 登录结果：errorCode 为 0 表示成功，否则为平台或网络的错误码及其描述。
 */
public interface OnLoginListener {

    /**
     * errorDesc is meant to be read together with errorCode.
     */
    void onLoginResult(long errorCode, String errorDesc);
}
