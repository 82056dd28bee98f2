/*
 * Sets up the Adjust SDK from the application and forwards event tokens to it, so initAdjust must
 * run before trackEvent. Its attribution listener overwrites campaign with the latest campaign
 * that Adjust reports.
 */
package com.gallario.android.clients.advertising.adjust

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.adjust.AdjustLifecycleCallbacks

class AdjustManager {

    var attributionData: HashMap<String, String> = HashMap()
    var campaign: String? = null
    var attributionReceived: Boolean = false

    /**
     * Initialize adjust SDK
     */
    fun initAdjust(baseApplication: BaseApplication) {
        val adjustConfig =
            AdjustConfig(baseApplication.applicationContext, "YOUR_ADJUST_APP_TOKEN", "production")
        adjustConfig.setLogLevel(LogLevel.WARN)
        adjustConfig.setOnAttributionChangedListener { attribution -> campaign = attribution.campaign }

        Adjust.onCreate(adjustConfig)
        // Registered after Adjust.onCreate so that activity lifecycle events reach an SDK that is
        // already configured.
        baseApplication.registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
    }

    fun trackEvent(eventToken: String) {
        Adjust.trackEvent(AdjustEvent(eventToken))
    }
}
