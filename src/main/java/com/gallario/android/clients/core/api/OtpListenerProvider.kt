package com.gallario.android.clients.core.api

import app.api.ApiClient

/**
 * The listener of OTP challenges started by the logged client.
 */
object OtpListenerProvider {
    fun getListener(): ApiClient = UserAgentApiConfig.getClient()
}
