package com.qualavel.loveyinchuan;

import com.qualavel.loveyinchuan.base.MyApplication;
import com.qualavel.loveyinchuan.utils.livedata.EntInfoLiveData;
import com.qualavel.loveyinchuan.utils.livedata.UserInfoLiveData;

import backend.BackendServer;

/**
 * The app under test: the backend stand-in runs (and the JVM trusts it) before MyApplication's set-up
 * builds the app's HTTP client, whichever test class creates the application first. Each test's
 * application also opens butterknife's click debounce, which a test that ended right after a click
 * would otherwise leave shut for the tests after it (its re-opening was posted to that test's looper),
 * ARouter, initialised once per JVM, starts its screens from this test's application, and the user's and
 * enterprise's data, singletons that a request of an earlier test may have left marked as loading (its answer
 * went to that test's looper), load again.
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
            // The field is static, so the target object is null.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Runs only after the server is up and clicks are enabled again, as the class comment
        // requires.
        super.onCreate();
        try {
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            // Overwritten by every application, so ARouter uses the newest one rather than the
            // first test's.
            context.set(null, this);
            // Each singleton's loading flag is cleared so that the next request for its data
            // actually loads.
            for (Object data : new Object[]{UserInfoLiveData.get(), EntInfoLiveData.get()}) {
                java.lang.reflect.Field loading = data.getClass().getDeclaredField("loading");
                loading.setAccessible(true);
                ((java.util.concurrent.atomic.AtomicBoolean) loading.get(data)).set(false);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
