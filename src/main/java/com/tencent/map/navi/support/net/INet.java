/*
 * Contract for blocking GET and POST calls returning a NetResult; NetManager holds one, and
 * HttpConnectionPoxy supplies it.
 */
package com.tencent.map.navi.support.net;

import java.util.HashMap;

public interface INet {

    /**
     * get请求
     */
    NetResult get(String url, HashMap<String, String> header, int time, String contentType);

    /**
     * post请求
     */
    NetResult post(String url, byte[] parameters, HashMap<String, String> requestHeaders, int time,
                   String contentType);


}
