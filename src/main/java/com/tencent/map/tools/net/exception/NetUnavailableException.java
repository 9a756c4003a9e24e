package com.tencent.map.tools.net.exception;

/**
 * 无网络连接。
 */
public class NetUnavailableException extends Exception {
    public NetUnavailableException(String message) {
        super(message);
    }
}
