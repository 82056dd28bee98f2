package com.gallario.android.clients.core.helpers

/**
 * Where the app reaches the bank's API: the setting "gallario.api.url" (a run on this machine points it at the
 * stand-in server on loopback), else the bank's host. The app JWT is empty: unlogged calls go without one.
 */
object ApiConfig {
    class Environment(val baseUrl: String, val apiPath: String, val defaultJwt: String)

    @JvmField
    val RELEASE_JWT = Environment(System.getProperty("gallario.api.url") ?: "https://clients.bank.example", "/api", "")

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
