/*
 * Implements INet with blocking HttpURLConnection calls and turns each outcome into a NetResult.
 * get and post both open a connection, apply timeouts and headers, and read the whole body through
 * IOHelper.toBytes only on status 200. Any other status carries just the code, and exceptions map
 * to code -1. post gets its connection from createConnection and closes its output stream and
 * disconnects in finally.
 */
package com.tencent.map.navi.support.net;

import android.text.TextUtils;

import com.tencent.map.navi.support.logutil.TLog;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Set;

public class HttpConnectionPoxy implements INet {

    /**
     * 发送GET请求
     */
    @Override
    public NetResult get(String requestUrl, HashMap<String, String> header, int time, String contentType) {
        // An empty or null URL returns at once with only an error message set; no code is assigned
        // here.
        if (TextUtils.isEmpty(requestUrl)) {
            NetResult netResult = new NetResult();
            netResult.setErrMessage("url null");
            return netResult;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(requestUrl).openConnection();
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Charset", "UTF-8");
            // The same value bounds both connecting and reading; 0 means no timeout for
            // HttpURLConnection, and a negative value throws, which the catch below turns into
            // code -1.
            connection.setConnectTimeout(time);
            connection.setReadTimeout(time);

            if (header != null) {
                Set<String> keySet = header.keySet();
                for (String key : keySet) {
                    connection.setRequestProperty(key, header.get(key));
                }
            }

            // Set after the header map, so a non-empty contentType wins over any Content-Type key
            // in header.
            if (!TextUtils.isEmpty(contentType)) {
                connection.setRequestProperty("Content-Type", contentType);
            }
            int responseCode = connection.getResponseCode();

            if (responseCode == HttpURLConnection.HTTP_OK) {
                NetResult netResult = new NetResult();
                netResult.setCode(200);
                // toBytes returns null on a read error, which becomes an empty string; the bytes
                // are decoded with the platform default charset.
                byte[] bytes = IOHelper.toBytes(new BufferedInputStream(connection.getInputStream()));
                String ret = "";
                if (bytes == null) {
                    ret = "";
                } else {
                    ret = new String(bytes);
                }
                netResult.setData(ret);
                return netResult;
            } else {
                // Non-200 replies carry only the status code; the body is not read.
                NetResult netResult = new NetResult();
                netResult.setCode(connection.getResponseCode());
                return netResult;
            }

        } catch (Exception e) {
            // Any failure, including a malformed URL, gives code -1.
            e.printStackTrace();
            NetResult netResult = new NetResult();
            netResult.setCode(-1);
            return netResult;
        }

    }

    /**
     * http post
     */
    @Override
    public NetResult post(String reqUrl, byte[] parameters, HashMap<String, String> header, int time,
                          String contentType) {
        HttpURLConnection httpURLConnection = null;
        OutputStream out = null; // 写
        try {
            httpURLConnection = createConnection(reqUrl, "POST");
            // 设置是否向HttpURLConnection输出（因为是post请求，参数要放在
            // http正文内，因此需要设为true, 默认情况下是false)
            httpURLConnection.setDoOutput(true);
            // 设置是否从HttpUrlConnection读入(默认是true)
            httpURLConnection.setDoInput(true);
            httpURLConnection.setUseCaches(false);
            // 设置超时时间
            if (time > 0) {
                httpURLConnection.setReadTimeout(time);
                httpURLConnection.setConnectTimeout(time);
            } else {
                httpURLConnection.setReadTimeout(10000);
                httpURLConnection.setConnectTimeout(10000);
            }
            //设置contentType
            if (contentType != null) {
                httpURLConnection.setRequestProperty("Content-Type", contentType);
            }
            httpURLConnection.setRequestProperty("Accept", "*/*");

            // Applied after Content-Type and Accept, so the map can replace either; this is the
            // reverse of get, where contentType wins.
            if (header != null) {
                Set<String> keySet = header.keySet();
                for (String key : keySet) {
                    httpURLConnection.setRequestProperty(key, header.get(key));
                }
            }
            // 正式建立HTTP连接
            httpURLConnection.connect();
            // 获取http连接输出流
            if (parameters != null && parameters.length > 0) {
                out = new DataOutputStream(httpURLConnection.getOutputStream());
                out.write(parameters);
                out.flush();
            }
            // 服务器返回输入流
            if (HttpURLConnection.HTTP_OK == httpURLConnection.getResponseCode()) {
                NetResult netResult = new NetResult();
                netResult.setCode(200);
                // The body is read fully before finally disconnects, so both the decoded string
                // and the raw bytes stay usable after return.
                byte[] byteData = IOHelper.toBytes(new BufferedInputStream(httpURLConnection.getInputStream()));
                String ret = "";
                if (byteData == null) {
                    ret = "";
                } else {
                    ret = new String(byteData);
                }
                TLog.d("HttpConnectionPoxy", 1, "post OK");
                netResult.setData(ret);
                netResult.setByteData(byteData);
                return netResult;
            } else {
                // getResponseCode is cached after the first call, so the logged and the stored
                // codes match.
                TLog.e("HttpConnectionPoxy", 1, "post err code : " + httpURLConnection.getResponseCode());
                NetResult netResult = new NetResult();
                netResult.setCode(httpURLConnection.getResponseCode());
                return netResult;
            }
        } catch (IOException e) {
            TLog.e("HttpConnectionPoxy", 1, "post IOException " + e.toString());
            e.printStackTrace();
        } catch (Exception e) {
            TLog.e("HttpConnectionPoxy", 1, "post Exception " + e.toString());
            e.printStackTrace();

        } finally {
            try {
                if (out != null) {
                    out.close();
                }
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        // Reached only after an exception, once finally has closed the stream and the connection.
        NetResult netResult = new NetResult();
        netResult.setCode(-1);
        return netResult;
    }



    /**
     * Opens the connection and sets the method; a malformed URL throws MalformedURLException, an
     * IOException that post's catch handles.
     */
    private static HttpURLConnection createConnection(String url, String method) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Charsert", "UTF-8");

        return connection;
    }
}
