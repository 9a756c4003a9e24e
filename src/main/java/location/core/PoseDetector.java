/*
 * Pairs accelerometer and gravity readings from two sensor callbacks and hands them to a
 * background handler thread that classifies the device's motion every 100 ms. Each callback stores
 * its latest event and, when both streams are close in time and not throttled, posts the pair as a
 * MESSAGE_APPEND_DATA message. The handler feeds the pair into MotionWindow, DotProductWindow and
 * SmoothingFilter on that thread. A self-rescheduling MESSAGE_DETECT message reads all three,
 * picks one of three mode codes and notifies every ModeListener when the code differs from the
 * previous one. start must run before data flows, since appendData drops input while detectHandler
 * is null.
 */
package location.core;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PoseDetector {

    /**
     * Latest event from each sensor; each listener reads the other one's timestamp to check that
     * the pair is close in time.
     */
    private SensorEvent accEvent, gravityEvent;

    private Context context;
    //数据缓存
    private MotionWindow motionWindow;
    //重力与加速度数据
    private DotProductWindow alignment;
    //加速度数据
    private SmoothingFilter accTracker;

    /**
     * Wall-clock milliseconds of the last forwarded pair, shared by both listeners so their
     * combined output is throttled.
     */
    private long lastEmitTime = 0;

    private List<ModeListener> listeners = new CopyOnWriteArrayList<>();

    private HandlerThread workThread;
    private DetectHandler detectHandler;

    public PoseDetector(Context context) {
        this.context = context;
        motionWindow = new MotionWindow();
        alignment = new DotProductWindow(25);
        accTracker = new SmoothingFilter();
    }

    public void start() {
        workThread = ThreadManager.startThread("pdr_detect_thread");
        detectHandler = new DetectHandler(workThread.getLooper());
        // The detection loop is posted before the sensors are registered, so the first detections
        // can run before any sample has arrived.
        HandlerUtil.sendEmptyMessage(detectHandler, DetectHandler.MESSAGE_DETECT);
        try {
            boolean s1 = SensorHelper.registerListener(Sensor.TYPE_ACCELEROMETER,
                    25000, accListener);
            boolean s2 = SensorHelper.registerListener(Sensor.TYPE_GRAVITY,
                    25000, gravityListener);
            if (LocationLog.isLoggable()) {
                LocationLog.debug("TxPoseDetector", "TxPoseDetector startup "
                        + s1 + ", " + s2);
            }
        } catch (Exception e) {
            LocationLog.error("TxPoseDetector", "", e);
        }
    }

    public void stop() {
        // reset also clears the handler queue, so queued samples and the pending detect are
        // dropped before the thread is stopped.
        reset();
        if (detectHandler != null) {
            detectHandler.removeCallbacksAndMessages(null);
            detectHandler = null;
        }
        SensorHelper.unregisterListener(Sensor.TYPE_ACCELEROMETER, accListener);
        SensorHelper.unregisterListener(Sensor.TYPE_GRAVITY, gravityListener);
        if (workThread != null) {
            ThreadManager.stopThread("pdr_detect_thread");
            workThread = null;
        }
        LocationLog.debug("TxPoseDetector", "TxPoseDetector shutdown");
    }

    private SensorHelper.SensorListener accListener = new SensorHelper.SensorListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {

            accEvent = event;
            // Event timestamps are in nanoseconds, so 50000000L means 50 ms; for example,
            // acceleration at 1.00 s paired with gravity at 0.96 s passes, but gravity at 0.94 s
            // does not. A pair is also skipped unless more than 30 ms have passed since the last
            // forward.
            if (gravityEvent == null || event.timestamp - gravityEvent.timestamp >= 50000000L
                    || System.currentTimeMillis() - lastEmitTime <= 30) {
                return;
            }

            appendData(accEvent.values, gravityEvent.values);
            lastEmitTime = System.currentTimeMillis();

        }
    };

    private SensorHelper.SensorListener gravityListener = new SensorHelper.SensorListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            gravityEvent = event;
            if (accEvent == null || event.timestamp - accEvent.timestamp >= 50000000L
                    || System.currentTimeMillis() - lastEmitTime <= 30) {
                return;
            }

            appendData(accEvent.values, gravityEvent.values);
            lastEmitTime = System.currentTimeMillis();
        }
    };

    public void appendData(float[] accData, float[] gravityData) {
        try {
            if (detectHandler == null) {
                return;
            }
            // Data reaches the work thread through the message Bundle, so the windows are only
            // changed inside processMessage on that thread.
            Message message = detectHandler.obtainMessage();
            message.what = DetectHandler.MESSAGE_APPEND_DATA;
            message.getData().putFloatArray("accData", accData);
            message.getData().putFloatArray("gravityData", gravityData);
            detectHandler.sendMessage(message);
        } catch (Exception e) {
            LocationLog.warn("TxPoseDetector", "TxPoseDetector appendData " + e.getMessage());
        }
    }

    public int getMode() {
        // Returns -1 before start or after stop.
        return detectHandler != null ? detectHandler.mode : -1;
    }

    public void addListener(ModeListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ModeListener listener) {
        listeners.remove(listener);
    }

    public void reset() {
        motionWindow.reset();
        alignment.reset();
        accTracker.reset();
        // Removing all messages here also cancels the scheduled MESSAGE_DETECT, so calling reset
        // while running stops detection until start posts it again.
        if (detectHandler != null) {
            detectHandler.removeCallbacksAndMessages(null);
        }
    }

    class DetectHandler extends Handler {
        static final int MESSAGE_DETECT = 6001;
        static final int MESSAGE_APPEND_DATA = 6002;

        /**
         * 8082 is none of the three codes processMessage produces, so the first detection always
         * notifies listeners.
         */
        private int mode = 8082;

        DetectHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            // Catching Throwable means an error in one message is logged instead of propagating
            // out of the looper.
            try {
                processMessage(message);
            } catch (Throwable e) {
                LocationLog.error("DetectHandler", "", e);
            }
        }

        private void processMessage(Message message) {
            switch (message.what) {
                case MESSAGE_APPEND_DATA: {
                    float[] accData = message.getData().getFloatArray("accData");
                    float[] gravityData = message.getData().getFloatArray("gravityData");
                    if (accData == null || gravityData == null) {
                        return;
                    }
                    motionWindow.append(accData);
                    alignment.addVectors(gravityData, accData);
                    accTracker.update(accData[0], accData[1], accData[2]);
                    break;
                }
                case MESSAGE_DETECT: {
                    removeCallbacksAndMessages(MESSAGE_DETECT);
                    boolean hasChanged = motionWindow.hasDirectionChange();
                    double ratio = alignment.stabilityRatio();
                    boolean isStable = accTracker.isStable();
                    int curMode;
                    // A direction change takes precedence over stability; 8081 needs a ratio of at
                    // least 0.6 and a stable filter, and every other case becomes 8083.
                    if (hasChanged) {
                        curMode = 8080;
                    } else if (ratio >= 0.6 && isStable) {
                        curMode = 8081;
                    } else {
                        curMode = 8083;
                    }
                    int previousMode = mode;
                    mode = curMode;
                    if (previousMode != curMode) {
                        for (ModeListener listener : listeners) {
                            listener.onModeChanged(curMode);
                        }
                    }
                    // Rescheduling itself keeps detection running every 100 ms until the handler's
                    // messages are removed.
                    HandlerUtil.sendEmptyMessageDelayed(this, MESSAGE_DETECT,100);
                    break;
                }
            }
        }

    }

    public interface ModeListener {

        void onModeChanged(int mode);
    }
}
