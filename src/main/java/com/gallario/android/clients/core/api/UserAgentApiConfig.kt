/*
 * Supplies the logged API client's settings: token, API path and base URL are read from ApiConfig
 * on each call, and the user agent is built from the application context.
 */
package com.gallario.android.clients.core.api

import app.api.ApiClient
import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.core.helpers.ApiConfig
import com.gallario.android.clients.core.model.UserAgent

object UserAgentApiConfig : ApiClientProvider() {

    override fun getToken(): String = ApiConfig.getToken()

    override fun getApiPath(): String = ApiConfig.getApiPath()

    override fun getBaseUrl(): String = ApiConfig.getBaseUrl()

    /**
     * Throws if the application instance is not yet set.
     */
    override fun provideUserAgent(): UserAgent = UserAgent(BaseApplication.getInstance()!!.applicationContext)

    /** The logged client, for Java callers. */
    object ApiClientHolder {
        @JvmStatic
        fun getClient(): ApiClient = UserAgentApiConfig.getClient()
    }
}
