/*
 * Mutable request description that NetManager hands to its worker tasks; the setters return the
 * builder for chaining, except setRetryTime.
 */
package com.tencent.map.navi.support.net;

import java.util.HashMap;

public class NetBuilder {
    public String url;
    public HashMap<String, String> header;
    /**
     * Extra attempts after a failure. NetManager decrements it on each retry, so a reused builder
     * keeps the reduced count; for example, a value of 2 allows three attempts in total.
     */
    private int retryTime = 0;
    public int timeout;
    public String contentType;
    public byte[] bytes;


    public NetBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public NetBuilder setHeader(HashMap<String, String> header) {
        this.header = header;
        return this;
    }

    public NetBuilder setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public NetBuilder setContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    public NetBuilder setbytes(byte[] bytes) {
        this.bytes = bytes;
        return this;
    }

    public void setRetryTime(int retryTime) {
        this.retryTime = retryTime;
    }

    public int getRetryTime() {
        return this.retryTime;
    }

}
