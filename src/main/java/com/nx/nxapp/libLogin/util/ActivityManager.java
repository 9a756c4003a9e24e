package com.nx.nxapp.libLogin.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The module's open screens (BaseActivity adds and removes them), to close some or all at once.
 */
public class ActivityManager {
    private static final ActivityManager INSTANCE = new ActivityManager();
    /**
     * Holds each screen until finishActivity removes it. The list is not synchronized, so all
     * calls belong on the main thread.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getActivityManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /** Forgets the screen and finishes it if it is still open. */
    public void finishActivity(Activity activity) {
        // remove does nothing for a screen no longer listed, so calling this twice for one screen
        // does no harm.
        activities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public void finishActivityClass(Class<?> cls) {
        // Iterates over a copy, because finishActivity removes from activities and would break
        // iteration over the live list.
        for (Activity activity : new ArrayList<>(activities)) {
            // Exact class match: subclasses of cls are left open.
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void exit() {
        for (Activity activity : new ArrayList<>(activities)) {
            finishActivity(activity);
        }
    }
}
