package location.core;

/**
 * 定位模块每次网络请求的统计回调（ok：是否成功）。
 */
public interface HttpRequestStatusCallback {
    /**
     * When reported through HttpClient.reportStatus, requestEndTime is System.currentTimeMillis()
     * at reporting time.
     */
    void onHttpRequestStatusDataChanged(String url, long requestStartTime, long reqBytes, long respBytes,
            long requestEndTime, boolean ok);
}
