package com.tencent.map.fusionlocation;

/**
 * 定位网络请求的监控回调。
 */
public interface LocationHttpRequestListener {

    void onHttpRequestStatusDataChanged(HttpRequestModel httpRequestModel);

    /**
     * 一次请求：地址、开始时间与耗时（毫秒）、上传与下载字节数、是否成功。
     */
    class HttpRequestModel {
        public final String urlStr;
        public final long requestTime;
        public final long uploadsize;
        public final long downloadsize;
        public final long consume;
        public final boolean isOK;

        /**
         * The last time argument is the end time, not a duration. For example, start 1000 and end
         * 1250 gives consume 250.
         */
        public HttpRequestModel(String urlStr, long requestTime, long uploadsize, long downloadsize, long endTime,
                boolean isOK) {
            this.urlStr = urlStr;
            this.requestTime = requestTime;
            this.uploadsize = uploadsize;
            this.downloadsize = downloadsize;
            this.consume = endTime - requestTime;
            this.isOK = isOK;
        }
    }
}
