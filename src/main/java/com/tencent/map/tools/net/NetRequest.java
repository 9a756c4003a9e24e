package com.tencent.map.tools.net;

import java.util.HashMap;

/**
 * 一次 HTTP 请求的参数，由 {@link NetRequestBuilder} 生成并交给 {@link NetManager} 的网络实现发送。
 */
public class NetRequest {
    public String url;
    public String userAgent;
    public int timeout;
    public int retryNum;
    public HashMap<String, String> headers;
    public byte[] postData;
    public boolean post;

    public static class NetRequestBuilder {
        private final NetManager manager;
        private final NetRequest request = new NetRequest();

        NetRequestBuilder(NetManager manager) {
            this.manager = manager;
        }

        public NetRequestBuilder url(String url) {
            request.url = url;
            return this;
        }

        public NetRequestBuilder userAgent(String userAgent) {
            request.userAgent = userAgent;
            return this;
        }

        public NetRequestBuilder timeOut(int timeout) {
            request.timeout = timeout;
            return this;
        }

        public NetRequestBuilder retryNum(int retryNum) {
            request.retryNum = retryNum;
            return this;
        }

        public NetRequestBuilder header(HashMap<String, String> headers) {
            request.headers = headers;
            return this;
        }

        public NetRequestBuilder postData(byte[] data) {
            request.postData = data;
            return this;
        }

        public NetResponse doGet() throws Exception {
            request.post = false;
            return manager.send(request);
        }

        public NetResponse doPost() throws Exception {
            request.post = true;
            return manager.send(request);
        }
    }
}
