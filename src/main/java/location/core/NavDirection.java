/*
 * Process-wide singleton that routes heading data into a NaviDirection calculator and fans its
 * results out to TencentNaviDirectionListener callbacks. Compass readings, location fixes,
 * pose-mode changes and provider data arrive through the implemented listener interfaces and
 * updateLocation. Each of these feeds the calculator, and then the sensor, GPS or fused heading is
 * read back and dispatched. Each dispatch path drops values too close to the last one sent and
 * posts the rest as a Message, which DirectionHandler delivers on the looper given to start. start
 * must run before anything is delivered, and startNavi additionally starts the pose detector, the
 * optional AR hub and the calculator.
 */
package location.core;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.map.geolocation.TencentDirectionListener;
import com.tencent.map.geolocation.TencentNaviDirectionListener;

import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class NavDirection implements NaviDirection.DirectionListener,
        PoseDetector.ModeListener, LocationFixListener, TencentDirectionListener {

    /**
     * Volatile so the double-checked lock in getInstance never hands a partly built instance to
     * another thread.
     */
    private static volatile NavDirection instance = null;

    /**
     * Only the Context of the first call is used; later calls return the existing instance and
     * ignore their argument.
     */
    public static NavDirection getInstance(Context context) {
        if (instance == null) {
            synchronized (NavDirection.class) {
                if (instance == null) {
                    instance = new NavDirection(context);
                }
            }
        }
        return instance;
    }

    private static final String TAG = "id";
    private boolean started = false;
    private NaviDirection directionCalculator;
    private DirectionHandler handler;
    private DirectionInfo sensorDirection = new DirectionInfo();
    private DirectionInfo gpsDirection = new DirectionInfo();
    private NaviDirectionInfo naviDirection = new NaviDirectionInfo();
    private SensorHub arManager;
    private PoseDetector gpsManager;
    /**
     * Copy-on-write set: a duplicate listener is stored once, and a listener may add or remove
     * listeners from inside its own callback without breaking the delivery loop.
     */
    private Set<TencentNaviDirectionListener> listeners = new CopyOnWriteArraySet<TencentNaviDirectionListener>();

    /**
     * Raw compass readings go straight to the calculator as compass heading and are never
     * dispatched themselves; the dispatched sensor-heading path is the outer onDirectionChange.
     */
    private TencentDirectionListener directionListener = new TencentDirectionListener() {

        @Override
        public void onDirectionChange(double direction, int acc) {
            directionCalculator.setCompassHeading(direction, acc);
        }
    };
    private NavDirection(Context context) {
        arManager = SensorHub.getInstance(context);
        gpsManager = new PoseDetector(context);
        directionCalculator = new NaviDirection();

        // Any support state other than 0 disables the AR hub, and this null is what startNavi and
        // stopNavi check before touching it.
        if (SensorHub.getSupportState(context) != 0) {
            LocationLog.info(TAG, "not support Ar");
            arManager = null;
        }
    }
    public boolean isStarted() {
        return started;
    }

    /**
     * Returns false if already started, so repeated calls do not register listeners twice; each
     * component is started before this object subscribes to it.
     */
    public boolean startNavi() {
        if (!started) {
            LocationLog.info(TAG, "nav start");
            if (arManager != null) {
                arManager.start();
                arManager.addListener(this);
            }
            gpsManager.start();
            gpsManager.addListener(this);

            directionCalculator.start();
            directionCalculator.addListener(this);

            started = true;
            return true;
        } else {
            return false;
        }
    }
    public boolean stopNavi() {
        if (started) {
            LocationLog.info(TAG, "nav stop");

            if (arManager != null)
                // 解注册监听器
                arManager.removeListener(this);

            // Resetting the last-dispatched baselines to sentinel values means the first reading
            // after a restart normally differs from them and is dispatched.
            resetStates();

            gpsManager.removeListener(this);
            gpsManager.stop();

            directionCalculator.removeListener(this);
            directionCalculator.stop();

            started = false;
            return true;
        } else {
            return false;
        }
    }
    /**
     * A null fix is ignored. The fix reaches the calculator first, so the GPS heading read back
     * right after already reflects it.
     */
    public void updateLocation(Location location) {
        if (location == null)
            return;
        directionCalculator.onLocation(location);
        dispatchGpsDirection(directionCalculator.getGpsHeading());
    }
    /**
     * 方向传感器管理器
     */
    private DirectionSensor sensorManager = DirectionSensor.getInstance();

    /**
     * Needs a non-null Handler, whose looper becomes the thread on which every listener callback
     * runs. A failure, including a null handler, is only logged; because it happens before
     * registration, the sensor listeners are then not added.
     */
    public void start(Handler handler) {
        try {
            LocationLog.info(TAG, "Navi direction startup");
            this.handler = new DirectionHandler(handler.getLooper());
            sensorManager.addListener(this);
            sensorManager.addRawListener(directionListener);

        } catch (Throwable t) {
            LocationLog.error(TAG,
                    "start navi direction error", t);
        }
    }

    /**
     * Replaces each baseline with a fresh object at degree -1 and accuracy -999, with the fused
     * one also carrying a null provider.
     */
    private void resetStates() {
        sensorDirection = new DirectionInfo();
        gpsDirection = new DirectionInfo();
        naviDirection = new NaviDirectionInfo();
    }

    /**
     * Unregisters both sensor listeners, stops navigation if it is running, then removes queued
     * but undelivered messages. With the handler nulled, every later dispatch sends nothing until
     * start is called again.
     */
    public void stop() {
        LocationLog.info(TAG, "Navi direction shutdown");

        sensorManager.removeRawListener(directionListener);
        sensorManager.removeListener(this);
        stopNavi();

        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
    }
    /**
     * Sensor-heading path: the calculator takes the reading, and the sensor heading it then
     * reports is what gets dispatched, not the raw value.
     */
    @Override
    public void onDirectionChange(double direction, int acc) {
        directionCalculator.setSensorHeading(direction, acc);
        dispatchSensorDirection(directionCalculator.getSensorHeading());
    }

    @Override
    public void onDataChange(LocationResult data) {
        directionCalculator.setProvider(data);
    }

    @Override
    public void onModeChanged(int mode) {
        directionCalculator.setPoseMode(mode);
    }

    @Override
    public void onStateChange(LocationResult data) {
    }

    @Override
    public void onStatusChange(LocationResult data) {
    }

    @Override
    public void onDirection(NaviDirectionInfo direction) {
        dispatchNaviDirection(direction);
    }

    private void dispatchGpsDirection(DirectionInfo gpsInfo) {
        // Read once into a local so a concurrent stop() nulling the field cannot cause a null
        // dereference between the check and the send.
        DirectionHandler currentHandler = this.handler;
        // Unlike the sensor and fused paths, GPS headings must also pass isValid. A heading of 0
        // or one with reset accuracy is therefore never sent.
        if (gpsInfo.isValid()
                && currentHandler != null
                && isSignificantChange(gpsInfo, this.gpsDirection)) {
            Message msg = currentHandler.obtainMessage();
            // The message codes 6001 for sensor, 6002 for GPS and 6003 for fused must match the
            // branches in handleMessage.
            msg.what = 6002;
            Bundle data = new Bundle();
            data.putDouble("gps_bearing", gpsInfo.degree);
            data.putInt("gps_acc", gpsInfo.accuracy);
            msg.setData(data);
            currentHandler.sendMessage(msg);
            try {
                // A clone becomes the baseline, so the reference point for the next comparison is
                // a separate object from the one passed in.
                this.gpsDirection = (DirectionInfo) gpsInfo.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }
    private void dispatchNaviDirection(NaviDirectionInfo dirInfo) {
        DirectionHandler currentHandler = this.handler;
        if (currentHandler != null
                && isSignificantChange(dirInfo, this.naviDirection)) {
            Message msg = currentHandler.obtainMessage();
            msg.what = 6003;
            Bundle data = new Bundle();
            data.putDouble("navi_direction", dirInfo.degree);
            data.putInt("navi_acc", dirInfo.accuracy);
            data.putString("navi_provider", dirInfo.provider);
            msg.setData(data);
            currentHandler.sendMessage(msg);
            try {
                this.naviDirection = (NaviDirectionInfo) dirInfo.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 分发传感器方向
     *
     * @param dirInfo 传感器方向数据
     */
    private void dispatchSensorDirection(DirectionInfo dirInfo) {
        DirectionHandler currentHandler = this.handler;
        if (currentHandler != null
                && isSignificantChange(dirInfo, this.sensorDirection)) {
            Message msg = currentHandler.obtainMessage();
            msg.what = 6001;
            Bundle data = new Bundle();
            data.putDouble("sensor_direction", dirInfo.degree);
            data.putInt("sensor_acc", dirInfo.accuracy);
            msg.setData(data);
            currentHandler.sendMessage(msg);
            directionCalculator
                    .getSensorStatusFromDirection();
            try {
                this.sensorDirection = (DirectionInfo) dirInfo.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据方向数据判断，当前是否需要推送监听器进行回调
     *
     * @param newInfo     方向原始数据
     * @param oldDirecton 已经上报过的缓冲数据
     * @return 是否需要向监听器进行分发
     */
    private boolean isSignificantChange(DirectionInfo newInfo,
                                        DirectionInfo oldDirecton) {
        // Example: baseline 90 degrees, accuracy 2. A reading whose angleDifference magnitude is
        // 2.0 with accuracy 2 returns false and is dropped. A magnitude of 4.0 returns true, and
        // any change in accuracy returns true whatever the angle.
        boolean changed = true;
        if (newInfo instanceof NaviDirectionInfo && oldDirecton instanceof
                NaviDirectionInfo) {
            NaviDirectionInfo newNaviInfo = (NaviDirectionInfo) newInfo;
            NaviDirectionInfo oldNaviInfo = (NaviDirectionInfo) oldDirecton;
            // For fused headings a change of provider forces dispatch, but only when both
            // providers are non-null; a null on either side falls through to the angle and
            // accuracy test.
            if (newNaviInfo.provider != null && oldNaviInfo.provider != null &&
                    !newNaviInfo.provider.equals(oldNaviInfo.provider)) {
                return true;
            }
        }

        // Strict comparison: a difference of exactly 3.0 degrees with equal accuracy counts as no
        // change.
        if (!(Math.abs(AngleUtil.angleDifference(newInfo.degree, oldDirecton.degree)) > 3.0)
                && newInfo.accuracy == oldDirecton.accuracy)
            changed = false;
        return changed;
    }
    public int getSensorStatus() {
        return directionCalculator.getPoseMode();
    }

    /**
     * All three getters return null until startNavi has run and again after stopNavi.
     */
    public NaviDirectionInfo getNaviDirection() {
        return started ? directionCalculator.getResult() : null;
    }

    public DirectionInfo getGpsDirection() {
        return started ? directionCalculator.getGpsHeading() : null;
    }

    public DirectionInfo getSensorDirection() {
        return started ? directionCalculator.getSensorHeading() : null;
    }


    /**
     * Synchronized on this instance, the same monitor the handler holds while notifying, so adding
     * or removing waits for any delivery in progress; a null listener is ignored.
     */
    public synchronized void addListener(TencentNaviDirectionListener listener) {
        if (listener != null)
            listeners.add(listener);
    }
    /**
     * 移除监听器
     */
    public synchronized void removeListener(
            TencentNaviDirectionListener listener) {
        // A null argument removes every listener rather than none.
        if (listener != null)
            listeners.remove(listener);
        else
            listeners.clear();
    }
    /**
     * 获取卫星个数
     *
     */
    public int getSatelliteCount() {
        return gpsManager.getMode();
    }

    /**
     * 方向更新的handler，用于分发方向更新回调
     */
    class DirectionHandler extends Handler {

        DirectionHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 6001)
                notifySensorDirection(msg);
            else if (msg.what == 6002)
                notifyGpsBearing(msg);
            else if (msg.what == 6003)
                notifyNaviDirection(msg);
        }

        /**
         * Runs on the looper thread. With no listeners the message is discarded, and the cached
         * fused value stays as the dispatch side left it.
         */
        private void notifyNaviDirection(Message msg) {
            Bundle data = msg.getData();
            double naviDirection = data.getDouble("navi_direction");
            int acc = data.getInt("navi_acc");
            String provider = data.getString("navi_provider");
            synchronized (NavDirection.this) {
                Set<TencentNaviDirectionListener> listeners = NavDirection.this.listeners;
                if (listeners != null && listeners.size() > 0) {
                    // Formatting only happens when logging is on. Locale.ENGLISH keeps a dot as
                    // the decimal separator whatever the device locale.
                    if (LocationLog.isEnabled()) {
                        LocationLog.info(TAG, String.format(Locale.ENGLISH,
                                "DIR_NAV|%.2f,%d,%d", naviDirection, acc,
                                listeners.size()));
                    }

                    // Writes this message's values into whichever fused baseline is current, and
                    // that object is what isSignificantChange compares later readings against.
                    NavDirection.this.naviDirection.set(naviDirection, acc, provider);

                    for (TencentNaviDirectionListener listener : listeners) {
                        listener.onNaviDirectionChange(naviDirection, acc, provider);
                    }
                }
            }
        }

        /**
         * Same pattern as the fused path: GPS values from the bundle update the GPS baseline and
         * reach each listener through onGpsBearingChange.
         */
        private void notifyGpsBearing(Message msg) {
            Bundle data = msg.getData();
            double gpsBearing = data.getDouble("gps_bearing");
            int acc = data.getInt("gps_acc");
            synchronized (NavDirection.this) {
                Set<TencentNaviDirectionListener> listeners = NavDirection.this.listeners;
                if (listeners != null && listeners.size() > 0) {
                    if (LocationLog.isEnabled()) {
                        LocationLog.info(TAG, String.format(Locale.ENGLISH,
                                "DIR_GPS|%.2f,%d,%d", gpsBearing, acc,
                                listeners.size()));
                    }
                    NavDirection.this.gpsDirection.set(gpsBearing, acc);

                    for (TencentNaviDirectionListener listener : listeners) {
                        listener.onGpsBearingChange(gpsBearing, acc);
                    }
                }
            }
        }

        /**
         * Same pattern for the sensor heading, delivered through onSensorDirectionChange while the
         * instance lock is held.
         */
        private void notifySensorDirection(Message msg) {
            Bundle data = msg.getData();
            double currentDirection = data.getDouble("sensor_direction");
            int acc = data.getInt("sensor_acc");
            synchronized (NavDirection.this) {
                Set<TencentNaviDirectionListener> listeners = NavDirection.this.listeners;
                if (listeners != null && listeners.size() > 0) {
                    if (LocationLog.isEnabled()) {
                        LocationLog.info(TAG, String.format(Locale.ENGLISH,
                                "DIR_SEN|%.2f,%d,%d", currentDirection, acc,
                                listeners.size()));
                    }

                    NavDirection.this.sensorDirection.set(currentDirection,
                            acc);

                    for (TencentNaviDirectionListener listener : listeners) {
                        listener.onSensorDirectionChange(currentDirection,
                                acc);
                    }
                }
            }
        }
    }
}
