package com.qualavel.loveyinchuan.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 监听应用进入前台、后台：可见的Activity从0变为1为进入前台，从1变为0为进入后台
 */
public class AppFrontBackHelper {

    private OnAppStatusListener mOnAppStatusListener;
    /**
     * Counts started minus stopped activities.
     */
    private int activityStartCount = 0;

    public void register(Application application, OnAppStatusListener listener) {
        // Register before any activity starts. A stop of an activity started earlier still
        // decrements, so the count can go below zero.
        mOnAppStatusListener = listener;
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    public void unRegister(Application application) {
        // The listener is kept but counting stops, so the count stays where it was.
        application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    private final Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            activityStartCount++;
            if (activityStartCount == 1 && mOnAppStatusListener != null) {
                mOnAppStatusListener.onFront();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Only the step from 1 to 0 reports going to the background; going lower reports
            // nothing.
            activityStartCount--;
            if (activityStartCount == 0 && mOnAppStatusListener != null) {
                mOnAppStatusListener.onBack();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public interface OnAppStatusListener {
        void onFront();

        void onBack();
    }
}
