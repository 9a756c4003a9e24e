/*
 * Watches the flow of GPS events on the main looper and tells a listener when the signal turns
 * weak, recovers and becomes stable. While the signal counts as good, each onGpsEvent pushes the
 * pending check 7 seconds ahead, so the check runs only after a gap in events. The check also
 * waits until 90 seconds have passed since the previous one. stop cancels the pending check.
 */
package com.tencent.map.location.gpsmonitor;

import android.os.Handler;
import android.os.Looper;

public class GpsSignalMonitor {

    private int lastTick = 0;
    private long lastCheckTime = 0;
    private int weakCount = 0;
    private boolean gpsOk = true;
    private boolean notifiedWeak = false;

    private long lastCallTime = 0;
    private int eventCount = 0;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private GpsSignalListener listener;

    public GpsSignalMonitor(GpsSignalListener mListener) {
        this.listener = mListener;
        mHandler.removeCallbacks(checkTask);
        mHandler.postDelayed(checkTask, 7 * 1000);
    }

    private Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            // Fewer than 90 seconds since the last check means a retry in 7 seconds; lastCheckTime
            // starts at 0, so the first check always proceeds.
            if (System.currentTimeMillis() - lastCheckTime < 90 * 1000) {
                mHandler.postDelayed(checkTask, 7 * 1000);
            } else {
                lastCheckTime = System.currentTimeMillis();
                if (listener == null) {
                    return;
                }
                // The first check marks the signal weak; a later one with weakCount already raised
                // reports the count and arms the stable-signal notice.
                if (weakCount == 0) {
                    notifyWeakGps();
                } else {
                    notifiedWeak = true;
                    listener.onWeakCountChanged(weakCount);
                }
                // While the signal is still weak, the next check is timed just past the 90-second
                // spacing.
                if (!gpsOk) {
                    weakCount++;
                    eventCount = 0;
                    mHandler.postDelayed(checkTask, 90 * 1000 + 1);
                }
            }
        }
    };

    public void onGpsEvent() {
        eventCount++;
        if (gpsOk) {
            mHandler.removeCallbacks(checkTask);
            weakCount = 0;
            mHandler.postDelayed(checkTask, 7 * 1000);
            // eventCount is not reset on recovery, so onGpsStabilized fires at the 60th event, and
            // only if a repeated weak check set notifiedWeak.
            if (eventCount >= 2 * 30 && notifiedWeak) {
                if (listener != null) {
                    listener.onGpsStabilized();
                }
                notifiedWeak = false;
            }
        } else {
            long now = System.currentTimeMillis();
            // While weak, recovery needs 3 events with no gap over 2 seconds; a longer gap sets
            // the count back to 0, so the current event is not counted either.
            if (now - lastCallTime > 2000 && lastCallTime != 0) {
                eventCount = 0;
            }
            if (eventCount >= 3) {
                notifyGpsRecovered();
            }
        }
        lastCallTime = System.currentTimeMillis();
    }

    public void stop() {
        mHandler.removeCallbacks(checkTask);
    }

    private void notifyWeakGps() {
        gpsOk = false;
        eventCount = 0;
        if (listener != null) {
            listener.onGpsWeakNotify();
        }
    }

    private void notifyGpsRecovered() {
        gpsOk = true;
        weakCount = 0;
        if (listener != null) {
            listener.onGpsRecovered();
        }
    }

    public interface GpsSignalListener {

        void onGpsWeakNotify();

        void onWeakCountChanged(int count);

        void onGpsRecovered();

        void onGpsStabilized();
    }
}
