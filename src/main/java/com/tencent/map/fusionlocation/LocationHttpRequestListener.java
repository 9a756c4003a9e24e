package com.tencent.map.fusionlocation;

/**
 * 定位网络请求的监控回调。
 */
public interface LocationHttpRequestListener {

    void onHttpRequestStatusDataChanged(HttpRequestModel httpRequestModel);

    /**
     * 一次请求：地址、开始与结束时间、请求与应答字节数、是否走蜂窝网络。
     */
    class HttpRequestModel {
        public final String url;
        public final long requestStartTime;
        public final long reqBytes;
        public final long respBytes;
        public final long requestEndTime;
        public final boolean cellularNetWork;

        public HttpRequestModel(String url, long requestStartTime, long reqBytes, long respBytes,
                long requestEndTime, boolean cellularNetWork) {
            this.url = url;
            this.requestStartTime = requestStartTime;
            this.reqBytes = reqBytes;
            this.respBytes = respBytes;
            this.requestEndTime = requestEndTime;
            this.cellularNetWork = cellularNetWork;
        }
    }
}
