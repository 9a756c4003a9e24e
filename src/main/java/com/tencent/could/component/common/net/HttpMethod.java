package com.tencent.could.component.common.net;

/**
 * 请求方式
 */
public enum HttpMethod {
    /**
     * HttpRequest2 passes name() to setRequestMethod and writes a body only for POST.
     */
    GET, POST
}
