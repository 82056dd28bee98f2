/*
 * Builds and caches one ApiClient per provider, and leaves the token, URL parts and user agent to
 * subclasses. getClient creates the client on first use under a class-wide lock; on later calls it
 * refreshes the user agent of the cached client. resetClient drops the cache and rebuilds the
 * client at once, so a changed token takes effect. Creating a client also installs ErrorLogger as
 * the error listener, which forwards request and response details to CrashReporter.
 */
package com.gallario.android.clients.core.api

import app.api.ApiClient
import app.error.ErrorReporter
import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.core.model.UserAgent
import com.gallario.android.clients.tracking.CrashReporter

abstract class ApiClientProvider {

    private var client: ApiClient? = null

    abstract fun getToken(): String
    abstract fun getApiPath(): String
    abstract fun getBaseUrl(): String

    abstract fun provideUserAgent(): UserAgent

    open fun getClient(): ApiClient {
        // The lock is on the class object, so all subclasses share one lock even though each
        // instance keeps its own cached client.
        synchronized(ApiClientProvider::class.java) {
            var cachedClient = client
            if (null == cachedClient) {
                cachedClient = createClient()
                client = cachedClient
            } else {
                // refresh the user agent of the cached client
                val userAgent = provideUserAgent()
                cachedClient.setUserAgent(userAgent.userAgent)
            }
            return cachedClient
        }
    }

    open fun resetClient() {
        client = null
        getClient() // force recreation of the object
    }

    private fun createClient(): ApiClient {
        val userAgent = provideUserAgent()
        // The base URL and the API path are joined as they are, so any separator between them must
        // come from the subclass values.
        val client = ApiClient(
            BaseApplication.okHttpClient,
            getBaseUrl() + getApiPath(),
            getToken(),
            "application_fr_android_v6",
            androidx.core.content.util.AppUtils.sha1(userAgent.uuid),
            85494224.toString(),
            false,
            false,
            false
        )
        ErrorReporter.getInstance().setListener(ErrorLogger)
        client.setUserAgent(userAgent.userAgent)
        return client
    }

    object ErrorLogger : ErrorReporter.ErrorListener {
        override fun onError(
            exception: Exception?,
            userHash: String,
            headersRequest: String,
            request: String,
            headersResponse: String,
            response: String
        ) {
            CrashReporter.logDebug("userHash", userHash)
            CrashReporter.logDebug("headersRequest", headersRequest)
            CrashReporter.logDebug("request", request)
            CrashReporter.logDebug("headersResponse", headersResponse)
            CrashReporter.logDebug("responseSize", "" + response.length)
            CrashReporter.logDebug(
                "troncateResponse",
                if (response.length > 300) response.substring(0, 299) + "…"
                else response
            )
            CrashReporter.recordException(exception!!)
        }
    }
}
