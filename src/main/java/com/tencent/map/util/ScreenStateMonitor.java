/*
 * Tracks screen on/off broadcasts and activity pause/resume callbacks and forwards them to weakly
 * held listeners. The single instance registers the screen receiver and lifecycle callbacks when a
 * listener is added, and unregisters both when removeListener leaves the list empty. The
 * registered flag keeps those two steps paired. The lifecycle callbacks also update the paused
 * flag. getPowerState combines that flag with live PowerManager readings into a PowerState
 * snapshot.
 */
package com.tencent.map.util;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ScreenStateMonitor {
    /**
     * volatile so that the double-checked creation in getInstance publishes a fully built object
     * to other threads.
     */
    private static volatile ScreenStateMonitor instance;
    /**
     * The context given to the first getInstance call; contexts passed to later calls are ignored.
     */
    private final Context context;
    /**
     * Weak references let listeners be collected without removal. Cleared entries are pruned
     * during add, remove and every notify pass.
     */
    private final List<WeakReference<Listener>> listeners = new ArrayList<>();
    /**
     * True while the receiver and lifecycle callbacks are registered. compareAndSet makes each
     * registration and each unregistration happen once per transition.
     */
    private final AtomicBoolean registered = new AtomicBoolean(false);
    private String currentActivityName = "";
    /**
     * False until the first pause. After that it tracks whether the latest pause or resume event,
     * across all activities of the app, was a pause.
     */
    private boolean activityPaused = false;

    /**
     * Immutable snapshot built by getPowerState; only activityPaused comes from cached state, and
     * the other fields are read live.
     */
    public static class PowerState {
        public final boolean activityPaused;
        public final int locationPowerSaveMode;
        public final boolean powerSaveMode;
        public final boolean screenOn;

        PowerState(boolean screenOn, boolean powerSaveMode, int locationPowerSaveMode, boolean activityPaused) {
            this.screenOn = screenOn;
            this.powerSaveMode = powerSaveMode;
            this.locationPowerSaveMode = locationPowerSaveMode;
            this.activityPaused = activityPaused;
        }

        @Override
        public String toString() {
            return "PowerState{isScreenOn=" + this.screenOn + ", isPowerSaveMode=" + this.powerSaveMode + ", locationPowerSaveMode=" + this.locationPowerSaveMode + ", activityPaused=" + this.activityPaused + '}';
        }
    }

    /**
     * Callbacks run on the main thread, where receivers registered without a handler and activity
     * lifecycle callbacks are delivered.
     */
    public interface Listener {
        void onActivityPaused(String activityName);
        void onActivityResumed(String activityName);
        void onScreenOff();
        void onScreenOn();
    }

    /**
     * Double-checked locking: the unsynchronized first check keeps calls after creation free of
     * the lock.
     */
    public static ScreenStateMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (ScreenStateMonitor.class) {
                if (instance == null) {
                    instance = new ScreenStateMonitor(context);
                }
            }
        }
        return instance;
    }

    private ScreenStateMonitor(Context context) {
        this.context = context;
    }

    /**
     * Ignores null and any listener already present, compared by identity; the same scan drops
     * cleared references.
     */
    public void addListener(Listener listener) {
        if (listener == null) {
            return;
        }
        Iterator<WeakReference<Listener>> it = this.listeners.iterator();
        while (it.hasNext()) {
            Listener existing = it.next().get();
            if (existing == null) {
                it.remove();
            } else if (existing == listener) {
                return;
            }
        }
        // Registration follows the add so that registerReceivers sees a non-empty list; on later
        // adds the flag makes it a no-op.
        this.listeners.add(new WeakReference<>(listener));
        registerReceivers();
    }

    /**
     * Removes the listener and any cleared references. Removing a listener that is absent still
     * prunes, and still unregisters if nothing remains.
     */
    public void removeListener(Listener listener) {
        if (listener == null) {
            return;
        }
        Iterator<WeakReference<Listener>> it = this.listeners.iterator();
        while (it.hasNext()) {
            Listener existing = it.next().get();
            if (existing == null || listener == existing) {
                it.remove();
            }
        }
        unregisterReceivers();
    }

    public PowerState getPowerState() {
        PowerManager powerManager = (PowerManager) this.context.getSystemService(Context.POWER_SERVICE);
        boolean screenOn = powerManager.isScreenOn();
        // Below Lollipop, power-save mode reads false, and below Android P the location mode reads
        // 0.
        boolean powerSaveMode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? powerManager.isPowerSaveMode() : false;
        int locationPowerSaveMode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? powerManager.getLocationPowerSaveMode() : 0;
        PowerState powerState = new PowerState(screenOn, powerSaveMode, locationPowerSaveMode, this.activityPaused);
        Log.d("morgan", "getPowerState = " + powerState.toString());
        return powerState;
    }

    private void registerReceivers() {
        // Needs at least one listener. compareAndSet lets only one caller flip the flag and
        // register, so the receiver is not registered twice.
        if (this.listeners.size() > 0 && this.registered.compareAndSet(false, true)) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_SCREEN_ON);
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            this.context.registerReceiver(this.screenReceiver, intentFilter);
            try {
                // Lifecycle callbacks need an Application. If the application context is anything
                // else, or the call throws, only screen events reach listeners and activityPaused
                // stays false.
                if (this.context.getApplicationContext() instanceof Application) {
                    ((Application) this.context.getApplicationContext()).registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
                }
            } catch (Exception e) {
            }
        }
    }

    private void unregisterReceivers() {
        // Runs only when the list is empty and registration is on. The flag prevents calling
        // unregisterReceiver for a receiver that is not registered, which would throw
        // IllegalArgumentException.
        if (this.listeners.size() <= 0 && this.registered.compareAndSet(true, false)) {
            this.context.unregisterReceiver(this.screenReceiver);
            try {
                if (this.context.getApplicationContext() instanceof Application) {
                    ((Application) this.context.getApplicationContext()).unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Dispatches only the two actions in the filter; any other action is ignored.
     */
    private final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                ScreenStateMonitor.this.notifyScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                ScreenStateMonitor.this.notifyScreenOff();
            }
        }
    };

    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // The name passed to listeners is ComponentName.toString, in the
            // ComponentInfo{package/class} form.
            String activityName = activity.getComponentName().toString();
            // The flag is set before listeners run, so a listener that calls getPowerState already
            // sees activityPaused as true.
            ScreenStateMonitor.this.activityPaused = true;
            ScreenStateMonitor.this.notifyActivityPaused(activityName);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            String activityName = activity.getComponentName().toString();
            // The name and flag are updated before notifying, for the same reason as in
            // onActivityPaused.
            ScreenStateMonitor.this.currentActivityName = activityName;
            ScreenStateMonitor.this.activityPaused = false;
            ScreenStateMonitor.this.notifyActivityResumed(activityName);
        }
    };

    /**
     * Listeners must not add or remove listeners from inside a callback: this loop changes the
     * list only through its iterator, and any other change makes the next call to next throw
     * ConcurrentModificationException.
     */
    private void notifyScreenOn() {
        Iterator<WeakReference<Listener>> it = this.listeners.iterator();
        while (it.hasNext()) {
            Listener listener = it.next().get();
            if (listener == null) {
                it.remove();
            } else {
                listener.onScreenOn();
            }
        }
    }

    private void notifyScreenOff() {
        Iterator<WeakReference<Listener>> it = this.listeners.iterator();
        while (it.hasNext()) {
            Listener listener = it.next().get();
            if (listener == null) {
                it.remove();
            } else {
                listener.onScreenOff();
            }
        }
    }

    private void notifyActivityResumed(String activityName) {
        Iterator<WeakReference<Listener>> it = this.listeners.iterator();
        while (it.hasNext()) {
            Listener listener = it.next().get();
            if (listener == null) {
                it.remove();
            } else {
                listener.onActivityResumed(activityName);
            }
        }
    }

    private void notifyActivityPaused(String activityName) {
        Iterator<WeakReference<Listener>> it = this.listeners.iterator();
        while (it.hasNext()) {
            Listener listener = it.next().get();
            if (listener == null) {
                it.remove();
            } else {
                listener.onActivityPaused(activityName);
            }
        }
    }
}
