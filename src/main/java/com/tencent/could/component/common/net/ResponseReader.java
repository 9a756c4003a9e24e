/*
 * Reads an HTTP response body into a String, gunzipping it through OcrUtils when the response is
 * flagged as gzip, and posts the result to the main thread for the ResponseListener. If reading
 * fails, the listener receives null. RequestDispatcher also uses mainHandler to deliver final
 * retry errors.
 */
package com.tencent.could.component.common.net;

import android.os.Handler;
import android.os.Looper;

import com.tencent.could.component.common.eventreport.utils.OcrUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 该类为网络请求返回参数处理类
 */
public class ResponseReader implements ResponseCallback {

    /**
     * May be null, in which case the result is dropped on the main thread.
     */
    public ResponseListener callback;

    //将工作线程的结果切换到UI线程显示的Handler
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public ResponseReader(ResponseListener callback) {
        this.callback = callback;
    }

    /**
     * 读取网络请求返回值字符串
     *
     * @param in              输入流
     * @param isResponseGzip  是否为Gzip返回参数
     */
    @Override
    public void readStream(InputStream in, boolean isResponseGzip) {
        // read the response completely and create a string
        // which can be passed to UI thread through main Handler object.

        String text;
        if (isResponseGzip) {
            try (ByteArrayOutputStream tmp = new ByteArrayOutputStream()) {
                // The whole compressed body is collected first, because gunzip takes it as a
                // single byte array.
                byte[] buffer = new byte[4096];
                int rd;
                while (-1 != (rd = in.read(buffer))) {
                    tmp.write(buffer, 0, rd);
                }
                final byte[] compressed = tmp.toByteArray();
                text = OcrUtils.gunzip(compressed);
            } catch (IOException e) {
                e.getMessage();
                text = null;
            }
        } else {
            StringBuilder sb = new StringBuilder();
            try {
                String line;
                // readLine strips line terminators, so a multi-line body is joined without its
                // newlines; the reader decodes with the platform default charset, which is UTF-8
                // on Android.
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                text = sb.toString();
            } catch (IOException e) {
                e.getMessage();
                text = null;
            }
        }
        // Copied into a final local so the posted Runnable can capture it.
        final String result = text;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Checked on the main thread at the moment of delivery.
                if (callback != null) {
                    callback.onResponse(result);
                }
            }
        });
    }
}
