package location.core;

import android.os.Bundle;

import java.io.IOException;

/**
 * 定位模块的 HTTP 客户端：POST 字节，应答内容放在 Bundle 的 "data_bytes"。
 * 每次请求报告给 {@link #setRequestStatusCallback} 设置的回调。
 */
public abstract class HttpClient {
    /**
     * Shared by all instances. It is volatile so a callback set on one thread is used by requests
     * running on other threads.
     */
    private static volatile HttpRequestStatusCallback statusCallback;

    public static void setRequestStatusCallback(HttpRequestStatusCallback callback) {
        statusCallback = callback;
    }

    protected static void reportStatus(String url, long start, long reqBytes, long respBytes, boolean ok) {
        // Read once, so the null check and the call use the same callback even if it is replaced
        // in between.
        HttpRequestStatusCallback callback = statusCallback;
        if (callback != null) {
            // The end time is taken here, at the moment the status is reported.
            callback.onHttpRequestStatusDataChanged(url, start, reqBytes, respBytes, System.currentTimeMillis(), ok);
        }
    }

    public abstract Bundle post(String url, byte[] body) throws IOException;

    /**
     * Just delegates to post, so subclasses only need to implement post.
     */
    public Bundle request(String url, byte[] body) throws IOException {
        return post(url, body);
    }
}
