package com.qualavel.loveyinchuan;

import com.qualavel.loveyinchuan.base.MyApplication;

import backend.BackendServer;

/**
 * The app under test: the backend stand-in runs (and the JVM trusts it) before MyApplication's set-up
 * builds the app's HTTP client, whichever test class creates the application first. Each test's
 * application also opens butterknife's click debounce, which a test that ended right after a click
 * would otherwise leave shut for the tests after it (its re-opening was posted to that test's looper),
 * and ARouter, initialised once per JVM, starts its screens from this test's application.
 */
public class TestApplication extends MyApplication {
    @Override
    public void onCreate() {
        try {
            BackendServer.start();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
        try {
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
