/*
 * Application entry point. onCreate publishes this instance and its context through static fields,
 * runs EnvStarter and keeps an ordered list of live activities through lifecycle callbacks. It
 * also watches front/back transitions. Moving to the background shows a toast and starts a
 * PeterTimeCountRefresh timer whose finish kills the process; returning to the front cancels it.
 * getTopActivity, findActivity and exitActivity read the activity list, which only starts filling
 * once onCreate has registered the callbacks.
 */
package com.qualavel.loveyinchuan.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.qualavel.loveyinchuan.utils.AppConfig;
import com.qualavel.loveyinchuan.utils.AppFrontBackHelper;
import com.qualavel.loveyinchuan.utils.PeterTimeCountRefresh;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口，进入后台超时后结束进程
 */

public class MyApplication extends Application {
    /**
     * Assigned in onCreate and read by DeviceInfoManager, so it is null before the application is
     * created.
     */
    public static Context context;
    private static MyApplication allApp;
    private PeterTimeCountRefresh timer = null;
    public static AppConfig appConfig;
    public static boolean isLivenessRandom=false;//是否开启随机活体检测
    /**
     * Holds the same instance as allApp; both are set in onCreate.
     */
    public static MyApplication globalApplication;
    // 已创建、未销毁的Activity，最后一个在栈顶
    private static final List<Activity> activities = new ArrayList<>();


    public MyApplication() {
    }

    public static MyApplication getApp() {
        return allApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appConfig = new AppConfig();
        // The static fields are assigned before EnvStarter.init so anything it starts can already
        // use them.
        context = this;
        allApp = this;
        globalApplication = this;
        EnvStarter.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        new AppFrontBackHelper().register(this, new AppFrontBackHelper.OnAppStatusListener() {
            @Override
            public void onFront() {//进入前台
                // The timer is null until the app has gone to the background once.
                if (timer != null) {
                    timer.cancel();
                }
            }
            @Override
            public void onBack() {//进入后台
                    Toast.makeText(MyApplication.this, "i银川已经进入后台", Toast.LENGTH_SHORT).show();
                    Logger.t("后台").i("开始计时");
                    // Each backgrounding builds a new timer with 600000 and 1000 and stores it in
                    // the field that onFront cancels.
                    timer = new PeterTimeCountRefresh(600000, 1000);
                    timer.setOnTimerProgressListener(new PeterTimeCountRefresh.OnTimerProgressListener() {

                        @Override
                        public void onTimerProgress(long second) {
                            Logger.t("后台").i("计时进度" + second);

                        }
                    });
                    timer.setOnTimerFinishListener(new PeterTimeCountRefresh.OnTimerFinishListener() {
                        @Override
                        public void onTimerFinish() {
                            Logger.t("后台").i("计时完成");
                            // Killing its own pid ends the whole process at once, so no further
                            // activity lifecycle callbacks run.
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    });
                    timer.start();
            }
        });
    }




    public static MyApplication getGlobalApplication() {
        return globalApplication;
    }

    /**
     * 栈顶的Activity，没有时为null
     */
    public static Activity getTopActivity() {
        // Returns the most recently created activity that is not yet destroyed.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * 找到该类的Activity，没有时为null
     */
    public static Activity findActivity(Class<?> cls) {
        for (Activity activity : activities) {
            // Exact class match, so subclasses of cls do not count; the earliest created match
            // wins.
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 结束所有Activity
     */
    public static void exitActivity() {
        // Iterates a copy because the destroyed callback removes entries from the live list;
        // clearing afterwards empties it at once, even before those callbacks arrive.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

}
