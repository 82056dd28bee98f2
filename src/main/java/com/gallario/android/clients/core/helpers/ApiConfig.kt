package com.gallario.android.clients.core.helpers

/**
 * Where the app reaches the bank's API: the setting "gallario.api.url" (a run on this machine points it at the
 * stand-in server on loopback), else the bank's host. The app JWT names no customer: the calls and the website's
 * pages (SSO) of a logged-out app carry it until a login brings the customer's.
 */
object ApiConfig {
    class Environment(val baseUrl: String, val apiPath: String, val defaultJwt: String)

    private fun unsignedJwt(claims: String) = listOf("{\"alg\":\"none\",\"typ\":\"JWT\"}", claims).joinToString(".", postfix = ".") {
        android.util.Base64.encodeToString(it.toByteArray(), android.util.Base64.URL_SAFE or android.util.Base64.NO_PADDING or android.util.Base64.NO_WRAP)
    }

    @JvmField
    val RELEASE_JWT = Environment(System.getProperty("gallario.api.url") ?: "https://clients.bank.example", "/api", unsignedJwt("{}"))

    /** The environment in use. */
    @JvmField
    var current = RELEASE_JWT

    @JvmStatic
    fun getBaseUrl() = current.baseUrl

    @JvmStatic
    fun getApiPath() = current.apiPath

    @JvmStatic
    fun getToken() = current.defaultJwt

    @JvmStatic
    fun getApiUrl() = getBaseUrl() + getApiPath()
}
