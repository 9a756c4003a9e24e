/*
 * Runs sensor-based dead reckoning on its own handler thread. It registers rotation vector,
 * accelerometer, gyroscope and magnetic field listeners, keeps the newest event of each type and
 * sends them to the native proxy at most every 40 ms. Fixes, routes and SensorHub results are
 * posted as messages, so every native call after start runs on that thread. Once a second the
 * handler reads a native result and, while a fed location is held, gives the last kept valid
 * result to the listener as a DrPoint. feedLocation and feedNaviLine post only while running, and
 * stop does nothing unless start returned 0.
 */
package location.core;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

import com.tencent.tencentmap.lbssdk.service.TencentDrNativeProxy;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 航位推算
 */
public class SensorDrEngine {

    private final static String TAG = "lr";

    private android.hardware.SensorManager sensorManager;
    private boolean running = false;
    private SensorHandler handler;
    private NavResultListener listener;
    /**
     * Newest fix given to feedLocation. The handler reads it through its weak reference to decide
     * whether to dispatch results and whether GPS is stale, and stop clears it.
     */
    private Location lastLocation;
    private SensorHub locationProvider;
    /**
     * Cleared when the sensor service, any of the four sensors or the constructor's setup is
     * missing or fails; start refuses to run when it is false.
     */
    private boolean sensorsAvailable = true;

