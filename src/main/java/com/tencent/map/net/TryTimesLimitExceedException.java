package com.tencent.map.net;

/**
 * 网络请求重试次数用尽。
 */
public class TryTimesLimitExceedException extends Exception {
    public TryTimesLimitExceedException(String message) {
        super(message);
    }
}
