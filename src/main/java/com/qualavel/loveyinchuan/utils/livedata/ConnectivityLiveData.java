package com.qualavel.loveyinchuan.utils.livedata;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.annotation.MainThread;
import androidx.lifecycle.LiveData;

import com.qualavel.loveyinchuan.base.MyApplication;
import com.qualavel.loveyinchuan.utils.NetUtil;

//网络连接状态，有观察者时监听系统网络变化
public class ConnectivityLiveData extends LiveData<NetUtil.NetState> {

    /**
     * Main thread only; the lazy check below has no locking.
     */
    @MainThread
    public static ConnectivityLiveData get() {
        if (sInstance == null) {
            sInstance = new ConnectivityLiveData();
        }
        return sInstance;
    }

    private static ConnectivityLiveData sInstance;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Registered without a handler, so this runs on the main thread, as setValue requires.
            setValue(NetUtil.getState());
        }
    };

    private ConnectivityLiveData() {
    }

    @Override
    protected void onActive() {
        // Registered only while there are active observers. It must stay paired with the
        // unregister in onInactive.
        MyApplication.globalApplication.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Pushes the current state right away, so a new observer does not wait for the next
        // broadcast.
        setValue(NetUtil.getState());
    }

    @Override
    protected void onInactive() {
        // Runs once the last active observer leaves. A second unregister without a register would
        // throw.
        MyApplication.globalApplication.unregisterReceiver(receiver);
    }
}