    /**
     * The whole body sits inside a catch of Throwable, so any failure only clears sensorsAvailable
     * and the constructor does not throw; start reports the problem instead.
     */
    public SensorDrEngine(Context context) {
        try {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            locationProvider = SensorHub.getInstance(context);
            if (sensorManager == null) {
                sensorsAvailable = false;
                return;
            }
            Sensor rotation = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
            Sensor acc = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            Sensor gyro = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
            Sensor mag = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            if (rotation == null || acc == null || gyro == null || mag == null) {
                sensorsAvailable = false;
            }
            // Only when DebugFlags.enabled is set: builds a time-stamped log path in a pbdr folder
            // under the app's external files directory and passes it, with true, to the proxy's g
            // method.
            if (DebugFlags.enabled) {
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH);
                File drLogDir = getSubDirectory(context.getExternalFilesDir(null), "pbdr");
                String drLog = drLogDir.getAbsolutePath() + File.separator + "pdr_nlog_" + format.format(new Date());
                TencentDrNativeProxy.g(drLog, true);
            }
        } catch (Throwable e) {
            sensorsAvailable = false;
        }
    }

    public void setListener(NavResultListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }

    /**
     * Asks for each sensor at 10000, the sampling period in microseconds that registerListener
     * takes, about 100 Hz. All four registrations are tried even if one fails, and the result is
     * true only when all succeed. Anything thrown, including from a null sensorManager, gives
     * false.
     */
    private boolean registerSensors() {
        try {
            boolean rot = sensorManager.registerListener(handler, sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR),
                    10000);
            boolean acc = sensorManager.registerListener(handler, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    10000);
            boolean gyro = sensorManager.registerListener(handler, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
                    10000);
            boolean mag = sensorManager.registerListener(handler, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                    10000);
            return rot && acc && gyro && mag;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Creates the root and the named child directory when they are absent and returns the child;
     * rootPath must not be null.
     */
    public static File getSubDirectory(File rootPath, String subName) {
        if (!rootPath.exists()) {
            rootPath.mkdirs();
        }
        File cacheDir = new File(rootPath, subName);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    /**
     * 调用原生引擎，注册传感器数据 创建handler监听和处理传感器数据
     */
    public int start() {
        if (running) {
            return -2;
        }
        HandlerThread thread = ThreadManager.createThread("tc_pdr_thread");
        handler = new SensorHandler(thread.getLooper(), this);
        if (!registerSensors()) {
            releaseFailedStart();
            return -3;
        }

        if (!sensorsAvailable) {
            releaseFailedStart();
            return -1;
        }
        HandlerUtil.sendEmptyMessage(handler, SensorHandler.MSG_INIT);
        locationProvider.addListener(handler);
        running = true;
        return 0;
    }

    /**
     * Undoes what start built: unregisters any sensors already registered, quits the thread by
     * name and drops the handler.
     */
    private void releaseFailedStart() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(handler);
        }
        ThreadManager.quitThread("tc_pdr_thread");
        handler = null;
    }

    /**
     * Removes the listeners and drops pending messages, including the repeating sensor feed and
     * result poll, before MSG_RESET is posted, so the reset is the next message handled.
     */
    public void stop() {
        if (!running) {
            return;
        }
        lastLocation = null;
        locationProvider.removeListener(handler);
        sensorManager.unregisterListener(handler);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessage(SensorHandler.MSG_RESET);
            handler = null;
        }
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * The location is stored even when not running, and a stored value is what allows results to
     * be dispatched. It is posted to the handler only while running.
     */
    public void feedLocation(Location lastLocation) {
        this.lastLocation = lastLocation;
        if (isRunning()) {
            Message message = handler.obtainMessage();
            message.what = SensorHandler.MSG_PUT_GPS;
            message.obj = lastLocation;
            HandlerUtil.sendMessage(handler, message);
        }
    }

    /**
     * Ignored unless running. The list is posted by reference and turned into an array on the
     * handler thread.
     */
    public void feedNaviLine(int type, ArrayList<GeoPoint2> route) {
        if (isRunning()) {
            Message message = handler.obtainMessage();
            message.what = SensorHandler.MSG_PUT_ROUTE;
            message.obj = route;
            message.arg1 = type;
            HandlerUtil.sendMessage(handler, message);
        }
    }

    /**
     * One object serves as the message handler, the sensor listener and the SensorHub listener, so
     * every registration and removal uses it. It holds the engine through a weak reference and
     * checks that reference before reading engine fields.
     */
    static class SensorHandler extends Handler implements SensorEventListener, LocationFixListener {

        private static final int MSG_PUT_SENSOR = 4001;
        private static final int MSG_RESET = 4002;
        private static final int MSG_CHECK_DR = 4003;
        private static final int MSG_INIT = 4004;
        private static final int MSG_PUT_GPS = 4005;
        private static final int MSG_PUT_ROUTE = 4006;
        private static final int MSG_PUT_FIX = 4007;
        /**
         * Newest event per sensor type, keyed by Sensor.TYPE_* values; onSensorChanged writes it
         * under the array's monitor, and MSG_PUT_SENSOR reads it.
         */
        private final SparseArray<SensorEvent> sensorEvents = new SparseArray<>();
        private WeakReference<SensorDrEngine> owner;
        private float[] rotationMatrix = new float[16];
        private float[] orientation = new float[16];
        /**
         * The last native result that passed isValidDrPoint while GPS was fresh. It is sent again
         * every second until replaced, and reset clears it.
         */
        private double[] lastDrResult = null;

        public SensorHandler(Looper looper, SensorDrEngine sensorDrEngine) {
            super(looper);
            this.owner = new WeakReference<SensorDrEngine>(sensorDrEngine);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Rescheduled first, so the feed repeats every 40 ms until reset. Nothing is sent
                // until an event of each of the four types has arrived and the engine is still
                // running. The angles come from DirectionSensor rather than the rotation event's
                // values; only that event's timestamp is used.
                case MSG_PUT_SENSOR:
                    removeMessages(MSG_PUT_SENSOR);
                    sendEmptyMessageDelayed(MSG_PUT_SENSOR, 40);//至多25hz
                    SensorEvent evtAccel = sensorEvents.get(Sensor.TYPE_ACCELEROMETER);
                    SensorEvent evtGyro = sensorEvents.get(Sensor.TYPE_GYROSCOPE);
                    SensorEvent evtMag = sensorEvents.get(Sensor.TYPE_MAGNETIC_FIELD);
                    SensorEvent evtRotation = sensorEvents.get(Sensor.TYPE_ROTATION_VECTOR);
                    float[] angles = DirectionSensor.getInstance().getOrientationAngles();
                    if (evtAccel != null && evtGyro != null && evtMag != null && evtRotation != null && owner != null && owner.get() != null &&
                            owner
                                    .get().running) {
                        TencentDrNativeProxy.a(evtAccel.timestamp, evtAccel.values[0], evtAccel.values[1], evtAccel.values[2],
                                evtGyro.timestamp, evtGyro.values[0], evtGyro.values[1], evtGyro.values[2], evtMag.timestamp, evtMag
                                        .values[0], evtMag.values[1], evtMag.values[2], evtRotation.timestamp, angles[0], angles[1], angles[2]);
                    }
                    break;
                // Calls the proxy's e method, drops buffered events and the kept result, removes
                // the repeating feed and poll messages, and quits the thread.
                case MSG_RESET:
                    TencentDrNativeProxy.e();
                    resetSensorBuffer();
                    removeCallbacksAndMessages(null);
                    ThreadManager.quitThread("tc_pdr_thread");
                    break;
                // Polls every second, whether or not a location has been fed. A new result
                // replaces lastDrResult only while GPS is fresh and the point is valid. Otherwise
                // the previous result is sent again, and nothing is sent if none was ever kept.
                case MSG_CHECK_DR:
                    double[] nativeResult = TencentDrNativeProxy.gp();
                    if (owner != null && owner.get() != null && owner.get().lastLocation != null) {
                        // For example, with the last fix 45 s old and use_wb_long_time_dr off,
                        // isGpsStale is true, so the new result is ignored and the kept one is
                        // repeated.
                        if (!isGpsStale() && isValidDrPoint(nativeResult)) {
                            lastDrResult = nativeResult;
                        }
                        dispatchResult(lastDrResult);
                    }
                    sendEmptyMessageDelayed(MSG_CHECK_DR, 1000L);
                    break;
                // Calls the proxy's s method, then starts the sensor feed at once and the result
                // poll after 1 s.
                case MSG_INIT:
                    TencentDrNativeProxy.s();
                    HandlerUtil.sendEmptyMessage(this, SensorHandler.MSG_PUT_SENSOR);
                    HandlerUtil.sendEmptyMessageDelayed(this, SensorHandler.MSG_CHECK_DR, 1000L);
                    break;
                case MSG_PUT_GPS:
                    // Sends the current wall time and the fix time, both in seconds, plus the
                    // position; a getTime of 1500 ms gives a gpstime of 1.5. Altitude, accuracy,
                    // speed and bearing fall back to 9999.0 when the Location lacks them.
                    Location gps = msg.obj != null ? (Location) msg.obj : null;
                    if (gps == null) {
                        break;
                    }
                    double ts = (double) System.currentTimeMillis() / 1000.0d;
                    double gpstime = (double) gps.getTime() / 1000.0d;
                    double lat = gps.getLatitude();
                    double lon = gps.getLongitude();
                    double alt = gps.hasAltitude() ? gps.getAltitude() : 9999.0d;
                    double acc = gps.hasAccuracy() ? (double) gps.getAccuracy() : 9999.0d;
                    double spd = gps.hasSpeed() ? (double) gps.getSpeed() : 9999.0d;
                    double dir = gps.hasBearing() ? (double) gps.getBearing() : 9999.0d;
                    TencentDrNativeProxy.sg(ts, gpstime, lat, lon, alt, acc, spd, dir);
                    break;
                // Flattens the route into rows of latitude and longitude. A null list is skipped,
                // and an empty list gives a zero-row array.
                case MSG_PUT_ROUTE:
                    ArrayList<GeoPoint2> naviline = msg.obj != null ? (ArrayList<GeoPoint2>) msg.obj : null;
                    if (naviline != null) {
                        int naviType = msg.arg1;
                        double[][] nativeLine = new double[naviline.size()][2];
                        for (int i = 0; i < naviline.size(); i++) {
                            nativeLine[i][0] = naviline.get(i).getLatitude();
                            nativeLine[i][1] = naviline.get(i).getLongitude();
                        }
                        LocationLog.logDebug(TAG, "send navi line to native: " + naviline.size() + " type:" + naviType);
                        TencentDrNativeProxy.sr(nativeLine, naviType);
                    }
                    break;
                // Results posted by onUpdate; a null result is skipped.
                case MSG_PUT_FIX:
                    LocationResult fix = msg.obj != null ? (LocationResult) msg.obj : null;
                    if (fix == null) {
                        break;
                    }
                    TencentDrNativeProxy.ss(fix.getStatus(), fix.getAltitude());
                    break;
            }
        }

        /**
         * Callers have already checked that the owner and lastLocation are set. A fix stamped 31 s
         * before the device clock is stale and one 30 s before is not; use_wb_long_time_dr turns
         * staleness off.
         */
        private boolean isGpsStale() {
            Location location = owner.get().lastLocation;
            boolean stayEnabled = Config.getInstance().getBoolean("use_wb_long_time_dr");
            return System.currentTimeMillis() - location.getTime() > 30 * 1000 && !stayEnabled;
        }

        /**
         * Elements 1 and 2 must lie strictly inside ±90 and ±180 and be non-zero, so (0, 120) is
         * rejected. Length is not checked here; dispatchResult needs at least seven elements.
         */
        private boolean isValidDrPoint(double[] nativeResult) {
            if (nativeResult == null) {
                return false;
            }
            double latitude = nativeResult[1];
            double longitude = nativeResult[2];
            return latitude > -90 && latitude < 90 && longitude > -180 && longitude < 180 && latitude != 0 && longitude != 0;
        }

        /**
         * Maps element 0 to the timestamp, truncated to long, 1 and 2 to position, 3 to heading, 5
         * to accuracy and 6 to speed; element 4 is not used. Arrays shorter than seven and a
         * missing listener are skipped without notice.
         */
        private void dispatchResult(double[] nativeResult) {
            if (nativeResult == null || nativeResult.length < 7) {
                return;
            }

            if (owner != null && owner.get() != null && owner.get().listener != null) {
                owner.get().listener.onResult(
                        new DrPoint(nativeResult[1], nativeResult[2], (long) nativeResult[0], nativeResult[3], nativeResult[5],
                                nativeResult[6]));
            }
        }

        private void resetSensorBuffer() {
            synchronized (sensorEvents) {
                sensorEvents.clear();
            }
            lastDrResult = null;
        }

        /**
         * Overwrites the event's nanosecond timestamp with wall-clock milliseconds before storing
         * it, so the native feed gets millisecond times.
         */
        @Override
        public void onSensorChanged(SensorEvent event) {
            synchronized (sensorEvents) {
                event.timestamp = System.currentTimeMillis();
                sensorEvents.put(event.sensor.getType(), event);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

        /**
         * Posts SensorHub results so the proxy call in MSG_PUT_FIX runs on the handler thread.
         */
        @Override
        public void onUpdate(LocationResult locationFix) {
            HandlerUtil.sendMessage(this, MSG_PUT_FIX, 0, 0, locationFix);
        }

        @Override
        public void onAttach(LocationResult locationFix2) {

        }

        @Override
        public void onDetach(LocationResult locationFix2) {

        }
    }
}
