/*
 * Listens to the accelerometer from construction on and, once a shake ends, sets a new random
 * bitmap index on the listener. The callback stamps shakeStartTime at each reading whose squared
 * magnitude exceeds the threshold; after readings stay below it for more than 500 ms, the stamp
 * resets to 0, so one shake fires once.
 */
package naveen.TouchMeLoveYou;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

public final class ShakeDetector {
    public ShakeListener listener;
    public long shakeStartTime = 0L;
    /**
     * Compared with the squared magnitude, so it matches a magnitude of about 12.26 m/s²; gravity
     * alone at rest gives about 9.81² ≈ 96.2, below it.
     */
    public double threshold = 150.26623030440192;
    public SensorEventListener sensorListener = new SensorEventListener() {
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // squared magnitude of the acceleration vector
                double d = (double) (event.values[0] * event.values[0])
                        + (double) (event.values[1] * event.values[1])
                        + (double) (event.values[2] * event.values[2]);
                if (ShakeDetector.this.threshold < d) {
                    ShakeDetector.this.shakeStartTime = SystemClock.uptimeMillis();
                    return;
                }
                long now = SystemClock.uptimeMillis();
                // A positive stamp means a shake was seen; the wait counts from the last strong
                // reading, so strong at 1000 ms and calm at 1300 and 1600 ms fires only at 1600.
                if (ShakeDetector.this.shakeStartTime > 0 && now - ShakeDetector.this.shakeStartTime > 500) {
                    ShakeDetector.this.shakeStartTime = 0;
                    // The listener must be a CubeWallpaperService, or the cast throws. nextInt(6)
                    // picks 0 to 5.
                    if (ShakeDetector.this.listener != null) {
                        ((CubeWallpaperService) ShakeDetector.this.listener).bitmapIndex = ((CubeWallpaperService) ShakeDetector.this.listener).random.nextInt(6);
                    }
                }
            }
        }
    };

    public interface ShakeListener {
    }

    public ShakeDetector(Context context, ShakeListener listener) {
        this.listener = listener;
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensorManager.registerListener(this.sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

}
