/*
 * Feeds accelerometer readings to the native engine. enable registers this listener for the
 * default accelerometer at game rate. Each event then hands values 0 to 2 (x, y and z) and its
 * nanosecond timestamp to nativeOnSensorChanged. disable unregisters the listener from every
 * sensor. Accuracy changes are ignored.
 */
package com.valberia.render;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class GameAccelerometer implements SensorEventListener {
	private final SensorManager sensorManager;

	public GameAccelerometer(Context context) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	private static native void nativeOnSensorChanged(float x, float y, float z, long timestamp);

	public void enable() {
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
	}

	public void disable() {
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		nativeOnSensorChanged(event.values[0], event.values[1], event.values[2], event.timestamp);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
