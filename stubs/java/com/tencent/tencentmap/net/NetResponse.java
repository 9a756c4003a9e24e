// Stand-in for the Tencent map SDK's HTTP result (com.tencent.tencentmap.net): status, body and failure.
package com.tencent.tencentmap.net;

public class NetResponse {
    public int statusCode;
    public byte[] data;
    public Exception exception;

    public NetResponse() {
    }

    public NetResponse(com.tencent.map.tools.net.NetResponse response) {
        statusCode = response.statusCode;
        data = response.data;
        exception = response.exception;
    }
}
