package com.lanvitia.airimos.listener;

import java.net.Socket;

/**
 * 对讲连接结果：已发送会话的连接，失败时为 null。
 */
public interface OnCreateSocketListener {

    /**
     * Failure gives only null, without any error code, so check before use.
     */
    void onResult(Socket socket);
}
