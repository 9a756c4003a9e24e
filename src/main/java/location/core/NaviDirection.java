/*
 * Picks one navigation heading from a sensor heading, a compass heading, the GPS bearing and a
 * filter-fused heading, and tracks whether the magnetometer looks uncalibrated. Callers push
 * readings through onLocation, setSensorHeading, setCompassHeading, setProvider and setPoseMode,
 * and start runs a handler thread with two self-rescheduling loops. Message 5002 runs every 40 ms
 * once a compass reading exists and feeds the chosen heading and the compass heading into the
 * heading filter. Message 5001 runs every 500 ms: it picks the published source by priority,
 * updates the calibration hint and hands the shared result to listeners. Only the GPS history is
 * guarded by a lock.
 */
package location.core;

import android.location.Location;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NaviDirection {
    private static final String TAG = "ic";
    private NaviHandler handler;
    private HeadingFilter headingFilter;
    private LocationResult provider;
    /**
     * Holds at most the three newest fixes, oldest first; access holds historyLock, except for the
     * size checks in the moving tests.
     */
    private LinkedList<Location> gpsHistory = new LinkedList();
    private HandlerThread thread;
    private DirectionFusion fusion;
    /**
     * 8081 selects pose mode, which enables the fused source and the flip check; 8082 is the
     * default, and reset restores it.
     */
    private int poseMode = 8082;
    private final byte[] historyLock = new byte[0];
    /**
     * Heading holders: sensor and compass come from the setters, gps from each fix's bearing, and
     * fused from the 5002 loop.
     */
    private DirectionInfo sensorHeading;
    private DirectionInfo compassHeading;
    private DirectionInfo gpsHeading;
    private DirectionInfo fusedHeading;
    /**
     * A single result object reused across updates and passed to every listener, so listeners see
     * later changes made to it.
     */
    private NaviDirectionInfo result;
    /**
     * Hysteresis counter for the calibration hint; calibrate raises and lowers it.
     */
    private int calibrationCount;
    private boolean needsCalibration;
    private List<DirectionListener> listeners;

    NaviDirection() {
        this.sensorHeading = new DirectionInfo();
        this.compassHeading = new DirectionInfo();
        this.gpsHeading = new DirectionInfo();
        this.fusedHeading = new DirectionInfo();
        this.result = new NaviDirectionInfo();
        this.calibrationCount = 0;
        this.needsCalibration = false;
        this.listeners = new CopyOnWriteArrayList();
    }

    /**
     * Starts the 500 ms publish loop at once. The 40 ms fusion loop starts here only if a compass
     * heading arrived earlier; otherwise setCompassHeading starts it.
     */
    void start() {
        this.thread = ThreadManager.startThread("navi_direction_thread");
        this.handler = new NaviHandler(this.thread.getLooper());
        // headingFilter must exist before the first 5002 runs. setCompassHeading sends 5002, and
        // so does start when a compass reading came while no handler was running.
        this.handler.sendEmptyMessage(5001);
        this.headingFilter = new HeadingFilter(0.995D);
        if (this.compassHeading.isValid()) {
            this.handler.sendEmptyMessage(5002);
        }
        this.fusion = DirectionFusion.getInstance();
        this.fusion.start();
    }

    /**
     * fusion is assigned only in start, so stop has to follow a start.
     */
    void stop() {
        this.fusion.stop();
        this.reset();
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }

        if (this.thread != null) {
            ThreadManager.stopThread("navi_direction_thread");
        }

    }

    /**
     * Replaces the heading holders with new objects instead of clearing them, so references handed
     * out earlier by getGpsHeading or getSensorHeading keep their old values.
     */
    private void reset() {
        synchronized (this.historyLock) {
            this.gpsHistory.clear();
        }

        this.headingFilter = null;
        this.poseMode = 8082;
        this.provider = null;
        this.calibrationCount = 0;
        this.needsCalibration = false;
        this.sensorHeading = new DirectionInfo();
        this.compassHeading = new DirectionInfo();
        this.gpsHeading = new DirectionInfo();
        this.fusedHeading = new DirectionInfo();
        this.result = new NaviDirectionInfo();
    }

    /**
     * A fourth fix evicts the oldest. The gps heading takes the fix's bearing with a quality level
     * from gpsLevel.
     */
    void onLocation(Location location) {
        synchronized (this.historyLock) {
            if (this.gpsHistory.size() >= 3) {
                this.gpsHistory.poll();
            }
            this.gpsHistory.add(location);
        }

        this.gpsHeading.set(location.getBearing(), this.gpsLevel(location));
    }

    void setProvider(LocationResult provider) {
        this.provider = provider;
    }

    void setPoseMode(int poseMode) {
        this.poseMode = poseMode;
    }

    void setSensorHeading(double valRad, int accuracy) {
        this.sensorHeading.set(valRad, accuracy);
    }

    /**
     * The fusion loop is started only on the change from invalid to valid, which is checked before
     * the new value is stored; once running, the loop reschedules itself.
     */
    void setCompassHeading(double valRad, int accuracy) {
        if (!this.compassHeading.isValid()) {
            HandlerUtil.sendEmptyMessage(this.handler, 5002);
        }
        this.compassHeading.set(valRad, accuracy);
    }

    /**
     * Triggers an immediate publish; the handler's removeMessages then restarts the 500 ms spacing
     * from this call.
     */
    void requestUpdate() {
        NaviHandler handler = this.handler;
        if (handler != null) {
            handler.sendEmptyMessage(5001);
        }
    }

    /**
     * Returns the same object on every call until reset replaces it.
     */
    NaviDirectionInfo getResult() {
        return this.result;
    }

    DirectionInfo getGpsHeading() {
        return this.gpsHeading;
    }

    DirectionInfo getSensorHeading() {
        return this.sensorHeading;
    }

    void addListener(DirectionListener listener) {
        if (listener != null) {
            this.listeners.add(listener);
        }

    }

    void removeListener(DirectionListener listener) {
        if (listener != null) {
            this.listeners.remove(listener);
        }

    }

    /**
     * Reports the fusion component's mode, not the poseMode field set by setPoseMode.
     */
    int getPoseMode() {
        return DirectionFusion.getInstance().getMode();
    }

    /**
     * Level 3 needs accuracy of 4 m or better and speed above 1 m/s, level 2 needs 6 m or better
     * and above 1.5 m/s, and anything else is 1. For example, accuracy 5 at speed 2 gives 2, and
     * accuracy 3 at speed 0.5 gives 1.
     */
    private int gpsLevel(Location location) {
        if (location.getAccuracy() <= 4.0F && location.getSpeed() > 1.0F) {
            return 3;
        } else {
            return location.getAccuracy() <= 6.0F && location.getSpeed() > 1.5D ? 2 : 1;
        }
    }

    interface DirectionListener {
        void onDirection(NaviDirectionInfo direction);
    }

    class NaviHandler extends Handler {
        NaviHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Each loop reschedules before doing work, so a logged exception skips only the
            // current tick and does not end the loop.
            try {
                this.dispatch(msg);
            } catch (Exception e) {
                LocationLog.error(NaviDirection.TAG, "handle message error. ", e);
            }

        }

        private void dispatch(Message msg) {
            if (msg.what == 5001) {
                this.removeMessages(5001);
                this.sendEmptyMessageDelayed(5001, 500L);
                // true means no valid source: the result is left as it was, and calibration and
                // listeners are skipped this tick.
                if (this.publish()) {
                    return;
                }

                this.calibrate();
                if (NaviDirection.this.listeners.size() > 0) {
                    Iterator iterator = NaviDirection.this.listeners.iterator();

                    while (iterator.hasNext()) {
                        DirectionListener listener = (DirectionListener) iterator.next();
                        listener.onDirection(NaviDirection.this.result);
                    }
                }
            } else if (msg.what == 5002) {
                this.removeMessages(5002);
                this.sendEmptyMessageDelayed(5002, 40L);
                // The chosen heading may be the sensor heading rather than GPS, despite the
                // variable's name.
                DirectionInfo gpsDirection = this.chooseHeading();
                // With no usable heading, the filter and the fused heading are reset rather than
                // kept at their last values.
                if (gpsDirection.isValid()) {
                    this.fuseHeading(gpsDirection);
                } else {
                    NaviDirection.this.headingFilter.reset();
                    NaviDirection.this.fusedHeading.reset();
                }
            }

        }

        /**
         * Both headings go to the filter in radians, and outside pose mode the update also gets
         * 0.9. Output is wrapped to non-negative degrees by adding 360, so -30 becomes 330, and
         * the fused accuracy is always 3.
         */
        private void fuseHeading(DirectionInfo heading) {
            double h = Math.toRadians(heading.degree);
            double c = Math.toRadians(NaviDirection.this.compassHeading.degree);
            if (this.isPoseMode()) {
                NaviDirection.this.headingFilter.update(h, c);
            } else {
                NaviDirection.this.headingFilter.updateWithGain(h, c, 0.9D);
            }

            double hh = Math.toDegrees(NaviDirection.this.headingFilter.getHeading());

            for (; hh < 0.0D; hh += 360.0D) {
            }

            NaviDirection.this.fusedHeading.set(hh, 3);
        }

        /**
         * A moving device with a valid GPS bearing gets gps; otherwise the sensor heading, then a
         * GPS bearing even when stationary, else an unset DirectionInfo. For example, stationary
         * with an invalid sensor and valid GPS falls through both checks and returns gps.
         */
        private DirectionInfo chooseHeading() {
            DirectionInfo info = new DirectionInfo();
            DirectionInfo gps = NaviDirection.this.gpsHeading;
            DirectionInfo sensor = NaviDirection.this.sensorHeading;
            if (!this.isMoving() || !gps.isValid()) {
                if (sensor.isValid()) {
                    return sensor;
                }

                if (!gps.isValid()) {
                    return info;
                }
            }

            return gps;
        }

        /**
         * Priority is fused (pose mode plus enable_nav_fused_direction), then GPS while moving
         * (enable_nav_gps_direction), then sensor, then GPS regardless of motion or flag when
         * nothing else is valid.
         */
        private boolean publish() {
            boolean moving = this.isMoving();
            DirectionInfo gps = NaviDirection.this.gpsHeading;
            DirectionInfo sensor = NaviDirection.this.sensorHeading;
            DirectionInfo fused = NaviDirection.this.fusedHeading;
            if (LocationLog.isDebugEnabled()) {
                LocationLog.debug(NaviDirection.TAG, "pose:" + NaviDirection.this.poseMode + ",mov:" + moving + ",gps:" + gps.isValid());
            }

            boolean gpsEnable = Config.getInstance().getBoolean("enable_nav_gps_direction");
            boolean fuseEnable = Config.getInstance().getBoolean("enable_nav_fused_direction");
            if (this.isPoseMode() && fused.isValid() && fuseEnable) {
                NaviDirection.this.result.set(fused.degree, fused.accuracy, "fused");
            } else if (moving && gps.isValid() && gpsEnable) {
                NaviDirection.this.result.set(gps.degree, gps.accuracy, "gps");
            } else if (sensor.isValid()) {
                NaviDirection.this.result.set(sensor.degree, sensor.accuracy, "sensor");
            } else {
                if (!gps.isValid()) {
                    LocationLog.debug(NaviDirection.TAG, "invalid navi direction calculate");
                    return true;
                }

                NaviDirection.this.result.set(gps.degree, gps.accuracy, "gps");
            }

            return false;
        }

        // Counts suspicious sensor readings to switch the calibration hint on and off.
        private void calibrate() {
            // While unflagged, a good tick (sensor accuracy 3 and not flipped) lowers the count,
            // but not below 0, and any other tick raises it. Eight net bad ticks, at least 4 s at
            // the 500 ms rate, set the flag.
            if (!NaviDirection.this.needsCalibration) {
                if (NaviDirection.this.sensorHeading.accuracy == 3 && !this.isDirectionFlipped()) {
                    if (NaviDirection.this.calibrationCount > 0) {
                        --NaviDirection.this.calibrationCount;
                    }
                } else {
                    ++NaviDirection.this.calibrationCount;
                }

                if (NaviDirection.this.calibrationCount >= 8) {
                    NaviDirection.this.needsCalibration = true;
                    NaviDirection.this.calibrationCount = 0;
                    LocationLog.debug(NaviDirection.TAG, "navi direction need calibrate");
                }
            } else {
                // While flagged, accuracy is ignored: each unflipped tick raises the count and a
                // flipped one lowers it, and 6 net ticks, at least 3 s, clear the flag.
                if (!this.isDirectionFlipped()) {
                    ++NaviDirection.this.calibrationCount;
                } else if (NaviDirection.this.calibrationCount > 0) {
                    --NaviDirection.this.calibrationCount;
                }

                if (NaviDirection.this.calibrationCount >= 6) {
                    NaviDirection.this.needsCalibration = false;
                    NaviDirection.this.calibrationCount = 0;
                    LocationLog.debug(NaviDirection.TAG, "navi direction don't need calibrate");
                }
            }

            // Groups as (mag config flag and fusion mode not 1) or (calibration needed and not
            // moving); either one marks the already chosen result with accuracy -1 before
            // listeners get it.
            NaviDirectionInfo result = NaviDirection.this.result;
            int poseMode = NaviDirection.this.getPoseMode();
            if (Config.getInstance().getBoolean("set_enable_mag_conf") && poseMode != 1
                    || NaviDirection.this.needsCalibration && !this.isMoving()) {
                result.accuracy = -1;
            }

        }

        /**
         * With no provider or status 0, hasRecentFixes decides. Otherwise status 1 with an
         * altitude of 0.9 or more counts as not moving, and every other case uses
         * hasRecentFastFixes.
         */
        private boolean isMoving() {
            LocationResult provider = NaviDirection.this.provider;
            if (provider != null && provider.getStatus() != 0) {
                return provider.getStatus() == 1 && !(provider.getAltitude() < 0.9D) ? false : this.hasRecentFastFixes();
            } else {
                return this.hasRecentFixes();
            }
        }

        /**
         * Needs a full history of three fixes, and at least two of them under 5 s old by wall
         * clock with speed above 3 m/s, or above 1.5 with accuracy of 6 m or better, or above 1
         * with 4 m or better. For example, 1.2 m/s at 3 m accuracy counts, but 1.2 m/s at 5 m does
         * not.
         */
        private boolean hasRecentFixes() {
            LinkedList<Location> locations = NaviDirection.this.gpsHistory;
            if (locations.size() < 3) {
                return false;
            } else {
                synchronized (NaviDirection.this.historyLock) {
                    int count = 0;

                    for (Location location : locations) {
                        if (System.currentTimeMillis() - location.getTime() < 5000L && (location.getSpeed() > 3.0F
                                || location.getSpeed() > 1.5D && location.getAccuracy() <= 6.0F
                                || location.getSpeed() > 1.0F && location.getAccuracy() <= 4.0F)) {
                            ++count;
                        }
                    }

                    return count >= 2;
                }
            }
        }

        /**
         * Same window and counts as hasRecentFixes, but a fix also counts at any speed above 0.8
         * m/s with accuracy of 6 m or better, so slower movement qualifies.
         */
        private boolean hasRecentFastFixes() {
            LinkedList<Location> locations = NaviDirection.this.gpsHistory;
            if (locations.size() < 3) {
                return false;
            } else {
                synchronized (NaviDirection.this.historyLock) {
                    int count = 0;

                    for (Location location : locations) {
                        if (System.currentTimeMillis() - location.getTime() < 5000L && (location.getSpeed() > 3.0F
                                || location.getSpeed() > 0.8D && location.getAccuracy() <= 6.0F)) {
                            ++count;
                        }
                    }

                    return count >= 2;
                }
            }
        }

        private boolean isPoseMode() {
            return NaviDirection.this.poseMode == 8081;
        }

        // Sensor heading and GPS bearing disagree by more than 90 degrees while moving.
        private boolean isDirectionFlipped() {
            // The check applies only in pose mode while moving with both headings valid; any other
            // state reports not flipped, which calibrate treats as a good sign.
            if (this.isPoseMode() && NaviDirection.this.sensorHeading.isValid() && this.isMoving() && NaviDirection.this.gpsHeading.isValid()) {
                double diff = Math.abs(AngleUtil.difference(NaviDirection.this.sensorHeading.degree, NaviDirection.this.gpsHeading.degree));
                return diff > 90.0D;
            } else {
                return false;
            }
        }
    }
}
