/*
 * Asks a feedback endpoint for an upload token for a given file and passes the parsed reply to the
 * callback supplied at construction. The parameters go into a sorted map, are signed with
 * RequestSigner, and are appended as a query string to a GET sent through NetManager, whose result
 * arrives asynchronously. Nothing is sent while NavUrls.enableTrack is false. A null or
 * unsuccessful result, or a reply that fails to parse, produces no callback.
 */
package com.tencent.map.navi.feedback.screen.net;

import android.content.Context;

import com.tencent.map.navi.feedback.screen.model.TokenResponse;
import com.tencent.map.navi.feedback.screen.util.RequestSigner;
import com.tencent.map.navi.support.net.NetBuilder;
import com.tencent.map.navi.support.net.NetManager;
import com.tencent.map.navi.support.net.NetResult;
import com.tencent.map.navi.support.utils.DeviceUtils;
import com.tencent.map.search.NavUrls;

import java.io.File;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONException;

public class CosTokenModel {
    public static String TAG = "CosTokenModle";
    private static int timeoutMs = 1000000;
    private TokenCallback callback;

    public interface TokenCallback{
        void onTokenResult(TokenResponse tokenResponse);
    }

    public CosTokenModel(TokenCallback callback) {
        this.callback = callback;
    }

    /**
     * 获取上传cos所需要的token
     *
     * @param file    上传的文件
     * @param origin  请求来源，为空时使用1
     * @param context 上下文
     */
    public void requestToken(File file, String origin, Context context) {
        if (!NavUrls.enableTrack) return;

        // A TreeMap iterates keys in ascending order, so both the signed input and the query order
        // are fixed: file_name, length, method, origin, reqid, reqtime, sign, source.
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("source", "nav_sdk");
        map.put("reqid", DeviceUtils.getUUID());
        map.put("reqtime", "" + DeviceUtils.getTimeStampSecond());
        map.put("file_name", "" + file.getName());
        map.put("method", "1");
        // File.length gives the size in bytes, or 0 if the file does not exist.
        map.put("length", file.length() + "");
        map.put("origin", "" + (origin == null ? "1" : origin));
        // The signature is computed over the seven entries already present before "sign" itself is
        // added, so it does not cover its own value.
        map.put("sign", RequestSigner.signParams(map));


        StringBuilder builder = new StringBuilder();
        builder.append("https://api.example/lbs_feedback/cos/get_token");
        builder.append("?");
        Set<String> keys = map.keySet();

        for (String key : keys) {
            builder.append(key);
            builder.append("=");
            builder.append(map.get(key));
            builder.append("&");
        }
        // Strips the separator left after the last pair, e.g. "...&source=nav_sdk&" becomes
        // "...&source=nav_sdk".
        if (builder.toString().endsWith("&")) {
            builder.replace(builder.length() - 1, builder.length(), "");
        }

        NetBuilder netBuilder = new NetBuilder();
        netBuilder.setUrl(builder.toString());


        NetManager.getInstance().get(
                timeoutMs,
                netBuilder,

                new NetManager.OnNetCallback() {
                    @Override
                    public void onNetResult(int sign, NetResult result) {
                        if (result == null) {
                            return;
                        }

                        // Results that are not successful fall through without calling back, so
                        // the caller gets no notice of failure.
                        if (result.success()) {
                            try {
                                TokenResponse response = TokenResponse.parse(result.getData());
                                if (callback != null)
                                    callback.onTokenResult(response);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }


                });
    }




}
