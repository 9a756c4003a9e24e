package com.tencent.could.component.common.eventreport.entry;

import com.tencent.could.component.common.net.HttpMethod;

import java.util.Map;

/**
 * 一次请求的参数：地址、方式、请求体、是否gzip压缩请求体、请求头、重试次数
 */
public class NetWorkParam {

    private final String url;
    private final HttpMethod httpMethod;
    private final String requestData;
    private final boolean gzip;
    private final Map<String, String> requestHeaders;
    private final int retryTimes;
    private final int timeout;

    /**
     * Builder values are taken as they are. The header map is the same instance, so changes made
     * to it after build show up in this param.
     */
    private NetWorkParam(NetWorkParamBuilder builder) {
        url = builder.url;
        httpMethod = builder.httpMethod;
        requestData = builder.requestData;
        gzip = builder.gzip;
        requestHeaders = builder.requestHeaders;
        retryTimes = builder.retryTimes;
        timeout = builder.timeout;
    }

    public String getUrl() {
        return url;
    }

    public HttpMethod getHttpMethod() {
        return httpMethod;
    }

    public String getRequestData() {
        return requestData;
    }

    public boolean isGzip() {
        return gzip;
    }

    public Map<String, String> getRequestHeaders() {
        return requestHeaders;
    }

    public int getRetryTimes() {
        return retryTimes;
    }

    public int getTimeout() {
        return timeout;
    }

    /**
     * Defaults are GET, 3 retries and 15000 ms. HttpRequest2 uses that time for both the connect
     * and the read timeout.
     */
    public static class NetWorkParamBuilder {
        private String url;
        private HttpMethod httpMethod = HttpMethod.GET;
        private String requestData;
        private boolean gzip;
        private Map<String, String> requestHeaders;
        private int retryTimes = 3;
        private int timeout = 15000;

        public static NetWorkParamBuilder newBuilder() {
            return new NetWorkParamBuilder();
        }

        /**
         * The URL is not checked here. A null or malformed URL only fails when HttpRequest2 opens
         * the connection.
         */
        public NetWorkParamBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public NetWorkParamBuilder setHttpMethod(HttpMethod httpMethod) {
            this.httpMethod = httpMethod;
            return this;
        }

        public NetWorkParamBuilder setRequestData(String requestData) {
            this.requestData = requestData;
            return this;
        }

        /**
         * Compression applies only to a POST body; GET requests send no body.
         */
        public NetWorkParamBuilder setGzip(boolean gzip) {
            this.gzip = gzip;
            return this;
        }

        public NetWorkParamBuilder setRequestHeaders(Map<String, String> requestHeaders) {
            this.requestHeaders = requestHeaders;
            return this;
        }

        public NetWorkParam createNetWorkParam() {
            return new NetWorkParam(this);
        }
    }
}
