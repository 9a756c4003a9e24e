/*
 * Carries a numeric response code from a failed network request to its caller, optionally with an
 * error body stream and a cause. Every constructor sets the code. A cause is attached through
 * initCause, and the stream stays null unless a constructor receives one.
 */
package com.tencent.gaya.foundation.api.comps.service.net.exception;

import java.io.InputStream;

public class NetErrorException extends Exception {

    /**
     * Shared message text for a canceled request, suited to the (int, String) constructor.
     */
    public static final String MSG_REQUEST_CANCELED =
            "current request has been canceled!";

    private int statusCode;
    /**
     * Stays null for constructors without a stream parameter, so callers of getErrorStream must
     * check for null.
     */
    private InputStream errorStream = null;

    public NetErrorException(int respCode, Throwable throwable) {
        super();
        // Allowed because super() set no cause; initCause succeeds only once, and a second call
        // throws IllegalStateException.
        initCause(throwable);
        this.statusCode = respCode;
    }

    public NetErrorException(int respCode) {
        super();
        this.statusCode = respCode;
    }

    public NetErrorException(int respCode, String errMsg) {
        super(errMsg);
        this.statusCode = respCode;
    }

    public NetErrorException(int respCode, InputStream es) {
        super();
        this.errorStream = es;
        this.statusCode = respCode;
    }

    public NetErrorException(int respCode, InputStream errorStream, Throwable causeThrowable) {
        super();
        initCause(causeThrowable);
        this.errorStream = errorStream;
        this.statusCode = respCode;
    }

    /**
     * Returns the stream exactly as stored; reading and closing it is left to the caller.
     */
    public InputStream getErrorStream() {
        return errorStream;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
