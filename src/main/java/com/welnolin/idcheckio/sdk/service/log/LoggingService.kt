/*
 * Process-wide logger that forwards to Android Log. It writes errors, info and warnings, drops
 * verbose and debug, and writes nothing while isLogDisable is set.
 */
package com.welnolin.idcheckio.sdk.service.log

import android.util.Log
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel

object LoggingService {
    /**
     * Shared global switch; setting it true silences every level.
     */
    var isLogDisable = false

    @JvmStatic
    @JvmOverloads
    fun writeLog(logTag: String, message: String, logLevel: EnumLogLevel, e: Exception? = null) {
        if (!isLogDisable) {
            when (logLevel) {
                EnumLogLevel.ERROR -> Log.e(logTag, message, e)
                EnumLogLevel.INFO -> Log.i(logTag, message, e)
                EnumLogLevel.WARN -> Log.w(logTag, message, e)
                // verbose and debug messages are not written
                EnumLogLevel.VERBOSE, EnumLogLevel.DEBUG -> {}
            }
        }
    }
}
