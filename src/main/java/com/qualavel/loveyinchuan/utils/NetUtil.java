package com.qualavel.loveyinchuan.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.qualavel.loveyinchuan.base.MyApplication;

/**
 * 网络连接状态
 */
public class NetUtil {

    public static class NetState {
        public final boolean connecting;

        public NetState(boolean connecting) {
            this.connecting = connecting;
        }
    }

    public static NetState getState() {
        return new NetState(isNetworkConnected());
    }

    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getGlobalApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, which counts as not connected. NetState.connecting holds
        // this same value.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
