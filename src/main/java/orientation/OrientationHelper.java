/*
 * A lazily created singleton on the application context holds the accelerometer and a listener
 * that turns each x/y gravity reading into degrees. Every reading updates fullscreenDirection, but
 * the angle goes to callback only while both activity and callback are set.
 */
package orientation;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reads the accelerometer and tells the callback the device's rotation in degrees (0 upright, 90
 * and 270 on its sides) while an activity is set.
 */
public class OrientationHelper {

    public interface OrientationCallback {
        void orientationChange(int degree);
    }

    private static OrientationHelper instance;

    /** The last sideways gravity reading: its sign tells which way to turn fullscreen. */
    public static float fullscreenDirection;

    public OrientationCallback callback;
    public Activity activity;
    public final SensorManager sensorManager;
    public final Sensor sensor;

    public final SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float x = event.values[0];
            float y = event.values[1];
            fullscreenDirection = x;
            // atan2(x, y) is the angle of gravity in the screen plane; adding 360 and taking % 360
            // turns -90 into 270. A reading of x 0, y 9.8 gives 0, and x 9.8, y 0 gives 90.
            int degree = ((int) Math.round(Math.toDegrees(Math.atan2(x, y))) + 360) % 360;
            if (activity != null && callback != null) {
                callback.orientationChange(degree);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    private OrientationHelper(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // This is null on a device with no accelerometer.
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    public static OrientationHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so that the long-lived instance never holds on to an
            // activity.
            instance = new OrientationHelper(context.getApplicationContext());
        }
        return instance;
    }
}
