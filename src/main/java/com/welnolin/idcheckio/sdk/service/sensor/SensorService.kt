/*
 * Forwards accelerometer readings to an ISensorCallback as x, y and z values. Construction checks
 * whether the device lists an accelerometer and records the first one's delay bounds. startSensor
 * registers for updates at the normal rate and stopSensor unregisters, so movements are reported
 * between those calls.
 */
package com.welnolin.idcheckio.sdk.service.sensor

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService

@SuppressLint("MissingPermission")
internal class SensorService(private val mContext: Context, private val iSensorCallback: ISensorCallback) : SensorEventListener {

    /**
     * Cast as nullable so that a missing manager makes the size check fall back to -1 and
     * isSensorSupported false.
     */
    private val sensorManager = mContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager?

    val isSensorSupported: Boolean = sensorManager?.getSensorList(Sensor.TYPE_ACCELEROMETER)?.size ?: -1 > 0
    var minDelay: Int? = null
    var maxDelay: Int? = null

    override fun onSensorChanged(event: SensorEvent?) {
        // Null events and events from other sensor types are dropped.
        if (event != null && event.sensor?.type == Sensor.TYPE_ACCELEROMETER) {
            iSensorCallback.onMovement(
                    event.values[0],
                    event.values[1],
                    event.values[2]
            )
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    /**
     * Runs after the property initializers, so the !! and index 0 are reached only when the list
     * is known to be non-empty.
     */
    init {
        // Load min and max delay
        if (isSensorSupported) {
            val sensor = sensorManager!!.getSensorList(Sensor.TYPE_ACCELEROMETER)[0]
            minDelay = sensor.minDelay
            maxDelay = sensor.maxDelay
        }
    }

    /**
     * Start sensor detection
     * @return false if sensor not supported by device
     */
    fun startSensor(): Boolean {
        LoggingService.writeLog(TAG, "Starting sensor ...", EnumLogLevel.INFO, null)

        // When no accelerometer is listed, nothing is registered and the caller gets false.
        return if (isSensorSupported) {
            sensorManager!!.registerListener(this, sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER)[0], SensorManager.SENSOR_DELAY_NORMAL)
            true
        } else {
            LoggingService.writeLog(TAG, "Accelerometer not supported by device", EnumLogLevel.WARN, null)
            false
        }
    }

    /**
     * A null manager makes this a no-op.
     */
    fun stopSensor() {
        sensorManager?.unregisterListener(this)
    }

    companion object {
        private const val TAG = "SensorService"
    }
}
