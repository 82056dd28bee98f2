/*
 * Reads the battery state once, on demand, and sends whether the device is charging and its charge
 * fraction to both the local debug log and the remote trace. No receiver is kept, so later battery
 * changes are not tracked.
 */
package com.welnolin.idcheckio.sdk.utils

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.welnolin.android.etrace.RemoteTrace
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService

object BatteryUtils {
    fun monitorBatteryStatus(context: Context) {
        // Check charging status
        val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // A null receiver registers nothing and only returns the last sticky battery broadcast,
        // which may itself be null.
        val batteryStatus: Intent? = context.registerReceiver(null, filter)
        // With no broadcast the status is -1, so the device is reported as not charging.
        val status: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
        val isCharging: Boolean = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        LoggingService.writeLog("BatteryUtils", "isCharging = $isCharging", EnumLogLevel.DEBUG)
        RemoteTrace.trace("Battery Charging: $isCharging")

        // Check battery level
        val batteryPct: Float? = batteryStatus?.let {
            // Level divided by scale as a float gives a fraction, not a percent: level 45 over
            // scale 100 gives 0.45.
            it.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) / it.getIntExtra(BatteryManager.EXTRA_SCALE, -1).toFloat()
        }
        LoggingService.writeLog("BatteryUtils", "batteryLevel = $batteryPct", EnumLogLevel.DEBUG)
        RemoteTrace.trace("Battery Level: $batteryPct")
    }
}
