package com.symetor.pboc;

/**
 * 交易过程中最近一次的错误码与说明（全局一份）
 */
public class ErrorCodeProjection {
    private static final ErrorCodeProjection ecp = new ErrorCodeProjection();

    private String code = "";
    private String message = "";

    public static ErrorCodeProjection getecp() {
        return ecp;
    }

    public synchronized void setValue(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public synchronized String getCode() {
        return code;
    }

    public synchronized String getMessage() {
        return message;
    }

    public synchronized void clear() {
        code = "";
        message = "";
    }
}
