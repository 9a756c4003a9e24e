package com.qualavel.loveyinchuan;

import com.qualavel.loveyinchuan.base.MyApplication;

import backend.BackendServer;

/**
 * The app under test: the backend stand-in runs (and the JVM trusts it) before MyApplication's set-up
 * builds the app's HTTP client, whichever test class creates the application first.
 */
public class TestApplication extends MyApplication {
    @Override
    public void onCreate() {
        try {
            BackendServer.start();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
