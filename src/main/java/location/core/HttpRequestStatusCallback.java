package location.core;

/**
 * 定位模块每次网络请求的统计回调。
 */
public interface HttpRequestStatusCallback {
    void onHttpRequestStatusDataChanged(String url, long requestStartTime, long reqBytes, long respBytes,
            long requestEndTime, boolean cellularNetWork);
}
