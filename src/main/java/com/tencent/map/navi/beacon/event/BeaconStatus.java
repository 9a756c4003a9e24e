/*
 * Mutable holder for status values such as mode, status code, timeout, interval and error code,
 * and the base class of BeaconNavInfo. The constructor zeroes the five int fields. token is never
 * assigned there, so getToken returns null until setToken is called.
 */
package com.tencent.map.navi.beacon.event;

public class BeaconStatus {
    private int mode;
    private int statusCode;
    private int timeOut;
    private int interval;
    private int errorCode;
    private String token;

    public BeaconStatus() {
        mode = 0;
        statusCode = 0;
        timeOut = 0;
        interval = 0;
        errorCode = 0;
    }

    public int getMode() { return mode; }
    public void setMode(int mode) { this.mode = mode; }

    public int getStatusCode() { return statusCode; }
    public void setStatusCode(int statusCode) { this.statusCode = statusCode; }

    public int getTimeOut() { return timeOut; }
    public void setTimeOut(int timeOut) { this.timeOut = timeOut; }

    public int getInterval() { return interval; }
    public void setInterval(int interval) { this.interval = interval; }

    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }

    public String getToken() { return token;}
    public void setToken(String token) { this.token = token;}
}
