/*
 * Holds app-wide advertising state: whether ads are enabled, which is read from Settings, plus the
 * current ad response and path, which other code sets directly.
 */
package com.gallario.android.clients.advertising

import com.gallario.android.clients.advertising.np6.Np6Repository
import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.settings.model.Settings

class AdvertisingManager {

    companion object {
        /**
         * Delegates to BaseApplication.getAdvertising(), so callers share the instance that
         * BaseApplication returns.
         */
        @JvmStatic
        fun getInstance(): AdvertisingManager = BaseApplication.getAdvertising()
    }

    var isEnabled: Boolean = false
        private set
    var ad: Np6Repository.Np6Response? = null
    var adPath: String? = null

    /**
     * Null settings or null ads leave isEnabled unchanged, so it stays false until settings with
     * ads arrive.
     */
    fun updateFromSettings(settings: Settings?) {
        settings?.ads?.let {
            isEnabled = it.enabled
        }
    }
}
