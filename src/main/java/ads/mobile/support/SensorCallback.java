/*
 * Sensor listener adapter whose final callbacks forward to abstract hooks. The accuracy hook
 * receives only the sensor, so the accuracy value is not passed on.
 */
package ads.mobile.support;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public abstract class SensorCallback implements SensorEventListener {
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        handleAccuracy(sensor);
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        handleSensorEvent(sensorEvent);
    }

    public abstract void handleAccuracy(Sensor sensor);

    public abstract void handleSensorEvent(SensorEvent sensorEvent);
}
