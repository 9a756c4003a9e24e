/*
 * Turns Android motion-sensor events into a compass azimuth and a gyro-derived angle, and pushes
 * both to registered listeners. One shared sensor listener stores the latest event of each type in
 * volatile fields. start registers it, starts a worker thread whose handler recalculates every 40
 * ms, and binds a dispatch handler to the caller's looper. The worker takes the azimuth from a
 * rotation matrix (rotation vector, or gravity plus magnetometer) and falls back to the legacy
 * orientation sensor. It also runs world-vertical gyro rates through a filter for raw listeners.
 * stop unregisters all five sensor types and clears state, and getInstance hands out the single
 * shared instance.
 */
package location.core;

import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.tencent.map.geolocation.TencentDirectionListener;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class DirectionSensor {
    private static final String TAG = "ib";
    /**
     * Double-checked locking in getInstance relies on this field being volatile, so another thread
     * never sees a partly built instance.
     */
    private static volatile DirectionSensor instance;
    /**
     * Azimuth, pitch and roll in radians as filled by SensorManager.getOrientation; written only
     * on the rotation-matrix path.
     */
    private final float[] orientationAngles = new float[3];
    /**
     * Degrees from 0 up to 360 once computed; reset leaves it NaN until the worker produces a
     * value.
     */
    private double azimuth;
    /**
     * Accuracy of whichever source gave the azimuth; -999 marks the reset state, distinct from the
     * -1 that getAccuracy returns when stopped.
     */
    private int accuracy;
    /**
     * Gyro-path output handed to raw listeners, with directionAccuracy beside it; reset sets them
     * to NaN and -999.
     */
    private double degrees;
    private int directionAccuracy;
    private boolean started;
    private SensorCalcHandler workHandler;
    private DirectionDispatchHandler dispatchHandler;
    /**
     * Latest event per sensor type, written by the sensor callback and read on the worker thread;
     * volatile makes each new reference visible across threads.
     */
    private volatile SensorEvent rotationVectorEvent;
    private volatile SensorEvent magneticEvent;
    private volatile SensorEvent gravityEvent;
    private volatile SensorEvent gyroEvent;
    private volatile SensorEvent orientationEvent;
    /**
     * True when the last azimuth came from the legacy orientation sensor rather than a rotation
     * matrix.
     */
    private boolean fromOrientation = false;
    private boolean remapped = false;
    /**
     * Azimuth listeners run on the dispatch looper, while rawListeners get the gyro angle directly
     * on the worker thread.
     */
    private final List<TencentDirectionListener> listeners = new CopyOnWriteArrayList();
    private final List<TencentDirectionListener> rawListeners = new CopyOnWriteArrayList();

    private DirectionSensor() {
        reset();
    }

    public static DirectionSensor getInstance() {
        if (instance == null) {
            synchronized (DirectionSensor.class) {
                if (instance == null) {
                    instance = new DirectionSensor();
                }
            }
        }

        return instance;
    }

    /**
     * Routes each event by Android sensor type: 2 magnetic field, 3 orientation, 4 gyroscope, 9
     * gravity, 11 rotation vector; any other type is ignored.
     */
    private SensorHelper.SensorListener sensorListener = new SensorHelper.SensorListener() {
        @Override
        public void onSensorEvent(SensorEvent event) {
            try {
                switch (event.sensor.getType()) {
                    case 2:
                        magneticEvent = event;
                        break;
                    case 3:
                        orientationEvent = event;
                        break;
                    case 4:
                        gyroEvent = event;
                        break;
                    case 9:
                        gravityEvent = event;
                        break;
                    case 11:
                        rotationVectorEvent = event;
                }
            } catch (Throwable e) {
                DirectionSensor.logError(DirectionSensor.TAG, "sensor listener", e);
            }

        }
    };

    /**
     * handler must be non-null and have a looper, because azimuth dispatch runs on it. A second
     * call while started does nothing.
     */
    public void start(Handler handler) {
        if (!this.started) {
            HandlerThread thread = ThreadManager.startThread("tx_sensor_thread");
            this.workHandler = new SensorCalcHandler(thread.getLooper());
            this.dispatchHandler = new DirectionDispatchHandler(handler.getLooper());
            boolean rotationRet = false;
            boolean orientationRet = false;
            boolean gyroRet = false;
            boolean magnetometerRet = false;
            boolean gravityRet = false;
            boolean hasRotation = false;
            boolean hasOrientation = false;
            boolean hasGyro = false;
            boolean hasMagnetometer = false;
            boolean hasGravity = false;

            try {
                // The registration results only feed the log line below. A throw here leaves the
                // later flags false but does not abort start.
                rotationRet = SensorHelper.register(11, 25000, this.sensorListener);
                orientationRet = SensorHelper.register(3, 25000, this.sensorListener);
                gyroRet = SensorHelper.register(4, 25000, this.sensorListener);
                magnetometerRet = SensorHelper.register(2, 25000, this.sensorListener);
                gravityRet = SensorHelper.register(9, 25000, this.sensorListener);
            } catch (Throwable e) {
                logError(TAG, "Orientation_Direction", e);
            }

            try {
                // Presence flags are checked separately from registration, and only the rotation
                // vector and orientation flags decide whether the loop runs.
                hasRotation = SensorAvailability.hasSensor(11);
                hasOrientation = SensorAvailability.hasSensor(3);
                hasGyro = SensorAvailability.hasSensor(4);
                hasMagnetometer = SensorAvailability.hasSensor(2);
                hasGravity = SensorAvailability.hasSensor(9);
            } catch (Throwable e) {
                logError(TAG, "has_sensor", e);
            }

            // The azimuth loop starts only when a rotation vector or orientation sensor exists.
            // Message 4001 runs the first calculation at once and then reschedules itself.
            if (hasRotation || hasOrientation) {
                this.workHandler.sendEmptyMessage(4001);
                this.started = true;
            } else {
                // The thread and the registrations made above are released as stop releases them.
                this.started = true;
                this.stop();
            }

            // %.1b cuts each boolean to one letter, so the line reads like
            // has:t,f,t,t,t|rg:t,f,t,t,t, with presence flags first and registration results
            // second.
            String msg = String.format(Locale.ENGLISH, "has:%.1b,%.1b,%.1b,%.1b,%.1b|rg:%.1b,%.1b,%.1b,%.1b,%.1b", hasRotation, hasOrientation, hasGyro, hasMagnetometer, hasGravity, rotationRet, orientationRet, gyroRet, magnetometerRet, gravityRet);
            LocationLog.info("Sen", msg);
        }
    }

    public void stop() {
        // Clearing started first makes getDirection and getAccuracy report NaN and -1 at once,
        // whatever the worker still writes.
        if (this.started) {
            this.started = false;
            this.reset();
            if (this.workHandler != null) {
                // Queued 4001 ticks are dropped, then 4002 is queued so that a reset also runs on
                // the worker thread after any calculation already in progress there.
                this.workHandler.removeCallbacksAndMessages(null);
                this.workHandler.sendEmptyMessage(4002);
                this.workHandler = null;
            }

            try {
                SensorHelper.unregister(11, this.sensorListener);
                SensorHelper.unregister(3, this.sensorListener);
                SensorHelper.unregister(4, this.sensorListener);
                SensorHelper.unregister(2, this.sensorListener);
                SensorHelper.unregister(9, this.sensorListener);
            } catch (Throwable e) {
                logError(TAG, "Orientation_Direction", e);
            }

            // Queued 6001 dispatches are discarded, so no further azimuth notifications are posted
            // from this run.
            if (this.dispatchHandler != null) {
                this.dispatchHandler.removeCallbacksAndMessages(null);
                this.dispatchHandler = null;
            }

            ThreadManager.stopThread("tx_sensor_thread");
        }

    }

    /**
     * Null is ignored; adding the same listener twice makes it fire twice per update.
     */
    public void addListener(TencentDirectionListener listener) {
        synchronized (this.listeners) {
            if (listener != null) {
                this.listeners.add(listener);
            }

        }
    }

    /**
     * Passing null removes every azimuth listener; a non-null argument removes one occurrence.
     */
    public void removeListener(TencentDirectionListener listener) {
        synchronized (this.listeners) {
            if (listener != null) {
                this.listeners.remove(listener);
            } else {
                this.listeners.clear();
            }

        }
    }

    /**
     * Same rules as addListener, for the gyro-angle listeners.
     */
    public void addRawListener(TencentDirectionListener listener) {
        synchronized (this.rawListeners) {
            if (listener != null) {
                this.rawListeners.add(listener);
            }

        }
    }

    /**
     * Passing null removes every raw listener.
     */
    public void removeRawListener(TencentDirectionListener listener) {
        synchronized (this.rawListeners) {
            if (listener != null) {
                this.rawListeners.remove(listener);
            } else {
                this.rawListeners.clear();
            }

        }
    }

    /**
     * NaN while stopped, and also after start until the first calculation succeeds, because reset
     * leaves azimuth at NaN.
     */
    public double getDirection() {
        return this.started ? this.azimuth : Double.NaN;
    }

    /**
     * -1 while stopped; while started it stays -999 until some source has produced an accuracy.
     */
    public int getAccuracy() {
        return this.started ? this.accuracy : -1;
    }

    public boolean isFromOrientation() {
        return this.fromOrientation;
    }

    /**
     * Returns the internal array itself, which the worker overwrites on each rotation-matrix tick;
     * a caller needing a stable reading has to copy it.
     */
    public float[] getOrientationAngles() {
        return this.orientationAngles;
    }

    /**
     * Runs from the constructor, from stop on the caller's thread, and from message 4002 on the
     * worker thread.
     */
    private void reset() {
        this.rotationVectorEvent = null;
        this.orientationEvent = null;
        this.magneticEvent = null;
        this.gravityEvent = null;
        this.gyroEvent = null;
        this.azimuth = Double.NaN;
        this.accuracy = -999;
        this.degrees = Double.NaN;
        this.directionAccuracy = -999;
    }

    private static void logError(String tag, String msg, Throwable e) {
        ErrorLogger.log(tag, msg, e);
    }

    /**
     * Runs on tx_sensor_thread. Its smoothing and filter state persists across ticks, and start
     * builds a new handler each time, so that state starts fresh per start.
     */
    class SensorCalcHandler extends Handler {
        private double filteredX = 0.0D;
        private double filteredY = 0.0D;
        private double filteredZ = 0.0D;
        private boolean hasFiltered = false;
        /**
         * 4x4 matrix from the last successful updateRotationMatrix; hasFiltered records whether
         * the current tick refreshed it.
         */
        private float[] rotationMatrix = new float[16];
        private float[] rotatedMatrix = new float[16];
        private float[] remappedMatrix = new float[16];
        /**
         * Passed as the geomagnetic vector when no rotation matrix is available, so the matrix
         * reflects gravity tilt alone; its vertical row is what updateGyroDirection needs.
         */
        private float[] defaultGravity = new float[]{0.5F, 0.5F, 0.5F};
        private final Matrix2 deviceMatrix = new Matrix2(3, 3);
        private final Matrix2 accelMatrix = new Matrix2(3, 1);
        private final Matrix2 worldAccel = new Matrix2(3, 1);
        /**
         * Receives the world-vertical gyro rate with a timestamp each tick; its value becomes the
         * gyro angle.
         */
        private LowPassFilter azimuthFilter = new LowPassFilter(0.0D);

        public SensorCalcHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4001:
                    // Rescheduling before the calculation keeps the 40 ms loop alive even when a
                    // step throws, and removeMessages stops a duplicate 4001 from forking a second
                    // loop.
                    this.removeMessages(4001);
                    this.sendEmptyMessageDelayed(4001, 40L);

                    try {
                        // The matrix is refreshed first because both updateFromRotation and
                        // updateGyroDirection read it; the orientation sensor is used only when
                        // the matrix path gives no azimuth.
                        this.hasFiltered = this.updateRotationMatrix();
                        if (!this.updateFromRotation()) {
                            this.updateFromOrientation();
                        }
                    } catch (Throwable e) {
                        DirectionSensor.logError(DirectionSensor.TAG, "calculate direction error", e);
                    }

                    // A separate try means a gyro failure never suppresses the azimuth result, and
                    // an azimuth failure never blocks the gyro step.
                    try {
                        this.updateGyroDirection();
                    } catch (Throwable e) {
                        DirectionSensor.logError(DirectionSensor.TAG, "calculate gyro error", e);
                    }
                    break;
                case 4002:
                    DirectionSensor.this.reset();
            }

        }

        /**
         * Multiplies the device-frame gyroscope rates by the rotation matrix, so row 2 of the
         * product is the rotation rate about the world vertical, however the device is held.
         */
        private void updateGyroDirection() {
            SensorEvent gyro = DirectionSensor.this.gyroEvent;
            SensorEvent gravity = DirectionSensor.this.gravityEvent;
            // Requires both gyro and gravity events even when a full rotation matrix exists;
            // without them raw listeners get nothing this tick.
            if (gyro != null && gravity != null) {
                if (this.hasFiltered) {
                    // Copies the upper-left 3x3 of the 4x4 matrix, indices 0-2, 4-6 and 8-10,
                    // skipping the fourth column.
                    this.deviceMatrix.set(0, 0, this.rotationMatrix[0]);
                    this.deviceMatrix.set(0, 1, this.rotationMatrix[1]);
                    this.deviceMatrix.set(0, 2, this.rotationMatrix[2]);
                    this.deviceMatrix.set(1, 0, this.rotationMatrix[4]);
                    this.deviceMatrix.set(1, 1, this.rotationMatrix[5]);
                    this.deviceMatrix.set(1, 2, this.rotationMatrix[6]);
                    this.deviceMatrix.set(2, 0, this.rotationMatrix[8]);
                    this.deviceMatrix.set(2, 1, this.rotationMatrix[9]);
                    this.deviceMatrix.set(2, 2, this.rotationMatrix[10]);
                } else {
                    SensorManager.getRotationMatrix(this.rotatedMatrix, null, gravity.values, this.defaultGravity);
                    this.deviceMatrix.set(0, 0, this.rotatedMatrix[0]);
                    this.deviceMatrix.set(0, 1, this.rotatedMatrix[1]);
                    this.deviceMatrix.set(0, 2, this.rotatedMatrix[2]);
                    this.deviceMatrix.set(1, 0, this.rotatedMatrix[4]);
                    this.deviceMatrix.set(1, 1, this.rotatedMatrix[5]);
                    this.deviceMatrix.set(1, 2, this.rotatedMatrix[6]);
                    this.deviceMatrix.set(2, 0, this.rotatedMatrix[8]);
                    this.deviceMatrix.set(2, 1, this.rotatedMatrix[9]);
                    this.deviceMatrix.set(2, 2, this.rotatedMatrix[10]);
                }

                // The gyroscope rate vector goes into accelMatrix despite the field's name.
                this.accelMatrix.set(0, 0, gyro.values[0]);
                this.accelMatrix.set(1, 0, gyro.values[1]);
                this.accelMatrix.set(2, 0, gyro.values[2]);
                MatrixOps.multiply(this.worldAccel, this.deviceMatrix, this.accelMatrix);
                this.azimuthFilter.update((float) this.worldAccel.get(2, 0), System.currentTimeMillis());
                DirectionSensor.this.degrees = Math.toDegrees(-this.azimuthFilter.getValue());
                DirectionSensor.this.directionAccuracy = gyro.accuracy;
                // Raw listeners are called here on the worker thread, so a slow listener delays
                // the next 40 ms tick.
                synchronized (DirectionSensor.this.rawListeners) {
                    if (DirectionSensor.this.rawListeners != null && DirectionSensor.this.rawListeners.size() > 0) {
                        Iterator iterator = DirectionSensor.this.rawListeners.iterator();

                        while (iterator.hasNext()) {
                            TencentDirectionListener listener = (TencentDirectionListener) iterator.next();
                            listener.onDirectionChange(DirectionSensor.this.degrees, DirectionSensor.this.directionAccuracy);
                        }
                    }
                }
            }

        }

        private boolean updateFromRotation() {
            // Upright detection runs on every tick, even when no matrix is available, so the
            // smoothed gravity values keep tracking.
            boolean upright = this.isUpright(DirectionSensor.this.gravityEvent);
            DirectionSensor.this.remapped = upright;
            if (upright) {
                try {
                    // Remapping with AXIS_X and AXIS_Z makes the azimuth follow the direction the
                    // back of the device faces when it is held upright.
                    SensorManager.remapCoordinateSystem(this.rotationMatrix, 1, 3, this.remappedMatrix);
                } catch (Throwable e) {
                    DirectionSensor.logError(DirectionSensor.TAG, "remap error ", e);
                }
            }

            SensorEvent rotationVector = DirectionSensor.this.rotationVectorEvent;
            SensorEvent magnetic = DirectionSensor.this.magneticEvent;
            if (this.hasFiltered) {
                try {
                    // When upright, the remapped matrix is used; if the remap threw, it still
                    // holds the previous tick's contents.
                    SensorManager.getOrientation(upright ? this.remappedMatrix : this.rotationMatrix, DirectionSensor.this.orientationAngles);
                    // getOrientation yields radians from -pi to pi; for example -pi/2 gives -90,
                    // which is shifted to 270.
                    double angle = DirectionSensor.this.orientationAngles[0] * 180.0D / Math.PI;
                    double azimuth = angle < 0.0D ? angle + 360.0D : angle;
                    DirectionSensor.this.azimuth = azimuth;
                    // Accuracy falls back from the rotation vector event to the magnetometer
                    // event, and to 1 when neither exists.
                    DirectionSensor.this.accuracy = rotationVector != null ? rotationVector.accuracy : (magnetic != null ? magnetic.accuracy : 1);
                    DirectionSensor.this.fromOrientation = false;
                    this.notifyDirectionChange();
                    return true;
                } catch (Exception e) {
                    DirectionSensor.logError(DirectionSensor.TAG, "sensorevent", e);
                }
            }

            return false;
        }

        /**
         * The legacy orientation sensor reports azimuth in degrees in values[0]; negative values
         * are wrapped the same way as on the matrix path.
         */
        private boolean updateFromOrientation() {
            SensorEvent orientationEvent = DirectionSensor.this.orientationEvent;
            if (orientationEvent != null) {
                double value = orientationEvent.values[0];
                double azimuth = value < 0.0D ? value + 360.0D : value;
                DirectionSensor.this.azimuth = azimuth;
                DirectionSensor.this.accuracy = orientationEvent.accuracy;
                DirectionSensor.this.fromOrientation = true;
                this.notifyDirectionChange();
                return true;
            } else {
                return false;
            }
        }

        // Smoothed squares of the gravity components; the device stands upright
        // when gravity lies mostly along a single screen axis.
        private boolean isUpright(SensorEvent gravityEvent) {
            boolean isUpright = false;
            if (gravityEvent == null) {
                return false;
            } else {
                double x = gravityEvent.values[0] * gravityEvent.values[0];
                double y = gravityEvent.values[1] * gravityEvent.values[1];
                double z = gravityEvent.values[2] * gravityEvent.values[2];
                // Exponential smoothing with weight 0.1 on the new sample. A stored 0 means no
                // history yet, so that sample is taken as is; for example a previous 90 and a new
                // 10 give 82.
                x = this.filteredX == 0.0D ? x : x * 0.1D + this.filteredX * 0.9D;
                this.filteredX = x;
                y = this.filteredY == 0.0D ? y : y * 0.1D + this.filteredY * 0.9D;
                this.filteredY = y;
                z = this.filteredZ == 0.0D ? z : z * 0.1D + this.filteredZ * 0.9D;
                this.filteredZ = z;
                // With gravity near 9.8 the three squares sum to about 96. x+z below 25 means y
                // carries most of gravity, and y+z below 25 means x does; a device lying flat has
                // z near 96 and is not upright.
                if (x + z < 25.0D || y + z < 25.0D) {
                    isUpright = true;
                }

                return isUpright;
            }
        }

        /**
         * The rotation vector is preferred, and gravity plus magnetometer is used when no rotation
         * vector event exists or converting it throws.
         */
        private boolean updateRotationMatrix() {
            SensorEvent rotationVector = DirectionSensor.this.rotationVectorEvent;
            SensorEvent gravity = DirectionSensor.this.gravityEvent;
            SensorEvent magnetic = DirectionSensor.this.magneticEvent;
            boolean updated = false;

            try {
                if (rotationVector != null) {
                    SensorManager.getRotationMatrixFromVector(this.rotationMatrix, rotationVector.values);
                    updated = true;
                }
            } catch (Throwable e) {
                DirectionSensor.logError(DirectionSensor.TAG, "sensorevent", e);
            }

            if (!updated && gravity != null && magnetic != null) {
                try {
                    SensorManager.getRotationMatrix(this.rotationMatrix, null, gravity.values, magnetic.values);
                    updated = true;
                } catch (Throwable e) {
                    DirectionSensor.logError(DirectionSensor.TAG, "sensorevent 2", e);
                }
            }

            return updated;
        }

        /**
         * Only posts a signal. The dispatch handler reads azimuth and accuracy when the message
         * runs, so several queued signals all deliver the newest values.
         */
        private void notifyDirectionChange() {
            DirectionDispatchHandler dispatchHandler = DirectionSensor.this.dispatchHandler;
            if (dispatchHandler != null) {
                dispatchHandler.sendEmptyMessage(6001);
            }

        }
    }

    /**
     * Bound to the looper passed to start, so azimuth listeners run on that thread.
     */
    class DirectionDispatchHandler extends Handler {
        DirectionDispatchHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 6001:
                    synchronized (DirectionSensor.this.listeners) {
                        if (DirectionSensor.this.listeners != null && DirectionSensor.this.listeners.size() > 0) {
                            Iterator iterator = DirectionSensor.this.listeners.iterator();

                            while (iterator.hasNext()) {
                                TencentDirectionListener listener = (TencentDirectionListener) iterator.next();
                                // The fields are read at dispatch time, not copied when 6001 was
                                // sent, so listeners see whatever the worker wrote most recently.
                                listener.onDirectionChange(DirectionSensor.this.azimuth, DirectionSensor.this.accuracy);
                            }
                        }

                        return;
                    }
                default:
            }
        }
    }
}
