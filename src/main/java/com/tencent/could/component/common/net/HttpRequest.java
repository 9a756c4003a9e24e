package com.tencent.could.component.common.net;

import com.tencent.could.component.common.eventreport.entry.NetWorkParam;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * 用 HttpURLConnection 发送 NetWorkParam 描述的请求；非200的返回抛出异常，由 RetryTask 安排重试
 */
public class HttpRequest implements NetworkTask {

    public NetWorkParam param;
    public ResponseCallback callback;

    public void setParam(NetWorkParam param) {
        this.param = param;
    }

    public void setCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void execute() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(param.getUrl()).openConnection();
        try {
            connection.setConnectTimeout(param.getTimeout());
            connection.setReadTimeout(param.getTimeout());
            connection.setRequestMethod(param.getHttpMethod().name());
            if (param.getRequestHeaders() != null) {
                for (Map.Entry<String, String> header : param.getRequestHeaders().entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (param.getHttpMethod() == HttpMethod.POST) {
                byte[] body = param.getRequestData() == null ? new byte[0]
                        : param.getRequestData().getBytes(StandardCharsets.UTF_8);
                if (connection.getRequestProperty("Content-Type") == null) {
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                }
                if (param.isGzip()) {
                    connection.setRequestProperty("Content-Encoding", "gzip");
                }
                connection.setDoOutput(true);
                try (OutputStream out = param.isGzip()
                        ? new GZIPOutputStream(connection.getOutputStream()) : connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("http response code: " + code);
            }
            boolean gzip = "gzip".equalsIgnoreCase(connection.getContentEncoding());
            try (InputStream in = connection.getInputStream()) {
                if (callback != null) {
                    callback.readStream(in, gzip);
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
