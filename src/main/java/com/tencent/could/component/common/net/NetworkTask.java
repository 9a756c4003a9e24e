package com.tencent.could.component.common.net;

import java.io.IOException;

/**
 * 一次网络请求
 */
public interface NetworkTask {
    /**
     * Throws IOException when an attempt fails, which in HttpRequest2 includes any response other
     * than 200.
     */
    void execute() throws IOException;
}
