package com.tencent.could.component.common.net;

import java.io.InputStream;

/**
 * 读取请求返回的数据流（工作线程）
 */
public interface ResponseCallback {
    /**
     * When isResponseGzip is true, the stream is still gzip-compressed.
     */
    void readStream(InputStream in, boolean isResponseGzip);
}
