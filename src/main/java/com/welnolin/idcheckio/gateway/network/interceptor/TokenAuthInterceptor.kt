package com.welnolin.idcheckio.gateway.network.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

internal object TokenAuthInterceptor : Interceptor {

    var token: String = ""
    var oneTimeToken: String? = null

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // Requests marked with a No-Authentication header are sent without an Authorization
        // header.
        if (request.header("No-Authentication") == null) {
            // A pending one-time token takes precedence over the retained token.
            val currentToken = synchronized(this) {
                // Cleared only when it is attached, so it is used by exactly one
                // authenticated request.
                (oneTimeToken ?: token).also { if (!it.isBlank()) oneTimeToken = null }
            }
            if (!currentToken.isBlank()) {
                val finalToken = "Bearer $currentToken"
                request = request.newBuilder().apply {
                    header("Authorization", finalToken)
                }.build()
            }
        }

        return chain.proceed(request)
    }

    /**
     * this token is used once then is not retained
     * @param token : the one-time authentication token
     */
    @Synchronized
    fun updateOneTimeToken(token: String) {
        this.oneTimeToken = token
    }

    /**
     * Use this method to retain a token
     * @param token : the authentication token
     */
    fun updateToken(token: String) {
        this.token = token
    }
}
