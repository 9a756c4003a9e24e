/*
 * Samples the accelerometer, gyroscope, magnetometer and rotation vector and forwards one combined
 * snapshot to wbn.a every 40 ms. start builds a SensorHandler on the given looper, registers it
 * with SensorHelper and schedules the first tick 100 ms later. Sensor callbacks only overwrite the
 * latest event of each type in volatile fields. The tick reads whatever is stored, so a sensor
 * slower than the tick has the same event sent again.
 */
package location.core;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.tencent.tencentmap.lbssdk.service.wbn;

/**
 * 多传感器融合的驱动入口
 */
public class SensorFusionController {

    private static final String logTag = "lo";

    private SensorHandler handler;

    public void start(Looper looper) {
        handler = new SensorHandler(looper);
        registerSensors();
        HandlerUtil.sendDelayed(handler, 4001, 100L);
    }

    public void stop() {
        unregisterSensors();
        SensorHandler handler = this.handler;
        if (handler != null) {
            // Pending ticks are removed first. Then 4002 is queued, so the stored events are
            // cleared on the looper thread. A second stop finds the handler null and only
            // unregisters.
            handler.removeCallbacksAndMessages(null);
            this.handler.sendEmptyMessage(4002);
            this.handler = null;
        }
    }

    private void registerSensors() {
        try {
            // 11, 4, 2 and 1 are the Android Sensor type constants for rotation vector, gyroscope,
            // magnetic field and accelerometer, matching the cases in onSensorEvent.
            SensorHelper.register(11, 25000, handler);
            SensorHelper.register(4, 25000, handler);
            SensorHelper.register(2, 25000, handler);
            SensorHelper.register(1, 25000, handler);
        } catch (Throwable e) {
            LocationLog.error("SEN_P_E", "REGISTER ERR");
        }
    }

    private void unregisterSensors() {
        try {
            SensorHelper.unregister(11, handler);
            SensorHelper.unregister(4, handler);
            SensorHelper.unregister(2, handler);
            SensorHelper.unregister(1, handler);
        } catch (Throwable e) {
            LocationLog.log(logTag, "Orientation_Direction", e);
        }
    }

    static class SensorHandler extends Handler implements SensorHelper.SensorListener {

        private volatile SensorEvent accelerometer,
                gyroscope,
                magnetometer,
                rotationVector;

        // 时间补偿
        private long timeOffsetNanos = SystemClock.elapsedRealtimeNanos() - System.currentTimeMillis() * 1000 * 1000;

        public SensorHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4001:
                    // Dropping any queued tick before scheduling the next keeps one tick in
                    // flight, about 25 per second.
                    removeMessages(4001);
                    sendEmptyMessageDelayed(4001, 40);
                    dispatchFusedSensors(rotationVector, accelerometer,
                            gyroscope, magnetometer);
                    break;
                case 4002:
                    clearEvents();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onSensorEvent(SensorEvent sensorEvent) {
            int type = sensorEvent.sensor.getType();
            switch (type) {
                case Sensor.TYPE_ACCELEROMETER: // 加速计
                    accelerometer = sensorEvent;
                    break;
                case Sensor.TYPE_GYROSCOPE: // 陀螺仪
                    gyroscope = sensorEvent;
                    break;
                case Sensor.TYPE_MAGNETIC_FIELD: // 地磁计
                    magnetometer = sensorEvent;
                    break;
                case Sensor.TYPE_ROTATION_VECTOR: // 旋转矢量
                    rotationVector = sensorEvent;
                    break;
            }
        }

        /**
         * Example: an offset of 4,000,000,000 ns and a timestamp of 5,040,000,000 ns give
         * 1,040,000,000 / 1,000,000 = 1040 ms.
         */
        private long toMillis(SensorEvent sensorEvent) {
            return (sensorEvent.timestamp - timeOffsetNanos) / 1000 / 1000;
        }

        private void dispatchFusedSensors(SensorEvent rotationEvent, SensorEvent accelEvent,
                                          SensorEvent gyroEvent, SensorEvent magEvent) {

            // 9999 replaces each value and timestamp of a sensor that has not reported since start
            // or the last clear.
            float accelX = accelEvent == null ? 9999 : accelEvent.values[0];
            float accelY = accelEvent == null ? 9999 : accelEvent.values[1];
            float accelZ = accelEvent == null ? 9999 : accelEvent.values[2];

            float gyroX = gyroEvent == null ? 9999 : gyroEvent.values[0];
            float gyroY = gyroEvent == null ? 9999 : gyroEvent.values[1];
            float gyroZ = gyroEvent == null ? 9999 : gyroEvent.values[2];

            float magX = magEvent == null ? 9999 : magEvent.values[0];
            float magY = magEvent == null ? 9999 : magEvent.values[1];
            float magZ = magEvent == null ? 9999 : magEvent.values[2];

            long accelT = accelEvent == null ? 9999 : toMillis(accelEvent);
            long gyroT = gyroEvent == null ? 9999 : toMillis(gyroEvent);
            long magT = magEvent == null ? 9999 : toMillis(magEvent);
            long rotationT = rotationEvent == null ? 9999 : toMillis(rotationEvent);

            // getOrientation writes azimuth, pitch and roll in radians into the three-element
            // array, which keeps 9999 when there is no rotation event.
            float[] rotationMatrix = new float[16];
            float[] rotationVector = new float[]{9999, 9999, 9999};
            if (rotationEvent != null) {
                SensorManager.getRotationMatrixFromVector(rotationMatrix, rotationEvent.values);
                SensorManager.getOrientation(rotationMatrix, rotationVector);
            }

            // Arguments go per sensor as time then x, y, z, in the order accelerometer, gyroscope,
            // magnetometer, orientation angles.
            wbn.a(accelT, accelX, accelY, accelZ, gyroT, gyroX, gyroY, gyroZ, magT, magX, magY, magZ,
                    rotationT, rotationVector[0], rotationVector[1], rotationVector[2]);
        }

        private void clearEvents() {
            magnetometer = null;
            gyroscope = null;
            accelerometer = null;
            rotationVector = null;
        }
    }
}
