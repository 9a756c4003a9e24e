/*
 * Reports shakes from the accelerometer to a listener. attach stores the listener, turns reporting
 * on and registers for accelerometer events. onPause and reStart switch reporting off and on
 * through an atomic flag without unregistering, and onDestory unregisters. The sensor manager is
 * fetched once and reused across attach calls.
 */
package com.symetor.framework.util;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.concurrent.atomic.AtomicBoolean;

public class CcbShakeUtil implements SensorEventListener {

	private SensorManager mSensorManager;

	private static final int SHAKE_OFFSET = 14;

	private ICcbShakeListener mShakeListener;

	private Activity mActivity;

	/**
	 * True means readings are passed on; onSensorChanged drops every reading while this is false.
	 */
	private AtomicBoolean isSensorStop = new AtomicBoolean(false);

	public void attach(Activity activity, ICcbShakeListener listener) {
		this.mActivity = activity;
		this.mShakeListener = listener;
		// With no activity, the listener is kept but nothing is registered.
		if (mActivity == null) {
			return;
		}
		this.reStart();
		if (mSensorManager == null) {
			mSensorManager = (SensorManager) mActivity
					.getSystemService(Context.SENSOR_SERVICE);
		}
		mSensorManager.registerListener(this,
				mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_NORMAL);
	}

	public void reStart() {
		isSensorStop.set(true);
	}

	public void onPause() {
		isSensorStop.set(false);
	}

	/**
	 * 回收
	 */
	public void onDestory() {
		if (mSensorManager != null) {
			mSensorManager.unregisterListener(this);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent sensorEvent) {
		int sensorTpye = sensorEvent.sensor.getType();
		float[] values = sensorEvent.values;

		if (sensorTpye == Sensor.TYPE_ACCELEROMETER) {
			if (isSensorStop.get() == false) {
				return;
			}
			// Fires when any axis reaches 14 in absolute value; for example (3, -15, 9) calls
			// onShaking while (13, 13, 13) does not.
			if ((Math.abs(values[0]) < SHAKE_OFFSET)
					&& (Math.abs(values[1]) < SHAKE_OFFSET)
					&& (Math.abs(values[2]) < SHAKE_OFFSET)) {
				return;
			}
			if (mShakeListener == null) {
				return;
			}
			mShakeListener.onShaking();
		}
	}

	public static interface ICcbShakeListener {
		void onShaking();
	}
}
