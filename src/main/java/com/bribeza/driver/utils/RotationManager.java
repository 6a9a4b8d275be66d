/*
 * Turns rotation vector sensor events into a heading and passes it to one listener. The
 * constructor looks up the sensor, start registers this object for events at UI rate, and stop
 * unregisters it. The matrix and orientation arrays are reused for every event.
 */
package com.bribeza.driver.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reports the device's heading (degrees from north, 0-360) from the rotation vector sensor while
 * started. Without that sensor nothing is reported.
 */
public class RotationManager implements SensorEventListener {

    public interface OnRotationChangedListener {
        void onRotationChanged(float angle);
    }

    private final SensorManager sensorManager;
    private final Sensor rotationSensor;
    private final float[] rotationMatrix = new float[9];
    private final float[] orientation = new float[3];
    private OnRotationChangedListener onRotationChangedListener;

    public RotationManager(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
    }

    public void setOnRotationChangedListener(OnRotationChangedListener onRotationChangedListener) {
        this.onRotationChangedListener = onRotationChangedListener;
    }

    public void start() {
        if (rotationSensor != null) {
            sensorManager.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        // Unregisters this listener from all sensors, so it is harmless to call even when start
        // registered nothing.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
        SensorManager.getOrientation(rotationMatrix, orientation);
        // The azimuth comes in radians from -π to π, which is -180 to 180 in degrees. Adding 360
        // and taking the remainder maps it into 0 up to 360: -90 becomes 270, and 45 stays 45.
        float angle = ((float) Math.toDegrees(orientation[0]) + 360) % 360;
        if (onRotationChangedListener != null) {
            onRotationChangedListener.onRotationChanged(angle);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
