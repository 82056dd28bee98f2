/*
 * Supplies timestamps: a wall time from SdkApi, and a camera nanosecond clock whose source
 * setNanoTimeSource can switch.
 */
package com.welnolin.idcheckio.sdk.utils

import android.os.SystemClock
import com.welnolin.android.sdkapi.SdkApi

internal object Timer {
    private var mSource: TimeSource = TimeSource.NANO_TIME

    fun setNanoTimeSource(source: TimeSource) {
        mSource = source
    }

    val time: Long
        get() = SdkApi.getTime()

    /**
     * Uses System.nanoTime until setNanoTimeSource selects ELAPSED_REALTIME.
     */
    val cameraNanoTime: Long
        get() = if (mSource == TimeSource.NANO_TIME) {
            System.nanoTime()
        } else {
            SystemClock.elapsedRealtimeNanos()
        }

    enum class TimeSource {
        NANO_TIME,
        ELAPSED_REALTIME
    }
}
