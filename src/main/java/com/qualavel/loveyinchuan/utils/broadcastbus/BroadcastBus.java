package com.qualavel.loveyinchuan.utils.broadcastbus;

import android.content.Intent;
import android.os.Bundle;

import com.qualavel.loveyinchuan.base.MyApplication;

/**
 * 应用内广播：只发给本应用
 */
public class BroadcastBus {
    private static final BroadcastBus INSTANCE = new BroadcastBus();

    public static BroadcastBus get() {
        return INSTANCE;
    }

    public void sendBroadcast(Bundle extras, String action) {
        MyApplication app = MyApplication.getGlobalApplication();
        // setPackage limits delivery to this app's receivers. The action must match the receiver's
        // filter.
        Intent intent = new Intent(action).setPackage(app.getPackageName()).putExtras(extras);
        app.sendBroadcast(intent);
    }
}
