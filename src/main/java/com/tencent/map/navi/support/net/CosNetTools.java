/*
 * Uploads a local file as the raw body of an HTTP PUT and reports the server's status code as a
 * string. doPut gets the connection from createConnection, sets fixed headers and then the
 * caller's, streams the file in 1024-byte chunks, and closes the streams and disconnects in its
 * finally block. An IOException anywhere yields an empty string instead of a code.
 */
package com.tencent.map.navi.support.net;

import android.util.Log;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.TreeMap;
import java.util.UUID;

public class CosNetTools {

    /**
     * Generated once when the class loads, so the value stays the same for the life of the
     * process.
     */
    public static String boundary = UUID.randomUUID().toString();
    public static String twoHyphens = "--";
    public static String nextLine = "\r\n";

    public static String doPut(File file, String url, TreeMap<String, String> headers) {
        HttpURLConnection connection = null;
        OutputStream outStream = null;
        FileInputStream in = null;
        try {
            connection = createConnection(url, "PUT");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setRequestProperty("Connection", "keep-alive");
            connection.setRequestProperty("Content-Type", "multipart/form-data;");
            connection.setRequestProperty("Accept", "*/*");
            // Caller headers are set after the defaults, so a key such as Content-Type in the map
            // replaces the default value; the TreeMap applies the keys in sorted order.
            if (headers != null) {
                for (String key : headers.keySet()) {
                    connection.setRequestProperty(key, headers.get(key));
                }
            }
            connection.connect();
            outStream = new DataOutputStream(connection.getOutputStream());
            in = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = in.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
            }
            outStream.flush();
            // HttpURLConnection caches the status, so the second getResponseCode call below
            // returns the same value; for example, a 404 reply makes the method return "404".
            if (connection.getResponseCode() == 200) {
                Log.d("SignHepler", connection.getResponseMessage());
            } else {
                Log.d("SignHepler", "err");
            }

            return connection.getResponseCode() + "";
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != outStream)
                    outStream.close();
                if (null != in)
                    in.close();
                if (null != connection)
                    connection.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    private static HttpURLConnection createConnection(String url, String method) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Charsert", "UTF-8");

        return connection;
    }
}
