package com.tencent.map.tools.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tencent.map.tools.net.adapter.URLNetImpl;
import com.tencent.map.tools.net.exception.NetUnavailableException;

import java.util.HashMap;
import java.util.Map;

/**
 * 导航 SDK 的网络入口：持有网络实现，发送前检查网络连接，按 URL 记录流量统计标签。
 */
public class NetManager {
    private static final NetManager INSTANCE = new NetManager();

    private Context context;
    private URLNetImpl adapter;
    private final Map<String, String> netFlowRules = new HashMap<>();

    public static NetManager getInstance() {
        return INSTANCE;
    }

    /**
     * 已设置网络实现
     */
    public boolean available() {
        return adapter != null;
    }

    public void setAdapter(Context context, URLNetImpl adapter) {
        this.context = context.getApplicationContext();
        this.adapter = adapter;
    }

    public synchronized void appendNetFlowRules(HashMap<String, String> rules) {
        netFlowRules.putAll(rules);
    }

    public NetRequest.NetRequestBuilder builder() {
        return new NetRequest.NetRequestBuilder(this);
    }

    NetResponse send(NetRequest request) throws Exception {
        if (adapter == null) {
            throw new IllegalStateException("NetManager has no adapter");
        }
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                NetResponse response = new NetResponse();
                response.exception = new NetUnavailableException("network unavailable");
                return response;
            }
        }
        return adapter.doRequest(request);
    }
}
